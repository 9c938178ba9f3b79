package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import d.c.c_2;

/**
 * Assigns the 24 text views of ShipLeaseDetailsActivity by id. There are no click handlers, so
 * unbind only clears fields.
 */
public class ShipLeaseDetailsActivity_ViewBinding implements Unbinder {
  public ShipLeaseDetailsActivity target;

  @UiThread
  public ShipLeaseDetailsActivity_ViewBinding(ShipLeaseDetailsActivity target, View source) {
    this.target = target;

    target.boatType = c_2.b(source, R.id.boat_type, "field 'boatType'", TextView.class);
    target.weight = c_2.b(source, R.id.weight, "field 'weight'", TextView.class);
    // draftCap and sailingArea use camelCase ids while the other ids are snake_case. A rename in
    // the layout must be matched here.
    target.draftCap = c_2.b(source, R.id.draftCap, "field 'draftCap'", TextView.class);
    target.sailingArea = c_2.b(source, R.id.sailingArea, "field 'sailingArea'", TextView.class);
    target.buildPlace = c_2.b(source, R.id.build_place, "field 'buildPlace'", TextView.class);
    target.buildDate = c_2.b(source, R.id.build_date, "field 'buildDate'", TextView.class);
    target.boatClass = c_2.b(source, R.id.boat_class, "field 'boatClass'", TextView.class);
    target.boatFlag = c_2.b(source, R.id.boat_flag, "field 'boatFlag'", TextView.class);
    target.chief = c_2.b(source, R.id.chief, "field 'chief'", TextView.class);
    target.beam = c_2.b(source, R.id.beam, "field 'beam'", TextView.class);
    target.deepType = c_2.b(source, R.id.deep_type, "field 'deepType'", TextView.class);
    target.capacity = c_2.b(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.cargoNumber = c_2.b(source, R.id.cargo_number, "field 'cargoNumber'", TextView.class);
    target.hatch = c_2.b(source, R.id.hatch, "field 'hatch'", TextView.class);
    target.host = c_2.b(source, R.id.host, "field 'host'", TextView.class);
    target.speed = c_2.b(source, R.id.speed, "field 'speed'", TextView.class);
    target.boatAge = c_2.b(source, R.id.boat_age, "field 'boatAge'", TextView.class);
    target.deliveryPlace = c_2.b(source, R.id.delivery_place, "field 'deliveryPlace'", TextView.class);
    target.deliveryDate = c_2.b(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.price = c_2.b(source, R.id.price, "field 'price'", TextView.class);
    target.remark = c_2.b(source, R.id.remark, "field 'remark'", TextView.class);
    target.publisherCompName = c_2.b(source, R.id.publisher_comp_name, "field 'publisherCompName'", TextView.class);
    target.linker = c_2.b(source, R.id.linker, "field 'linker'", TextView.class);
    target.linkNo = c_2.b(source, R.id.link_no, "field 'linkNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipLeaseDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added above needs a
    // matching line below.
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
