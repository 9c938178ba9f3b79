/*
 * Turns a tap on a row of the search screen's plate list into the screen's result. The row
 * position indexes the activity's filteredTruckNos, and TruckPicked ends the screen with that
 * plate.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Takes the plate of the tapped row.
 */
public class TruckItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SearchTruckNoActivity activity;

    public TruckItemClickListener(SearchTruckNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is read against filteredTruckNos, not truckNos, so rows must follow the
        // filtered list.
        TruckPicked.finishWith(activity, activity.filteredTruckNos.get(position));
    }
}
