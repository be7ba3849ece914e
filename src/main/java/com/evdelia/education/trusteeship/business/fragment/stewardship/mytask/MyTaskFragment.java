/*
 * Shows one page-by-page list of tasks, completed or not depending on the "isComplete" argument,
 * and lets the user mark a task finished after confirming. initViews connects pull-to-refresh and
 * load-more on the RefreshLayout to MyTaskPresenter.getTaskList. The presenter's results come back
 * through handlePresenterCallback as message codes: 1000 list loaded, 1004 list failed, 2000
 * finish succeeded, 2004 finish failed. pageIndex is the state the two paths share, since
 * load-more asks for pageIndex + 1 and a successful result stores the page it answered. A
 * successful finish reloads the list and notifies the optional OnFragmentRefreshListener so a host
 * can update too.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.TaskModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class MyTaskFragment extends BaseFragment<MyTaskPresenter> implements IModel {

    /**
     * Read from the arguments in onLayoutView. It selects which list the presenter fetches and
     * which empty-list text initViews shows.
     */
    private boolean isComplete = false;

    /**
     * Last page loaded successfully. It changes only on code 1000, so a failed load-more leaves it
     * alone and the next load-more retries the same page.
     */
    private int pageIndex = 1;

    @BindView(R.id.task_recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.task_layout_rl)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private MyTaskAdapter taskAdapter;

    private OnFragmentRefreshListener mOnRefreshListener;

    /**
     * Stores both values in the argument bundle so they survive re-creation of the fragment.
     */
    public static Fragment getInstance(boolean isComplete, String classId) {
        MyTaskFragment f = new MyTaskFragment();
        Bundle b = new Bundle();
        b.putBoolean("isComplete", isComplete);
        b.putString("classId", classId);
        f.setArguments(b);
        return f;
    }

    private String mClassId;

    @Override
    public void handlePresenterCallback(Message message) {
        // Results arrive asynchronously, so a message that comes after the fragment is detached is
        // dropped and never touches its views.
        if (isAdded()) {
            switch (message.what) {
                case 1000:
                    // arg1 echoes the requested page. For example, a load-more after page 2 asks
                    // for 3, and on success pageIndex becomes 3.
                    pageIndex = message.arg1;
                    List<TaskModel> datas = (List<TaskModel>) message.obj;
                    // An empty or null page means there is no more data. Load-more stays off until
                    // the next refresh turns it back on.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 comes from a refresh and replaces the adapter contents, and later
                    // pages are appended. An empty first page hides the list and shows the empty
                    // view instead.
                    if (pageIndex == 1) {
                        taskAdapter.setmDatas(datas);
                        if (CommonUtils.isListEmpty(datas)) {
                            refreshLayout.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        taskAdapter.addmDatas(datas);
                    }
                // Code 1000 has no break and falls into this case, so both success and failure
                // stop the load-more and refresh indicators.
                case 1004:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
                case 2000:
                    // Reloads from page 1 so the finished task's new state shows, then tells the
                    // host through the listener.
                    refreshLayout.autoRefresh();
                    ToastUtils.showToast("处理成功!");
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onFragmentRefresh();
                    }
                    break;
                case 2004:
                    ToastUtils.showToast("处理失败!");
                    break;
            }
        }
    }

    @Override
    public MyTaskPresenter createPresenter() {
        // The fragment is passed as both model and view, and the presenter sends every result back
        // through handlePresenterCallback.
        return new MyTaskPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isComplete = getArguments().getBoolean("isComplete");
        return inflater.inflate(R.layout.fragment_my_task, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter reports a tap on a task's finish control with the task id, and that id goes
        // to the confirmation dialog.
        taskAdapter = new MyTaskAdapter(getActivity());
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnTaskFinishClick(new MyTaskAdapter.OnTaskFinishClick() {
            @Override
            public void onClick(String taskId) {
                finishTask(taskId);
            }
        });
    }

    /**
     * Asks for confirmation first. Only the positive button calls the presenter, whose reply
     * arrives as code 2000 or 2004.
     */
    private void finishTask(String taskId) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定完成任务?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().finishTask(taskId);
                    }
                }).setNegativeButton("取消", null).create();
        dialog.show();
        // AlertDialog buttons exist only after show(), so their text colours are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void initViews() {
        // Chooses the empty-list text according to which kind of list this is.
        if (isComplete) {
            mRlListEmpty.setListEmptyContent("暂时还没有待点评记录哦~");
        } else {
            mRlListEmpty.setListEmptyContent("暂时还没有待完成记录哦~");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Re-enables load-more, which an earlier empty page may have switched off. A
                // refresh always restarts at page 1.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getTaskList(isComplete, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Asks for the page after the last one loaded. pageIndex itself changes only when
                // a successful result arrives.
                getPresenter().getTaskList(isComplete, pageIndex + 1);
            }
        });
        // Starts the first load through the same onRefresh path.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    /**
     * Lets a host force a reload. The call is ignored while the fragment is not attached.
     */
    public void refrehFragment() {
        if (isAdded()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The listener is optional, and a null one is skipped when a finish succeeds.
     */
    public void setOnRefreshListener(OnFragmentRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public interface OnFragmentRefreshListener {
        void onFragmentRefresh();
    }
}
