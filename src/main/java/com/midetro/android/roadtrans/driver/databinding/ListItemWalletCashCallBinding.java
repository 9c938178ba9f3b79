/*
 * Declares the typed handle for a wallet-entry row, holding the WalletDetail it shows. It also
 * provides static bind methods that attach a binding to an inflated row view, and the Impl
 * subclass supplies setCashCall and the view updates.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fleet.model.WalletDetail;

import com.midetro.android.roadtrans.driver.R;

public abstract class ListItemWalletCashCallBinding extends ViewDataBinding {
  /**
   * setCashCall in the subclass stores the detail here before the rebind reads it.
   */
  @Bindable
  public WalletDetail mCashCall;

  public ListItemWalletCashCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCashCall(@Nullable WalletDetail cashCall);

  public static ListItemWalletCashCallBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWalletCashCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding class to create, and the result is cast
    // to this type.
    return (ListItemWalletCashCallBinding)bind(component, view, R.layout.list_item_wallet_cash_call);
  }
}
