/*
 * Declares the binding type for the list_item_get_evaluate layout: it holds one bindable
 * EvaluateItem, leaves setEvaluation to the concrete subclass, and offers static bind helpers that
 * attach to a view already inflated from that layout.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.EvaluateItem;

public abstract class ListItemGetEvaluateBinding extends ViewDataBinding {

    @Bindable
    public EvaluateItem mEvaluation;

    public ListItemGetEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The concrete subclass stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setEvaluation(@Nullable EvaluateItem Evaluation);

    /** The adapters name the bound evaluation "item". */
    public void setItem(@Nullable EvaluateItem item) {
        setEvaluation(item);
    }
    /**
     * Binds with the app-wide default DataBindingComponent.
     */
    public static ListItemGetEvaluateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemGetEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the list_item_get_evaluate layout id and casts the result to
        // this type.
        return (ListItemGetEvaluateBinding)bind(component, view, com.midetro.android.roadtrans.driver.R.layout.list_item_get_evaluate);
    }
}
