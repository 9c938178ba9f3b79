/*
 * Fills the inland pallet detail layout from two variables and routes five clicks to the activity.
 * setSourceInfo and setSourceActivity each store a value, OR a dirty bit under the lock, notify
 * their variable id and request a rebind. executeBindings takes and clears the bits, rewrites the
 * seven texts when the pallet changes, and recomputes the owner-only buttons' visibility on any
 * change. Clicks do not pass through the bits. Five IndexClickListeners numbered 1 to 5 call
 * onItemClick, which reads the activity current at click time.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;

import app.listener2.IndexClickListener;
import cargo.listing.model.PalletOrder;

/**
 * Binds an inland pallet (sourceInfo) and the detail activity's click handlers onto this screen.
 * The edit and delete buttons are for the pallet's publisher only (the activity's isOwner).
 */
public class ActivitySourceDetailBindingImpl extends ActivitySourceDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Null: the layout includes no other binding layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two counts and the offer button are found by id; the other bound views by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transaction_num, 10);
        sViewsWithIds.put(R.id.offer_num, 11);
        sViewsWithIds.put(R.id.activity_source_detail_submit_button, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 7 show, in order, the route, cargo mark, weight with unit, intended price,
     * linker, link number and remark.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * mboundView8 is edit (index 1) and mboundView9 is delete (index 2); both always share one
     * visibility.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView9;

    public ActivitySourceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the texts at 1 to 7, edit and delete at 8 and 9, the deal and
        // offer counts at 10 and 11, the offer button at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySourceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views found by id: the offer button (slot 12) and the
        // deal and offer counts (slots 10 and 11). The button is then reachable here as
        // submitButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Each tagged view is cast to its layout type and its tag cleared; setRootTag then marks
        // the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView8.setOnClickListener(new IndexClickListener(this, 1));
        this.mboundView9.setOnClickListener(new IndexClickListener(this, 2));
        this.submitButton.setOnClickListener(new IndexClickListener(this, 3));
        ((View) bindings[11]).setOnClickListener(new IndexClickListener(this, 4));
        ((View) bindings[10]).setOnClickListener(new IndexClickListener(this, 5));
        // Replaces the all-ones start value with bit 0x4. Masks 0x5 and 0x7 both hold that bit, so
        // the first pass sets all texts and the buttons' visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 7 are this layout's variables. Any other id sets nothing and returns false.
        if (6 == variableId) {
            setSourceInfo((PalletOrder) variable);
        }
        else if (7 == variableId) {
            setSourceActivity((SourceDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSourceInfo(@Nullable PalletOrder SourceInfo) {
        this.sourceInfo = SourceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSourceActivity(@Nullable SourceDetailActivity SourceActivity) {
        this.sourceActivity = SourceActivity;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x7, so a new activity changes the buttons' visibility but
            // none of the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Copied and zeroed in one locked block, so a setter called during the pass leaves its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PalletOrder sourceInfo = this.sourceInfo;
        SourceDetailActivity sourceActivity = this.sourceActivity;
        java.lang.String sourceRoute = null;
        java.lang.String sourceCargoMark = null;
        java.lang.String sourceWeightText = null;
        java.lang.String sourceIntendPrice = null;
        java.lang.String sourceLinker = null;
        java.lang.String sourceLinkNo = null;
        java.lang.String sourceRemark = null;
        // Starts at 0, which is View.VISIBLE, but is applied only under mask 0x7, which always
        // recomputes it first.
        int ownerVisibility = 0;

        // 0x5: the sourceInfo bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String sourceStartCity = null;
            java.lang.String sourceEndCity = null;
            java.lang.String sourceWeight = null;
            java.lang.String sourceCargoUnit = null;
            if (sourceInfo != null) {
                sourceStartCity = sourceInfo.getCodeStartCity();
                sourceEndCity = sourceInfo.getCodeEndCity();
                sourceCargoMark = sourceInfo.getCargoMark();
                sourceWeight = sourceInfo.getWeight();
                sourceCargoUnit = sourceInfo.getCargoUnit();
                sourceIntendPrice = sourceInfo.getIntendPrice();
                sourceLinker = sourceInfo.getLinker();
                sourceLinkNo = sourceInfo.getLinkNo();
                sourceRemark = sourceInfo.getRemark();
            }
            // Example: cities "A" and "B" give "A → B". Weight "30" with unit "t" gives "30t", and
            // with no unit "30".
            sourceRoute = sourceStartCity + " → " + sourceEndCity;
            // a missing unit leaves the weight without suffix
            sourceWeightText = sourceWeight + ((sourceCargoUnit == null) ? ("") : (sourceCargoUnit));
        }
        // 0x7: isOwner is set by the activity before it binds the pallet, so it is read again on
        // every sourceInfo or activity pass.
        if ((dirtyFlags & 0x7L) != 0) {
            boolean sourceActivityIsOwner = false;
            if (sourceActivity != null) {
                // A null activity counts as not the owner, so the buttons are hidden.
                sourceActivityIsOwner = sourceActivity.isOwner;
            }
            // GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
            ownerVisibility = ((sourceActivityIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only under mask 0x5, the same mask that computed these strings. With a null
            // pallet, the five fields copied straight from it stay null and their views are
            // emptied.
            TextViewBindingAdapter.setText(this.mboundView1, sourceRoute);
            TextViewBindingAdapter.setText(this.mboundView2, sourceCargoMark);
            TextViewBindingAdapter.setText(this.mboundView3, sourceWeightText);
            TextViewBindingAdapter.setText(this.mboundView4, sourceIntendPrice);
            TextViewBindingAdapter.setText(this.mboundView5, sourceLinker);
            TextViewBindingAdapter.setText(this.mboundView6, sourceLinkNo);
            TextViewBindingAdapter.setText(this.mboundView7, sourceRemark);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Edit and delete always get the same ownerVisibility.
            this.mboundView8.setVisibility(ownerVisibility);
            this.mboundView9.setVisibility(ownerVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // A click before the activity is bound does nothing.
        SourceDetailActivity sourceActivity = this.sourceActivity;
        if (sourceActivity == null) {
            return;
        }
        // Indices match the constructor's numbering; any other index does nothing.
        switch(arg0) {
            case 1: sourceActivity.onEditClick(callbackArg_0); break;
            case 2: sourceActivity.onDeleteClick(callbackArg_0); break;
            case 3: sourceActivity.onOfferClick(callbackArg_0); break;
            case 4: sourceActivity.onOfferListClick(callbackArg_0); break;
            case 5: sourceActivity.onTransactionListClick(callbackArg_0); break;
        }
    }
    // dirty flag: 0x1 sourceInfo, 0x2 sourceActivity, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
