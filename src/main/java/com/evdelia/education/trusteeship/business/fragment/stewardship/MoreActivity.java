/*
 * Shows the full menu list as a four-column grid of MoreFunctionAdapter cells. initData reads the
 * user type and the "allMenuRowsList" extra, and initViews uses that list, dropping the first row
 * marked isMore before it attaches a new adapter.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.fragment.home.HomeModel;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  更多界面
 */

public class MoreActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<HomeModel> homeModels;
    private MoreFunctionAdapter homeAdapter;
    private int userType;
    private List<MenuModel.MenuRowsBean> mAllMenuRowsList;

    @Override
    public IPresenter createPresenter() {
        // No presenter is used; all data comes from the launch intent.
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        // The stored user type must be a numeric string, or parseInt throws.
        userType = Integer.parseInt(CommentConstant.getUserType());

        homeModels = new ArrayList<>();

        // Starts with an empty HomeModel list; initViews replaces this adapter when the extra
        // holds a list.
        homeAdapter = new MoreFunctionAdapter(homeModels, userType);
        recycleView.setAdapter(homeAdapter);
        Intent intent = getIntent();
        // The intent must carry extras, since getExtras() is dereferenced directly, and the cast
        // assumes a list of MenuRowsBean.
        mAllMenuRowsList= (List<MenuModel.MenuRowsBean>) intent.getExtras().getSerializable("allMenuRowsList");

    }

    @Override
    public void initViews() {
        setCustomTitle("更多功能", true, true);
        //4列，纵向
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 4, 1, false);
        recycleView.setLayoutManager(gridLayoutManager);

        if(mAllMenuRowsList!=null){
            for (int i = 0; i < mAllMenuRowsList.size(); i++) {
                MenuModel.MenuRowsBean menuRowsBean = mAllMenuRowsList.get(i);
                // Only the first isMore row is removed, then the loop stops, so the index shift
                // from remove cannot skip an item. Example: A, More, B becomes A, B.
                if(menuRowsBean.isMore()){
                    //刪除-更多
                    mAllMenuRowsList.remove(i);
                    break;
                }
            }
            // Passes -1, the same value the adapter's type field defaults to.
            homeAdapter = new MoreFunctionAdapter(mAllMenuRowsList,-1);
            recycleView.setAdapter(homeAdapter);
        }

    }

    @Override
    public void initEvents() {

    }
}
