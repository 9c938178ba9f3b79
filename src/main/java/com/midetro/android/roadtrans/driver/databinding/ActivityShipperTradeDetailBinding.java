/*
 * Declares the bindable state of the trade-detail screen: four @Bindable fields holding a
 * CargoOrder, a BjBasicInfo, a DealParcel and a DriverTradeHandler, each with an abstract setter.
 * The generated subclass implements each setter to store the field, mark its dirty bit and request
 * a rebind, so assigning a field directly would not refresh any view.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;
import app.data.model.BjBasicInfo;
import app.deal.dto.DealParcel;
import roadtrans.trade.claim.DriverTradeHandler;

public abstract class ActivityShipperTradeDetailBinding extends ViewDataBinding {

    // properties

    @Bindable
    public CargoOrder tradeDetailInfo;
    @Bindable
    public BjBasicInfo shipperInfo;
    @Bindable
    public DealParcel goodsInfo;
    @Bindable
    public DriverTradeHandler tradeActions;

    // constructor

    public ActivityShipperTradeDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields the subclass tracks; the subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    // properties accessor

    public abstract void setTradeDetailInfo(@Nullable CargoOrder tradeDetailInfo);

    public abstract void setShipperInfo(@Nullable BjBasicInfo shipperInfo);

    public abstract void setGoodsInfo(@Nullable DealParcel goodsInfo);

    public abstract void setTradeActions(@Nullable DriverTradeHandler tradeActions);

}
