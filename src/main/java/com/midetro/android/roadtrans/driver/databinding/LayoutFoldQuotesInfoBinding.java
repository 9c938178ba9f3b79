/*
 * Abstract binding base for the quotes fold. It keeps the TableLayout passed in by the generated
 * subclass as detailTable and declares setBidDetail, which the subclass implements to store
 * mBidDetail and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bidding.cargo.BidDetail;

public abstract class LayoutFoldQuotesInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout detailTable;

  @Bindable
  public BidDetail mBidDetail;

  public LayoutFoldQuotesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout detailTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTable = detailTable;
  }

  public abstract void setBidDetail(@Nullable BidDetail bidDetail);
}
