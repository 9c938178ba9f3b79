/*
 * Holds the views of one editable port-order row in a RecyclerView list, so an adapter can fill
 * and read them without searching the layout again. The constructor finds each view once by id
 * inside the item view and keeps it in a public field. A field holds null when the layout has no
 * view with that id. Besides the type, bill number and entrust number fields, it covers two
 * containers, each with a number, temperature-control box, required-field hints, type and weight.
 * It also covers the fee, cabin and delete areas.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * Compared with OtherPortOrderEditViewHolder, this holder adds the entrust-number layout, the
 * temperature-control check boxes, the weight layouts and fields, and the fee and cabin areas. For
 * the fields both holders share, it uses the same resource ids, so a layout serving either holder
 * must use those ids for the shared views.
 */
public class DHPortOrderEditViewHolder extends RecyclerView.ViewHolder {

    // 类型
    public Spinner typeSpinner;

    // 提单号必填提示
    public TextView blnoRemark;

    // 提单号布局
    public LinearLayout blnoLayout;

    // 提单号
    public AutoCompleteTextView blnoEditText;

    // 委托单号布局
    public LinearLayout wtnoLayout;

    // 委托号必填提示
    public TextView entrustRemark;

    // 委托号
    public AutoCompleteTextView entrustNoEditText;

    // 集装箱数
    public Spinner ctnNumSpinner;

    // 集装箱是否为温控箱
    public CheckBox isFoodBox;

    // 集装箱号1
    public AutoCompleteTextView ctnno1EditText;

    // 集装箱号1是否为温控箱
    public CheckBox ctnno1IsFoodBox;

    // 集装箱号1必填提示
    public TextView ctnno1Remark;

    // 集装箱号1类型布局
    public LinearLayout ctnno1TypeLayout;

    // 集装箱类型1必填提示
    public TextView ctnno1TypeRemark;

    // 集装箱号1类型
    public Spinner ctnno1TypeSpinner;

    // 集装箱号1重量布局
    public LinearLayout ctnno1WeightLayout;

    // 集装箱号1重量
    public EditText ctnno1Weight;

    // 集装箱号2布局
    public LinearLayout ctn2Layout;

    // 集装箱号2
    public AutoCompleteTextView ctnno2EditText;

    // 集装箱号2是否为温控箱
    public CheckBox ctnno2IsFoodBox;

    // 集装箱号2必填提示
    public TextView ctnno2Remark;

    // 集装箱号2类型布局
    public LinearLayout ctnno2TypeLayout;

    // 集装箱类型2必填提示
    public TextView ctnno2TypeRemark;

    // 集装箱号2类型
    public Spinner ctnno2TypeSpinner;

    // 集装箱号2重量布局
    public LinearLayout ctnno2WeightLayout;

    // 集装箱号2重量
    public EditText ctnno2Weight;

    // 费用布局
    public LinearLayout feeLayout;

    // 费用
    public TextView feeText;

    // 舱单布局
    public LinearLayout cabinLayout;

    // 舱单
    public TextView cabinText;

    // 删除布局
    public LinearLayout deleteLayout;


    /**
     * 构造器
     *
     * @param view item view
     */
    public DHPortOrderEditViewHolder(View view) {
        // Passes the row view to RecyclerView.ViewHolder, which keeps it as itemView and rejects
        // null. All lookups that follow search inside this view.
        super(view);

        // 类型
        typeSpinner = view.findViewById(R.id.list_item_port_order_edit_type_spinner);

        // 提单号必填提示
        blnoRemark = view.findViewById(R.id.blno_remark_red);

        // 提单号布局
        blnoLayout = view.findViewById(R.id.list_item_port_order_edit_blno_linearLayout);

        // 提单号
        blnoEditText = view.findViewById(R.id.list_item_port_order_edit_blno_editText);

        // 委托单号布局
        wtnoLayout = view.findViewById(R.id.list_item_port_order_edit_wtno_linearLayout);

        // 委托号必填提示
        entrustRemark = view.findViewById(R.id.entrust_remark_red);

        // 委托号
        entrustNoEditText = view.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);

        // 集装箱数
        ctnNumSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);

        // 集装箱是否为温控箱
        isFoodBox = view.findViewById(R.id.list_item_port_order_edit_isfoodbox_checkBox);

        // 集装箱号1
        ctnno1EditText = view.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);

        // 集装箱号1是否为温控箱
        ctnno1IsFoodBox = view.findViewById(R.id.list_item_port_order_edit_ctnno1_isfood_checkBox);

        // 集装箱号1必填提示
        ctnno1Remark = view.findViewById(R.id.ctnno1_remark_red);

        // 集装箱号1类型布局
        ctnno1TypeLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);

        // 集装箱类型1必填提示
        ctnno1TypeRemark = view.findViewById(R.id.ctnno1Type_remark_red);

        // 集装箱号1类型
        ctnno1TypeSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnno1_type);

        // 集装箱号1重量布局
        ctnno1WeightLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);

        // 集装箱号1重量
        ctnno1Weight = view.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);

        // 集装箱号2布局
        ctn2Layout = view.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);

        // 集装箱号2
        ctnno2EditText = view.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);

        // 集装箱号2是否为温控箱
        ctnno2IsFoodBox = view.findViewById(R.id.list_item_port_order_edit_ctnno2_isfood_checkBox);

        // 集装箱号2必填提示
        ctnno2Remark = view.findViewById(R.id.ctnno2_remark_red);

        // 集装箱号2类型布局
        ctnno2TypeLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);

        // 集装箱类型2必填提示
        ctnno2TypeRemark = view.findViewById(R.id.ctnno2Type_remark_red);

        // 集装箱号2类型
        ctnno2TypeSpinner = view.findViewById(R.id.list_item_port_order_edit_ctnno2_type);

        // 集装箱号2重量布局
        ctnno2WeightLayout = view.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);

        // 集装箱号2重量
        ctnno2Weight = view.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);

        // 费用布局
        feeLayout = view.findViewById(R.id.list_item_port_order_edit_fee_linearLayout);

        // 费用
        feeText = view.findViewById(R.id.list_item_port_order_edit_fee);

        // 舱单布局
        cabinLayout = view.findViewById(R.id.list_item_port_order_edit_cabin_linearLayout);

        // 舱单
        cabinText = view.findViewById(R.id.list_item_port_order_edit_cabin_textView);

        // 删除布局
        deleteLayout = view.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
    }

}
