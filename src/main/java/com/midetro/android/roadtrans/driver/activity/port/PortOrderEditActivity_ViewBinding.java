/*
 * Looks up the order edit activity's nine views in the inflated layout by id and assigns them to
 * its fields. Those views are the truck field, the axle, site, day and time spinners, the list,
 * the order text, the add button and a linear layout. Each lookup passes the expected class to
 * ViewFinder.find. unbind nulls the fields and can succeed only once per binding.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class PortOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same activity, and nulled there to mark the binding as
   * spent.
   */
  private PortOrderEditActivity target;

  @UiThread
  public PortOrderEditActivity_ViewBinding(PortOrderEditActivity target, View source) {
    this.target = target;

    // Each call passes the root, the id, a description naming the target field, and the class the
    // view must have.
    target.truckNoTextView = ViewFinder.find(source, R.id.activity_port_order_edit_truck_no_textView, "field 'truckNoTextView'", AutoCompleteTextView.class);
    target.axleNumberSpinner = ViewFinder.find(source, R.id.activity_port_order_edit_axle_number_spinner, "field 'axleNumberSpinner'", Spinner.class);
    target.zyPlaceSpinner = ViewFinder.find(source, R.id.activity_port_order_edit_zyplace_spinner, "field 'zyPlaceSpinner'", Spinner.class);
    target.recyclerView = ViewFinder.find(source, R.id.activity_port_order_edit_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderTextView = ViewFinder.find(source, R.id.activity_port_order_edit_order_textView, "field 'orderTextView'", TextView.class);
    target.addbut       = ViewFinder.find(source, R.id.port_order_add, "field 'addbut'", Button.class);
    target.yyzhognxiang_linearlayout = ViewFinder.find(source, R.id.xdfyyzhognxiang_linearlayout, "field 'yyzhognxiang_linearlayout'", LinearLayout.class);
    target.dayspinner = ViewFinder.find(source, R.id.xdfjgyy_dayselect_spinner, "field 'dayspinner'",Spinner.class);
    target.timespinner = ViewFinder.find(source, R.id.xdfjgyy_timeselect_spinner, "field 'timespinner'",Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortOrderEditActivity target = this.target;
    // Because target is nulled on the next line, calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no view references
    // after unbind.
    target.truckNoTextView = null;
    target.axleNumberSpinner = null;
    target.zyPlaceSpinner = null;
    target.recyclerView = null;
    target.orderTextView = null;
    target.addbut = null;
    target.yyzhognxiang_linearlayout = null;
    target.dayspinner = null;
    target.timespinner = null;
  }
}
