/*
 * Supplies list rows for a list of BjBasicInfo quotes seen by the shipper. The constructor stores
 * the list and loads one NEW icon drawable from the global context. getView inflates or recycles a
 * row through a ViewHolder tag and alternates the background level by parity. It fills in owner
 * name, price, truck count and a dictionary-mapped status, and shows the icon only for quotes
 * whose new flag is "0".
 */
package app.ui.quotes;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.data.model.BjBasicInfo;
import app.popup.DictionaryLoader;

import java.util.List;

/**
 * 竞价车源 ( 货主端) 适配器
 * 
 *
 */
public class ShipperQuotesAdapter extends BaseAdapter {
	
	//竞价车源的列表
	public List<BjBasicInfo> items = null;
	
	// NEW 状态标志
	public Drawable newIcon = null;
	
	//用于列表行控件重用的静态引用
	public class ViewHolder {
		
		public LinearLayout background = null;
		
		public ImageView tagImage = null;		// Tag格式显示控件
		
		public TextView nameText = null;		// 车主姓名显示控件
		
		public TextView priceText = null;		// 报价显示控件
		
		public TextView truckText = null;		// 可分货量（吨）报名控件
		
		public TextView statusText = null;		//状态显示控件
		
	}
	
	/**
	 * 构造函数，加载竞价车源的列表
	 * 
	 * @param items
	 */
	public ShipperQuotesAdapter(List<BjBasicInfo> items) {

		// The list is held by reference, not copied, and getCount calls size on it, so it must be
		// non-null.
		this.items = items;
		
		// Global.getContext must already return a usable context when this adapter is built.
		Resources res = Global.getContext().getResources();
		
		// The drawable is loaded once, and this same instance is set on the tag image of every
		// flagged row.
		newIcon = res.getDrawable(R.drawable.new_icon); 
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

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		ViewHolder viewHolder = null;
		
		//静态引用列表行控件
		if(convertView != null) {
			
			view = convertView;
			// This cast relies on every row inflated below having its ViewHolder set as tag.
			viewHolder = (ViewHolder) view.getTag();
			
		} else {
			
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shipper_quotes, null, false);
			
			viewHolder.background = (LinearLayout) view.findViewById(R.id.list_item_quotes_background_layout);
			viewHolder.tagImage = (ImageView)view.findViewById(R.id.list_item_quotes_tag_imageView);
			viewHolder.nameText = (TextView) view.findViewById(R.id.list_item_quotes_name_textView);	
			viewHolder.priceText = (TextView) view.findViewById(R.id.list_item_quotes_price_textView);
			viewHolder.truckText = (TextView) view.findViewById(R.id.list_item_quotes_truck_textView);
			viewHolder.statusText = (TextView) view.findViewById(R.id.list_item_quotes_status_textView);
			
			view.setTag(viewHolder);
		}
		
		// Even positions get level 0 and odd positions get level 1; for example, position 4 gives
		// 4 % 2 = 0. A recycled row always has its level rewritten here.
		if(position % 2 == 0) {
			
			viewHolder.background.getBackground().setLevel(0);
			
		} else {
			
			viewHolder.background.getBackground().setLevel(1);
		}
		
		//填充列表行控件内容
		BjBasicInfo item = items.get(position);
		viewHolder.nameText.setText(item.getOwnerName());
		viewHolder.priceText.setText(String.valueOf(item.getPrice()));					
		viewHolder.truckText.setText(String.valueOf(item.getTruckNum()));
		// The status code is passed with the quotes_status key to DictionaryLoader.findCode, and
		// the result is displayed.
		viewHolder.statusText.setText(DictionaryLoader.findCode("quotes_status", item.getStatus()));
	
		//报价是否新增标志
		if("0".equals(item.getNewFlag())) {
			
			// A flag of "0" shows the NEW icon, and a null flag compares unequal instead of
			// throwing.
			viewHolder.tagImage.setImageDrawable(newIcon);
		}
		else {
			// The icon is cleared explicitly, so a recycled row that last showed a new quote does
			// not keep its icon.
			viewHolder.tagImage.setImageDrawable(null);
		}
		
		return view;
	}
}
