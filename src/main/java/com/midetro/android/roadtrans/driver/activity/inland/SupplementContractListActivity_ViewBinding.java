/*
 * Links the activity's two view fields to views found in the layout and clears them again. The
 * constructor looks each one up by id as a required view and assigns it to the target. unbind
 * nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class SupplementContractListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    public SupplementContractListActivity target;

    @UiThread
    public SupplementContractListActivity_ViewBinding(SupplementContractListActivity target, View source) {
        this.target = target;

        target.SupplementContractListRecycleView = ViewFinder.findRequiredView(source, R.id.SupplementContractListRecycleView, "field 'SupplementContractListRecycleView'", RecyclerView.class);
        target.SupplementContractListSwipeRefreshLayout = ViewFinder.findRequiredView(source, R.id.SupplementContractListSwipeRefreshLayout, "field 'SupplementContractListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SupplementContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SupplementContractListRecycleView = null;
        target.SupplementContractListSwipeRefreshLayout = null;
    }
}
