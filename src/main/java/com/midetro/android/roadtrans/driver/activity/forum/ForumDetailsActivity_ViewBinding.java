/*
 * Looks up the forum details screen's list and pull-to-refresh views in the source view by id,
 * casts them to RecyclerView and SwipeRefreshLayout and stores them in the activity's fields;
 * unbind later nulls those fields and the target.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

/**
 * 功能：ForumDetailsActivity 控件绑定实现
 */

public class ForumDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null marks the bindings as already cleared.
     */
    public ForumDetailsActivity target;

    @UiThread
    public ForumDetailsActivity_ViewBinding(ForumDetailsActivity target, View source) {
        this.target = target;

        target.RecycleView = Utils.findRequiredViewAsType(source,R.id.RecycleView,"field 'RecycleView'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.SwipeRefreshLayout,"field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForumDetailsActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.RecycleView = null;
        t.SwipeRefreshLayout = null;
    }
}
