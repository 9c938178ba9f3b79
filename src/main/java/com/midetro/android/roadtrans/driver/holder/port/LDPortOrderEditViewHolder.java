/*
 * Caches the widgets of one editable port-order row whose entry is keyed by blNo rather than an
 * entrust number, so the row can be bound repeatedly without new view searches. All lookups run
 * once in the constructor and rely on inferred generic findViewById results, so a view of a
 * different class than its field fails the assignment at construction. Each of the two container
 * entries carries a number, a remark label and a type spinner, with no weight or trade inputs.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class LDPortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner typeSpinner;
    /**
     * Where the sibling holders keep entrustNo and checkCode fields, this one keeps only
     * blNoEditText.
     */
    public AutoCompleteTextView blNoEditText;
    public Spinner ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public TextView ctnNo1RemarkRed;
    public Spinner ctnNo1TypeSpinner;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public TextView ctnNo2RemarkRed;
    public Spinner ctnNo2TypeSpinner;
    public LinearLayout deleteLayout;
    /**
     * feeText is the only TextView here that is not a remark label, and no other holder in this
     * package has it.
     */
    public TextView feeText;
    public LDPortOrderEditViewHolder(@NonNull View itemView) {
        super(itemView);

        this.typeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);

        TextView blNoRemarkRed = itemView.findViewById(R.id.blno_remark_red);
        this.blNoEditText = itemView.findViewById(R.id.list_item_port_order_edit_blno_editText);
        this.ctnNumSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        this.ctnNo1RemarkRed = itemView.findViewById(R.id.ctnno1_remark_red);
        // Lookups are independent, so looking up the remark label before its edit text changes
        // nothing.
        this.ctnNo1EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);

        this.ctnNo1TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        this.ctnNo2Layout = itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        this.ctnNo2RemarkRed = itemView.findViewById(R.id.ctnno2_remark_red);
        this.ctnNo2EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        this.ctnNo2TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);

        this.feeText =  itemView.findViewById(R.id.list_item_port_order_edit_fee);

        this.deleteLayout =  itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
        LinearLayout ld_yuyue_main_content = itemView.findViewById(R.id.ld_yuyue_main_content_layout);
    }
}
