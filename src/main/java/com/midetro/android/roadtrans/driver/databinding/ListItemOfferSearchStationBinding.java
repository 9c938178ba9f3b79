/*
 * Declares the abstract binding for the list_item_offer_search_station layout, holding a @Bindable
 * SearchStation in the field mSearchStation and leaving setSearchStation to a concrete subclass.
 * Every factory method binds an existing view through the app-wide default component.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.model2.SearchStation;

public abstract class ListItemOfferSearchStationBinding extends ViewDataBinding {

    public abstract void setSearchStation(@Nullable SearchStation SearchStation);

    public ListItemOfferSearchStationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public SearchStation mSearchStation;

    /**
     * Takes an already inflated view and delegates to the same overload as bind(View); nothing is
     * inflated.
     */
    public static ListItemOfferSearchStationBinding inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent())        ;
    }

    public static ListItemOfferSearchStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOfferSearchStationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // Casts the binding the library returns for this layout id.
            return (ListItemOfferSearchStationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_offer_search_station)        ;
    }
}
