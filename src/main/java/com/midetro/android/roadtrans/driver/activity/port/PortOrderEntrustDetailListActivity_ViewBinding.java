/*
 * ButterKnife binder for PortOrderEntrustDetailListActivity: ButterKnife.bind(this) in the
 * activity's onCreate yields it, the constructor finds the six header TextViews in the given view
 * and assigns them to the activity's fields, and unbind clears them again.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class PortOrderEntrustDetailListActivity_ViewBinding implements Unbinder {
  private PortOrderEntrustDetailListActivity target;

  @UiThread
  public PortOrderEntrustDetailListActivity_ViewBinding(PortOrderEntrustDetailListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or of another type, so
    // a layout without these ids fails in onCreate.
    target.entrustTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_entrust_textView, "field 'entrustTextView'", TextView.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_state_textView, "field 'stateTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_type_textView, "field 'typeTextView'", TextView.class);
    target.zyplaceTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_zyplace_textView, "field 'zyplaceTextView'", TextView.class);
    target.partnersTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_partners_textView, "field 'partnersTextView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.activity_port_order_entrust_detail_list_remark_textView, "field 'remarkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortOrderEntrustDetailListActivity target = this.target;
    // Nulling target makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the header views.
    target.entrustTextView = null;
    target.stateTextView = null;
    target.typeTextView = null;
    target.zyplaceTextView = null;
    target.partnersTextView = null;
    target.remarkTextView = null;
  }
}
