/*
 * Abstract binding that stores the dispatch order and the handler of its state actions. Subclasses
 * implement both setters so they can raise their own dirty bits and rebind. getDispatchDetail
 * returns whichever order was set last, or null before any order is set.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dispatch.ui.PalletStatusHandler;
import app.transport.deal.DealDetail;

/**
 * Declares the dispatch-order detail screen's bindable variables: the dispatch order
 * and the handler of its state actions.
 */
public abstract class ActivityDispatchDetailBinding extends ViewDataBinding {

    @Bindable
    public DealDetail mDispatchDetail;

    @Bindable
    public PalletStatusHandler mHandler;

    public ActivityDispatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDispatchDetail(@Nullable DealDetail dispatchDetail);

    public abstract void setHandler(@Nullable PalletStatusHandler handler);

    public DealDetail getDispatchDetail() {
        return mDispatchDetail;
    }
}
