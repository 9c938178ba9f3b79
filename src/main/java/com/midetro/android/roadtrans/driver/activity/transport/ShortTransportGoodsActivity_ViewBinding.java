/*
 * Connects ShortTransportGoodsActivity to its layout: the constructor finds the three filter text
 * fields, the search button, the list and the refresh layout, and stores each on the activity.
 * Only the search button gets a click listener, and it calls the activity's no-argument onClick,
 * so no view id is passed or checked. unbind nulls every field it set, drops the target reference
 * and detaches that listener, and throws if called a second time.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class ShortTransportGoodsActivity_ViewBinding implements Unbinder {
  public ShortTransportGoodsActivity target;

  /**
   * Kept so unbind can detach the search button's listener.
   */
  public View searchView;

  @UiThread
  public ShortTransportGoodsActivity_ViewBinding(ShortTransportGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.querycargo = ViewFinder.findRequiredViewAsType(source, R.id.querycargo, "field 'querycargo'", EditText.class);
    target.PlaceOfDeparture = ViewFinder.findRequiredViewAsType(source, R.id.Place_of_departure, "field 'PlaceOfDeparture'", EditText.class);
    target.Destination = ViewFinder.findRequiredViewAsType(source, R.id.Destination, "field 'Destination'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    // The listener holds the constructor's target parameter, not this.target, so only removing the
    // listener in unbind stops clicks from reaching the activity.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.RecycleView = ViewFinder.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortTransportGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.querycargo = null;
    target.PlaceOfDeparture = null;
    target.Destination = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
