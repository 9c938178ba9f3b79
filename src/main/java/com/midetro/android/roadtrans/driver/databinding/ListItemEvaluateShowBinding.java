/*
 * Declares the data-bound view type for an evaluation list row. It exposes the bound EvaluateItem
 * as mEvaluateItem and leaves two setters, setEvaluateItem and setEvaluation, both taking an
 * EvaluateItem, to the subclass. Static bind helpers attach it to a view inflated from
 * list_item_evaluate_show, using the default component when none is given.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.EvaluateItem;

public abstract class ListItemEvaluateShowBinding extends ViewDataBinding {
  @Bindable
  public EvaluateItem mEvaluateItem;

  public ListItemEvaluateShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEvaluateItem(@Nullable EvaluateItem evaluateItem);

  public abstract void setEvaluation(@Nullable EvaluateItem evaluation);

  public static ListItemEvaluateShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEvaluateShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding for list_item_evaluate_show is a
    // ListItemEvaluateShowBinding.
    return (ListItemEvaluateShowBinding)ViewDataBinding.bind(component, view, R.layout.list_item_evaluate_show);
  }
}
