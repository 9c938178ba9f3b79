/*
 * Declares the data-bound view type for a cached dispatch row. It exposes the bound DealOrder as
 * mDealOrder and leaves setSelected and setDealOrder to the subclass. Static bind helpers attach
 * it to a view inflated from list_item_dispatch_cache. setItem and setChecked forward to
 * setDealOrder and setSelected, so callers may use either name.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.deal.DealOrder;

public abstract class ListItemDispatchCacheBinding extends ViewDataBinding {
  @Bindable
  public DealOrder mDealOrder;

  public ListItemDispatchCacheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(boolean selected);

  public abstract void setDealOrder(@Nullable DealOrder dealOrder);

  public static ListItemDispatchCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDispatchCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding for list_item_dispatch_cache is a
    // ListItemDispatchCacheBinding.
    return (ListItemDispatchCacheBinding)ViewDataBinding.bind(component, view, R.layout.list_item_dispatch_cache);
  }

  /** Same as setDealOrder. */
  public void setItem(@Nullable DealOrder dealOrder) {
    setDealOrder(dealOrder);
  }

  /** Same as setSelected. */
  public void setChecked(boolean checked) {
    setSelected(checked);
  }
}
