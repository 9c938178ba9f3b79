/*
 * Fills a list row for each preferential deal. The user, deal time, action type and a
 * price-times-quantity line are always set, while the linker, link number and remark rows appear
 * only when their text is not blank. The isDelete code picks a status label and colour. A delete
 * button is shown and made clickable only for a deal that is not voided and whose time passes
 * TimeUtils.isValidTime, and taps on it reach the adapter's item child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.aftermarket;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.AppContextHolder;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;
import shared.lib.core.app.driver.util.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityTbPreferentialDealListAdapter extends BaseQuickAdapter<TbPreferentialDeal, BaseViewHolder> {

    public ActivityTbPreferentialDealListAdapter(int layoutId, @Nullable List<TbPreferentialDeal> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TbPreferentialDeal item) {

        helper.setText(R.id.list_item_tb_preferential_deal_username_textView,item.getUserName());
        helper.setText(R.id.list_item_tb_preferential_deal_dealtime_textView,item.getDealTime());

        // In this library setGone with true makes the view visible and with false hides it as
        // GONE; rows are recycled, so both branches must set the visibility or a reused row could
        // keep the previous deal's layout.
        if(StringUtils.isNotBlank(item.getLinker()))
        {
            helper.setGone(R.id.list_item_tb_preferential_deal_linker_layout,true);
            helper.setText(R.id.list_item_tb_preferential_deal_linker_textView,item.getLinker());
        }
        else {
            helper.setGone(R.id.list_item_tb_preferential_deal_linker_layout,false);
        }

        if(StringUtils.isNotBlank(item.getLinkNo()))
        {
            helper.setText(R.id.list_item_tb_preferential_deal_linkno_textView,item.getLinkNo());
            helper.setGone(R.id.list_item_tb_preferential_deal_linkno_layout,true);
        }
        else {
                helper.setGone(R.id.list_item_tb_preferential_deal_linkno_layout,false);
        }

        // "0" gives a green 正常 label, "1" a red 已作废 label, and any other value, null included, a
        // red 状态错误 label; the two red cases also hide the delete button.
        if(StringUtils.equals(item.getIsDelete(),"0"))
        {
            helper.setTextColor(R.id.list_item_tb_preferential_deal_isdelete_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
            helper.setText(R.id.list_item_tb_preferential_deal_isdelete_textView,"正常");

        }

        else if (StringUtils.equals(item.getIsDelete(),"1")) {
            helper.setTextColor(R.id.list_item_tb_preferential_deal_isdelete_textView, AppContextHolder.getContext().getResources().getColor(R.color.red));
            helper.setText(R.id.list_item_tb_preferential_deal_isdelete_textView, "已作废");
            helper.setGone(R.id.activity_tb_preferential_deal_delete_btn,false);

        }
        else {
            helper.setTextColor(R.id.list_item_tb_preferential_deal_isdelete_textView, AppContextHolder.getContext().getResources().getColor(R.color.red));
            helper.setText(R.id.list_item_tb_preferential_deal_isdelete_textView, "状态错误");
            helper.setGone(R.id.activity_tb_preferential_deal_delete_btn,false);
        }

        helper.setText(R.id.list_item_tb_preferential_deal_actiontype_textView,item.getActionType());
        // Price and quantity are joined by 元x, so a price of 12 and a quantity of 3 show as 12元x3.
        helper.setText(R.id.list_item_tb_preferential_deal_textView,item.getPrice()+"元x"+item.getQuantity());

        if(StringUtils.isNotBlank(item.getRemark()))
        {
            helper.setGone(R.id.list_item_tb_preferential_deal_remark_lay,true);
            helper.setText(R.id.list_item_tb_preferential_deal_remark_textView,item.getRemark());
        }
        else {
            helper.setGone(R.id.list_item_tb_preferential_deal_remark_lay,false);
        }

        // This block sets the delete button's final visibility for every row, after the status
        // branches above; a blank deal time or any isDelete other than "0" hides it.
        if (StringUtils.isNotBlank(item.getDealTime()) && StringUtils.equals("0", item.getIsDelete())) {
            // The check runs on the deal time with ":00" appended, and only when
            // TimeUtils.isValidTime accepts that string is the click registered and the button
            // shown.
            if (TimeUtils.isValidTime(item.getDealTime() + ":00")) {
                helper.addOnClickListener(R.id.activity_tb_preferential_deal_delete_btn);
                helper.setGone(R.id.activity_tb_preferential_deal_delete_btn, true);
            }
            else {
                helper.setGone(R.id.activity_tb_preferential_deal_delete_btn,false);
            }

        }
        else {
            helper.setGone(R.id.activity_tb_preferential_deal_delete_btn,false);
        }
    }
}
