/*
 * Declares the abstract binding for the ticket list row. It holds the bindable OrderDetail and the
 * title TextView, and leaves setTicket to a subclass. Its static bind methods pass an already
 * inflated view to ViewDataBinding.bind with the list_item_jccy_ticket_list_create layout id and
 * cast the result to this type.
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

import app.model.ticket.OrderDetail;

public abstract class ListItemJccyTicketListCreateBinding extends ViewDataBinding {

    @Bindable
    public OrderDetail mTicket;

    public ListItemJccyTicketListCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout listItemOrderPaytimeLinearLayout,TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the two views passed in, only titleText is kept as a field here.
        this.titleText = titleText;
    }
    public abstract void setTicket(@Nullable OrderDetail model);

    public static ListItemJccyTicketListCreateBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemJccyTicketListCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for this view.
        return (ListItemJccyTicketListCreateBinding)ViewDataBinding.bind(component, view, R.layout.list_item_jccy_ticket_list_create);
    }
 @NonNull
    public final TextView titleText;
}
