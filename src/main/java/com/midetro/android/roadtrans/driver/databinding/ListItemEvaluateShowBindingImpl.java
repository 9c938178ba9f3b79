/*
 * Fills one evaluation list row from an EvaluateItem: the note, detail and title go into three
 * text views, and a LinearLayout is hidden when the item has no status. Setting the item through
 * setVariable, setEvaluateItem or setEvaluation records a dirty bit and asks the framework to
 * rebind. executeBindings later copies and clears the bits under the lock, derives the display
 * values and writes them to the views. A null note or detail shows the name_no_content_text string
 * instead.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.EvaluateItem;

public class ListItemEvaluateShowBindingImpl extends ListItemEvaluateShowBinding  {

    /**
     * Both stay null: this layout has no included layouts and no views looked up by id, so
     * mapBindings gets neither.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mboundView0 to mboundView4 come from slots 0 to 4 of the bindings array; the constructor
     * clears each tag after reading the view.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ListItemEvaluateShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count, one slot for each of mboundView0 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemEvaluateShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so there is nothing for onFieldChange to react to and it
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer has already run, so this replaces its all-ones value with only the
        // full-rebind bit 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone reaches every view, because executeBindings
                // tests the mask 0x3 for all of them.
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
        // Id 6 is the evaluation variable; a value of another type under that id fails the cast
        // with ClassCastException. Any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (6 == variableId) {
            setEvaluation((EvaluateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluateItem(@Nullable EvaluateItem evaluateItem) {
        // Both setter names end in the same field and dirty bit.
        setEvaluation(evaluateItem);
    }

    @Override
    public void setEvaluation(@Nullable EvaluateItem Evaluation) {
        // Stores the item, sets bit 0x1, notifies listeners of property 6 and schedules a rebind;
        // no view changes until executeBindings runs.
        this.mEvaluateItem = Evaluation;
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
        // Copy and clear under the lock so that a setter called during this pass sets a fresh bit
        // and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String evaluationNoteText = null;
        java.lang.String evaluationDetailText = null;
        java.lang.String evaluationTitle = null;
        EvaluateItem evaluation = mEvaluateItem;
        java.lang.String evaluationStatus = null;
        int evaluationStatusAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String evaluationDetail = null;
        boolean evaluationStatusEmpty = false;
        boolean evaluationNoteEmpty = false;
        boolean evaluationDetailEmpty = false;
        java.lang.String evaluationNote = null;

        // Runs when either the item changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, which the null tests below turn
                // into a hidden status layout and the no-content text for note and detail, while
                // the title view gets null.
                if (evaluation != null) {
                    // read evaluation.status
                    evaluationStatus = evaluation.getStatus();
                    // read evaluation.detail
                    evaluationDetail = evaluation.getDetail();
                    // read evaluation.title
                    evaluationTitle = evaluation.getTitle();
                    // read evaluation.note
                    evaluationNote = evaluation.getNote();
                }


                // read evaluation.status == null
                evaluationStatusEmpty = (evaluationStatus) == (null);
                // read evaluation.detail == null
                evaluationDetailEmpty = (evaluationDetail) == (null);
                // read evaluation.note == null
                evaluationNoteEmpty = (evaluationNote) == (null);
            // Bits 0x4 to 0x80 only record which side of each null test was taken in the local
            // copy; the view writes below test just 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(evaluationStatusEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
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
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // read evaluation.status == null ? android.view.View.GONE : android.view.View.VISIBLE
                    evaluationStatusAndroidViewViewGONEAndroidViewViewVISIBLE = (evaluationStatusEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read evaluation.detail == null ? @string/name_no_content_text : evaluation.detail
                    evaluationDetailText = evaluationDetailEmpty ? (mboundView3.getResources().getString(R.string.name_no_content_text)) : evaluationDetail;
                    // read evaluation.note == null ? @string/name_no_content_text : evaluation.note
                    evaluationNoteText = evaluationNoteEmpty ? (mboundView1.getResources().getString(R.string.name_no_content_text)) : evaluationNote;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status "done", note null, detail "late" gives mboundView2 VISIBLE,
            // mboundView1 the name_no_content_text string and mboundView3 "late".
            TextViewBindingAdapter.setText(this.mboundView1, evaluationNoteText);
            this.mboundView2.setVisibility(evaluationStatusAndroidViewViewGONEAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, evaluationDetailText);
            TextViewBindingAdapter.setText(this.mboundView4, evaluationTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
