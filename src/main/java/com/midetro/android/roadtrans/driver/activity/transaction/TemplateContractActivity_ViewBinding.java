/*
 * Binds TemplateContractActivity's list, refresh layout, title and button fields to the views with
 * matching ids in the source view. It also sends clicks on the finish and add_data views to the
 * activity's onClick. unbind reverses all of this: it nulls the fields, clears both listeners and
 * may run only once.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TemplateContractActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind tests it to detect a second call.
     */
    public TemplateContractActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields have been nulled.
     */
    public View finishView;
    public View addDataView;

    @UiThread
    public TemplateContractActivity_ViewBinding(final TemplateContractActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is absent from the source view or the view
        // is not of the requested type.
        target.TemplateContractRecycleView = Utils.findRequiredViewAsType(source, R.id.TemplateContractRecycleView, "field 'TemplateContractRecycleView'", RecyclerView.class);
        target.TemplateContractSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.TemplateContractSwipeRefreshLayout, "field 'TemplateContractSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        finishView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not finish the
        // screen or start the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onClick'");
        target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
        addDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        final TemplateContractActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TemplateContractRecycleView = null;
        target.TemplateContractSwipeRefreshLayout = null;
        target.finish = null;
        target.title = null;
        target.addData = null;

        // Clearing the listeners releases the references they hold to the activity.
        finishView.setOnClickListener(null);
        finishView = null;
        addDataView.setOnClickListener(null);
        addDataView = null;
    }
}
