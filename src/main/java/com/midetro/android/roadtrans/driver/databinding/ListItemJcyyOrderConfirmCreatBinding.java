/*
 * Declares the abstract binding for the order confirmation row. It holds the bindable OrderRecord
 * and the title TextView, and leaves setOrder to a subclass. Its static bind methods pass an
 * already inflated view to ViewDataBinding.bind with the list_item_jcyy_order_confirm_creat layout
 * id and cast the result to this type.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.OrderRecord;

public abstract class ListItemJcyyOrderConfirmCreatBinding extends ViewDataBinding {

    @Bindable
    public OrderRecord mOrder;

    public ListItemJcyyOrderConfirmCreatBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout listItemOrderPaytimeLinearLayout,TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the two views passed in, only titleText is kept as a field here.
        this.titleText = titleText;
    }
    public abstract void setOrder(@Nullable OrderRecord model);

    public static ListItemJcyyOrderConfirmCreatBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemJcyyOrderConfirmCreatBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for this view.
        return (ListItemJcyyOrderConfirmCreatBinding)ViewDataBinding.bind(component, view, R.layout.list_item_jcyy_order_confirm_creat);
    }
 @NonNull
    public final TextView titleText;
}
