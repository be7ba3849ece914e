/*
 * Hosts two swipeable pages, a homework page and a score page, under a pair of radio buttons. The
 * radio group and the ViewPager keep each other in step: a swipe checks the matching button, and
 * checking a button moves the pager. Index 0 is homework and index 1 is score. The back image
 * closes the activity.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.HomeWorkScoreListFragment;

/**
 * Description  今日作业
 */
public class TodayHomeWorkActivityNew extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.homework_rb)
    RadioButton mHomeworkRb;
    @BindView(R.id.score_rb)
    RadioButton mScoreRb;
    @BindView(R.id.homework_rg)
    RadioGroup mHomeWorkRg;
    @BindView(R.id.homework_vp)
    ViewPager mHomeworkVp;
    private Fragment[] fs;
    private FragmentManager fragmentManager;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_today_homework_new;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initViews() {
        // A limit of 2 keeps both pages alive while switching between them.
        mHomeworkVp.setOffscreenPageLimit(2);
        fs = getItems();
        mHomeworkVp.setAdapter(new HomeWorkPageItemAdapter(getSupportFragmentManager(), fs));
        mHomeworkVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 is treated as the score page, which matches getItems
                // having exactly two entries.
                if (position == 0) {
                    mHomeworkRb.setChecked(true);
                } else {
                    mScoreRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 作业页和成绩页
     *
     * @return
     */
    private Fragment[] getItems() {
        // The order here fixes the page indices that onPageSelected and the radio listener rely
        // on, so reordering it means updating both.
        Fragment[] fs = new Fragment[]{
                TodayHomeWorkFragment.getInstance(),
                HomeWorkScoreListFragment.getInstance("", 1, false),
        };
        return fs;
    }

    @Override
    public void initEvents() {
        mHomeWorkRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A setChecked call from onPageSelected also lands here and asks for the page
                // already showing, so the two listeners do not loop.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.homework_rb:
                        mHomeworkVp.setCurrentItem(0, true);
                        break;
                    case R.id.score_rb:
                        mHomeworkVp.setCurrentItem(1, true);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prebuilt fragments from the array instead of creating new ones in getItem.
     */
    private class HomeWorkPageItemAdapter extends FragmentStatePagerAdapter {

        Fragment[] mFragments;

        public HomeWorkPageItemAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and stay below getCount, so the index is in range.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
