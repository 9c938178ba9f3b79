/*
 * Holds direct references to the input widgets of one editable port-order row so whoever binds the
 * row can fill and read them without searching the view tree on each bind. The constructor
 * performs every lookup once, and callers then use the public fields. These cover a type selector,
 * an entrust number with check code, a container count, and two container entries, each with
 * number, remark label, type and weight. A view that is absent leaves its field null, and a view
 * of another class makes the cast fail during construction.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class DTPortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner typeSpinner;
    public TextView wtnoMarked;
    public AutoCompleteTextView entrustNoEditText;
    public EditText checkCodeEditText;
    public Spinner ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public TextView ctnNo1RemarkRed;
    public LinearLayout ctnNo1TypeLayout;
    public Spinner ctnNo1TypeSpinner;
    public LinearLayout ctnNo1WeightLayout;
    public EditText ctnNo1WeightEditText;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public TextView ctnNo2RemarkRed;
    public LinearLayout ctnNo2TypeLayout;
    public Spinner ctnNo2TypeSpinner;
    public LinearLayout ctnNo2WeightLayout;
    public EditText ctnNo2WeightEditText;
    public LinearLayout deleteLayout;

    /**
     * itemView must be the inflated row that contains each ID below; the superclass keeps it as
     * the holder's itemView.
     */
    public DTPortOrderEditViewHolder(@NonNull View itemView) {
        super(itemView);

        // No cast is written here because findViewById is generic and its result type is inferred
        // from the Spinner field.
        typeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);
        wtnoMarked = itemView.findViewById(R.id.list_item_port_order_edit_wtno_marked);
        LinearLayout entrustNo_Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_linearLayout);
        entrustNoEditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);
        LinearLayout checkCode_Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_check_code_linearLayout);
        checkCodeEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_check_code_editText);
        // Lookups do not depend on each other, so their order has no effect; each explicit cast
        // throws ClassCastException if the view under that ID is another widget class.
        ctnNumSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        ctnNo1EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1RemarkRed = (TextView) itemView.findViewById(R.id.ctnno1_remark_red);
        ctnNo1TypeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        ctnNo1TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        ctnNo1WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        ctnNo1WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);
        // From here the second-container fields mirror the first set one for one: edit text, red
        // remark, type layout and spinner, weight layout and edit text.
        ctnNo2Layout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        ctnNo2EditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2RemarkRed = (TextView) itemView.findViewById(R.id.ctnno2_remark_red);
        ctnNo2TypeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);
        ctnNo2TypeSpinner = (Spinner) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);
        ctnNo2WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        ctnNo2WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }
}
