/*
 * Supplies a list widget with one row per PaymentRecord, in list order. getView reuses a recycled
 * row when one is given and otherwise inflates list_item_template_contract. It then writes the
 * record's member, owner, payer creator, amounts and payment method into the row's TextViews.
 */
package app.shared.kit.driver.business.adapter.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.model.contract.PaymentRecord;

import java.util.List;

/**
 * 合同模板列表适配器
 */
public class ContractMBAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is held by reference, not copied. After it changes, notifyDataSetChanged is needed
     * before the widget shows the change, and a null list makes getCount throw.
     */
    public List<PaymentRecord> items;

    public ContractMBAdapter(Context context, List<PaymentRecord> items) {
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
        // Positions double as ids, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must come from the same layout, because every findViewById below expects
        // those ids. Inflating with attachToRoot false lets the parent add the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_template_contract, parent, false);
        PaymentRecord item = items.get(position);
        ((TextView) view.findViewById(R.id.mbname)).setText(item.getMemberName());
        ((TextView) view.findViewById(R.id.mbownercompname)).setText(item.memberOwner);
        ((TextView) view.findViewById(R.id.fyercreator)).setText(item.payerCreator);
        ((TextView) view.findViewById(R.id.fyercreatetime)).setText(item.getPayerCreateTime());
        ((TextView) view.findViewById(R.id.djje)).setText(String.valueOf(item.getDepositAmount()));
        ((TextView) view.findViewById(R.id.huosun)).setText(String.valueOf(item.getLossAmount()));
        ((TextView) view.findViewById(R.id.wypc)).setText(String.valueOf(item.getPenaltyAmount()));
        ((TextView) view.findViewById(R.id.yfjsfs)).setText(item.getPaymentMethod());
        return view;
    }
}
