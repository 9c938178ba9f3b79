package app.core.modules.driver.ui.activity.common;

import android.app.Activity;
import android.view.View;

/**
 * "Do not agree" on the first-launch consent screen: closes the screen with RESULT_CANCELED and
 * keeps no consent.
 */
public class FirstNotAgreeClickListener implements View.OnClickListener {

    public final Activity activity;

    public FirstNotAgreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
