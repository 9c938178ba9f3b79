/*
 * Declares the binding surface for an order detail layout: a close button reference plus three
 * bindable variables, an OrderActionPresenter, an Order and an OrderInfo, each with an abstract
 * setter for a concrete binding to implement.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.invoice.OrderActionPresenter;
import app.model.invoice.Order;
import app.model.invoice.OrderInfo;

public abstract class ActivityOrderListInfoDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton closeButton;

    @Bindable
    public OrderActionPresenter mOrderListItem;
    @Bindable
    public Order mOrderDetail;
    @Bindable
    public OrderInfo mOrderInfo;

    /**
     * Passes the component, root and local field count to ViewDataBinding and stores only
     * closeButton as a field.
     */
    public ActivityOrderListInfoDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layoutContent, AppCompatButton closeButton, LinearLayout rejectButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setOrderListItem(@Nullable OrderActionPresenter OrderListItem);
    public abstract void setOrderDetail(@Nullable Order OrderDetail);
    public abstract void setOrderInfo(@Nullable OrderInfo OrderInfo);
}
