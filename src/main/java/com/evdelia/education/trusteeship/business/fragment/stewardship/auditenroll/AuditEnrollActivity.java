/*
 * Shows a class's enrollment orders in a pull-to-refresh list and opens an order's detail screen
 * when a row is tapped. The class id is read once in initData, and the refresh listener passes it
 * to the presenter. The presenter answers through handlePresenterCallback with code 1000 and the
 * list, or with 1004 when the reply fails or the request errors. A detail screen started with
 * request code 100 that returns result 200 triggers a fresh refresh, so the list shows the order's
 * new state.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.EnrollModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class AuditEnrollActivity extends BaseActivity<AuditEnrollPresenter> implements IModel {

    @BindView(R.id.enroll_recycle_view)
    RecyclerView recyclerView;

    /**
     * 刷新布局
     */
    @BindView(R.id.enroll_layout_rl)
    RefreshLayout refreshLayout;

    /**
     * 空视图
     */
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    /**
     * Class whose enrollments are listed; read from ClassTable in initData and sent with every
     * refresh request.
     */
    private String classId;

    private AuditEnrollAdapter enrollAdapter;

    @Override
    public AuditEnrollPresenter createPresenter() {
        return new AuditEnrollPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_audit_enroll;
    }

    @Override
    public void initData() {
        classId = ClassTable.getClassId(this);
        enrollAdapter = new AuditEnrollAdapter(getActivity());
        recyclerView.setAdapter(enrollAdapter);

        // Passes the tapped row's student id and order id as the "id" and "orderId" extras that
        // EnrollDetailActivity reads; request code 100 is matched again in onActivityResult.
        enrollAdapter.setOnItemClickListener(new AuditEnrollAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AuditEnrollActivity.this, EnrollDetailActivity.class);
                intent.putExtra("id", enrollAdapter.getItemData(position).getStudentId());
                intent.putExtra("orderId", enrollAdapter.getItemData(position).getOrderId());
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initViews() {
        setCustomTitle("报名审核", true, true);
        mRlListEmpty.setListEmptyContent("暂时还没有审核记录哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is offered, because getEnrollList takes no page argument and
        // returns the whole list in one reply.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                getPresenter().getEnrollList(classId);
            }
        });
        // Triggers the first load without waiting for the user to pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePresenterCallback(Message message) {
        // A reply can arrive after the screen has started closing; the views are left untouched in
        // that case.
        if(!isFinishing()) {
            switch (message.what) {
                case 1000:
                    // Code 1000 carries the list from a successful reply. An empty list hides the
                    // refresh layout and shows the empty view; a non-empty list does the reverse.
                    List<EnrollModel> datas = (List<EnrollModel>) message.obj;
                    enrollAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)){
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // fall through: both outcomes end the refresh

                case 1004:
                    // Reached both by falling through from 1000 and directly on 1004, so the
                    // spinner stops whether the load succeeded or failed.
                    refreshLayout.finishRefreshing();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sets result 200 only after an approve or refuse succeeds; any other
        // return, such as pressing back, leaves the list as it is.
        if (requestCode == 100 && resultCode == 200) {
            // Skips the refresh if the bound view field has already been cleared.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
