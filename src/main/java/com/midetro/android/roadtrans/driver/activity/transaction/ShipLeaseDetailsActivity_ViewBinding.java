/*
 * Binds the twenty-four public TextView fields of ShipLeaseDetailsActivity to views by id and
 * clears them again on unbind. Unlike the list screen's binding, it keeps no view references of
 * its own and sets no click listeners, so the target activity is the only state it holds.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class ShipLeaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and treats the null as its already-unbound marker.
   */
  public ShipLeaseDetailsActivity target;

  /**
   * Each lookup requires the id in source and casts to TextView, so a view removed from the layout
   * or changed to another type fails here at binding time rather than later in loadDetails.
   */
  @UiThread
  public ShipLeaseDetailsActivity_ViewBinding(ShipLeaseDetailsActivity target, View source) {
    this.target = target;

    target.boatType = Utils.findRequiredViewAsType(source, R.id.boat_type, "field 'boatType'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    // Most ids here are snake case, but draftCap and sailingArea use camel-case ids as written, so
    // renaming them in the layout needs matching changes here.
    target.draftCap = Utils.findRequiredViewAsType(source, R.id.draftCap, "field 'draftCap'", TextView.class);
    target.sailingArea = Utils.findRequiredViewAsType(source, R.id.sailingArea, "field 'sailingArea'", TextView.class);
    target.buildPlace = Utils.findRequiredViewAsType(source, R.id.build_place, "field 'buildPlace'", TextView.class);
    target.buildDate = Utils.findRequiredViewAsType(source, R.id.build_date, "field 'buildDate'", TextView.class);
    target.boatClass = Utils.findRequiredViewAsType(source, R.id.boat_class, "field 'boatClass'", TextView.class);
    target.boatFlag = Utils.findRequiredViewAsType(source, R.id.boat_flag, "field 'boatFlag'", TextView.class);
    target.chief = Utils.findRequiredViewAsType(source, R.id.chief, "field 'chief'", TextView.class);
    target.beam = Utils.findRequiredViewAsType(source, R.id.beam, "field 'beam'", TextView.class);
    target.deepType = Utils.findRequiredViewAsType(source, R.id.deep_type, "field 'deepType'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.cargoNumber = Utils.findRequiredViewAsType(source, R.id.cargo_number, "field 'cargoNumber'", TextView.class);
    target.hatch = Utils.findRequiredViewAsType(source, R.id.hatch, "field 'hatch'", TextView.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.boatAge = Utils.findRequiredViewAsType(source, R.id.boat_age, "field 'boatAge'", TextView.class);
    target.deliveryPlace = Utils.findRequiredViewAsType(source, R.id.delivery_place, "field 'deliveryPlace'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.publisherCompName = Utils.findRequiredViewAsType(source, R.id.publisher_comp_name, "field 'publisherCompName'", TextView.class);
    target.linker = Utils.findRequiredViewAsType(source, R.id.linker, "field 'linker'", TextView.class);
    target.linkNo = Utils.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", TextView.class);
  }

  /**
   * Single-use: the target is read, checked and cleared before its fields are nulled, so a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShipLeaseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding; a field added to the constructor needs a matching line here.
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
    target.remark = null;
    target.publisherCompName = null;
    target.linker = null;
    target.linkNo = null;
  }
}
