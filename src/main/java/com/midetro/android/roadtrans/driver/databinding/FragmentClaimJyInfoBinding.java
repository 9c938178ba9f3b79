/*
 * Declares the three bindable variables of the fragment_claim_jy_info layout (a deal, an order and
 * a trade handler), with an abstract setter for each, plus static bind methods that attach a
 * binding to a view already inflated from that layout.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import roadtrans.trade.claim.DispatchTradeHandler;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;

public abstract class FragmentClaimJyInfoBinding extends ViewDataBinding {
  @Bindable
  public DealParcel mDetailModel;

  @Bindable
  public CargoOrder mInfoModel;

  @Bindable
  public DispatchTradeHandler mGoodsModel;

  public FragmentClaimJyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetailModel(@Nullable DealParcel detailModel);

  public abstract void setInfoModel(@Nullable CargoOrder infoModel);

  public abstract void setGoodsModel(@Nullable DispatchTradeHandler goodsModel);

  public static FragmentClaimJyInfoBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimJyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for the view; the result is cast to
    // this type.
    return (FragmentClaimJyInfoBinding)bind(component, view, R.layout.fragment_claim_jy_info);
  }
}
