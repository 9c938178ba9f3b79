/*
 * Declares the bindable state for a goods detail screen: a CargoOrder, the
 * ShipperGoodsDetailActivity that handles it, and a goods name string. The fields are public and
 * annotated @Bindable, and each abstract setter must be implemented by a concrete subclass.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.goods.ShipperGoodsDetailActivity;

import app.cargo.order.CargoOrder;

public abstract class ActivityShipperGoodsDetailBinding extends ViewDataBinding {
    @Bindable
    public CargoOrder mGoodsInfo;
    @Bindable
    public ShipperGoodsDetailActivity mActivity;
    @Bindable
    public String mGoodsName;

    public ActivityShipperGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setGoodsInfo(@Nullable CargoOrder goodsInfo);
    public abstract void setActivity(@Nullable ShipperGoodsDetailActivity activity);
    public abstract void setGoodsName(@Nullable String goodsName);
}
