/*
 * Binds one text row of the "me" page. It sets the title from the model and chooses the icon and
 * divider visibility from the adapter position. Position 0 is the header, so the rows handled here
 * are positions 1 to 5, each with its own icon. Positions 1 and 5 show the divider image and the
 * others hide it.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.MeFragmentModel;

/**
 * 我的 内容
 */
public class MeContentHolder extends BaseHolder<MeFragmentModel> {

    @BindView(R.id.me_line_img)
    ImageView meLineImg;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;
    @BindView(R.id.item_img)
    ImageView itemImg;

    public MeContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MeFragmentModel data, int position) {
        itemNameTv.setText(data.title);
        // The switch keys on list position, not on the model, so reordering or inserting rows in
        // MePresenter's list would give rows the wrong icons.
        switch (position) {
            case 1:
                // Every branch sets the divider visibility because holders are recycled, and a
                // previous row's visibility would otherwise carry over.
                meLineImg.setVisibility(View.VISIBLE);
                itemImg.setImageResource(R.mipmap.me_one);
                break;
            case 2:
                meLineImg.setVisibility(View.GONE);
                itemImg.setImageResource(R.mipmap.me_two);
                break;
            case 3:
                meLineImg.setVisibility(View.GONE);
                itemImg.setImageResource(R.mipmap.me_three);
                break;
            case 4:
                meLineImg.setVisibility(View.GONE);
                itemImg.setImageResource(R.mipmap.me_four);
                break;
            case 5:
                itemImg.setImageResource(R.mipmap.me_five);
                meLineImg.setVisibility(View.VISIBLE);
                break;
            // For positions outside 1–5 the icon is left untouched, so a recycled holder keeps
            // whatever icon it last showed.
            default:
                meLineImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRelease() {

    }
}
