/*
 * Holds two bindable variables, a TaskStatusPresenter and a TransportTask, as public fields and
 * declares abstract setters for them, so a subclass decides how setting either one flags and
 * rebinds its views; the constructor only forwards its arguments to ViewDataBinding.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.driver.task.presenter.TaskStatusPresenter;
import app.freight.task.TransportTask;

public abstract class ActivityDrayageDrivertaskInfoDetailBinding extends ViewDataBinding {
  @Bindable
  public TaskStatusPresenter mVehicleInfo;

  @Bindable
  public TransportTask mTaskInfo;

  public ActivityDrayageDrivertaskInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVehicleInfo(@Nullable TaskStatusPresenter vehicleInfo);

  public abstract void setTaskInfo(@Nullable TransportTask taskInfo);
}
