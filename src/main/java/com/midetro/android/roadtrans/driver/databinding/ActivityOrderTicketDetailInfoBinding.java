/*
 * Declares the bindable state of an order ticket detail binding: an Order, an OrderDetail, an
 * OrderInfo and an InvoiceHeaderPresenter. Each has an abstract setter that a concrete subclass
 * must implement.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.model.invoice.OrderInfo;
import app.order.invoice.InvoiceHeaderPresenter;

public abstract class ActivityOrderTicketDetailInfoBinding extends ViewDataBinding {
  public ActivityOrderTicketDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  public Order mOrderInfo;

  @Bindable
  public OrderDetail mDriverInfo;

  @Bindable
  public OrderInfo mCarInfo;

  @Bindable
  public InvoiceHeaderPresenter mPresenter;

  public abstract void setPresenter(@Nullable InvoiceHeaderPresenter presenter);

  public abstract void setDriverInfo(@Nullable OrderDetail driverInfo);

  public abstract void setOrderInfo(@Nullable Order orderInfo);

  public abstract void setCarInfo(@Nullable OrderInfo carInfo);
}
