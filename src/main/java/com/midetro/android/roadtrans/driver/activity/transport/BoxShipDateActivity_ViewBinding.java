/*
 * Looks up the views of BoxShipDateActivity in an inflated layout, stores them in the activity's
 * public fields, and routes clicks on the start-date field and the search button to the activity's
 * onClick. The two clickable views are kept in fields so unbind can detach their listeners. unbind
 * also nulls every activity field it set, and a second unbind call throws.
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

public class BoxShipDateActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; the first unbind sets it to null.
   */
  public BoxShipDateActivity target;

  public View startTimeView;

  public View btnSearchView;

  @UiThread
  public BoxShipDateActivity_ViewBinding(final BoxShipDateActivity target, View source) {
    this.target = target;

    View view;
    // The found view serves both as the startTime field and as a click source, so it is also kept
    // in startTimeView for unbind.
    view = ViewFinder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = ViewFinder.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        // The clicked view is passed through so the activity can switch on its id.
        target.onClick(clickedView);
      }
    });
    target.shipName = ViewFinder.findRequiredViewAsType(source, R.id.ship_name, "field 'shipName'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.RecycleView = ViewFinder.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxShipDateActivity target = this.target;
    // Because target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.shipName = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
