/*
 * Binds each information-change application to a list row. applyTypeText and dealStatusText turn
 * the type code and the handled flag into labels. The review status decides the status label, its
 * colour and which parts of the row are visible. Each status branch sets all four visibility
 * targets (the rejection reason row, the handled marker, and the delete and edit buttons), so a
 * reused row never keeps the previous item's layout. The view-detail button is registered for
 * clicks on every row, whatever its status.
 */
package com.midetro.android.roadtrans.driver.adapter.ystask;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.shared.core.driver.main.model.infoapply.InfoApplyItem;
import app.core.AppContextHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InfoApplyAlterListAdapter extends BaseQuickAdapter<InfoApplyItem, BaseViewHolder> {


    public InfoApplyAlterListAdapter(int layoutResId, @Nullable List<InfoApplyItem> data) {
        super(layoutResId, data);
    }

    /**
     * Maps type codes "1", "2" and "3" to their labels; any other code, including null, yields an
     * empty label.
     */
    public String applyTypeText(String infoApplyType) {
        if (StringUtils.equals("1", infoApplyType)) {
            return "一卡通任务删除";
        } else if (StringUtils.equals("2", infoApplyType)) {
            return "任务删除";
        } else if (StringUtils.equals("3", infoApplyType)) {
            return "其他";
        } else {
            return "";
        }
    }

    /**
     * Status "1" means handled and "0" unhandled. Anything else, null included, gives an empty
     * string, which leaves the handled marker text blank.
     */
    public final String dealStatusText(String status) {
        if (StringUtils.equals("1", status)) {
            return "已处理";
        } else if (StringUtils.equals("0", status)) {
            return "未处理";
        } else {
            return "";
        }
    }

    @Override
    public void convert(BaseViewHolder helper, InfoApplyItem item) {
        // The apply date is prefixed with a fixed label and printed exactly as the item holds it,
        // with no date formatting.
        helper.setText(R.id.list_item_infoapplyalter_applytype_textView, applyTypeText(item.getApplyType()));
        helper.setText(R.id.list_item_infoapplyalter_applytime_textView, "申请日期：" + item.getApplyDate());
        helper.setText(R.id.list_item_infoapplyalter_contents_textView, item.getContent());
        //已提交未审核
        if (StringUtils.equals("0", item.getStatus())) {
            //待审核
            helper.setText(R.id.list_item_infoapplyalter_state_textView, "待审核");
            // Pending is the only state in which the delete and edit buttons are shown. It is also
            // the only branch that registers clicks for them, so rows in other states cannot
            // trigger those actions.
            helper.setTextColor(R.id.list_item_infoapplyalter_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            //不显示审核驳回原因
            helper.setGone(R.id.list_item_infoapplyalter_returnreason_linear, false);
            //不显示已处理标识
            helper.setGone(R.id.list_item_infoapplyalter_mark_deal_linear, false);
            //待审核始终显示删除按键
            helper.setGone(R.id.list_item_infoapplyalter_delete_btn, true)
                    .addOnClickListener(R.id.list_item_infoapplyalter_delete_btn);
            //显示修改按键
            helper.setGone(R.id.list_item_infoapplyalter_edit_btn, true)
                    .addOnClickListener(R.id.list_item_infoapplyalter_edit_btn);
        }
        //审核通过
        else if (StringUtils.equals("1", item.getStatus())) {
            // Approved rows show the handled marker and hide both action buttons.
            helper.setText(R.id.list_item_infoapplyalter_state_textView, "已通过");
            helper.setTextColor(R.id.list_item_infoapplyalter_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
            //不显示审核驳回原因
            helper.setGone(R.id.list_item_infoapplyalter_returnreason_linear, false);
            //显示已处理标识
            helper.setGone(R.id.list_item_infoapplyalter_mark_deal_linear, true);
            //隐藏删除按键
            helper.setGone(R.id.list_item_infoapplyalter_delete_btn, false);
            //隐藏修改按键
            helper.setGone(R.id.list_item_infoapplyalter_edit_btn, false);
        } else if (StringUtils.equals("-1", item.getStatus())) {
            // Rejected rows are the only ones that show the rejection reason row, although the
            // reason text is set for every row below.
            helper.setText(R.id.list_item_infoapplyalter_state_textView, "已驳回");
            helper.setTextColor(R.id.list_item_infoapplyalter_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.red));
            //显示审核驳回原因
            helper.setGone(R.id.list_item_infoapplyalter_returnreason_linear, true);
            //不显示已处理标识
            helper.setGone(R.id.list_item_infoapplyalter_mark_deal_linear, false);
            //审核不通过,隐藏删除按键
            helper.setGone(R.id.list_item_infoapplyalter_delete_btn, false);
            //审核不通过,隐藏修改按键
            helper.setGone(R.id.list_item_infoapplyalter_edit_btn, false);
        }
        //其他状态
        else {
            // An unknown status, including null, clears the label and hides every optional part,
            // so such rows offer only the view-detail button.
            helper.setText(R.id.list_item_infoapplyalter_state_textView, "");
            helper.setTextColor(R.id.list_item_infoapplyalter_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            //不显示审核驳回原因
            helper.setGone(R.id.list_item_infoapplyalter_returnreason_linear, false);
            //不显示已处理标识
            helper.setGone(R.id.list_item_infoapplyalter_mark_deal_linear, false);
            //不显示删除按键
            helper.setGone(R.id.list_item_infoapplyalter_delete_btn, false);
            //不显示修改按键
            helper.setGone(R.id.list_item_infoapplyalter_edit_btn, false);
        }
        //设置信息申请的驳回原因
        helper.setText(R.id.list_item_infoapplyalter_returncause_textView, item.getReturnReason());
        //设置已处理否标识
        helper.setText(R.id.list_item_infoapplyalter_mark_deal_textView, dealStatusText(item.getDealTag()));
        //设置查看详情按键
        helper.addOnClickListener(R.id.list_item_infoapplyalter_viewdetail_btn);
    }

}
