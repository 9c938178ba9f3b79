/*
 * Connects ShipRentActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's public fields, and makes the finish, add and search views forward taps to the
 * activity's onClick. The three clickable views are also kept here so that unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class ShipRentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public ShipRentActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    public View finishView;
    public View addDataView;
    public View searchView;

    @UiThread
    public ShipRentActivity_ViewBinding(final ShipRentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description text
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
        // castView checks that the view is a Button and fails with a similar message if it is not.
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        finishView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click binding are looked up and cast in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onClick'");
        target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", TextView.class);
        addDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shipKind = Utils.findRequiredViewAsType(source, R.id.ship_kind, "field 'shipKind'", Spinner.class);
        target.startLoad = Utils.findRequiredViewAsType(source, R.id.start_load, "field 'startLoad'", EditText.class);
        target.endLoad = Utils.findRequiredViewAsType(source, R.id.end_load, "field 'endLoad'", EditText.class);
        target.toggleButtonOnlyMy = Utils.findRequiredViewAsType(source, R.id.toggleButton_only_my, "field 'toggleButtonOnlyMy'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ShipRentRecycleView = Utils.findRequiredViewAsType(source, R.id.ShipRentRecycleView, "field 'ShipRentRecycleView'", RecyclerView.class);
        target.ShipRentSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ShipRentSwipeRefreshLayout, "field 'ShipRentSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nulls the target first, so a second call hits the exception. It then clears every field the
     * constructor set and detaches the three listeners so the views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShipRentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finish = null;
        target.title = null;
        target.addData = null;
        target.shipKind = null;
        target.startLoad = null;
        target.endLoad = null;
        target.toggleButtonOnlyMy = null;
        target.btnSearch = null;
        target.ShipRentRecycleView = null;
        target.ShipRentSwipeRefreshLayout = null;

        // Each listener is removed before its reference is dropped, since the reference is needed
        // to reach the view.
        finishView.setOnClickListener(null);
        finishView = null;
        addDataView.setOnClickListener(null);
        addDataView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
