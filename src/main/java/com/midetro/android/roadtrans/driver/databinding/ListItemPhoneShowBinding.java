/*
 * Declares the handle for a phone row; its constructor takes three views but only hands the root
 * and field count to ViewDataBinding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemPhoneShowBinding extends ViewDataBinding {
  public ListItemPhoneShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv_phone, TextView tv_remark, View view_center) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
