/*
 * Declares the abstract binding for the list_item_my_entrust_show layout: a @Bindable entrust
 * field and an abstract setEntrust left for a concrete subclass. Both bind overloads attach the
 * binding to an existing view rather than inflating one.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.cargo.order.CargoInfo;

public abstract class ListItemMyEntrustShowBinding extends ViewDataBinding {

    public abstract void setEntrust(@Nullable CargoInfo Entrust);

    public ListItemMyEntrustShowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public CargoInfo entrust;

    public static ListItemMyEntrustShowBinding bind(@NonNull View view) {
        // Uses the app-wide default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent())        ;
    }

    @Deprecated
    public static ListItemMyEntrustShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // Casts whatever binding the library returns for this layout id.
            return (ListItemMyEntrustShowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_my_entrust_show)        ;
    }
}
