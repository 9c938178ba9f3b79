/*
 * Declares the two bindable slots of the evaluation screen, an EvaluateItem and an
 * EvaluateActivity, with abstract setters that ActivityEvaluateBindingImpl implements to store the
 * value and schedule a rebind.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.EvaluateItem;

import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateActivity;

public abstract class ActivityEvaluateBinding extends ViewDataBinding {
    // variables
    @Bindable
    public EvaluateItem mEvaluate;
    public abstract void setEvaluate(@Nullable EvaluateItem value);
    @Nullable
    public EvaluateItem getEvaluate() {
        return mEvaluate;
    }
    @Bindable
    public EvaluateActivity mActivity;
    public abstract void setActivity(@Nullable EvaluateActivity value);
    /**
     * The local field count goes straight to ViewDataBinding; the implementation class passes 0.
     */
    public  ActivityEvaluateBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
