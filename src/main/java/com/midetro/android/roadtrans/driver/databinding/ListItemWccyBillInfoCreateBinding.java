/*
 * Declares the typed binding for a goods row layout that shows one GoodsItem and can expand or
 * collapse its details. Callers get an instance through bind, then push data with setBillInfo and
 * setExpanded, which a concrete subclass implements by recording the change and scheduling a
 * rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.GoodsItem;

public abstract class ListItemWccyBillInfoCreateBinding extends ViewDataBinding {
  @Bindable
  public GoodsItem mBillInfo;

  @Bindable
  public boolean mExpanded;

  public ListItemWccyBillInfoCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBillInfo(@Nullable GoodsItem billInfo);

  public abstract void setExpanded(boolean expanded);

  /**
   * Uses the process-wide default DataBindingComponent, so binding adapters installed there also
   * apply to this row.
   */
  public static ListItemWccyBillInfoCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWccyBillInfoCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemWccyBillInfoCreateBinding)bind(component, view, R.layout.list_item_wccy_bill_info_create);
  }
}
