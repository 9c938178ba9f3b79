/*
 * Fills one list-item layout of twelve views from a ShippingNote and a selected flag.
 * setShippingNote and setSelected store their value, set their own dirty bit under the object lock
 * and request a rebind; invalidateAll sets a bit that stands for both. executeBindings later takes
 * and clears the bits. It reads the note's goods info only when the note bit or the all bit is
 * set, then writes ten text views and the visibility of one plain view from whatever changed. The
 * bit values are shared by the setters, invalidateAll, hasPendingBindings and executeBindings, so
 * a new variable needs its own bit and updated masks in all of them.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemWccyLinkShippingNoteInfoBindingImpl extends ListItemWccyLinkShippingNoteInfoBinding {

    /**
     * Both are passed to mapBindings as null, so no included layouts and no extra id lookups are
     * requested.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mboundView0 is the root FrameLayout and never receives a value; mboundView1 only has its
     * visibility driven by selected; mboundView2 to mboundView11 are TextViews written from the
     * note.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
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
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and returns an array of 12 views, one slot per mboundView field,
     * which the second constructor then consumes by index.
     */
    public ListItemWccyLinkShippingNoteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each view comes from a fixed index, and the casts throw ClassCastException if the layout
     * puts a different view type at that index. The 0 passed to super is the number of observable
     * fields, which matches onFieldChange always returning false.
     */
    public ListItemWccyLinkShippingNoteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes both the 0x5 and 0x6 masks in
                // executeBindings match, so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x4 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged: 6 for the
        // note and 25 for selected. Any other id returns false, so callers learn that the variable
        // is not part of this layout. For id 25 the cast unboxes, so a null or non-Boolean value
        // throws.
        boolean variableSet = true;
        if (6 == variableId) {
            setShippingNote((app.transport.joborder.ShippingNote) variable);
        }
        else if (25 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShippingNote(@Nullable app.transport.joborder.ShippingNote ShippingNote) {
        // The field is written before its bit is set, and executeBindings reads mShippingNote only
        // after clearing the bits, so a pass sees this value or a newer one.
        this.mShippingNote = ShippingNote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x2 marks only the selected flag, so the rebind after this call touches mboundView1
        // and leaves the ten texts alone.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step. A setter called while binding runs sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shippingNoteShippingGoodsInfoCountrySubdivisionName = null;
        java.lang.String shippingNoteShippingGoodsInfoConsiCountrySubdivisionName = null;
        java.lang.String shippingNoteShippingGoodsInfoBlNo = null;
        java.lang.String shippingNoteShippingGoodsInfoVgNo = null;
        app.transport.joborder.ShippingNote shippingNote = mShippingNote;
        java.lang.String shippingNoteShippingGoodsInfoInOutFlag = null;
        java.lang.String shippingNoteShippingGoodsInfoTelephoneNumber = null;
        app.transport.joborder.ShippingGoodsInfo shippingNoteShippingGoodsInfo = null;
        java.lang.String shippingNoteShippingNoteAddDateTime = null;
        java.lang.String shippingNoteShippingGoodsInfoDescriptionOfGoods = null;
        boolean selected = mSelected;
        java.lang.String shippingNoteShippingGoodsInfoShipName = null;
        java.lang.String shippingNoteShippingGoodsInfoShipperName = null;

        // Mask 0x5 means the note bit or the all bit. Example: after only setSelected, dirtyFlags
        // is 0x2, and 0x2 & 0x5 is 0, so the note is not read and the texts keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {
            // read shippingNote
            shippingNoteShippingGoodsInfo = ((shippingNote) != null) ? shippingNote.getSourceGoodsInfo() : null;
            shippingNoteShippingNoteAddDateTime = ((shippingNote) != null) ? shippingNote.getShippingNoteAddDateTime() : null;


            if((dirtyFlags & 0x5L) != 0) {
                // When the note exists but its goods info is null, the nine goods texts are set to
                // null. The add date time is read straight from the note, so it is still shown.
                if(shippingNoteShippingGoodsInfo != null) {
                    // read shippingNote.shippingGoodsInfo.bLNo
                    shippingNoteShippingGoodsInfoBlNo = shippingNoteShippingGoodsInfo.getBlNo();
                    // read shippingNote.shippingGoodsInfo.countrySubdivisionName
                    shippingNoteShippingGoodsInfoCountrySubdivisionName = shippingNoteShippingGoodsInfo.getCountrySubdivisionName();
                    // read shippingNote.shippingGoodsInfo.inOutFlag
                    shippingNoteShippingGoodsInfoInOutFlag = shippingNoteShippingGoodsInfo.getInOutFlag();
                    // read shippingNote.shippingGoodsInfo.shipName
                    shippingNoteShippingGoodsInfoShipName = shippingNoteShippingGoodsInfo.getShipName();
                    // read shippingNote.shippingGoodsInfo.telephoneNumber
                    shippingNoteShippingGoodsInfoTelephoneNumber = shippingNoteShippingGoodsInfo.getTelephoneNumber();
                    // read shippingNote.shippingGoodsInfo.shipperName
                    shippingNoteShippingGoodsInfoShipperName = shippingNoteShippingGoodsInfo.getShipperName();
                    // read shippingNote.shippingGoodsInfo.descriptionOfGoods
                    shippingNoteShippingGoodsInfoDescriptionOfGoods = shippingNoteShippingGoodsInfo.getDescriptionOfGoods();
                    // read shippingNote.shippingGoodsInfo.vgNo
                    shippingNoteShippingGoodsInfoVgNo = shippingNoteShippingGoodsInfo.getVgNo();
                    // read shippingNote.shippingGoodsInfo.consiCountrySubdivisionName
                    shippingNoteShippingGoodsInfoConsiCountrySubdivisionName = shippingNoteShippingGoodsInfo.getConsiCountrySubdivisionName();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (selected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so an unselected item reserves no space for this view.
            this.mboundView1.setVisibility((selected) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // All ten texts are rewritten whenever the note bit is set, even if only some getters
        // changed. Null values come from a null note or null goods info, as traced above.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, shippingNoteShippingGoodsInfoTelephoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, shippingNoteShippingNoteAddDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shippingNoteShippingGoodsInfoBlNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shippingNoteShippingGoodsInfoInOutFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shippingNoteShippingGoodsInfoShipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shippingNoteShippingGoodsInfoVgNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, shippingNoteShippingGoodsInfoDescriptionOfGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, shippingNoteShippingGoodsInfoCountrySubdivisionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, shippingNoteShippingGoodsInfoConsiCountrySubdivisionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, shippingNoteShippingGoodsInfoShipperName);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
