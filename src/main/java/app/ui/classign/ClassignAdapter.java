/*
 * Supplies list rows for a list of DealDetail records. getCount and getItem read the held list
 * directly. getView either inflates a new row or reuses a recycled one, and keeps the row's child
 * views in a ViewHolder stored as the view's tag. It then alternates the background level by row
 * parity and fills in the deal number, truck number, weight, bill number and a state text looked
 * up by dictionary.
 */
package app.ui.classign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.transport.deal.DealDetail;

import java.util.List;

/**
 * 分货单适配器
 * 
 *
 */
public class ClassignAdapter extends BaseAdapter {
	
	//分货单列表
	public List<DealDetail> items = null;
	
	//用于列表行控件重用的静态引用
	public class ViewHolder {
	
		/**
		 * Only its background drawable is used: getView sets that drawable's level to alternate
		 * the look of rows.
		 */
		public LinearLayout background = null;
		
		public TextView journalText = null;		//分货流水显示控件
		
		public TextView truckNoText = null;		//车牌号码显示控件
		
		public TextView weightText = null;			//重量（吨）显示控件
		
		public TextView billNoText = null;			//单据号显示控件
		
		public TextView stateText = null;			//状态显示控件
		
	}
	
	/**
	 * 构造函数，加载分货单列表
	 * 
	 * @param items
	 */
	public ClassignAdapter(List<DealDetail> items) {

		// The list is kept by reference, not copied, so it must be non-null before getCount is
		// called, and changes to it reach the rows once the adapter is notified.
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

		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		ViewHolder viewHolder = null;
		
		//静态引用列表行控件
		if(convertView != null) {
			
			view = convertView;
			// This cast holds because each row inflated below gets its ViewHolder set as tag
			// before being returned.
			viewHolder = (ViewHolder) view.getTag();
			
		} else {
			
			viewHolder = new ViewHolder();
			// With a null root, no parent is supplied when the layout's root layout attributes are
			// resolved.
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_classign, null, false);
			
			viewHolder.background = (LinearLayout) view.findViewById(R.id.list_item_classign_background_layout);
			viewHolder.journalText = (TextView) view.findViewById(R.id.list_item_classign_journal_textView);	
			viewHolder.truckNoText = (TextView) view.findViewById(R.id.list_item_classign_truckno_textView);
			viewHolder.weightText = (TextView) view.findViewById(R.id.list_item_classign_weight_textView);
			viewHolder.billNoText = (TextView) view.findViewById(R.id.list_item_classign_billno_textView);
			viewHolder.stateText = (TextView) view.findViewById(R.id.list_item_classign_state_textView);
			
			view.setTag(viewHolder);
		}
		
		// Even positions use level 0 and odd ones use level 1; for example, position 3 gives 3 % 2
		// = 1. Both branches must set the level, because a recycled row still carries the level of
		// the row it last showed.
		if(position % 2 == 0) {
			
			viewHolder.background.getBackground().setLevel(0);
			
		} else {
			
			viewHolder.background.getBackground().setLevel(1);
		}
		
		//填充列表行控件内容
		DealDetail item = items.get(position);
		viewHolder.journalText.setText(item.getDealNo());
		viewHolder.truckNoText.setText(item.getTruckNo());					
		viewHolder.weightText.setText(String.valueOf(item.getWeight()));
		viewHolder.billNoText.setText(item.getBillNo());
		// The state code and the classign_status key are passed to DictionaryLoader.findCode, and
		// its result is shown in place of the raw code.
		viewHolder.stateText.setText(DictionaryLoader.findCode("classign_status", item.getState()));
		
		return view;
	}
}
