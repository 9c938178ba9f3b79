/*
 * Binds one TransportTask onto the text views of a declare-confirmation list item, and hides the
 * cargo description row when there is no description. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * rewrites every view in one pass. No click listener or observable field is involved.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.TransportTask;

public class ListItemConfirmDeclareBindingImpl extends ListItemConfirmDeclareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. mapBindings fills all 10 slots from binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The constructor replaces the
     * starting all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;

    public ListItemConfirmDeclareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ListItemConfirmDeclareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view even before setItem is called.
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
        // Only id 9 is accepted. Other ids return false and leave mItem unchanged.
        if (9 == variableId) {
            setItem((TransportTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TransportTask Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setItem arriving mid-pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransportTask item = this.mItem;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        // truckNo starts null and stays null for a null item, so its view is written with null
        // text.
        String truckNo = null;
        String declareTime;
        String entrustNo;
        String ownerName;
        String compShortName;
        String palletCheckCode;
        int cargoDescribeVisibility;
        String weightText;
        String cargoDescribe;

        if (itemDirtyFlags != 0L) {
            String weight = null;
            if (item != null) {
                palletCheckCode = item.getPalletCheckCode();
                declareTime = item.getDeclareTime();
                entrustNo = item.getEntrustNo();
                weight = item.getWeight();
                ownerName = item.getOwnerName();
                cargoDescribe = item.getCargoDescribe();
                truckNo = item.getTruckNo();
                compShortName = item.getCompShortName();
            } else {
                palletCheckCode = null;
                declareTime = null;
                entrustNo = null;
                compShortName = null;
                ownerName = null;
                cargoDescribe = null;
            }
            // weight is a String here and is joined directly with the ton suffix, so "12" gives
            // "12" followed by the suffix string.
            weightText = weight + mboundView6.getResources().getString(R.string.suffix_ton_text);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the description row
            // mboundView8 with GONE.
            boolean cargoDescribeEmpty = TextUtils.isEmpty(cargoDescribe);
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= cargoDescribeEmpty ? 0x8L : 0x4L;
            }
            cargoDescribeVisibility = cargoDescribeEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults never reach the views, because the writes below use the same 0x3
            // mask.
            palletCheckCode = null;
            weightText = null;
            cargoDescribe = null;
            declareTime = null;
            entrustNo = null;
            compShortName = null;
            ownerName = null;
            cargoDescribeVisibility = 0;
        }
        // Each item change or full invalidation rewrites all nine views, including the row
        // visibility.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, truckNo);
            TextViewBindingAdapter.setText(this.mboundView2, declareTime);
            TextViewBindingAdapter.setText(this.mboundView3, entrustNo);
            TextViewBindingAdapter.setText(this.mboundView4, palletCheckCode);
            TextViewBindingAdapter.setText(this.mboundView5, ownerName);
            TextViewBindingAdapter.setText(this.mboundView6, weightText);
            TextViewBindingAdapter.setText(this.mboundView7, compShortName);
            this.mboundView8.setVisibility(cargoDescribeVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, cargoDescribe);
        }
    }

}
