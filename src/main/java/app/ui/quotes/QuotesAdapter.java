/*
 * Supplies list rows for a list of BidDetail bids. getView inflates or recycles a row and caches
 * its child views in a ViewHolder tag. It alternates the background level by position parity, then
 * shows the bidder, bid price, truck count and bid state taken straight from each record.
 */
package app.ui.quotes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.bidding.cargo.BidDetail;

import java.util.List;

/**
 * 竞价车源适配器
 * 
 *
 */
public class QuotesAdapter extends BaseAdapter {
	
	//竞价车源的列表
	public List<BidDetail> items = null;
	
	//用于列表行控件重用的静态引用
	public class ViewHolder {
		
		public LinearLayout background = null;
		
		public TextView nameText = null;		//车主姓名显示控件
		
		public TextView priceText = null;		//报价显示控件
		
		public TextView truckText = null;		//可分货量（吨）报名控件
		
		public TextView statusText = null;		//状态显示控件
		
	}
	
	/**
	 * 构造函数，加载竞价车源的列表
	 * 
	 * @param items
	 */
	public QuotesAdapter(List<BidDetail> items) {

		// The list is held by reference, not copied, and must be non-null by the time getCount
		// runs.
		this.items = items;
	}

	@Override
	public int getCount() {
		
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Ids equal positions, so they do not follow an item when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		ViewHolder viewHolder = null;
		
		//静态引用列表行控件
		if(convertView != null) {
			
			view = convertView;
			// A recycled row always carries a ViewHolder, because the inflation branch tags every
			// new row before returning it.
			viewHolder = (ViewHolder) view.getTag();
			
		} else {
			
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quotes, null, false);
			
			viewHolder.background = (LinearLayout) view.findViewById(R.id.list_item_quotes_background_layout);
			viewHolder.nameText = (TextView) view.findViewById(R.id.list_item_quotes_name_textView);	
			viewHolder.priceText = (TextView) view.findViewById(R.id.list_item_quotes_price_textView);
			viewHolder.truckText = (TextView) view.findViewById(R.id.list_item_quotes_truck_textView);
			viewHolder.statusText = (TextView) view.findViewById(R.id.list_item_quotes_status_textView);
			
			view.setTag(viewHolder);
		}
		
		// Position parity picks the background level: 0 for even rows and 1 for odd ones. Setting
		// it on both branches overwrites whatever level a recycled row last had.
		if(position % 2 == 0) {
			
			viewHolder.background.getBackground().setLevel(0);
			
		} else {
			
			viewHolder.background.getBackground().setLevel(1);
		}
		
		//填充列表行控件内容
		BidDetail item = items.get(position);
		viewHolder.nameText.setText(item.getAdder());
		// Numeric fields are converted with String.valueOf before display, so the text shows the
		// value itself.
		viewHolder.priceText.setText(String.valueOf(item.getBidPrice()));					
		viewHolder.truckText.setText(String.valueOf(item.getTruckNum()));
		// The bid state is displayed exactly as returned, with no dictionary lookup.
		viewHolder.statusText.setText(item.getBidState());
		
		return view;
	}
}
