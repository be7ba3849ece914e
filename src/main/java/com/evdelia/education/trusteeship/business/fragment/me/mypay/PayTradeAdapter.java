/*
 * Shows wallet transactions in a RecyclerView, one my_pay_item row per WallettradeBean. setmDatas
 * replaces the list and addmDatas appends a further page, and both refresh the whole list. Each
 * row turns the coded pay type and money direction fields into display text.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.MyWalletModel;

import java.util.List;

public class PayTradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Held by reference. It is null until data is set, and while null the list shows zero rows.
	 */
	private List<MyWalletModel.WallettradeBean> mDatas;// 数据集合
	private Context mContext;

	public void setmDatas(List<MyWalletModel.WallettradeBean> mDatas) {
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	/**
	 * When no list is held yet, the given list is adopted as is. Otherwise its items are added to
	 * the held list, which is the same object that an earlier setmDatas received.
	 */
	public void addmDatas(List<MyWalletModel.WallettradeBean> mDatas) {
		if (this.mDatas == null) {
			this.mDatas = mDatas;
		} else {
			this.mDatas.addAll(mDatas);
		}
		notifyDataSetChanged();
	}

	public PayTradeAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int alltypes_view) {

		View view = LayoutInflater.from(mContext).inflate(
				R.layout.my_pay_item, parent, false);

		RecyclerView.ViewHolder holder = new TradeAdapterHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder tholder, final int position) {

		TradeAdapterHolder taskHolder = (PayTradeAdapter.TradeAdapterHolder) tholder;

		final MyWalletModel.WallettradeBean data = mDatas.get(position);

		taskHolder.item_title_tv.setText(data.getREMARK());
		String paytype = data.getPAY_TYPE();
		// An unknown or null pay type falls back to "-", so the row reads "- 支付".
		String paytypecontent = "-";
		if ("1".equals(paytype)) {
			paytypecontent = "支付宝";
		} else if ("2".equals(paytype)) {
			paytypecontent = "微信";
		} else if ("3".equals(paytype)) {
			paytypecontent = "银行卡";
		} else if ("4".equals(paytype)) {
			paytypecontent = "余额";
		}

		taskHolder.item_content_tv.setText(paytypecontent +" 支付");

		// TYPE "1" is income and gets "+", while "2" and "3" are outgoing and get "-". Anything
		// else gets no sign. For example, TYPE "2" with MONEY "50" shows "-50".
		String moneytype = "";
		if ("1".equals(data.getTYPE())) {
			moneytype = "+";
		} else if ("2".equals(data.getTYPE())) {
			moneytype = "-";
		} else if ("3".equals(data.getTYPE())) {
			moneytype = "-";
		}

		taskHolder.item_price_tv.setText(moneytype + data.getMONEY());
		taskHolder.item_time_tv.setText(data.getPAY_TIME());
	}

	@Override
	public int getItemCount() {

		return mDatas == null ? 0 : mDatas.size();

	}

	/**
	 * Caches a row's four text views so that binding does not search the layout again.
	 */
	private class TradeAdapterHolder extends RecyclerView.ViewHolder {

		TextView item_title_tv, item_content_tv,item_price_tv,item_time_tv;

		public TradeAdapterHolder(View itemView) {
			super(itemView);
			item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
			item_content_tv = (TextView) itemView.findViewById(R.id.item_content_tv);
			item_price_tv = (TextView) itemView.findViewById(R.id.item_price_tv);
			item_time_tv = (TextView) itemView.findViewById(R.id.item_time_tv);

		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

}
