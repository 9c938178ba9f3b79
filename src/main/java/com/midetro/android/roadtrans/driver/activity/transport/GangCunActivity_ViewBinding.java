/*
 * Binds GangCunActivity's forwarder spinner, search button, list and refresh layout, and forwards
 * button clicks, with the clicked view, to the activity's onClick. unbind nulls those fields,
 * detaches the button listener and throws on a second call.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class GangCunActivity_ViewBinding implements Unbinder {
  public GangCunActivity target;

  /**
   * Kept so unbind can remove the button's listener.
   */
  public View btnSearchView;

  @UiThread
  public GangCunActivity_ViewBinding(final GangCunActivity target, View source) {
    this.target = target;

    View view;
    target.FreightForwarder = ViewFinder.findRequiredViewAsType(source, R.id.Freight_forwarder, "field 'FreightForwarder'", Spinner.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        // The view is passed so the activity can switch on its id.
        target.onClick(clickedView);
      }
    });
    target.RecycleView = ViewFinder.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GangCunActivity target = this.target;
    // target is nulled straight after, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FreightForwarder = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // Detaching the listener releases the listener's captured reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
