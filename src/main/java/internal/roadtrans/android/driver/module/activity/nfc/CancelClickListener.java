/*
 * Finishes the search activity directly. Unlike the confirm button it does not go through
 * TruckPicked, and nothing is passed back from here.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Closes the search screen without a plate.
 */
public class CancelClickListener implements View.OnClickListener {
    private final SearchTruckNoActivity activity;

    public CancelClickListener(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
