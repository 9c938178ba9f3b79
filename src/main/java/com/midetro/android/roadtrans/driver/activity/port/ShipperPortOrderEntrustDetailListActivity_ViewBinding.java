/*
 * Wires six TextView fields of ShipperPortOrderEntrustDetailListActivity to views found by id
 * under a source view, and sets them back to null on unbind. The constructor must run before the
 * activity reads those fields, and unbind may be called only once per binding, since a second call
 * throws.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class ShipperPortOrderEntrustDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; set to null on unbind, which marks the binding as
   * cleared.
   */
  public ShipperPortOrderEntrustDetailListActivity target;

  @UiThread
  public ShipperPortOrderEntrustDetailListActivity_ViewBinding(
      ShipperPortOrderEntrustDetailListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not a TextView, so a layout change fails here rather than later with a null field.
    target.entrustTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_entrust_textView, "field 'entrustTextView'", TextView.class);
    target.stateTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_state_textView, "field 'stateTextView'", TextView.class);
    target.typeTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_type_textView, "field 'typeTextView'", TextView.class);
    target.zyplaceTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_zyplace_textView, "field 'zyplaceTextView'", TextView.class);
    target.partnersTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_partners_textView, "field 'partnersTextView'", TextView.class);
    target.remarkTextView =
        Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_remark_textView, "field 'remarkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperPortOrderEntrustDetailListActivity target = this.target;
    // A null target means unbind already ran; a repeat call is an error, not a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    // Dropping the view references leaves the activity holding no views after unbinding.
    target.entrustTextView = null;
    target.stateTextView = null;
    target.typeTextView = null;
    target.zyplaceTextView = null;
    target.partnersTextView = null;
    target.remarkTextView = null;
  }
}
