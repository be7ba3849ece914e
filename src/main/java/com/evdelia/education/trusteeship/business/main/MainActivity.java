/*
 * Hosts the app's four-tab main screen: a pager of home, growth-stewardship, share and me
 * fragments driven by a tab indicator, plus a side drawer for choosing which child the stewardship
 * tab shows. initData loads three dictionaries through MainPresenter. The first time a user of
 * type "0" lands on tab 1, handleToolbar unlocks the drawer, builds its child list and asks the
 * presenter for the children, whose reply comes back through handlePresenterCallback. The chosen
 * child is kept in studentListRowsBean and the others in studentListRowsBeanList, and
 * initDrawerLayout draws the header from the chosen one and hands it to the stewardship fragment.
 */
package com.evdelia.education.trusteeship.business.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import com.evdelia.education.trusteeship.business.fragment.home.HomeFragment;
import com.evdelia.education.trusteeship.business.fragment.me.MeFragment;
import com.evdelia.education.trusteeship.business.fragment.share.ShareFragment;
import com.evdelia.education.trusteeship.business.fragment.stewardship.GrowthStewardshipFragment;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.indicator.GradualTabsIndicator;
import com.evdelia.education.trusteeship.widget.indicator.OnTabChangedListener;
import com.evdelia.education.trusteeship.widget.viewpager.FragmentPagerAdapter;
import com.evdelia.education.trusteeship.widget.viewpager.ViewPager;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements IModel {

    /**
     * Page indexes of the pager, in the order initViews adds fragments: home, growth stewardship,
     * share, me; there are only four pages, so INDICATOR_FIVE has none.
     */
    public static final int INDICATOR_ONE = 0;
    public static final int INDICATOR_TWO = 1;
    public static final int INDICATOR_THREE = 2;
    public static final int INDICATOR_FOUR = 3;
    public static final int INDICATOR_FIVE = 4;
    /**
     * Static flag read by onResumeToRefresh; this class only sets it false, in initData, in finish
     * and after each children reply.
     */
    public static boolean returnToRefresh = false;
    @BindView(R.id.child_img)
    ImageView childImg;
    @BindView(R.id.child_name_tv)
    TextView childNameTv;
    @BindView(R.id.child_grade)
    TextView childGrade;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    @BindView(R.id.main_indicator)
    GradualTabsIndicator mainIndicator;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_rl)
    RelativeLayout mainRl;
    private ShareFragment mShareFragment;
    private MainAdapter mainAdapter;
    /**
     * Children not currently selected, shown as drawer rows; this same list object is handed to
     * MainAdapter, so replies refill it in place rather than replace it.
     */
    private List<FamilyInfoModel.StudentListRowsBean> studentListRowsBeanList;
    /**
     * Child currently shown in the drawer header and given to the stewardship fragment; null when
     * the last reply held no children.
     */
    private FamilyInfoModel.StudentListRowsBean studentListRowsBean;
    /**
     * Message code for a children reply; it must equal the value MainPresenter puts in
     * message.what.
     */
    private static final int GET_CHILDREN = 16;
    private String userType;
    private boolean isLogin = true;
    private List<Fragment> fragments = new ArrayList<>();
    private FakeMainAdapter mFakeMainAdapter;


    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        returnToRefresh = false;
        userType = CommentConstant.getUserType();
        isLogin = CommentConstant.getIsLogin();
        // Each call fetches one dictionary asynchronously and the presenter stores it in Constants
        // by its type, so the three replies can arrive in any order.
        getPresenter().getDictByType("relationship_type");
        getPresenter().getDictByType("sex");
        getPresenter().getDictByType("grade_type");//初始化三个基础数据
    }

    @Override
    public void initViews() {
        fragments.add(new HomeFragment());
        fragments.add(new GrowthStewardshipFragment());
        mShareFragment = new ShareFragment();
        fragments.add(mShareFragment);
        fragments.add(new MeFragment());
        mFakeMainAdapter = new FakeMainAdapter(getSupportFragmentManager(), fragments);
        mainViewpager.setAdapter(mFakeMainAdapter);
        // Uses the page count (four) as the off-screen limit, so the pager keeps every page's
        // fragment rather than only the neighbours of the current page.
        mainViewpager.setOffscreenPageLimit(mFakeMainAdapter.getCount());
        mainIndicator.setViewPager(mainViewpager);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initEvents() {
        // The adapter doubles as the page listener, so every page change reaches handleToolbar.
        mainViewpager.addOnPageChangeListener(mFakeMainAdapter);
        // Passes the login state to the indicator; the listener below only shows a toast and opens
        // the login screen, and the indicator decides when a tab click reaches it.
        mainIndicator.setClickItem(isLogin);
        mainViewpager.setScroller(this, false);

        //判断如果用户未登录 点击除首页之外的item时候提示未登录先登陆
        mainIndicator.setOnClickTabItem(new OnTabChangedListener() {
            @Override
            public void onTabSelected(int tabNum) {
            }

            @Override
            public void onClickTabItem(int position) {
                ToastUtils.showToast("您还未登录，请先登录");
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        // An empty click listener makes this layout clickable, so taps on it are consumed instead
        // of passing to views beneath it.
        mainRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    //根据页面切换抽屉的锁定状态
    private void handleToolbar(int position) {
        // Tab 1 is the only page that can unlock the drawer, and only for user type "0"; the other
        // pages, and other user types on tab 1, keep it locked closed, and positions outside 0 to
        // 3 leave the lock mode unchanged.
        switch (position) {
            case INDICATOR_ONE:
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case INDICATOR_TWO:
                if ("0".equals(userType)) {//家长权限
                    drawerLayout.setDrawerLockMode(0);//DrawerLayout.LOCK_MODE_UNLOCKED
                    if (studentListRowsBeanList == null) {
                        studentListRowsBeanList = new ArrayList<>();
                    }
                    // The adapter is built only on the first visit to tab 1, and that visit is
                    // also what first requests the children; later visits reuse the adapter and
                    // the list already fetched.
                    if (mainAdapter == null) {
                        mainAdapter = new MainAdapter(studentListRowsBeanList);
                        recycleView.setAdapter(mainAdapter);
                        mainAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<FamilyInfoModel.StudentListRowsBean>() {
                            @Override
                            public void onItemClick(View view, int viewType, FamilyInfoModel.StudentListRowsBean data, int position) {
                                // Swaps the tapped row with the current selection: with selection
                                // A and rows [B, C], tapping C at position 1 gives rows [B, A] and
                                // selection C. The old selection must be written into the list
                                // before studentListRowsBean is overwritten.
                                studentListRowsBeanList.remove(position);
                                studentListRowsBeanList.add(position, studentListRowsBean);
                                //已选中的人
                                studentListRowsBean = data;
                                initDrawerLayout();
                                mainAdapter.notifyItemChanged(position);
                            }
                        });
                        getFamilyInfo();
                    }
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                break;
            case INDICATOR_THREE:
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case INDICATOR_FOUR:
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(false);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Page 2 is the share tab; there, back first steps through its web view history, and
            // the quit dialog appears only once there is none left.
            if (mainViewpager.getCurrentItem() == 2) {
                ProgressWebView shareWebView = mShareFragment.getShareWebView();
                if (shareWebView != null && shareWebView.canGoBack()) {
                    shareWebView.goBack();
                    return true;
                }
            }
            // Back on any other page, or with no web history, is consumed and replaced by this
            // confirm dialog; only its positive button finishes the activity.
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("你确定要退出托父么?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            MainActivity.this.finish();
                        }
                    }).setNegativeButton("取消", null).create();
            dialog.show();

            // Buttons are recoloured after show(), because the dialog's buttons are only available
            // once it has been shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onResumeToRefresh(){
        // Re-fetches the children only while the flag is true; the reply clears it again in
        // handlePresenterCallback.
        if (!returnToRefresh) return;
        getPresenter().getFamilyInfo();
    }

    private void getFamilyInfo() {
        getPresenter().getFamilyInfo();
    }

    @Override
    public void finish() {
        returnToRefresh = false;
        super.finish();
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies can arrive after the user has left; skipping them avoids touching the views of a
        // finishing activity.
        if (isFinishing()) return;
        switch (message.what) {
            case GET_CHILDREN:
                returnToRefresh = false;
                // Unchecked cast: MainPresenter puts the reply's data list in obj for this code.
                List<FamilyInfoModel.StudentListRowsBean> list = (List<FamilyInfoModel.StudentListRowsBean>) message.obj;
                if (studentListRowsBeanList != null) {
                    studentListRowsBeanList.clear();
                } else {
                    studentListRowsBeanList = new ArrayList<>();
                }
                if (list != null && list.size() > 0) {
                    // The first child becomes the selection and the rest become drawer rows: [A,
                    // B, C] gives selection A and rows [B, C]. With a single child [A] nothing is
                    // removed, so A is both selected and listed.
                    studentListRowsBean = list.get(0);//先取第一个进行展示默认第一个
                    if (list.size() > 1) {
                        list.remove(0);//去除默认的第一个
                    }
                } else {
                    studentListRowsBean = null;
                }
                if (list != null) {
                    studentListRowsBeanList.addAll(list);
                }
                // The adapter exists only after tab 1 has been shown once; before that, the list
                // is filled and waits for it.
                if (mainAdapter != null) {
                    mainAdapter.notifyDataSetChanged();
                }
                initDrawerLayout();
                break;
        }
    }

    //初始化头像
    private void initDrawerLayout() {
        String childNameStr = "";
        String childGradeStr = "";
        String childImgStr = "";//默认空
        if (studentListRowsBean != null) {
            childNameStr = studentListRowsBean.getName();
            // Subtitle is school, a space, then grade and class run together: school S, grade G
            // and class C give "S GC".
            childGradeStr = StringUtils.isStringEmptyInit(studentListRowsBean.getSchoolname()) + " " + StringUtils.isStringEmptyInit(studentListRowsBean.getGradename()) +
                    StringUtils.isStringEmptyInit(studentListRowsBean.getClassX());
            childImgStr = studentListRowsBean.getJobcard_pic();
        }
        // The default head image is used both when no child is selected and when the selected
        // child has no picture.
        if (StringUtils.isStringNotEmpty(childImgStr)) {
            ImageUtils.loadImgWithTrans(childImgStr, childImg);
        } else {
            childImg.setImageResource(R.mipmap.head_img_default);
        }
        childNameTv.setText(childNameStr);
        childGrade.setText(childGradeStr);

        //对应index的fragment
        Fragment fragment = mFakeMainAdapter.getItem(1);
        if (fragment instanceof GrowthStewardshipFragment) {
            GrowthStewardshipFragment growthStewardshipFragment = (GrowthStewardshipFragment) fragment;
            growthStewardshipFragment.setChildInfo(studentListRowsBean);
        }
    }

    public void showDrawLayout(boolean isShow) {
        // Only opens the drawer, from the left; false does nothing and never closes it.
        if (isShow && drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to every page fragment, whichever one started the request, so each
        // fragment has to ignore request codes it did not issue.
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Serves the activity's fragment list as pager pages and reacts to page selection. Its field
     * is set to that same list object, so updates made in instantiateItem also show up in the
     * activity's fragments.
     */
    private class FakeMainAdapter extends FragmentPagerAdapter implements
            ViewPager.OnPageChangeListener {

        private List<Fragment> fragments = new ArrayList<>();

        private FakeMainAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager restores its own pages; keep the list and the share
            // page's field pointing at them.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            if (f instanceof ShareFragment) {
                mShareFragment = (ShareFragment) f;
            }
            return f;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection matters: it sets the drawer lock and, on the first visit to tab
            // 1, loads the children.
            handleToolbar(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
