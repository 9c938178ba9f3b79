/*
 * Binds each assigned task record to a list row showing its parties, task number, cargo, vessel
 * voyage and creation time. It then sets two status markers and the buttons that belong to them.
 * The use status and the confirm mode each decide which button of an opposing pair is visible and
 * clickable. The MT type from UserSession decides whether the delete area is shown. Buttons
 * registered through addOnClickListener report their clicks to the adapter's child-click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.ystask;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import base.core.shared.app.driver.constant.type.MtType;
import framework.roadtrans.app.driver.module.constant.assign.ConfirmMode;
import framework.roadtrans.app.driver.module.constant.assign.UseStatus;
import framework.roadtrans.app.driver.module.model.ystask.AssignWtNoItem;
import app.core.UserSession;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssignWtNoAndMtGrListAdapter extends BaseQuickAdapter<AssignWtNoItem, BaseViewHolder> {


    public AssignWtNoAndMtGrListAdapter(int layoutResId, @Nullable List<AssignWtNoItem> data) {
        super(layoutResId, data);
        // Turns on the library's row load animation, picked by the constant 1.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, AssignWtNoItem item) {
        helper.setText(R.id.list_item_assign_wtNo_MtGr_lhy_tv, item.getLhy())
                .setText(R.id.list_item_assign_wtNo_MtGr_gr_tv, item.getGr())
                .setText(R.id.list_item_assign_wtNo_MtGr_taskNo, item.getTaskNo())
                .setText(R.id.list_item_assign_wtNo_MtGr_cargo, item.getCargo())
                .setText(R.id.list_item_assign_wtNo_MtGr_vessel_voyage_tv, item.getVesselVoyage())
                .setText(R.id.list_item_assign_wtNo_MtGr_createTime, item.getCreateTime());
        //设置是否使用
        if (StringUtils.equals(item.getUseStatus(), UseStatus.INVALID.getStatus())) {
            // Only an exact match on the INVALID status counts as invalid; any other value, null
            // included, is shown as VALID. An invalid row offers the use button and a valid row
            // the unUse button, and only the visible button of the pair gets a click listener.
            helper.setText(R.id.list_item_assign_wtNo_MtGr_mark_use_tv, UseStatus.INVALID.getLabel())
                    .setTextColor(R.id.list_item_assign_wtNo_MtGr_mark_use_tv, mContext.getResources().getColor(R.color.gray))
                    .setGone(R.id.list_item_assign_wtNo_MtGr_use_btn, true)
                    .addOnClickListener(R.id.list_item_assign_wtNo_MtGr_use_btn)
                    .setGone(R.id.list_item_assign_wtNo_MtGr_unUse_btn, false);
        } else {
            helper.setText(R.id.list_item_assign_wtNo_MtGr_mark_use_tv, UseStatus.VALID.getLabel())
                    .setTextColor(R.id.list_item_assign_wtNo_MtGr_mark_use_tv, mContext.getResources().getColor(R.color.hole_green))
                    .setGone(R.id.list_item_assign_wtNo_MtGr_use_btn, false)
                    .setGone(R.id.list_item_assign_wtNo_MtGr_unUse_btn, true)
                    .addOnClickListener(R.id.list_item_assign_wtNo_MtGr_unUse_btn);
        }
        //设置确认模式
        if (StringUtils.equals(item.getConfirmMode(), ConfirmMode.HANDWORK.getMode())) {
            // Only the HANDWORK mode shows the confirm button. Any other value, null included,
            // falls to the AUTO branch, which shows and registers the unConfirm button instead.
            helper.setText(R.id.list_item_assign_wtNo_MtGr_mark_confirm_tv, ConfirmMode.HANDWORK.getLabel())
                    .setGone(R.id.list_item_assign_wtNo_MtGr_confirm_btn, true)
                    .addOnClickListener(R.id.list_item_assign_wtNo_MtGr_confirm_btn)
                    .setGone(R.id.list_item_assign_wtNo_MtGr_unConfirm_btn, false);

        } else {
            //默认为自动确认
            helper.setText(R.id.list_item_assign_wtNo_MtGr_mark_confirm_tv, ConfirmMode.AUTO.getLabel())
                    .setGone(R.id.list_item_assign_wtNo_MtGr_confirm_btn, false)
                    .setGone(R.id.list_item_assign_wtNo_MtGr_unConfirm_btn, true)
                    .addOnClickListener(R.id.list_item_assign_wtNo_MtGr_unConfirm_btn);
        }
        //MT_LH 显示删除按钮
        if (UserSession.getMtType() == MtType.MT_LH.getCode()) {
            // For MT_LH users both extra rows are shown and the delete button is registered for
            // clicks.
            helper.setGone(R.id.list_item_assign_wtNo_MtGr_last_liner, true);
            helper.setGone(R.id.list_item_assign_wtNo_MtGr_btn_liner, true);
            helper.addOnClickListener(R.id.list_item_assign_wtNo_MtGr_delete_btn);
        }
        //MT_GR 不显示删除按钮
        if (UserSession.getMtType() == MtType.MT_GR.getCode()) {
            // MT_GR users get both rows hidden, and no delete listener is added for them. A type
            // matching neither code changes neither row.
            helper.setGone(R.id.list_item_assign_wtNo_MtGr_last_liner, false);
            helper.setGone(R.id.list_item_assign_wtNo_MtGr_btn_liner, false);
        }
    }
}
