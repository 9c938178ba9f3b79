/*
 * Fills each row of a vehicle card record list from one MarkCard. The row shows the plate,
 * creation time, company, an operation label with a payment suffix, the card kind, new and old
 * card numbers, an optional take date and remark, and a tinted badge for the issue state. The
 * helper methods each map a raw code string to a fixed label with a fallback for unknown codes,
 * and convert composes their results.
 */
package com.midetro.android.roadtrans.driver.adapter.yscard;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.transport.model.MarkCard;
import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 车卡记录
 */
public class YsCardVehicleCardRecordAdapter extends BaseQuickAdapter<MarkCard, BaseViewHolder> {

    public YsCardVehicleCardRecordAdapter(int layoutResId, @Nullable List<MarkCard> data) {
        super(layoutResId, data);
    }

    /**
     * Parses and reformats with yyyy-MM-dd HH:mm:ss. A value with no time part fails to parse and,
     * like empty input, returns "暂无日期".
     */
    public String formatDateTime(String originalDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!StringUtils2.isEmpty((CharSequence) originalDate)) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(simpleDateFormat.parse(originalDate));
            } else {
                return "暂无日期";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "暂无日期";
        }
    }

    /**
     * "1" is a long-term card and "2" a task card. Anything else, including null, reads as "错误类型".
     */
    public final String getCardKindName(String type) {
        if ("1".equals(type)) {
            return "长期卡";
        } else if ("2".equals(type)) {
            return "任务卡";
        } else {
            return "错误类型";
        }
    }


    @Override
    public void convert(BaseViewHolder helper, MarkCard bean) {
        helper.setText(R.id.list_item_yscard_vehiclecard_record_truckno_textView, bean.getPlateNumber());
        helper.setText(R.id.list_item_yscard_vehiclecard_record_createtime_textView, formatDateTime(bean.getCreateTime()));
        helper.setText(R.id.list_item_yscard_vehiclecard_record_company_textView, bean.getCompany());
        // The operation label and the payment text are joined directly. For example, cardType "2"
        // with payStatus "4" gives "换卡（去蓝宝换卡）---交易完成", and an unmatched pay status adds nothing.
        helper.setText(R.id.list_item_yscard_vehiclecard_record_cardtype_textView,
                getCardOperationName(bean.getCardType())+getPayStatusText(bean));
        helper.setText(R.id.list_item_yscard_vehiclecard_record_ywtype_textView, getCardKindName(bean.getBusinessType()));

        // An empty card number shows "暂无", while an empty old card number shows "无".
        helper.setText(R.id.list_item_yscard_vehiclecard_record_cardno_textview, "卡号：" +
                (StringUtils2.isEmpty((CharSequence) bean.getCardNo()) ? "暂无" : bean.getCardNo()));

        helper.setText(R.id.list_item_yscard_vehiclecard_record_cardno_old_textview, "旧卡号：" +
                (StringUtils2.isEmpty((CharSequence) bean.getOldCardNo()) ? "无" : bean.getOldCardNo()));

        // The take-date and remark blocks are hidden when their values are empty. So
        // formatDateTime's empty-input fallback never reaches the take-date view.
        if (!StringUtils2.isEmpty((CharSequence) bean.getTakeDate())) {
            helper.setText(R.id.list_item_yscard_vehiclecard_record_takedate_textView, formatDateTime(bean.getTakeDate()));

            helper.setGone(R.id.list_item_yscard_vehiclecard_record_takedate_linear, true);
        } else {
            helper.setGone(R.id.list_item_yscard_vehiclecard_record_takedate_linear, false);
        }

        if (!StringUtils2.isEmpty((CharSequence) bean.getCardRemark())) {
            helper.setText(R.id.list_item_yscard_vehiclecard_record_cardremark_textview, bean.getCardRemark());

            helper.setGone(R.id.list_item_yscard_vehiclecard_record_cardremark_linear, true);
        } else {
            helper.setGone(R.id.list_item_yscard_vehiclecard_record_cardremark_linear, false);
        }

        String markState = bean.getMarkState();

        AppCompatButton btnTxtView = helper.getView(R.id.list_item_yscard_vehiclecard_record_markcard_view);
        // Each issue state reads a colour resource as a string, parses it and darkens the button
        // background with it. A markState other than "0", "1" or "2" leaves the button's text and
        // tint as they were.
        if ("0".equals(markState)) {
            btnTxtView.setText("待发卡");
            int color = Color.parseColor(Global.getContext().getResources().getString(R.color.gray));
            btnTxtView.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
        } else if ("1".equals(markState)) {
            btnTxtView.setText("可领卡");
            int color = Color.parseColor(Global.getContext().getResources().getString(R.color.color_e0ff6100));
            btnTxtView.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
        } else if ("2".equals(markState)) {
            btnTxtView.setText("已领卡");
            int color = Color.parseColor(Global.getContext().getResources().getString(R.color.hole_green));
            btnTxtView.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
        }
    }

    /**
     * Builds the payment suffix, which always starts with "---". payStatus "0" means awaiting
     * payment, "4" means trade complete and "-2" means closed. Both "1" and "-1" defer to payState
     * with the same mapping, so payStatus "-1" with payState "-2" gives "---已退款". An unmatched
     * payStatus, or an unmatched payState under "1" or "-1", falls through to "".
     */
    public final String getPayStatusText(MarkCard bean) {
        String payStatus = bean.getPayStatus();
        if ("0".equals(payStatus)) {
            return "---订单待支付";
        } else if ("1".equals(bean.getPayStatus())) {
            String payState = bean.getPayState();
            if ("0".equals(payState)) {
                return "---已支付-待完成";
            } else if ("1".equals(payState)) {
                return "---已支付-已完成";
            } else if ("-1".equals(payState)) {
                return "---退款中";
            } else if ("-2".equals(payState)) {
                return "---已退款";
            }
        } else if ("4".equals(payStatus)) {
            return "---交易完成";
        } else if ("-1".equals(payStatus)) {
            String payState = bean.getPayState();
            if ("0".equals(payState)) {
                return "---已支付-待完成";
            } else if ("1".equals(payState)) {
                return "---已支付-已完成";
            } else if ("-1".equals(payState)) {
                return "---退款中";
            } else if ("-2".equals(payState)) {
                return "---已退款";
            }
        } else if ("-2".equals(payStatus)) {
            return "---交易关闭";
        }
        return "";
    }

    /**
     * Codes "1" to "5" map to issue, change, renew, write and reissue labels. Any other value,
     * including null, gives "错误类型".
     */
    public String getCardOperationName(String type) {
        if ("1".equals(type)) {
            return "发卡（购卡）";
        } else if ("2".equals(type)) {
            return "换卡（去蓝宝换卡）";
        } else if ("3".equals(type)) {
            return "续卡（去蓝宝续卡）";
        } else if ("4".equals(type)) {
            return "写卡";
        } else if ("5".equals(type)) {
            return "补卡";
        } else {
            return "错误类型";
        }
    }
}
