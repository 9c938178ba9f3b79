/*
 * Binds a list of DealInfo trade records to an AdapterView such as a Spinner, giving two views of
 * each item. getView returns a compact single TextView label. getDropDownView builds a detailed
 * row through a cached ViewHolder, showing the number, state, creation time, cargo, price,
 * optional description, carrier and fyer codes. Both derive the same label from getMarkAppoint.
 * The price suffix is read from resources once at construction, so the Context must be usable at
 * that point.
 */
package app.ui.classign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.deal.dto.DealInfo;
import app.popup.DictionaryLoader;

import java.util.List;

/**
 * 货盘listview适配器
 * 
 *
 */
public class TradeAdapter extends BaseAdapter {
	
	public Context context;
	public List<DealInfo> items;
	
	public String yuanSuffix;
	
	public TradeAdapter(Context context,List<DealInfo> items) {
		this.context = context;
		this.items = items;
		// This is read once, so each bind reuses the same suffix string instead of looking up the
		// resource for every row.
		this.yuanSuffix = context.getString(R.string.suffix_yuan_text);
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		// The position is the id, so ids are not stable when the list changes.
		return i;
	}

	/**
	 * For a Spinner this builds each popup entry. Rows are recycled through convertView, and their
	 * child views are cached in a ViewHolder tag so findViewById runs only on first inflation.
	 */
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		ViewHolder vH = null;
		if (convertView == null) {
			
			view = LayoutInflater.from(context).inflate(R.layout.list_item_my_trade, null);
			vH = new ViewHolder();
			vH.dealNoText = (TextView) view.findViewById(R.id.list_item_my_trade_dealno_textView);
			vH.stateText = (TextView) view.findViewById(R.id.list_item_my_trade_state_textView);
			vH.createTimeText = (TextView) view.findViewById(R.id.list_item_my_trade_createtime_textView);
			vH.cargoNameText = (TextView) view.findViewById(R.id.list_item_my_trade_cargoname_textview);
			vH.moneyText = (TextView) view.findViewById(R.id.list_item_my_trade_money_textView);
			vH.cargoDescribeLayout = (LinearLayout) view.findViewById(R.id.list_item_my_trade_cargo_describe_layout);
			vH.cargoDescribeText = (TextView) view.findViewById(R.id.list_item_my_trade_cargo_describe_textview);
			vH.carrierText = (TextView) view.findViewById(R.id.list_item_my_trade_carrier_textview);
			vH.fyerText = (TextView) view.findViewById(R.id.list_item_my_trade_fyer_textview);
			view.setTag(vH);
		}else{
			view = convertView;
			vH = (ViewHolder) view.getTag();
		}
		
		DealInfo deal = items.get(position);
		// A mark of "0" shows the public-pallet label, and any other value shows the pallet check
		// code. Calling equals on the literal means a null mark falls to the check code instead of
		// throwing.
		vH.dealNoText.setText("0".equals(deal.getMarkAppoint())?"公开货盘":deal.getPalletCheckCode());
		vH.stateText.setText(DictionaryLoader.findCode("trade_state", String.valueOf(deal.getState())));
		// toString is called directly, so every DealInfo shown here needs a non-null creation
		// time.
		vH.createTimeText.setText(deal.getCreateTime().toString());
		vH.cargoNameText.setText(deal.getCargoMark());
		// A zero amount shows 价格面议 instead of a price. Any other amount is shown with yuanSuffix
		// appended.
		vH.moneyText.setText(deal.getDealAmount()==0?"价格面议":deal.getDealAmount()+yuanSuffix);
		// The description block is hidden when the text is null or empty. Both branches set the
		// visibility, because a recycled row may have been hidden or shown for a different deal.
		if(deal.getCargoDescription()!=null && !deal.getCargoDescription().isEmpty()){
			vH.cargoDescribeLayout.setVisibility(view.VISIBLE);
			vH.cargoDescribeText.setText(deal.getCargoDescription());
		}else{
			vH.cargoDescribeLayout.setVisibility(view.GONE);
		}
		vH.carrierText.setText(deal.getCarrierCode());
		vH.fyerText.setText(deal.getFyerCode());
		
		return view;
	}
	
	@Override
	public View getView(final int index, View convertView, ViewGroup arg2) {
		View view = null;
		if (convertView == null) {
			// The root of spinner_checked_text must be a TextView because of the cast below. No
			// tag is set on this path, so these views carry no ViewHolder.
			view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.spinner_checked_text, null, false);
		}else{
			view = convertView;
		}
		((TextView)view).setText("0".equals(items.get(index).getMarkAppoint())?"公开货盘":items.get(index).getPalletCheckCode());
		return view;
	}
	
	/**
	 * This is used only by getDropDownView. getView binds its single TextView directly.
	 */
	public class ViewHolder {
		public TextView dealNoText = null;
		public TextView stateText = null;
		public TextView createTimeText = null;
		public TextView cargoNameText = null;
		public TextView moneyText = null;
		public TextView cargoDescribeText = null;
		public LinearLayout cargoDescribeLayout = null;
		public TextView carrierText = null;
		public TextView fyerText = null;
	}
}
