/*
 * Declares the bindable state of an evaluation detail screen: two DealParcel records, four
 * EvaluateItem entries, and comment, remark and score strings, each with an abstract setter. It
 * extends ViewDataBinding, so a subclass supplies the setter bodies and the view updates.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.EvaluateItem;
import app.deal.dto.DealParcel;

import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity;

public abstract class ActivityEvaluateDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    public DealParcel mFirstDetail;
    public abstract void setFirstDetail(@Nullable DealParcel value);
    @Bindable
    public DealParcel mSecondDetail;
    public abstract void setSecondDetail(@Nullable DealParcel value);
    @Bindable
    public EvaluateItem mFirstEvaluation;
    public abstract void setFirstEvaluation(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mSecondEvaluation;
    public abstract void setSecondEvaluation(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mThirdEvaluation;
    public abstract void setThirdEvaluation(@Nullable EvaluateItem value);
    @Bindable
    public EvaluateItem mFourthEvaluation;
    public abstract void setFourthEvaluation(@Nullable EvaluateItem value);
    /**
     * Comment, remark and score are plain strings, so the score is bound as text rather than as a
     * number.
     */
    @Bindable
    public java.lang.String mComment;
    public abstract void setComment(@Nullable java.lang.String value);
    @Bindable
    public java.lang.String mRemark;
    public abstract void setRemark(@Nullable java.lang.String value);
    @Bindable
    public java.lang.String mScore;
    public abstract void setScore(@Nullable java.lang.String value);
    public abstract void setActivity(@Nullable EvaluateDetailActivity value);
    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    public  ActivityEvaluateDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
