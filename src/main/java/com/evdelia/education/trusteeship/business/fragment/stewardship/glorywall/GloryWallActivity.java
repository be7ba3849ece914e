/*
 * Hosts three swipeable pages for the selected student: a glory wall list, a monthly remark page
 * and a term remark page. The glory wall can be shared through WXShare. The pager and the radio
 * group stay in step both ways: tapping a button moves the pager, and swiping checks the matching
 * button, which runs the same listener and so also shows or hides the share icon. Sharing reads
 * the month chosen on the list page and appends it, with the student id, to a fixed share link. It
 * then opens a dialog, built on first use, that hands the link to WXShare, whose results come back
 * as toasts.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.utils.weixinshare.OnResponseListener;
import com.evdelia.education.trusteeship.utils.weixinshare.WXShare;
import com.evdelia.education.trusteeship.widget.dialog.ShareDialog;

/**
 * 荣耀墙 页面
 */
public class GloryWallActivity extends BaseActivity<GloryWallPresenter> implements IModel,OnResponseListener {
    @BindView(R.id.glory_rb)
    RadioButton mGloryRb;
    @BindView(R.id.month_remark_rb)
    RadioButton mMonthRemarkRb;
    @BindView(R.id.glory_rg)
    RadioGroup mGloryRg;
    @BindView(R.id.glory_wall_vp)
    ViewPager mGloryWallVp;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.term_remark_rb)
    RadioButton mTermRemarkRb;

    private GloryTermRemarkFragment mGloryTermRemarkFragment;
    private GloryWallListFragment mGloryWallListFragment;
    private GloryMonthRemarkFragment mGloryMonthRemarkFragment;
    //查看的学生id
    private String studentId;
    private FragmentManager fragmentManager;
    private Fragment[] fs;
    private ShareDialog mShareDialog;
    private WXShare wxShare;
    /**
     * Base share address; initData appends the student id once, so share() only has to add the
     * month parameter.
     */
    private String mShareLink = HttpUtils.HOST_URL+"Html5/view/parents/shareGloryWall.html?studentId=";
    //当前要分享的链接
    private String mShareUrl;

    @Override
    public GloryWallPresenter createPresenter() {
        return new GloryWallPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_glory_wall;
    }

    @Override
    public void initData() {
        studentId = CommentConstant.getSelectStudentId();
        // Appending here rather than in share() keeps the id from being added again on every
        // share; it relies on studentId having been read on the line above.
        mShareLink += studentId;
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initViews() {
        wxShare =new WXShare(getActivity());
        wxShare.setListener(this);
        wxShare.register();
        // With three pages, a limit of 2 keeps every page alive from any position, so the list
        // page and its chosen month survive a swipe to the term page.
        mGloryWallVp.setOffscreenPageLimit(2);
        fs = getItems();
        mGloryWallVp.setAdapter(new GloryPageItemAdapter(getSupportFragmentManager(),fs));
        mGloryWallVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking a button fires the group listener in initEvents, which asks for the
                // page already shown and updates the share icon, so swiping and tapping end in the
                // same state.
                if(i == 0){
                    mGloryRb.setChecked(true);
                }else if(i == 1){
                    mMonthRemarkRb.setChecked(true);
                }else if(i == 2){
                    mTermRemarkRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the three pages in pager order, each given the student id, and keeps them in fields
     * so share() can read the list page's month.
     */
    private Fragment[] getItems() {
        Fragment[] fs = new Fragment[3];
        mGloryWallListFragment = GloryWallListFragment.getInstance(studentId);
        mGloryMonthRemarkFragment = GloryMonthRemarkFragment.getInstance(studentId);
        mGloryTermRemarkFragment = GloryTermRemarkFragment.getInstance(studentId);
        fs[0] = mGloryWallListFragment;
        fs[1] = mGloryMonthRemarkFragment;
        fs[2] = mGloryTermRemarkFragment;
        return fs;
    }

    private class GloryPageItemAdapter extends FragmentStatePagerAdapter{
        Fragment[] mFragments ;
        public GloryPageItemAdapter( FragmentManager fm,Fragment[] fragments) {
            super(fm);
            mFragments = fragments;

        }

        @Override
        public Fragment getItem(int i) {
            return mFragments[i];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager restores its own pages; keep fs and the list page's
            // field pointing at them.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            mFragments[position] = f;
            // share() reads month from this field, so it must point at the page actually on
            // screen, not at the discarded instance from getItems.
            if (position == 0) {
                mGloryWallListFragment = (GloryWallListFragment) f;
            }
            return f;
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
    @Override
    public void initEvents() {
        mGloryRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The share icon is visible only with the glory wall page, the one whose month
                // share() reads.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.glory_rb://荣誉墙按钮
                        mGloryWallVp.setCurrentItem(0,true);
                        mIvShare.setVisibility(View.VISIBLE);
                        break;
                    case R.id.month_remark_rb://月点评按钮
                        mGloryWallVp.setCurrentItem(1,true);
                        mIvShare.setVisibility(View.GONE);
                        break;
                    case R.id.term_remark_rb://学期总评按钮
                        mGloryWallVp.setCurrentItem(2,true);
                        mIvShare.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Needs a month picked on the list page; with no month or no list page it shows a toast and
     * stops. For student 12 and month 201905 the link ends in studentId=12&month=201905.
     */
    private void share() {
        String currentMonth = "";
        if (mGloryWallListFragment != null) {
            currentMonth = StringUtils.isStringEmptyInit(mGloryWallListFragment.month);
        }
        if(StringUtils.isEmpty(currentMonth)){
            ToastUtils.showToast("请选择分享的月份");
            return;
        }
        mShareUrl = mShareLink + "&month=" + currentMonth;
        // The dialog is built once and reused; its click listener reads mShareUrl when a button is
        // pressed, so a later share with another month sends the new link, not the first one.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(getActivity(), R.style.recharge_pay_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // The two options pass different title and description texts and a
                        // different last argument to shareLink, then close the dialog.
                        case R.id.ll_share_weixin:
                            wxShare.shareLink("托父","托父教育本月奖单出炉啦",mShareUrl,0);
                            mShareDialog.dismiss();
                            break;
                        case R.id.ll_share_weixin_friend:
                            wxShare.shareLink("托父教育本月奖单出炉啦","",mShareUrl,1);
                            mShareDialog.dismiss();
                            break;
                        default:
                            break;
                    }

                }
            });
        }
        mShareDialog.show();
    }

    /**
     * Callbacks from WXShare after register(); each one only shows a toast, and the failure text s
     * is not displayed.
     */
    @Override
    public void onSuccess() {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("已取消分享");
    }

    @Override
    public void onFail(String s) {
        ToastUtils.showToast("分享失败");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances register() in initViews; the null check covers a destroy that happens before
        // initViews has run.
        if(wxShare != null){
            wxShare.unregister();
        }
    }

    /**
     * The binding class wires the back and share views to this method through a debouncing
     * listener.
     */
    @OnClick({R.id.back_img, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            default:
                break;
        }
    }
}
