/*
 * Screen where the user rates an order. initViews reads an OrderRecordModel from the "data" intent
 * extra and closes at once when the extra is missing. Otherwise it shows the trusteeship's image,
 * name and address, plus the afternoon and night care labels when the flags are set. Pressing
 * confirm passes the trusteeship id, the typed text, the order id and a grade to
 * OrderedServicePresenter.evaluateOrder. handlePresenterCallback acts on Message code 4000 by
 * showing a toast, sending an update broadcast and closing. On code 4004 it only shows a toast.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.utils.ToastUtils;

public class EvaluateActivity extends BaseActivity<OrderedServicePresenter>
		implements IModel {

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
	@BindView(R.id.problem_et)
	EditText problemEt;
	@BindView(R.id.rating_bar)
	RatingBar ratingBar;
	@BindView(R.id.confirm_rl)
	RelativeLayout confirmRl;
	/**
	 * Set in initViews and read again by evaluate for the ids sent with the rating.
	 */
	private OrderRecordModel data;

	@Override
	public OrderedServicePresenter createPresenter() {
		return new OrderedServicePresenter(this, this);
	}

	@Override
	public int onLayoutResId() {
		return R.layout.activity_evaluate;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {
		data = (OrderRecordModel) getIntent().getSerializableExtra("data");
		// Every later line reads fields of data, so a missing extra has to stop here.
		if (data == null) {
			finish();
			return;
		}
		feeTv.setVisibility(View.GONE);
		setCustomTitle("评价", true, true);
		ImageUtils.loadImg(data.trusteeshipUrl, itemImg,
				R.drawable.icon_default_loading);
		schoolNameTv.setText(data.trusteeshipName);
		schoolContentTv.setText(data.trusteeshipAddress);
		// Comparing from the literal also treats a null flag as not set and hides the label.
		if ("1".equals(data.isafternoon_care)) {
			afternoonTv.setVisibility(View.VISIBLE);
		} else {
			afternoonTv.setVisibility(View.GONE);
		}
		if ("1".equals(data.isnight_care)) {
			nightTv.setVisibility(View.VISIBLE);
		} else {
			nightTv.setVisibility(View.GONE);
		}
	}

	@Override
	public void initEvents() {

	}

	@OnClick({ R.id.confirm_rl })
	public void click(View view) {
		switch (view.getId()) {
		case R.id.confirm_rl:
			evaluate();
			break;
		default:
			break;
		}
	}

	private void evaluate() {
		// The star rating is doubled and truncated, e.g. 3.5 stars gives 7 and 4.0 stars gives 8,
		// so half-star steps become whole numbers.
		int grade = (int) (ratingBar.getRating() * 2);
		String content = problemEt.getText().toString();
		// The grade is sent as text, e.g. "7".
		getPresenter().evaluateOrder(data.trusteeshipID, content,
				data.ordersid, grade + "");
	}

	@Override
	public void handlePresenterCallback(Message message) {
		// A message that arrives while the activity is closing is ignored, so it shows no toast
		// and causes no second finish.
		if (isFinishing()) {
			return;
		}
		switch (message.what) {
		case 4000: {
			ToastUtils.showToast("评价成功!");
			// Receivers registered for this action string are told the order list changed.
			sendBroadcast(new Intent("com.evdelia.education.orderserviceupdate"));
			finish();
			break;
		}
		case 4004: {
			ToastUtils.showToast("评价失败!");
			break;
		}
		default:
			break;
		}
	}
}
