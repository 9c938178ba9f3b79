/*
 * Takes an end-city choice from the picker that a CodeClickListener opened. It shows the choice in
 * the row, stores it on the row's RouteOrder, closes the popup and reloads that row's route
 * spinner.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.View;

import app.model.profile.NamedValue;
import app.persistence.config.Loader;

public class CodeSelectListener implements Loader.ResultCallback<View, NamedValue> {

    public final CodeClickListener clickListener;

    public CodeSelectListener(CodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(NamedValue data) {
        clickListener.holder.endCityText.setText(data.getText());
        clickListener.adapter.getItems().get(clickListener.holder.getAdapterPosition()).setEndCity(data.getText());
        clickListener.adapter.cityPicker.dismissPopup();
        // The start city is read back from the text view, so the spinner request pairs the current
        // start with the new end.
        clickListener.adapter.loadSpinner(clickListener.holder, clickListener.holder.startCityText.getText().toString(), data.getText(), null);
    }

}
