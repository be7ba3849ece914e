/*
 * Payment screen for a course order. It reads the chosen courses, the child id, the class id and
 * the trusteeship center from the intent, lists the courses and shows their total. The user can
 * pick a coupon, which lowers the amount to pay. Confirming asks the presenter to create an order
 * for Alipay, WeChat or wallet payment. The presenter answers through handlePresenterCallback, and
 * the payment tools answer through onSuccess or onError. A successful payment closes the other
 * screens and opens the ordered-service list.
 */
package com.evdelia.education.trusteeship.business.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.me.coupons.SelectCouponsActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.OrderedServiceActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.paytools.OnRequestListener;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;
import com.evdelia.education.trusteeship.paytools.alipay.AliPayTools;
import com.evdelia.education.trusteeship.paytools.wechat.pay.WechatPayTools;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付订单
 */
public class PayOrderActivity extends BaseActivity<PayOrderPresenter>
    implements IModel, OnRequestListener {
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right)
  TextView toolbarRight;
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
  @BindView(R.id.order_rv)
  RecyclerView orderRv;
  @BindView(R.id.order_type)
  RelativeLayout orderType;
  @BindView(R.id.pay_order_wallet)
  RadioButton mPayOrderWallet;
  @BindView(R.id.pay_order_layout_alipay)
  RelativeLayout payOrderLayoutAlipay;
  @BindView(R.id.pay_order_alipay)
  RadioButton payOrderAlipay;
  @BindView(R.id.ali_pay_img)
  ImageView aliPayImg;
  @BindView(R.id.pay_order_we_chat)
  RadioButton payOrderWeChat;
  @BindView(R.id.we_chat_img)
  ImageView weChatImg;
  @BindView(R.id.radio_group)
  RadioGroup mRadioGroup;
  @BindView(R.id.confirm_rl)
  RelativeLayout confirmRl;
  @BindView(R.id.total_price)
  TextView totalPrice;
  @BindView(R.id.total_rl)
  RelativeLayout totalRl;
  @BindView(R.id.order_title)
  TextView orderTitle;
  @BindView(R.id.pay_type)
  TextView payType;
  @BindView(R.id.price_rl)
  RelativeLayout priceRl;
  @BindView(R.id.wallet_img)
  ImageView mWalletImg;
  @BindView(R.id.coupon_rl)
  RelativeLayout couponRl;
  @BindView(R.id.tv_coupon_name)
  TextView mTvCouponName;
  @BindView(R.id.tv_actual_pay)
  TextView mTvActualPay;
  private OrderItemAdapter orderItemAdapter;
  /**
   * A copy of the incoming course list; it backs the adapter and is sent with each order request.
   */
  private ArrayList<CourseModel> choiceList;
  private String childId;
  private String classId;
  private TruteeshipModel.TruteeshipListRowsBean trusteeshipListRowsBean;
  /**
   * Stays null until a coupon is picked; it is passed through isStringEmptyInit when sent with an
   * order.
   */
  private String mSelectedCouponsId;
  /**
   * Matches the coupon picker's result in onActivityResult.
   */
  private static final int COUPONS_REQUEST_CODE = 1;
  /**
   * The what value that means the order was created and the payment step can start.
   */
  private static final int CREATE_ORDER_SUCCESS = 0X08;

  @Override
  public PayOrderPresenter createPresenter() {
    return new PayOrderPresenter(this, this);
  }

  @Override
  public int onLayoutResId() {
    return R.layout.activity_pay_order;
  }

  @Override
  public void initData() {
    choiceList = new ArrayList<>();
    // The "MODEL" extra is required: if it is null, the addAll call below throws.
    ArrayList<CourseModel> list = (ArrayList<CourseModel>) getIntent().getSerializableExtra("MODEL");
    choiceList.addAll(list);
    childId = getIntent().getStringExtra("CHILD_ID");
    classId = getIntent().getStringExtra("CLASS_ID");
    orderRv.setLayoutManager(new LinearLayoutManager(this));
    orderItemAdapter = new OrderItemAdapter(choiceList);
    orderRv.setAdapter(orderItemAdapter);
    // The total and the actual pay start out equal; only choosing a coupon makes them differ.
    totalPrice.setText(getPresenter().getTotalPrice(list));
    mTvActualPay.setText(getPresenter().getTotalPrice(list));
  }

  @Override
  public void initViews() {
    // The center model is required, since its getters are called right below without a null check.
    trusteeshipListRowsBean = (TruteeshipModel.TruteeshipListRowsBean) getIntent().getSerializableExtra("TRUSTEESHIP_MODEL");
    setCustomTitle("支付订单", true, true);
    feeTv.setVisibility(View.GONE);
    ImageUtils.loadImg(trusteeshipListRowsBean.getIconUrl(), itemImg);
    schoolNameTv.setText(trusteeshipListRowsBean.getName());
    schoolContentTv.setText(trusteeshipListRowsBean.getAddress());
    // The afternoon and night care tags show only when the flag is exactly "1".
    afternoonTv.setVisibility("1".equals(trusteeshipListRowsBean.getIsafternoon_care()) ? View.VISIBLE : View.GONE);
    nightTv.setVisibility("1".equals(trusteeshipListRowsBean.getIsnight_care()) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void initEvents() {
    confirmRl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String userId = CommentConstant.getUserId();
        String type = "1";
        String conid = "1";
        String stuid = childId;
        // The amount sent is the displayed actual-pay text, so any coupon discount is already
        // included.
        String v_amount = StringUtils.isStringEmptyInit(mTvActualPay.getText().toString().trim());
        String paytype = "1";
        String trusteeshipid = trusteeshipListRowsBean.getTrusteeshipid();

        // A zero amount checks the wallet option before the payment branch is chosen.
        boolean isEqualZero = CommonUtils.isValueEqualZero(v_amount);

        if (isEqualZero) {
          mPayOrderWallet.setChecked(true);
        }

        // Alipay is tested first, then WeChat, then wallet; if none is checked, the tap does
        // nothing.
        if (payOrderAlipay.isChecked()) {
          getPresenter().createOrder(classId, type, userId, conid, stuid, v_amount, paytype, trusteeshipid, choiceList, StringUtils.isStringEmptyInit(mSelectedCouponsId));
        } else if (payOrderWeChat.isChecked()) {
          getPresenter().createWxOrder(classId, type, userId, conid, stuid, v_amount, paytype, trusteeshipid, choiceList, StringUtils.isStringEmptyInit(mSelectedCouponsId));
        } else if (mPayOrderWallet.isChecked()) {
          getPresenter().createOrderByWallet(classId, type, userId, conid, stuid, v_amount, paytype, trusteeshipid, choiceList, StringUtils.isStringEmptyInit(mSelectedCouponsId));
        }
      }
    });
  }

  @Override
  public void handlePresenterCallback(Message message) {
    // Results that arrive after the screen has started finishing are dropped, so views of a
    // closing activity are left alone.
    if (isFinishing()) {
      return;
    }

    switch (message.what) {
      // 6004 carries an error text, which is shown as a toast.
      case 6004:
        String error = (String) message.obj;
        ToastUtils.showToast(StringUtils.isStringEmptyInit(error));
        break;

      // 6000 carries a success text and takes the same path as a completed payment.
      case 6000:
        String success = (String) message.obj;
        showOrderList(StringUtils.isStringEmptyInit(success));
        break;

      // The selected option decides how obj is read: an order string for Alipay, or a
      // WeChatPayModel for WeChat. Wallet starts no payment step here.
      case CREATE_ORDER_SUCCESS:
        if (payOrderAlipay.isChecked()) {
          String orderParame = (String) message.obj;
          AliPayTools.aliPay(PayOrderActivity.this, orderParame, this);
        } else if (payOrderWeChat.isChecked()) {
          WeChatPayModel weChatPayModel = (WeChatPayModel) message.obj;
          WechatPayTools.doWXPay(this, weChatPayModel, this);
        }
        break;
    }
  }

  /**
   * Shows a success toast, then finishes every tracked activity except MainActivity and this one.
   * It then opens the ordered-service list and closes itself, so Back from that list leads to
   * MainActivity.
   */
  private void showOrderList(String success) {
    ToastUtils.showDiyToast(getApplication().getApplicationContext(), 1, success);
    List<Activity> activityList = AppManager.get().getActivities();
    for (Activity activity : activityList) {
      if (!(activity instanceof MainActivity) && !(activity instanceof PayOrderActivity)) {
        activity.finish();
      }
    }
    startActivity(new Intent(PayOrderActivity.this, OrderedServiceActivity.class));
    finish();
  }

  /**
   * A payment tool reports success here, and the flow continues as for a 6000 result.
   */
  @Override
  public void onSuccess(String result) {
    //支付成功
    showOrderList(result);
  }

  /**
   * The screen stays open after a failure, so the user can choose again and retry.
   */
  @Override
  public void onError(String errorMessage) {
    //支付失败
    ToastUtils.showDiyToast(getApplication().getApplicationContext(), 2, errorMessage);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed coupon pick leaves the current coupon and amount unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case COUPONS_REQUEST_CODE:
          //选优惠券的回调
          if (data != null) {
            TicketModel ticketModel = (TicketModel) data.getExtras().getSerializable("data");
            if (ticketModel != null) {
              String tickName = ticketModel.getTICKETNAME();
              mTvCouponName.setText(StringUtils.isStringEmptyInit(tickName));
              // The coupon id is kept for the next order request.
              mSelectedCouponsId = StringUtils.isStringEmptyInit(ticketModel.getINTEGRALTICKET_ID());
              String couponsMoneyStr = StringUtils.isStringEmptyInitZero(ticketModel.getVALUE_MONEY());
              // The discount is always taken from the original total, not the current actual pay,
              // so picking another coupon replaces the earlier discount rather than adding to it.
              String totalPriceStr = StringUtils.isStringEmptyInitZero(totalPrice.getText().toString());

              //计算实际支付的金额
              double totalPriceDouble = Double.parseDouble(totalPriceStr);
              double couponsMoneyDouble = Double.parseDouble(couponsMoneyStr);
              // For example, a total of 150.0 with a coupon of 20 gives 130.0 to pay.
              double calculationResult = totalPriceDouble - couponsMoneyDouble;
              double actualPayDouble = CommonUtils.formatDoubleValue(calculationResult);

              // A coupon larger than the total, such as 200 off 150.0, would give -50, so the
              // amount to pay is set to 0.0 instead.
              if (actualPayDouble < 0) {
                //实际支付金额为负数,则设置为0
                actualPayDouble = 0;
              }
              mTvActualPay.setText(actualPayDouble + "");
            }
          }
          break;

        default:
          break;
      }
    }
  }

  @OnClick({R.id.coupon_rl})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.coupon_rl:
        //优惠券
        String trusteeshipId = "";
        if (trusteeshipListRowsBean != null) {
          trusteeshipId = trusteeshipListRowsBean.getTrusteeshipid();
        }
        //选择优惠券
        Intent intent = new Intent(PayOrderActivity.this, SelectCouponsActivity.class);
        intent.putExtra("trusteeshipId", trusteeshipId);
        // The picked coupon comes back through onActivityResult under COUPONS_REQUEST_CODE.
        startActivityForResult(intent, COUPONS_REQUEST_CODE);
        break;
      default:
        break;
    }
  }
}
