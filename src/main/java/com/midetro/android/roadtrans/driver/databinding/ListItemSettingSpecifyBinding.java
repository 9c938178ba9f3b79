/*
 * Declares the handle for a settings row, keeping only its LinearLayout root as a field.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSettingSpecifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * tv_publisher and tv_remark are accepted but not stored; only rootLayout is kept after the base
   * class takes the root and field count.
   */
  public ListItemSettingSpecifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView tv_publisher, TextView tv_remark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
