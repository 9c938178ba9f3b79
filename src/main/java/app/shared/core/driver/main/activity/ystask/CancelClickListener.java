/*
 * Closes the apply form with finish, dropping whatever was typed without checking or sending it.
 */
package app.shared.core.driver.main.activity.ystask;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

/**
 * 取消：关闭申请页面
 */
public class CancelClickListener implements View.OnClickListener {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public CancelClickListener(AddAndEditAndViewInfoApplyAlterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
