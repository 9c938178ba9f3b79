/*
 * Binds and releases the GridView field of YsTaskSendReceiveTotalActivity. The constructor looks
 * up the required view by id in source and stores it on the target. unbind clears both that field
 * and this binding's own reference.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class YsTaskSendReceiveTotalActivity_ViewBinding implements Unbinder {
  public YsTaskSendReceiveTotalActivity target;

  @UiThread
  public YsTaskSendReceiveTotalActivity_ViewBinding(YsTaskSendReceiveTotalActivity target,
      View source) {
    this.target = target;

    target.menuGridView = ViewFinder.findRequiredViewAsType(source, R.id.xinhaiwan_operate_menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YsTaskSendReceiveTotalActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
