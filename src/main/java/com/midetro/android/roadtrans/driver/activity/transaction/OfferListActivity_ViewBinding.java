/*
 * Connects OfferListActivity's fields to views in its layout and routes clicks on the start time,
 * end time and search views to the activity's onClick. The constructor looks up every view by id
 * and assigns it into the activity, keeping the three clickable views in its own fields. unbind
 * later clears the activity's fields and detaches those listeners, and may be called only once.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferListActivity_ViewBinding implements Unbinder {
  public OfferListActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view object is also stored in
   * target.startTime.
   */
  public View startTimeView;

  public View endTimeView;

  public View btnSearchView;

  @UiThread
  public OfferListActivity_ViewBinding(final OfferListActivity target, View source) {
    this.target = target;

    View view;
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    // Fetched as a plain View first so one lookup serves both the typed field and the click
    // listener. castView then checks that it is a TextView, and a missing id or a wrong type
    // throws with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches the handler once. All three listeners forward to the same target.onClick, which
    // tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.OfferListRecycleView = Utils.findRequiredViewAsType(source, R.id.OfferListRecycleView, "field 'OfferListRecycleView'", RecyclerView.class);
    target.OfferListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.OfferListSwipeRefreshLayout, "field 'OfferListSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListActivity target = this.target;
    // Reading target into a local first lets this null check act as the guard against a second
    // unbind, which throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.goodsName = null;
    target.startTime = null;
    target.endTime = null;
    target.btnSearch = null;
    target.OfferListRecycleView = null;
    target.OfferListSwipeRefreshLayout = null;

    // The anonymous listeners capture the target, so detaching them means the views no longer hold
    // a reference to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
