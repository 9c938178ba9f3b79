package app.module.core.driver.main.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Watches the plate field; typing alone starts no lookup (the query button or a suggestion does).
 */
public class TruckTextWatcher implements TextWatcher {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public TruckTextWatcher(ViewVehicleAndConfirmForGaoSuActivity activity) {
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
    }
}
