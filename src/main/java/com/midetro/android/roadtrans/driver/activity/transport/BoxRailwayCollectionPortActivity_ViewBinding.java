/*
 * Binds BoxRailwayCollectionPortActivity's view fields to its layout and forwards clicks on
 * start_time, end_time and btn_search to the activity's onClick. Each lookup throws
 * IllegalStateException at bind time when an id is missing or the view has the wrong type. unbind
 * clears the fields and the three listeners, and throws if the binding was already cleared.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class BoxRailwayCollectionPortActivity_ViewBinding implements Unbinder {
    public BoxRailwayCollectionPortActivity target;

    /**
     * Saved so unbind can remove the three listeners after the target fields have been set to
     * null.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewBtnSearch;

    @UiThread
    public BoxRailwayCollectionPortActivity_ViewBinding(final BoxRailwayCollectionPortActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched as a plain View first, so the same view fills the field
        // and receives the debounced listener.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        viewStartTime = view;
        // The debouncing listener lets only one click through per frame, so a fast double tap
        // opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These two views get no click handler here; the activity sets up their adapter and
        // refresh listener in initViews.
        target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoxRailwayCollectionPortActivity target = this.target;
        // target is set to null on the first call, so a second call throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.btnSearch = null;
        target.RecycleView = null;
        target.SwipeRefreshLayout = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
