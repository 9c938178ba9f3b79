/*
 * Declares the binding contract for a foldable goods-info layout. A subclass supplies the detail
 * table view at construction, and setItem stores a bindable CargoOrder in mItem for the subclass
 * to render.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;

public abstract class LayoutShipperFoldGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout detailTableLayout;

  @Bindable
  public CargoOrder mItem;

  public LayoutShipperFoldGoodsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout detailTableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTableLayout = detailTableLayout;
  }

  public abstract void setItem(@Nullable CargoOrder item);
}
