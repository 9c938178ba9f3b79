/*
 * Connects ShipSourceStatisticsActivity to its layout. The constructor looks up each required view
 * under source, casts it into the matching activity field, and routes clicks on the two date
 * fields and the search button to onViewClicked. unbind reverses this by clearing the activity's
 * view fields and removing the click listeners. It may be called only once.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.Button;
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

public class ShipSourceStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    public ShipSourceStatisticsActivity target;

    /**
     * These views are kept so that unbind can remove their listeners after the activity's fields
     * have been cleared.
     */
    public View startTimeView;
    public View endTimeView;
    public View btnSearchView;

    @UiThread
    public ShipSourceStatisticsActivity_ViewBinding(final ShipSourceStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type, and
        // the quoted text names the field in that error.
        target.StatisticalType = Utils.findRequiredViewAsType(source, R.id.Statistical_type, "field 'StatisticalType'", Spinner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        startTimeView = view;
        // A debouncing listener ignores a click that arrives before an earlier one has been
        // handled, so a fast double tap opens one picker or sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after target has been set to null.
        ShipSourceStatisticsActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.StatisticalType = null;
        t.startTime = null;
        t.endTime = null;
        t.btnSearch = null;
        t.RecycleView = null;
        t.SwipeRefreshLayout = null;

        // Removing the listener ends the link from the view back to the activity through the
        // anonymous listener.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
