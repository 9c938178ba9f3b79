/*
 * Wires AddCustomerActivity's view fields and click handling from a source view. The constructor
 * finds each view by id and casts it into the matching target field. It attaches listeners to the
 * commit and close views that forward the clicked view to target.onClick. It keeps those two views
 * so unbind can detach the listeners and null every field it set.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public AddCustomerActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  public View closeView;

  public View commitView;

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup resolves one id from source and casts it to the given type before storing it on
    // the activity.
    target.forumKind = ViewFinder.findViewAsType(source, R.id.forum_kind, "field 'forumKind'", Spinner.class);
    target.CustomerLevel = ViewFinder.findViewAsType(source, R.id.Customer_level, "field 'CustomerLevel'", Spinner.class);
    target.comptJc = ViewFinder.findViewAsType(source, R.id.compt_jc, "field 'comptJc'", EditText.class);
    target.CustomerTpye = ViewFinder.findViewAsType(source, R.id.Customer_tpye, "field 'CustomerTpye'", EditText.class);
    target.callNumber = ViewFinder.findViewAsType(source, R.id.call_number, "field 'callNumber'", EditText.class);
    // The commit view needs both a field and a listener, so it is found as a plain View first and
    // cast afterwards.
    view = ViewFinder.findView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = ViewFinder.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    // Both listeners pass the clicked view on, and the activity's onClick tells commit from close
    // by its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View val) {
        target.onClick(val);
      }
    });
    view = ViewFinder.findView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = ViewFinder.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View val) {
        target.onClick(val);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even while the rest of the
    // cleanup runs.
    this.target = null;

    target.forumKind = null;
    target.CustomerLevel = null;
    target.comptJc = null;
    target.CustomerTpye = null;
    target.callNumber = null;
    target.commit = null;
    target.close = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
