/*
 * Declares the bill detail binding's two bindable variables, the waybill and the detail activity,
 * with abstract setters that the implementation fills in to store the value and schedule a rebind.
 * The constructor takes the recycler view alongside the standard binding arguments.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity;

import app.transport.joborder.WaybillInfo;

public abstract class ActivityWccyBillInfoDetailBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    public WaybillInfo mBillInfo;
    @Nullable
    @Bindable
    public BillInfoDetailActivity mActivity;

    public ActivityWccyBillInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBillInfo(@Nullable WaybillInfo BillInfo);
    public abstract void setActivity(@Nullable BillInfoDetailActivity Activity);
}
