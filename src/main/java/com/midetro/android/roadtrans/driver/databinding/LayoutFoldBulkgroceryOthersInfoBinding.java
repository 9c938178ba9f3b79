/*
 * Exposes this layout's single TableLayout as a final field that the subclass constructor
 * supplies. No bindable variables or setters are declared.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFoldBulkgroceryOthersInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout othersInfoTable;

  public LayoutFoldBulkgroceryOthersInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout othersInfoTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.othersInfoTable = othersInfoTable;
  }
}
