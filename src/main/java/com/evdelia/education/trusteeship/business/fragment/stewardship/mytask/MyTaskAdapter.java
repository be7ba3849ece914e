/*
 * RecyclerView adapter that shows a list of TaskModel items, each with the assigning teacher, its
 * dates, the task text and the receiving teacher. The task's state string decides the bottom part
 * of each row. "1" shows an active finish button whose tap reports the task id through
 * OnTaskFinishClick, "2" shows a greyed, inactive button, and any other value hides the button
 * area and shows the supervisor's verdict and comment. setmDatas replaces the list and addmDatas
 * appends a page of results, and both redraw the whole list.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.TaskModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Null until data arrives, and getItemCount treats null as an empty list.
     */
    private List<TaskModel> mDatas;

    public MyTaskAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setmDatas(List<TaskModel> mDatas) {
        // The caller's list is kept as it is, so later addmDatas calls append into that same list
        // object.
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    public void addmDatas(List<TaskModel> mDatas) {
        if (this.mDatas == null){
            // With no list yet, the first page becomes the backing list itself.
            this.mDatas = mDatas;
        }else{
            this.mDatas.addAll(mDatas);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_task, parent, false);
        RecyclerView.ViewHolder holder = new MyTaskAdapter.MyTaskAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTaskAdapter.MyTaskAdapterHolder taskHolder = (MyTaskAdapter.MyTaskAdapterHolder) holder;
        // The item is final so the click listener below can capture its task id.
        final TaskModel data = mDatas.get(position);//当前数据
        ImageUtils.loadImgWithTrans(data.getUserPic(),taskHolder.teacher_img);//头像
        taskHolder.teacher_name_tv.setText(StringUtils.isStringEmptyInit(data.getUsername()));//名字
        taskHolder.teacher_type_tv.setText(data.getUserTitle());//类型
        taskHolder.time_tv.setText(data.getDistribution_date());//时间
        taskHolder.task_content_tv.setText(data.getTaskcontent());//任务
        // The word for teacher is appended even when the receiver name is null, which then shows
        // as "null".
        taskHolder.appoint_teacher_tv.setText(data.getReceiveName() + " 老师");//接收
        taskHolder.un_finish_tv.setText(data.getComplete_date());//完成时间
        // Holders are recycled, so both areas are reset to the default layout before the state
        // decides what to show.
        taskHolder.evaluate_view.setVisibility(View.GONE);
        taskHolder.handle_view.setVisibility(View.VISIBLE);
        // The old listener is cleared first so a recycled row from a "1" item does not stay
        // clickable for a "2" item.
        taskHolder.finishBtn.setOnClickListener(null);
        // The equals call is made on the constant, so a null state falls through to the commented
        // branch.
        if ("1".equals(data.getState())){//未完成(可以点)
            taskHolder.finishBtn.setBackgroundResource(R.drawable.submit_btn_bg);
            taskHolder.finishBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            taskHolder.finishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is optional; taps before setOnTaskFinishClick do nothing.
                    if(onTaskFinishClick != null){
                        onTaskFinishClick.onClick(data.getTaskid());
                    }
                }
            });
            taskHolder.tv_task_progress.setText("指派任务,待完成");
        }else if("2".equals(data.getState())){//已完成但未点评
            taskHolder.finishBtn.setBackgroundResource(R.drawable.submit_btn_grey_bg);
            taskHolder.finishBtn.setTextColor(mContext.getResources().getColor(R.color.gray_9f));
            taskHolder.tv_task_progress.setText("任务完成，待督导点评");
        }else{//已完成并已点评
            taskHolder.tv_task_progress.setText("督导已点评");
            TaskModel.FeedbackRowBean feedbackRow = data.getFeedbackRow();
            taskHolder.handle_view.setVisibility(View.GONE);
            taskHolder.evaluate_view.setVisibility(View.VISIBLE);
            if(feedbackRow != null){
                // A complete situation of "1" shows 合格 and any other value, null included, shows
                // 不合格.
                taskHolder.state_tv.setText("1".equals(feedbackRow.getV_complete_situation()) ? "合格" : "不合格");
                taskHolder.evaluate_tv.setText(StringUtils.isStringEmptyInit(feedbackRow.getV_content()));
            }else{
                // Without feedback the texts are blanked so a recycled row does not show another
                // task's verdict.
                taskHolder.state_tv.setText("");
                taskHolder.evaluate_tv.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    private class MyTaskAdapterHolder extends RecyclerView.ViewHolder{
        TextView finishBtn;
        ImageView teacher_img;
        TextView teacher_name_tv;
        TextView teacher_type_tv;
        TextView time_tv;
        TextView task_content_tv;
        TextView appoint_teacher_tv;
        TextView un_finish_tv;

        View evaluate_view;
        View handle_view;
        TextView state_tv;
        TextView evaluate_tv;
        TextView tv_task_progress;//任务进度
        public MyTaskAdapterHolder(View itemView) {
            super(itemView);
            finishBtn = (TextView) itemView.findViewById(R.id.imt_finish);
            teacher_img = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacher_name_tv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            teacher_type_tv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            task_content_tv = (TextView) itemView.findViewById(R.id.task_content_tv);
            appoint_teacher_tv = (TextView) itemView.findViewById(R.id.appoint_teacher_tv);
            un_finish_tv = (TextView) itemView.findViewById(R.id.un_finish_tv);
            evaluate_view = itemView.findViewById(R.id.evaluate_view);
            handle_view = itemView.findViewById(R.id.handle_view);
            state_tv = (TextView) itemView.findViewById(R.id.state_tv);
            evaluate_tv = (TextView) itemView.findViewById(R.id.evaluate_tv);
            tv_task_progress = (TextView) itemView.findViewById(R.id.tv_task_progress);
        }
    }

    /**
     * Set by the screen that owns the adapter and read at tap time, so it may be changed after
     * rows are bound.
     */
    private OnTaskFinishClick onTaskFinishClick;
    public void setOnTaskFinishClick(OnTaskFinishClick onTaskFinishClick){
        this.onTaskFinishClick = onTaskFinishClick;
    }

    public interface OnTaskFinishClick{
        void onClick(String taskId);
    }
}
