/*
 * Connects a GoodsOfferActivity to its layout's views and routes four of them to its onClick. The
 * constructor looks up each field by id inside source and stores it on the target, cast to the
 * field's class. For start_time, over_time, commit and close it also keeps the view here and
 * installs a listener that forwards the click. unbind clears the target's fields and those four
 * listeners, and it may run only once.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class GoodsOfferActivity_ViewBinding implements Unbinder {
  public GoodsOfferActivity target;

  /**
   * This and the three view fields below exist only so unbind can remove the listener it installed
   * on each view.
   */
  public View startTimeView;

  public View overTimeView;

  public View commitView;

  public View closeView;

  /**
   * Must run on the UI thread after the activity's layout is in source; the four ids given
   * listeners here are exactly the cases GoodsOfferActivity.onClick switches on.
   */
  @UiThread
  public GoodsOfferActivity_ViewBinding(GoodsOfferActivity target, View source) {
    this.target = target;

    View view;
    target.offerAmount = ViewFinder.findRequiredViewAsType(source, R.id.offer_amount, "field 'offerAmount'", EditText.class);
    target.weight = ViewFinder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.linker = ViewFinder.findRequiredViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
    target.linkNo = ViewFinder.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
    // Found untyped first because the same view is needed both as the typed target field and as
    // the holder of the listener.
    view = ViewFinder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = ViewFinder.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The listener captures target and hands it the clicked view, whose id onClick uses to open
    // the picker for the start time.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.over_time, "field 'overTime' and method 'onClick'");
    target.overTime = ViewFinder.castView(view, R.id.over_time, "field 'overTime'", TextView.class);
    overTimeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // remark is looked up but gets no listener; it is only read when commit builds the offer.
    target.remark = ViewFinder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = ViewFinder.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = ViewFinder.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets one null check reject a repeated unbind before anything is cleared
    // twice.
    GoodsOfferActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity's view fields are null, so its click and submit code must not run
    // once unbinding has happened.
    target.offerAmount = null;
    target.weight = null;
    target.linker = null;
    target.linkNo = null;
    target.startTime = null;
    target.overTime = null;
    target.remark = null;
    target.commit = null;
    target.close = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching each listener removes the view's reference to the captured activity, and then the
    // stored view is dropped.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    overTimeView.setOnClickListener(null);
    overTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
