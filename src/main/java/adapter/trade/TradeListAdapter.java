/*
 * Renders DealParcel trades as list rows showing the deal number, a state label, creation time,
 * cargo, amount, an optional description block, carrier and the fyer field. Part of each row
 * depends on state outside the adapter. FilterState.getKeyword() decides how the deal number
 * appears. DictionaryLoader maps the key built by formatState to the state label. The yuan suffix
 * is read once in the constructor and appended to every non-zero amount.
 */
package adapter.trade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.core.FilterState;
import app.deal.dto.DealParcel;
import app.popup.DictionaryLoader;

import java.util.List;

/**
 * 交易信息列表适配器
 */
public class TradeListAdapter extends BaseAdapter {
	public Context context;
	public List<DealParcel> trades;
	/**
	 * Resolved from resources once at construction, so getView does not look it up for each row.
	 */
	public String yuanSuffix;

	public TradeListAdapter(Context context, List<DealParcel> trades) {
		this.context = context;
		this.trades = trades;
		this.yuanSuffix = context.getString(R.string.suffix_yuan_text);
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeViewHolder viewHolder = null;
		if (convertView != null) {
			// Recycled rows reuse the holder stored in their tag, so child lookups happen only
			// when a row is first inflated.
			viewHolder = (TradeViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_my_trade, null);

			viewHolder = new TradeViewHolder();

			viewHolder.dealNo = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_dealno_textView);
			viewHolder.state = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_state_textView);
			viewHolder.createTime = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_createtime_textView);
			viewHolder.cargoName = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_cargoname_textview);
			viewHolder.money = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_money_textView);
			viewHolder.describeLayout = (LinearLayout) convertView
					.findViewById(R.id.list_item_my_trade_cargo_describe_layout);
			viewHolder.describeText = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_cargo_describe_textview);
			viewHolder.carrier = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_carrier_textview);
			viewHolder.fyer = (TextView) convertView
					.findViewById(R.id.list_item_my_trade_fyer_textview);
			convertView.setTag(viewHolder);
		}

		/* 显示交易订单信息 */
		DealParcel trade = trades.get(position);
		/* 单号：货主端直接显示单号，其他情况下公开货盘显示“公开货盘” */
		if (FilterState.getKeyword().equals("SHIPPER")) {
			// For the "SHIPPER" keyword the check code is always shown. getKeyword() must not
			// return null here, because equals is called on its result.
			viewHolder.dealNo.setText(trade.getPalletCheckCode());
		} else {
			// For any other keyword, a markAppoint of "0" replaces the number with the
			// public-pallet label. Any other value, including null, shows the check code.
			viewHolder.dealNo.setText("0".equals(trade
					.getMarkAppoint()) ? "公开货盘" : trade
					.getPalletCheckCode());
		}
		/* 交易状态和删除标识 */
		viewHolder.state.setText(DictionaryLoader.findCode(
				"trade_state",
				formatState(trade.getState(), trade.getDeleteType())));
		// The state text has already been set from the "trade_state" dictionary, using the key
		// that formatState builds from the state and the delete flag.
		viewHolder.createTime.setText(trade.getCreateTime());
		viewHolder.cargoName.setText(trade.getCargoMark());
		// An amount of exactly 0 shows the negotiable-price text instead. Otherwise the float's
		// default string is used, so 1500F shows as "1500.0" followed by the suffix.
		viewHolder.money.setText(trade.getDealAmount() == 0F ? "价格面议" : trade
				.getDealAmount() + yuanSuffix);
		// The block is shown only for a non-null, non-empty description. Visibility is set in both
		// branches because rows are recycled.
		if (trade.getCargoDescription() != null
				&& !"".equals(trade.getCargoDescription())) {
			viewHolder.describeLayout.setVisibility(View.VISIBLE);
			viewHolder.describeText.setText(trade.getCargoDescription());
		} else {
			viewHolder.describeLayout.setVisibility(View.GONE);
		}

		viewHolder.carrier.setText(trade.getCarrier());
		viewHolder.fyer.setText(trade.getFyer());

		return convertView;
	}

	/**
	 * Caches the child views of one inflated row and is stored as that row's tag.
	 */
	public class TradeViewHolder {
		public TextView dealNo = null;
		public TextView state = null;
		public TextView createTime = null;
		public TextView cargoName = null;
		public TextView money = null;
		public TextView describeText = null;
		public LinearLayout describeLayout = null;
		public TextView carrier = null;
		public TextView fyer = null;
	}

	/**
	 * 删除标识为"0"时返回原状态，否则返回"1"加删除标识
	 */
	public String formatState(String dbState, String deleteFlag) {
		// A delete flag of "0" keeps the stored state as the dictionary key. Any other flag yields
		// "1" followed by the flag, so flag "2" gives the key "12".
		if ("0".equals(deleteFlag)) {
			return dbState;
		} else {
			return "1" + deleteFlag;
		}

	}
}
