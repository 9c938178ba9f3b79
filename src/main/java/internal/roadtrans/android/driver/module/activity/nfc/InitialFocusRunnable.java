package internal.roadtrans.android.driver.module.activity.nfc;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Puts the focus into the search field once the screen is shown, so the plate keyboard opens.
 */
public class InitialFocusRunnable implements Runnable {
    private final SearchTruckNoActivity activity;

    public InitialFocusRunnable(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchEditText.requestFocus();
    }
}
