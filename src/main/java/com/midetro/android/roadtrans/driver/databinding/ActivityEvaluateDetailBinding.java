package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.EvaluateItem;
import app.deal.dto.DealParcel;

import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity;

/**
 * Declares two DealParcel, four EvaluateItem and three String bindable values, each with an
 * abstract setter. setActivity has no matching field in this class.
 */
public abstract class ActivityEvaluateDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    public DealParcel mFirstDeal;
    public abstract void setFirstDeal(@Nullable DealParcel value);
    @Bindable
    public DealParcel mSecondDeal;
    public abstract void setSecondDeal(@Nullable DealParcel value);
    @Bindable
    public EvaluateItem mFirstEvaluate;
    public abstract void setFirstEvaluate(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mSecondEvaluate;
    public abstract void setSecondEvaluate(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mThirdEvaluate;
    public abstract void setThirdEvaluate(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mFourthEvaluate;
    public abstract void setFourthEvaluate(@Nullable EvaluateItem value);
    @Bindable
    public java.lang.String mFirstText;
    public abstract void setFirstText(@Nullable java.lang.String value);
    @Bindable
    public java.lang.String mSecondText;
    public abstract void setSecondText(@Nullable java.lang.String value);
    @Bindable
    public java.lang.String mThirdText;
    public abstract void setThirdText(@Nullable java.lang.String value);
    public abstract void setActivity(@Nullable EvaluateDetailActivity value);
    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observed fields.
     */
    public  ActivityEvaluateDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
