/*
 * Lets the user pick a fixed recharge amount and a payment method, then starts an Alipay or WeChat
 * payment. Two radio groups of amounts behave as one selection, and the chosen value is stored in
 * selectCharge. The submit button hands that amount to OrderedServicePresenter, whose result
 * message returns through handlePresenterCallback and launches the matching payment tool with this
 * activity as its listener. The tool then calls onSuccess or onError. On success the activity
 * closes the other tracked screens except the main one and returns result 200.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.paytools.OnRequestListener;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;
import com.evdelia.education.trusteeship.paytools.alipay.AliPayTools;
import com.evdelia.education.trusteeship.paytools.wechat.pay.WechatPayTools;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.List;

public class RechargeActivity extends BaseActivity<OrderedServicePresenter> implements OnRequestListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, IModel {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.choice_recharge_rgA)
    RadioGroup choiceRechargeRgA;
    @BindView(R.id.choice_recharge_rgB)
    RadioGroup choiceRechargeRgB;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_order_alipay)
    RadioButton payOrderAlipay;
    @BindView(R.id.pay_order_we_chat)
    RadioButton payOrderWeChat;
    @BindView(R.id.we_chat_img)
    ImageView weChatImg;
    @BindView(R.id.ali_pay_img)
    ImageView aliPayImg;
    @BindView(R.id.pay_order_layout_alipay)
    RelativeLayout payOrderLayoutAlipay;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.submit_btn)
    View submitBtn;

    /**
     * The chosen amount. It stays 0 until an amount button is picked, and submit refuses to
     * proceed while it is 0.
     */
    private double selectCharge;

    private static final int[] CHARGES_1 = {20, 30, 50};
    private static final int[] CHARGES_2 = {120, 200, 500};

    @Override
    public OrderedServicePresenter createPresenter() {
        // The activity acts as both model and view for the presenter, so request results arrive in
        // handlePresenterCallback below.
        return new OrderedServicePresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("充值", true, true);
    }

    @Override
    public void initEvents() {
        choiceRechargeRgA.setOnCheckedChangeListener(this);
        choiceRechargeRgB.setOnCheckedChangeListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing a group reports checkedId -1 to this same listener. The positive-id check
        // ignores those calls, so the selection just made in the other group is kept.
        if (group != null && checkedId > 0) {
            // the two groups act as one: checking in one clears the other
            if (group == choiceRechargeRgA) {
                choiceRechargeRgB.clearCheck();
                // Checking an id that is already checked makes RadioGroup return without notifying
                // again, so this call does not loop back here.
                choiceRechargeRgA.check(checkedId);
            } else if (group == choiceRechargeRgB) {
                choiceRechargeRgA.clearCheck();
                choiceRechargeRgB.check(checkedId);
            }
            // Maps the button id to its amount. For example, picking recharge_120 in group B
            // clears group A and sets 120. An unlisted id leaves the previous amount unchanged.
            switch (checkedId) {
                case R.id.recharge_20:
                    selectCharge = 20;
                    break;
                case R.id.recharge_30:
                    selectCharge = 30;
                    break;
                case R.id.recharge_50:
                    selectCharge = 50;
                    break;
                case R.id.recharge_120:
                    selectCharge = 120;
                    break;
                case R.id.recharge_200:
                    selectCharge = 200;
                    break;
                case R.id.recharge_500:
                    selectCharge = 500;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (selectCharge > 0) {
                    // If neither payment button is checked, the click does nothing.
                    if (payOrderAlipay.isChecked()) {// 支付宝支付
                        // Appending a double to "" gives "120.0" for a choice of 120, and that
                        // text is what the order request sends.
                        getPresenter().createRechargeAliOrder(selectCharge + "");
                    } else if (payOrderWeChat.isChecked()) {// 微信支付
                        getPresenter().createRechargeWxOrder(selectCharge + "");
                    }
                } else {
                    ToastUtils.showToast("请先选择充值的金额!");
                }
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message msg) {
        // Results that arrive after the screen has begun finishing are dropped, so no payment
        // starts on a closing screen.
        if (!isFinishing()) {
            switch (msg.what) {
                case 2000://支付宝充值返回
                    // The 2000 payload is the reply's message string from the presenter, used here
                    // as the Alipay order string.
                    final String orderId = (String) msg.obj;
                    AliPayTools.aliPay(RechargeActivity.this, orderId, this);
                    break;
                // Both recharge failures show the same toast. Other codes, such as 1000 or 4000,
                // match no case and are ignored.
                case 2004:
                case 3004:
                    ToastUtils.showToast("获取支付数据失败");
                    break;
                case 3000:
                    // A 3000 message carries the WeChatPayModel taken from the reply's data.
                    WeChatPayModel weChatPayModel = (WeChatPayModel) msg.obj;
                    WechatPayTools.doWXPay(RechargeActivity.this, weChatPayModel, this);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Toast type 1 is used for success here, and type 2 in onError.
        ToastUtils.showDiyToast(getApplication().getApplicationContext(), 1, msg);
        List<Activity> activityList = AppManager.get().getActivities();
        // Each tracked activity that is neither a MainActivity nor a RechargeActivity is finished,
        // leaving the main screen beneath this one.
        for (Activity activity : activityList) {
            if (activity instanceof MainActivity || activity instanceof RechargeActivity) {
            } else {
                activity.finish();
            }
        }
        // Result code 200 tells the caller the recharge went through before this screen closes
        // itself.
        setResult(200);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showDiyToast(getApplication().getApplicationContext(), 2, msg);
    }
}
