/*
 * Shows one menu entry in the home grid: its name, and its icon loaded from the server host joined
 * with the URL-encoded icon path.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;

public class HomeHolder extends BaseHolder<MenuModel.MenuRowsBean> {

  @BindView(R.id.introduce_img)
  ImageView introduceImg;
  @BindView(R.id.introduce_tv)
  TextView introduceTv;

  public HomeHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(MenuModel.MenuRowsBean data, int position) {
    introduceTv.setText(data.getMenu_name());
    String icon = data.getMenu_icon();
    if (!TextUtils.isEmpty(icon)) {
      String imgUrl = HttpUtils.HOST_URL +
              CommonUtils.encodeUrl(icon);
      ImageUtils.loadImg(imgUrl,introduceImg);
    } else {
      // Clears the image so a recycled holder does not keep showing the icon of the item it
      // displayed before.
      introduceImg.setImageDrawable(null);
    }
  }

  @Override
  public void onRelease() {

  }
}
