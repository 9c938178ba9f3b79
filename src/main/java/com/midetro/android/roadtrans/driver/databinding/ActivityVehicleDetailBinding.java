/*
 * Abstract binding for the vehicle detail layout. It keeps the confirm button handed in by a
 * subclass, plus two bindable variables: the VehicleInfo shown and the VehicleDetailActivity. The
 * setters for both are left to subclasses.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleDetailActivity;

import app.data.model.VehicleInfo;

public abstract class ActivityVehicleDetailBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it always refers to the button passed in at
     * construction.
     */
    @NonNull
    public final AppCompatButton confirmButton;
    @Bindable
    public VehicleInfo vehicle;
    @Bindable
    public VehicleDetailActivity activity;
    public ActivityVehicleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vehicleImageView, AppCompatButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }
    public abstract void setActivity(@Nullable VehicleDetailActivity activity);

    public abstract void setVehicle(@Nullable VehicleInfo vehicle);
}
