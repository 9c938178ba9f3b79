/*
 * Connects ShippingDateActivity to its layout: the constructor finds each required view and stores
 * it on the activity. Clicks on the start-time field, the end-time field and the search button go
 * to the activity's onClick(View), which tells them apart by view id. The three clickable views
 * are also kept in fields of this binding so unbind can detach their listeners. unbind then nulls
 * every view field it set and the target reference, and may be called only once.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class ShippingDateActivity_ViewBinding implements Unbinder {
  public ShippingDateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; endTimeView and searchView
   * serve the same purpose.
   */
  public View startTimeView;

  public View endTimeView;

  public View searchView;

  @UiThread
  public ShippingDateActivity_ViewBinding(ShippingDateActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = ViewFinder.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The listener captures the constructor's target parameter rather than this.target, so
    // clearing this.target in unbind would not stop it; that is why unbind also resets the
    // listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = ViewFinder.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The vessel-name field, the list and the refresh layout get no click listener, so unbind only
    // nulls them.
    target.shipName = ViewFinder.findRequiredViewAsType(source, R.id.ship_name, "field 'shipName'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.RecycleView = ViewFinder.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.shipName = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // Without this reset, a view clicked after unbind would still call onClick on the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
