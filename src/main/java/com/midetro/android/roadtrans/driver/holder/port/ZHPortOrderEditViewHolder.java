/*
 * Caches the widgets of one port order edit row for a RecyclerView adapter, looking each one up
 * once in the constructor and exposing it as a public field. It searches a subset of the ids that
 * YGPortOrderEditViewHolder uses, with the same names. It has no bill number, food flag, fee or
 * cabin fields, so it reads fewer views from a row built with those shared ids.
 */
package com.midetro.android.roadtrans.driver.holder.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @describe 港口订单编辑ViewHolder
 */

public class ZHPortOrderEditViewHolder extends RecyclerView.ViewHolder {

    public Spinner typeSpinner; //类型
    public AutoCompleteTextView entrustNoEditText; //委托号
    public Spinner ctnNumSpinner; //箱量
    public AutoCompleteTextView ctnNo1EditText; //箱号1
    public Spinner ctnNo1TypeSpinner; //箱号1类型
    public LinearLayout ctnNo1WeightLayout; //箱号1重量
    public EditText ctnNo1WeightEditText; //箱号1重量
    public TextView ctnNo1Remark; // 箱1备注
    /**
     * Layout for the second container, fetched separately from the ctnNo2 widgets it is named for.
     */
    public LinearLayout ctnNo2Layout; //箱号2
    public AutoCompleteTextView ctnNo2EditText; //箱号2
    public Spinner ctnNo2TypeSpinner; //箱号2类型
    public LinearLayout ctnNo2WeightLayout; //箱号2重量
    public EditText ctnNo2WeightEditText; //箱号2重量
    public TextView ctnNo2Remark; // 箱2备注
    public LinearLayout deleteLayout;
    /**
     * These two fields are declared after deleteLayout and are looked up last. The order has no
     * effect, since each lookup is independent of the others.
     */
    public LinearLayout ctnNo1TypeLayout;
    public LinearLayout ctnNo2TypeLayout;

    /**
     * Any id absent from itemView leaves its field null, so callers must inflate a layout that
     * contains all these ids or check each field for null.
     */
    public ZHPortOrderEditViewHolder(View itemView) {
        // A null itemView is rejected by RecyclerView.ViewHolder before any lookup runs.
        super(itemView);
        //通过itemView获取其中包含的控件
        typeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);
        entrustNoEditText = itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);
        ctnNumSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);
        ctnNo1EditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1TypeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        ctnNo1WeightLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        ctnNo1WeightEditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);
        ctnNo2Layout = itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);
        ctnNo2EditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2TypeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);
        ctnNo2WeightLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        ctnNo2WeightEditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);
        deleteLayout = itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);
        // These remark ids lack the list_item prefix that the other ids share.
        ctnNo1Remark = itemView.findViewById(R.id.ctnno1_remark_red);
        ctnNo2Remark = itemView.findViewById(R.id.ctnno2_remark_red);
        ctnNo1TypeLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        ctnNo2TypeLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);

    }
}
