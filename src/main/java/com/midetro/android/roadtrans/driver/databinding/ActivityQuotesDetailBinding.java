/*
 * Declares the binding for a quote detail screen, holding the delete and quotes buttons and three
 * bindable values: an activity, a BidDetail summary and a CargoOrder. The setters for these values
 * are left to a subclass.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity;

import app.bidding.cargo.BidDetail;
import app.cargo.order.CargoOrder;

public abstract class ActivityQuotesDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton quotesButton;

  /**
   * These fields are public and bindable, so layout expressions can read them; the subclass
   * setters assign them and schedule the rebind.
   */
  @Bindable
  public QuotesDetailActivity activity;

  @Bindable
  public BidDetail summary;

  @Bindable
  public CargoOrder quotes;

  /**
   * The two buttons arrive already resolved from the layout, and the count of observed local
   * fields goes straight to ViewDataBinding.
   */
  public ActivityQuotesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deleteButton, AppCompatButton quotesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.quotesButton = quotesButton;
  }

  public abstract void setActivity(@Nullable QuotesDetailActivity activity);

  public abstract void setSummary(@Nullable BidDetail summary);

  public abstract void setQuotes(@Nullable CargoOrder quotes);

  @Nullable
  public CargoOrder getQuotes() {
    return quotes;
  }
}
