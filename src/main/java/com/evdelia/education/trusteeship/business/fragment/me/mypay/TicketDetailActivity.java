/*
 * Shows one coupon's details in a panel sized to part of the screen and, for an unused voucher,
 * lets the user exchange it. The TicketModel comes from the "data" intent extra. Its type,
 * validity period, scope and introduction are joined into one text block, and without a model the
 * activity closes. Exchange sends the coupon's id through HttpUtils; on success it broadcasts a
 * refresh action and closes.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

/**
 * 券详情
 */

public class TicketDetailActivity extends Activity {

    /**
     * The exchange button, which stays hidden unless the coupon qualifies.
     */
    private TextView mTvExchangeCoupons;
    /**
     * Whether the coupon has been used; a missing extra counts as used.
     */
    private boolean isUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ticket_detail);

        // Reads the screen size so the panel can be sized as a fraction of it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        View view = findViewById(R.id.main_layout);
        // The panel is four fifths of the screen wide and three quarters high. For example, a
        // 1080×1920 screen gives 864×1440.
        view.setLayoutParams(new FrameLayout.LayoutParams(dm.widthPixels * 4 / 5,
                dm.heightPixels * 3 / 4));
        mTvExchangeCoupons = (TextView) findViewById(R.id.tv_exchage_coupons);
        TicketModel data = (TicketModel) getIntent().getSerializableExtra("data");
        // With a default of true, the exchange button can appear only when the caller passes false
        // explicitly.
        isUsed = getIntent().getBooleanExtra("isUsed", true);
        if (data == null) {
            // finish does not stop this method, so the else branch is what keeps the code below
            // from using a null model.
            finish();
        } else {
            // Only coupons with TYPEID "1" that are not used get the exchange button.
            if ("1".equals(data.getTYPEID()) && !isUsed) {//代金券
                mTvExchangeCoupons.setVisibility(View.VISIBLE);
            }
            TextView contentTv = (TextView) findViewById(R.id.content_view);
            // Each section ends with a blank line, so headings and values alternate down the text
            // view.
            String typeText = data.getTYPE() + "\n\n";
            String timeText = data.getSTARTTIME() + " 至 " + data.getOVERTIME() + "\n\n";
            String scopeText = data.getSCOPE() + "\n\n";
            String introText = data.getINTRODUCTION() + "\n\n";
            contentTv.setText(
                    "产品类型:\n"
                            + typeText
                            + "有效时间:\n"
                            + timeText
                            + "适用范围:\n"
                            + scopeText
                            + "活动说明:\n"
                            + introText);
            findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mTvExchangeCoupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String integralticketId = data.getINTEGRALTICKET_ID();
                    // An empty or missing id shows the failure toast without sending any request.
                    if (StringUtils.isStringNotEmpty(integralticketId))
                        exchangeCoupons(integralticketId);
                    else
                        ToastUtils.showToast("兑换失败");
                }
            });
        }

    }

    /***
     * 兑换代金券
     */
    public void exchangeCoupons(String couponsId) {
        HttpUtils.exchangeCoupons(couponsId, new BaseObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (baseModel.isState()) {
                    ToastUtils.showToast("兑换成功，请到对应托管所领取");
                    // Notifies receivers registered for this action before the screen closes.
                    sendBroadcast(new Intent("com.evdelia.education.couponsrefresh"));
                    finish();
                } else {
                    // A false state shows the server's message, passed through StringUtils first.
                    ToastUtils.showToast(StringUtils.isStringEmptyInit(baseModel.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, a generic failure toast is shown and the screen
                // stays open.
                ToastUtils.showToast("兑换失败");
            }
        });
    }
}
