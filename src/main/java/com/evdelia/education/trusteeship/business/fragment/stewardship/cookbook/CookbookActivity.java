/*
 * Two-page screen for the daily and weekly menus, with a ViewPager and a RadioGroup kept in step
 * with each other. The intent's type extra is handed to both fragments and also decides whether
 * the add button shows. For type 1 the button shows on the daily page, and it stays hidden on the
 * weekly page. Tapping add starts AddDayCookActivity with request code 1, and a RESULT_OK reply
 * makes the daily fragment refresh.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;

public class CookbookActivity extends BaseActivity<CookbookPresenter> implements IModel {

    @BindView(R.id.cook_book_vp)
    ViewPager cookBookVp;

    @BindView(R.id.cook_book_rg)
    RadioGroup cookBookRg;

    @BindView(R.id.day_cook_book_rb)
    RadioButton dayCookBookRb;

    @BindView(R.id.week_cook_book_rb)
    RadioButton weekCookBookRb;

    @BindView(R.id.add_tv)
    TextView addCookBtn;

    private FragmentManager fragmentManager;

    private WeekCookFragment weekCookFragment;
    private DayCookFragment dayCookFragment;

    /**
     * Set from the intent in initData, and it must be set before initViews and getItems read it.
     */
    private int type = 0;

    @Override
    public CookbookPresenter createPresenter() {
        return new CookbookPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_cookbook;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // A missing extra gives 0, which hides the add button.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {
        if (type == 1) {
            addCookBtn.setVisibility(View.VISIBLE);
        } else {
            addCookBtn.setVisibility(View.GONE);
        }
        // A limit of 2 is more than the page count, so both fragments stay created while the user
        // switches pages.
        cookBookVp.setOffscreenPageLimit(2);
        // getItems also stores the two fragment references in fields as a side effect.
        cookBookVp.setAdapter(new CookPageItemAdapter(getSupportFragmentManager(), getItems()));
        cookBookVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the radio buttons to match the page. Checking a button also
                // fires the group's listener, which then calls setCurrentItem for the page already
                // shown.
                if (position == 0) {
                    dayCookBookRb.setChecked(true);
                    if (type == 0) {
                        addCookBtn.setVisibility(View.GONE);
                    } else {
                        addCookBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    weekCookBookRb.setChecked(true);
                    addCookBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the fixed order of day then week; the pager positions 0 and 1 and the radio handling
     * depend on that order.
     */
    private Fragment[] getItems() {
        Fragment[] fs = new Fragment[2];
        dayCookFragment = DayCookFragment.getInstance(type);
        weekCookFragment = WeekCookFragment.getInstance(type);
        fs[0] = dayCookFragment;
        fs[1] = weekCookFragment;
        return fs;
    }

    @Override
    public void initEvents() {
        cookBookRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to its page with smooth scrolling. The add button follows the
                // same type rule as in initViews.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.week_cook_book_rb:
                        cookBookVp.setCurrentItem(1, true);
                        addCookBtn.setVisibility(View.GONE);
                        break;
                    case R.id.day_cook_book_rb:
                        cookBookVp.setCurrentItem(0, true);
                        if (type == 1) {
                            addCookBtn.setVisibility(View.VISIBLE);
                        } else {
                            addCookBtn.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        });
    }

    @OnClick({R.id.back_img, R.id.add_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.add_tv:
                Intent intent = new Intent(this, AddDayCookActivity.class);
                // Request code 1 is matched again in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful publish triggers a refresh; any other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 刷新每日菜谱列表
                    dayCookFragment = (DayCookFragment) cookBookVp.getAdapter().instantiateItem(cookBookVp, 0);
                    dayCookFragment.setRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A state pager adapter over a fixed array, where getItem returns the prebuilt instance for
     * each position and the page count is the array length.
     */
    private class CookPageItemAdapter extends FragmentStatePagerAdapter {
        Fragment[] mFragments;

        public CookPageItemAdapter(FragmentManager fm, Fragment[] _mFragments) {
            super(fm);
            mFragments = _mFragments;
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
