/*
 * Shows one SearchRouteItem in a LinearLayout with four TextViews holding start, end, distance and
 * price. setSearchRoute stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits and copies the four strings across in one pass. No value is
 * derived or branched on, so each pass that runs rewrites all four texts.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.transport.model2.SearchRouteItem;

public class ListItemOfferSearchRouteBindingImpl extends ListItemOfferSearchRouteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views; every bound view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ListItemOfferSearchRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root layout and four TextViews, unpacked by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemOfferSearchRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used, repeated for each bound view.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the binding to the root view before invalidateAll queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so the first pass fills every view.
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
        // 35 matches the id setSearchRoute passes to notifyPropertyChanged; other ids return
        // false.
        if (35 == variableId) {
            setSearchRoute((SearchRouteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchRoute(@Nullable SearchRouteItem SearchRoute) {
        this.searchRoute = SearchRoute;
        // The lock guards only mDirtyFlags, so a concurrent set ends up either in this snapshot or
        // in the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set afterwards trigger another pass.
            mDirtyFlags = 0;
        }
        SearchRouteItem searchRoute = this.searchRoute;
        java.lang.String searchRouteEnd = null;
        java.lang.String searchRouteStart = null;
        java.lang.String searchRouteDistance = null;
        java.lang.String searchRoutePrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null searchRoute all four strings stay null and are passed to the views
                // that way.
                if (searchRoute != null) {
                    // read searchRoute.start
                    searchRouteStart = searchRoute.getStart();
                    // read searchRoute.end
                    searchRouteEnd = searchRoute.getEnd();
                    // read searchRoute.distance
                    searchRouteDistance = searchRoute.getDistance();
                    // read searchRoute.price
                    searchRoutePrice = searchRoute.getPrice();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Views 1 to 4 get start, end, distance and price in that order.
            TextViewBindingAdapter.setText(this.mboundView1, searchRouteStart);
            TextViewBindingAdapter.setText(this.mboundView2, searchRouteEnd);
            TextViewBindingAdapter.setText(this.mboundView3, searchRouteDistance);
            TextViewBindingAdapter.setText(this.mboundView4, searchRoutePrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchRoute
        flag 1 (0x2L): null
    flag mapping end*/
}
