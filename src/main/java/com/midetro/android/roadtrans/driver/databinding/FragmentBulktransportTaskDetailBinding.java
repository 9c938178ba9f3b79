package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;
import app.freight.order.FreightOrder;
import app.ui.trade.TradeDisplayHelper;

/**
 * Declares the bulk transport task detail screen's bindable variables: the task, its cargo and
 * deal items, and the helper that formats them and runs the screen's actions.
 */
public abstract class FragmentBulktransportTaskDetailBinding extends ViewDataBinding {

    @Bindable
    public FreightOrder mTaskInfo;

    @Bindable
    public CargoOrder mCargoItem;

    @Bindable
    public DealParcel mDealItem;

    @Bindable
    public TradeDisplayHelper mViewModel;

    public FragmentBulktransportTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTaskInfo(@Nullable FreightOrder taskInfo);

    public abstract void setCargoItem(@Nullable CargoOrder cargoItem);

    public abstract void setDealItem(@Nullable DealParcel dealItem);

    public abstract void setViewModel(@Nullable TradeDisplayHelper viewModel);

    public FreightOrder getTaskInfo() {
        return mTaskInfo;
    }
}
