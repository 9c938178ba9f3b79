package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity;

import app.dispatch.deal.DealDetail;

/**
 * Holds the demand and activity bound into the quote detail layout, and its delete and quotes
 * buttons.
 */
public abstract class ActivityDemandBjDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton deleteButton;

    @NonNull
    public final AppCompatButton quotesButton;

    @Bindable
    public DealDetail mItem;

    @Bindable
    public DemandBjDetailActivity mActivity;

    public ActivityDemandBjDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton deleteButton, AppCompatButton quotesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.quotesButton = quotesButton;
    }

    public abstract void setActivity(@Nullable DemandBjDetailActivity Activity);

    public abstract void setItem(@Nullable DealDetail Item);

    /** The activity names the bound demand "demand"; it is the layout's item. */
    public void setDemand(@Nullable DealDetail demand) {
        setItem(demand);
    }
}
