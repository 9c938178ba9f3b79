/*
 * Binds a phone-row layout that takes no data. mapBindings resolves the LinearLayout root and
 * three views matched by id, and executeBindings only clears the dirty bits, so a rebind never
 * changes what is shown. invalidateAll sets bit 0x1, which keeps hasPendingBindings true until
 * that pass runs.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

public class ListItemPhoneShowBindingImpl extends ListItemPhoneShowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The phone text, centre view and remark text carry ids, so this table places them in slots 1,
     * 2 and 3; slot 0 is the tagged root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.view_center, 2);
        sViewsWithIds.put(R.id.tv_remark, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public ListItemPhoneShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root and the three views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ListItemPhoneShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order tv_phone, tv_remark, view_center, so slot 3 comes before
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable is held, so the id and value are not read and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset, because no view depends on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
