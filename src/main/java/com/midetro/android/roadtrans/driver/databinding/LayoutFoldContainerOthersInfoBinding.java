/*
 * Abstract binding base that passes the data-binding arguments on to ViewDataBinding and keeps the
 * TableLayout supplied by the generated subclass as othersInfoTable.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFoldContainerOthersInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout othersInfoTable;

  public LayoutFoldContainerOthersInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout othersInfoTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.othersInfoTable = othersInfoTable;
  }
}
