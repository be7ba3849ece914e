/*
 * Binds the views of the add-homework screen to fields of AddHomeWorkActivity, then clears them
 * again. The two-argument constructor looks up each view by id under a root view and casts it to
 * the field's widget type. It gives the three subject title rows debounced click listeners, all of
 * which call the activity's onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. The three clickable views are kept here so unbind can remove their
 * listeners; unbind runs once after construction, and a second call throws.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class AddHomeWorkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddHomeWorkActivity target;

  /**
   * Held only so unbind can remove this row's click listener. The activity's own field for the
   * same view is cleared separately.
   */
  private View viewAddChineseTitle;

  /**
   * Kept for the same reason as the Chinese title row: to remove its listener in unbind.
   */
  private View viewAddMathTitle;

  /**
   * Kept for the same reason as the other two title rows: to remove its listener in unbind.
   */
  private View viewAddEnglishTitle;

  /**
   * Lookups start at the decor view, so each id may sit anywhere in the window, the toolbar
   * included. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public AddHomeWorkActivity_ViewBinding(AddHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHomeWorkActivity_ViewBinding(final AddHomeWorkActivity target, View source) {
    this.target = target;

    // Temporary holder, reused for the three views that both fill a field and get a listener.
    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mAddChineseTitle = Utils.findRequiredViewAsType(source, R.id.add_chinese_title, "field 'mAddChineseTitle'", TextView.class);
    target.mAddChineseTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_chinese_tips_icon, "field 'mAddChineseTipsIcon'", ImageView.class);
    // The lookup and the cast are two steps here because the uncast view is also stored and given
    // a listener. The description names both the field and the method, so a missing-id error
    // mentions both.
    view = Utils.findRequiredView(source, R.id.add_chinese_title_view, "field 'mAddChineseTitleView' and method 'onViewClicked'");
    target.mAddChineseTitleView = Utils.castView(view, R.id.add_chinese_title_view, "field 'mAddChineseTitleView'", RelativeLayout.class);
    viewAddChineseTitle = view;
    // The debouncing listener ignores a further click that arrives before the first click's
    // handling has finished on the main thread. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single handler serves all three title rows. It receives the tapped view as p0, and
        // from that it can tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    target.mAddFinishInfoRl = Utils.findRequiredViewAsType(source, R.id.add_finish_info_rl, "field 'mAddFinishInfoRl'", RelativeLayout.class);
    target.mAddFinishTimeRl = Utils.findRequiredViewAsType(source, R.id.add_finish_time_rl, "field 'mAddFinishTimeRl'", RelativeLayout.class);
    target.mAddChineseContentView = Utils.findRequiredViewAsType(source, R.id.add_chinese_content_view, "field 'mAddChineseContentView'", LinearLayout.class);
    target.mAddMathTitle = Utils.findRequiredViewAsType(source, R.id.add_math_title, "field 'mAddMathTitle'", TextView.class);
    target.mAddMathTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_math_tips_icon, "field 'mAddMathTipsIcon'", ImageView.class);
    // Same pattern as the Chinese row: the view fills a field, is stored for unbind and gets a
    // listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_math_title_view, "field 'mAddMathTitleView' and method 'onViewClicked'");
    target.mAddMathTitleView = Utils.castView(view, R.id.add_math_title_view, "field 'mAddMathTitleView'", RelativeLayout.class);
    viewAddMathTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The math and English sections each have their own spinner, finish-time field, reason field
    // and description field. The unprefixed fields further down use separate ids, so the layout
    // must contain every one of them.
    target.mMathSpinnerIdSituation = Utils.findRequiredViewAsType(source, R.id.math_spinner_id_situation, "field 'mMathSpinnerIdSituation'", SpinnerView.class);
    target.mAddMathFinishInfoRl = Utils.findRequiredViewAsType(source, R.id.add_math_finish_info_rl, "field 'mAddMathFinishInfoRl'", RelativeLayout.class);
    target.mMathHomeWorkFinishTimeEt = Utils.findRequiredViewAsType(source, R.id.math_home_work_finish_time_et, "field 'mMathHomeWorkFinishTimeEt'", EditText.class);
    target.mAddMathFinishTimeRl = Utils.findRequiredViewAsType(source, R.id.add_math_finish_time_rl, "field 'mAddMathFinishTimeRl'", RelativeLayout.class);
    target.mMathUnFinishReasonEt = Utils.findRequiredViewAsType(source, R.id.math_un_finish_reason_et, "field 'mMathUnFinishReasonEt'", EditText.class);
    target.mAddMathUnFinishInfoRl = Utils.findRequiredViewAsType(source, R.id.add_math_un_finish_info_rl, "field 'mAddMathUnFinishInfoRl'", RelativeLayout.class);
    target.mMathHomeWorkDesc = Utils.findRequiredViewAsType(source, R.id.math_home_work_desc, "field 'mMathHomeWorkDesc'", EditText.class);
    target.mAddMathContentView = Utils.findRequiredViewAsType(source, R.id.add_math_content_view, "field 'mAddMathContentView'", LinearLayout.class);
    target.mAddEnglishTitle = Utils.findRequiredViewAsType(source, R.id.add_english_title, "field 'mAddEnglishTitle'", TextView.class);
    target.mAddEnglishTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_english_tips_icon, "field 'mAddEnglishTipsIcon'", ImageView.class);
    // Third and last clickable row. After this point every lookup only fills a field, with no
    // listener.
    view = Utils.findRequiredView(source, R.id.add_english_title_view, "field 'mAddEnglishTitleView' and method 'onViewClicked'");
    target.mAddEnglishTitleView = Utils.castView(view, R.id.add_english_title_view, "field 'mAddEnglishTitleView'", RelativeLayout.class);
    viewAddEnglishTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEnglishSpinnerIdSituation = Utils.findRequiredViewAsType(source, R.id.english_spinner_id_situation, "field 'mEnglishSpinnerIdSituation'", SpinnerView.class);
    target.mAddEnglishFinishInfoRl = Utils.findRequiredViewAsType(source, R.id.add_english_finish_info_rl, "field 'mAddEnglishFinishInfoRl'", RelativeLayout.class);
    target.mEnglishHomeWorkFinishTimeEt = Utils.findRequiredViewAsType(source, R.id.english_home_work_finish_time_et, "field 'mEnglishHomeWorkFinishTimeEt'", EditText.class);
    target.mAddEnglishFinishTimeRl = Utils.findRequiredViewAsType(source, R.id.add_english_finish_time_rl, "field 'mAddEnglishFinishTimeRl'", RelativeLayout.class);
    target.mEnglishUnFinishReasonEt = Utils.findRequiredViewAsType(source, R.id.english_un_finish_reason_et, "field 'mEnglishUnFinishReasonEt'", EditText.class);
    target.mAddEnglishUnFinishInfoRl = Utils.findRequiredViewAsType(source, R.id.add_english_un_finish_info_rl, "field 'mAddEnglishUnFinishInfoRl'", RelativeLayout.class);
    target.mEnglishHomeWorkDesc = Utils.findRequiredViewAsType(source, R.id.english_home_work_desc, "field 'mEnglishHomeWorkDesc'", EditText.class);
    target.mAddEnglishContentView = Utils.findRequiredViewAsType(source, R.id.add_english_content_view, "field 'mAddEnglishContentView'", LinearLayout.class);
    target.mConfirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'mConfirmRl'", RelativeLayout.class);
    target.chineseImgRv = Utils.findRequiredViewAsType(source, R.id.add_chinese_rv, "field 'chineseImgRv'", RecyclerView.class);
    target.mathImgRv = Utils.findRequiredViewAsType(source, R.id.add_math_rv, "field 'mathImgRv'", RecyclerView.class);
    target.englishImgRv = Utils.findRequiredViewAsType(source, R.id.add_english_rv, "field 'englishImgRv'", RecyclerView.class);
    target.situationSv = Utils.findRequiredViewAsType(source, R.id.spinner_id_situation, "field 'situationSv'", SpinnerView.class);
    // unFinishInfoView and submitBtn are looked up without a cast, so any widget type in the
    // layout with these ids satisfies them.
    target.unFinishInfoView = Utils.findRequiredView(source, R.id.add_un_finish_info_rl, "field 'unFinishInfoView'");
    target.submitBtn = Utils.findRequiredView(source, R.id.ahwa_submit_btn, "field 'submitBtn'");
    target.unFinishReasonEt = Utils.findRequiredViewAsType(source, R.id.un_finish_reason_et, "field 'unFinishReasonEt'", EditText.class);
    target.homeWorkDescEt = Utils.findRequiredViewAsType(source, R.id.home_work_desc, "field 'homeWorkDescEt'", EditText.class);
    target.finishTimeEt = Utils.findRequiredViewAsType(source, R.id.home_work_finish_time_et, "field 'finishTimeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHomeWorkActivity target = this.target;
    // target is copied to a local and then nulled before any clearing, so a second call hits this
    // check and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the views can be collected while the activity object lives on. Any use of
    // these fields after unbind gets null.
    target.mToolbarTitle = null;
    target.mToolbarRight = null;
    target.mAddChineseTitle = null;
    target.mAddChineseTipsIcon = null;
    target.mAddChineseTitleView = null;
    target.mAddFinishInfoRl = null;
    target.mAddFinishTimeRl = null;
    target.mAddChineseContentView = null;
    target.mAddMathTitle = null;
    target.mAddMathTipsIcon = null;
    target.mAddMathTitleView = null;
    target.mMathSpinnerIdSituation = null;
    target.mAddMathFinishInfoRl = null;
    target.mMathHomeWorkFinishTimeEt = null;
    target.mAddMathFinishTimeRl = null;
    target.mMathUnFinishReasonEt = null;
    target.mAddMathUnFinishInfoRl = null;
    target.mMathHomeWorkDesc = null;
    target.mAddMathContentView = null;
    target.mAddEnglishTitle = null;
    target.mAddEnglishTipsIcon = null;
    target.mAddEnglishTitleView = null;
    target.mEnglishSpinnerIdSituation = null;
    target.mAddEnglishFinishInfoRl = null;
    target.mEnglishHomeWorkFinishTimeEt = null;
    target.mAddEnglishFinishTimeRl = null;
    target.mEnglishUnFinishReasonEt = null;
    target.mAddEnglishUnFinishInfoRl = null;
    target.mEnglishHomeWorkDesc = null;
    target.mAddEnglishContentView = null;
    target.mConfirmRl = null;
    target.chineseImgRv = null;
    target.mathImgRv = null;
    target.englishImgRv = null;
    target.situationSv = null;
    target.unFinishInfoView = null;
    target.submitBtn = null;
    target.unFinishReasonEt = null;
    target.homeWorkDescEt = null;
    target.finishTimeEt = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through the view tree. The three stored views are then dropped as well.
    viewAddChineseTitle.setOnClickListener(null);
    viewAddChineseTitle = null;
    viewAddMathTitle.setOnClickListener(null);
    viewAddMathTitle = null;
    viewAddEnglishTitle.setOnClickListener(null);
    viewAddEnglishTitle = null;
  }
}
