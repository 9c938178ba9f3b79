/*
 * Declares the data-binding base for rows of the list_item_create_bill_task layout. It holds the
 * row's DealDetail and a selection flag, and leaves both setters to a subclass. The static bind
 * methods attach it to a view that is already inflated.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.transport.deal.DealDetail;

public abstract class ListItemCreateBillTaskBinding extends ViewDataBinding {

    // region 字段

    @Bindable
    public DealDetail mItem;
    /**
     * Set this through setSelected so the subclass marks the change dirty and rebinds the row.
     */
    @Bindable
    public boolean mSelected;

    // endregion

    //region 构造方法

    public ListItemCreateBillTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
	super(_bindingComponent, _root, _localFieldCount);
    }

    // region 公共方法

    public abstract void setItem(@Nullable DealDetail newItem);

    public abstract void setSelected(boolean newSelected);

    /**
     * Uses DataBindingUtil's default component, and the overload below supplies the layout id.
     */
    public static ListItemCreateBillTaskBinding bind(@NonNull View _root) {
	return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    //endregion

    //region 静态方法

    @Deprecated
    public static ListItemCreateBillTaskBinding bind(@NonNull View view, @Nullable Object component) {
	return (ListItemCreateBillTaskBinding) bind(component, view, R.layout.list_item_create_bill_task);
    }
    //endregion

}
