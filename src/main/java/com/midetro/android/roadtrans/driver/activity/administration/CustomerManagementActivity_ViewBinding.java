/*
 * Attaches CustomerManagementActivity to its layout. The constructor looks up each required view
 * in source and assigns it to the matching target field. It gives the finish, add and search views
 * debouncing click listeners that all forward to target.onViewClicked(View). Those three views are
 * also kept in fields so unbind can detach their listeners. unbind may run only once; it nulls the
 * target's fields and its own references.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    public CustomerManagementActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on this view.
     */
    public View finishView;
    public View addDataView;
    public View btnSearchView;

    @UiThread
    public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed or removed view is reported by its field name.
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        finishView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
        // handled, then passes the view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onViewClicked'");
        target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
        addDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.CorporateName = Utils.findRequiredViewAsType(source, R.id.Corporate_name, "field 'CorporateName'", EditText.class);
        target.CustomerLevel = Utils.findRequiredViewAsType(source, R.id.Customer_level, "field 'CustomerLevel'", Spinner.class);
        // The search button shares the same handler; the activity tells the three apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.CustomerManagementRecycleView = Utils.findRequiredViewAsType(source, R.id.CustomerManagementRecycleView, "field 'CustomerManagementRecycleView'", RecyclerView.class);
        target.CustomerManagementSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.CustomerManagementSwipeRefreshLayout, "field 'CustomerManagementSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerManagementActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.finish = null;
        target.title = null;
        target.addData = null;
        target.CorporateName = null;
        target.CustomerLevel = null;
        target.btnSearch = null;
        target.CustomerManagementRecycleView = null;
        target.CustomerManagementSwipeRefreshLayout = null;

        // Removing the listeners stops them from keeping the target reachable through the captured
        // reference after unbinding.
        finishView.setOnClickListener(null);
        finishView = null;
        addDataView.setOnClickListener(null);
        addDataView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
