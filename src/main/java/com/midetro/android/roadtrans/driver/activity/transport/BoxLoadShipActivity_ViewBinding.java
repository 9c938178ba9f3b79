/*
 * Binds BoxLoadShipActivity's view fields to its layout and forwards clicks on stime and
 * btn_search to the activity's onClick. Each lookup throws IllegalStateException at bind time when
 * an id is missing or the view has the wrong type. unbind clears the fields and both listeners,
 * and throws if the binding was already cleared.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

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

public class BoxLoadShipActivity_ViewBinding implements Unbinder {
    public BoxLoadShipActivity target;

    /**
     * Saved so unbind can remove the listeners after the target fields have been set to null.
     */
    public View viewStime;
    public View viewBtnSearch;

    @UiThread
    public BoxLoadShipActivity_ViewBinding(final BoxLoadShipActivity target, View source) {
        this.target = target;

        View view;
        target.tiDanNum = Utils.findRequiredViewAsType(source, R.id.ti_dan_num, "field 'tiDanNum'", EditText.class);
        target.boxNum = Utils.findRequiredViewAsType(source, R.id.box_num, "field 'boxNum'", EditText.class);
        target.shipName = Utils.findRequiredViewAsType(source, R.id.ship_name, "field 'shipName'", EditText.class);
        // stime and btn_search are fetched as plain views first, so one view both fills the field
        // and gets the debounced listener; the other views are only stored.
        view = Utils.findRequiredView(source, R.id.stime, "field 'stime' and method 'onClick'");
        target.stime = Utils.castView(view, R.id.stime, "field 'stime'", TextView.class);
        viewStime = view;
        // The debouncing listener lets only one click through per frame, so a fast double tap
        // opens one date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.hangCi = Utils.findRequiredViewAsType(source, R.id.hang_ci, "field 'hangCi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // RecycleView and SwipeRefreshLayout get no click handler here; the activity sets up their
        // adapter and refresh listener in initViews.
        target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoxLoadShipActivity target = this.target;
        // target is set to null on the first call, so a second call throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tiDanNum = null;
        target.boxNum = null;
        target.shipName = null;
        target.stime = null;
        target.hangCi = null;
        target.btnSearch = null;
        target.RecycleView = null;
        target.SwipeRefreshLayout = null;

        viewStime.setOnClickListener(null);
        viewStime = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
