/*
 * Declares the two values the contract MB detail layout binds to: a PaymentRecord and the
 * ContractMBDetailActivity that handles the delete click. ActivityContractMbDetailBindingImpl
 * implements the setters, storing into these @Bindable fields and scheduling a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.contract.ContractMBDetailActivity;

import app.model.contract.PaymentRecord;

public abstract class ActivityContractMbDetailBinding extends ViewDataBinding {
  @Bindable public PaymentRecord mContractItem;
  @Bindable public ContractMBDetailActivity mActivity;

  public ActivityContractMbDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setContractItem(@Nullable PaymentRecord ContractItem);

  public abstract void setActivity(@Nullable ContractMBDetailActivity Activity);

}
