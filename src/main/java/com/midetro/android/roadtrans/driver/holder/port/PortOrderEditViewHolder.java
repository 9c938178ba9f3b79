/*
 * Collects the widgets of one editable port-order row into public fields read by whatever binds
 * the row; this is the largest field set, shared only with XDFPortOrderEditViewHolder. All lookups
 * happen once in the constructor, so repeated binds reuse the same references instead of searching
 * the view tree. Beyond the type spinner, entrust number and check code, it covers a container
 * layout and two container entries. Each entry has a number, a red remark, an own check box, and
 * type, weight and trade inputs.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class PortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner      typeSpinner;
    /**
     * containerLayout appears only here and in XDFPortOrderEditViewHolder; the other port holders
     * have no field for this ID.
     */
    public LinearLayout containerLayout;
    public LinearLayout entrustNoLayout;
    public AutoCompleteTextView entrustNoEditText;
    public LinearLayout checkCodeLayout;
    public EditText checkCodeEditText;
    public Spinner      ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public TextView     ctnNo1RemarkRed;
    /**
     * Per-container own check boxes exist only in this holder and in XDFPortOrderEditViewHolder.
     */
    public CheckBox     ctnNo1OwnCheckBox;
    public LinearLayout ctnNo1TypeLayout;
    public Spinner      ctnNo1TypeSpinner;
    public LinearLayout ctnNo1WeightLayout;
    public EditText ctnNo1WeightEditText;
    public LinearLayout ctnNo1TradeLayout;
    public RadioGroup ctnNo1TradeGroup;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public TextView     ctnNo2RemarkRed;
    public CheckBox     ctnNo2OwnCheckBox;
    public LinearLayout ctnNo2TypeLayout;
    public Spinner      ctnNo2TypeSpinner;
    public LinearLayout ctnNo2WeightLayout;
    public EditText ctnNo2WeightEditText;
    public LinearLayout ctnNo2TradeLayout;
    public RadioGroup ctnNo2TradeGroup;
    public LinearLayout deleteLayout;
    /**
     * itemView must not be null, since the superclass rejects it, and should hold every ID below;
     * an absent ID just leaves the matching field null.
     */
    public PortOrderEditViewHolder(View itemView) {
        super(itemView);

        // The generic findViewById infers Spinner from the field type, so this uncast line behaves
        // at runtime like the cast lines below: a wrong widget class throws ClassCastException.
        typeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);

        containerLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_container_linearLayout);

        entrustNoLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_linearLayout);
        entrustNoEditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);

        checkCodeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_check_code_linearLayout);
        checkCodeEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_check_code_editText);

        ctnNumSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        ctnNo1EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1RemarkRed =  itemView.findViewById(R.id.ctnno1_remark_red);
        ctnNo1OwnCheckBox = (CheckBox) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_own_checkBox);
        ctnNo1TypeLayout =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        ctnNo1TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);

        ctnNo1WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        ctnNo1WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);

        ctnNo1TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade_linearLayout);
        ctnNo1TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade);

        // The second-container block repeats the first ID for ID with ctnno2 in place of ctnno1,
        // so adding a per-container widget means adding it to both blocks to keep the two entries
        // alike.
        ctnNo2Layout =  itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        ctnNo2EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2RemarkRed =  itemView.findViewById(R.id.ctnno2_remark_red);
        ctnNo2OwnCheckBox = (CheckBox) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_own_checkBox);
        ctnNo2TypeLayout =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);
        ctnNo2TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);

        ctnNo2WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        ctnNo2WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);

        ctnNo2TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade_linearLayout);
        ctnNo2TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade);

        // The delete group's ID is shared by every port holder in this package, as are the IDs of
        // the type spinner and the container-count spinner.
        deleteLayout =  itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }
}
