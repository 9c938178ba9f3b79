/*
 * Declares the abstract binding for a bill-detail layout. It holds the app bar and content layout
 * views plus three bindable variables (activity, settlement detail and state formatter), and
 * leaves their setters to a subclass.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity;

import app.model.settlement.SettlementDetail;
import app.ui.bill.BillStateFormatter;

public abstract class ActivityBillDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    public BillDetailActivity mActivity;
    @Bindable
    public SettlementDetail mViewModel;
    @Bindable
    public BillStateFormatter mPresenter;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding and keeps the
     * app bar and content layout as fields.
     */
    public ActivityBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView billDetailListView, AppBarLayout appBarLayout, LinearLayout contentLayout, LinearLayout footer, TableLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
    }

    public abstract void setActivity(@Nullable BillDetailActivity activity);

    public abstract void setPresenter(@Nullable BillStateFormatter presenter);

    public abstract void setViewModel(@Nullable SettlementDetail viewModel);

}
