/*
 * Declares the deal-number claim binding, with a bindable ShippingNote claim and a
 * DealnoClaimActivity whose setters are left abstract, plus a getter that returns the current
 * claim field directly.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.wccy.DealnoClaimActivity;

import app.transport.joborder.ShippingNote;

public abstract class ActivityWccyDealnoClaimBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    public ShippingNote mClaim;
    @Nullable
    @Bindable
    public DealnoClaimActivity mActivity;

    /**
     * Accepts the deal-number and weight inputs, the search and dispatch buttons and the success
     * layout alongside the standard arguments, forwarding only the component, root and local field
     * count to ViewDataBinding.
     */
    public ActivityWccyDealnoClaimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText dealnoEditText
        , AppCompatButton searchButton
        , AppCompatButton dispatchButton
        , LinearLayout successLayout
        , EditText weightEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClaim(@Nullable ShippingNote Claim);
    @Nullable
    public ShippingNote getClaim() {
        return mClaim;
    }
    public abstract void setActivity(@Nullable DealnoClaimActivity Activity);
}
