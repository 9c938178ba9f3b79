/*
 * Shows one DispatchRecord in a CardView with four TextViews holding title, subtitle, detail and
 * status. setRoutePlan stores the record, sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits and copies the four strings into the views. There are no derived
 * values or branches, so each pass that runs rewrites all four texts.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.transport.model2.DispatchRecord;

public class ListItemOfferRoutePlanBindingImpl extends ListItemOfferRoutePlanBinding {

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
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ListItemOfferRoutePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root card and four TextViews, unpacked by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemOfferRoutePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used, repeated for each bound view.
        this.rootCard.setTag(null);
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
        // 5 matches the id setRoutePlan passes to notifyPropertyChanged; other ids return false.
        if (5 == variableId) {
            setRoutePlan((DispatchRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutePlan(@Nullable DispatchRecord RoutePlan) {
        this.routePlan = RoutePlan;
        // The lock guards only mDirtyFlags, so a concurrent set ends up either in this snapshot or
        // in the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the zero passed to the super constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set afterwards trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DispatchRecord routePlan = this.routePlan;
        java.lang.String routePlanSubtitle = null;
        java.lang.String routePlanTitle = null;
        java.lang.String routePlanStatus = null;
        java.lang.String routePlanDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null routePlan leaves all four strings null, which then go to the views as is.
                if (routePlan != null) {
                    // read routePlan.detail
                    routePlanDetail = routePlan.getDetail();
                    // read routePlan.subtitle
                    routePlanSubtitle = routePlan.getSubtitle();
                    // read routePlan.status
                    routePlanStatus = routePlan.getStatus();
                    // read routePlan.title
                    routePlanTitle = routePlan.getTitle();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // View order is title, subtitle, detail, status, not the order the getters were called
            // in.
            TextViewBindingAdapter.setText(this.mboundView1, routePlanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, routePlanSubtitle);
            TextViewBindingAdapter.setText(this.mboundView3, routePlanDetail);
            TextViewBindingAdapter.setText(this.mboundView4, routePlanStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routePlan
        flag 1 (0x2L): null
    flag mapping end*/
}
