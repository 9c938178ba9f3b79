/*
 * Fills seven text views from a TransportTask when the task is set or the binding is fully
 * invalidated. Each setter raises a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears all bits in one locked step, then writes the views. A
 * null task, or a null field of the task, clears the matching views. Because no observable fields
 * are registered, changes inside the task only show after the task is set again or the binding is
 * invalidated.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.declare.dialog.TaskDeclareDialog;
import app.dispatch.task.TransportTask;

/**
 * Binds the declared transport task (declareDetail) above its flow list. The declare item only
 * carries the page and its refresh callback, so binding it redraws nothing.
 */
public class ActivityDeclareDetailBindingImpl extends ActivityDeclareDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The flow list is found by id at slot 8; the task's texts by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_declare_detail_recyclerview, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * mapBindings gathers 9 slots: the root and the seven texts by their binding tags into slots 0
     * to 7, and the RecyclerView by id into slot 8.
     */
    public ActivityDeclareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityDeclareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the binding tags do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass draw the texts even if setDeclareDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone falls inside the 0x5
                // mask that executeBindings tests.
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
        // 9 and 6 are the ids that the setters also pass to notifyPropertyChanged. Any other id
        // returns false, so a caller learns that the variable does not belong to this layout.
        if (9 == variableId) {
            setDeclareDetail((TransportTask) variable);
        }
        else if (6 == variableId) {
            setDeclareItem((TaskDeclareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeclareDetail(@Nullable TransportTask DeclareDetail) {
        this.mDeclareDetail = DeclareDetail;
        synchronized(this) {
            // The bit is raised before the rebind request so that the pending pass sees it.
            // Several sets before one frame still lead to a single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDeclareItem(@Nullable TaskDeclareDialog DeclareItem) {
        this.mDeclareItem = DeclareItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during the pass raises a
            // new bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The task is read once into a local, so all seven getters use the same task even if the
        // field is replaced during the pass.
        TransportTask declareDetail = mDeclareDetail;
        java.lang.String declareDetailEntrustNo = null;
        java.lang.String declareDetailCargoMark = null;
        java.lang.String declareDetailTruckNo = null;
        java.lang.String declareDetailDriver = null;
        java.lang.String declareDetailWeight = null;
        java.lang.String declareDetailDeclareTime = null;
        java.lang.String declareDetailRemarks = null;

        // 0x5: the declareDetail bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null task every local stays null, and all seven views are cleared.
            if (declareDetail != null) {
                declareDetailEntrustNo = declareDetail.getEntrustNo();
                declareDetailCargoMark = declareDetail.getCargoMark();
                declareDetailTruckNo = declareDetail.getTruckNo();
                declareDetailDriver = declareDetail.getDriver();
                declareDetailWeight = declareDetail.getWeight();
                declareDetailDeclareTime = declareDetail.getDeclareTime();
                declareDetailRemarks = declareDetail.getRemarks();
            }
        }
        // After only setDeclareDetail the flags are 0x1, and 0x1 & 0x5 is nonzero, so the texts
        // update. After only setDeclareItem the flags are 0x2, 0x2 & 0x5 is 0, and no view is
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, declareDetailEntrustNo);
            TextViewBindingAdapter.setText(this.mboundView2, declareDetailCargoMark);
            TextViewBindingAdapter.setText(this.mboundView3, declareDetailTruckNo);
            TextViewBindingAdapter.setText(this.mboundView4, declareDetailDriver);
            TextViewBindingAdapter.setText(this.mboundView5, declareDetailWeight);
            TextViewBindingAdapter.setText(this.mboundView6, declareDetailDeclareTime);
            TextViewBindingAdapter.setText(this.mboundView7, declareDetailRemarks);
        }
    }
    // dirty flag: 0x1 declareDetail, 0x2 declareItem, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
