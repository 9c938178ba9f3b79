/*
 * Fills a MyGoodsIdOfferListActivity's RecyclerView and SwipeRefreshLayout fields from the given
 * root view and nulls them in unbind. A missing id or a wrong widget type makes the constructor
 * throw.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class MyGoodsIdOfferListActivity_ViewBinding implements Unbinder {
  public MyGoodsIdOfferListActivity target;

  @UiThread
  public MyGoodsIdOfferListActivity_ViewBinding(MyGoodsIdOfferListActivity target, View source) {
    this.target = target;

    target.OfferListRecycleView = Utils.findRequiredViewAsType(source, R.id.OfferListRecycleView, "field 'OfferListRecycleView'", RecyclerView.class);
    target.OfferListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.OfferListSwipeRefreshLayout, "field 'OfferListSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsIdOfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a second unbind hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.OfferListRecycleView = null;
    target.OfferListSwipeRefreshLayout = null;
  }
}
