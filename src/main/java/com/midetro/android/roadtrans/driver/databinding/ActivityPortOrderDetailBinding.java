package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.port.order.PortOrderPresenter;
import app.truck.order.model.TruckOrder;

/**
 * Holds the PortOrderPresenter and TruckOrder variables of the port order detail screen. The
 * setters are abstract so the subclass can mark its dirty bits and request a rebind.
 */
public abstract class ActivityPortOrderDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    public TruckOrder mOrderDetail;
    public abstract void setOrderDetail(@Nullable TruckOrder value);
    @Nullable
    public TruckOrder getOrderDetail() {
        return mOrderDetail;
    }
    @Bindable
    public PortOrderPresenter mPresenter;
    public abstract void setPresenter(@Nullable PortOrderPresenter value);
    @Nullable
    public PortOrderPresenter getPresenter() {
        return mPresenter;
    }
    public ActivityPortOrderDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
