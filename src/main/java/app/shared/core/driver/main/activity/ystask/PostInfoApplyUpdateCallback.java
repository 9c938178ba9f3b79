/*
 * Same result handling as the add callback, except for the success text shown before the form
 * closes.
 */
package app.shared.core.driver.main.activity.ystask;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

/**
 * 修改申请的提交结果，处理同新增
 */
public class PostInfoApplyUpdateCallback extends PostInfoApplyCallback {

    public PostInfoApplyUpdateCallback(AddAndEditAndViewInfoApplyAlterActivity activity) {
        super(activity);
    }

    @Override
    public String successText() {
        return "申请修改成功！";
    }
}
