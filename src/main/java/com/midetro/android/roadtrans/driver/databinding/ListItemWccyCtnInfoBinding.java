/*
 * Declares the typed binding for a container row layout that displays one GoodsItem, exposed as
 * the bindable ctnInfo. Views obtain it through bind and receive data through setCtnInfo.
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

public abstract class ListItemWccyCtnInfoBinding extends ViewDataBinding {
  @Bindable
  public GoodsItem mCtnInfo;

  public ListItemWccyCtnInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCtnInfo(@Nullable GoodsItem ctnInfo);

  /**
   * Binds an already inflated view using the default DataBindingComponent.
   */
  public static ListItemWccyCtnInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWccyCtnInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWccyCtnInfoBinding)bind(component, view, R.layout.list_item_wccy_ctn_info);
  }
}
