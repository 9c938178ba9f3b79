/*
 * Binds each ConsignAudit white-list record to a BaseQuickAdapter row. convert sets the truck,
 * driver and declare-time text, and shows the audit state as a dictionary label. The delete button
 * is registered so that its tap reaches the host's child-click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import app.consign.order.ConsignAudit;
import app.popup.DictionaryLoader;

/**
 * One row per white-list record: truck, driver, declare time and audit state (AUXILIARY_CODESTATE),
 * with the 删除 button reported as a child click.
 */
public class ActivityAuxiliaryWhiteListAdapter extends BaseQuickAdapter<ConsignAudit, BaseViewHolder> {

    public ActivityAuxiliaryWhiteListAdapter(int layoutResId, @Nullable List<ConsignAudit> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ConsignAudit item) {
        helper.setText(R.id.list_item_auxiliary_white_truckno_textView, item.getTruckNo());
        // The driver name is read from a public field, unlike the other values, which come from
        // getters.
        helper.setText(R.id.list_item_auxiliary_white_driver_textView, item.driver);
        helper.setText(R.id.list_item_auxiliary_white_declaretime_textView, item.getDeclareTime());
        // The state code becomes the label stored under the AUXILIARY_CODESTATE dictionary; what
        // an unknown code shows depends on DictionaryLoader.
        helper.setText(R.id.list_item_auxiliary_white_state_textView,
                DictionaryLoader.findCode("AUXILIARY_CODESTATE", item.getCodeState()));
        helper.addOnClickListener(R.id.list_item_auxiliary_white_delete_btn);
    }
}
