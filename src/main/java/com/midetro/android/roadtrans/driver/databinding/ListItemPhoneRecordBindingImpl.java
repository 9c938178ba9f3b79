/*
 * Shows one RemarkRecord in a card, with the phone in firstText and the remarks in secondText.
 * setRecord, or setVariable with id 6, stores the record, raises bit 0x1 and requests a rebind,
 * while invalidateAll raises 0x2. executeBindings copies and clears the bits under the lock. If
 * either bit is present, it reads both fields and writes both texts.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import fleet.model.info.RemarkRecord;

public class ListItemPhoneRecordBindingImpl extends ListItemPhoneRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    public ListItemPhoneRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots hold the card root at 0 and the two texts at 1 and 2, all found through
        // layout tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListItemPhoneRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are written even if setRecord is never called; with
        // no record, both receive null and show empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 6 returns false without touching the record, and a value that is not a
        // RemarkRecord fails the cast.
        if (6 == variableId) {
            setRecord((RemarkRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable RemarkRecord Record) {
        // The record is stored before the flag is raised, so the pass it triggers reads the new
        // value.
        this.mRecord = Record;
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
        // Copying and clearing together under the lock means a setRecord during this pass leaves
        // bit 0x1 set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordRemarks = null;
        RemarkRecord record = mRecord;
        java.lang.String recordPhone = null;

        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the record is read even
        // if setRecord was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (record != null) {
                    // read record.remarks
                    recordRemarks = record.getRemarks();
                    // read record.phone
                    recordPhone = record.getPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Phone comes before remarks, matching firstText and secondText, and both calls are
            // made on every pass that passes the mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, recordPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, recordRemarks);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
