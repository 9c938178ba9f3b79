/*
 * Declares the values the declare-detail layout binds to, a TransportTask and a TaskDeclareDialog,
 * each held in a @Bindable field with an abstract setter for a subclass to implement. The
 * constructor passes the binding component, root view and local field count on to ViewDataBinding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.task.TransportTask;
import app.declare.dialog.TaskDeclareDialog;

public abstract class ActivityDeclareDetailBinding extends ViewDataBinding {
  @Bindable public TransportTask mDeclareDetail;
  @Bindable public TaskDeclareDialog mDeclareItem;

  public ActivityDeclareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView orderRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setDeclareDetail(@Nullable TransportTask DeclareDetail);

  public abstract void setDeclareItem(@Nullable TaskDeclareDialog DeclareItem);
}
