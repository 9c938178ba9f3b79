/*
 * Binds MyForumFragment's list and refresh views by id from the inflated layout and nulls them
 * again on unbind. Both ids are required, and a second unbind throws because target is already
 * null.
 */
package com.midetro.android.roadtrans.driver.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class MyForumFragment_ViewBinding implements Unbinder {
  public MyForumFragment target;

  @UiThread
  public MyForumFragment_ViewBinding(MyForumFragment target, View source) {
    this.target = target;

    // No click wiring here, since MyForumFragment sets its own listeners in initViews.
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyForumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView = null;
    target.SwipeRefreshLayout = null;
  }
}
