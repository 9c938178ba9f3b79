/*
 * Declares the two bindable variables of the ship detail layout as public fields. These are the
 * ShipOffer shown and the ShipDetailActivity whose handlers its buttons call. It also declares the
 * abstract setters that a binding subclass implements to store each value and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.inland.ShipDetailActivity;

import cargo.listing.model.ShipOffer;

/**
 * Binding of activity_ship_detail: the ship source shown and the screen that handles its clicks.
 */
public abstract class ActivityShipDetailBinding extends ViewDataBinding {

    @Bindable
    public ShipOffer ship;
    @Bindable
    public ShipDetailActivity activity;

    public ActivityShipDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setShip(@Nullable ShipOffer ship);

    public abstract void setActivity(@Nullable ShipDetailActivity activity);
}
