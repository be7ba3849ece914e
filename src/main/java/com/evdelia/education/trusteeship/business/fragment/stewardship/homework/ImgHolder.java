/*
 * Row holder for ImgAdapter that loads its string item into the bound ImageView through
 * ImageUtils, passing default_shape_bg as the drawable argument.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;

public class ImgHolder extends BaseHolder<String> {
    @BindView(R.id.img_item)
    ImageView img;

    public ImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {
        // The string goes to ImageUtils unchanged, so a null or empty URL is handled there;
        // position is not used.
        ImageUtils.loadImg(data,img,R.drawable.default_shape_bg);
    }

    @Override
    public void onRelease() {

    }
}
