/*
 * Declares the two bindable variables, a DealDetail item and its DemandDetailActivity, that the
 * detail-screen binding displays; ActivityDemandDetailBindingImpl implements both setters to
 * record the value and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity;

import app.dispatch.deal.DealDetail;

public abstract class ActivityDemandDetailBinding extends ViewDataBinding {

    @Bindable
    public DealDetail mItem;

    @Bindable
    public DemandDetailActivity mActivity;

    /**
     * Passes the local field count straight to ViewDataBinding.
     */
    public ActivityDemandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActivity(@Nullable DemandDetailActivity Activity);

    public abstract void setItem(@Nullable DealDetail Item);
}
