/*
 * Declares the binding type for list_item_history_dispatch_vehicle, with two bindable inputs: a
 * TextValue for the vehicle and a boolean for whether the row is checked. The concrete subclass
 * implements both setters, setItem and setSelected forward to them, and the static bind helpers
 * attach to an inflated view.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fleet.model.TextValue;

public abstract class ListItemHistoryDispatchVehicleBinding extends ViewDataBinding {

    @Bindable
    public TextValue mVehicle;
    /**
     * A primitive, so it reads false until setChecked is called.
     */
    @Bindable
    public boolean mChecked;

    public ListItemHistoryDispatchVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setVehicle(@Nullable TextValue Vehicle);
    public abstract void setChecked(boolean Checked);
    public static ListItemHistoryDispatchVehicleBinding bind(@NonNull View view) {
        // Looks the binding up with the app-wide default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemHistoryDispatchVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the list_item_history_dispatch_vehicle layout id to this
        // type.
        return (ListItemHistoryDispatchVehicleBinding)bind(component, view, com.midetro.android.roadtrans.driver.R.layout.list_item_history_dispatch_vehicle);
    }

    /** Same as setVehicle. */
    public void setItem(@Nullable TextValue vehicle) {
        setVehicle(vehicle);
    }

    /** Same as setChecked. */
    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
