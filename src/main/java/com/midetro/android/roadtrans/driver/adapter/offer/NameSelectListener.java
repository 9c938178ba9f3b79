/*
 * Takes a start-city choice from the picker that a NameClickListener opened. It shows the choice
 * in the row, stores it on the row's RouteOrder, closes the popup and reloads that row's route
 * spinner.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.View;

import app.model.profile.NamedValue;
import app.persistence.config.Loader;

public class NameSelectListener implements Loader.ResultCallback<View, NamedValue> {

    public final NameClickListener clickListener;

    public NameSelectListener(NameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(NamedValue data) {
        clickListener.holder.startCityText.setText(data.getText());
        clickListener.adapter.getItems().get(clickListener.holder.getAdapterPosition()).setStartCity(data.getText());
        clickListener.adapter.cityPicker.dismissPopup();
        // The end city is read back from the text view, so the request pairs the new start with
        // the current end.
        clickListener.adapter.loadSpinner(clickListener.holder, data.getText(), clickListener.holder.endCityText.getText().toString(), null);
    }

}
