/*
 * Shows one advertorial row as a single image tile in a list and makes the tile open a web page
 * when tapped. setData loads the row's picture URL into the bound image view, or sets a bundled
 * default image when the URL is empty. It then attaches a click listener that starts WebActivity
 * from the current top activity, passing the row's URL and subhead as the "URL" and "TITLE"
 * extras. onRelease has nothing to free.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class GrowthContentHolder extends BaseHolder<MenuModel.AdvertorialRowsBean> {

    /**
     * GrowthContentHolder_ViewBinding assigns this field from R.id.gsaic_item. It is null before
     * binding and after unbind.
     */
    @BindView(R.id.gsaic_item)
    ImageView item;

    public GrowthContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final MenuModel.AdvertorialRowsBean data, int position) {
        // A null row changes neither the image nor the listener, so a recycled view keeps the
        // previous row's picture and click target.
        if (data != null) {
            if (StringUtils.isStringNotEmpty(data.getPicUrl())) {
                ImageUtils.loadImg(data.getPicUrl(), item, R.drawable.icon_default_loading);
            } else {
                // An empty or missing URL never reaches the loader; a local resource is set
                // directly.
                item.setImageResource(R.mipmap.ic_groth_default_img);
            }

            // The listener captures this bind's row, so each bind replaces the tap target with the
            // current row.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is looked up at tap time, not bind time, so the launch uses
                    // whichever activity is on top when the tile is tapped.
                    Activity activity = AppManager.get().getTopActivity();
                    activity.startActivity(new Intent(activity, WebActivity.class)
                            .putExtra("URL", data.getUrl())
                            .putExtra("TITLE", data.getSubhead()));
                }
            });
        }
    }

    @Override
    public void onRelease() {

    }
}
