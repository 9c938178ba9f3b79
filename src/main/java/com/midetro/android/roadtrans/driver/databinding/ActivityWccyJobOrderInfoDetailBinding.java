/*
 * Declares the job order detail screen's binding: four frame layouts that the subclass passes in
 * once and keeps in public final fields, and two bindable variables whose setters the subclass
 * must implement.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoDetailActivity;

import app.transport.joborder.JobOrderHolder;

/**
 * Binding for activity_wccy_job_order_info_detail: a job order with its detail activity, and the
 * four containers that take the voucher pickers of each step.
 */
public abstract class ActivityWccyJobOrderInfoDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout arriveFrameLayout;
    @NonNull
    public final FrameLayout completeFrameLayout;
    @NonNull
    public final FrameLayout departureFrameLayout;
    @NonNull
    public final FrameLayout returnFrameLayout;

    /**
     * Both variables start null; this class declares their setters but leaves storing them and
     * requesting a rebind to the subclass.
     */
    @Nullable
    @Bindable
    public JobOrderHolder jobOrderInfo;
    @Nullable
    @Bindable
    public JobOrderInfoDetailActivity activity;

    /**
     * Each parameter lands in the field of the same name, so the subclass must pass its views in
     * this order: arrive, complete, departure, return; swapped arguments would put one step's
     * pickers in another step's container.
     */
    public ActivityWccyJobOrderInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout arriveFrameLayout, FrameLayout completeFrameLayout, FrameLayout departureFrameLayout,
            FrameLayout returnFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arriveFrameLayout = arriveFrameLayout;
        this.completeFrameLayout = completeFrameLayout;
        this.departureFrameLayout = departureFrameLayout;
        this.returnFrameLayout = returnFrameLayout;
    }

    public abstract void setJobOrderInfo(@Nullable JobOrderHolder jobOrderInfo);

    public abstract void setActivity(@Nullable JobOrderInfoDetailActivity activity);
}
