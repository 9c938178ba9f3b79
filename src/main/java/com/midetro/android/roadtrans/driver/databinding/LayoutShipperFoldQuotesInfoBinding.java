/*
 * Declares the binding contract for a foldable quote-info layout. A subclass supplies the detail
 * table view at construction, and setItem stores a BjBasicInfo in the bindable mItem for the
 * subclass to render.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.BjBasicInfo;

public abstract class LayoutShipperFoldQuotesInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout detailTableLayout;

  @Bindable
  public BjBasicInfo mItem;

  public LayoutShipperFoldQuotesInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout detailTableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTableLayout = detailTableLayout;
  }

  public abstract void setItem(@Nullable BjBasicInfo item);
}
