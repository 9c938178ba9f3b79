/*
 * Looks up the two StatisticsView widgets of DemandAnalysisActivity and stores them in its fields,
 * and unbind clears them. No click listeners are set, so no view is kept beyond the target.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.view.StatisticsView;

import bind.helper.ViewFinder;

public class DemandAnalysisActivity_ViewBinding implements Unbinder {
  public DemandAnalysisActivity target;

  @UiThread
  public DemandAnalysisActivity_ViewBinding(DemandAnalysisActivity target, View source) {
    this.target = target;

    target.statisticsView1 = ViewFinder.findRequiredViewAsType(source, R.id.statisticsView1, "field 'statisticsView1'", StatisticsView.class);
    target.statisticsView2 = ViewFinder.findRequiredViewAsType(source, R.id.statisticsView2, "field 'statisticsView2'", StatisticsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandAnalysisActivity target = this.target;
    // Because target is nulled just after, a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsView1 = null;
    target.statisticsView2 = null;
  }
}
