/*
 * Assigns the change-gate activity's three buttons, radio group and remark field from the inflated
 * layout by id, and clears them again on unbind. A binding can be unbound only once.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class PortOrderChageGateActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same activity, and nulled there to mark the binding as
   * spent.
   */
  private PortOrderChageGateActivity target;

  @UiThread
  public PortOrderChageGateActivity_ViewBinding(PortOrderChageGateActivity target, View source) {
    this.target = target;

    // Each lookup passes the root view, the id, a description naming the field and the expected
    // class.
    target.cancelButton = ViewFinder.find(source, R.id.port_order_changectn_edit_cancel_button, "field 'cancelButton'", AppCompatButton.class);
    target.confirm = ViewFinder.find(source, R.id.port_order_chagegate_confirm_button, "field 'confirm'", AppCompatButton.class);
    target.cancelchage = ViewFinder.find(source, R.id.port_order_changectn_gate_cancelyuyue_button, "field 'cancelchage'", AppCompatButton.class);
    target.radioGroup = ViewFinder.find(source, R.id.target_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.remark = ViewFinder.find(source,R.id.port_order_chagegate_remark,"field 'remark'",EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortOrderChageGateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity fields no longer refer to the views.
    target.cancelButton = null;
    target.confirm = null;
    target.cancelchage = null;
    target.radioGroup = null;
    target.remark = null;
  }
}
