/*
 * Declares the abstract binding for the demand quotes view layout. It holds a fragment and a
 * DealSummary as bindable variables whose setters a subclass supplies, and its static inflate
 * methods create it from R.layout.fragment_demand_quotes_view.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment;

import app.dispatch.deal.DealSummary;

public abstract class FragmentDemandQuotesViewBinding extends ViewDataBinding {

    /**
     * Stored here so the subclass's bindings can read them; only the view model has a getter.
     */
    @Bindable
    public DemandQuotesViewFragment mFragment;
    @Bindable
    public DealSummary mViewModel;

    public FragmentDemandQuotesViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable DemandQuotesViewFragment fragment);

    public abstract void setViewModel(@Nullable DealSummary viewModel);
    @Nullable
    public DealSummary getViewModel() { return mViewModel; }

    @NonNull
    public static FragmentDemandQuotesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDemandQuotesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type;
        // attachToRoot decides whether the new view is added to root.
        return (FragmentDemandQuotesViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_demand_quotes_view, root, attachToRoot, component);
    }
}
