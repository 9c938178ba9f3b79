/*
 * Binds PhoneTruck rows for a confirmed-history list: truck number, person name, phone, ID number
 * and confirm time. The confirm block and the cancel button are made visible on every row. The
 * cancel button is registered, so its taps reach the adapter's item-child click listener with that
 * row's position.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import f.n.a.b.a.o.dispatch.PhoneTruck;

import java.util.List;

public class ActivityShuangCaiHistoryConfirmListAdapter extends BaseQuickAdapter<PhoneTruck, BaseViewHolder> {

    public ActivityShuangCaiHistoryConfirmListAdapter(int layoutResId, @Nullable List<PhoneTruck> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PhoneTruck item) {

        helper.setText(R.id.list_item_temp_ddvechile_history_truckno_textView,item.getTruckNo());
        helper.setTextColor(R.id.list_item_temp_ddvechile_history_deadtime_textView, Global.getContext().getResources().getColor(R.color.red));
        helper.setText(R.id.list_item_temp_ddvechile_history_name_textView,item.getName());
        helper.setText(R.id.list_item_temp_ddvechile_history_tel_textView,item.getTel());
        helper.setText(R.id.list_item_temp_ddvechile_history_idnumber_textView,item.getIdNumber());

        String confirmTime = item.getConfirmTime();
        // Shown on every row, so a row with a null confirm time still shows the block, with empty
        // text.
        helper.setGone(R.id.list_item_temp_ddvechile_history_confirm_linear,true);
        helper.setText(R.id.list_item_temp_ddvechile_history_confirm_time_textView,confirmTime);


        helper.setGone(R.id.list_item_temp_ddvechile__history_cancel_btn,true);
        helper.addOnClickListener(R.id.list_item_temp_ddvechile__history_cancel_btn);
    }
}
