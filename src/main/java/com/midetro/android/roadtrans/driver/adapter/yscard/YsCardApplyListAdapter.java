/*
 * Fills each row of the pass-card application history from one TruckPermit. The row shows the
 * plate, the apply date, the insurance expiry date, the company, the review stage with its colour,
 * the return reason, the remark, the sync flag and an expiry badge. convert drives every bind and
 * calls bindCodeState, which returns the stage label and also sets the text colour and the record
 * button's visibility. Because of that side effect it must run on every bind. The row's buttons
 * are registered with addOnClickListener, so the host's child-click listener receives their taps.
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
import app.transport.model.TruckPermit;
import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 通行卡-申请记录-适配器
 */
public class YsCardApplyListAdapter extends BaseQuickAdapter<TruckPermit, BaseViewHolder> {

    public YsCardApplyListAdapter(int layoutResId, @Nullable List<TruckPermit> data) {
        super(layoutResId, data);
    }

    /**
     * Null or empty input returns "" and the row shows no sync line. "0" reads as not synced, and
     * any other non-empty value, such as "1" or "x", reads as synced.
     */
    public String getSyncStatusText(String marksync) {
        String sync = "";
        if (!StringUtils2.isEmpty((CharSequence) marksync)) {
            if ("0".equals(marksync)) {
                sync = "同步标志：" + "未同步";
            } else {
                sync = "同步标志：" + "已同步";
            }
        }
        return sync;
    }

    /**
     * Puts the secondary state after the stage label in parentheses: "A" becomes "(A)". An empty
     * state adds nothing, so the stage label stands alone.
     */
    public String wrapInParens(String status) {
        if (StringUtils2.isEmpty((CharSequence) status)) {
            return "";
        } else return "(" + status + ")";
    }

    @Override
    public void convert(BaseViewHolder helper, TruckPermit bean) {
        helper.setText(R.id.list_item_yscard_apply_truckno_textView,
                StringUtils2.isEmpty((CharSequence) bean.getPlateNumber()) ? "" : bean.getPlateNumber());
        // formatDate supplies a placeholder for a missing or unparseable date, so the label never
        // ends in "null".
        helper.setText(R.id.list_item_yscard_apply_applydate_textView,
                "申报日期:" + formatDate((bean.getApplyDate())));
        helper.setText(R.id.list_item_yscard_apply_cardcompany_textView, bean.getCompany());
        // bindCodeState runs first and styles this same text view and the record button as a side
        // effect. wrapInParens then appends the permit's state.
        helper.setText(R.id.list_item_yscard_apply_codestate_state_textView, bindCodeState(helper, bean.getCodeState())
                + wrapInParens(bean.getState()));
        // setGone(id, false) hides the return-reason block and true shows it. A row without a
        // reason therefore takes no space for it.
        if (StringUtils2.isEmpty((CharSequence) bean.getReturnReason())) {
            helper.setGone(R.id.list_item_yscard_apply_returnreason_linear, false);
        } else {
            helper.setGone(R.id.list_item_yscard_apply_returnreason_linear, true);
            helper.setText(R.id.list_item_yscard_apply_returnreason_textView, bean.getReturnReason());
        }
        helper.setText(R.id.list_item_yscard_apply_remark_textView, bean.getRemark());
        helper.setText(R.id.list_item_yscard_apply_markwork_textview, getSyncStatusText(bean.getMarkWork()));
        helper.setText(R.id.list_item_yscard_apply_insuranceexpdate_textview, "保险截止日期：" +
                formatDate(bean.getInsuranceExpDate()));

        // The expiry badge is tinted through a DARKEN color filter on the button's background
        // drawable, not through a text colour.
        AppCompatButton btnVieww = helper.getView(R.id.list_item_yscard_apply_markdue_view);

        String markdue = bean.getMarkDue();
        // "0" means not yet due and is tinted green. Any other non-empty value means due and is
        // tinted red. An empty value shows "error" in red.
        if (!StringUtils2.isEmpty((CharSequence) markdue)) {
            if ("0".equals(markdue)) {
                btnVieww.setText("未到期");
                int color = Color.parseColor("#ff008f00");
                btnVieww.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
            } else {
                btnVieww.setText("已到期");
                int color = Color.parseColor("#e51c23");
                btnVieww.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
            }
        } else {
            btnVieww.setText("error");
            int color = Color.parseColor("#e51c23");
            btnVieww.getBackground().setColorFilter(color, PorterDuff.Mode.DARKEN);
        }

        helper.addOnClickListener(R.id.list_item_yscard_apply_havealook_btn);

        // The reissue button shows only when all three hold: the order is a card change ("GTK_2"),
        // the card is not due ("0") and the review stage is final ("5"). For example, "GTK_1" with
        // the same two values hides the button and registers no click for it.
        if("GTK_2".equals(bean.getFeeOrderType())&&"0".equals(markdue)&&"5".equals(bean.getCodeState())){
            helper.setGone(R.id.list_item_yscard_apply_buka_btn,true);
            helper.addOnClickListener(R.id.list_item_yscard_apply_buka_btn);
        }else {
            helper.setGone(R.id.list_item_yscard_apply_buka_btn,false);
        }
    }

    /**
     * Maps a review stage code to its label and sets the stage text colour. "0" is gray, "1"
     * through "5" are green, and "6" and "-1" are red. Empty or unknown codes return "状态error"
     * without changing the colour. The record button is hidden first on every call, so only stage
     * "5" leaves it visible and registers its click.
     */
    public String bindCodeState(BaseViewHolder helper, String syncstatus) {
        String codeState = "";
        helper.setGone(R.id.list_item_yscard_apply_chakan_yscardrecord_btn, false);
        if (!StringUtils2.isEmpty((CharSequence) syncstatus)) {
            if ("0".equals(syncstatus)) {
                codeState = "待审核";

                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.gray));

            } else if ("1".equals(syncstatus)) {
                codeState = "平台已预审";
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.green));
            } else if ("2".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.green));
                codeState = "码头已初审";
            } else if ("3".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.green));
                codeState = "港公安已审核";
            } else if ("4".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.green));
                codeState = "分区已复审";
            } else if ("5".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.green));
                codeState = "业务处已终审";

                helper.setGone(R.id.list_item_yscard_apply_chakan_yscardrecord_btn,true);
                helper.addOnClickListener(R.id.list_item_yscard_apply_chakan_yscardrecord_btn);

            } else if ("6".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.red));
                codeState = "已作废";
            } else if ("-1".equals(syncstatus)) {
                helper.setTextColor(R.id.list_item_yscard_apply_codestate_state_textView,
                        Global.getContext().getResources().getColor(R.color.red));
                codeState = "审核未通过";
            } else {
                codeState = "状态error";
            }
        } else {
            codeState = "状态error";
        }
        return codeState;
    }

    /**
     * Parses with yyyy-MM-dd and formats with the same pattern. parse reads from the start and
     * ignores trailing text, so a value with a time part comes back as the date alone. Empty input
     * or a ParseException yields "暂无日期".
     */
    public String formatDate(String originalDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (!StringUtils2.isEmpty((CharSequence) originalDate)) {
                return new SimpleDateFormat("yyyy-MM-dd").format(simpleDateFormat.parse(originalDate));
            } else {
                return "暂无日期";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "暂无日期";
        }
    }

}
