/*
 * Lists wrong-question records as one card per WrongRecordModel, showing the student's photo, name
 * and date and up to three subject sections. Each bind first hides all three sections, then shows
 * the section that matches each detail row's subject code and fills its type label, error count,
 * remark and a three-column grid of that row's picture URLs. A tap on a picture is forwarded to
 * the listener set through setOnPicItemClickListener, together with that section's whole URL list
 * and the tapped position. setmDatas replaces the data and addmDatas appends a page.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.WrongRecordModel;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WrongRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Null until the first set or add, and getItemCount treats null as empty; because addmDatas
     * may store the caller's list itself, later appends change that same list object.
     */
    private List<WrongRecordModel>mDatas;
    private Context mContext;
    /**
     * Optional; picture taps are dropped while it is null.
     */
    private OnPicItemClickListener onPicItemClickListener;
    /**
     * The context is used only to inflate row layouts.
     */
    public WrongRecordAdapter(Context context){
        this.mContext=context;
    }

    /**
     * Replaces the whole list, where null clears it, and redraws every row.
     */
    public void setmDatas(List<WrongRecordModel> mDatas){
        this.mDatas=mDatas;
        this.notifyDataSetChanged();
    }
    /**
     * Appends a page: when nothing is held yet, the given list becomes the backing list, and
     * otherwise its items are copied onto the end, where a null argument makes addAll throw.
     */
    public void addmDatas(List<WrongRecordModel> mDatas){
        if(this.mDatas==null){
            this.mDatas=mDatas;
        }else{
            this.mDatas.addAll(mDatas);
        }
        this.notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the layout
        // params still come from parent.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_wrong_record, parent, false);
        RecyclerView.ViewHolder holder=new WrongRecordAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        WrongRecordAdapterHolder homeWorkAdapterHolder=(WrongRecordAdapterHolder)holder;
        final WrongRecordModel data=mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getStudent_jobcard_pic(),homeWorkAdapterHolder.teacher_img);
        homeWorkAdapterHolder.teacher_name_tv.setText(data.getStudentname());
        homeWorkAdapterHolder.teacher_type_tv.setText("");
        homeWorkAdapterHolder.time_tv.setText(data.getRecord_date());
        List<WrongRecordModel.DetailedRowsBean>records=data.getDetailedRows();
        //默认都不显示
        showRecordView(homeWorkAdapterHolder.wr_chinese_view,null,null,null,null,null);
        showRecordView(homeWorkAdapterHolder.wr_math_view,null,null,null,null,null);
        showRecordView(homeWorkAdapterHolder.wr_english_view,null,null,null,null,null);
        // Rows with any code other than "1", "2" or "3" are skipped, and if two rows share a code,
        // the later row overwrites that section.
        if(records!=null&&records.size()>0){
            for (WrongRecordModel.DetailedRowsBean record:records){
                if("1".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_chinese_view,
                            homeWorkAdapterHolder.chinese_wrong_type_tv,
                            homeWorkAdapterHolder.chinese_record_num,
                            homeWorkAdapterHolder.chinese_teacher_comment_tv,
                            homeWorkAdapterHolder.chinese_record_img_rv,
                            record);
                }else if("2".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_math_view,
                            homeWorkAdapterHolder.math_wrong_type_tv,
                            homeWorkAdapterHolder.math_record_num,
                            homeWorkAdapterHolder.math_teacher_comment_tv,
                            homeWorkAdapterHolder.math_record_img_rv,
                            record);
                }else if("3".equals(record.getV_subjects())){
                    showRecordView(homeWorkAdapterHolder.wr_english_view,
                            homeWorkAdapterHolder.english_wrong_type_tv,
                            homeWorkAdapterHolder.english_record_num,
                            homeWorkAdapterHolder.english_teacher_comment_tv,
                            homeWorkAdapterHolder.english_record_img_rv,
                            record);
                }
            }
        }
    }

    /**
     * @param view 显示哪一个view
     * @param typeTv 哪一科的错题
     * @param recordNumTv 记录总数
     * @param teacherCommentTv 老师点评
     * @param imgRv 错题的截图展示
     * @param record 数据模型
     */
    private void showRecordView(View view, TextView typeTv, TextView recordNumTv, TextView teacherCommentTv,RecyclerView imgRv,WrongRecordModel.DetailedRowsBean record){

        // A null record only hides the section, so the text and list arguments may be null in that
        // case, as they are in the hide-all calls.
        if(record==null){
            view.setVisibility(View.GONE);
        }else{
            teacherCommentTv.setText(record.getV_remark());
            String type="";
            // Any code other than "1" or "2" gets the third label, although onBindViewHolder calls
            // here only for "3".
            if("1".equals(record.getV_subjects())){
                type="语";
            }else if("2".equals(record.getV_subjects())){
                type="数";
            }else{
                type="英";
            }
            view.setVisibility(View.VISIBLE);
            typeTv.setText(type);
            String subjects="";
            if("1".equals(record.getV_subjects())){
                subjects="语文";
            }else if("2".equals(record.getV_subjects())){
                subjects="数学";
            }else{
                subjects="英语";
            }
            // For example, a row with code "2" and an error count of 4 reads 数学错题 4 题.
            recordNumTv.setText(subjects+"错题 "+record.getV_error_count()+" 题");
            // A new ImgAdapter is built on every bind; picDatas is final so the click listener
            // below hands back this same list.
            final List<String> picDatas= getPicList(record.getErrorHomeworkPicRows());
            ImgAdapter imgAdapter=new ImgAdapter(picDatas);
            imgRv.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    if(onPicItemClickListener!=null) {
                        onPicItemClickListener.onClick(picDatas, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    //将List<ErrorHomeworkPicRowsBean>转换成List<String>
    private List<String> getPicList(List<WrongRecordModel.DetailedRowsBean.ErrorHomeworkPicRowsBean>datas){
        List<String> picList=new ArrayList<>();
        if(datas!=null) {
            for (WrongRecordModel.DetailedRowsBean.ErrorHomeworkPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }
    /**
     * Looks up every view once per created holder and gives each of the three picture grids its
     * own three-column vertical FullyGridLayoutManager, because a layout manager can be attached
     * to only one RecyclerView.
     */
    private class WrongRecordAdapterHolder extends RecyclerView.ViewHolder{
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
        public WrongRecordAdapterHolder(View itemView) {
            super(itemView);
            teacher_img=itemView.findViewById(R.id.teacher_img);
            teacher_name_tv=itemView.findViewById(R.id.teacher_name_tv);
            teacher_type_tv=itemView.findViewById(R.id.teacher_type_tv);
            time_tv=itemView.findViewById(R.id.time_tv);

            wr_chinese_view=itemView.findViewById(R.id.wr_chinese_view);
            chinese_wrong_type_tv=itemView.findViewById(R.id.chinese_wrong_type_tv);
            chinese_record_num=itemView.findViewById(R.id.chinese_record_num);
            chinese_teacher_comment_tv=itemView.findViewById(R.id.chinese_teacher_comment_tv);
            chinese_record_img_rv=itemView.findViewById(R.id.chinese_record_img_rv);
            // The top activity supplies the layout manager's context, not the item view's context.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(),3,
                    GridLayoutManager.VERTICAL, false);
            chinese_record_img_rv.setLayoutManager(manager);

            wr_math_view=itemView.findViewById(R.id.wr_math_view);
            math_wrong_type_tv=itemView.findViewById(R.id.math_wrong_type_tv);
            math_record_num=itemView.findViewById(R.id.math_record_num);
            math_teacher_comment_tv=itemView.findViewById(R.id.math_teacher_comment_tv);
            math_record_img_rv=itemView.findViewById(R.id.math_record_img_rv);
            FullyGridLayoutManager manager1 = new FullyGridLayoutManager(AppManager.get().getTopActivity(),3,
                    GridLayoutManager.VERTICAL, false);
            math_record_img_rv.setLayoutManager(manager1);

            wr_english_view=itemView.findViewById(R.id.wr_english_view);
            english_wrong_type_tv=itemView.findViewById(R.id.english_wrong_type_tv);
            english_record_num=itemView.findViewById(R.id.english_record_num);
            english_teacher_comment_tv=itemView.findViewById(R.id.english_teacher_comment_tv);
            english_record_img_rv=itemView.findViewById(R.id.english_record_img_rv);
            FullyGridLayoutManager manager2 = new FullyGridLayoutManager(AppManager.get().getTopActivity(),3,
                    GridLayoutManager.VERTICAL, false);
            english_record_img_rv.setLayoutManager(manager2);
        }
    }

    /**
     * Receives the full picture URL list of one subject section and the index that was tapped
     * within it.
     */
    public interface OnPicItemClickListener{
        void onClick(List<String> picDatas,int position);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener){
        this.onPicItemClickListener=onPicItemClickListener;
    }
}
