/*
 * Closes the dialog it was built with when the button is clicked; the activity is kept but not
 * used by the click.
 */
package shared.core.base.driver.app.activity.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 关闭按钮：关闭所在的对话框
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogCloseListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
