/*
 * Shows three guide pages in a ViewPager and opens MainActivity when the last page reports it is
 * finished. initData builds the fragment list, registers this activity as the third page's
 * listener and installs a FragmentPagerAdapter over that list. onAttachFragment registers the
 * listener again on every GuideFragment3 the fragment manager attaches. That covers instances it
 * restores itself rather than taking from the list.
 */
package com.evdelia.education.trusteeship.business.startpage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.business.startpage.fragment.GuideFragment1;
import com.evdelia.education.trusteeship.business.startpage.fragment.GuideFragment2;
import com.evdelia.education.trusteeship.business.startpage.fragment.GuideFragment3;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导界面
 */

public class GuideActivity extends BaseActivity implements GuideFragment3.FinishGrideListener {

  @BindView(R.id.guide_vp)
  ViewPager mGuideVp;
  /**
   * Order in this list is page order; the adapter serves these same instances by position.
   */
  private List<Fragment> mFragmentList;

  @Override
  public IPresenter createPresenter() {
    // The screen has no presenter.
    return null;
  }

  @Override
  public int onLayoutResId() {
    return R.layout.activity_guide;
  }

  @Override
  public void initData() {
    mFragmentList = new ArrayList<>();
    mFragmentList.add(new GuideFragment1());
    mFragmentList.add(new GuideFragment2());
    GuideFragment3 fragment3 = new GuideFragment3();
    // Registered here for the fresh instance; onAttachFragment covers the case where the pager
    // attaches an instance that did not come from this list.
    fragment3.setFinishGrideListener(this);
    mFragmentList.add(fragment3);

    mGuideVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return mFragmentList.get(position);
      }

      @Override
      public int getCount() {
        return mFragmentList.size();
      }
    });

    mGuideVp.setCurrentItem(0);
  }

  @Override
  public void initViews() {

  }

  @Override
  public void initEvents() {

  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof GuideFragment3) {
      ((GuideFragment3) fragment).setFinishGrideListener(this);
    }
  }

  /**
   * Finishing removes the guide from the back stack, so Back from the main screen does not return
   * to it.
   */
  @Override public void onGuideFinish() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }
}
