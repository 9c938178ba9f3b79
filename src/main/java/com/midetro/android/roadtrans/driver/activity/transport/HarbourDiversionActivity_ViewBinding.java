/*
 * Connects the views in the harbour-transfer layout to HarbourDiversionActivity's public fields
 * and sends clicks on the start date, the end date and the search button to its onClick. The
 * constructor looks each view up by id and casts it. It keeps three clickable views so that unbind
 * can detach their listeners. unbind then clears the fields and the listeners, and a second call
 * throws.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HarbourDiversionActivity_ViewBinding implements Unbinder {
    public HarbourDiversionActivity target;
    /**
     * Held only so unbind can remove the click listeners that point back at the activity.
     */
    public View startTimeView;
    public View endTimeView;
    public View btnSearchView;

    @UiThread
    public HarbourDiversionActivity_ViewBinding(final HarbourDiversionActivity activity, View view) {
        this.target = activity;
        // Fails with the given description if the layout has no view with this id; the same view
        // is then cast and stored as the field.
        View startTimeTarget = Utils.findRequiredView(view, R.id.start_time, "field 'startTime' and method 'onClick'");
        activity.startTime = Utils.castView(startTimeTarget, R.id.start_time, "field 'startTime'", TextView.class);
        this.startTimeView = startTimeTarget;
        // Collapses rapid repeated taps into one call, so one tap opens one date dialog.
        startTimeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View endTimeTarget = Utils.findRequiredView(view, R.id.end_time, "field 'endTime' and method 'onClick'");
        activity.endTime = Utils.castView(endTimeTarget, R.id.end_time, "field 'endTime'", TextView.class);
        this.endTimeView = endTimeTarget;
        endTimeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Views without click handling are looked up and cast in one step.
        activity.Waybill = Utils.findRequiredViewAsType(view, R.id.Waybill, "field 'Waybill'", EditText.class);
        activity.FreightForwarder = Utils.findRequiredViewAsType(view, R.id.Freight_forwarder, "field 'FreightForwarder'", Spinner.class);
        View btnSearchTarget = Utils.findRequiredView(view, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        activity.btnSearch = Utils.castView(btnSearchTarget, R.id.btn_search, "field 'btnSearch'", Button.class);
        this.btnSearchView = btnSearchTarget;
        btnSearchTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.RecycleView = Utils.findRequiredViewAsType(view, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
        activity.SwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The saved target marks a live binding; null means unbind already ran.
        HarbourDiversionActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.startTime = null;
        activity.endTime = null;
        activity.Waybill = null;
        activity.FreightForwarder = null;
        activity.btnSearch = null;
        activity.RecycleView = null;
        activity.SwipeRefreshLayout = null;
        // Removing the listeners drops the anonymous listeners' references to the activity, not
        // just the field references.
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.btnSearchView.setOnClickListener(null);
        this.btnSearchView = null;
    }
}
