/*
 * Fills the four view fields of MyContractActivity from the inflated layout when constructed and
 * clears them on unbind; ButterKnife.bind in the activity creates it by its class name.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class MyContractActivity_ViewBinding implements Unbinder {

    public MyContractActivity activity;

    @UiThread
    public MyContractActivity_ViewBinding(MyContractActivity activity, View source) {
        this.activity = activity;

        activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        activity.MyContractRecycleView = Utils.findRequiredViewAsType(source, R.id.MyContractRecycleView, "field 'MyContractRecycleView'",RecyclerView.class);
        activity.MyContractSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MyContractSwipeRefreshLayout, "field 'MyContractSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The activity reference is cleared before the fields, so a second call finds null and
        // throws instead of clearing again.
        MyContractActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        activity.toolbarTitle = null;
        activity.toolbar = null;
        activity.MyContractRecycleView = null;
        activity.MyContractSwipeRefreshLayout = null;
    }
}
