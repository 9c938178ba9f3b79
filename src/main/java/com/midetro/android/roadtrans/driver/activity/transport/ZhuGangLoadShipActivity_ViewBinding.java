/*
 * Connects ZhuGangLoadShipActivity's annotated fields and its onClick method to the views of an
 * inflated layout, and later undoes that link. The constructor finds each required view by id,
 * casts it to the field's type and assigns it on the target. The two date fields and the search
 * button also get a listener that forwards to target.onClick. Those three views are kept here so
 * that unbind can remove their listeners after nulling the target's fields.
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

public class ZhuGangLoadShipActivity_ViewBinding implements Unbinder {
	public ZhuGangLoadShipActivity target;

	public View startTimeView;
	public View endTimeView;
	public View btnSearchView;

	@UiThread
	public ZhuGangLoadShipActivity_ViewBinding(final ZhuGangLoadShipActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from source; the description string names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
		target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
		startTimeView = view;
		// DebouncingOnClickListener drops a click that arrives before the previous one has been
		// dispatched, so a quick double tap runs onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
		target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
		endTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.FreightForwarder = Utils.findRequiredViewAsType(source, R.id.Freight_forwarder, "field 'FreightForwarder'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
		target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
		btnSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
		target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ZhuGangLoadShipActivity target = this.target;
		// A second call throws, because the first call clears target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.startTime = null;
		target.endTime = null;
		target.FreightForwarder = null;
		target.btnSearch = null;
		target.RecycleView = null;
		target.SwipeRefreshLayout = null;

		// Removing the listeners stops these views from holding the activity through
		// target.onClick.
		startTimeView.setOnClickListener(null);
		startTimeView = null;
		endTimeView.setOnClickListener(null);
		endTimeView = null;
		btnSearchView.setOnClickListener(null);
		btnSearchView = null;
	}
}
