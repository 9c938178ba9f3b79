/*
 * Declares the bindable variables of the fragment_contract_detail_bulkgrocery layout (a title
 * string, a ContractDetail and a ContractActionHandler) as public fields with abstract setters,
 * plus static bind methods that attach this binding to a view already inflated from that layout.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.contract.action.ContractActionHandler;
import app.model.contract.ContractDetail;

public abstract class FragmentContractDetailBulkgroceryBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  @Bindable
  public ContractDetail mContractModel;

  @Bindable
  public ContractActionHandler mBulkgroceryModel;

  public FragmentContractDetailBulkgroceryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is the number of observable fields the subclass tracks, passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setContractModel(@Nullable ContractDetail contractModel);

  public abstract void setBulkgroceryModel(@Nullable ContractActionHandler bulkgroceryModel);

  public static FragmentContractDetailBulkgroceryBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContractDetailBulkgroceryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContractDetailBulkgroceryBinding)bind(component, view, R.layout.fragment_contract_detail_bulkgrocery);
  }
}
