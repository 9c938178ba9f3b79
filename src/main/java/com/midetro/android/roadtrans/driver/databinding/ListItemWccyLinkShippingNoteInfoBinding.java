/*
 * Declares the typed binding for a selectable shipping note row, with a ShippingNote and a
 * selected flag as bindable fields. Callers bind an inflated view, then push data through
 * setShippingNote and setSelected, which the concrete subclass must implement.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.ShippingNote;

public abstract class ListItemWccyLinkShippingNoteInfoBinding extends ViewDataBinding {
  @Bindable
  public ShippingNote mShippingNote;

  @Bindable
  public boolean mSelected;

  public ListItemWccyLinkShippingNoteInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShippingNote(@Nullable ShippingNote shippingNote);

  public abstract void setSelected(boolean selected);

  public static ListItemWccyLinkShippingNoteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWccyLinkShippingNoteInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the binding mapper for the binding that matches this layout's resource id and casts the
    // result to this type.
    return (ListItemWccyLinkShippingNoteInfoBinding)bind(component, view, R.layout.list_item_wccy_link_shipping_note_info);
  }
}
