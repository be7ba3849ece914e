/*
 * Hosts two swipeable pages for one student, a homework page and a wrong-question records page,
 * with a radio group kept in step with the pager. The student id and an add permission arrive
 * through the launching Intent, and initData must run before initViews because getItems passes
 * that id to both pages. A tag on the add button records the current page as 0 or 1, and a click
 * on it opens the matching add screen for a result. Every result that comes back is forwarded to
 * both page fragments.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;

/**
 * 类描述：作业信息
 * 包名：com.evdelia.education.trusteeship.business.fragment.stewardship.homework
 */
public class HomeWorkInfoActivity extends BaseActivity<HomeWorkPresenter> implements IModel {

    @BindView(R.id.home_work_vp)
    ViewPager homeWorkVp;
    @BindView(R.id.home_work_rg)
    RadioGroup homeWorkRg;
    @BindView(R.id.home_work_rb)
    RadioButton homeWorkRb;
    @BindView(R.id.wrong_record_rb)
    RadioButton wrongRecordRb;
    @BindView(R.id.add_tv)
    TextView addBtn;
    private FragmentManager fragmentManager;
    private String studentId;
    /**
     * Comes from the can_add extra; it defaults to false, which hides the add button.
     */
    private boolean canAdd;

    @Override
    public HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_home_work_info;
    }

    @Override
    public void initData() {
        // May be null when the extra is missing; the add click then does nothing.
        studentId = getIntent().getStringExtra("student_id");
        canAdd = getIntent().getBooleanExtra("can_add", false);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initViews() {
        if (canAdd) {
            addBtn.setVisibility(View.VISIBLE);
        } else {
            addBtn.setVisibility(View.GONE);
        }
        // Starts at 0 to match the pager's first page, and it must be an Integer because click
        // unboxes it.
        addBtn.setTag(0);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        homeWorkVp.setOffscreenPageLimit(2);
        // The adapter is given this same array and writes restored fragments back into it, which
        // is how onActivityResult reaches the live pages through fs.
        fs = getItems();
        homeWorkVp.setAdapter(new HomeWorkPageItemAdapter(getSupportFragmentManager(), fs));

        homeWorkVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching radio button and keeps the tag in step; any position
                // other than 0 is treated as the records page.
                if (position == 0) {
                    homeWorkRb.setChecked(true);
                    addBtn.setTag(0);
                } else {
                    wrongRecordRb.setChecked(true);
                    addBtn.setTag(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both page fragments in pager order; null until initViews runs.
     */
    private Fragment[] fs;

    /**
     * 获取页面 Fragment
     *
     * @return 作业和错题记录页面
     */
    private Fragment[] getItems() {
        // Index 0 is the homework page and index 1 the records page; the tag values and the radio
        // handling depend on this order.
        Fragment[] fs = {HomeWorkInfoFragmentNew.getInstance(studentId), WrongTitleRecordsFragment.getInstance(studentId)};

        return fs;
    }

    @Override
    public void initEvents() {
        homeWorkRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A radio tap moves the pager with animation and sets the same tag value the page
                // listener would set.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.home_work_rb:
                        homeWorkVp.setCurrentItem(0, true);
                        addBtn.setTag(0);
                        break;
                    case R.id.wrong_record_rb:
                        homeWorkVp.setCurrentItem(1, true);
                        addBtn.setTag(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.back_img, R.id.add_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Nothing happens without a student id, since both add screens are given it as an
                // extra.
                if (!TextUtils.isEmpty(studentId)) {
                    // Tag 0 opens the homework form with request code 100, tag 1 opens the
                    // wrong-record form with request code 200.
                    int type = (int) addBtn.getTag();
                    if (type == 0) {
                        startActivityForResult(new Intent(this, AddHomeWorkActivity.class)
                                .putExtra("student_id", studentId), 100);
                    } else {
                        startActivityForResult(new Intent(this, AddWrongRecordActivity.class)
                                .putExtra("student_id", studentId), 200);
                    }
                }
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    private class HomeWorkPageItemAdapter extends FragmentStatePagerAdapter {
        Fragment[] mFragments;

        public HomeWorkPageItemAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager restores its own pages; keep fs pointing at them.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            // mFragments is the same array object as fs, so this write also updates the activity's
            // field.
            mFragments[position] = f;
            return f;
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its codes, goes to both page fragments; fs is null if a result
        // arrives before initViews.
        if (fs != null) {
            for (Fragment f : fs) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
