/*
 * Declares the typed handle for a phone-record row, holding the RemarkRecord it shows. It also
 * provides static bind methods that wrap an already inflated row view, and the Impl subclass
 * writes the record's fields to its own views.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fleet.model.info.RemarkRecord;

import com.midetro.android.roadtrans.driver.R;

public abstract class ListItemPhoneRecordBinding extends ViewDataBinding {
  /**
   * setRecord in the subclass stores the record here before requesting the rebind that reads it.
   */
  @Bindable
  public RemarkRecord mRecord;

  public ListItemPhoneRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecord(@Nullable RemarkRecord record);

  public static ListItemPhoneRecordBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPhoneRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the inherited bind creates, and the result is cast
    // to this type.
    return (ListItemPhoneRecordBinding)bind(component, view, R.layout.list_item_phone_record);
  }
}
