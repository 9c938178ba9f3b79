/*
 * Declares the typed handle for an order-detail row: four TextViews and the OrderDetail currently
 * shown. It also provides static bind methods that attach a binding to an already inflated row
 * view. The Impl subclass supplies setForsetInfo and the code that copies the detail into the
 * views.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ticket.OrderDetail;

import com.midetro.android.roadtrans.driver.R;

public abstract class ListItemOrdermainForsetInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  @Bindable
  public OrderDetail mForsetInfo;

  /**
   * Parameters are mapped by position, not by name: stateText gets the stateText view, and
   * textView, textView2 and textView3 become dateText, amountText and nameText. The two
   * LinearLayout arguments are not kept.
   */
  public ListItemOrdermainForsetInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout__list_item, LinearLayout list_item_order_afterstate_linearLayout,
      TextView stateText, TextView textView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
    this.dateText = textView;
    this.amountText = textView2;
    this.nameText = textView3;
  }

  public abstract void setForsetInfo(@Nullable OrderDetail forsetInfo);

  public static ListItemOrdermainForsetInfoBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrdermainForsetInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the inherited bind which binding class to create for the view, and the
    // result is cast to this type.
    return (ListItemOrdermainForsetInfoBinding)bind(component, view, R.layout.list_item_ordermain_forset_info);
  }
}
