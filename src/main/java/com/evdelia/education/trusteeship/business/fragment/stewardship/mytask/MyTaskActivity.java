/*
 * Shows two pages of tasks in a ViewPager, with a RadioGroup kept in step with the page in both
 * directions. Page 0 lists tasks that are not yet finished and page 1 lists commented tasks, both
 * filtered by the classId taken from the intent. The activity listens to the first page, and when
 * that page reports a refresh it refreshes the second page.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * @Description 我的任务
 */
public class MyTaskActivity extends BaseActivity<MyTaskPresenter> implements IModel, MyTaskFragment.OnFragmentRefreshListener {

    @BindView(R.id.back_img)
    View backBtn;
    @BindView(R.id.task_vp)
    ViewPager taskVp;
    @BindView(R.id.my_task_rg)
    RadioGroup myTaskRg;
    @BindView(R.id.task_no_rb)
    RadioButton taskNoRb;
    @BindView(R.id.task_yes_rb)
    RadioButton taskYesRb;

    /**
     * An empty string replaces a missing extra, so both fragments always get a non-null classId.
     */
    private String mClassId;
    private MyTaskFragment mCompleteFragment;//未完成(已指派)
    private MyTaskFragment mCommentFragment;//已完成(已点评)

    @Override
    public MyTaskPresenter createPresenter() {
        return new MyTaskPresenter(this,this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        //获取id
        mClassId = StringUtils.isStringEmptyInit(getIntent().getStringExtra("classId"));
        //viewpager加载
        taskVp.setOffscreenPageLimit(2);
        // getItems must run after mClassId is set, or the fragments would be built with a null id.
        taskVp.setAdapter(new TaskPageItemAdapter(getSupportFragmentManager(),getItems()));
        taskVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks the second button; the radio listener then asks
                // for the page that is already current, so the two listeners do not loop.
                if (position == 0){
                    taskNoRb.setChecked(true);
                }else {
                    taskYesRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the two fragments once. The adapter's instantiateItem points the fields at the
     * instances actually shown, so refreshing mCommentFragment reaches that page.
     */
    private Fragment[] getItems(){
        Fragment[] fs = new Fragment[2];
        mCompleteFragment = (MyTaskFragment) MyTaskFragment.getInstance(false,mClassId);
        mCommentFragment = (MyTaskFragment) MyTaskFragment.getInstance(true,mClassId);
        fs[0] = mCompleteFragment;
        fs[1] = mCommentFragment;
        // Only the first page gets the listener, because finishing a task there is what changes
        // the commented list.
        mCompleteFragment.setOnRefreshListener(this);
        return fs;
    }
    @Override
    public void initEvents() {

        //顶部RadioButton点击事件
        myTaskRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The switch reads the group's checked id rather than the checkedId argument. Any
                // other id is ignored.
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.task_no_rb:
                        taskVp.setCurrentItem(0,true);
                        break;
                    case R.id.task_yes_rb:
                        taskVp.setCurrentItem(1,true);
                        break;
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void handlePresenterCallback(Message msg) {
        // No presenter results are handled here beyond the base class.
        super.handlePresenterCallback(msg);
    }

    @Override
    public void onFragmentRefresh() {
        //刷新已点评任务的fragment
        if (mCommentFragment != null){
            mCommentFragment.refrehFragment();
        }
    }

    private class TaskPageItemAdapter extends FragmentStatePagerAdapter{

        /**
         * The array is handed in from getItems, so getCount is always 2 here.
         */
        Fragment[] mFragments;
        public TaskPageItemAdapter(FragmentManager fm,Fragment[] _mFragments) {
            super(fm);
            mFragments = _mFragments;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments[i];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore, the base class may return a fragment that the fragment manager
            // brought back rather than the one in mFragments. That is why the fields are
            // reassigned from its result.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mCompleteFragment = (MyTaskFragment) f;
                // The listener is set again because a restored first page would not have it from
                // getItems.
                mCompleteFragment.setOnRefreshListener(MyTaskActivity.this);
            } else {
                mCommentFragment = (MyTaskFragment) f;
            }
            return f;
        }
    }
}
