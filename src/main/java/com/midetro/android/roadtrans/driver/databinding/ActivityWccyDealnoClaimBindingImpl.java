/*
 * Turns a ShippingNote into the five texts of the claim result panel and hands the activity's
 * input views to the parent binding through its constructor. setClaim and setActivity store a
 * value, set a dirty bit and request a rebind; executeBindings later takes and clears the bits
 * under the lock and rewrites the texts only when the claim bit or the invalidate-all bit is among
 * them. The constructor fills the fields from the mapped slots and then calls invalidateAll, so
 * the first pass writes every text even before a claim arrives.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.DealnoClaimActivity;

import app.transport.joborder.ShippingGoodsInfo;
import app.transport.joborder.ShippingNote;

/**
 * Binds the shipping note found by its deal code (claim) into the result panel of the claim
 * screen. The activity wires its own listeners, so binding it redraws nothing.
 */
public class ActivityWccyDealnoClaimBindingImpl extends ActivityWccyDealnoClaimBinding  {

    /**
     * Null tells mapBindings the layout has no included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views the activity looks up by id sit at 6 to 10; the note's texts are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_wccy_dealno_claim_dealno_editText, 6);
        sViewsWithIds.put(R.id.activity_wccy_dealno_claim_search_button, 7);
        sViewsWithIds.put(R.id.activity_wccy_dealno_claim_dispatch_button, 8);
        sViewsWithIds.put(R.id.activity_wccy_dealno_claim_success_linearLayout, 9);
        sViewsWithIds.put(R.id.activity_wccy_dealno_claim_weight_editText, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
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

    /**
     * Maps the view tree into 11 slots, 0 to 5 by tag and 6 to 10 by the id table above, and
     * passes the array to the constructor below.
     */
    public ActivityWccyDealnoClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityWccyDealnoClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        // Slot 0 is the root layout and slots 1 to 5 are the texts executeBindings writes, in
        // order: note number, status name, goods description, shipper name, carrier name.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view; each bound view
        // below gets the same treatment.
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
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4; the first pass then blanks
        // the five texts if no claim has been set yet, since a null claim leaves every string
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending claim or activity bit; nothing is
                // lost because 0x4 alone already triggers the full text pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the activity bit 0x2, which the next pass clears without
        // touching a view.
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
        // 8 and 7 are the BR ids this binding answers to. A value of the wrong type fails the cast
        // with a ClassCastException, and any other id returns false so the caller can tell the
        // variable was not taken.
        if (8 == variableId) {
            setClaim((ShippingNote) variable);
        }
        else if (7 == variableId) {
            setActivity((DealnoClaimActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaim(@Nullable ShippingNote Claim) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 reads the new
        // note; notifyPropertyChanged(8) then tells the binding's observers the claim changed.
        this.mClaim = Claim;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable DealnoClaimActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in neither 0x5 check of executeBindings, so the rebind requested here
            // ends with the views as they were.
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
        // Reading and clearing the bits under one lock means a setter on another thread either
        // lands in this snapshot or sets a fresh bit and requests another pass, so no update is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingNote claim = mClaim;
        java.lang.String claimShippingNoteNumber = null;
        java.lang.String claimStatusName = null;
        java.lang.String claimDescriptionOfGoods = null;
        java.lang.String claimShipperName = null;
        java.lang.String claimCarrierName = null;

        // 0x5: the claim bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            ShippingGoodsInfo claimSourceGoodsInfo = null;
            // A null claim leaves all five strings null; a claim without goods info leaves only
            // the shipper name null. Example: a note numbered N1 whose getSourceGoodsInfo()
            // returns null shows N1 and an empty shipper text.
            if (claim != null) {
                claimShippingNoteNumber = claim.getShippingNoteNumber();
                claimStatusName = claim.getShippingNoteStatusName();
                claimDescriptionOfGoods = claim.getDescriptionOfGoods();
                claimCarrierName = claim.getCarrierName();
                claimSourceGoodsInfo = claim.getSourceGoodsInfo();
            }
            if (claimSourceGoodsInfo != null) {
                claimShipperName = claimSourceGoodsInfo.getShipperName();
            }
        }
        // The same 0x5 test gates the writes, so a pass holding only the activity bit writes
        // nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, claimShippingNoteNumber);
            TextViewBindingAdapter.setText(this.mboundView2, claimStatusName);
            TextViewBindingAdapter.setText(this.mboundView3, claimDescriptionOfGoods);
            TextViewBindingAdapter.setText(this.mboundView4, claimShipperName);
            TextViewBindingAdapter.setText(this.mboundView5, claimCarrierName);
        }
    }
    // dirty flag: 0x1 claim, 0x2 activity, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
