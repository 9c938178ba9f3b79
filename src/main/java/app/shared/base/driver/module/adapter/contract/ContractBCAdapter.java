/*
 * Lists contract approval records in a plain ListView adapter. The list is held by reference in a
 * public field, so a caller that changes it has to call notifyDataSetChanged for the rows to
 * follow.
 */
package app.shared.base.driver.module.adapter.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.model.contract.ContractApproval;

import java.util.List;

/**
 * 合同补充协议列表适配器
 */
public class ContractBCAdapter extends BaseAdapter {

    public Context context;
    public List<ContractApproval> items;

    public ContractBCAdapter(Context context, List<ContractApproval> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Expects items to be non-null; the list's size is the row count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is rebound in full, since every text field is set below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_supplement_contract, parent, false);
        // The id goes through String.valueOf because setText with an int would be read as a string
        // resource id; the creation times are read from fields, the rest through getters.
        ContractApproval item = items.get(position);
        ((TextView) view.findViewById(R.id.bc_id)).setText(String.valueOf(item.getBcId()));
        ((TextView) view.findViewById(R.id.carrier_realname)).setText(item.getCarrierCreator());
        ((TextView) view.findViewById(R.id.carriercreatetime)).setText(item.carrierCreateTime);
        ((TextView) view.findViewById(R.id.fyer_realname)).setText(item.getPayerCreator());
        ((TextView) view.findViewById(R.id.fyercreatetime)).setText(item.payerCreateTime);
        ((TextView) view.findViewById(R.id.remark)).setText(item.getRemark());
        ((TextView) view.findViewById(R.id.state)).setText(item.getState());
        return view;
    }
}
