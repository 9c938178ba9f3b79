/*
 * Connects the activity's fields to the views in its layout and routes clicks to its `onClick`.
 * The constructor looks up each view by id, casts it to the field's type and assigns it to the
 * target. Four clickable views also get debounced listeners that forward to `target.onClick` and
 * are kept in fields here. `unbind` clears the target's view fields, detaches those listeners and
 * throws if it is called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class AddShipLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it becomes null after `unbind`, and that null is how a repeated
   * call is detected.
   */
  private AddShipLeaseActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from this view.
   */
  private View buildDateView;

  private View deliveryDateView;

  private View commitView;

  private View closeView;

  @UiThread
  public AddShipLeaseActivity_ViewBinding(final AddShipLeaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails during binding if the layout lacks the id or the view has another
    // type, so a layout change surfaces here rather than as a null later.
    target.boatType = Utils.findRequiredViewAsType(source, R.id.boatType, "field 'boatType'", Spinner.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.draftCap = Utils.findRequiredViewAsType(source, R.id.draftCap, "field 'draftCap'", EditText.class);
    target.sailingArea = Utils.findRequiredViewAsType(source, R.id.sailingArea, "field 'sailingArea'", Spinner.class);
    target.buildPlace = Utils.findRequiredViewAsType(source, R.id.buildPlace, "field 'buildPlace'", EditText.class);
    // One lookup serves both as the field value and as the click target, so the clicked view is
    // the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.buildDate, "field 'buildDate' and method 'onClick'");
    target.buildDate = Utils.castView(view, R.id.buildDate, "field 'buildDate'", TextView.class);
    buildDateView = view;
    // The debouncing listener filters rapid repeat taps before they reach `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.boatClass = Utils.findRequiredViewAsType(source, R.id.boatClass, "field 'boatClass'", EditText.class);
    target.boatFlag = Utils.findRequiredViewAsType(source, R.id.boatFlag, "field 'boatFlag'", EditText.class);
    target.chief = Utils.findRequiredViewAsType(source, R.id.chief, "field 'chief'", EditText.class);
    target.beam = Utils.findRequiredViewAsType(source, R.id.beam, "field 'beam'", EditText.class);
    target.deepType = Utils.findRequiredViewAsType(source, R.id.deepType, "field 'deepType'", EditText.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", EditText.class);
    target.cargoNumber = Utils.findRequiredViewAsType(source, R.id.cargoNumber, "field 'cargoNumber'", EditText.class);
    target.hatch = Utils.findRequiredViewAsType(source, R.id.hatch, "field 'hatch'", EditText.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", EditText.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", EditText.class);
    target.boatAge = Utils.findRequiredViewAsType(source, R.id.boatAge, "field 'boatAge'", EditText.class);
    target.deliveryPlace = Utils.findRequiredViewAsType(source, R.id.deliveryPlace, "field 'deliveryPlace'", EditText.class);
    // The layout id `delivery_date` feeds the field `deliveryDate`; the field name and the id
    // differ here.
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'onClick'");
    target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    deliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.linker = Utils.findRequiredViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
    // The layout id `link_no` feeds the field `linkNo`.
    target.linkNo = Utils.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The commit button also gets a debounced listener, which limits double submissions from quick
    // repeated taps.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close button is wired the same way and reaches the same `onClick` switch.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShipLeaseActivity target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a later call fails the check above.
    this.target = null;

    // Nulling the view fields means activity code that runs after unbinding sees null instead of
    // detached views.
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

    // Removing the listeners drops the only references these views hold back to the activity, and
    // nulling the fields releases the views themselves.
    buildDateView.setOnClickListener(null);
    buildDateView = null;
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
