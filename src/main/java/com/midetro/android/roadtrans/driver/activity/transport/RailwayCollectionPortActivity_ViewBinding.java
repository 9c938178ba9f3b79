/*
 * Binds a RailwayCollectionPortActivity's views to its public fields and sends clicks on the start
 * time, end time and search views to the activity's onClick. That method switches on the clicked
 * view's id. The constructor needs the inflated layout as source. unbind clears the five fields
 * and the three listeners, and may be called only once.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class RailwayCollectionPortActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  public RailwayCollectionPortActivity target;

  /**
   * This field and the two below are kept only so unbind can detach their click listeners.
   */
  public View startTimeView;

  public View endTimeView;

  public View searchView;

  @UiThread
  public RailwayCollectionPortActivity_ViewBinding(final RailwayCollectionPortActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if start_time is missing, with the description string naming the field and the method
    // in the error; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // Passes the clicked view on, so the activity's onClick picks the action from its id: load
    // data, or open a date picker for the field that was clicked.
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
    // The list and the refresh layout are found and type-checked in one call, since no listener is
    // attached to them.
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailwayCollectionPortActivity target = this.target;
    // A second call fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
