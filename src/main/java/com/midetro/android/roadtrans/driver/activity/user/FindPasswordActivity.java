/*
 * Password recovery screen built on BaseFindPasswordActivity; showMessage simply passes through to
 * the base implementation.
 */
package com.midetro.android.roadtrans.driver.activity.user;

import com.midetro.android.library.model.activity.BaseFindPasswordActivity;

public class FindPasswordActivity extends BaseFindPasswordActivity {
	@Override
	public void onResetPasswordSucceeded() {

	}

	@Override
	public void showMessage(String message) {
		super.showMessage(message);
	}

}
