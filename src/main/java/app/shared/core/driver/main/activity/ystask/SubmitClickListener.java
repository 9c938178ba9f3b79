/*
 * Runs the form's submit steps in order: validate, copy the input into the apply data, then send
 * it as an update or as a new record.
 */
package app.shared.core.driver.main.activity.ystask;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 确定：校验输入后填充申请数据，编辑模式提交修改，否则提交新增
 */
public class SubmitClickListener implements View.OnClickListener {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public SubmitClickListener(AddAndEditAndViewInfoApplyAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.validateInput()) {
            return;
        }
        AddAndEditAndViewInfoApplyAlterActivity.callFillInfoApply(activity);
        // StringUtils.equals accepts null, so a null mode goes the add path, as do VIEW and ADD.
        if (StringUtils.equals("EDIT", activity.mode)) {
            AddAndEditAndViewInfoApplyAlterActivity.callPostInfoApplyUpdate(activity);
        } else {
            AddAndEditAndViewInfoApplyAlterActivity.callPostInfoApply(activity);
        }
    }
}
