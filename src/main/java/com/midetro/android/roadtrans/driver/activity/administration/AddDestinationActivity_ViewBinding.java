/*
 * Connects AddDestinationActivity to its layout. The constructor stores the three EditText lookups
 * on the activity and finds the commit and close containers. It gives each container a listener
 * that calls target.onClick with the clicked view. unbind throws if called twice. Otherwise it
 * clears target and the activity fields, then detaches both listeners through the saved view
 * references.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class AddDestinationActivity_ViewBinding implements Unbinder {
  public AddDestinationActivity target;

  /**
   * Saved so unbind can reach the commit view again to detach its listener.
   */
  public View commitView;

  public View closeView;

  @UiThread
  public AddDestinationActivity_ViewBinding(final AddDestinationActivity target, View source) {
    this.target = target;

    View view;
    // The three inputs have no listeners, so they are looked up and cast in one step.
    target.AddDestination = ViewFinder.findViewAsType(source, R.id.AddDestination, "field 'AddDestination'", EditText.class);
    target.sort = ViewFinder.findViewAsType(source, R.id.sort, "field 'sort'", EditText.class);
    target.remarks = ViewFinder.findViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // Commit and close take a two-step lookup because each becomes a field and also gets a
    // listener.
    view = ViewFinder.findView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = ViewFinder.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    // Forwards the clicked view itself, so onClick can branch on its id.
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
    AddDestinationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching target first leaves this binding holding no activity reference.
    this.target = null;

    target.AddDestination = null;
    target.sort = null;
    target.remarks = null;
    target.commit = null;
    target.close = null;

    // Listeners are removed after the fields are nulled, through the saved view references rather
    // than the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
