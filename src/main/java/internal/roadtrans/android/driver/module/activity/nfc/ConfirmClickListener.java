/*
 * Confirm button of the plate search. It trims surrounding spaces from the search field text and
 * passes that text, together with the activity, to TruckPicked.finishWith.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Takes the typed plate (shown when no listed plate matches it).
 */
public class ConfirmClickListener implements View.OnClickListener {
    private final SearchTruckNoActivity activity;

    public ConfirmClickListener(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With trim(), a plate typed as " A123 " is passed as "A123"; empty input stays an empty
        // string.
        TruckPicked.finishWith(activity, activity.searchEditText.getText().toString().trim());
    }
}
