/*
 * Declares the typed binding for a cached job order row, which carries a VehicleJobOrder and an
 * order type string as bindable state. Callers bind a view, then call setJobOrder and
 * setOrderType; setRemark is declared here with no backing field.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.VehicleJobOrder;

public abstract class ListItemWccyJobOrderCacheBinding extends ViewDataBinding {
  @Bindable
  public VehicleJobOrder mJobOrder;

  @Bindable
  public String mOrderType;

  public ListItemWccyJobOrderCacheBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setJobOrder(@Nullable VehicleJobOrder jobOrder);

  public abstract void setRemark(@Nullable String remark);

  public abstract void setOrderType(@Nullable String orderType);

  /**
   * Resolves the binding for an inflated row with the default component, so globally installed
   * adapters take part.
   */
  public static ListItemWccyJobOrderCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWccyJobOrderCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemWccyJobOrderCacheBinding)bind(component, view, R.layout.list_item_wccy_job_order_cache);
  }
}
