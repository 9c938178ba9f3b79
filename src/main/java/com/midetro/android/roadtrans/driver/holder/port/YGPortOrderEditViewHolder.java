/*
 * Caches the widgets of one port order edit row so that a RecyclerView adapter can fill and wire
 * them without searching the view tree again. The constructor runs every lookup once against the
 * inflated item view and stores each result in a public field, which callers then read and write
 * directly. It holds the entrust number, the bill number, the container count, and up to two
 * containers, each with a number, a food flag, a type, a weight and a remark. It also holds the
 * fee, cabin and delete controls. The holder keeps no state beyond these fields.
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
 * @describe 港口订单编辑ViewHolder
 */

public class YGPortOrderEditViewHolder extends RecyclerView.ViewHolder {

    public Spinner typeSpinner; //类型
    /**
     * Container row for the bill number, kept apart from blnoEditText so the whole row and the
     * input inside it can be addressed separately.
     */
    public LinearLayout blnoLayout; //提单号
    public AutoCompleteTextView blnoEditText; //提单号
    public TextView entrustRemark; // 委托号提示
    public AutoCompleteTextView entrustNoEditText; //委托号
    public Spinner ctnNumSpinner; //箱量
    /**
     * Order-level food checkbox, distinct from the per-container ctnNo1IsFoodCheckBox and
     * ctnNo2IsFoodCheckBox.
     */
    public CheckBox isFoodBoxCheckBox; //食品柜
    public AutoCompleteTextView ctnNo1EditText; //箱号1
    public CheckBox ctnNo1IsFoodCheckBox; //是否为食品柜
    public TextView ctnNo1Remark; //箱号1备注
    /**
     * Type and weight each get a container field and an inner widget field, for container 1 here
     * and for container 2 below.
     */
    public LinearLayout ctnNo1TypeLayout; //箱号1类型
    public Spinner ctnNo1TypeSpinner; //箱号1类型
    public LinearLayout ctnNo1WeightLayout; //箱号1重量
    public EditText ctnNo1WeightEditText; //箱号1重量
    public LinearLayout ctnNo2Layout; //箱号2
    public AutoCompleteTextView ctnNo2EditText; //箱号2
    public CheckBox ctnNo2IsFoodCheckBox; //是否为食品柜
    public TextView ctnNo2Remark; //箱号2备注
    public LinearLayout ctnNo2TypeLayout; //箱号2类型
    public Spinner ctnNo2TypeSpinner; //箱号2类型
    public LinearLayout ctnNo2WeightLayout; //箱号2重量
    public EditText ctnNo2WeightEditText; //箱号2重量
    /**
     * Fee and cabin are each fetched as a layout and as the text view inside it, while delete is
     * fetched only as a layout.
     */
    public LinearLayout feeLayout;
    public TextView feeText;
    public LinearLayout cabinLayout;
    public TextView cabinText;
    public LinearLayout deleteLayout;

    /**
     * Requires itemView to be inflated from a layout that defines these ids. findViewById searches
     * only itemView's own hierarchy and returns null for any id it lacks, so that field is left
     * null rather than failing here.
     */
    public YGPortOrderEditViewHolder(View itemView) {
        // RecyclerView.ViewHolder rejects a null itemView with an IllegalArgumentException, so no
        // lookup below ever runs against null.
        super(itemView);
        //通过itemView获取其中包含的控件
        typeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_type_spinner);
        blnoLayout = itemView.findViewById(R.id.list_item_port_order_edit_blno_linearLayout);
        blnoEditText = itemView.findViewById(R.id.list_item_port_order_edit_blno_editText);
        // The remark ids on this line and on the ctnno1 and ctnno2 remark lines lack the list_item
        // prefix, yet they are still searched only inside itemView.
        entrustRemark = itemView.findViewById(R.id.entrust_remark_red);
        entrustNoEditText = itemView.findViewById(R.id.list_item_port_order_edit_entrust_no_editText);
        ctnNumSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner);
        isFoodBoxCheckBox = itemView.findViewById(R.id.list_item_port_order_edit_isfoodbox_checkBox);
        ctnNo1EditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_editText);
        ctnNo1IsFoodCheckBox = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_isfood_checkBox);
        ctnNo1Remark = itemView.findViewById(R.id.ctnno1_remark_red);
        ctnNo1TypeLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type_linearLayout);
        ctnNo1TypeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_type);
        ctnNo1WeightLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight_linearLayout);
        ctnNo1WeightEditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno1_weight);
        ctnNo2Layout = itemView.findViewById(R.id.list_item_port_order_edit_ctn2_linearLayout);
        ctnNo2EditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_editText);
        ctnNo2IsFoodCheckBox = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_isfood_checkBox);
        ctnNo2Remark = itemView.findViewById(R.id.ctnno2_remark_red);
        ctnNo2TypeLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type_linearLayout);
        ctnNo2TypeSpinner = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_type);
        ctnNo2WeightLayout = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight_linearLayout);
        ctnNo2WeightEditText = itemView.findViewById(R.id.list_item_port_order_edit_ctnno2_weight);
        feeLayout = itemView.findViewById(R.id.list_item_port_order_edit_fee_linearLayout);
        feeText = itemView.findViewById(R.id.list_item_port_order_edit_fee);
        cabinLayout = itemView.findViewById(R.id.list_item_port_order_edit_cabin_linearLayout);
        cabinText = itemView.findViewById(R.id.list_item_port_order_edit_cabin_textView);
        // Only the delete container is cached, with no inner widget, so any handling for delete is
        // attached to the layout as a whole.
        deleteLayout = itemView.findViewById(R.id.list_item_port_order_edit_delete_linearLayout);

    }
}
