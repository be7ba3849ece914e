/*
 * Hosts two tabs in fragment_content. The first radio button shows an UnusedIntegralFragment from
 * getInstance(false), tagged "unused_integral"; the second shows one from getInstance(true),
 * tagged "used_integral". showFragment needs the FragmentManager that initData fetches, so
 * initData has to run before initViews. initData also picks up fragments already attached under
 * those tags, so they are reused rather than added a second time. Each switch hides both
 * fragments, then adds or shows the chosen one in a single transaction. No presenter is created
 * for this screen.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;

public class IntegralGiftActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.home_work_rb)
    RadioButton homeWorkRb;
    @BindView(R.id.wrong_record_rb)
    RadioButton wrongRecordRb;
    @BindView(R.id.home_work_info_rg)
    RadioGroup homeWorkInfoRg;
    private FragmentManager fragmentManager;
    /**
     * Both stay null until their tab is first shown, unless initData found them by tag.
     */
    private Fragment usedIntegralFragment;
    private Fragment unusedIntegralFragment;
    /**
     * Positions for showFragment; any other value only hides both fragments.
     */
    private static final int FRAGMENT_ONE = 0;
    private static final int FRAGMENT_TWO = 1;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_integral_gift;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        unusedIntegralFragment = fragmentManager.findFragmentByTag("unused_integral");
        usedIntegralFragment = fragmentManager.findFragmentByTag("used_integral");
    }

    @Override
    public void initViews() {
        // The unused list is shown at start without waiting for a check change.
        showFragment(FRAGMENT_ONE);
    }

    @Override
    public void initEvents() {
        homeWorkInfoRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that is neither button, such as -1 after the check is cleared, falls to
                // default and changes nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.home_work_rb: {
                        showFragment(FRAGMENT_ONE);
                        break;
                    }
                    case R.id.wrong_record_rb: {
                        showFragment(FRAGMENT_TWO);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    public void showFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        switch (position) {
            case FRAGMENT_ONE: {
                // The fragment is created on first visit only; the tag given here is what initData
                // looks up later.
                if (unusedIntegralFragment == null) {
                    unusedIntegralFragment = UnusedIntegralFragment.getInstance(false);
                    ft.add(R.id.fragment_content, unusedIntegralFragment, "unused_integral");
                } else {
                    ft.show(unusedIntegralFragment);
                }
                break;
            }
            case FRAGMENT_TWO: {
                if (usedIntegralFragment == null) {
                    // The same fragment class, created with true, serves the used list.
                    usedIntegralFragment = UnusedIntegralFragment.getInstance(true);
                    ft.add(R.id.fragment_content, usedIntegralFragment, "used_integral");
                } else {
                    ft.show(usedIntegralFragment);
                }
                break;
            }
            // Both fragments were hidden above, so an unknown position leaves the container
            // showing nothing.
            default:
                break;
        }
        // commit only schedules the transaction, and calling it after the activity's state is
        // saved throws IllegalStateException.
        ft.commit();
    }

    /**
     * Hides whichever fragments exist; one that was never created is skipped.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (usedIntegralFragment != null)
            ft.hide(usedIntegralFragment);
        if (unusedIntegralFragment != null)
            ft.hide(unusedIntegralFragment);
    }
}
