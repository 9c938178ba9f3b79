/*
 * Attaches DestinationManagementActivity to its layout. The constructor finds each required view
 * in source, assigns it to the target, and wires debouncing click listeners on the finish, add and
 * search views. Finish and add forward to onViewClicked(View), while search calls the no-argument
 * onViewClicked(). unbind may run only once; it nulls every target field and detaches the three
 * listeners through the view references kept here.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class DestinationManagementActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    public DestinationManagementActivity target;
    /**
     * Held only so unbind can clear the listener set on these views.
     */
    public View finishView;
    public View addDataView;
    public View btnSearchView;

    @UiThread
    public DestinationManagementActivity_ViewBinding(final DestinationManagementActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail with the quoted field and method names.
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onViewClicked'");
        // castView checks the found view against TextView and reports the field name on a
        // mismatch.
        target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
        addDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        // The search listener ignores the clicked view and calls the overload without parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.DestinationManagementRecycleView = Utils.findRequiredViewAsType(source, R.id.DestinationManagementRecycleView, "field 'DestinationManagementRecycleView'", RecyclerView.class);
        target.DestinationManagementSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.DestinationManagementSwipeRefreshLayout, "field 'DestinationManagementSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DestinationManagementActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The binder's own reference is cleared before the fields, so the target can no longer be
        // reached through it.
        this.target = null;
        target.finish = null;
        target.title = null;
        target.addData = null;
        target.place = null;
        target.btnSearch = null;
        target.DestinationManagementRecycleView = null;
        target.DestinationManagementSwipeRefreshLayout = null;

        // Detaching the listeners stops them from keeping the target reachable after unbinding.
        finishView.setOnClickListener(null);
        finishView = null;
        addDataView.setOnClickListener(null);
        addDataView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
