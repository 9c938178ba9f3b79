/*
 * Gives a foldable container section a header TextView that, when clicked, passes itself and
 * othersInfoTable to ContractActionHandler.toggleVisibility. No data is bound, so attaching that
 * listener is the only binding work. The constructor maps the three views, wraps this object in an
 * IndexClickListener and calls invalidateAll. invalidateAll sets dirty flag 0x1 and schedules
 * executeBindings, which clears the flags and sets the listener on the header.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.contract.action.ContractActionHandler;

public class LayoutFoldContainerOthersInfoBindingImpl extends LayoutFoldContainerOthersInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table is found by its ID rather than by a binding tag and takes slot 2 of three;
        // slot 0 holds the root and slot 1 the header.
        sViewsWithIds.put(R.id.layout_fold_contract_others_info_detail_tableLayout, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LayoutFoldContainerOthersInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutFoldContainerOthersInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores slot 2 as othersInfoTable, the table that onItemClick toggles.
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags left from inflation, before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x1, so the first executeBindings attaches the
        // header listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed because 0x1 is the only flag this
                // binding has.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are watched: the local field count
        // passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps a rebind requested during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The constructor creates only one callback (id 1), so sourceId is ignored and the clicked
        // header goes to toggleVisibility together with the table.
        ContractActionHandler.toggleVisibility(callbackArg_0, othersInfoTable);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
