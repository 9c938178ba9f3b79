/*
 * Gathers the views of an editable list item: text views for display, edit texts for input, two
 * spinners, a table row and a container. All are looked up once in the constructor and reused
 * whenever RecyclerView rebinds the holder to another row. Because the holder is reused, text and
 * selections left in these inputs stay until the adapter sets them again.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 货源信息编辑布局项Holder
 * @describe  用于保存货源信息编辑布局项中的UI控件
 */

public class DeclareTaskEditViewHolder extends RecyclerView.ViewHolder
{
    /** 任务码文本控件 **/
    public TextView chkcodeText = null;

    /** 委托编号文本控件 **/
    public TextView wtnoText = null;

    /** 货物名称文本控件 **/
    public TextView cargoNameText = null;

    /** 装卸地文本控件 **/
    public TextView zyplaceText = null;

    /** 收货人文本控件 **/
    public TextView consigneeText = null;

    /** 收货人电话文本控件 **/
    public TextView consigneePhoneText = null;

    /** 货物描述行控件 **/
    public TableRow cargoDescribeRow = null;

    /** 货物描述文本控件 **/
    public TextView cargoDescribeText = null;

    /** 总重量编辑框 **/
    public EditText weightEdit = null;

    /** 总件数编辑框 **/
    public EditText amountEdit = null;

    /** 单号编辑框 **/
    public EditText billnoEdit = null;

    /** 起运地文本控件 **/
    public TextView startAddressText = null;

    /** 目的地文本控件 **/
    public TextView endAddressText = null;

    /** 货物所在地选择框 **/
    public Spinner wherecodeSpinner = null;

    /** 要求到货时间文本控件 **/
    public TextView arrivalTimeText = null;

    /** 备注编辑框 **/
    public EditText remarkEdit = null;

    /** 拟合作企业父布局 **/
    public LinearLayout confirmCompanyLayout = null;

    /** 拟合作企业选择框 **/
    public Spinner confirmCompanySpinner = null;

    /** 构造器 **/
    public DeclareTaskEditViewHolder(View itemView)
    {
        // The lookups below search only itemView's hierarchy.
        super(itemView);

        // Every cast must match the view type declared for that id, or the constructor throws
        // ClassCastException; an id absent from itemView leaves its field null.
        chkcodeText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_chkcode_textview);
        wtnoText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_wtno_textview);
        cargoNameText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_cargo_name_textview);
        zyplaceText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_zyplace_textview);
        consigneeText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_consignee_textview);
        consigneePhoneText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_consignee_phone_textview);
        // The row is stored next to the text view it holds, so visibility can be set on the whole
        // row.
        cargoDescribeRow = (TableRow) itemView.findViewById(R.id.list_item_declare_task_edit_cargo_describe_tablerow);
        cargoDescribeText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_cargo_describe_textview);
        weightEdit = (EditText)itemView.findViewById(R.id.list_item_declare_task_edit_weight_edittext);
        amountEdit = (EditText)itemView.findViewById(R.id.list_item_declare_task_edit_amount_edittext);
        LinearLayout billnoLayout = (LinearLayout)itemView.findViewById(R.id.list_item_declare_task_edit_billno_layout);
        billnoEdit = (EditText)itemView.findViewById(R.id.list_item_declare_task_edit_billno_edittext);
        // These ids end in edittext but the fields are TextView; since EditText extends TextView,
        // the cast works whichever of the two the layout declares.
        startAddressText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_start_address_edittext);
        endAddressText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_end_address_edittext);
        // A Spinner shows no choices until an adapter is set on it, and this holder sets none.
        wherecodeSpinner = (Spinner)itemView.findViewById(R.id.list_item_declare_task_edit_wherecode_edittext);
        arrivalTimeText = (TextView)itemView.findViewById(R.id.list_item_declare_task_edit_arriveltime_edittext);
        remarkEdit = (EditText) itemView.findViewById(R.id.list_item_declare_task_edit_remark_edittext);
        // The container is kept as a field, so its visibility can be set separately from the
        // spinner's.
        confirmCompanyLayout = (LinearLayout)itemView.findViewById(R.id.list_item_declare_task_edit_confirm_company_layout);
        confirmCompanySpinner = (Spinner) itemView.findViewById(R.id.list_item_declare_task_edit_confirm_company_spinner);
    }
}
