/*
 * Drives the growth-stewardship home page. When the page becomes visible to a logged-in user, or
 * when the refresh broadcast arrives, it asks StewardShipPresenter to load the main data. The
 * presenter passes the result back through handlePresenterCallback with what 2001, which fills the
 * to-do and message counters and rebuilds the list adapter. The user type, read once in initData,
 * decides which header views show and which selection check guards the to-do and message screens.
 * The chosen class is kept in ClassTable per user id and shown in classTv, while setChildInfo
 * stores the chosen student in CommentConstant and broadcasts the change.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.ChooseClassActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.im.IMSessionListActivity;
import com.evdelia.education.trusteeship.im.Preferences;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.utils.IntentUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 成长管家
 */

public class GrowthStewardshipFragment extends BaseFragment<StewardShipPresenter> implements IModel {

    @BindView(R.id.my_msg)
    TextView myMsg;
    @BindView(R.id.red_msg)
    ImageView redMsg;
    @BindView(R.id.test_tv)
    TextView testTv;
    @BindView(R.id.child_img)
    ImageView childImg;
    @BindView(R.id.red_msg_one)
    ImageView redMsgOne;
    @BindView(R.id.msg_number_tv)
    TextView msgNumberTv;
    @BindView(R.id.msg_number)
    TextView msgNumber;
    @BindView(R.id.msg_other_number_tv)
    TextView msgOtherNumberTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Replaced by a new instance on every 2001 callback, never updated in place.
     */
    private GrowthStewardshipAdapter growthStewardshipAdapter;
    /**
     * Full menu list handed to the adapter. It stays null until a response carries menu rows, and
     * it becomes an empty list when such a response has no full list.
     */
    private List<MenuModel.MenuRowsBean> mAllMenuRowsList;

    /**
     * initViews reads both this table and userType, so both must already be set by initData.
     */
    private ClassTable classTable;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private GrowthStewardRefreshBR mGrowthStewardRefreshBR;
    /**
     * Cached once, so the view toggles and the adapter keep the first value, while the refresh
     * calls read CommentConstant.getUserType() afresh.
     */
    private String userType;
    @Override
    public StewardShipPresenter createPresenter() {
        // The fragment is passed as both the model and the view, so the presenter's results come
        // back through handlePresenterCallback.
        return new StewardShipPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_growth_stewardship, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        classTable=new ClassTable(getActivity());
         userType = CommentConstant.getUserType();

    }

    @Override
    public void initViews() {
        mGrowthStewardRefreshBR = new GrowthStewardRefreshBR();
        IntentFilter filter = new IntentFilter("com.evdelia.education.growthstewardrefresh");
        // Registered on the host activity, so the receiver keeps reacting while the page is
        // hidden, until onDestroy removes it.
        getActivity().registerReceiver(mGrowthStewardRefreshBR, filter);

        // Value "0" shows the child picture and name and hides the class label; every other value
        // does the opposite, e.g. "1" hides childImg and testTv and shows classTv.
        childImg.setVisibility(userType.equals("0") ? View.VISIBLE : View.GONE);
        testTv.setVisibility(userType.equals("0") ? View.VISIBLE : View.GONE);
        classTv.setVisibility(userType.equals("0") ? View.GONE : View.VISIBLE);

        // A vertical linear list whatever the variable name says; its rows come from the data list
        // built in handlePresenterCallback.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(gridLayoutManager);
        //设置选择班级名字
        setSelectClassView(null);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page turns visible and the login flag is exactly "yes".
        if (isVisibleToUser && "yes".equals(ConstantManager.getInstance().getIsLogin())) {
            //调用接口
            getPresenter().getUserMain(CommentConstant.getUserType());
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // A response can arrive after the fragment is detached; returning early keeps it from
        // touching views of a fragment no longer in an activity.
        if (!isAdded()) {
            return;
        }
        // Only what 2001, the code StewardShipPresenter.getUserMain sends, is handled; other codes
        // fall through unchanged.
        switch (message.what) {
            case 2001:
                //主页功能
                if (message.obj != null) {
                    MenuModel menuModel = (MenuModel) message.obj;
                    //待办
                    msgNumberTv.setText(menuModel.getDealtRows());
                    //消息
                    msgOtherNumberTv.setText(menuModel.getNewRows());
                    // Mixed list: when menu rows exist, the first element is whatever
                    // getShowMenuRows returns, as one item, followed by each advertorial row as
                    // its own item. Example: menus plus 3 advertorials give 4 items; without
                    // menus, 3.
                    List<Object> data = new ArrayList<>();

                    // With no menu rows, the previous mAllMenuRowsList is kept and passed to the
                    // new adapter.
                    if (menuModel.getMenuRows() != null) {
                        data.add(menuModel.getShowMenuRows());
                        //更多
                        mAllMenuRowsList= menuModel.getAllMenuRows();
                        if(mAllMenuRowsList==null){
                            mAllMenuRowsList=new ArrayList<>();
                        }
                    }
                    if (menuModel.getAdvertorialRows() != null) {
                        data.addAll(menuModel.getAdvertorialRows());
                    }
                    // A new adapter on every response means the list always reflects only the
                    // latest data.
                    growthStewardshipAdapter = new GrowthStewardshipAdapter(mAllMenuRowsList, data, userType);
                    recycleView.setAdapter(growthStewardshipAdapter);

                }

                break;
        }
    }

    @OnClick({R.id.growth_chat, R.id.my_news_rl, R.id.my_to_do_rl, R.id.child_img, R.id.test_tv, R.id.class_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.my_to_do_rl://我的待办
                // Types "1" and "2" need a selected class, all others a selected student; when the
                // IntentUtils check returns false, this method starts nothing.
                if ("1".equals(userType) || "2".equals(userType)) {
                    //老师和园长 选择班级
                    if (IntentUtils.checkClassSelect()) {
                        //跳转到老师的待办
                        getActivity().startActivity(new Intent(getActivity(), TodoAndNewsActivity.class).putExtra("TYPE", 1));
                    }
                } else {
                    //家长选择幼儿
                    if (IntentUtils.checkSelectStudent()) {
                        //我的待办
                        getActivity().startActivity(new Intent(getActivity(), TodoAndNewsActivity.class).putExtra("TYPE", 1));
                    }
                }
                break;
            case R.id.my_news_rl://我的消息
                if ("1".equals(userType) || "2".equals(userType)) {
                    //老师和园长 选择班级
                    if (IntentUtils.checkClassSelect()) {
                        //我的消息
                        getActivity().startActivity(new Intent(getActivity(), TodoAndNewsActivity.class).putExtra("TYPE", 2));
                    }
                } else {
                    //家长选择幼儿
                    if (IntentUtils.checkSelectStudent()) {
                        //我的消息
                        getActivity().startActivity(new Intent(getActivity(), TodoAndNewsActivity.class).putExtra("TYPE", 2));
                    }
                }
                break;
            case R.id.growth_chat:
                //成长对话
                getActivity().startActivity(new Intent(getActivity(), IMSessionListActivity.class));
                break;
            // No break: a tap on the child image falls through to the name label's case, so both
            // open the drawer.
            case R.id.child_img:
                //家长选择幼儿用
            case R.id.test_tv:
                //选择孩子
                Activity activity = getActivity();
                // The drawer exists only on MainActivity; with any other host the tap does
                // nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showDrawLayout(true);
                }
                break;
            // Request code 200 must match the check in onActivityResult. The activity starts the
            // request, so the result reaches this fragment only when the host passes it on.
            case R.id.class_tv:
                //老师选择班级
                getActivity().startActivityForResult(new Intent(getActivity(),
                        ChooseClassActivity.class), 200);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks MainActivity to refresh; other hosts are skipped.
        Activity act = getActivity();
        if (act instanceof MainActivity) {
            ((MainActivity) act).onResumeToRefresh();
        }
    }

    /**
     * 当选择学生的时候
     *
     * @param studentListRowsBean
     */
    public void setChildInfo(FamilyInfoModel.StudentListRowsBean studentListRowsBean) {
        // A student sets the header name and picture and stores fid, class id, trusteeship id and
        // name as the current selection. Null is the view-all case: all four are stored as empty
        // strings and the saved check name is cleared.
        if (studentListRowsBean != null) {
            testTv.setText(studentListRowsBean.getName());
            // A missing picture falls back to the default head image instead of leaving the
            // previous child's picture.
            if (StringUtils.isStringNotEmpty(studentListRowsBean.getJobcard_pic())) {
                //pic
                ImageUtils.loadImgWithTrans(studentListRowsBean.getJobcard_pic(), childImg);
            } else {
                childImg.setImageResource(R.mipmap.head_img_default);
            }
            // The selection is stored before the broadcast is sent, so receivers of the
            // share-update action can read the new values.
            CommentConstant.setSelectStudentId(studentListRowsBean.getFid(), studentListRowsBean.getClassid()
                    , studentListRowsBean.getTrusteeshipid(), StringUtils.isStringEmptyInit(studentListRowsBean.getName()));
            //发广播
            getActivity().sendBroadcast(new Intent("com.evdelia.education.shareupdateshcool"));

        } else {
            //查看全部
            CommentConstant.setSelectStudentId("", "", "", "");
            //发广播
            getActivity().sendBroadcast(new Intent("com.evdelia.education.shareupdateshcool"));

            testTv.setText("");
            Preferences.saveCheckName("");
            ImageUtils.loadImgWithTrans("aa", childImg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result 200 and a non-null intent is accepted; a cancelled pick
        // leaves the label and the stored class unchanged.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("data");
            if (serializableExtra != null) {
                ClassModel classModel = (ClassModel) serializableExtra;
                // The label is updated first, then the pick is saved under the current user id, so
                // a later setSelectClassView(null) restores it.
                setSelectClassView(classModel);
                classTable.insertSelectClass(CommentConstant.getUserId(), classModel.getId(),
                        classModel.getName(), classModel.getTrusteeshipid());
            }
        }
    }

    /**
     * 设置选择班级名字
     */
    public void setSelectClassView(ClassModel classModel) {
        // Null means restore from ClassTable for the current user id; if nothing is saved there,
        // the label is cleared.
        if (classModel == null) {
            classModel = classTable.getSelectClass(CommentConstant.getUserId());
        }
        if (classModel != null) {
            classTv.setText(classModel.getName());
        } else {
            classTv.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initViews never created the receiver.
        if (mGrowthStewardRefreshBR != null) {
            getActivity().unregisterReceiver(mGrowthStewardRefreshBR);
        }
    }

    /**
     * Inner class so it can reach the fragment's presenter. On the refresh action it repeats the
     * login-gated load of setUserVisibleHint, whether or not the page is visible.
     */
    public class GrowthStewardRefreshBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("yes".equals(ConstantManager.getInstance().getIsLogin())) {
                //调用接口
                getPresenter().getUserMain(CommentConstant.getUserType());
            }
        }
    }
}
