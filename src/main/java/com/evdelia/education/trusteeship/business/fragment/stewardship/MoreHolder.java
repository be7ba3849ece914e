/*
 * Binds a HomeModel to the same view ids as MoreFunctionHolder, using a local drawable and title
 * instead of a remote icon. It registers no click listener, so its cells only display.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.home.HomeModel;

/**
 * 首页功能
 *
 */

public class MoreHolder extends BaseHolder<HomeModel> {
    @BindView(R.id.introduce_img)
    ImageView introduceImg;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.item_rl)
    LinearLayout itemRl;
    public MoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomeModel data, int position) {
        // defaultImg is used as a drawable resource id, so it must name an existing resource.
        introduceImg.setImageResource(data.defaultImg);
        introduceTv.setText(data.title);
    }

    @Override
    public void onRelease() {
    }
}
