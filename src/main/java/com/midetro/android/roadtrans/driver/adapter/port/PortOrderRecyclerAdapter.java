/*
 * Binds each TruckOrder, a truck's port booking, to a row showing plate, submit time, order
 * number, dock, fee, source, booked date and hours, plus a combined status text. Every action area
 * and the booked-time area is hidden first, then shown by separate rules on status code, dock
 * code, release state and flags, so one row can show several. Order matters: the release block may
 * rewrite the status text and hide cancel, so it runs after the cancel rule and before the status
 * is set. Taps on shown areas go to the adapter's item child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.popup.DictionaryLoader;
import app.truck.order.model.TruckOrder;
import app.toast.StringUtils2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/*
 * Description：  码头预约列表的适配器
 */
public class PortOrderRecyclerAdapter extends BaseQuickAdapter<TruckOrder, BaseViewHolder> {

    /**
     * Unlike the entrust adapters, this one sets no load animation.
     */
    public PortOrderRecyclerAdapter(int layoutResId, @Nullable List<TruckOrder> data) {
        super(layoutResId, data);
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, TruckOrder item) {
        //显示车牌号
        helper.setText(R.id.list_item_port_order_truck_no_textView, item.getTruckNo());
        //显示预约状态
        String status = DictionaryLoader.findCode("ORDER_STATUS",
                item.getStatus());
        //根据状态码为状态文字加上成功或未成功的前缀
        if ("02".equals(item.getStatus())||"03".equals(item.getStatus())) {
            // Codes "02" and "03" wrap the dictionary label in the success prefix, and codes "-1",
            // "00", "05" and "06" wrap it in the failure prefix. Any other code, including "01",
            // keeps the bare label.
            status = "预约成功（" + status + "）";
        }else if("-1".equals(item.getStatus())||"00".equals(item.getStatus())||"05".equals(item.getStatus())||"06".equals(item.getStatus())){
            status = "预约未成功（" + status + "）";
        }
        // Only status "01" shows the huoyunxian button and the plate QR code area. Every other
        // status hides both, which also resets recycled rows.
        if("01".equals(item.getStatus())){
            helper.setGone(R.id.list_item_port_order_huoyunxian_button, true);
            helper.addOnClickListener(R.id.list_item_port_order_huoyunxian_button);

            helper.setGone(R.id.list_item_port_order_truckno_qrcode_linearLayout, true);
                helper.addOnClickListener(R.id.list_item_port_order_truckno_qrcode_linearLayout);
        }else{
            helper.setGone(R.id.list_item_port_order_huoyunxian_button, false);
            helper.setGone(R.id.list_item_port_order_truckno_qrcode_linearLayout, false);
        }


        //显示提交时间，去掉前5个字符（年份部分）
        helper.setText(R.id.list_item_port_order_msgtime_textView,
                item.getMsgTime().substring(5));
        helper.setText(R.id.list_item_port_order_order_no_textView,
                item.getOrderNo());
        helper.setText(R.id.list_item_port_order_zyplace_textView,
                DictionaryLoader.findCode("ORDER_PLACE",
                item.getDispatchPlace()));

        helper.setText(R.id.list_item_port_order_fee_textView,
                item.getAmount() + "元") ;

        //申请来源
        helper.setText(R.id.list_item_port_order_apply_source_textView,
                item.getApplySource()) ;

        //显示预约的日期和时间
        helper.setText(R.id.jgyy_plan_plandate,
                item.getAppointDate()+" ");
        // Hours are framed with 时: begin "8" and end "10" show "8时-10时". The date view gets a
        // trailing space.
        helper.setText(R.id.jgyy_plan_plantime,
                item.getAppointBeginTime()+"时-"+item.getAppointEndTime()+"时");

        //先隐藏所有功能按钮
        helper.setGone(R.id.list_item_port_order_delete_linearLayout, false);
        // This reset matters because rows are recycled. Each rule below only turns areas on,
        // except the release rule, which turns cancel back off.
        helper.setGone(R.id.list_item_port_order_cancel_linearLayout, false);
        helper.setGone(R.id.list_item_port_order_guide_linearLayout, false);
        helper.setGone(R.id.list_item_port_order_pay_linearLayout, false);
        helper.setGone(R.id.list_item_port_order_write_linearLayout, false);
        helper.setGone(R.id.list_item_port_order_unitTurning_linearLayout,false);
        helper.setGone(R.id.jgyy_plantime_linearlayout,false);
        //预约类型为1时，显示预约时段
        if (StringUtils2.isEqual("1", item.getAppointTypeId())) {
            helper.setGone(R.id.jgyy_plantime_linearlayout, true);
        }
        //状态为00、01、05、06时，显示撤销按钮
        if ("00".equals(item.getStatus()) || "01".equals(item.getStatus()) || "05".equals(item.getStatus())||"06".equals(item.getStatus())) {
            helper.setGone(R.id.list_item_port_order_cancel_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_cancel_linearLayout);

        }
        //针对XDF、PSA、LYGDT、LYGKY码头处理放行状态
        if("XDF".equals(item.getDispatchPlace())||
           "PSA".equals(item.getDispatchPlace())||
           "LYGDT".equals(item.getDispatchPlace())||
                "LYGKY".equals(item.getDispatchPlace())
            ){
            //状态为01且码头已放行时，隐藏撤销按钮
            if("01".equals(item.getStatus()) && "12".equals(item.getIsPermit())){
                // For these docks, a booking with status "01" and permit "12" loses the cancel
                // button shown just above, so this check must stay after that rule.
                helper.setGone(R.id.list_item_port_order_cancel_linearLayout, false);
                helper.addOnClickListener(R.id.list_item_port_order_cancel_linearLayout);
            }

            String permit = item.getIsPermit();
            // Apache isBlank treats null, empty and whitespace-only values alike; each of them
            // clears and hides the release row.
            if(StringUtils.isBlank(permit)) {
                helper.setText(R.id.list_item_port_order_apply_permit_textView, "");
                helper.setGone(R.id.list_item_port_order_apply_permit_linear, false);
            } else {
                helper.setGone(R.id.list_item_port_order_apply_permit_linear, true);
                if(StringUtils.equals("10", permit)) {
                    if("01".equals(item.getStatus())){
                        // The release rules rewrite the status only for "01", which the prefix
                        // step left as the bare label, so no success or failure prefix is lost.
                        status = "预约已提交-待码头放行";
                    }
                    helper.setText(R.id.list_item_port_order_apply_permit_textView, "待码头放行");
                    // Pending and rejected release show in the red color resource, and released
                    // shows in hole_green.
                    helper.setTextColor(R.id.list_item_port_order_apply_permit_textView,Global.getContext().getResources().getColor(R.color.red));
                } else if(StringUtils.equals("11", permit)) {
                    if("01".equals(item.getStatus())){
                        status = "预约已提交-放行不通过";
                    }
                    helper.setText(R.id.list_item_port_order_apply_permit_textView, "放行不通过");
                    helper.setTextColor(R.id.list_item_port_order_apply_permit_textView,Global.getContext().getResources().getColor(R.color.red));
                } else if(StringUtils.equals("12", permit)) {
                    if("01".equals(item.getStatus())){
                        status = "预约已提交-码头已放行";
                    }
                    helper.setText(R.id.list_item_port_order_apply_permit_textView, "码头已放行");
                    helper.setTextColor(R.id.list_item_port_order_apply_permit_textView,Global.getContext().getResources().getColor(R.color.hole_green));
                } else {
                    // An unknown permit value hides the row, just as a blank one does.
                    helper.setText(R.id.list_item_port_order_apply_permit_textView, "");
                    helper.setGone(R.id.list_item_port_order_apply_permit_linear, false);
                }
            }
        }

        //显示综合状态
        helper.setText(R.id.list_item_port_order_status_textView, status);

        // The write area appears for XDF or PSA when adjustFlag is "1" and status is "01" or "02".
        // The next block adds XDF with returnFlag "1".
        if(("XDF".equals(item.getDispatchPlace()) || "PSA".equals(item.getDispatchPlace())) &&
                "1".equals(item.getAdjustFlag()) && ("01".equals(item.getStatus()) || "02".equals(item.getStatus()))) {
            helper.setGone(R.id.list_item_port_order_write_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_write_linearLayout);
        }

        // The two write rules overlap: an XDF booking with both flags "1" meets both, and the
        // second call just repeats the first.
        if("XDF".equals(item.getDispatchPlace()) && "1".equals(item.getReturnFlag()) &&
                ("01".equals(item.getStatus()) || "02".equals(item.getStatus()))) {
            helper.setGone(R.id.list_item_port_order_write_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_write_linearLayout);
        }

        //XDF码头状态为02且满足标志时，显示转单按钮
        if("XDF".equals(item.getDispatchPlace()) && "02".equals(item.getStatus()) &&
                ("1".equals(item.getAdjustFlag()) || "1".equals(item.getReturnFlag()))) {
            // Example: XDF with status "02", adjustFlag "0" and returnFlag "1" shows both this
            // transfer area and the write area.
            helper.setGone(R.id.list_item_port_order_unitTurning_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_unitTurning_linearLayout);
        }


        // The guide area covers the same two docks and statuses as the write rule but needs no
        // flag.
        if(("PSA".equals(item.getDispatchPlace()) || "XDF".equals(item.getDispatchPlace())) &&
                ("01".equals(item.getStatus()) || "02".equals(item.getStatus()))) {
            //显示指南按钮
            helper.setGone(R.id.list_item_port_order_guide_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_guide_linearLayout);

        }



        //未支付且状态为05
        if ("0".equals(item.getPayStatus())&& "05".equals(item.getStatus())){
            //显示预约费用支付按钮
            helper.setGone(R.id.list_item_port_order_pay_linearLayout, true);
            // Status "05" also shows cancel, so an unpaid "05" row offers both pay and cancel.
            helper.addOnClickListener(R.id.list_item_port_order_pay_linearLayout);
        }
    }
}
