/*
 * Fills one search-station list row by copying a SearchStation into four TextViews under the
 * LinearLayout root. setSearchStation, or setVariable with id 3, stores the station, raises bit
 * 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll raises 0x2. executeBindings later
 * copies and clears those bits under the object's lock. If either bit is set, it reads the
 * station's name, title, subtitle and code and writes them to nameText, titleText, subtitleText
 * and codeText.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.transport.model2.SearchStation;

public class ListItemOfferSearchStationBindingImpl extends ListItemOfferSearchStationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no view is looked up by resource id, so all five views are located through
     * their layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView codeText;

    public ListItemOfferSearchStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree into an array of five slots, one per bound view,
        // which the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemOfferSearchStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields of the bound object, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root and slots 1 to 4 are the four texts; a cast throws ClassCastException
        // if the layout puts a different widget type in a slot.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, and setRootTag below then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[4];
        this.codeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the row even if no station is ever set,
        // in which case all four texts receive null and show empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is replaced; 0x2 alone
                // already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the setters and executeBindings use, so a bit set
        // on another thread is seen here.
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
        if (3 == variableId) {
            setSearchStation((SearchStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchStation(@Nullable SearchStation searchStation) {
        // The field is written before the flag is raised, so the pass that reads mSearchStation
        // after taking the flags sees the new station.
        this.mSearchStation = searchStation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 3 changed, then schedules the pass that
        // runs executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchStationTitle = null;
        SearchStation searchStation = mSearchStation;
        java.lang.String searchStationSubtitle = null;
        java.lang.String searchStationCode = null;
        java.lang.String searchStationName = null;

        // The 0x3 mask covers both bits. For example, flags 0x1 after setSearchStation give 0x1 &
        // 0x3 = 1, so the station is read; flags 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null station the four strings stay null, and the texts below are cleared.
                if (searchStation != null) {
                    // read searchStation.title
                    searchStationTitle = searchStation.getTitle();
                    // read searchStation.subtitle
                    searchStationSubtitle = searchStation.getSubtitle();
                    // read searchStation.code
                    searchStationCode = searchStation.getCode();
                    // read searchStation.name
                    searchStationName = searchStation.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, searchStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchStationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, searchStationSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, searchStationCode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchStation
        flag 1 (0x2L): null
    flag mapping end*/
}
