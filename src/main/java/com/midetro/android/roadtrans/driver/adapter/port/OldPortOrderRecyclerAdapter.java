/*
 * Binds the three kinds of row in a port-order list from OrderItem objects, using the holder's
 * view type to pick a branch: 1 fills the order summary with its four-step status strip, 2 fills
 * the job detail, and 3 sets up the action buttons. Each branch first puts its views back to a
 * default state (grey, hidden) and only then applies the item's values, because RecyclerView
 * reuses holders and styling left from another order would otherwise stay. Code values are turned
 * into display text through DictionaryLoader.findCode. The context field must be set before a type
 * 1 row with status 01 to 04 is bound, since the highlight colours come from its resources.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.truck.order.model.GateLog;
import app.truck.order.model.OrderItem;
import app.popup.DictionaryLoader;

public class OldPortOrderRecyclerAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {

    /**
     * Read only in the status switch to fetch the green and red colour resources; the adapter
     * never assigns it itself, so the creator must set it.
     */
    public Context context;

    /**
     * Passes null to the base class as the data list, so the adapter starts without rows of its
     * own.
     */
    protected OldPortOrderRecyclerAdapter() {
        super(null);
    }


    @Override
    public void convert(BaseViewHolder holder, OrderItem item) {
        // Only types 1, 2 and 3 touch the holder; any other view type leaves it as it is.
        switch (holder.getItemViewType()) {
            case 1:
                /*
                订单主要信息
                 */
                holder.setBackgroundColor(R.id.list_item_port_order_main_status_01_linearLayout, Color.parseColor("#e9e9e9"));
                holder.setBackgroundColor(R.id.list_item_port_order_main_status_02_linearLayout, Color.parseColor("#e9e9e9"));
                holder.setBackgroundColor(R.id.list_item_port_order_main_status_03_linearLayout, Color.parseColor("#e9e9e9"));
                holder.setBackgroundColor(R.id.list_item_port_order_main_status_04_linearLayout, Color.parseColor("#e9e9e9"));

                // setGone with false makes a view GONE; a time reappears only when a gate log with
                // that status is found below.
                holder.setGone(R.id.list_item_port_order_main_status_01_time_textView, false);
                holder.setGone(R.id.list_item_port_order_main_status_02_time_textView, false);
                holder.setGone(R.id.list_item_port_order_main_status_03_time_textView, false);
                holder.setGone(R.id.list_item_port_order_main_status_04_time_textView, false);

                // Gives all status labels and times semi-transparent black text, undoing any green
                // or red from a previous bind.
                holder.setTextColor(R.id.list_item_port_order_main_status_01_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_01_time_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_02_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_02_time_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_03_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_03_time_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_04_textView, Color.parseColor("#8A000000"));
                holder.setTextColor(R.id.list_item_port_order_main_status_04_time_textView, Color.parseColor("#8A000000"));


                holder.setText(R.id.list_item_port_order_main_truck_no_textView, item.getOrder().getTruckNo());
                holder.setText(R.id.list_item_port_order_main_order_no_textView, item.getOrder().getOrderNo());
                // The dispatch place code is shown through the ORDER_PLACE dictionary instead of
                // raw.
                holder.setText(R.id.list_item_port_order_main_zyplace_textView,
                        DictionaryLoader.findCode("ORDER_PLACE", item.getOrder().getDispatchPlace()));

                // Exactly one cell gets the border drawable: 01, 02 or 03 in green, 04 in red. Any
                // other status leaves all four grey. The status must not be null, because a switch
                // on a String calls hashCode on it.
                switch (item.getOrder().getStatus()){
                    case "01":
                        holder.setBackgroundRes(R.id.list_item_port_order_main_status_01_linearLayout, R.drawable.border);
                        holder.setTextColor(R.id.list_item_port_order_main_status_01_textView,
                                context.getResources().getColor(R.color.green));
                        holder.setTextColor(R.id.list_item_port_order_main_status_01_time_textView,
                                context.getResources().getColor(R.color.green));
                        break;
                    case "02":
                        holder.setBackgroundRes(R.id.list_item_port_order_main_status_02_linearLayout, R.drawable.border);
                        holder.setTextColor(R.id.list_item_port_order_main_status_02_textView,
                                context.getResources().getColor(R.color.green));
                        holder.setTextColor(R.id.list_item_port_order_main_status_02_time_textView,
                                context.getResources().getColor(R.color.green));
                        break;
                    case "03":
                        holder.setBackgroundRes(R.id.list_item_port_order_main_status_03_linearLayout, R.drawable.border);
                        holder.setTextColor(R.id.list_item_port_order_main_status_03_textView,
                                context.getResources().getColor(R.color.green));
                        holder.setTextColor(R.id.list_item_port_order_main_status_03_time_textView,
                                context.getResources().getColor(R.color.green));
                        break;
                    case "04":
                        holder.setBackgroundRes(R.id.list_item_port_order_main_status_04_linearLayout, R.drawable.border);
                        holder.setTextColor(R.id.list_item_port_order_main_status_04_textView,
                                context.getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.list_item_port_order_main_status_04_time_textView,
                                context.getResources().getColor(R.color.red));
                        break;
                    default:
                        break;
                }

                // Every log whose status is 01 to 04 fills and shows the time under that cell. If
                // two logs share a status, the later one in the list wins, since each call
                // overwrites the text. A null log list leaves every time hidden.
                if(item.getOrder().getLogs() != null) {
                    for (GateLog log : item.getOrder().getLogs()) {
                        switch (log.getStatus()) {
                            case "01":
                                holder.setText(R.id.list_item_port_order_main_status_01_time_textView, log.getMsgTime());
                                holder.setGone(R.id.list_item_port_order_main_status_01_time_textView, true);
                                break;
                            case "02":
                                holder.setText(R.id.list_item_port_order_main_status_02_time_textView, log.getMsgTime());
                                holder.setGone(R.id.list_item_port_order_main_status_02_time_textView, true);
                                break;
                            case "03":
                                holder.setText(R.id.list_item_port_order_main_status_03_time_textView, log.getMsgTime());
                                holder.setGone(R.id.list_item_port_order_main_status_03_time_textView, true);
                                break;
                            case "04":
                                holder.setText(R.id.list_item_port_order_main_status_04_time_textView, log.getMsgTime());
                                holder.setGone(R.id.list_item_port_order_main_status_04_time_textView, true);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case 2:
                /*
                订单详细信息
                 */
                holder.setText(R.id.list_item_port_order_detail_zytype_textView,
                        DictionaryLoader.findCode("ORDER_TYPE", item.getDetail().getZyType()));
                // The count gets a unit suffix, e.g. 2 is shown as "2个".
                holder.setText(R.id.list_item_port_order_detail_ctnnum_textView, item.getDetail().getCtnNum() + "个");

                // TextUtils.isEmpty is true for null as well as "", so a missing entrust number
                // hides the whole row.
                if (TextUtils.isEmpty(item.getDetail().getWtNo())) {
                    holder.setGone(R.id.list_item_port_order_detail_entrust_no_linearLayout, false);
                } else {
                    holder.setText(R.id.list_item_port_order_detail_entrust_no_textView, item.getDetail().getWtNo());
                    holder.setGone(R.id.list_item_port_order_detail_entrust_no_linearLayout, true);
                }

                /* 拼接集装箱号明细字符串 */
                String targetString = "";
                String ctnno1 = item.getDetail().getCtnNo1();
                String ctn1trade = item.getDetail().getCtn1Trade();
                String ctnno2 = item.getDetail().getCtnNo2();
                String ctn2trade = item.getDetail().getCtn2Trade();

                // Builds one line from up to two container numbers, each followed by a trade tag
                // with a trailing space for code 1 or 2; any other code adds no tag. Example:
                // ctnno1 "A1" with trade "1" and ctnno2 "B2" with trade "2" give "A1(外贸) /B2(内贸)
                // ". If only the second number is present, the line starts with "/".
                if (!TextUtils.isEmpty(ctnno1)) {
                    targetString = targetString + ctnno1;
                    if ("1".equals(ctn1trade)) {
                        targetString = targetString + "(外贸) ";
                    }
                    if ("2".equals(ctn1trade)) {
                        targetString = targetString + "(内贸) ";
                    }
                }

                if (!TextUtils.isEmpty(ctnno2)) {
                    targetString = targetString + "/" + ctnno2;
                    if ("1".equals(ctn2trade)) {
                        targetString = targetString + "(外贸) ";
                    }
                    if ("2".equals(ctn2trade)) {
                        targetString = targetString + "(内贸) ";
                    }
                }

                // The container row is shown only when at least one number was added; a trailing
                // slash is cut off before the text is set.
                if (targetString.length() > 0) {
                    if(targetString.endsWith("/")){
                        holder.setText(R.id.list_item_port_order_detail_ctnno_textView, targetString.substring(0, targetString.length()-1));
                    }else {
                        holder.setText(R.id.list_item_port_order_detail_ctnno_textView, targetString);
                    }

                    holder.setGone(R.id.list_item_port_order_detail_ctnno_linearLayout, true);
                } else {
                    holder.setGone(R.id.list_item_port_order_detail_ctnno_linearLayout, false);
                }

                // The receipt view is hidden when the value is null or empty, so a recycled holder
                // does not show an old receipt.
                if (TextUtils.isEmpty(item.getDetail().getReceipt())) {
                    holder.setGone(R.id.list_item_port_order_detail_receipt_textView, false);
                } else {
                    holder.setText(R.id.list_item_port_order_detail_receipt_textView, item.getDetail().getReceipt());
                    holder.setGone(R.id.list_item_port_order_detail_receipt_textView, true);
                }

                break;
            case 3:
                // 设置操作按钮
                holder.setGone(R.id.list_item_port_order_operate_show_linearLayout, false);
                holder.setGone(R.id.list_item_port_order_operate_cancel_linearLayout, false);
                holder.setGone(R.id.list_item_port_order_operate_view_linearLayout, false);
                holder.setGone(R.id.list_item_port_order_operate_write_linearLayout, false);

                // For dispatch place XDF, labels 01, 02 and 03 show the bar and the view button.
                // Outside XDF the view button stays hidden.
                if("XDF".equals(item.getOrder().getDispatchPlace())){
                    if("01".equals(item.getLabel()) || "02".equals(item.getLabel())
                    || "03".equals(item.getLabel())){
                        holder.setGone(R.id.list_item_port_order_operate_show_linearLayout, true);
                        holder.setGone(R.id.list_item_port_order_operate_view_linearLayout, true);
                        // Registers the view button so that taps reach the adapter's item-child
                        // click listener.
                        holder.addOnClickListener(R.id.list_item_port_order_operate_view_linearLayout);
                    }
                }

                // Labels 01, 02 and 05 show the bar. Labels 01 and 05 add the cancel button, and
                // any of the three adds the write button when the order's writeFlag is "1".
                // Example: label 02 at XDF with writeFlag "1" shows view and write but not cancel.
                if ("01".equals(item.getLabel()) || "02".equals(item.getLabel())|| "05".equals(item.getLabel())) {
                    holder.setGone(R.id.list_item_port_order_operate_show_linearLayout, true);
                    if ("01".equals(item.getLabel()) || "05".equals(item.getLabel())) {
                        holder.setGone(R.id.list_item_port_order_operate_cancel_linearLayout, true);
                        holder.addOnClickListener(R.id.list_item_port_order_operate_cancel_linearLayout);
                    }
                    if("1".equals(item.getOrder().getWriteFlag())) {
                        holder.setGone(R.id.list_item_port_order_operate_write_linearLayout, true);
                        holder.addOnClickListener(R.id.list_item_port_order_operate_write_linearLayout);
                    }
                }

                break;
            default:
                break;
        }
    }
}
