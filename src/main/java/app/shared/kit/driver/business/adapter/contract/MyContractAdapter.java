/*
 * Supplies a list widget with one row per ContractDetail, in list order. getView reuses a recycled
 * row or inflates list_item_contract. It then fills the row's TextViews with the deal number, the
 * carrier and payer, each side's creator and creation time, and the state.
 */
package app.shared.kit.driver.business.adapter.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.model.contract.ContractDetail;

import java.util.List;

/**
 * 物流合同列表适配器
 */
public class MyContractAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is kept by reference. Changes made to it show only after notifyDataSetChanged, and
     * a null list makes getCount throw.
     */
    public List<ContractDetail> items;

    public MyContractAdapter(Context context, List<ContractDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be a list_item_contract row; a view from another layout
        // would make the findViewById lookups below return null.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_contract, parent, false);
        ContractDetail item = items.get(position);
        ((TextView) view.findViewById(R.id.deal_no)).setText(item.dealNo);
        ((TextView) view.findViewById(R.id.code_carrier)).setText(item.carrier);
        ((TextView) view.findViewById(R.id.code_fyer)).setText(item.payer);
        ((TextView) view.findViewById(R.id.carriercreator)).setText(item.carrierCreator);
        ((TextView) view.findViewById(R.id.carriercreatetime)).setText(item.carrierCreateTime);
        ((TextView) view.findViewById(R.id.fyercreator)).setText(item.payerCreator);
        ((TextView) view.findViewById(R.id.fyercreatetime)).setText(item.payerCreateTime);
        ((TextView) view.findViewById(R.id.state)).setText(item.state);
        return view;
    }
}
