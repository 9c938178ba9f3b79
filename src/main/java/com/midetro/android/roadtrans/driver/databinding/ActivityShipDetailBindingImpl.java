/*
 * Fills the ship detail layout from two variables. Each setter stores its value, ORs its dirty bit
 * under the lock and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views they touch. The seven texts come from the ShipOffer. The two buttons' visibility
 * and click listeners come from the activity, through two cached listener objects that forward
 * clicks to it.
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

import com.midetro.android.roadtrans.driver.activity.inland.ShipDetailActivity;

import cargo.listing.model.ShipOffer;

/**
 * Binds a ShipOffer and its ShipDetailActivity to the views tagged binding_1 to binding_9 of the
 * ship detail layout: seven texts, then the delete and edit buttons, shown to the ship's publisher
 * only (the activity's isOwner). Dirty bits: 0x1 activity, 0x2 ship, 0x4 full refresh.
 */
public class ActivityShipDetailBindingImpl extends ActivityShipDetailBinding  {

    /**
     * Both tables are null: nothing is included, and every bound view is found by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ShipDeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;
    /**
     * Created on the first pass that has an activity, then kept and re-pointed by setValue on
     * later passes.
     */
    public ShipEditClickListener mActivityOnEditClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView[] mboundTexts = new TextView[7];
    @NonNull
    public final AppCompatButton mboundView8;
    @NonNull
    public final AppCompatButton mboundView9;

    public ActivityShipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the texts at 1 to 7, and the delete and edit buttons at 8 and
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityShipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < mboundTexts.length; i++) {
            this.mboundTexts[i] = (TextView) bindings[i + 1];
            this.mboundTexts[i].setTag(null);
        }
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit. Masks 0x5, 0x6 and
                // 0x7 all contain that bit, so the next pass sets texts, visibility and listeners.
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
        // Only the activity has an id here (7). Any other id returns false, and the ship is set
        // only through setShip.
        if (7 == variableId) {
            setActivity((ShipDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShipDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setShip(@Nullable ShipOffer Ship) {
        this.ship = Ship;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Copied and zeroed in one locked block, so a setter called during this pass leaves
            // its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShipDetailActivity activity = this.activity;
        ShipOffer ship = this.ship;
        ShipDeleteClickListener activityOnDeleteClickListener = null;
        ShipEditClickListener activityOnEditClickListener = null;
        // Entries stay null when the ship is null, so such a pass empties all seven texts.
        String[] texts = new String[7];

        // 0x5 is the activity bit or full refresh. With a null activity both listeners stay null,
        // and the last step removes the buttons' handlers.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            activityOnDeleteClickListener = ((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new ShipDeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity);
            activityOnEditClickListener = ((mActivityOnEditClickAndroidViewViewOnClickListener == null) ? (mActivityOnEditClickAndroidViewViewOnClickListener = new ShipEditClickListener()) : mActivityOnEditClickAndroidViewViewOnClickListener).setValue(activity);
        }
        // 0x6 is the ship bit or full refresh. Example: weight 20 and type "A" give "20吨/A";
        // linker "X" and number "1" give "X 1".
        if ((dirtyFlags & 0x6L) != 0 && ship != null) {
            // route, weight/type, vessel, delivery time, price, contact, remark
            texts[0] = ship.getCodeStartCity() + " — " + ship.getCodeEndCity();
            texts[1] = ship.getWeight() + "吨/" + ship.getShipType();
            texts[2] = ship.getVessel();
            texts[3] = ship.getDeliveryTime();
            texts[4] = ship.getIntendPrice();
            texts[5] = ship.getLinker() + " " + ship.getLinkNo();
            texts[6] = ship.getRemark();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            for (int i = 0; i < mboundTexts.length; i++) {
                TextViewBindingAdapter.setText(this.mboundTexts[i], texts[i]);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 holds all three bits, so isOwner is re-read on every pass. The buttons show
            // only for a bound activity whose isOwner is true, and are GONE otherwise.
            int ownerVisibility = activity != null && activity.isOwner ? View.VISIBLE : View.GONE;
            this.mboundView8.setVisibility(ownerVisibility);
            this.mboundView9.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView8.setOnClickListener(activityOnDeleteClickListener);
            this.mboundView9.setOnClickListener(activityOnEditClickListener);
        }
    }

    // callback impls
    public static class ShipDeleteClickListener implements View.OnClickListener{
        public ShipDetailActivity value;
        /**
         * Returns null for a null activity, so the button then gets no listener rather than one
         * holding null.
         */
        public ShipDeleteClickListener setValue(ShipDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the activity stored by the last setValue; the edit listener below does
            // the same with onEditClick.
            this.value.onDeleteClick(arg0);
        }
    }
    public static class ShipEditClickListener implements View.OnClickListener{
        public ShipDetailActivity value;
        public ShipEditClickListener setValue(ShipDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEditClick(arg0);
        }
    }
}
