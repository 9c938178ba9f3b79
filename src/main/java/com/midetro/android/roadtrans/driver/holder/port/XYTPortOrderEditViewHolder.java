/*
 * Keeps the few widgets of one editable port-order row, the smallest set among the port holders,
 * in public fields filled once by the constructor. It has no check-code, remark, weight, trade or
 * own-check-box fields. Each of its two container entries has only a number and a type spinner,
 * alongside the type selector, entrust number, container count and delete group.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class XYTPortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner typeSpinner;
    public AutoCompleteTextView entrustNoEditText;
    public Spinner ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public Spinner ctnNo1TypeSpinner;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public Spinner ctnNo2TypeSpinner;
    public LinearLayout deleteLayout;

    /**
     * There is no null check here, but the superclass rejects a null itemView; missing IDs leave
     * their fields null.
     */
    public XYTPortOrderEditViewHolder(View itemView) {
        super(itemView);

        typeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);
        LinearLayout entrustNo_Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_linearLayout);
        entrustNoEditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);
        // Explicit casts fail with ClassCastException if an ID maps to another widget class in the
        // inflated row.
        ctnNumSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        ctnNo1EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        ctnNo2Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        ctnNo2EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }
}
