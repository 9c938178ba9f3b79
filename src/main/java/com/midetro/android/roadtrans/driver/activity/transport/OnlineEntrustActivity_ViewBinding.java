/*
 * Binds an OnlineEntrustActivity's views to its public fields and sends clicks on the start time,
 * end time and search views to the activity's single onClick method. The constructor finds each
 * view by id inside the given source view, so that layout must already be inflated. unbind clears
 * the activity's fields and detaches the three click listeners. It can run only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class OnlineEntrustActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is what marks the bindings as already cleared.
   */
  public OnlineEntrustActivity target;

  /**
   * Kept, like the two fields below, so that unbind can remove the click listener from this view.
   */
  public View startTimeView;

  public View endTimeView;

  public View searchView;

  @UiThread
  public OnlineEntrustActivity_ViewBinding(final OnlineEntrustActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if start_time is not in source, and the description string is what
    // names the field and method in that error; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // All three listeners pass the clicked view itself, so the activity's onClick has to tell the
    // views apart by id.
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The spinner only gets its field set, with no click listener, so it needs no view reference
    // of its own for unbind.
    target.FreightForwarder = Utils.findRequiredViewAsType(source, R.id.Freight_forwarder, "field 'FreightForwarder'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineEntrustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails fast at the check above.
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.FreightForwarder = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // The listeners are removed so these views no longer hold handlers that call back into the
    // activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
