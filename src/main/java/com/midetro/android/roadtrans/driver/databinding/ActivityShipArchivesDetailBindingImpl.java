/*
 * Shows a ship archive in eight text views and wires an edit button to the activity's onEditClick.
 * The texts depend only on the archive, and the button depends only on the activity. A new archive
 * therefore redraws the texts without touching the listener, and a new activity swaps the listener
 * without redrawing the texts. One listener object is created and then reused, and only the
 * activity it forwards to is replaced.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesDetailActivity;

import cargo.listing.model.ShipApply;

/**
 * Binds a ShipApply and its ShipArchivesDetailActivity to the views tagged binding_1 to binding_9
 * of the ship archives detail layout. Dirty bits: 0x1 activity, 0x2 archive, 0x4 full refresh.
 */
public class ActivityShipArchivesDetailBindingImpl extends ActivityShipArchivesDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ArchiveEditClickListener mActivityOnEditClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView[] mboundTexts = new TextView[8];
    @NonNull
    public final AppCompatButton mboundView9;

    public ActivityShipArchivesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root at 0, the eight texts at 1 to 8 and the edit button at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityShipArchivesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < mboundTexts.length; i++) {
            // mboundTexts[i] is slot i + 1, and its order must match the texts array filled in
            // executeBindings.
            this.mboundTexts[i] = (TextView) bindings[i + 1];
            this.mboundTexts[i].setTag(null);
        }
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs both the text branch and the listener branch, because it is
                // inside both the 0x6 mask and the 0x5 mask.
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
        // Only the activity has an id here (7), so the archive can be set only through
        // setArchiveInfo.
        if (7 == variableId) {
            setActivity((ShipArchivesDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShipArchivesDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setArchiveInfo(@Nullable ShipApply ArchiveInfo) {
        this.archiveInfo = ArchiveInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setActivity, no property change is announced here.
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
            mDirtyFlags = 0;
        }
        ShipArchivesDetailActivity activity = this.activity;
        ShipApply archive = this.archiveInfo;
        ArchiveEditClickListener activityOnEditClickListener = null;
        // Every text starts as null, so a null archive clears all eight views.
        String[] texts = new String[8];

        // With a null activity the listener stays null, and the button's click listener is
        // cleared.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            // The listener is created on first use and then pointed at the current activity.
            // setValue returns the same instance.
            activityOnEditClickListener = ((mActivityOnEditClickAndroidViewViewOnClickListener == null) ? (mActivityOnEditClickAndroidViewViewOnClickListener = new ArchiveEditClickListener()) : mActivityOnEditClickAndroidViewViewOnClickListener).setValue(activity);
        }
        if ((dirtyFlags & 0x6L) != 0 && archive != null) {
            // vessel, type, length/weight, route, company, contact, state, remark
            texts[0] = archive.getVessel();
            texts[1] = archive.getShipType();
            // Joins length and weight with their unit suffixes, so 12.5 and 300 give "12.5米/300吨".
            texts[2] = archive.getShipLength() + "米/" + archive.getWeight() + "吨";
            // The route is the start city and the end city joined by a dash.
            texts[3] = archive.getCodeStartCity() + " — " + archive.getCodeEndCity();
            texts[4] = archive.getCompanyName();
            texts[5] = archive.getLinker() + " " + archive.getLinkNo();
            texts[6] = archive.getState();
            texts[7] = archive.getRemark();
        }
        // This test is separate from the null check, so a null archive still clears the views.
        if ((dirtyFlags & 0x6L) != 0) {
            for (int i = 0; i < mboundTexts.length; i++) {
                TextViewBindingAdapter.setText(this.mboundTexts[i], texts[i]);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView9.setOnClickListener(activityOnEditClickListener);
        }
    }

    // callback impls
    public static class ArchiveEditClickListener implements View.OnClickListener{
        public ShipArchivesDetailActivity value;
        public ArchiveEditClickListener setValue(ShipArchivesDetailActivity value) {
            this.value = value;
            // Returning null for a null activity leaves the button with no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the activity that was last passed to setValue.
            this.value.onEditClick(arg0);
        }
    }
}
