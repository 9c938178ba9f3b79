/*
 * Binds TransactionActivity's view fields to views in its inflated layout and routes clicks on the
 * two date fields and the search button to its onClick. The constructor looks each view up by id
 * and assigns it into the activity's public fields. The three clickable views are also kept here
 * so that unbind can remove their listeners. unbind nulls every field the constructor set and may
 * be called only once.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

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

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class TransactionActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    public TransactionActivity target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    public View viewSearch;
    public View viewStartTime;
    public View viewEndTime;

    @UiThread
    public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
        this.target = target;

        View view;
        target.querycargo = ViewFinder.findViewAsType(source, R.id.querycargo, "field 'querycargo'", EditText.class);
        // The untyped view is kept for setOnClickListener, and castView gives the typed TextView
        // stored in the activity field.
        view = ViewFinder.findView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
        target.startTime = ViewFinder.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        viewStartTime = view;
        // Passes the clicked view through, so onClick can switch on its id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewFinder.findView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
        target.endTime = ViewFinder.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.state = ViewFinder.findViewAsType(source, R.id.state, "field 'state'", Spinner.class);
        target.cyr = ViewFinder.findViewAsType(source, R.id.cyr, "field 'cyr'", EditText.class);
        view = ViewFinder.findView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = ViewFinder.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.TransactionRecycleView = ViewFinder.findViewAsType(source, R.id.TransactionRecycleView, "field 'TransactionRecycleView'", RecyclerView.class);
        target.TransactionSwipeRefreshLayout = ViewFinder.findViewAsType(source, R.id.TransactionSwipeRefreshLayout, "field 'TransactionSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionActivity target = this.target;
        // A second call finds target already null and throws rather than touching the cleared
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.querycargo = null;
        target.startTime = null;
        target.endTime = null;
        target.state = null;
        target.cyr = null;
        target.btnSearch = null;
        target.TransactionRecycleView = null;
        target.TransactionSwipeRefreshLayout = null;

        // Removing the listeners drops the anonymous ViewClickListener instances, each of which
        // holds the activity through the captured target.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
