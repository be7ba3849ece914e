/*
 * Lets a parent book and pay for a delayed pickup of the selected child. On start it asks the
 * presenter for the fee rules of the child's trusteeship. The presenter answers through
 * handlePresenterCallback with code 5000, which fills the descriptions and the time spinner.
 * Choosing a time or toggling the dinner radio buttons recomputes mRealTotalPay. Once a time is
 * chosen, the bottom bar opens a confirm dialog that places a wallet order. Later result codes
 * show toasts, open the Alipay or WeChat pay screens, or close the screen after a successful
 * wallet payment.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.CostTrusteeshipModel;
import com.evdelia.education.trusteeship.paytools.OnRequestListener;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;
import com.evdelia.education.trusteeship.paytools.alipay.AliPayTools;
import com.evdelia.education.trusteeship.paytools.wechat.pay.WechatPayTools;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.dialog.PayWayDialog;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 家长端 延时接送页面
 */

public class FamilyDelayedActivity extends BaseActivity<FamilyDelayedPresenter> implements OnRequestListener, IModel {

    private static PayWayDialog payWayDialog;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.spinner_id_situation)
    SpinnerView mSpinnerIdSituation;
    @BindView(R.id.tv_delayed_total)
    TextView mTvDelayedTotal;
    @BindView(R.id.rl_delayed_bottom)
    RelativeLayout mRlDelayedBottom;
    @BindView(R.id.tv_delayed_desc)
    TextView mTvDelayedDesc;
    @BindView(R.id.tv_latest_instr)
    TextView mTvLatestInstr;
    @BindView(R.id.rg_select_dinner)
    RadioGroup mRgSelectDinner;
    /**
     * Fee rules from the last 5000 callback. The field is null until then, and both the display
     * method and the total method do nothing while it is null.
     */
    private CostTrusteeshipModel mCostTrusteeshipModel;
    /**
     * Pickup time of the chosen spinner item. A non-empty value is the condition for opening the
     * pay dialog, and the value is sent with the order.
     */
    private String mSelectedTime;
    /**
     * Delay fee of the chosen item, kept as text so a later dinner toggle can recompute the total
     * without a new spinner event.
     */
    private String mSelectedMoney;
    /**
     * Total rounded to two decimals. Its string form is both the amount sent with orders and the
     * text shown in the total view.
     */
    private double mRealTotalPay;
    /**
     * Dinner choice from the radio group; it stays false until the user checks the dinner button.
     */
    private boolean mIsSelectDinner;

    @Override
    public FamilyDelayedPresenter createPresenter() {
        // The activity is passed as both model and view, so every request result comes back to
        // handlePresenterCallback.
        return new FamilyDelayedPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_family_delayed;
    }

    @Override
    public void initData() {
        // Without a selected trusteeship id no fee request is made, so the spinner stays empty and
        // mCostTrusteeshipModel stays null.
        String trustTrusteshipId = CommentConstant.getSelectStudentTrusteeshipId();
        if (StringUtils.isStringNotEmpty(trustTrusteshipId)) {
            getPresenter().getCostByTrusteeshipid(trustTrusteshipId, getFragmentManager());
        }
    }

    @Override
    public void initViews() {
        setCustomTitle("延时接送", true, true);

        // Both buttons pass true, so the total is rebuilt from the stored mSelectedMoney rather
        // than from a spinner value, and the empty money argument is ignored.
        mRgSelectDinner.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_has_dinner:
                        mIsSelectDinner = true;
                        // 如果用户选了餐费，就重新计算总费用，直接用ui界面显示的
                        setTotalPayMoney(true, "");
                        break;
                    case R.id.rb_no_dinner:
                        mIsSelectDinner = false;
                        setTotalPayMoney(true, "");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void initEvents() {

    }

    /**
     * 初始化延时费用数据
     */
    private void initDeleyedInfo() {
        if (mCostTrusteeshipModel != null) {
            // 无论如何更新标签描述
            mTvDelayedDesc.setText(mCostTrusteeshipModel.getV_charge_des());
            mTvLatestInstr.setText(mCostTrusteeshipModel.getV_latest_instr());
            mSpinnerIdSituation.setHintTxt("选择接送时间");
            List<CostTrusteeshipModel.SelectTimeBean> selectTimeList = mCostTrusteeshipModel.getSelectTime();
            // Each rule becomes a spinner item whose key is the money as text and whose value is
            // the time; the listener below reads them back in that order.
            if (!CommonUtils.isListEmpty(selectTimeList)) {
                ArrayList<SpinnerModel> spinnerModelList = new ArrayList<>();
                for (CostTrusteeshipModel.SelectTimeBean bean : selectTimeList) {
                    SpinnerModel spinnerModel = new SpinnerModel(StringUtils.isStringEmptyInit("" + bean.getMoney()), StringUtils.isStringEmptyInit(bean.getTime()));
                    spinnerModelList.add(spinnerModel);
                }
                // 数据准备完毕 更新Spinner
                mSpinnerIdSituation.setMyData(spinnerModelList);
            }
            // The listener is registered even when the rule list is empty. On a pick it stores
            // both fields first and then recomputes with the raw key. For example, a key of "20"
            // with dinner on and a dinner fee of "8.5" gives 28.5.
            mSpinnerIdSituation.registerListener(new SpinnerView.ChoiceItem() {
                @Override
                public void itemListener(SpinnerModel value) {
                    mSelectedMoney = StringUtils.isStringEmptyInit(value.key);
                    mSelectedTime = StringUtils.isStringEmptyInit(value.value);
                    setTotalPayMoney(false, value.key);
                }
            });
        }
    }


    /**
     * 设置总计交多少钱
     *
     * @param isOperDinner 是否操作了是否选择晚餐费用动作
     */
    private void setTotalPayMoney(boolean isOperDinner, String money) {
        // Both paths sum the delay fee and the dinner fee and differ only in where the delay fee
        // comes from: mSelectedMoney when isOperDinner is true, the money argument otherwise. The
        // dinner fee counts only when mIsSelectDinner is set and the rules carry a non-empty fee.
        // A dinner toggle before any time is chosen yields just the dinner fee. An empty money
        // argument on the spinner path leaves the total at 0.
        if (mCostTrusteeshipModel != null) {
            double totalMoney = 0;
            if (isOperDinner) {
                // 当前操作的是选择餐费，就直接用ui界面显示的金额做计算
                double delayedMoney = 0.0, dinnerMoney = 0.0;
                if (StringUtils.isStringNotEmpty(mSelectedMoney)) {
                    delayedMoney = Double.parseDouble(mSelectedMoney);
                }
                if (mIsSelectDinner && StringUtils.isStringNotEmpty(mCostTrusteeshipModel.getV_dinner_exp())) {
                    // 当前点击了需要晚餐
                    dinnerMoney = Double.parseDouble(mCostTrusteeshipModel.getV_dinner_exp());
                }
                totalMoney = delayedMoney + dinnerMoney;
            } else {
                // 当前操作的是选择金额，就直接用选中的金额做计算
                if (StringUtils.isStringNotEmpty(money)) {
                    double delayedMoney = Double.parseDouble(money);
                    double dinnerMoney = 0.0;
                    if (mIsSelectDinner && StringUtils.isStringNotEmpty(mCostTrusteeshipModel.getV_dinner_exp())) {
                        // 当前点击了需要晚餐
                        dinnerMoney = Double.parseDouble(mCostTrusteeshipModel.getV_dinner_exp());
                    }
                    totalMoney = delayedMoney + dinnerMoney;
                }
            }
            // The sum is rounded half-up to two places. Because the result goes back to a double,
            // 20 + 8.5 is shown as "28.5" and 20 + 0 as "20.0".
            BigDecimal bigDecimal = new BigDecimal(totalMoney);
            mRealTotalPay = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mTvDelayedTotal.setText("" + mRealTotalPay);
        }
    }

    /**
     * 支付对话框
     **/
    private void initDialog() {
        payWayDialog = new PayWayDialog(getActivity(), R.style.recharge_pay_dialog, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_confirm_pay:
                        // 获取支付方式
                        int payWay = PayWayDialog.payWay;
                        String userId = CommentConstant.getUserId();
                        String studentId = CommentConstant.getSelectStudentId();
                        String selectStudentTrusteeshipId = CommentConstant.getSelectStudentTrusteeshipId();
                        String selectStudentClassId = CommentConstant.getSelectStudentClassId();
                        if (payWay == 0) {
                            // 支付宝支付
                            getPresenter().createAlipayOrder("" + mRealTotalPay, userId, studentId, selectStudentTrusteeshipId, selectStudentClassId, mIsSelectDinner, mSelectedTime);
                        } else {
                            // 微信支付
                            getPresenter().createWxPayOrder("" + mRealTotalPay, userId, studentId, selectStudentTrusteeshipId, selectStudentClassId, mIsSelectDinner, mSelectedTime);
                        }
                        // 关闭
                        if (payWayDialog != null) {
                            payWayDialog.dismiss();
                            payWayDialog = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // 显示对话框
        if (payWayDialog != null) {
            payWayDialog.show();
            payWayDialog.setTotalPay("" + mRealTotalPay);
        }
    }


    /**
     * 用钱包余额支付
     */
    private void createOrderByWallet() {
        // Reads the selected student's ids from CommentConstant and takes the rest from this
        // screen's state. type, childType and state are fixed strings, and isMeal becomes "1" or
        // "0" from the dinner choice.
        String classId = CommentConstant.getSelectStudentClassId();// 班级id
        String userId = CommentConstant.getUserId(); // 家长id
        String type = "4";
        String childType = "1"; // 默认1班课 2球馆
        String childIdStr = CommentConstant.getSelectStudentId();
        String state = "1"; // 默认传1
        String trusteeshipId = CommentConstant.getSelectStudentTrusteeshipId();// 整托管id
        String isMeal = mIsSelectDinner ? "1" : "0"; // 晚餐是否就餐
        // With no user id no request is sent, so no callback follows either.
        if (StringUtils.isStringNotEmpty(userId)) {
            getPresenter().createOrderByWallet(classId, type, userId, childType, childIdStr, "" + mRealTotalPay, state, trusteeshipId, isMeal, mSelectedTime);
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results are ignored once the activity is finishing, so a late response neither opens a
        // pay screen nor touches the views.
        if (!isFinishing()) {
            switch (message.what) {
                case 2000: {
                    // For Alipay the presenter puts the response message text in obj. It is handed
                    // to AliPayTools as the order string, and the outcome comes back through
                    // onSuccess or onError.
                    String orderId = (String) message.obj;
                    AliPayTools.aliPay(this, orderId, this);
                    break;
                }
                case 2004:
                case 3004:
                    ToastUtils.showToast("获取支付数据失败");
                    break;
                case 3000: {
                    // 进入微信支付
                    WeChatPayModel weChatPayModel = (WeChatPayModel) message.obj;
                    WechatPayTools.doWXPay(this, weChatPayModel, this);
                    break;
                }
                // Wallet payment succeeded: the server message is shown and the screen closes.
                case 6000: {
                    String messageStr = (String) message.obj;
                    ToastUtils.showToast(StringUtils.isStringEmptyInit(messageStr));
                    finish();
                    break;
                }
                case 6004: {
                    // A wallet failure keeps the screen open so the user can retry. The text is
                    // either the server message or the presenter's fixed balance hint for network
                    // errors.
                    String errorStr = (String) message.obj;
                    ToastUtils.showToast(StringUtils.isStringEmptyInit(errorStr));
                    break;
                }
                case 5000: {
                    // A success code with a null rule object means no charge rules exist, and a
                    // toast asks for an administrator to configure them.
                    mCostTrusteeshipModel = (CostTrusteeshipModel) message.obj;
                    if (mCostTrusteeshipModel != null) {
                        initDeleyedInfo();
                    } else {
                        ToastUtils.showToast("需要管理员配置收费规则");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Clicks arrive through the binding's debouncing listener. A pickup time must be chosen before
     * the confirm dialog opens; otherwise a toast asks for one.
     */
    @OnClick({R.id.rl_delayed_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delayed_bottom: {
                // 点击 了“确认”操作
                if (StringUtils.isStringNotEmpty(mSelectedTime)) {
                    comfirmDialog();
                } else {
                    ToastUtils.showToast("请选择到接时间");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called by the Alipay or WeChat tools with the payment outcome. This method passes 1 to the
     * custom toast, and onError passes 2.
     */
    @Override
    public void onSuccess(String message) {
        // 支付成功
        ToastUtils.showDiyToast(getApplication().getApplicationContext(), 1, message);
    }

    @Override
    public void onError(String message) {
        // 支付失败
        ToastUtils.showDiyToast(getApplication().getApplicationContext(), 2, message);
    }

    /**
     * 延时支付确认弹窗
     */
    private void comfirmDialog() {
        // Confirming places a wallet order for the current mRealTotalPay and closes the dialog;
        // the order result arrives later through handlePresenterCallback. Cancel or a touch
        // outside only dismisses it.
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle("支付");
        mMaterialDialog.setCanceledOnTouchOutside(true);
        String message = "您选择了延时接送，请支付金额";
        mMaterialDialog.setMessage(message);
        mMaterialDialog.setPositiveButton("确定支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 钱包支付
                createOrderByWallet();
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }
}
