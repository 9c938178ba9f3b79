/*
 * Gathers the widgets of one editable port-order row into public fields so the row can be filled
 * and read repeatedly without searching its view tree again. The constructor does every lookup
 * once. Callers then reach the type spinner, the entrust-number and check-code inputs with their
 * layouts, the container count, and two container entries. Each entry has a number, a red remark,
 * and type, weight and trade inputs, each of the last three paired with a LinearLayout field named
 * for the same group. A missing ID leaves its field null, while a view of another class fails the
 * cast in the constructor.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class PSAPortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner typeSpinner;
    public LinearLayout entrustNoLayout;
    public AutoCompleteTextView entrustNoEditText;
    public LinearLayout checkCodeLayout;
    public EditText checkCodeEditText;
    public Spinner ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public TextView ctnNo1RemarkRed;
    public LinearLayout ctnNo1TypeLayout;
    public Spinner ctnNo1TypeSpinner;
    public LinearLayout ctnNo1WeightLayout;
    public EditText ctnNo1WeightEditText;
    public LinearLayout ctnNo1TradeLayout;
    /**
     * Unlike the DT holder, this holder adds a trade RadioGroup per container, as do the two
     * holders that also carry own check boxes.
     */
    public RadioGroup ctnNo1TradeGroup;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public TextView ctnNo2RemarkRed;
    public LinearLayout ctnNo2TypeLayout;
    public Spinner ctnNo2TypeSpinner;
    public LinearLayout ctnNo2WeightLayout;
    public EditText ctnNo2WeightEditText;
    public LinearLayout ctnNo2TradeLayout;
    public RadioGroup ctnNo2TradeGroup;
    public LinearLayout deleteLayout;

    public PSAPortOrderEditViewHolder(View itemView) {
        super(itemView);

        typeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);
        entrustNoLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_linearLayout);
        entrustNoEditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);
        checkCodeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_check_code_linearLayout);
        checkCodeEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_check_code_editText);
        // Explicit casts are checked at runtime: if the view under an ID is of another class,
        // construction ends with ClassCastException and no holder is made.
        ctnNumSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        ctnNo1EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1RemarkRed = (TextView) itemView.findViewById(R.id.ctnno1_remark_red);
        ctnNo1TypeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        ctnNo1TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        ctnNo1WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        ctnNo1WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);
        ctnNo1TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade_linearLayout);
        ctnNo1TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade);
        // The second-container fields repeat the first set one for one, so any row used with this
        // holder must define both sets of IDs for every field to be non-null.
        ctnNo2Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        ctnNo2EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2RemarkRed = (TextView) itemView.findViewById(R.id.ctnno2_remark_red);
        ctnNo2TypeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);
        ctnNo2TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);
        ctnNo2WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        ctnNo2WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);
        ctnNo2TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade_linearLayout);
        ctnNo2TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade);

        // The delete group is looked up last, but its position in the sequence has no effect since
        // no lookup depends on another.
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);

    }
}
