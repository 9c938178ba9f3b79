/*
 * Abstract binding base for the goods-detail fold. It keeps the TableLayout passed in by the
 * generated subclass as detailTable and declares setCargoOrder, which the subclass implements to
 * store mCargoOrder and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;

public abstract class LayoutFoldGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout detailTable;

  @Bindable
  public CargoOrder mCargoOrder;

  public LayoutFoldGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout detailTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTable = detailTable;
  }

  public abstract void setCargoOrder(@Nullable CargoOrder cargoOrder);
}
