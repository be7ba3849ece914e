/*
 * Assigns each view field of GrowthHeaderHolder from the given view by resource id, and unbind
 * sets them all back to null so the holder stops referencing the views.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class GrowthHeaderHolder_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind. Null afterwards marks the binding as cleared.
   */
  private GrowthHeaderHolder target;

  @UiThread
  public GrowthHeaderHolder_ViewBinding(GrowthHeaderHolder target, View source) {
    this.target = target;

    // The two dividers are found without a type check because their fields are plain View. Every
    // other field goes through findRequiredViewAsType, which also checks the class. Any missing id
    // throws, with the quoted field name in the message.
    target.lineViewOne = Utils.findRequiredView(source, R.id.line_view_one, "field 'lineViewOne'");
    target.lineViewTwo = Utils.findRequiredView(source, R.id.line_view_two, "field 'lineViewTwo'");
    target.introduceOneImg = Utils.findRequiredViewAsType(source, R.id.introduce_one_img, "field 'introduceOneImg'", ImageView.class);
    target.introduceOneTv = Utils.findRequiredViewAsType(source, R.id.introduce_one_tv, "field 'introduceOneTv'", TextView.class);
    // Tile containers are bound as LinearLayout. setData and onClickItem use them to carry each
    // row's tag and click listener.
    target.infoCardLl = Utils.findRequiredViewAsType(source, R.id.info_card_ll, "field 'infoCardLl'", LinearLayout.class);
    target.introduceTwoImg = Utils.findRequiredViewAsType(source, R.id.introduce_two_img, "field 'introduceTwoImg'", ImageView.class);
    target.introduceTwoTv = Utils.findRequiredViewAsType(source, R.id.introduce_two_tv, "field 'introduceTwoTv'", TextView.class);
    target.everyDayFoodLl = Utils.findRequiredViewAsType(source, R.id.every_day_food_ll, "field 'everyDayFoodLl'", LinearLayout.class);
    target.introduceThreeImg = Utils.findRequiredViewAsType(source, R.id.introduce_three_img, "field 'introduceThreeImg'", ImageView.class);
    target.introduceThreeTv = Utils.findRequiredViewAsType(source, R.id.introduce_three_tv, "field 'introduceThreeTv'", TextView.class);
    target.homeWordInfoLl = Utils.findRequiredViewAsType(source, R.id.home_word_info_ll, "field 'homeWordInfoLl'", LinearLayout.class);
    target.introduceFourImg = Utils.findRequiredViewAsType(source, R.id.introduce_four_img, "field 'introduceFourImg'", ImageView.class);
    target.introduceFourTv = Utils.findRequiredViewAsType(source, R.id.introduce_four_tv, "field 'introduceFourTv'", TextView.class);
    target.growInfoLl = Utils.findRequiredViewAsType(source, R.id.grow_info_ll, "field 'growInfoLl'", LinearLayout.class);
    target.introduceFiveImg = Utils.findRequiredViewAsType(source, R.id.introduce_five_img, "field 'introduceFiveImg'", ImageView.class);
    target.introduceFiveTv = Utils.findRequiredViewAsType(source, R.id.introduce_five_tv, "field 'introduceFiveTv'", TextView.class);
    target.myGradeLl = Utils.findRequiredViewAsType(source, R.id.my_grade_ll, "field 'myGradeLl'", LinearLayout.class);
    target.introduceSixImg = Utils.findRequiredViewAsType(source, R.id.introduce_six_img, "field 'introduceSixImg'", ImageView.class);
    target.introduceSixTv = Utils.findRequiredViewAsType(source, R.id.introduce_six_tv, "field 'introduceSixTv'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.introduceSevenImg = Utils.findRequiredViewAsType(source, R.id.introduce_seven_img, "field 'introduceSevenImg'", ImageView.class);
    target.introduceSevenTv = Utils.findRequiredViewAsType(source, R.id.introduce_seven_tv, "field 'introduceSevenTv'", TextView.class);
    target.myDutyLl = Utils.findRequiredViewAsType(source, R.id.my_duty_ll, "field 'myDutyLl'", LinearLayout.class);
    target.introduceEightImg = Utils.findRequiredViewAsType(source, R.id.introduce_eight_img, "field 'introduceEightImg'", ImageView.class);
    target.introduceEightTv = Utils.findRequiredViewAsType(source, R.id.introduce_eight_tv, "field 'introduceEightTv'", TextView.class);
    // The ids here must match the holder's annotated fields one to one. Adding a tile needs a
    // field there, a lookup here and a null in unbind.
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before the views are cleared, so a second unbind throws
    // IllegalStateException instead of running again.
    GrowthHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setData on the holder would throw NullPointerException, because it uses these
    // fields without null checks.
    target.lineViewOne = null;
    target.lineViewTwo = null;
    target.introduceOneImg = null;
    target.introduceOneTv = null;
    target.infoCardLl = null;
    target.introduceTwoImg = null;
    target.introduceTwoTv = null;
    target.everyDayFoodLl = null;
    target.introduceThreeImg = null;
    target.introduceThreeTv = null;
    target.homeWordInfoLl = null;
    target.introduceFourImg = null;
    target.introduceFourTv = null;
    target.growInfoLl = null;
    target.introduceFiveImg = null;
    target.introduceFiveTv = null;
    target.myGradeLl = null;
    target.introduceSixImg = null;
    target.introduceSixTv = null;
    target.commentLl = null;
    target.introduceSevenImg = null;
    target.introduceSevenTv = null;
    target.myDutyLl = null;
    target.introduceEightImg = null;
    target.introduceEightTv = null;
    target.moreLl = null;
  }
}
