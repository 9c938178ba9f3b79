/*
 * An abstract data-binding base for the freight detail screen. It holds a bindable action handler
 * and task info, and leaves the setters to a subclass.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderActionHandler;
import task.model.TaskInfo;

public abstract class ActivityAuxiliaryFreightDetailBinding extends ViewDataBinding {

    public abstract void setModel(@Nullable OrderActionHandler model);

    public abstract void setViewModel(@Nullable TaskInfo viewModel);

    @Bindable public OrderActionHandler mModel;

    @Bindable public TaskInfo mViewModel;

    /**
     * Forwards to setViewModel, so both names set the same TaskInfo.
     */
    public void setTaskInfo(@Nullable TaskInfo taskInfo) {
        setViewModel(taskInfo);
    }

    /**
     * Only the binding component, root and field count reach ViewDataBinding.
     */
    public ActivityAuxiliaryFreightDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewCarGoods) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
