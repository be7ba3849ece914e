/*
 * Binds one ordered-service row: the image, the name, the amount per term, the package text, the
 * consumption name, and a pair of evaluation labels chosen from ordersstate. A tap on evaluateTv
 * opens EvaluateActivity with this row's order. The view fields carry binding annotations, which
 * OrderedServiceHolder_ViewBinding fills from the row view.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.OrderRecordModel;

public class OrderedServiceHolder extends BaseHolder<OrderRecordModel> {

    @BindView(R.id.trusteeship_img)
    ImageView trusteeshipImg;
    @BindView(R.id.trusteeship_name)
    TextView trusteeshipName;
    @BindView(R.id.trusteeship_fee)
    TextView trusteeshipFee;
    @BindView(R.id.trusteeship_package_tv)
    TextView trusteeshipPackageTv;
    @BindView(R.id.trusteeship_stu_tv)
    TextView trusteeshipStuTv;
    @BindView(R.id.evaluate)
    TextView evaluate;
    @BindView(R.id.evaluate_tv)
    TextView evaluateTv;

    public OrderedServiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final OrderRecordModel data, int position) {
        ImageUtils.loadImg(data.trusteeshipUrl, trusteeshipImg);
        trusteeshipName.setText(data.trusteeshipName);
        // The amount is concatenated as it is, followed by 元/学期.
        trusteeshipFee.setText(data.amount+"元/学期");
        trusteeshipPackageTv.setText(data.goodStr);
        trusteeshipStuTv.setText(data.consumptionName);
        // Only the exact string "101" selects the first pair of labels; any other value, null
        // included, selects the second. Both labels are set in each branch, so a recycled row
        // never keeps text from its previous order.
        if ("101".equals(data.ordersstate)){
            evaluate.setText("已评价");
            evaluateTv.setText("追加评论");
        }else{
            evaluate.setText("待评价");
            evaluateTv.setText("去评价");
        }
        // Each bind replaces the listener left from the row this view was recycled from. It opens
        // EvaluateActivity from the top activity, with this row's order as "data".
        evaluateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top activity is looked up from AppManager at click time rather than at bind
                // time, and it is used both as the Intent's context and to start the activity.
                AppManager.get().getTopActivity().startActivity(new Intent(AppManager.get().getTopActivity(),
                        EvaluateActivity.class).putExtra("data", data));
            }
        });
    }

    @Override
    public void onRelease() {

    }
}
