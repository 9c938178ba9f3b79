/*
 * Binds the evaluation screen in both directions: an EvaluateItem fills title, subtitle, label,
 * rating and comment, and edits to the rating bar and comment box are written back into that same
 * item by two inverse listeners. The EvaluateActivity supplies the button text and receives its
 * clicks through one reused OnClickListenerImpl. Setters set bit 0x1 for the activity or 0x2 for
 * the item in mDirtyFlags. executeBindings clears the flags under a lock and rewrites only the
 * views fed by the changed variable; the 0x4 bit from invalidateAll also attaches the two change
 * listeners.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.EvaluateItem;

import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateActivity;

public class ActivityEvaluateBindingImpl extends ActivityEvaluateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Views 3 and 5 are layouts whose visibility the item's flag switches in opposite directions,
     * 6 and 7 are the two-way rating and comment inputs, and 8 is the button.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.EditText mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.RatingBar mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView8;
    // listeners
    public OnClickListenerImpl mActivityOnEvaluateClickListener;
    /**
     * Runs when the rating bar's rating changes and copies the new value into the current item,
     * truncating toward zero so 3.5 is stored as 3; it does nothing while no item is bound.
     */
    public InverseBindingListener mboundView6androidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of evaluate.rating
            //         is evaluate.setRating((int) callbackArg_0)
            float callbackArg_0 = mboundView6.getRating();
            // localize variables for thread safety
            // evaluate != null
            boolean evaluateJavaLangObjectNull = false;
            // evaluate
            EvaluateItem evaluate = mEvaluate;



            // mEvaluate is copied to a local once, so the null test and setRating act on the same
            // item.
            evaluateJavaLangObjectNull = (evaluate) != (null);
            if (evaluateJavaLangObjectNull) {



                evaluate.setRating(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs on text changes in the comment box and stores the whole text as the item's comment;
     * like the rating listener, it ignores changes while mEvaluate is null.
     */
    public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of evaluate.comment
            //         is evaluate.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // evaluate
            EvaluateItem evaluate = mEvaluate;
            // evaluate != null
            boolean evaluateJavaLangObjectNull = false;



            evaluateJavaLangObjectNull = (evaluate) != (null);
            if (evaluateJavaLangObjectNull) {




                evaluate.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps 9 views, indices 0 to 8, from the root.
     */
    public ActivityEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields and onFieldChange returning false, changes made inside an
        // EvaluateItem after binding are not observed; the screen refreshes only through
        // setEvaluate, setActivity or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Last step, so the first pass sees bit 0x4 and attaches both inverse listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4, which every mask in executeBindings (0x5, 0x6, 0x4) contains, so it forces a
     * complete pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Here id 2 is the activity and id 6 the item; other ids store nothing and return false, and a
     * value of the wrong type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((EvaluateActivity) variable);
        }
        else if (6 == variableId) {
            setEvaluate((EvaluateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the item; the inverse listeners read mEvaluate when an edit happens, so after
     * this call edits go into the new item.
     */
    @Override
    public void setEvaluate(@Nullable EvaluateItem Evaluate) {
        this.mEvaluate = Evaluate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x1 marks the activity, which drives only the button's text and click handler.
     */
    @Override
    public void setActivity(@Nullable EvaluateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Gathers every value into locals first, then writes views in three groups: item fields under
     * 0x6, change listeners under 0x4, and the button under 0x5.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter called during this pass schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluateActivity activity = mActivity;
        EvaluateItem evaluate = mEvaluate;
        OnClickListenerImpl activityOnEvaluateClickListener = null;
        java.lang.String activityTitleText = null;
        java.lang.String evaluateTitle = null;
        int evaluateRating = 0;
        java.lang.String evaluateLabel = null;
        java.lang.String evaluateSubtitle = null;
        java.lang.String evaluateFlag = null;
        java.lang.String evaluateComment = null;
        boolean evaluateFlagEquals = false;
        int evaluateFlagEqualsViewGONEViewVISIBLE = 0;
        int evaluateFlagEqualsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // The single listener instance is created on first use and pointed at the current
                // activity on each pass; with a null activity, both the listener and the button
                // text stay null.
                if (activity != null) {
                    // read activity::onEvaluateClick
                    activityOnEvaluateClickListener = (((mActivityOnEvaluateClickListener == null) ? (mActivityOnEvaluateClickListener = new OnClickListenerImpl()) : (mActivityOnEvaluateClickListener)).setValue(activity));
                    // read activity.getTitleText()
                    activityTitleText = activity.getTitleText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the texts null and the rating 0, and its flag counts as not
                // "1".
                if (evaluate != null) {
                    // read evaluate.title
                    evaluateTitle = evaluate.getTitle();
                    // read evaluate.rating
                    evaluateRating = evaluate.getRating();
                    // read evaluate.label
                    evaluateLabel = evaluate.getLabel();
                    // read evaluate.subtitle
                    evaluateSubtitle = evaluate.getSubtitle();
                    // read evaluate.flag
                    evaluateFlag = evaluate.getFlag();
                    // read evaluate.comment
                    evaluateComment = evaluate.getComment();
                }


                // read "1".equals(evaluate.getFlag())
                evaluateFlagEquals = "1".equals(evaluateFlag);
            if((dirtyFlags & 0x6L) != 0) {
                if(evaluateFlagEquals) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read "1".equals(evaluate.getFlag()) ? View.GONE : View.VISIBLE
                evaluateFlagEqualsViewGONEViewVISIBLE = ((evaluateFlagEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read "1".equals(evaluate.getFlag()) ? View.VISIBLE : View.GONE
                evaluateFlagEqualsViewVISIBLEViewGONE = ((evaluateFlagEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A flag of exactly "1" makes mboundView3 VISIBLE and mboundView5 GONE; any other value,
        // null included, does the reverse, so exactly one of the two sections shows.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, evaluateTitle);
            TextViewBindingAdapter.setText(this.mboundView2, evaluateSubtitle);
            this.mboundView3.setVisibility(evaluateFlagEqualsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, evaluateLabel);
            this.mboundView5.setVisibility(evaluateFlagEqualsViewGONEViewVISIBLE);
            // The bar shows the stored int rating, so a rating truncated by the inverse listener
            // appears as a whole number on the next pass.
            RatingBarBindingAdapter.setRating(this.mboundView6, evaluateRating);
            TextViewBindingAdapter.setText(this.mboundView7, evaluateComment);
        }
        // Attached only on a full invalidate, because the listeners look up mEvaluate themselves
        // and need no rewiring when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null for the plain rating-bar listener and the three text callbacks leaves
            // only the inverse listeners to react to user edits.
            RatingBarBindingAdapter.setListeners(this.mboundView6, (RatingBarBindingAdapter.OnRatingBarChangeListener)null, mboundView6androidRatingAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // With a null activity the button gets a null click listener, since setValue returned
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView8.setOnClickListener(activityOnEvaluateClickListener);
            TextViewBindingAdapter.setText(this.mboundView8, activityTitleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; setValue replaces it on each pass that sees
         * an activity change.
         */
        public EvaluateActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so a missing activity leaves
         * the button with no listener rather than one holding null.
         */
        public OnClickListenerImpl setValue(EvaluateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Forwards the clicked view to onEvaluateClick of the stored activity.
            this.value.onEvaluateClick(callbackArg_0);
        }
    }
}
