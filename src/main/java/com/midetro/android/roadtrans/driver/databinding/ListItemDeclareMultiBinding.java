/*
 * Declares a data-binding base for rows of the list_item_declare_multi layout. It holds a
 * WaybillInfo and a selection flag, and a subclass supplies setItem, setSelected and setRegion.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.WaybillInfo;
import app.core.UserSession;

public abstract class ListItemDeclareMultiBinding extends ViewDataBinding {

    // region 字段

    @Bindable
    public WaybillInfo mItem;
    /**
     * Change this through setSelected so the subclass can mark the binding dirty and rebind.
     */
    @Bindable
    public boolean mSelected;

    // endregion

    //region 构造方法

    public ListItemDeclareMultiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
	super(_bindingComponent, _root, _localFieldCount);
    }

    // region 公共方法

    public abstract void setRegion(@Nullable UserSession newRegion);

    public abstract void setItem(@Nullable WaybillInfo newItem);

    public abstract void setSelected(boolean newSelected);

    /**
     * Attaches to a view that is already inflated, using DataBindingUtil's default component,
     * through the overload below.
     */
    public static ListItemDeclareMultiBinding bind(@NonNull View _root) {
	return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    //endregion

    //region 静态方法

    @Deprecated
    public static ListItemDeclareMultiBinding bind(@NonNull View view, @Nullable Object component) {
	return (ListItemDeclareMultiBinding) bind(component, view, R.layout.list_item_declare_multi);
    }
    //endregion


    /** Same as setRegion. */
    public void setUser(@Nullable UserSession user) {
        // Passes the argument through unchanged, so null handling and any effect come from the
        // subclass's setRegion.
        setRegion(user);
    }
}
