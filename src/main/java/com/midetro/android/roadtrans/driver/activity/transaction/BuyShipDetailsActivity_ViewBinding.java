/*
 * Fills the twenty-six view fields of a BuyShipDetailsActivity from its layout and clears them
 * again on unbind. The constructor looks up each field by its layout id inside source and stores
 * it on the target, already cast to the field's class. No listeners are installed, so unbind only
 * has to null the fields. The binding can be released once: the target reference is cleared first,
 * and a second unbind throws.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class BuyShipDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards is how a repeated unbind
   * is detected.
   */
  public BuyShipDetailsActivity target;

  /**
   * Must run on the UI thread with source already holding the activity's layout, since every
   * lookup searches inside it.
   */
  @UiThread
  public BuyShipDetailsActivity_ViewBinding(BuyShipDetailsActivity target, View source) {
    this.target = target;

    // The arguments are the search root, the layout id, a label naming the field, and the class
    // the found view is cast to.
    target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Multi-word ids use underscores where the field names use camel case, except draftCap and
    // sailingArea, whose ids match their names. A renamed id must change both here and in the
    // layout.
    target.boatType = ViewFinder.findRequiredViewAsType(source, R.id.boat_type, "field 'boatType'", TextView.class);
    target.weight = ViewFinder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.draftCap = ViewFinder.findRequiredViewAsType(source, R.id.draftCap, "field 'draftCap'", TextView.class);
    target.sailingArea = ViewFinder.findRequiredViewAsType(source, R.id.sailingArea, "field 'sailingArea'", TextView.class);
    target.buildPlace = ViewFinder.findRequiredViewAsType(source, R.id.build_place, "field 'buildPlace'", TextView.class);
    target.buildDate = ViewFinder.findRequiredViewAsType(source, R.id.build_date, "field 'buildDate'", TextView.class);
    target.boatClass = ViewFinder.findRequiredViewAsType(source, R.id.boat_class, "field 'boatClass'", TextView.class);
    target.boatFlag = ViewFinder.findRequiredViewAsType(source, R.id.boat_flag, "field 'boatFlag'", TextView.class);
    target.chief = ViewFinder.findRequiredViewAsType(source, R.id.chief, "field 'chief'", TextView.class);
    target.beam = ViewFinder.findRequiredViewAsType(source, R.id.beam, "field 'beam'", TextView.class);
    target.deepType = ViewFinder.findRequiredViewAsType(source, R.id.deep_type, "field 'deepType'", TextView.class);
    target.capacity = ViewFinder.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.cargoNumber = ViewFinder.findRequiredViewAsType(source, R.id.cargo_number, "field 'cargoNumber'", TextView.class);
    target.hatch = ViewFinder.findRequiredViewAsType(source, R.id.hatch, "field 'hatch'", TextView.class);
    target.host = ViewFinder.findRequiredViewAsType(source, R.id.host, "field 'host'", TextView.class);
    target.speed = ViewFinder.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.boatAge = ViewFinder.findRequiredViewAsType(source, R.id.boat_age, "field 'boatAge'", TextView.class);
    target.deliveryPlace = ViewFinder.findRequiredViewAsType(source, R.id.delivery_place, "field 'deliveryPlace'", TextView.class);
    target.deliveryDate = ViewFinder.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.price = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // remark is bound as a TextView, so the layout view with this id must be a TextView or one of
    // its subclasses.
    target.remark = ViewFinder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.publisherCompName = ViewFinder.findRequiredViewAsType(source, R.id.publisher_comp_name, "field 'publisherCompName'", TextView.class);
    target.linker = ViewFinder.findRequiredViewAsType(source, R.id.linker, "field 'linker'", TextView.class);
    target.linkNo = ViewFinder.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy before clearing the field lets a single null check reject a second call.
    BuyShipDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the binding counts as released even while the
    // nulling below is still running.
    this.target = null;

    // Nulling every field drops the activity's references to the views; any later use of these
    // fields in the activity would hit null.
    target.toolbarTitle = null;
    target.toolbar = null;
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
