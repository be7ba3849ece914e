/*
 * Renders each homework record as a row with the student's photo, name and date, plus up to three
 * subject sections showing a comment, time spent, completion state and a grid of pictures.
 * onBindViewHolder hides all sections and then fills the section matching each detail record's
 * subjects code through showRecordView, which also builds a fresh picture adapter. Picture taps
 * are forwarded, with the section's whole picture list and the tapped position, to the
 * OnPicItemClickListener set by the owner. setmDatas replaces the list and addmDatas extends it;
 * both redraw every row.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.HomeWorkNewModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkInfoNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the very list passed to setmDatas, not a copy, and addmDatas appends into that same
     * object.
     */
    private List<HomeWorkNewModel> mDatas;
    private Context mContext;
    /**
     * Optional; while it is null, picture taps are ignored.
     */
    private OnPicItemClickListener onPicItemClickListener;

    public HomeWorkInfoNewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null is accepted here: getItemCount then reports 0 rows.
     */
    public void setmDatas(List<HomeWorkNewModel> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * If no list is held yet, the given one is adopted as it is. Otherwise its items go after the
     * current ones. All rows are redrawn, not only the new ones.
     */
    public void addmDatas(List<HomeWorkNewModel> datas) {
        if (this.mDatas == null) {
            this.mDatas = datas;
        } else {
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_work_adapter_new_item, parent, false);
        RecyclerView.ViewHolder holder = new HomeWorkAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates HomeWorkAdapterHolder, so this cast holds.
        final HomeWorkAdapterHolder homeWorkAdapterHolder = (HomeWorkAdapterHolder) holder;
        HomeWorkNewModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getStudent_jobcard_pic(), homeWorkAdapterHolder.teacher_img);
        homeWorkAdapterHolder.teacher_name_tv.setText(data.getStudentName());
        // The type line in the header is always left blank.
        homeWorkAdapterHolder.teacher_type_tv.setText("");
        homeWorkAdapterHolder.time_tv.setText(data.getRecord_date());

        // Rows are recycled, so all three sections are hidden before the records are applied.
        // Otherwise a row with no math record would keep the math section of whichever row last
        // used this holder.
        List<HomeWorkNewModel.HomeworkdetailBean> records = data.getHomeworkdetail();
        //先隐藏
        showRecordView(homeWorkAdapterHolder.hw_chinese_view, null, null, null, null, null, null, null, null);
        showRecordView(homeWorkAdapterHolder.hw_math_view, null, null, null, null, null, null, null, null);
        showRecordView(homeWorkAdapterHolder.hw_english_view, null, null, null, null, null, null, null, null);
        // Records with a subjects code other than "1", "2" or "3" are skipped. If two records
        // share a code, the later one overwrites the earlier one in the same section.
        if (records != null && records.size() > 0) {
            for (HomeWorkNewModel.HomeworkdetailBean record : records) {
                //根据类型显示
                if ("1".equals(record.getSubjects())) {
                    showRecordView(homeWorkAdapterHolder.hw_chinese_view, homeWorkAdapterHolder.chinese_type_tv, homeWorkAdapterHolder.teacher_comment_tv, homeWorkAdapterHolder.finish_time_tv, homeWorkAdapterHolder.finish_info_tv, homeWorkAdapterHolder.un_finish_tv, homeWorkAdapterHolder.un_finish_layout, homeWorkAdapterHolder.home_work_img_rv, record);
                } else if ("2".equals(record.getSubjects())) {
                    showRecordView(homeWorkAdapterHolder.hw_math_view, homeWorkAdapterHolder.math_type_tv, homeWorkAdapterHolder.math_teacher_comment_tv, homeWorkAdapterHolder.math_finish_time_tv, homeWorkAdapterHolder.math_finish_info_tv, homeWorkAdapterHolder.math_un_finish_tv, homeWorkAdapterHolder.math_un_finish_layout, homeWorkAdapterHolder.math_home_work_img_rv, record);
                } else if ("3".equals(record.getSubjects())) {
                    showRecordView(homeWorkAdapterHolder.hw_english_view, homeWorkAdapterHolder.english_type_tv, homeWorkAdapterHolder.english_teacher_comment_tv, homeWorkAdapterHolder.english_finish_time_tv, homeWorkAdapterHolder.english_finish_info_tv, homeWorkAdapterHolder.english_un_finish_tv, homeWorkAdapterHolder.english_un_finish_layout, homeWorkAdapterHolder.english_home_work_img_rv, record);
                }
            }
        }
    }

    /**
     * With a null record only view is touched, so the other arguments may be null; with a record,
     * every argument must be non-null. The label maps "1" to 语, "2" to 数 and any other code to 英,
     * though onBindViewHolder only passes "3" to that last branch.
     */
    private void showRecordView(View view, TextView typeTv, TextView commtenTv, TextView finishTimeTv, TextView finishInfoTv, TextView unFinishTv, RelativeLayout unFinishLayout, RecyclerView imgRv, HomeWorkNewModel.HomeworkdetailBean record) {
        if (record == null) {
            view.setVisibility(View.GONE);
        } else {
            String type = "";
            if ("1".equals(record.getSubjects())) {
                type = "语";
            } else if ("2".equals(record.getSubjects())) {
                type = "数";
            } else {
                type = "英";
            }

            view.setVisibility(View.VISIBLE);
            typeTv.setText(type);
            commtenTv.setText(StringUtils.isStringEmptyInit(record.getComment()));
            // The minutes text is whatever isStringEmptyInitZero returns for homework_time, with 分
            // appended.
            finishTimeTv.setText(StringUtils.isStringEmptyInitZero(record.getHomework_time()) + "分");
            // Only completion code "1" counts as done: it shows 全部完成 and hides the unfinished
            // block. Any other value, null included, shows 未完成 together with the unfinished
            // description.
            finishInfoTv.setText("1".equals(record.getIscompletion()) ? "全部完成" : "未完成");
            unFinishLayout.setVisibility("1".equals(record.getIscompletion()) ? View.GONE : View.VISIBLE);
            unFinishTv.setText(StringUtils.isStringEmptyInit(record.getIncomplete_desc()));
            // The click callback keeps this same list, so preview positions line up with the grid
            // cells.
            final List<String> picDatas = getPicList(record.getDailyHomeworkPicRows());

            // A new ImgAdapter is built on every bind, so the grid never shows pictures left over
            // from a previous row.
            ImgAdapter imgAdapter = new ImgAdapter(picDatas);
            imgRv.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    if (onPicItemClickListener != null) {
                        onPicItemClickListener.onClick(picDatas, position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Before any data arrives, the list is null and no rows are shown.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A null input gives an empty list. Each row's v_url is copied in order, including null ones,
     * which the fragment's preview then turns into empty paths.
     */
    private List<String> getPicList(List<HomeWorkNewModel.HomeworkdetailBean.DailyHomeworkPicRowsBean> datas) {
        List<String> picList = new ArrayList<>();
        if (datas != null) {
            for (HomeWorkNewModel.HomeworkdetailBean.DailyHomeworkPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }

        }
        return picList;
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    /**
     * Holds the header views and three parallel groups of section views, looked up once per
     * created row, so binding does no lookups.
     */
    private class HomeWorkAdapterHolder extends RecyclerView.ViewHolder {
        ImageView teacher_img;
        TextView teacher_name_tv;
        TextView teacher_type_tv;
        TextView time_tv;

        View hw_chinese_view;
        TextView teacher_comment_tv;
        TextView finish_time_tv;
        TextView finish_info_tv;
        TextView un_finish_tv;
        TextView chinese_type_tv;
        RecyclerView home_work_img_rv;
        RelativeLayout un_finish_layout;

        View hw_math_view;
        TextView math_teacher_comment_tv;
        TextView math_finish_time_tv;
        TextView math_finish_info_tv;
        TextView math_un_finish_tv;
        TextView math_type_tv;
        RecyclerView math_home_work_img_rv;
        RelativeLayout math_un_finish_layout;

        View hw_english_view;
        TextView english_teacher_comment_tv;
        TextView english_finish_time_tv;
        TextView english_finish_info_tv;
        TextView english_un_finish_tv;
        TextView english_type_tv;
        RecyclerView english_home_work_img_rv;
        RelativeLayout english_un_finish_layout;

        public HomeWorkAdapterHolder(View itemView) {
            super(itemView);

            teacher_img = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacher_name_tv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            teacher_type_tv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            //语文
            hw_chinese_view = itemView.findViewById(R.id.hw_chinese_view);
            teacher_comment_tv = (TextView) itemView.findViewById(R.id.teacher_comment_tv);
            finish_time_tv = (TextView) itemView.findViewById(R.id.finish_time_tv);
            finish_info_tv = (TextView) itemView.findViewById(R.id.finish_info_tv);
            un_finish_tv = (TextView) itemView.findViewById(R.id.un_finish_tv);
            chinese_type_tv = (TextView) itemView.findViewById(R.id.chinese_type_tv);

            home_work_img_rv = (RecyclerView) itemView.findViewById(R.id.home_work_img_rv);
            un_finish_layout = (RelativeLayout) itemView.findViewById(R.id.un_finish_layout);

            // Each picture RecyclerView gets its own three-column vertical FullyGridLayoutManager,
            // because a layout manager can be attached to only one RecyclerView. The context comes
            // from AppManager's top activity, not from itemView.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
            home_work_img_rv.setLayoutManager(manager);

            //数学
            hw_math_view = itemView.findViewById(R.id.hw_math_view);
            math_teacher_comment_tv = (TextView) itemView.findViewById(R.id.math_teacher_comment_tv);
            math_finish_time_tv = (TextView) itemView.findViewById(R.id.math_finish_time_tv);
            math_finish_info_tv = (TextView) itemView.findViewById(R.id.math_finish_info_tv);
            math_un_finish_tv = (TextView) itemView.findViewById(R.id.math_un_finish_tv);
            math_type_tv = (TextView) itemView.findViewById(R.id.math_type_tv);

            math_home_work_img_rv = (RecyclerView) itemView.findViewById(R.id.math_home_work_img_rv);
            math_un_finish_layout = (RelativeLayout) itemView.findViewById(R.id.math_un_finish_layout);
            FullyGridLayoutManager managerMath = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
            math_home_work_img_rv.setLayoutManager(managerMath);

            //英语
            hw_english_view = itemView.findViewById(R.id.hw_english_view);
            english_teacher_comment_tv = (TextView) itemView.findViewById(R.id.english_teacher_comment_tv);
            english_finish_time_tv = (TextView) itemView.findViewById(R.id.english_finish_time_tv);
            english_finish_info_tv = (TextView) itemView.findViewById(R.id.english_finish_info_tv);
            english_un_finish_tv = (TextView) itemView.findViewById(R.id.english_un_finish_tv);
            english_type_tv = (TextView) itemView.findViewById(R.id.english_type_tv);

            english_home_work_img_rv = (RecyclerView) itemView.findViewById(R.id.english_home_work_img_rv);
            english_un_finish_layout = (RelativeLayout) itemView.findViewById(R.id.english_un_finish_layout);
            FullyGridLayoutManager managerEnglish = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
            english_home_work_img_rv.setLayoutManager(managerEnglish);


        }
    }

    /**
     * Receives one subject section's picture paths, as stored in the records, and the tapped index
     * into that list.
     */
    public interface OnPicItemClickListener {
        void onClick(List<String> list, int position);
    }
}
