/*
 * Binds a TextValue and a checked flag onto a four-view list row. Each setter stores its value,
 * sets a dirty bit and requests a rebind, and executeBindings later writes only the dirty parts
 * into the views. Bit 0x1 tracks the checked flag and bit 0x2 the TextValue; invalidateAll sets
 * 0x4. executeBindings tests mask 0x5 for the marker view's visibility and mask 0x6 for the two
 * texts, so a full invalidate refreshes both groups. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fleet.model.TextValue;

public class ListItemHistoryDispatchVehicleBindingImpl extends ListItemHistoryDispatchVehicleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ListItemHistoryDispatchVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the bound views of the inflated root into a four-slot array, which the next
        // constructor reads by index 0 to 3; this layout declares no included layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ListItemHistoryDispatchVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered with the base class, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was needed only to find this view while mapping, so it is cleared once the view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the current values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 overlaps both masks 0x5 and 0x6 used in
                // executeBindings, so every view is refreshed.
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
        // Any id other than these two leaves the state alone and returns false. A null passed for
        // id 25 fails when it is unboxed to boolean, throwing NullPointerException.
        if (25 == variableId) {
            setChecked((boolean) variable);
        }
        else if (4 == variableId) {
            setVehicle((TextValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // The OR keeps other pending bits, so an earlier vehicle change is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the property change at once, but the views change only later, in
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable TextValue Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        TextValue vehicle = mVehicle;
        int checkedViewVISIBLEViewGONE = 0;
        java.lang.String vehicleValue = null;
        java.lang.String vehicleText = null;

        // Example: after setChecked(true) alone, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so
        // view 1 becomes VISIBLE while the texts, gated by 0x6, keep their old content.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read checked ? View.VISIBLE : View.GONE
            checkedViewVISIBLEViewGONE = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null TextValue leaves both strings null, so null is passed to both text setters
            // rather than the previous text being kept.
            if (vehicle != null) {
                // read vehicle.value
                vehicleValue = vehicle.getValue();
                // read vehicle.text
                vehicleText = vehicle.getText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(checkedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The TextValue's text goes to view 2 and its value to view 3.
            TextViewBindingAdapter.setText(this.mboundView2, vehicleText);
            TextViewBindingAdapter.setText(this.mboundView3, vehicleValue);
        }
    }
}
