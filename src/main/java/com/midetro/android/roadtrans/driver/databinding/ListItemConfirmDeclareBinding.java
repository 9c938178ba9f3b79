/*
 * Declares the binding contract for a confirm-declare list item that renders a TransportTask set
 * through setItem. Static bind helpers attach a binding to a view already inflated from
 * list_item_confirm_declare.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.TransportTask;

public abstract class ListItemConfirmDeclareBinding extends ViewDataBinding {
  @Bindable
  public TransportTask mItem;

  public ListItemConfirmDeclareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TransportTask item);

  /**
   * Delegates to the two-argument form, passing the default component from DataBindingUtil.
   */
  public static ListItemConfirmDeclareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConfirmDeclareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_confirm_declare; that layout id is
    // passed so the matching binding is chosen.
    return (ListItemConfirmDeclareBinding)bind(component, view, R.layout.list_item_confirm_declare);
  }
}
