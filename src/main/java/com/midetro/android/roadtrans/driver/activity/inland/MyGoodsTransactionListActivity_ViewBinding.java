/*
 * Generated ButterKnife binding for the transaction list screen. The constructor fills the
 * activity's recycler and swipe-refresh fields from the source view and fails if either id is
 * missing or has another type; unbind clears both fields again.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class MyGoodsTransactionListActivity_ViewBinding implements Unbinder {
    public MyGoodsTransactionListActivity target;

    @UiThread
    public MyGoodsTransactionListActivity_ViewBinding(MyGoodsTransactionListActivity target, View source) {
        this.target = target;

        target.GoodsTransactionListRecycleView = Utils.findRequiredViewAsType(source, R.id.GoodsTransactionListRecycleView, "field 'GoodsTransactionListRecycleView'", RecyclerView.class);
        target.GoodsTransactionListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.GoodsTransactionListSwipeRefreshLayout, "field 'GoodsTransactionListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoodsTransactionListActivity target = this.target;
        // Because target is nulled right below, a second unbind reaches this check and throws, so
        // each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.GoodsTransactionListRecycleView = null;
        target.GoodsTransactionListSwipeRefreshLayout = null;
    }
}
