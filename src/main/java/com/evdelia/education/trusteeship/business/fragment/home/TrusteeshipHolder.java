/*
 * Binds one trusteeship class row in a recycled list: image, name, address, afternoon and night
 * care badges, and a star rating. The rating is drawn by inflating one full star view per two
 * points and a half star for an odd leftover point.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class TrusteeshipHolder extends BaseHolder<TruteeshipModel.TruteeshipListRowsBean> {
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.school_content_tv)
    TextView schoolContentTv;
    @BindView(R.id.afternoon_tv)
    TextView afternoonTv;
    @BindView(R.id.night_tv)
    TextView nightTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.ll_trusteeship_star)
    LinearLayout llTrusteeshipStar;

    public TrusteeshipHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TruteeshipModel.TruteeshipListRowsBean data, int position) {
        // ImageUtils loads the icon from its URL into the row's image view.
        ImageUtils.loadImg(data.getIconUrl(), itemImg);
        schoolNameTv.setText(data.getName());
        schoolContentTv.setText(data.getAddress());
        // A badge shows only when its flag is exactly "1"; any other value, null included, hides
        // it with GONE so it takes no space.
        afternoonTv.setVisibility("1".equals(data.getIsafternoon_care()) ? View.VISIBLE:View.GONE);
        nightTv.setVisibility("1".equals(data.getIsnight_care()) ? View.VISIBLE:View.GONE);

        // The holder is reused for other rows, so stars from its previous data must be cleared
        // before new ones are added.
        llTrusteeshipStar.removeAllViews();
        String evaluate = StringUtils.isStringEmptyInitZero(data.getEvaluate());
        // The rating is parsed as an int after passing through StringUtils.isStringEmptyInitZero;
        // a non-numeric value makes Integer.parseInt throw NumberFormatException.
        int evaluateCount = Integer.parseInt(evaluate);
        // Each full star stands for two points: an evaluate of 7 gives 3 full stars here and one
        // half star below.
        int evaluateCountTemp = evaluateCount / 2;
        for(int i=0;i<evaluateCountTemp;i++){
            // Star views are inflated with the current top activity as context and no parent, then
            // added to the row's star container.
            View view = View.inflate(AppManager.get().getTopActivity(), R.layout.view_start_item,null);
            llTrusteeshipStar.addView(view);
        }
        // An odd score adds exactly one half star after the full stars.
        if(evaluateCount % 2 != 0){
            View view = View.inflate(AppManager.get().getTopActivity(), R.layout.view_start_half_item,null);
            llTrusteeshipStar.addView(view);
        }
    }

    @Override
    public void onRelease() {

    }
}
