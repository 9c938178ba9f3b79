/*
 * Declares the abstract binding for the list_item_offer_route_plan layout, holding a @Bindable
 * DispatchRecord and leaving setRoutePlan to a concrete subclass. Every factory method binds an
 * existing view through the app-wide default component.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.model2.DispatchRecord;

public abstract class ListItemOfferRoutePlanBinding extends ViewDataBinding {

    public abstract void setRoutePlan(@Nullable DispatchRecord RoutePlan);

    public ListItemOfferRoutePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public DispatchRecord routePlan;

    /**
     * Takes an already inflated view and delegates to the same bind overload as bind(View), so
     * nothing is inflated here.
     */
    public static ListItemOfferRoutePlanBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent())        ;
    }

    public static ListItemOfferRoutePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOfferRoutePlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // Casts the binding the library returns for this layout id.
            return (ListItemOfferRoutePlanBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_offer_route_plan)        ;
    }
}
