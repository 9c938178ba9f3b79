/*
 * Registration screen built on BaseRegisterActivity, with showMessage passing straight through to
 * the base implementation.
 */
package com.midetro.android.roadtrans.driver.activity.user;

import com.midetro.android.library.model.activity.BaseRegisterActivity;

public class RegisterActivity extends BaseRegisterActivity {

    @Override
    public void onRegisterSucceeded() {

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }
}
