/*
 * Lists carrier accounts for the user to pick from. Each row shows the account name, the login
 * count and a check box image that follows the item's isSelected flag. The selection is kept on
 * the CarrierAccount items, since the adapter has no selection field of its own.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import shared.lib.core.base.data.account.CarrierAccount;

import java.util.List;

public class ConfirmCarrierAccountAdapter extends BaseQuickAdapter<CarrierAccount, BaseViewHolder> {
    public ConfirmCarrierAccountAdapter(int layoutResId, @Nullable List<CarrierAccount> data) {
        super(layoutResId, data);
        // Turns on the base adapter's load animation with mode value 1.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, CarrierAccount item) {
        helper.setText(R.id.list_item_confirm_carrier_accoumt_name, "账户名：" + item.getAccountName());
        // The count is wrapped in a label, so 3 logins show as 共登录：3次.
        helper.setText(R.id.list_item_confirm_carrier_accoumt_times, "共登录：" + item.getLoginTimes() + "次");
        // The check box image is set from isSelected on every bind, so a recycled row never shows
        // the previous account's state.
        if (item.isSelected()) {
            helper.setImageResource(R.id.list_item_confirm_carrier_check_box, R.mipmap.ic_checked);
        } else {
            helper.setImageResource(R.id.list_item_confirm_carrier_check_box, R.mipmap.ic_uncheck);
        }
    }
}
