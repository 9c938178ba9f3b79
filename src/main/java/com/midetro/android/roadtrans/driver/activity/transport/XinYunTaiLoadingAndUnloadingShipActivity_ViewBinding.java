/*
 * Binds XinYunTaiLoadingAndUnloadingShipActivity's date fields, company field, search button, list
 * and refresh layout by id, failing on a missing view or a view of the wrong type. Clicks on both
 * date fields and the search button go through debouncing listeners to the activity's onClick,
 * which tells them apart by id. unbind may run once: it nulls the six fields and detaches the
 * three listeners, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class XinYunTaiLoadingAndUnloadingShipActivity_ViewBinding implements Unbinder {
  public XinYunTaiLoadingAndUnloadingShipActivity target;

  /**
   * The three clicked views are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  public View startTimeView;

  public View endTimeView;

  public View searchView;

  @UiThread
  public XinYunTaiLoadingAndUnloadingShipActivity_ViewBinding(
      final XinYunTaiLoadingAndUnloadingShipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // Debouncing drops clicks that arrive before the next frame, so a quick double tap opens one
    // picker or sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The company field gets no listener; loadShips reads its text at search time.
    target.FreightForwarder = Utils.findRequiredViewAsType(source, R.id.Freight_forwarder, "field 'FreightForwarder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinYunTaiLoadingAndUnloadingShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.FreightForwarder = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
