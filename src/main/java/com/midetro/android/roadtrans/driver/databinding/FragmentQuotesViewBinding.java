/*
 * Declares the binding type for the fragment_quotes_view layout. It holds a quotes fragment and a
 * bid detail as bindable variables and offers static inflate helpers that return the concrete
 * binding.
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

import app.bidding.cargo.BidDetail;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment;

public abstract class FragmentQuotesViewBinding extends ViewDataBinding {
  /**
   * Written by setFragment in the implementation, which also sets the fragment dirty bit.
   */
  @Bindable
  public QuotesViewFragment mFragment;

  /**
   * Written by setItem, which sets the item dirty bit.
   */
  @Bindable
  public BidDetail mItem;

  public FragmentQuotesViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable QuotesViewFragment fragment);

  public abstract void setItem(@Nullable BidDetail item);

  @NonNull
  public static FragmentQuotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout resource producing this binding type.
    return (FragmentQuotesViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quotes_view, root, attachToRoot, component);
  }
}
