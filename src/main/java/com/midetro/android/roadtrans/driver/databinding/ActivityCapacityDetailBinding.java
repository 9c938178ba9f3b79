/*
 * Declares the bindable activity and freight order for a capacity detail screen. Its setters are
 * abstract, so a subclass decides how the two nullable values are stored and bound to views.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity;

import app.model.freightorder.FreightOrder;

public abstract class ActivityCapacityDetailBinding extends ViewDataBinding {

    @Bindable
    public CapacityDetailActivity mActivity;

    @Bindable
    public FreightOrder mCapacityDetail;

    /**
     * The local field count is passed straight through to ViewDataBinding.
     */
    public ActivityCapacityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable CapacityDetailActivity activity);

    public abstract void setCapacityDetail(@Nullable FreightOrder capacityDetail);

}
