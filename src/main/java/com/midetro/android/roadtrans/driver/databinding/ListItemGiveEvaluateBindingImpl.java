/*
 * Shows an evaluation the driver can act on: a card with title, time, score, star rating, note and
 * detail, and two action text views whose enabled state and colour come from the EvaluateHandler.
 * Dirty bit 0x1 marks a new item, 0x2 a new handler and 0x4 a full rebind. executeBindings
 * refreshes item text only for 0x1 or 0x4, asks the handler again on any bit, and attaches the
 * three click listeners only on 0x4. Clicks come back through onItemClick by index and go to the
 * handler if one is set.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.EvaluateItem;
import app.listener2.IndexClickListener;
import app.driver.task.navigation.EvaluateHandler;

public class ListItemGiveEvaluateBindingImpl extends ListItemGiveEvaluateBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the operation layout is found by id, into slot 10; slots 0 to 9 hold the tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_give_evaluate_operation_layout, 10);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.RatingBar mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TableRow mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * Listener indexes: mCallback1 is 1 for the card, mCallback3 is 2 for mboundView8 and
     * mCallback4 is 3 for mboundView9, matching the cases in onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ListItemGiveEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten tagged views plus the operation layout at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ListItemGiveEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 goes to the base class, which keeps it as both
        // listItemGiveEvaluateOperationLayout and hintLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first pass attaches them under bit 0x4.
        mCallback3 = new IndexClickListener(this, 2);
        mCallback4 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two variables the full-rebind bit is 0x4; it reaches every write because
                // each section tests a mask containing it (0x4, 0x5 or 0x7).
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the evaluation and id 2 the handler; any other id returns false.
        if (6 == variableId) {
            setEvaluation((EvaluateItem) variable);
        }
        else if (2 == variableId) {
            setHandler((EvaluateHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable EvaluateItem Evaluation) {
        // Bit 0x1 refreshes the item text and also the action state, since the handler is asked
        // about the current item whenever any bit is set.
        this.mEvaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable EvaluateHandler Handler) {
        // Bit 0x2 alone skips the item text block but reruns isLeftEnabled and isRightEnabled with
        // the current item.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so a setter running during this pass gets its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int evaluationRating = 0;
        int rightTextViewAndroidColorBLACKRightTextViewAndroidColorDARKER_GRAY = 0;
        int leftTextViewAndroidColorBLACKLeftTextViewAndroidColorDARKER_GRAY = 0;
        java.lang.String evaluationNote = null;
        java.lang.String evaluationTitle = null;
        java.lang.String evaluationNoteAndroidTextTextView6GetResourcesGetStringRNameNoContentTextAndroidTextTextView6GetResourcesGetStringRNameNoContentText1 = null;
        java.lang.String evaluationDetailText = null;
        java.lang.String evaluationTime = null;
        EvaluateItem evaluation = mEvaluation;
        boolean evaluationDetailEmpty = false;
        boolean leftEnabledHandlerIsLeftEnabledEvaluation = false;
        int rightEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        EvaluateHandler handler = mHandler;
        java.lang.String evaluationDetail = null;
        boolean rightEnabledHandlerIsRightEnabledEvaluation = false;
        java.lang.String evaluationScore = null;
        boolean evaluationNoteEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Item fields are read only when the item changed or all is invalidated; after a
            // handler-only change these locals stay null and 0, but the text and rating writes
            // below use the same 0x5 mask, so those views keep their last values.
            if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves score, note, time, title and detail null and rating 0; note
                // and detail then show the no-content text.
                if (evaluation != null) {
                    // read evaluation.score
                    evaluationScore = evaluation.getScore();
                    // read evaluation.note
                    evaluationNote = evaluation.getNote();
                    // read evaluation.time
                    evaluationTime = evaluation.getTime();
                    // read evaluation.rating
                    evaluationRating = evaluation.getRating();
                    // read evaluation.detail
                    evaluationDetail = evaluation.getDetail();
                    // read evaluation.title
                    evaluationTitle = evaluation.getTitle();
                }


                // read evaluation.note == null
                evaluationNoteEmpty = (evaluationNote) == (null);
                // read evaluation.detail == null
                evaluationDetailEmpty = (evaluationDetail) == (null);
            // Bits 0x8 to 0x1000 only record branch outcomes in the local copy; the view writes
            // test just 0x4, 0x5 and 0x7.
            if((dirtyFlags & 0x5L) != 0) {
                if(evaluationNoteEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(evaluationDetailEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read evaluation.note == null ? @string/name_no_content_text : evaluation.note
                evaluationNoteAndroidTextTextView6GetResourcesGetStringRNameNoContentTextAndroidTextTextView6GetResourcesGetStringRNameNoContentText1 = evaluationNoteEmpty ? (mboundView5.getResources().getString(R.string.name_no_content_text)) : evaluationNote;
                // read evaluation.detail == null ? @string/name_no_content_text : evaluation.detail
                evaluationDetailText = evaluationDetailEmpty ? (mboundView7.getResources().getString(R.string.name_no_content_text)) : evaluationDetail;
        }

            // Runs on any dirty bit and passes the item even when it is null; with no handler both
            // actions stay false and count as disabled.
            if (handler != null) {
                // read handler.isLeftEnabled(evaluation)
                leftEnabledHandlerIsLeftEnabledEvaluation = handler.isLeftEnabled(evaluation);
                // read handler.isRightEnabled(evaluation)
                rightEnabledHandlerIsRightEnabledEvaluation = handler.isRightEnabled(evaluation);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(leftEnabledHandlerIsLeftEnabledEvaluation) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(rightEnabledHandlerIsRightEnabledEvaluation) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read leftEnabled ? @android:color/black : @android:color/darker_gray
                leftTextViewAndroidColorBLACKLeftTextViewAndroidColorDARKER_GRAY = (leftEnabledHandlerIsLeftEnabledEvaluation) ? (getColorFromResource(mboundView8, android.R.color.black)) : (getColorFromResource(mboundView8, android.R.color.darker_gray));
                // read rightEnabled ? android.view.View.GONE : android.view.View.VISIBLE
                rightEnabledAndroidViewViewGONEAndroidViewViewVISIBLE = ((rightEnabledHandlerIsRightEnabledEvaluation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rightEnabled ? @android:color/black : @android:color/darker_gray
                rightTextViewAndroidColorBLACKRightTextViewAndroidColorDARKER_GRAY = (rightEnabledHandlerIsRightEnabledEvaluation) ? (getColorFromResource(mboundView9, android.R.color.black)) : (getColorFromResource(mboundView9, android.R.color.darker_gray));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, evaluationTitle);
            TextViewBindingAdapter.setText(this.mboundView2, evaluationTime);
            TextViewBindingAdapter.setText(this.mboundView3, evaluationScore);
            // The int rating widens to float, e.g. 3 becomes 3.0f.
            RatingBarBindingAdapter.setRating(this.mboundView4, evaluationRating);
            TextViewBindingAdapter.setText(this.mboundView5, evaluationNoteAndroidTextTextView6GetResourcesGetStringRNameNoContentTextAndroidTextTextView6GetResourcesGetStringRNameNoContentText1);
            TextViewBindingAdapter.setText(this.mboundView7, evaluationDetailText);
        }
        // Example: isLeftEnabled true and isRightEnabled false enable mboundView8 in black,
        // disable mboundView9 in darker_gray and show mboundView6; with the right action enabled,
        // mboundView6 is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView6.setVisibility(rightEnabledAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView8.setEnabled(leftEnabledHandlerIsLeftEnabledEvaluation);
            this.mboundView8.setTextColor(leftTextViewAndroidColorBLACKLeftTextViewAndroidColorDARKER_GRAY);
            this.mboundView9.setEnabled(rightEnabledHandlerIsRightEnabledEvaluation);
            this.mboundView9.setTextColor(rightTextViewAndroidColorBLACKRightTextViewAndroidColorDARKER_GRAY);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0){
        // Positions match the indexes given to the IndexClickListener instances; an unknown
        // position matches no case and does nothing.
        switch(position) {
            case 1: {
                // handler.onCardClick(operationLayout)
                EvaluateHandler handler = mHandler;

                if (handler != null) {
                    // The card click hands the handler the operation layout from slot 10, not the
                    // clicked card view.
                    handler.onCardClick(listItemGiveEvaluateOperationLayout);
                }
                break;
            }
            case 3: {
                // handler.onRightAction(context, evaluation)
                EvaluateHandler handler1 = mHandler;
                EvaluateItem evaluation = mEvaluation;

                if (handler1 != null) {
                    // The context comes from the root view; the item passed may be null if none
                    // was bound.
                    handler1.onRightAction(getRoot().getContext(), evaluation);
                }
                break;
            }
            case 2: {
                // handler.onLeftAction(context, evaluation)
                EvaluateHandler handler1 = mHandler;
                EvaluateItem evaluation = mEvaluation;

                if (handler1 != null) {
                    handler1.onLeftAction(getRoot().getContext(), evaluation);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
