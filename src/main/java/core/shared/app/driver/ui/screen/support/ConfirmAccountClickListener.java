/*
 * Handles the confirm button of the account-choice screen. It asks the activity for the selected
 * account, stores it as the token in the global settings, saves them and replaces this screen with
 * the login screen.
 */
package core.shared.app.driver.ui.screen.support;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.ConfirmCarrierAccountActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.core.ConfigStore;
import app.core.Global;
import app.toast.MessageUtil;

/**
 * “确认”：选中的账户作为登录用户名保存，并打开登录页面；未选账户时提示
 */
public class ConfirmAccountClickListener implements View.OnClickListener {
    public final ConfirmCarrierAccountActivity activity;

    public ConfirmAccountClickListener(ConfirmCarrierAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountName = ConfirmCarrierAccountActivity.findSelectedAccountOf(activity);
        // A null result means no account is chosen, so the prompt is shown and the screen stays
        // open.
        if (accountName == null) {
            MessageUtil.show(activity, "请选择账户");
            return;
        }
        ConfigStore settings = Global.getSettings();
        settings.setToken(accountName);
        // The settings are saved before the login screen starts, and finish() then removes this
        // screen from the back stack.
        settings.save();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
