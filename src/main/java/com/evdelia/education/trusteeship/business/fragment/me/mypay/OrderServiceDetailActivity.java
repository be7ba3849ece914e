/*
 * Shows the details of one order, taken from the OrderRecordModel passed as the Serializable extra
 * "data", and finishes at once when that extra is missing. It needs no presenter, and all filling
 * happens in initViews: the header image and texts, the two care tags, a combined info line, the
 * order number, the pay time, both prices and a list of goods rendered by the nested
 * ProjectAdapter. The confirm row forwards the same order object, under the same key, to
 * EvaluateActivity.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

/**
 * @describe: 订单服务详情
 */
public class OrderServiceDetailActivity extends BaseActivity {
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
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.course_rl)
    RelativeLayout courseRl;
    @BindView(R.id.info_title)
    TextView infoTitle;
    @BindView(R.id.info_content)
    TextView infoContent;
    @BindView(R.id.info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.order_detail_tv)
    TextView orderDetailTv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.order_phone_tv)
    TextView orderPhoneTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.real_pay_tv)
    TextView realPayTv;
    @BindView(R.id.order_detail_rl)
    RelativeLayout orderDetailRl;
    @BindView(R.id.issue_tv)
    TextView issueTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.order_project_rv)
    RecyclerView projectRv;

    /**
     * Set once in initViews from the intent. It stays null when the extra is absent, which is why
     * click checks it before forwarding.
     */
    private OrderRecordModel data;

    @Override
    public IPresenter createPresenter() {
        // No presenter is created, since every value on this screen comes from the intent extra
        // rather than from a request.
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_order_service_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("订单详情", true, true);

        // The caller must put an OrderRecordModel under the key "data". A missing extra gives null
        // here.
        data = (OrderRecordModel) getIntent().getSerializableExtra("data");
        if(data == null) {
            // Only the else branch fills views, so a screen without data closes without touching
            // any of them.
            finish();
        } else {
            ImageUtils.loadImg(data.trusteeshipUrl, itemImg,R.drawable.icon_default_loading);
            schoolNameTv.setText(data.trusteeshipName);
            schoolContentTv.setText(data.trusteeshipAddress);
            // Only the exact string "1" shows the tag. Null or any other value hides it with GONE,
            // so it takes no space in the row.
            if("1".equals(data.isafternoon_care)) {
                afternoonTv.setVisibility(View.VISIBLE);
            } else {
                afternoonTv.setVisibility(View.GONE);
            }
            if("1".equals(data.isnight_care)) {
                nightTv.setVisibility(View.VISIBLE);
            } else {
                nightTv.setVisibility(View.GONE);
            }

            // The comma appears only when consumptionName is non-empty. For example, "Tom" and
            // "Class 2" give "Tom,Class 2", while an empty name leaves just the class part with no
            // leading comma.
            String infoContentStr = StringUtils.isStringEmptyInit(data.consumptionName) + (StringUtils.isStringNotEmpty(data.consumptionName) ? "," : "" )+ StringUtils.isStringEmptyInit(data.className);
            infoContent.setText(infoContentStr);
            orderNoTv.setText(data.ordersNo);
            payTimeTv.setText(data.orderdate);
            // Both prices are concatenated as they are, with no formatting, and only the 元 suffix
            // is appended.
            totalPriceTv.setText(data.orderTotalPrice + "元");
            realPayTv.setText(data.amount + "元");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            projectRv.setLayoutManager(layoutManager);
            // Each entry of goodList becomes one item_order_project row, stacked vertically by the
            // layout manager set just above.
            projectRv.setAdapter(new ProjectAdapter(data.goodList));
        }
    }

    @Override
    public void initEvents() {

    }

    /**
     * Reached through the debounced listener that the binding class attaches to confirm_rl.
     */
    @OnClick({R.id.confirm_rl})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.confirm_rl:
                // Guards the case where initViews found no data and the activity is already
                // finishing.
                if(data != null) {
                    startActivity(new Intent(this, EvaluateActivity.class).putExtra("data",data));
                }
                break;
        }
    }

    /**
     * Supplies the layout and the holder for each goods row, while BaseAdapter owns the list
     * passed to its constructor.
     */
    private class ProjectAdapter extends BaseAdapter {
        public ProjectAdapter(List<OrderRecordModel.Good> lists) {
            super(lists);
        }

        @Override
        public BaseHolder getHolder(View v, int viewType) {
            return new ProjecdtHolder(v);
        }

        @Override
        public int getLayoutResId(int viewType) {
            return R.layout.item_order_project;
        }

        /**
         * Looks up its two views by id directly in the constructor instead of using annotated
         * binding.
         */
        private class ProjecdtHolder extends BaseHolder<OrderRecordModel.Good> {
            TextView nameTv;
            TextView moneyTv;
            public ProjecdtHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.name);
                moneyTv = itemView.findViewById(R.id.money);
            }

            @Override
            public void setData(OrderRecordModel.Good data, int position) {
                nameTv.setText(data.goodName);
                // Shows the price followed by 元, without formatting.
                moneyTv.setText(data.good_price + "元");
            }

            @Override
            public void onRelease() {

            }
        }
    }
}
