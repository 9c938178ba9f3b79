/*
 * Declares the data-binding base for rows of the list_item_create_offer_select_dispatch layout. It
 * keeps the bound DispatchRecord and a selection flag, and exposes two text views that the
 * subclass picks from its mapped views. The subclass supplies setItem, setSelected and setRegion,
 * and the static bind methods attach the binding to a view that is already inflated.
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

import app.transport.model2.DispatchRecord;
import app.core.UserSession;

public abstract class ListItemCreateOfferSelectDispatchBinding extends ViewDataBinding {

    //region 字段

    @Bindable
    public DispatchRecord mItem;
    /**
     * Read by the subclass on each rebind; set it through setSelected so the change is flagged.
     */
    @Bindable
    public boolean mSelected;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView regionBadge;

    //endregion

    //region 构造方法

    public ListItemCreateOfferSelectDispatchBinding(Object _bindingComponent, View _root,
						       int _localFieldCount, TextView primaryText,
						       TextView regionBadge) {
	// The subclass passes the views at mapped indexes 5 and 10, so both fields are set before its
	// own constructor body runs.
	super(_bindingComponent, _root, _localFieldCount);
	this.primaryText = primaryText;
	this.regionBadge = regionBadge;
    }

    // region 公共方法

    public abstract void setRegion(@Nullable UserSession newRegion);

    public abstract void setItem(@Nullable DispatchRecord newItem);

    public abstract void setSelected(boolean newSelected);

    /**
     * Uses DataBindingUtil's default component, and the overload below supplies this row's layout
     * id.
     */
    public static ListItemCreateOfferSelectDispatchBinding bind(@NonNull View _root) {
	return bind(_root, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region 静态方法

    @Deprecated
    public static ListItemCreateOfferSelectDispatchBinding bind(@NonNull View view, @Nullable Object component) {
	return (ListItemCreateOfferSelectDispatchBinding) bind(component, view,
		R.layout.list_item_create_offer_select_dispatch);
    }
    //endregion

}
