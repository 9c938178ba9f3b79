package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity;

import app.model.freightorder.FreightOrder;

/**
 * Declares the shipper's capacity detail screen's bindable variables: the screen and the capacity
 * shown. The capacity is also the publisher the screen links to (its carrier company).
 */
public abstract class ActivityShipperCapacityDetailBinding extends ViewDataBinding {

    @Bindable
    public ShipperCapacityDetailActivity mActivity;

    @Bindable
    public FreightOrder mCapacityInfo;

    public ActivityShipperCapacityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable ShipperCapacityDetailActivity activity);

    public abstract void setCapacityInfo(@Nullable FreightOrder capacityInfo);

    /** The screen's name for setCapacityInfo. */
    public void setCapacity(@Nullable FreightOrder capacity) {
        setCapacityInfo(capacity);
    }

    /** The capacity whose publisher (carrier company) the screen links to. */
    public FreightOrder getPublisher() {
        return mCapacityInfo;
    }
}
