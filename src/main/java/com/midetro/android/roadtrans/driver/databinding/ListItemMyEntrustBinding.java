/*
 * Declares the abstract binding for the entrust list row. It holds a bindable CargoInfo and an
 * expanded flag, which a subclass sets through setEntrust and setExpanded. It exposes no view
 * fields. bind attaches an already inflated view through ViewDataBinding.bind with the
 * list_item_my_entrust layout id.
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

public abstract class ListItemMyEntrustBinding extends ViewDataBinding {

    @Bindable
    public CargoInfo entrustItem;
    /**
     * Java starts this flag at false; this class never writes it.
     */
    @Bindable
    public boolean expanded;

    public ListItemMyEntrustBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Unlike the row bindings above, no view references are passed up from the generated
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEntrust(@Nullable CargoInfo model);

    public abstract void setExpanded(boolean flag);

    public static ListItemMyEntrustBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMyEntrustBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemMyEntrustBinding)ViewDataBinding.bind(component, view, R.layout.list_item_my_entrust);
    }
}
