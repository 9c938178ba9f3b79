/*
 * Reruns the search screen's plate filter after each change of the search text. Only
 * afterTextChanged acts, so the filter sees the finished edit; the other two callbacks stay empty.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Filters the plate list of the search screen after every change of the search text.
 */
public class TruckNoTextWatcher implements TextWatcher {
    private final SearchTruckNoActivity activity;

    public TruckNoTextWatcher(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is not passed on; applyFilter gets only the activity and works from its
        // state.
        SearchTruckNoActivity.applyFilter(activity);
    }
}
