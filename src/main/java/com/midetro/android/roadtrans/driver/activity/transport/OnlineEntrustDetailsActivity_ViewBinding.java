/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id in the source view and stores them in the
 * activity's fields. It binds no click handlers. unbind nulls both fields, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class OnlineEntrustDetailsActivity_ViewBinding implements Unbinder {
  public OnlineEntrustDetailsActivity target;

  @UiThread
  public OnlineEntrustDetailsActivity_ViewBinding(OnlineEntrustDetailsActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not of the requested class.
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineEntrustDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView = null;
    target.SwipeRefreshLayout = null;
  }
}
