/*
 * Declares the data-bound view type for a dispatch list row. It exposes the bound DispatchSummary
 * as mSummary and leaves setSummary to the subclass. Static bind helpers attach it to a view
 * inflated from list_item_dispatch. setItem forwards to setSummary, so both names update the same
 * state.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.deal.DispatchSummary;

public abstract class ListItemDispatchBinding extends ViewDataBinding {
  @Bindable
  public DispatchSummary mSummary;

  public ListItemDispatchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummary(@Nullable DispatchSummary summary);

  public static ListItemDispatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDispatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding for list_item_dispatch is a
    // ListItemDispatchBinding.
    return (ListItemDispatchBinding)ViewDataBinding.bind(component, view, R.layout.list_item_dispatch);
  }

  /** Same as setSummary. */
  public void setItem(@Nullable DispatchSummary summary) {
    setSummary(summary);
  }
}
