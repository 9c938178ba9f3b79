package com.midetro.android.roadtrans.driver.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import d.c.c_2;

/**
 * Binds only the list and refresh layout. No click listeners are set, so unbind just nulls the
 * fields.
 */
public class MyForumFragment_ViewBinding implements Unbinder {
  public MyForumFragment target;

  @UiThread
  public MyForumFragment_ViewBinding(MyForumFragment target, View source) {
    this.target = target;

    target.RecycleView = c_2.b(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = c_2.b(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException.
   */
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
