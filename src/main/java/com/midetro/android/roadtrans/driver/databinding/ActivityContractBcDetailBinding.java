/*
 * Declares what the contract BC detail layout binds to: a ContractApproval, a role string and the
 * ContractBCDetailActivity that handles clicks. ActivityContractBcDetailBindingImpl implements the
 * setters, storing into these @Bindable fields and scheduling a rebind, while this class only
 * forwards construction to ViewDataBinding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.contract.ContractBCDetailActivity;

import app.model.contract.ContractApproval;

public abstract class ActivityContractBcDetailBinding extends ViewDataBinding {
  @Bindable public ContractApproval mContractItem;
  @Bindable public String mRole;
  @Bindable public ContractBCDetailActivity mActivity;

  /**
   * The local field count is passed straight through; the subclass passes 0.
   */
  public ActivityContractBcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setContractItem(@Nullable ContractApproval ContractItem);

  public abstract void setRole(@Nullable String Role);

  public abstract void setActivity(@Nullable ContractBCDetailActivity Activity);

}
