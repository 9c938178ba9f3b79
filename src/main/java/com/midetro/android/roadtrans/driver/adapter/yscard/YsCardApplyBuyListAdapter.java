/*
 * Fills each row of a truck-permit purchase list from one TruckPermit. The row shows the plate
 * number, a source line, the fee with two decimals and a check icon that follows the item's
 * selected flag. The source line joins the company, the plate, the logged-in user's nickname and
 * the fee order type, which reads as a new card or a card change.
 */
package com.midetro.android.roadtrans.driver.adapter.yscard;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.transport.model.TruckPermit;

import java.text.DecimalFormat;
import java.util.List;

public class YsCardApplyBuyListAdapter extends BaseQuickAdapter<TruckPermit, BaseViewHolder> {

    public YsCardApplyBuyListAdapter(int layoutResId, @Nullable List<TruckPermit> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TruckPermit item) {
        helper.setText(R.id.list_item_buy_goods_title, "车牌号：" + item.getPlateNumber());
        // Only "GTK_1" (new card) and "GTK_2" (card change) set the source text; any other order
        // type leaves that view untouched in this call.
        if ("GTK_1".equals(item.getFeeOrderType())) {
            helper.setText(R.id.list_item_buy_goods_source,
                    item.getCompany() + "-" + item.getPlateNumber() + "-" + UserSession.getNickname() + "-港口通行卡费-新买卡");
        }
        if("GTK_2".equals(item.getFeeOrderType())){
            helper.setText(R.id.list_item_buy_goods_source,
                    item.getCompany() + "-" + item.getPlateNumber() + "-" + UserSession.getNickname() + "-港口通行卡费-换卡");
        }
        // The "0.00" pattern always gives two decimals, so a fee of 12.5 shows as "12.50" and 3
        // shows as "3.00".
        helper.setText(R.id.list_item_buy_goods_price, new DecimalFormat("0.00").format(item.getFee()));
        // The icon comes only from the item's selected flag, so the flag must be updated and the
        // row rebound for the check box to change.
        if (item.isSelected()) {
            helper.setImageResource(R.id.list_item_buy_goods_check_box, R.mipmap.ic_checked);
        } else {
            helper.setImageResource(R.id.list_item_buy_goods_check_box, R.mipmap.ic_uncheck);
        }
    }
}
