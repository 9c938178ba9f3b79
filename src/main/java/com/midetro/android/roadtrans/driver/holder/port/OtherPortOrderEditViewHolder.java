/*
 * Holds the views of one editable port-order row in a RecyclerView list. Each view is found once
 * in the constructor by id and kept in a public field for an adapter to fill and read. It covers
 * the type spinner, the bill and entrust numbers with their required-field hints, and the
 * container count. It also covers two containers, each with a number, hint, type layout and type
 * spinner, plus a delete area. Any id the item layout lacks leaves its field null.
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

/**
 * Holds a smaller set of the fields in DHPortOrderEditViewHolder, with the same resource ids. It
 * has no entrust-number layout, temperature-control check boxes, weight fields, or fee and cabin
 * views, so a layout used only with this holder doesn't need them.
 */
public class OtherPortOrderEditViewHolder extends RecyclerView.ViewHolder {

    // 类型
    public Spinner typeSpinner;

    // 提单号必填提示
    public TextView blnoRemark;

    // 提单号布局
    public LinearLayout blnoLayout;

    // 提单号
    public AutoCompleteTextView blnoEditText;

    // 委托号必填提示
    public TextView entrustRemark;

    // 委托号
    public AutoCompleteTextView entrustNoEditText;

    // 集装箱数
    public Spinner ctnNumSpinner;

    // 集装箱号1
    public AutoCompleteTextView ctnno1EditText;

    // 集装箱号1必填提示
    public TextView ctnno1Remark;

    // 集装箱号1类型布局
    public LinearLayout ctnno1TypeLayout;

    // 集装箱类型1必填提示
    public TextView ctnno1TypeRemark;

    // 集装箱号1类型
    public Spinner ctnno1TypeSpinner;

    // 集装箱号2布局
    public LinearLayout ctn2Layout;

    // 集装箱号2
    public AutoCompleteTextView ctnno2EditText;

    // 集装箱号2必填提示
    public TextView ctnno2Remark;

    // 集装箱号2类型布局
    public LinearLayout ctnno2TypeLayout;

    // 集装箱类型2必填提示
    public TextView ctnno2TypeRemark;

    // 集装箱号2类型
    public Spinner ctnno2TypeSpinner;

    // 删除布局
    public LinearLayout deleteLayout;


    public OtherPortOrderEditViewHolder(@NonNull View view) {
        // Must come first in the constructor. Every findViewById call below searches within this
        // row view.
        super(view);

        // 类型
        typeSpinner = view.findViewById(R.id.list_item_port_order_edit_type_spinner);

        // 提单号必填提示
        blnoRemark = view.findViewById(R.id.blno_remark_red);

        // 提单号布局
        blnoLayout = view.findViewById(R.id.list_item_port_order_edit_blno_linearLayout);

        // 提单号
        blnoEditText = view.findViewById(R.id.list_item_port_order_edit_blno_editText);

        // 委托号必填提示
        entrustRemark = view.findViewById(R.id.entrust_remark_red);

        // 委托号
        entrustNoEditText = view.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);

        // 集装箱数
        ctnNumSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);

        // 集装箱号1
        ctnno1EditText = view.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);

        // 集装箱号1必填提示
        ctnno1Remark = view.findViewById(R.id.ctnno1_remark_red);

        // 集装箱号1类型布局
        ctnno1TypeLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);

        // 集装箱类型1必填提示
        ctnno1TypeRemark = view.findViewById(R.id.ctnno1Type_remark_red);

        // 集装箱号1类型
        ctnno1TypeSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnno1_type);

        // 集装箱号2布局
        ctn2Layout = view.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);

        // 集装箱号2
        ctnno2EditText = view.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);

        // 集装箱号2必填提示
        ctnno2Remark = view.findViewById(R.id.ctnno2_remark_red);

        // 集装箱号2类型布局
        ctnno2TypeLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);

        // 集装箱类型2必填提示
        ctnno2TypeRemark = view.findViewById(R.id.ctnno2Type_remark_red);

        // 集装箱号2类型
        ctnno2TypeSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnno2_type);

        // 删除布局
        deleteLayout = view.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }
}
