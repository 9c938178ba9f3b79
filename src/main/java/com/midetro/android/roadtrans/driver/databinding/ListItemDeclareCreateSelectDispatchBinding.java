/*
 * Declares the data-binding base for rows of the list_item_declare_create_select_dispatch layout.
 * It keeps the bound WaybillInfo and a selection flag, and exposes one text view that the subclass
 * supplies. The subclass implements setItem, setSelected and setRegion, and the static bind
 * methods attach the binding to a view that is already inflated.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.WaybillInfo;
import app.core.UserSession;

public abstract class ListItemDeclareCreateSelectDispatchBinding extends ViewDataBinding {

    // region 字段

    @Bindable
    public WaybillInfo mItem;
    /**
     * Set this through setSelected so the subclass flags the change and rebinds.
     */
    @Bindable
    public boolean mSelected;
    /**
     * Supplied by the subclass from mapped index 11; its visibility follows the item's print flag.
     */
    @NonNull
    public final TextView labelText;
    // endregion

    //region 构造方法

    public ListItemDeclareCreateSelectDispatchBinding(Object _bindingComponent, View _root,
							 int _localFieldCount, TextView labelText) {
	// The field is assigned here, so it is ready before the subclass body runs and clears its tag.
	super(_bindingComponent, _root, _localFieldCount);
	this.labelText = labelText;
    }

    // region 公共方法

    public abstract void setRegion(@Nullable UserSession newRegion);

    public abstract void setItem(@Nullable WaybillInfo newItem);

    public abstract void setSelected(boolean newSelected);

    /**
     * Uses DataBindingUtil's default component, and the overload below supplies the layout id.
     */
    public static ListItemDeclareCreateSelectDispatchBinding bind(@NonNull View _root) {
	return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    //endregion

    //region 静态方法

    @Deprecated
    public static ListItemDeclareCreateSelectDispatchBinding bind(@NonNull View view, @Nullable Object component) {
	return (ListItemDeclareCreateSelectDispatchBinding) bind(component, view,
		R.layout.list_item_declare_create_select_dispatch);
    }
    //endregion

}
