/*
 * Shows the logged-in user's "me" page: a header with avatar and name, five menu rows below it,
 * and a logout action in the toolbar. initEvents uses meAdapter, so initData must run before it.
 * User info is requested when the page becomes visible and after the info screen returns, and only
 * if the user was logged in when initData ran. MePresenter answers with a six-item list that
 * replaces the shared list's contents in handlePresenterCallback. Row taps are routed by position
 * to the matching screen.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import com.evdelia.education.trusteeship.business.fragment.me.info.ParentInfoActivity;
import com.evdelia.education.trusteeship.business.fragment.me.info.TeacherPersonInfoActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.IntegralGiftActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.MinePayActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.OrderedServiceActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.MeFragmentModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 模块
 */

public class MeFragment extends BaseFragment<MePresenter> implements IModel {


    // 本地 常量定义 ↓↓↓↓↓↓
    private static final int GET_USER_INFO_SUCCESS = 4;

    @BindView(R.id.me_rv)
    RecyclerView meRv;
    @BindView(R.id.titlebar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    // 本地 变量定义 ↓↓↓↓↓↓
    private MeAdapter meAdapter;
    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<MeFragmentModel> list;
    /**
     * Read only in initData, and both user-info requests depend on the value it had at that
     * moment.
     */
    private boolean isLogin = false;

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //判断是否登陆
        isLogin = CommentConstant.getIsLogin();
        list = new ArrayList<>();
        meAdapter = new MeAdapter(list);
        // The adapter starts empty, and rows appear only after a user-info response arrives.
        meRv.setAdapter(meAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before initData, for example inside a ViewPager. In
        // that case isLogin is still false and no request is made.
        if (isVisibleToUser && isLogin) {
            getPresenter().getUserInfo();
        }
    }

    @Override
    public void initViews() {
        toolbarTitle.setText("我的");
        toolbarRight.setText("退出");
        toolbar.setNavigationIcon(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        meRv.setLayoutManager(layoutManager);
    }

    @Override
    public void initEvents() {
        meAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // These positions match the order in which MePresenter builds its list: 0 header,
                // then ordered services, points, points gifts, wallet, feedback. Changing one
                // order without the other sends taps to the wrong screen.
                switch (position) {
                    case 0:
                        toPersonInfoAct();
                        break;
                    case 1:   // 已订购服务
                        getActivity().startActivity(new Intent(getActivity(), OrderedServiceActivity.class));
                        break;
                    case 2: // 我的积分
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("show_title", false);
                        intent.putExtra("URL", "Html5/view/mine/integral.html");
                        intent.putExtra("translate_data", true);
                        startActivity(intent);
                        break;
                    case 3:  //我的积分礼品
                        getActivity().startActivity(new Intent(getActivity(), IntegralGiftActivity.class));
                        break;
                    case 4: // 我的钱包
                        getActivity().startActivity(new Intent(getActivity(), MinePayActivity.class));
                        break;
                    case 5: //问题反馈
                        getActivity().startActivity(new Intent(getActivity(), ProblemFeedbackActivity.class));
                        break;
                }
            }
        });
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginOut();
            }
        });
    }

    private void toPersonInfoAct() {
        String userType = CommentConstant.getUserType();
        // User type "1" or "2" opens the teacher info screen and "0" opens the parent screen with
        // an empty FamilyInfoModel. Any other value, including null, does nothing, because equals
        // is called on the literal.
        if ("1".equals(userType) || "2".equals(userType)) {
            // The activity is started through getActivity(), so its result goes to the host
            // activity's onActivityResult. This fragment sees the result only if the host activity
            // passes it on.
            getActivity().startActivityForResult(new Intent(getActivity(), TeacherPersonInfoActivity.class), 200);

        } else if ("0".equals(userType)) {
            getActivity().startActivityForResult(new Intent(getActivity(), ParentInfoActivity.class)
                    .putExtra("RESULT_CODE", 0)
                    .putExtra("MODEL", new FamilyInfoModel()), 200);
        }
    }

    private void loginOut() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("你确定要退出托父么?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both sign-out holders are reset before the login screen opens and the
                        // host activity finishes.
                        CommentConstant.signOut();
                        ConstantManager.getInstance().signOut();
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }).setNegativeButton("取消", null).create();
        dialog.show();
        // getButton returns the dialog's buttons only after show(), so the colours must be set
        // after the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when both the request code and the result code are 200 and the user was
        // logged in at initData.
        if (resultCode == 200 && requestCode == 200 && isLogin) { // 更新个人信息
            getPresenter().getUserInfo();
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // 如果当前界面被摧毁，跳出执行
        if (!isAdded()) {
            return;
        }

        switch (message.what) {
            case GET_USER_INFO_SUCCESS:
                // Unchecked cast; for code 4, MePresenter puts a List<MeFragmentModel> in obj.
                List<MeFragmentModel> uList = (List<MeFragmentModel>) message.obj;
                list.clear();
                list.addAll(uList);
                // The first entry is the header row, and its imgUrl is saved as
                // "personalUserHeader" after passing through StringUtils.isStringEmptyInit.
                if (!CommonUtils.isListEmpty(list)) {
                    MeFragmentModel meFragmentModel = list.get(0);
                    new SharedPreferencesUtils().putSharedPreference("personalUserHeader", StringUtils.isStringEmptyInit(meFragmentModel.imgUrl));
                }
                meAdapter.notifyDataSetChanged();
                break;
        }
    }
}
