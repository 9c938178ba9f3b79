/*
 * Declares the abstract binding for the list_item_offer_search_route layout, holding a @Bindable
 * SearchRouteItem and leaving setSearchRoute to a concrete subclass. Every factory method binds an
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

import app.transport.model2.SearchRouteItem;

public abstract class ListItemOfferSearchRouteBinding extends ViewDataBinding {

    public abstract void setSearchRoute(@Nullable SearchRouteItem SearchRoute);

    public ListItemOfferSearchRouteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public SearchRouteItem searchRoute;

    /**
     * Takes an already inflated view and delegates to the same overload as bind(View), so nothing
     * is inflated here.
     */
    public static ListItemOfferSearchRouteBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent())        ;
    }

    public static ListItemOfferSearchRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOfferSearchRouteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // Casts the binding the library returns for this layout id.
            return (ListItemOfferSearchRouteBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_offer_search_route)        ;
    }
}
