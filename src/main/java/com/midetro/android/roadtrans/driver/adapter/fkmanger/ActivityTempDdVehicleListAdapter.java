/*
 * Binds PhoneTruck rows for a pending list: truck number, deadline in red, name, phone and ID
 * number. Each row hides the confirm block and shows the confirm button. Both that button and the
 * phone text are registered for item-child clicks, so the listener must tell them apart by view
 * id.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import f.n.a.b.a.o.dispatch.PhoneTruck;

import java.util.List;

public class ActivityTempDdVehicleListAdapter extends BaseQuickAdapter<PhoneTruck, BaseViewHolder> {

    public ActivityTempDdVehicleListAdapter(int layoutResId, @Nullable List<PhoneTruck> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, PhoneTruck item) {

        helper.setText(R.id.list_item_temp_ddvechile_truckno_textView,item.getTruckNo());
        helper.setText(R.id.list_item_temp_ddvechile_deadtime_textView,item.getDeadTime());
        helper.setTextColor(R.id.list_item_temp_ddvechile_deadtime_textView, Global.getContext().getResources().getColor(R.color.red));
        helper.setText(R.id.list_item_temp_ddvechile_name_textView,item.getName());
        helper.setText(R.id.list_item_temp_ddvechile_tel_textView,item.getTel());
        helper.setText(R.id.list_item_temp_ddvechile_idnumber_textView,item.getIdNumber());

        //佩戴成功不显示
        helper.setGone(R.id.list_item_temp_ddvechile_confirm_linear,false);
        // Visibility is set on every bind, so a recycled row shows the button whatever state it
        // had before.
        helper.setGone(R.id.list_item_temp_ddvechile_confirm_btn,true);
        helper.addOnClickListener(R.id.list_item_temp_ddvechile_confirm_btn);

        helper.addOnClickListener(R.id.list_item_temp_ddvechile_tel_textView);
        item.getConfirmTime();

    }

}
