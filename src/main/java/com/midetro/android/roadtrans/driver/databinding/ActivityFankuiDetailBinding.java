/*
 * Declares the bindable state of the FanKui detail layout, a FanRecord and a FanKuiDetailActivity,
 * and leaves their setters abstract for a subclass to store, flag and apply.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity;

import fleet.model.FanRecord;

public abstract class ActivityFankuiDetailBinding extends ViewDataBinding {
  @Bindable
  public FanRecord mDetail;

  @Bindable
  public FanKuiDetailActivity mActivity;

  public abstract void setDetail(@Nullable FanRecord detail);

  public abstract void setActivity(@Nullable FanKuiDetailActivity Activity);

  /**
   * The local field count tells ViewDataBinding how many observable fields the subclass tracks;
   * ActivityFankuiDetailBindingImpl passes 0.
   */
  public ActivityFankuiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
