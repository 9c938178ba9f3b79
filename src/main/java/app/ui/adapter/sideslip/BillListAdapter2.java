/*
 * Shows dispatch bills in a list, one row per DealDetail, with a holder caching the row's
 * background layout and four text views. Rows alternate the background drawable's level by
 * position parity, and each text field is filled from the deal at that position. The list is held
 * by reference and must not be null, since getCount reads its size directly.
 */
package app.ui.adapter.sideslip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import app.transport.deal.DealDetail;

public class BillListAdapter2 extends BaseAdapter {

    public List<DealDetail> bills = null;

    public BillListAdapter2(List<DealDetail> bills) {
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillHolder holder;
        if (convertView != null) {
            // A recycled row already carries the BillHolder set in its tag when it was first
            // inflated.
            holder = (BillHolder) convertView.getTag();
        } else {
            holder = new BillHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_bill_dispatch, null, false);
            holder.background = (LinearLayout) convertView.findViewById(R.id.list_item_dispatch_background_layout);
            holder.journalText = (TextView) convertView.findViewById(R.id.list_item_dispatch_journal_textView);
            holder.truckNoText = (TextView) convertView.findViewById(R.id.list_item_dispatch_truckno_textView);
            holder.moneyText = (TextView) convertView.findViewById(R.id.list_item_dispatch_money_textView);
            holder.billNoText = (TextView) convertView.findViewById(R.id.list_item_dispatch_billno_textView);
            convertView.setTag(holder);
        }
        // 奇偶行渐变
        if (position%2==0) {
            // Level 0 goes to even positions and 1 to odd ones. This only changes the look when
            // the layout's background is a drawable that reacts to levels, such as a level list.
            holder.background.getBackground().setLevel(0);
        } else {
            holder.background.getBackground().setLevel(1);
        }

        DealDetail dealDetail = bills.get(position);
        holder.journalText.setText(dealDetail.getDealNo());
        holder.truckNoText.setText(dealDetail.getTruckNo());
        // The amount becomes text through String.valueOf, and the suffix string resource is
        // appended after it.
        holder.moneyText.setText(String.valueOf(dealDetail.getDjAmount()) + parent.getContext().getString(R.string.suffix_yuan_text));
        holder.billNoText.setText(dealDetail.getBillNo());
        return convertView;
    }

    public class BillHolder {
        public LinearLayout background = null;
        public TextView journalText = null;
        public TextView truckNoText = null;
        public TextView moneyText = null;
        public TextView billNoText = null;
    }
}
