/*
 * Holds the fulfil button and the empty-state text the subclass maps, plus the bindable claimed
 * pallet, and attaches a binding to an already inflated fragment_claim_hp_info view through the
 * static bind methods.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.cargo.order.CargoOrder;

/**
 * Base binding for fragment_claim_hp_info: the claimed pallet (hpInfo), the fulfil button and the
 * state-remark text.
 */
public abstract class FragmentClaimHpInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTradeFulfil;

  @NonNull
  public final TextView emptyTxt;

  @Bindable
  public CargoOrder mHpInfo;

  public FragmentClaimHpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnTradeFulfil, TextView emptyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTradeFulfil = btnTradeFulfil;
    this.emptyTxt = emptyTxt;
  }

  public abstract void setHpInfo(@Nullable CargoOrder hpInfo);

  /**
   * Returns the stored field, null until a value is stored.
   */
  @Nullable
  public CargoOrder getHpInfo() {
    return mHpInfo;
  }

  /**
   * Uses the default binding component; both overloads end in ViewDataBinding.bind with this
   * layout id, and the result is cast to this type.
   */
  public static FragmentClaimHpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimHpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClaimHpInfoBinding)bind(component, view, R.layout.fragment_claim_hp_info);
  }
}
