package internal.roadtrans.android.driver.module.activity.nfc;

import android.app.Activity;
import android.content.Intent;

import app.popup.DictionaryItem;

import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Ends the search screen with the chosen plate ("truckNo") and the code of the chosen plate colour
 * ("color").
 */
final class TruckPicked {
    private TruckPicked() {
    }

    static void finishWith(SearchTruckNoActivity activity, String truckNo) {
        Intent data = new Intent();
        data.putExtra("truckNo", truckNo);
        Object color = activity.colorSpinner.getSelectedItem();
        data.putExtra("color", color instanceof DictionaryItem ? ((DictionaryItem) color).getCode() : null);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
