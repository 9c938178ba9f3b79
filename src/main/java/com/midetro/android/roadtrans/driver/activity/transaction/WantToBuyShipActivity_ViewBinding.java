/*
 * Connects WantToBuyShipActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's public fields, and routes clicks on the finish, add and search views to the
 * activity's onClick. Those three clickable views are also kept here so unbind can remove their
 * listeners. unbind may run only once; it clears the activity's view fields and these listeners.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WantToBuyShipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private WantToBuyShipActivity target;

  private View finishView;
  private View addDataView;
  private View btnSearchView;

  @UiThread
  public WantToBuyShipActivity_ViewBinding(WantToBuyShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the description string
    // in its message, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    finishView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and forwards the
    // rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, since nothing else needs to be
    // kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onClick'");
    target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
    addDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shipKind = Utils.findRequiredViewAsType(source, R.id.ship_kind, "field 'shipKind'", Spinner.class);
    target.startLoad = Utils.findRequiredViewAsType(source, R.id.start_load, "field 'startLoad'", EditText.class);
    target.endLoad = Utils.findRequiredViewAsType(source, R.id.end_load, "field 'endLoad'", EditText.class);
    target.toggleButtonOnlyMy = Utils.findRequiredViewAsType(source, R.id.toggleButton_only_my, "field 'toggleButtonOnlyMy'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.BuyShipRecycleView = Utils.findRequiredViewAsType(source, R.id.BuyShipRecycleView, "field 'BuyShipRecycleView'", RecyclerView.class);
    target.BuyShipSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.BuyShipSwipeRefreshLayout, "field 'BuyShipSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WantToBuyShipActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.title = null;
    target.addData = null;
    target.shipKind = null;
    target.startLoad = null;
    target.endLoad = null;
    target.toggleButtonOnlyMy = null;
    target.btnSearch = null;
    target.BuyShipRecycleView = null;
    target.BuyShipSwipeRefreshLayout = null;

    // Removing the listeners stops these views from holding references back to this binding and
    // the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    addDataView.setOnClickListener(null);
    addDataView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
