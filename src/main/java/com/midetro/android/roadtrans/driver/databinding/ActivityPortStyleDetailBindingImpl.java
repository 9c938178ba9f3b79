/*
 * Holds the views of a scrolling detail screen: a video view, a mask text view, a container, the
 * numbered layouts lay_port_style_00 to lay_port_style_14 and a floating action button. The
 * constructor finds each view once through the static id table, hands the views to the superclass
 * and marks the binding dirty. Nothing is bound to data, so a rebind only clears the dirty flag
 * and the views keep whatever state other code gives them.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

public class ActivityPortStyleDetailBindingImpl extends ActivityPortStyleDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 to 20 and mapBindings is asked for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_port_style, 1);
        sViewsWithIds.put(R.id.lay_port_style, 2);
        sViewsWithIds.put(R.id.activity_port_style_detail_videoview, 3);
        sViewsWithIds.put(R.id.tv_mask_view, 4);
        sViewsWithIds.put(R.id.lay_port_style_00, 5);
        sViewsWithIds.put(R.id.lay_port_style_01, 6);
        sViewsWithIds.put(R.id.lay_port_style_02, 7);
        sViewsWithIds.put(R.id.lay_port_style_03, 8);
        sViewsWithIds.put(R.id.lay_port_style_04, 9);
        sViewsWithIds.put(R.id.lay_port_style_05, 10);
        sViewsWithIds.put(R.id.lay_port_style_06, 11);
        sViewsWithIds.put(R.id.lay_port_style_07, 12);
        sViewsWithIds.put(R.id.lay_port_style_08, 13);
        sViewsWithIds.put(R.id.lay_port_style_09, 14);
        sViewsWithIds.put(R.id.lay_port_style_10, 15);
        sViewsWithIds.put(R.id.lay_port_style_11, 16);
        sViewsWithIds.put(R.id.lay_port_style_12, 17);
        sViewsWithIds.put(R.id.lay_port_style_13, 18);
        sViewsWithIds.put(R.id.lay_port_style_14, 19);
        sViewsWithIds.put(R.id.activity_port_style_floatingActionButton, 20);

    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPortStyleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityPortStyleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout: slot 3 is the VideoView, 20 the FloatingActionButton, 1
        // the ScrollView, 4 the TextView, and 2 and 5 to 19 the LinearLayouts. A mismatch throws
        // ClassCastException when the binding is built. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.VideoView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; setRootTag then stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for everything; requestRebind then schedules
                // executeBindings, which clears it.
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
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes no view; it only resets the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
