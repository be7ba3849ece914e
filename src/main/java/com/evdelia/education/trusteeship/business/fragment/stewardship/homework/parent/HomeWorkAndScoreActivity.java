/*
 * Hosts two swipeable pages for the selected student, a homework list and a score list, kept in
 * step with a two-button radio group. Swiping checks the matching button and checking a button
 * moves the pager, and both paths store the page, 0 or 1, in the add button's tag. The add button
 * reads that tag to open either the homework editor with request code 100 or the score editor with
 * request code 200. Every activity result is passed on to both page fragments.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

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
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.HomeWorkPresenter;
import com.evdelia.education.trusteeship.constant.CommentConstant;

/**
 * 家长端作业和考试成绩界面
 */

public class HomeWorkAndScoreActivity extends BaseActivity<HomeWorkPresenter> implements IModel {

  @BindView(R.id.home_work_vp) ViewPager homeWorkVp;
  @BindView(R.id.home_work_rg) RadioGroup homeWorkRg;
  @BindView(R.id.home_work_rb) RadioButton homeWorkRb;
  @BindView(R.id.wrong_record_rb) RadioButton wrongRecordRb;
  @BindView(R.id.add_tv) TextView addBtn;

  private FragmentManager fragmentManager;
  private String studentId;
  /**
   * The pager adapter holds this same array, and instantiateItem swaps restored fragments into it,
   * so onActivityResult reaches the live pages.
   */
  private Fragment[] fragments;

  @Override public HomeWorkPresenter createPresenter() {
    return new HomeWorkPresenter(this,this);
  }

  @Override public int onLayoutResId() {
    return R.layout.activity_home_work_and_score;
  }

  @Override public void initData() {
    studentId = CommentConstant.getSelectStudentId();
    fragmentManager = getSupportFragmentManager();
  }

  @Override public void initViews() {
    // Tag 0 matches page 0, which the pager shows first.
    addBtn.setTag(0);
    // With only two pages, a limit of 2 keeps both fragments alive when switching between them.
    homeWorkVp.setOffscreenPageLimit(2);
    fragments = getItems();
    homeWorkVp.setAdapter(new HomeWorkPageItemAdapter(getSupportFragmentManager(),fragments));
    homeWorkVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Checking a button here also fires the radio group listener from initEvents, which sets
        // the same page and tag again.
        if(position == 0){
          homeWorkRb.setChecked(true);
          addBtn.setTag(0);
        }else{
          wrongRecordRb.setChecked(true);
          addBtn.setTag(1);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }

    });
  }

  private class HomeWorkPageItemAdapter extends FragmentStatePagerAdapter{

    Fragment[] mFragments;

    public HomeWorkPageItemAdapter(FragmentManager fm,Fragment[] fragments) {
      super(fm);
      mFragments = fragments;
    }

    @Override public Fragment getItem(int position) {
      return mFragments[position];
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      // After recreation the manager restores its own pages; keep fragments pointing at them.
      Fragment f = (Fragment) super.instantiateItem(container, position);
      mFragments[position] = f;
      return f;
    }

    @Override public int getCount() {
      return mFragments.length;
    }
  }

  private Fragment[] getItems(){
    // Both pages take the student id read in initData, so initData must run before initViews.
    Fragment[] items = new Fragment[]{
        HomeWorkListFragment.getInstance(studentId),
        HomeWorkScoreListFragment.getInstance(studentId,0,true)
    };
    return items;
  }

  @Override public void initEvents() {
    homeWorkRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getCheckedRadioButtonId()){
          case R.id.home_work_rb:
            homeWorkVp.setCurrentItem(0,true);
            addBtn.setTag(0);
            break;
          case R.id.wrong_record_rb:
            homeWorkVp.setCurrentItem(1,true);
            addBtn.setTag(1);
            break;
        }
      }
    });
  }

  @OnClick({R.id.add_tv, R.id.back_img})
  public void click(View view){
    switch (view.getId()){
      case R.id.back_img:
        this.finish();
        break;
      case R.id.add_tv:
        // With no selected student, the add button does nothing.
        if(!TextUtils.isEmpty(studentId)){
          // The tag was stored as an int and is unboxed here; only 0 means homework, and any other
          // value opens the score editor.
          int type = (int) addBtn.getTag();
          if(type == 0)
            startActivityForResult(new Intent(this, SaveHomeWorkActivity.class).putExtra("student_id",studentId),100);
          else
            startActivityForResult(new Intent(this, SaveHomeWorkScoreActivity.class).putExtra("student_id",studentId),200);
        }
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(fragments!=null) {
      for (Fragment f : fragments) {
        // Requests started from this activity return here and not to the fragments, so forwarding
        // lets each page react to codes 100 and 200.
        f.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
