/*
 * Binds each deduction history record to one list row. YckDisplayHelper and DateFormatUtil turn
 * the business type, purchase way, type, time and amount into display text, and the balance row
 * appears only when a balance is present. For type and amount, the helper returns a map whose
 * "text" key holds the label and whose "textColor" key holds the colour. Each map is fetched once
 * for the text and again for the colour.
 */
package com.midetro.android.roadtrans.driver.adapter.yck;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import platform.shared.core.biz.data.helper.display.YckDisplayHelper;
import platform.shared.core.biz.data.model.deduction.DeductionHistoryItem;
import app.notify.DateFormatUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YckDeductionHistoryListAdapter extends BaseQuickAdapter<DeductionHistoryItem, BaseViewHolder> {

    public YckDeductionHistoryListAdapter(int layoutResId, @Nullable List<DeductionHistoryItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeductionHistoryItem item) {
        // Each setter returns the holder, so the whole row is filled in one chain. The type label
        // and colour depend only on item.getType(), while the amount display also takes the
        // amount.
        helper.setText(R.id.list_item_yck_dedution_history_biz_type_tv,
                YckDisplayHelper.getBizTypeText(item.getBizType()))
                .setText(R.id.list_item_yck_dedution_history_way_code_tv,
                        "购买方式：" + YckDisplayHelper.getWayText(item.getWayCode()))
                .setText(R.id.list_item_yck_dedution_history_type_tv,
                        (String)YckDisplayHelper.getTypeDisplay(item.getType()).get("text"))
                .setTextColor(R.id.list_item_yck_dedution_history_type_tv,
                        (Integer)YckDisplayHelper.getTypeDisplay(item.getType()).get("textColor"))
                .setText(R.id.list_item_yck_dedution_history_msgtime_tv,
                        DateFormatUtil.format(item.getMsgTime()))
                .setText(R.id.list_item_yck_dedution_history_amount_tv,
                        (String)YckDisplayHelper.getAmountDisplay(item.getType(), item.getAmount()).get("text"))
                .setTextColor(R.id.list_item_yck_dedution_history_amount_tv,
                        (Integer)YckDisplayHelper.getAmountDisplay(item.getType(), item.getAmount()).get("textColor"))
                .setText(R.id.list_item_yck_dedution_history_addname_tv,
                        item.getAddName());
        // Blank covers null, empty and whitespace-only values. Both branches set visibility
        // because rows are reused, so a balance row hidden for one item is shown again for a later
        // item that has a balance.
        if(StringUtils.isBlank(item.getBalance())) {
            helper.setGone(R.id.list_item_yck_dedution_history_balance_tv, false);
        } else {
            // For balance "12.50" the row reads 账户余额：12.50元.
            helper.setText(R.id.list_item_yck_dedution_history_balance_tv,
                            "账户余额：" + item.getBalance() + "元");
            helper.setGone(R.id.list_item_yck_dedution_history_balance_tv, true);
        }
    }
}
