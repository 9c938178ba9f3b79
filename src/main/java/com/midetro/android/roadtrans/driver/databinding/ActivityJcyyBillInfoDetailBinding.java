/*
 * Declares the views and bindable values of a bill-detail screen: three text views plus an
 * InvoiceStatusPresenter and a Bill, which a concrete subclass sets through the two abstract
 * setters.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.invoice.InvoiceStatusPresenter;
import app.model.invoice.Bill;

/**
 * 开票信息详情 DataBinding 基类
 */
public abstract class ActivityJcyyBillInfoDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView billNoText;

    @NonNull
    public final TextView billStatusText;

    @NonNull
    public final TextView billDateText;

    @Bindable
    public InvoiceStatusPresenter mBillDetail;

    @Bindable
    public Bill mBillInfo;

    public ActivityJcyyBillInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView billNoText, TextView billStatusText, TextView billDateText) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.billNoText = billNoText;
        this.billStatusText = billStatusText;
        this.billDateText = billDateText;
    }

    public abstract void setBillDetail(@Nullable InvoiceStatusPresenter BillDetail);

    public abstract void setBillInfo(@Nullable Bill BillInfo);

}
