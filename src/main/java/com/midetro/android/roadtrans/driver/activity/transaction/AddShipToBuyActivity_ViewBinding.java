/*
 * Wires the layout of AddShipToBuyActivity to that activity's public view fields and its click
 * handler, as the Unbinder matching the ButterKnife.bind(this) call in its onCreate. The
 * constructor looks up each view in source by resource id, casts it to the field's type and stores
 * it on target. For the four clickable views it also keeps the view here and installs a listener
 * that forwards to target.onClick. unbind reverses this once: it nulls the activity fields, clears
 * the four listeners and drops its own references.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class AddShipToBuyActivity_ViewBinding implements Unbinder {
  /**
   * A null here marks the binding as already cleared; unbind checks it before doing anything else.
   */
  public AddShipToBuyActivity target;

  /**
   * These four view references are kept only so unbind can remove the click listeners installed on
   * them.
   */
  public View viewBuildDate;

  public View viewDeliveryDate;

  public View viewCommit;

  public View viewClose;

  /**
   * Assigns all 27 view fields the activity declares, so none is left null once the bind call in
   * onCreate returns.
   */
  @UiThread
  public AddShipToBuyActivity_ViewBinding(final AddShipToBuyActivity target, View source) {
    this.target = target;

    View view;
    target.boatType = ViewFinder.findViewAsType(source, R.id.boatType, "field 'boatType'", Spinner.class);
    target.weight = ViewFinder.findViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.draftCap = ViewFinder.findViewAsType(source, R.id.draftCap, "field 'draftCap'", EditText.class);
    target.sailingArea = ViewFinder.findViewAsType(source, R.id.sailingArea, "field 'sailingArea'", Spinner.class);
    target.buildPlace = ViewFinder.findViewAsType(source, R.id.buildPlace, "field 'buildPlace'", EditText.class);
    // buildDate needs both a field and a click listener, so the view is found once and then cast
    // instead of being looked up twice.
    view = ViewFinder.findView(source, R.id.buildDate, "field 'buildDate' and method 'onClick'");
    target.buildDate = ViewFinder.castView(view, R.id.buildDate, "field 'buildDate'", TextView.class);
    viewBuildDate = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        // Forwards the clicked view unchanged; the activity's switch on getId picks the action, so
        // ids here and in that switch must agree.
        target.onClick(p0);
      }
    });
    target.boatClass = ViewFinder.findViewAsType(source, R.id.boatClass, "field 'boatClass'", EditText.class);
    target.boatFlag = ViewFinder.findViewAsType(source, R.id.boatFlag, "field 'boatFlag'", EditText.class);
    target.chief = ViewFinder.findViewAsType(source, R.id.chief, "field 'chief'", EditText.class);
    target.beam = ViewFinder.findViewAsType(source, R.id.beam, "field 'beam'", EditText.class);
    target.deepType = ViewFinder.findViewAsType(source, R.id.deepType, "field 'deepType'", EditText.class);
    target.capacity = ViewFinder.findViewAsType(source, R.id.capacity, "field 'capacity'", EditText.class);
    target.cargoNumber = ViewFinder.findViewAsType(source, R.id.cargoNumber, "field 'cargoNumber'", EditText.class);
    target.hatch = ViewFinder.findViewAsType(source, R.id.hatch, "field 'hatch'", EditText.class);
    target.host = ViewFinder.findViewAsType(source, R.id.host, "field 'host'", EditText.class);
    target.speed = ViewFinder.findViewAsType(source, R.id.speed, "field 'speed'", EditText.class);
    target.boatAge = ViewFinder.findViewAsType(source, R.id.boatAge, "field 'boatAge'", EditText.class);
    target.deliveryPlace = ViewFinder.findViewAsType(source, R.id.deliveryPlace, "field 'deliveryPlace'", EditText.class);
    // The layout id delivery_date differs from the field name deliveryDate, and the activity's
    // click switch uses that same id.
    view = ViewFinder.findView(source, R.id.delivery_date, "field 'deliveryDate' and method 'onClick'");
    target.deliveryDate = ViewFinder.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    viewDeliveryDate = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = ViewFinder.findViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.linker = ViewFinder.findViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
    // linkNo is bound from the link_no id, not from an id spelled like the field.
    target.linkNo = ViewFinder.findViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
    target.email = ViewFinder.findViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.address = ViewFinder.findViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.remark = ViewFinder.findViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = ViewFinder.findView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = ViewFinder.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    viewCommit = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = ViewFinder.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    viewClose = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShipToBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is stopped by the check above.
    this.target = null;

    target.boatType = null;
    target.weight = null;
    target.draftCap = null;
    target.sailingArea = null;
    target.buildPlace = null;
    target.buildDate = null;
    target.boatClass = null;
    target.boatFlag = null;
    target.chief = null;
    target.beam = null;
    target.deepType = null;
    target.capacity = null;
    target.cargoNumber = null;
    target.hatch = null;
    target.host = null;
    target.speed = null;
    target.boatAge = null;
    target.deliveryPlace = null;
    target.deliveryDate = null;
    target.price = null;
    target.linker = null;
    target.linkNo = null;
    target.email = null;
    target.address = null;
    target.remark = null;
    target.commit = null;
    target.close = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    viewBuildDate.setOnClickListener(null);
    viewBuildDate = null;
    viewDeliveryDate.setOnClickListener(null);
    viewDeliveryDate = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
