/*
 * Shows a demand order's quotes in a ListView, one row per DealSummary in the list passed in. Rows
 * reuse convertView when it is present and inflate list_item_quotes otherwise. Every bound field
 * is rewritten each time, so a recycled row shows no stale text. The adapter keeps the caller's
 * list itself, so changes to that list appear only after the adapter is notified.
 */
package core.app.base.driver.main.adapter.quotes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.deal.DealSummary;
import app.dispatch.format.TaskTextFormatter;

import java.util.List;

/**
 * 需求单报价记录适配器
 */
public class QuoteListAdapter extends BaseAdapter {

    // 报价记录列表（由活动持有，适配器只读取）
    public List<DealSummary> items = null;

    /**
     * 构造函数，加载报价记录列表
     *
     * @param items 报价记录列表
     */
    public QuoteListAdapter(List<DealSummary> items) {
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
        // The position doubles as the id, so ids do not stay attached to the same quote when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating with the parent but with attachToRoot set to false gives the row the
            // parent's layout params without adding it; the ListView adds the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quotes, parent, false);
        }

        // 填充列表行控件内容：报价单位、报价金额、车辆、报价状态
        DealSummary item = this.items.get(position);
        ((TextView) view.findViewById(R.id.list_item_quotes_name_textView)).setText(item.getAdderCompName());
        ((TextView) view.findViewById(R.id.list_item_quotes_price_textView)).setText(String.valueOf(item.getMoney()));
        ((TextView) view.findViewById(R.id.list_item_quotes_truck_textView)).setText(item.getVehicleTypeName());
        ((TextView) view.findViewById(R.id.list_item_quotes_status_textView)).setText(TaskTextFormatter.getBjState(item.getHzState()));
        return view;
    }
}
