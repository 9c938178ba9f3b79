/*
 * Binds BoxTrackActivity's three input fields, search button, list and refresh layout from an
 * inflated layout, and forwards search button clicks to the activity's no-argument onClick. Only
 * the button gets a listener, so it is the only view kept for unbind. unbind nulls the activity's
 * fields and throws if called twice.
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

public class BoxTrackActivity_ViewBinding implements Unbinder {
  public BoxTrackActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  public View btnSearchView;

  @UiThread
  public BoxTrackActivity_ViewBinding(final BoxTrackActivity target, View source) {
    this.target = target;

    View view;
    target.boxNum = ViewFinder.findRequiredViewAsType(source, R.id.box_num, "field 'boxNum'", EditText.class);
    target.billNum = ViewFinder.findRequiredViewAsType(source, R.id.bill_num, "field 'billNum'", EditText.class);
    target.weiTuoNum = ViewFinder.findRequiredViewAsType(source, R.id.wei_tuo_num, "field 'weiTuoNum'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.RecycleView = ViewFinder.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxTrackActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxNum = null;
    target.billNum = null;
    target.weiTuoNum = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
