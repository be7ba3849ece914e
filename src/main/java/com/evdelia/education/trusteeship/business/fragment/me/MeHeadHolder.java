/*
 * Binds the header row of the "me" page. It loads the avatar from imgUrl with
 * ImageUtils.loadImgWithTrans and shows the model's title and name in two text views. setData sets
 * all three views on every call, so a recycled holder keeps nothing from its previous row.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MeFragmentModel;

/**
 * 我的 头部
 */

public class MeHeadHolder extends BaseHolder<MeFragmentModel> {

    @BindView(R.id.me_head_img)
    ImageView meHeadImg;
    @BindView(R.id.me_name_tv)
    TextView meNameTv;
    @BindView(R.id.me_name)
    TextView meName;

    public MeHeadHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MeFragmentModel data, int position) {
        ImageUtils.loadImgWithTrans(data.imgUrl, meHeadImg);
        meNameTv.setText(data.title);
        meName.setText(data.name);

    }

    @Override
    public void onRelease() {

    }
}
