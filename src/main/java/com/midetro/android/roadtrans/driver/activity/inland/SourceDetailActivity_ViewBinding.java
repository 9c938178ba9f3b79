package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import d.c.c_2;

/**
 * Fills the two count TextViews of SourceDetailActivity from the given view. unbind() clears them.
 */
public class SourceDetailActivity_ViewBinding implements Unbinder {
  public SourceDetailActivity target;

  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target, View source) {
    this.target = target;

    target.transactionNum = c_2.b(source, R.id.transaction_num, "field 'transactionNum'", TextView.class);
    target.offerNum = c_2.b(source, R.id.offer_num, "field 'offerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    // A second unbind throws. target is nulled first so that repeats are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionNum = null;
    target.offerNum = null;
  }
}
