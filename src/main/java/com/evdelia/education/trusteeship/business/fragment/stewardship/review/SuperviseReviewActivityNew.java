/*
 * Hosts two review pages in a ViewPager and keeps the radio group and the pager on the same page.
 * getItems builds both pages once. Swiping to a page checks the matching radio button, and
 * checking a radio button moves the pager, so either control can drive the other. The
 * "selectPosition" intent extra picks the starting page: 0 or a missing extra opens the first
 * page, and any other value opens the second.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;

public class SuperviseReviewActivityNew extends BaseActivity<SuperviseReviewPresenter> implements IModel {

    @BindView(R.id.review_rb)
    RadioButton mReviewRb;

    @BindView(R.id.env_remark_rb)
    RadioButton mEnvRemarkRb;

    @BindView(R.id.glory_rg)
    RadioGroup mGloryRg;

    @BindView(R.id.review_vp)
    ViewPager mReviewVp;
    /**
     * Both page fragments, created once in initViews and handed to the adapter. Index 0 is the
     * review page and index 1 is the other page.
     */
    private Fragment[] fs;
    private FragmentManager fragmentManager;
    private int selectPosition;

    @Override
    public SuperviseReviewPresenter createPresenter() {
        return new SuperviseReviewPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_supervise_review_new;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent.
        selectPosition = getIntent().getIntExtra("selectPosition", 0);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initViews() {
        // With a limit of 2 and only two pages, neither page is destroyed while the other is
        // shown.
        mReviewVp.setOffscreenPageLimit(2);
        fs = getItems();

        mReviewVp.setAdapter(new GloryPageItemAdapter(getSupportFragmentManager(), fs));

        mReviewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the first radio button and every other position maps to the
                // second, which matches the two-page array.
                if (position == 0) {
                    mReviewRb.setChecked(true);
                } else {
                    mEnvRemarkRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Sets the radio state and the page directly, so the starting page does not depend on the
        // listeners firing.
        if (selectPosition == 0) {
            mReviewRb.setChecked(true);
            mReviewVp.setCurrentItem(0, true);
        } else {
            mEnvRemarkRb.setChecked(true);
            mReviewVp.setCurrentItem(1, true);
        }
    }

    private Fragment[] getItems() {
        Fragment[] fs = new Fragment[]{SuperviseReviewFragment.getInstance(), SuperviseReviewEevFragment.getInstance()};
        return fs;
    }

    @Override
    public void initEvents() {
        mGloryRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the checked id from the group rather than from checkedId. Any id other
                // than the two buttons leaves the page unchanged.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.review_rb:
                        mReviewVp.setCurrentItem(0, true);
                        break;
                    case R.id.env_remark_rb:
                        mReviewVp.setCurrentItem(1, true);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones in getItem. The count
     * is the array length, which is 2 here.
     */
    private class GloryPageItemAdapter extends FragmentStatePagerAdapter {

        Fragment[] mFragments;

        public GloryPageItemAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
