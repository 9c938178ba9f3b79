package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.BjBasicInfo;
import app.quotes.QuotePresenter;

/**
 * Base for the shipper's quote detail binding: the quote's basic info and the presenter whose
 * accept/refuse/contact actions the buttons call. The setters schedule a rebind.
 */
public abstract class ActivityShipperQuotesDetailBinding extends ViewDataBinding {

    @Bindable
    public BjBasicInfo goodsInfo;

    @Bindable
    public QuotePresenter quoteDetail;

    public ActivityShipperQuotesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGoodsInfo(@Nullable BjBasicInfo goodsInfo);

    public abstract void setQuoteDetail(@Nullable QuotePresenter quoteDetail);
}
