/*
 * Binds one CarApplication per row and wires its action buttons. Texts come straight from the item
 * except dates, which go through formatDate, and a few coded fields, which pick fixed labels or
 * colours; optional blocks for company, return reason and remark are hidden when empty. Delete and
 * view-file clicks are registered for every row and edit only when the due mark is "0"; those
 * clicks reach the hosting screen through the library's item-child click listener, keyed by view
 * id.
 */
package com.midetro.android.roadtrans.driver.adapter.ysrounine;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.vehicle.insurance.CarApplication;

import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class  YsRoutineCarApplyAdapter extends BaseQuickAdapter<CarApplication, BaseViewHolder> {

    public YsRoutineCarApplyAdapter(int layoutResId, @Nullable  List<CarApplication> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CarApplication item) {
        helper.setText(R.id.list_item_yscountinecarapply_truckno_textView,item.getCarNumber());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty or unparseable apply date shows formatDate's placeholder text instead.
        helper.setText(R.id.list_item_yscountinecarapply_applydate_textView,"申报日期："+formatDate(item.getApplyDate()));
        // TextUtils.isEmpty treats null and "" alike, so either hides the whole company layout
        // rather than just its text.
        if (TextUtils.isEmpty(item.getCompany())) {
            helper.setGone(R.id.list_item_routcarvehicle_container_cargo_layout, false);
        } else {
            helper.setGone(R.id.list_item_routcarvehicle_container_cargo_layout, true);
            helper.setText(R.id.list_item_yscountinecar_applyer_textView,item.getCompany());

        }
        // The state text is shown as received, with no mapping.
        helper.setText(R.id.list_item_yscountinecarapply_code_state_textView,item.getState());
        // The return-reason view is shown only when a reason is present, so recycled rows do not
        // keep an earlier item's reason.
        if (!StringUtils2.isEmpty((CharSequence) item.getReturnReason())) {
            helper.setText(R.id.list_item_yscountinecarapply_state_textView,item.getReturnReason());
            helper.setGone(R.id.list_item_yscountinecarapply_state_textView, true);
        } else {
            helper.setGone(R.id.list_item_yscountinecarapply_state_textView, false);
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.list_item_routinecar_apply_remark, false);
        } else {
            helper.setGone(R.id.list_item_routinecar_apply_remark, true);
            helper.setText(R.id.list_item_yscountinecarapply_remark_textView,item.getRemark());
        }
        String MarkDue = item.getMarkDue();
        // MarkDue "0" shows the end date in green and "1" shows it with an expired note in red;
        // any other value clears the text.
        if ("0".equals(MarkDue)) {
            helper.setText(R.id.list_item_yscountinecarapply_mark_dueandwork_textView,"截止日期:"+formatDate(item.getEndDate()));
            helper.setTextColor(R.id.list_item_yscountinecarapply_mark_dueandwork_textView, Color.GREEN);
        }else if ("1".equals(MarkDue)) {
            helper.setText(R.id.list_item_yscountinecarapply_mark_dueandwork_textView,formatDate(item.getEndDate())+"\n有效期已过！");
            helper.setTextColor(R.id.list_item_yscountinecarapply_mark_dueandwork_textView, Color.RED);
        } else {
            helper.setText(R.id.list_item_yscountinecarapply_mark_dueandwork_textView, "");
        }
        // Attribute type "1" and apply type "1" pick the first label of each pair; any other
        // value, null included, picks the second.
        helper.setText(R.id.list_item_yscountinecarapply_attributetype_textView,"1".equals(item.getAttributeType())?"事务性进港":"生产辅助进港");
        helper.setText(R.id.list_item_yscountinecarapply_applytype_textView,"1".equals(item.getApplyType())?"单次":"长期");
        // Delete is shown and clickable on every row regardless of state.
        helper.setGone(R.id.list_routinecarapply_delete_linearLayout,true);
        helper.addOnClickListener(R.id.list_routinecarapply_delete_linearLayout);
        // Edit is passed true only for MarkDue "0"; otherwise code states "1", "-1" and "2" pass
        // false, and any other state passes false as well.
        if ("0".equals(item.getMarkDue())) {
            helper.setGone(R.id.list_routinecarapply_edit_linearLayout,true);
            // Registering the child id makes the library report taps on this view to the host's
            // child-click listener.
            helper.addOnClickListener(R.id.list_routinecarapply_edit_linearLayout);
        } else {
            if ("1".equals(item.getCodeState())) {
                helper.setGone(R.id.list_routinecarapply_edit_linearLayout,false);
            }else if ("-1".equals(item.getCodeState())) {
                helper.setGone(R.id.list_routinecarapply_edit_linearLayout,false);
            }
            else if ("2".equals(item.getCodeState())) {
                helper.setGone(R.id.list_routinecarapply_edit_linearLayout,false);
            } else {
                helper.setGone(R.id.list_routinecarapply_edit_linearLayout,false);
            }
        }
        // View-file taps are registered for every row; its visibility is left to the layout.
        helper.addOnClickListener(R.id.list_routinecarapply_viewfile_linearLayout);
    }


    /**
     * Shared by the apply and end dates: rewrites with the same pattern, and returns the
     * placeholder text both for empty input and when the start of the text does not parse.
     */
    public String formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!StringUtils2.isEmpty((CharSequence) date)) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(date));
            } else {
                return "暂无日期";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "暂无日期";
    }


}
