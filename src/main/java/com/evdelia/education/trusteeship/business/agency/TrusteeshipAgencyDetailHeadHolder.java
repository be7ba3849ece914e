/*
 * Builds the header row of the agency detail list. Each setData call creates three BannerView
 * pages, gives them to the BGABanner and installs a page-change listener. That listener shares the
 * field playBannerVideoPos with the holder: on each page selection, if the field holds an index
 * other than -1, the BannerView at that index in the list from the same setData call has its video
 * stopped and the field goes back to -1. The data and position arguments are not read.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

public class TrusteeshipAgencyDetailHeadHolder extends BaseHolder {
    /**
     * Kept from construction because setData, which runs later, passes it to each BannerView it
     * creates.
     */
    private Context context;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.agency_address_tv)
    TextView agencyAddressTv;

    public TrusteeshipAgencyDetailHeadHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void setData(Object data, int position) {
        // Final so the anonymous listener below can read it; a new list is built on every setData
        // call.
        final List<View> views = new ArrayList<>();
        views.add(new BannerView(context, "1", 0, null));
        views.add(new BannerView(context, "2", 1, null));
        views.add(new BannerView(context, "1", 2, null));

        bannerGuideContent.setData(views);
        bannerGuideContent.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
            }
        });

        bannerGuideContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 触发翻页后，暂停当前播放
                if (playBannerVideoPos != -1) {
                    // The cast holds because all three entries added above are BannerViews; an
                    // index outside 0..2 would make get throw.
                    BannerView oldBannerView = (BannerView) views.get(playBannerVideoPos);
                    oldBannerView.stopVideo();
                    // Resetting to -1 stops the next page change from stopping the same view
                    // again.
                    playBannerVideoPos = -1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index in the banner's view list of the page whose video is playing, or -1 for none; the
     * page-change listener reads it and clears it.
     */
    private int playBannerVideoPos = -1;

    @Override
    public void onRelease() {

    }
}
