/*
 * Shows a received evaluation in a card: title, time, content, a star rating, a note and a detail,
 * plus a table row that is hidden when the item has no status. setEvaluation stores the item and
 * marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings copies and clears those bits
 * under the lock before writing the views. Bit 0x2 alone also installs the card's click listener,
 * which is created once in the constructor and never replaced. A null note or detail falls back to
 * the name_no_content_text string.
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

public class ListItemGetEvaluateBindingImpl extends ListItemGetEvaluateBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups, so all eight bound views come through the slots
        // mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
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
    /**
     * Created in the constructor with this binding as its callback and index 1; attached to the
     * card in mboundView0 on each full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ListItemGetEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each bound view mboundView0 to mboundView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ListItemGetEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which attaches it to the card.
        mCallback5 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit: it alone triggers both the listener assignment and
                // every text and rating write.
                mDirtyFlags = 0x2L;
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
        // Id 6 is the evaluation; any other id returns false and leaves the binding untouched.
        if (6 == variableId) {
            setEvaluation((EvaluateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable EvaluateItem Evaluation) {
        // Sets only 0x1, so the next pass refreshes the data views but does not reattach the click
        // listener.
        this.mEvaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Snapshot and reset under the lock so a setter running during this pass schedules
            // another pass instead of having its bit cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int evaluationRatingAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String evaluationDetailText = null;
        java.lang.String evaluationNote = null;
        java.lang.String evaluationTitle = null;
        java.lang.String evaluationNoteAndroidTextTextView5GetResourcesGetStringRNameNoContentTextAndroidTextTextView5GetResourcesGetStringRNameNoContentText2 = null;
        java.lang.String evaluationContent = null;
        java.lang.String evaluationStatus = null;
        java.lang.String evaluationDetail = null;
        java.lang.String evaluationTime = null;
        boolean evaluationStatusEmpty = false;
        int evaluationRating = 0;
        EvaluateItem evaluation = mEvaluation;
        boolean evaluationDetailEmpty = false;
        boolean evaluationNoteEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the rating stays 0, so the bar
                // shows zero stars, the row is hidden, and note and detail show the no-content
                // text.
                if (evaluation != null) {
                    // read evaluation.time
                    evaluationTime = evaluation.getTime();
                    // read evaluation.status
                    evaluationStatus = evaluation.getStatus();
                    // read evaluation.rating
                    evaluationRating = evaluation.getRating();
                    // read evaluation.detail
                    evaluationDetail = evaluation.getDetail();
                    // read evaluation.title
                    evaluationTitle = evaluation.getTitle();
                    // read evaluation.content
                    evaluationContent = evaluation.getContent();
                    // read evaluation.note
                    evaluationNote = evaluation.getNote();
                }


                // read evaluation.status == null
                evaluationStatusEmpty = (evaluationStatus) == (null);
                // read evaluation.detail == null
                evaluationDetailEmpty = (evaluationDetail) == (null);
                // read evaluation.note == null
                evaluationNoteEmpty = (evaluationNote) == (null);
            // These bits record each null test's outcome in the local copy only; the writes below
            // check just 0x2 and 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(evaluationStatusEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(evaluationDetailEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(evaluationNoteEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // read evaluation.status == null ? android.view.View.GONE : android.view.View.VISIBLE
                    evaluationRatingAndroidViewViewGONEAndroidViewViewVISIBLE = ((evaluationStatusEmpty) ? (false) : (true)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read evaluation.detail == null ? @string/name_no_content_text : evaluation.detail
                    evaluationDetailText = evaluationDetailEmpty ? (mboundView7.getResources().getString(R.string.name_no_content_text)) : evaluationDetail;
                    // read evaluation.note == null ? @string/name_no_content_text : evaluation.note
                    evaluationNoteAndroidTextTextView5GetResourcesGetStringRNameNoContentTextAndroidTextTextView5GetResourcesGetStringRNameNoContentText2 = evaluationNoteEmpty ? (mboundView5.getResources().getString(R.string.name_no_content_text)) : evaluationNote;
        }
        // Only the full-rebind bit reaches here, so binding a new item leaves the unchanged
        // listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, evaluationTitle);
            TextViewBindingAdapter.setText(this.mboundView2, evaluationTime);
            TextViewBindingAdapter.setText(this.mboundView3, evaluationContent);
            // The int rating widens to the float the adapter takes, e.g. 4 becomes 4.0f.
            RatingBarBindingAdapter.setRating(this.mboundView4, evaluationRating);
            TextViewBindingAdapter.setText(this.mboundView5, evaluationNoteAndroidTextTextView5GetResourcesGetStringRNameNoContentTextAndroidTextTextView5GetResourcesGetStringRNameNoContentText2);
            // The row follows status, not rating: status "open" makes it VISIBLE, a null status
            // makes it GONE.
            this.mboundView6.setVisibility(evaluationRatingAndroidViewViewGONEAndroidViewViewVISIBLE);
            // mboundView7 shows the detail or, when it is null, the no-content string read through
            // that view's resources.
            TextViewBindingAdapter.setText(this.mboundView7, evaluationDetailText);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0){
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
