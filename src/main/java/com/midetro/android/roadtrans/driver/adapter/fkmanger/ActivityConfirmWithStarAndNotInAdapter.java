/*
 * Binds DriverRecord rows for a confirmation list through BaseQuickAdapter: truck number, driver
 * name and phone, a status line and the confirm time. The type field decides both how the status
 * is looked up and which cargo suffix follows the work place name. Taps on the phone number go to
 * the adapter's item-child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.consign.ticket.DriverRecord;
import app.popup.DictionaryLoader;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityConfirmWithStarAndNotInAdapter extends BaseQuickAdapter<DriverRecord, BaseViewHolder> {

    public ActivityConfirmWithStarAndNotInAdapter(int layoutResId, @Nullable List<DriverRecord> data) {
        super(layoutResId, data);
        // Turns on the library's item load animation, with the type given as the literal 1.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, DriverRecord item) {

        // 车牌号
        helper.setText(R.id.list_item_confirm_withstar_notin_truckno_textView, item.getTruckNo());
        // 驾驶员名称
        helper.setText(R.id.list_item_confirm_withstar_notin_drivername_textView,
                item.getDriverName());
        // 驾驶员联系电话
        helper.setText(R.id.list_item_confirm_withstar_notin_driverlinkno_textView,item.getDriverLinkNo());
        // 类型
        String type = item.getType();
        // 签证状态
        if(StringUtils.equals("C",type)){
            // Type C shows the ORDER_STATUS lookup of the task state, followed by the permit state
            // in full-width brackets. For example, lookup text A and permit B give A（B）. Every
            // other type, null included, shows only the SBZT lookup.
            helper.setText(R.id.list_item_confirm_withstar_notin_status_textView,
                    DictionaryLoader.findCode("ORDER_STATUS",item.getTaskState())+"（"+item.getPermitState()+"）");
        }else{
            helper.setText(R.id.list_item_confirm_withstar_notin_status_textView,
                    DictionaryLoader.findCode("SBZT",item.getTaskState()));
        }
        // 签证时间
        helper.setText(R.id.list_item_confirm_withstar_notin_confirmtime_textView,item.getConfirmTime());
        // 驾驶员联系电话
        helper.addOnClickListener(R.id.list_item_confirm_withstar_notin_driverlinkno_textView);
        // 订单类型（C类订单，非C类订单）
        if(StringUtils.equals("C",type)){
            // C, S, Q and T each add their own suffix to the place name. StringUtils.equals
            // accepts null, so a null or unknown type reaches the last branch and shows the name
            // alone.
            helper.setText(R.id.list_item_confirm_withstar_notin_zyplacename_textView, item.getZyPlaceName() + "-集装箱");
        }else if(StringUtils.equals("S",type)){
            helper.setText(R.id.list_item_confirm_withstar_notin_zyplacename_textView, item.getZyPlaceName() + "-散货");
        }else if(StringUtils.equals("Q",type)){
            helper.setText(R.id.list_item_confirm_withstar_notin_zyplacename_textView, item.getZyPlaceName() + "-其他车辆");
        }else if(StringUtils.equals("T",type)){
            helper.setText(R.id.list_item_confirm_withstar_notin_zyplacename_textView, item.getZyPlaceName() + "-特种车辆");
        }else{
            helper.setText(R.id.list_item_confirm_withstar_notin_zyplacename_textView, item.getZyPlaceName());
        }

    }
}
