/*
 * Declares the binding type for the list_item_give_evaluate layout, which carries two bindable
 * inputs: the EvaluateItem to show and an EvaluateHandler that decides which actions are enabled
 * and receives clicks. The concrete subclass implements both abstract setters, and setItem and
 * setModel forward to them under other names. The static bind helpers attach this binding to a
 * view already inflated from that layout.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.EvaluateItem;
import app.driver.task.navigation.EvaluateHandler;

public abstract class ListItemGiveEvaluateBinding extends ViewDataBinding {

    @Bindable
    public EvaluateHandler mHandler;
    @Bindable
    public EvaluateItem mEvaluation;

    /**
     * The one view the layout exposes by id; the subclass passes it in from binding slot 10.
     */
    @NonNull
    public final android.widget.LinearLayout listItemGiveEvaluateOperationLayout;

    /** The operation layout that a card click shows or hides; the adapter hides it on each bind. */
    @NonNull
    public final android.widget.LinearLayout hintLayout;

    public ListItemGiveEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listItemGiveEvaluateOperationLayout) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.listItemGiveEvaluateOperationLayout = listItemGiveEvaluateOperationLayout;
        // hintLayout is the same object as listItemGiveEvaluateOperationLayout, so a visibility
        // change made through either name affects one view.
        this.hintLayout = listItemGiveEvaluateOperationLayout;
    }
    public abstract void setHandler(@Nullable EvaluateHandler Handler);
    public abstract void setEvaluation(@Nullable EvaluateItem Evaluation);

    /** The adapter names the bound evaluation "item". */
    public void setItem(@Nullable EvaluateItem item) {
        setEvaluation(item);
    }

    /** The adapter names the bound handler "model". */
    public void setModel(@Nullable EvaluateHandler model) {
        setHandler(model);
    }
    public static ListItemGiveEvaluateBinding bind(@NonNull View view) {
        // Binds with the app-wide default DataBindingComponent.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemGiveEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemGiveEvaluateBinding)bind(component, view, com.midetro.android.roadtrans.driver.R.layout.list_item_give_evaluate);
    }
}
