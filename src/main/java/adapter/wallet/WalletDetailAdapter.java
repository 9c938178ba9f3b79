/*
 * Shows WalletDetail records as rows with type, time, detail text, and an amount formatted to two
 * decimals followed by the yuan suffix read once in the constructor. Each row is inflated once,
 * and its child views are cached in a WalletViewHolder stored as the view's tag.
 */
package adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import fleet.model.WalletDetail;

import java.text.DecimalFormat;
import java.util.List;

public class WalletDetailAdapter extends BaseAdapter {
	public List<WalletDetail> wallets = null;
	public String yuanSuffix = null;

	public Context context;

	public WalletDetailAdapter(Context context, List<WalletDetail> wallets) {
		this.context = context;
		this.wallets = wallets;
		// Read once so each row only appends it.
		yuanSuffix = context.getString(R.string.suffix_yuan_text);
	}

	@Override
	public int getCount() {
		// The list is used directly, so it must be non-null.
		return wallets.size();
	}

	@Override
	public Object getItem(int position) {
		return wallets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletViewHolder viewHolder = null;
		if (convertView != null) {
			// Recycled rows skip inflation and the findViewById lookups.
			viewHolder = (WalletViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_wallet_detail, null);

			viewHolder = new WalletViewHolder();
			viewHolder.type = (TextView) convertView
					.findViewById(R.id.list_item_wallet_detail_type_textView);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.list_item_wallet_detail_time_textView);
			viewHolder.detail = (TextView) convertView
					.findViewById(R.id.list_item_wallet_detail_detail_textView);
			viewHolder.money = (TextView) convertView
					.findViewById(R.id.list_item_wallet_detail_money_textView);

			convertView.setTag(viewHolder);
		}

		/* 显示钱包明细 */
		WalletDetail walletDetail = wallets.get(position);
		viewHolder.type.setText(walletDetail.getType());
		viewHolder.time.setText(walletDetail.getMsgTime());
		viewHolder.detail.setText(walletDetail.getDetail());

		// The pattern keeps exactly two decimals and at least one integer digit, using
		// DecimalFormat's default half-even rounding. For example, 5 becomes "5.00" and 1234.567
		// becomes "1234.57". A new formatter is built for each row.
		DecimalFormat df = new DecimalFormat("######0.00");
		viewHolder.money.setText(df.format(walletDetail.getMoney()) + yuanSuffix);

		return convertView;
	}

	/**
	 * Holds one row's four text views and is stored as that row's tag.
	 */
	public class WalletViewHolder {
		public TextView type = null;
		public TextView time = null;
		public TextView detail = null;
		public TextView money = null;
	}
}
