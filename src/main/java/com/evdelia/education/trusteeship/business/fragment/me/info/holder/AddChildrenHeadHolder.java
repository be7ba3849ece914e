/*
 * Binds the head row of the add-child form. It shows the row's label and, when the row's value
 * holds an image path, loads that image into parentImg through ImageUtils.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.AddChildrenModel;
import com.evdelia.education.trusteeship.image.ImageUtils;

public class AddChildrenHeadHolder extends BaseHolder<AddChildrenModel> {
  private static final int SELECT_IMG = 6;


  @BindView(R.id.parent_head)
  TextView parentHead;
  @BindView(R.id.parent_img)
  ImageView parentImg;
  @BindView(R.id.parent_head_rl)
  RelativeLayout parentHeadRl;



  private int type;
  private IView iView;


  public AddChildrenHeadHolder(View itemView,int type,IView iView) {
    super(itemView);
    this.type = type;
  }

  @Override
  public void setData(AddChildrenModel data, int position) {
    parentHead.setText(data.key);
     String path = data.value;
     // An empty path leaves parentImg untouched, so it keeps whatever it showed before.
     if(!TextUtils.isEmpty(path)) {
       ImageUtils.loadImgWithTrans(data.value, parentImg);
     }
  }

  @Override
  public void onRelease() {

  }
}
