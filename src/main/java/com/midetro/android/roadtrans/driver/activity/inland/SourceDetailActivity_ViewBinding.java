/*
 * Fills SourceDetailActivity's two count TextViews by id when constructed, throwing if either id
 * is missing or has the wrong type, and clears them again on unbind, following ButterKnife's
 * Unbinder contract.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  public SourceDetailActivity target;

  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target, View source) {
    this.target = target;

    target.transactionNum = Utils.findRequiredViewAsType(source, R.id.transaction_num, "field 'transactionNum'", TextView.class);
    target.offerNum = Utils.findRequiredViewAsType(source, R.id.offer_num, "field 'offerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionNum = null;
    target.offerNum = null;
  }
}
