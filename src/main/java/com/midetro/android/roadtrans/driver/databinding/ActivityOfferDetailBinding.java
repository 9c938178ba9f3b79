/*
 * Declares the bound close button and the two bindable variables, offer and activity, that a
 * concrete layout binding fills in through its setters.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity;

import app.transport.model2.OfferDetailInfo;

public abstract class ActivityOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @Bindable
  public OfferDetailInfo mOffer;

  @Bindable
  public OfferDetailActivity mActivity;

  /**
   * The local field count is passed straight to ViewDataBinding, and the button argument is stored
   * as closeButton.
   */
  public ActivityOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = submitButton;
  }

  public abstract void setOffer(@Nullable OfferDetailInfo offer);

  public abstract void setActivity(@Nullable OfferDetailActivity activity);
}
