/*
 * Submits the deal form once its input passes validation, filling the remaining fields of the deal
 * request first.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

/**
 * 提交：表单通过校验后，把联系人、联系方式与备注写入成交记录并登记（单价、数量由输入框随输入写入）
 */
public class SubmitClickListener implements View.OnClickListener {
    public final TbPreferentialDealCommitActivity activity;

    public SubmitClickListener(TbPreferentialDealCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If validation fails nothing is written to the request and nothing is sent.
        if (!TbPreferentialDealCommitActivity.accessValidateInput(activity)) {
            return;
        }
        activity.dealRequest.setLinker(activity.linkerEdit.getText().toString());
        activity.dealRequest.setLinkNo(activity.linkNoEdit.getText().toString());
        activity.dealRequest.setRemark(activity.remarkEdit.getText().toString());
        // The type comes from the lookup reply; it is an empty string if that reply had no type.
        activity.dealRequest.setActionType(activity.promoType);
        // Called last, so every field has been written before the request is sent.
        activity.submitDeal();
    }
}
