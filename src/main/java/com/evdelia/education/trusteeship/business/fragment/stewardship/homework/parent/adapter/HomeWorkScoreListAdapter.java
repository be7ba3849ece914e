/*
 * Shows a list of per-student homework score entries. Each entry has a photo, a name, a school,
 * grade and class line, a date and up to three subject panels. A panel shows a short label, an
 * error-count and score line, a teacher remark and a grid of error pictures. onBindViewHolder
 * first hides all three panels, then walks the entry's detail rows and passes each row with
 * subject code "1", "2" or "3" to showRecordView, together with the matching panel's views.
 * showRecordView fills and reveals the panel and wires its picture grid, so taps reach the shared
 * OnPicItemClickListener with that panel's URL list and the tapped index.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.ImgAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.parent.HomeWorkScoreModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkScoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * May be null until the first set or add, and getItemCount counts null as zero rows. The field
     * holds the caller's list object itself, so a later addmDatas appends into that same list.
     */
    private List<HomeWorkScoreModel> mDatas;
    private Context mContext;
    private OnPicItemClickListener onPicItemClickListener;


    public HomeWorkScoreListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmDatas(List<HomeWorkScoreModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * When nothing is held yet, the given list is adopted as it is. Otherwise its elements are
     * appended to the held list, and the whole list is redrawn.
     */
    public void addmDatas(List<HomeWorkScoreModel> mDatas){
        if(this.mDatas == null){
            this.mDatas = mDatas;
        }
        else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_score, parent, false);
        RecyclerView.ViewHolder holder = new HomeWorkScoreAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HomeWorkScoreAdapterHolder.
        HomeWorkScoreAdapterHolder homeWorkAdapterHolder = (HomeWorkScoreAdapterHolder) holder;
        HomeWorkScoreModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getStudent_jobcard_pic(),homeWorkAdapterHolder.teacher_img);
        homeWorkAdapterHolder.teacher_name_tv.setText(data.getStudentname());
        // Joins school, grade and class with no separator, after each is passed through
        // StringUtils.isStringEmptyInit.
        homeWorkAdapterHolder.teacher_type_tv.setText(StringUtils.isStringEmptyInit(data.getSchoolName())
                + StringUtils.isStringEmptyInit(data.getStudentGrade()) +
                StringUtils.isStringEmptyInit(data.getStudentClass()));
        homeWorkAdapterHolder.time_tv.setText(data.getRecord_date());

        List<HomeWorkScoreModel.DetailedRowsBean> records = data.getDetailedRows();
        // All three panels are hidden first because holders are recycled. Without this step, a
        // panel filled for an earlier entry would stay visible on an entry that has no row for
        // that subject. With a null record, showRecordView touches only its first argument, so the
        // other arguments can be null.
        showRecordView(homeWorkAdapterHolder.wr_chinese_view, null, null, null, null, null);
        showRecordView(homeWorkAdapterHolder.wr_math_view,null, null, null, null, null);
        showRecordView(homeWorkAdapterHolder.wr_english_view,null, null, null, null, null);
        // Rows with any other subject code are skipped. When two rows share a code, both fill the
        // same panel, and the later row's text and pictures are the ones that remain.
        if(records != null && records.size() > 0){
            for (HomeWorkScoreModel.DetailedRowsBean record : records) {
                if("1".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_chinese_view, homeWorkAdapterHolder.chinese_wrong_type_tv,
                            homeWorkAdapterHolder.chinese_record_num, homeWorkAdapterHolder.chinese_teacher_comment_tv,
                            homeWorkAdapterHolder.chinese_record_img_rv, record);
                }
                else if("2".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_math_view, homeWorkAdapterHolder.math_wrong_type_tv,
                            homeWorkAdapterHolder.math_record_num, homeWorkAdapterHolder.math_teacher_comment_tv,
                            homeWorkAdapterHolder.math_record_img_rv, record);
                }
                else if("3".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_english_view, homeWorkAdapterHolder.english_wrong_type_tv,
                            homeWorkAdapterHolder.english_record_num, homeWorkAdapterHolder.english_teacher_comment_tv,
                            homeWorkAdapterHolder.english_record_img_rv, record);
                }
            }
        }
    }

    /**
     * With a null record this only hides view. Otherwise typeTv, recordNumTv, teacherCommentTv and
     * imgRv are all written, so each must belong to the same panel as view.
     */
    private void showRecordView(View view, TextView typeTv, TextView recordNumTv, TextView teacherCommentTv,
                                RecyclerView imgRv, HomeWorkScoreModel.DetailedRowsBean record){
        String type;
        if(record == null){
            view.setVisibility(View.GONE);
        }
        else {
            teacherCommentTv.setText(record.getV_remark());
            // Any code other than "1" or "2" gets the third label. The bind loop only passes "1",
            // "2" or "3" here.
            if("1".equals(record.getV_subjects())){
                type = "语";
            }
            else if("2".equals(record.getV_subjects())){
                type = "数";
            }
            else {
                type = "英";
            }
            view.setVisibility(View.VISIBLE);
            typeTv.setText(type);
            // The subject name picked by code is followed by the error count and the score. For
            // example, code "2" with error count 3 and score 90 produces "数学错题 3 题  成绩 90 分".
            recordNumTv.setText(("1".equals(record.getV_subjects()) ? "语文" : ("2".equals(record.getV_subjects()) ? "数学" : "英语"))
                    + "错题 " + record.getV_error_count() + " 题" + "  成绩 " + record.getV_score() + " 分");
            // Each panel gets a new ImgAdapter on every bind. picDatas is captured per panel, so a
            // tap index refers to this panel's error pictures, not to the whole entry.
            final List<String> picDatas = getPicList(record.getErrorHomeworkPicRows());
            ImgAdapter imgAdapter = new ImgAdapter(picDatas);
            imgRv.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // Taps do nothing until setOnPicItemClickListener has been called. The field
                    // is read at tap time, so a listener set later still takes effect.
                    if(onPicItemClickListener != null){
                        onPicItemClickListener.onClick(picDatas, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return  mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds three parallel sets of views, one per subject panel, all looked up once when the
     * holder is created.
     */
    private class HomeWorkScoreAdapterHolder extends RecyclerView.ViewHolder{
        ImageView teacher_img;
        TextView teacher_name_tv;
        TextView teacher_type_tv;
        TextView time_tv;
        View wr_chinese_view;
        TextView chinese_wrong_type_tv;
        TextView chinese_record_num;
        TextView chinese_teacher_comment_tv;
        RecyclerView chinese_record_img_rv;

        View wr_math_view;
        TextView math_wrong_type_tv;
        TextView math_record_num;
        TextView math_teacher_comment_tv;
        RecyclerView math_record_img_rv;

        View wr_english_view;
        TextView english_wrong_type_tv;
        TextView english_record_num;
        TextView english_teacher_comment_tv;
        RecyclerView english_record_img_rv;


        public HomeWorkScoreAdapterHolder(View itemView) {
            super(itemView);
            teacher_img = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacher_name_tv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            teacher_type_tv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            wr_chinese_view = (View) itemView.findViewById(R.id.wr_chinese_view);
            chinese_wrong_type_tv = (TextView) itemView.findViewById(R.id.chinese_wrong_type_tv);
            chinese_record_num = (TextView) itemView.findViewById(R.id.chinese_record_num);
            chinese_teacher_comment_tv = (TextView) itemView.findViewById(R.id.chinese_teacher_comment_tv);
            chinese_record_img_rv = (RecyclerView) itemView.findViewById(R.id.chinese_record_img_rv);
            // Each panel's grid gets its own three-column vertical layout manager instance,
            // because a RecyclerView LayoutManager can be attached to only one RecyclerView at a
            // time.
            FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3
                    , FullyGridLayoutManager.VERTICAL, false);
            chinese_record_img_rv.setLayoutManager(fullyGridLayoutManager);

            wr_math_view = (View) itemView.findViewById(R.id.wr_math_view);
            math_wrong_type_tv = (TextView) itemView.findViewById(R.id.math_wrong_type_tv);
            math_record_num = (TextView) itemView.findViewById(R.id.math_record_num);
            math_teacher_comment_tv = (TextView) itemView.findViewById(R.id.math_teacher_comment_tv);
            math_record_img_rv = (RecyclerView) itemView.findViewById(R.id.math_record_img_rv);
            FullyGridLayoutManager fullyGridLayoutManager2 = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3
                    , FullyGridLayoutManager.VERTICAL, false);
            math_record_img_rv.setLayoutManager(fullyGridLayoutManager2);

            wr_english_view = (View) itemView.findViewById(R.id.wr_english_view);
            english_wrong_type_tv = (TextView) itemView.findViewById(R.id.english_wrong_type_tv);
            english_record_num = (TextView) itemView.findViewById(R.id.english_record_num);
            english_teacher_comment_tv = (TextView) itemView.findViewById(R.id.english_teacher_comment_tv);
            english_record_img_rv = (RecyclerView) itemView.findViewById(R.id.english_record_img_rv);
            FullyGridLayoutManager fullyGridLayoutManager3 = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3
                    , FullyGridLayoutManager.VERTICAL, false);
            english_record_img_rv.setLayoutManager(fullyGridLayoutManager3);

        }
    }

    /**
     * Collects each error-picture row's v_url in order. A null input gives an empty list, so that
     * panel's grid shows nothing.
     */
    private List<String> getPicList(List<HomeWorkScoreModel.DetailedRowsBean.ErrorHomeworkPicRowsBean> datas){
        List<String> picList = new ArrayList<>();
        if(datas != null){
            for (HomeWorkScoreModel.DetailedRowsBean.ErrorHomeworkPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }

    /**
     * One listener serves the picture grids of every panel in every row.
     */
    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public interface OnPicItemClickListener{
        void onClick(List<String> picList, int position);
    }
}
