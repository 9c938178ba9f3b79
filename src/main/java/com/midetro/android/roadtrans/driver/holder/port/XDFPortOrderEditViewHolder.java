/*
 * Holds the widgets of one editable port-order row in public fields so the row can be bound and
 * read many times after a single round of lookups in the constructor. Its fields and IDs match
 * PortOrderEditViewHolder exactly: type spinner, container layout, entrust number and check code
 * with their layouts, and container count. It also covers two container entries, each with a
 * number, a red remark, an own check box, and type, weight and trade inputs. The assignments here
 * are written with this., which has the same effect as the bare names used there.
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

/**
 * All fields are public and mutable, so any caller holding the holder can read or replace a widget
 * reference; nothing here guards them after construction.
 */
public class XDFPortOrderEditViewHolder extends RecyclerView.ViewHolder {
    public Spinner      typeSpinner;
    public LinearLayout containerLayout;
    public LinearLayout entrustNoLayout;
    public AutoCompleteTextView entrustNoEditText;
    public LinearLayout checkCodeLayout;
    public EditText         checkCodeEditText;
    public Spinner ctnNumSpinner;
    public AutoCompleteTextView ctnNo1EditText;
    public TextView     ctnNo1RemarkRed;
    public CheckBox     ctnNo1OwnCheckBox;
    public LinearLayout     ctnNo1TypeLayout;
    public Spinner      ctnNo1TypeSpinner;
    public LinearLayout     ctnNo1WeightLayout;
    public EditText         ctnNo1WeightEditText;
    public LinearLayout     ctnNo1TradeLayout;
    public RadioGroup       ctnNo1TradeGroup;
    public LinearLayout ctnNo2Layout;
    public AutoCompleteTextView ctnNo2EditText;
    public TextView     ctnNo2RemarkRed;
    public CheckBox     ctnNo2OwnCheckBox;
    public LinearLayout     ctnNo2TypeLayout;
    public Spinner      ctnNo2TypeSpinner;
    public LinearLayout     ctnNo2WeightLayout;
    public EditText         ctnNo2WeightEditText;
    public LinearLayout     ctnNo2TradeLayout;
    public RadioGroup       ctnNo2TradeGroup;
    public LinearLayout deleteLayout;
    /**
     * Requires a non-null itemView, which the superclass enforces; an ID missing from it leaves
     * that field null instead of failing here.
     */
    public XDFPortOrderEditViewHolder(View itemView) {
        super(itemView);

        // Unlike the rest of the constructor, this line omits this., which makes no difference
        // because no parameter or local shadows typeSpinner.
        typeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);

        this.containerLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_container_linearLayout);

        this.entrustNoLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_linearLayout);
        this.entrustNoEditText = (AutoCompleteTextView) itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);

        this.checkCodeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_check_code_linearLayout);
        this.checkCodeEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_check_code_editText);

        this.ctnNumSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);//one
        this.ctnNo1EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        this.ctnNo1RemarkRed =  itemView.findViewById(R.id.ctnno1_remark_red);
        // Casts throw ClassCastException during construction if the row puts another widget class
        // under an ID, so a type change in the row must be matched in the field declaration.
        this.ctnNo1OwnCheckBox = (CheckBox) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_own_checkBox);
        this.ctnNo1TypeLayout =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        this.ctnNo1TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);

        this.ctnNo1WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        this.ctnNo1WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);

        this.ctnNo1TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade_linearLayout);
        this.ctnNo1TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_trade);

        // Container two repeats container one ID for ID with ctnno2 in place of ctnno1, so both
        // blocks must change together to keep the entries alike.
        this.ctnNo2Layout =  itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);//two
        this.ctnNo2EditText =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        this.ctnNo2RemarkRed =  itemView.findViewById(R.id.ctnno2_remark_red);
        this.ctnNo2OwnCheckBox = (CheckBox) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_own_checkBox);
        this.ctnNo2TypeLayout =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);
        this.ctnNo2TypeSpinner =  itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);

        this.ctnNo2WeightLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        this.ctnNo2WeightEditText = (EditText) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);

        // A trade RadioGroup per container is shared with the PSA holder and
        // PortOrderEditViewHolder, but the DT, LD and XYT holders have none.
        this.ctnNo2TradeLayout = (LinearLayout) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade_linearLayout);
        this.ctnNo2TradeGroup = (RadioGroup) itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_trade);

        // The delete group is looked up last, though the order carries no meaning because no
        // lookup depends on another.
        this.deleteLayout =  itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }
}
