package app.core.modules.driver.ui.activity.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * "Agree" on the first-launch consent screen: remembers the consent and closes the screen with
 * RESULT_OK.
 */
public class FirstAgreeClickListener implements View.OnClickListener {

    /** Preference file and key that hold the consent. */
    public static final String PREFS = "first_agree";
    public static final String KEY_AGREED = "agreed";

    public final Activity activity;

    public FirstAgreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
