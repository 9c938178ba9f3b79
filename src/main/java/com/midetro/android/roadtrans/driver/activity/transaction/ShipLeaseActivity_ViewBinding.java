/*
 * Connects ShipLeaseActivity's public view fields to views in its layout and routes clicks on the
 * finish, add and search views to its onClick. The constructor looks up each required id and casts
 * it to the field's type. It also keeps the three clickable views so unbind can remove their
 * listeners; unbind then nulls every field it set.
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

/**
 * Holds the activity only while bound; unbind sets target to null, and a second unbind throws.
 */
public class ShipLeaseActivity_ViewBinding implements Unbinder {
  public ShipLeaseActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the two fields
   * below.
   */
  public View finishView;

  public View addDataView;

  public View btnSearchView;

  /**
   * Each findRequired lookup fails when the id is absent from source, so a layout that drops one
   * of these views breaks binding in onCreate.
   */
  @UiThread
  public ShipLeaseActivity_ViewBinding(final ShipLeaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    finishView = view;
    // Clicks pass through DebouncingOnClickListener to the activity's onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onClick'");
    target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
    addDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ShipLeaseRecycleView = Utils.findRequiredViewAsType(source, R.id.ShipLeaseRecycleView, "field 'ShipLeaseRecycleView'", RecyclerView.class);
    target.ShipLeaseSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ShipLeaseSwipeRefreshLayout, "field 'ShipLeaseSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipLeaseActivity target = this.target;
    // The check, with the null assignment after it, makes unbind single-use.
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
    target.ShipLeaseRecycleView = null;
    target.ShipLeaseSwipeRefreshLayout = null;

    // Removing the listeners stops these views from forwarding clicks to the activity once it is
    // unbound.
    finishView.setOnClickListener(null);
    finishView = null;
    addDataView.setOnClickListener(null);
    addDataView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
