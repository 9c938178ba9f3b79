/*
 * Shows a read-only list of transport tasks through BaseQuickAdapter, which calls convert once for
 * each visible row with its task. Each row shows the truck number, flag, declare time, entrust
 * number, check code and cargo description. The description row is hidden when the description is
 * empty. Taps on one text view are passed to whatever item-child click listener the caller sets on
 * the adapter.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.TransportTask;

import java.util.List;

public class LyDeclareRecyclerAdapter extends BaseQuickAdapter<TransportTask, BaseViewHolder> {

    public LyDeclareRecyclerAdapter(int layoutResId, @Nullable List<TransportTask> data)
    {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, TransportTask item)
    {
        helper.setText(R.id.list_item_declare_ly_license_plate_number_textView, item.getTruckNo());
        helper.setText(R.id.list_item_declare_ly_flag_textView, item.getFlag());
        helper.setText(R.id.list_item_declare_ly_time_textView, item.getDeclareTime());
        helper.setText(R.id.list_item_declare_ly_wtno_textView, item.getEntrustNo()); //委托编号
        helper.setText(R.id.list_item_declare_ly_chkcode_textView,item.getPalletCheckCode());

        helper.setText(R.id.list_item_declare_ly_hm_textView, item.getCargoDescribe());
        if (TextUtils.isEmpty(item.getCargoDescribe())) {
            // setGone's flag means visible in this library, so the description row shows only when
            // a description exists.
            helper.setGone(R.id.list_item_declare_ly_hm_linearLayout, false);
        } else {
            helper.setGone(R.id.list_item_declare_ly_hm_linearLayout, true);
        }
        helper.addOnClickListener(R.id.list_item_declare_ly_jg_textView);
    }

}
