/*
 * Fills one list row from a WaybillInfo and a selected flag. setItem and setSelected store the
 * value, OR a bit into mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and writes only the views that the set bits cover. Bit 0x2
 * marks the item, 0x4 the selection, and 0x8 a full refresh from invalidateAll, which the
 * constructor calls so that the first pass writes every view. The item drives eight text views and
 * the detail block's visibility, while the selection only shows or hides the indicator view.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.dispatch.task.WaybillInfo;

/**
 * Keeps one final reference per bound view, filled once by the constructor, so each pass writes
 * straight to these fields.
 */
public class ListItemDeclareMultiBindingImpl extends ListItemDeclareMultiBinding  {

    /**
     * Both tables are passed to mapBindings as null, so no included layouts and no extra id-only
     * views are supplied for this row.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.view.View selectedIndicator;
    @NonNull
    public final android.widget.TextView cargoDescriptionText;
    @NonNull
    public final android.widget.TextView entrustNoText;
    @NonNull
    public final android.widget.TextView palletCheckCodeText;
    @NonNull
    public final android.widget.TextView truckNoText;
    @NonNull
    public final android.widget.TextView weightText;
    @NonNull
    public final android.widget.TextView zyddText;
    @NonNull
    public final android.widget.TextView startAddressText;
    @NonNull
    public final android.widget.TextView endAddressText;
    @NonNull
    public final android.widget.LinearLayout detailLayout;

    /**
     * mapBindings is asked for 11 slots, one per view field below; slot 0 is the root FrameLayout.
     */
    public ListItemDeclareMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order (cargoDescriptionText is slot 10, entrustNoText slot 2).
     * Each slot is cast to its field's type, so a view of another type in the layout fails here
     * with a ClassCastException.
     */
    public ListItemDeclareMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.selectedIndicator = (android.view.View) bindings[1];
        this.selectedIndicator.setTag(null);
        this.cargoDescriptionText = (android.widget.TextView) bindings[10];
        this.cargoDescriptionText.setTag(null);
        this.entrustNoText = (android.widget.TextView) bindings[2];
        this.entrustNoText.setTag(null);
        this.palletCheckCodeText = (android.widget.TextView) bindings[3];
        this.palletCheckCodeText.setTag(null);
        this.truckNoText = (android.widget.TextView) bindings[4];
        this.truckNoText.setTag(null);
        this.weightText = (android.widget.TextView) bindings[5];
        this.weightText.setTag(null);
        this.zyddText = (android.widget.TextView) bindings[6];
        this.zyddText.setTag(null);
        this.startAddressText = (android.widget.TextView) bindings[7];
        this.startAddressText.setTag(null);
        this.endAddressText = (android.widget.TextView) bindings[8];
        this.endAddressText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[9];
        this.detailLayout.setTag(null);
        // invalidateAll comes after every field is assigned, because the rebind it requests writes
        // to these views. The field initializer for mDirtyFlags has already run by now, so this
        // also replaces its all-ones value with just 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending item or selection bit is replaced by the
        // full-refresh bit. Both masks in executeBindings (0xa and 0xc) include 0x8, so every view
        // is still rewritten.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the field, so this turns false after a
     * pass and stays false until a setter or invalidateAll runs again.
     */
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
        // Any id other than the three below returns false and changes nothing. A null value for id
        // 25 throws NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (32 == variableId) {
            setRegion((UserSession) variable);
        }
        else if (5 == variableId) {
            setItem((WaybillInfo) variable);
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
    public void setRegion(@Nullable UserSession Region) {
    }
    @Override
    public void setItem(@Nullable WaybillInfo Item) {
        // The field is written before the bit, so the pass that sees the bit reads this item. Id 5
        // is the same id that setVariable routes to setItem.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Same order as setItem: field first, then bit 0x4. Id 25 matches the id that setVariable
        // routes here.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        WaybillInfo item = mItem;
        // selected
        boolean selected = mSelected;

        int selectedIndicatorVisibility = 0;
        int detailLayoutVisibility = 0;
        boolean itemCargoDescriptionEmpty = false;
        java.lang.String itemPalletCheckCode = null;
        java.lang.String itemWeightString = null;
        boolean itemCargoDescriptionBoolean0 = false;
        java.lang.String itemWeight = null;
        java.lang.String itemEntrustNo = null;
        java.lang.String itemTruckNo = null;
        java.lang.String itemStartAddress = null;
        java.lang.String itemZydd = null;
        java.lang.String itemCargoDescription = null;
        java.lang.String itemEndAddress = null;

        // 0xa means a new item (0x2) or a full refresh (0x8). With a null item, every string below
        // stays null and the text views receive null.
        if ((dirtyFlags & 0xaL) != 0) {


                // Getters are read only for a non-null item, but the weight string is built either
                // way. Java concatenation turns a null weight into the text null, so a null item
                // or weight shows null followed by the ton suffix from resources.
                if (item != null) {
                    // read item.palletCheckCode
                    itemPalletCheckCode = item.getPalletCheckCode();
                    // read item.weight
                    itemWeight = item.getWeight();
                    // read item.entrustNo
                    itemEntrustNo = item.getEntrustNo();
                    // read item.truckNo
                    itemTruckNo = item.getTruckNo();
                    // read item.startAddress
                    itemStartAddress = item.getStartAddress();
                    // read item.zydd
                    itemZydd = item.getZydd();
                    // read item.cargoDescription
                    itemCargoDescription = item.getCargoDescription();
                    // read item.endAddress
                    itemEndAddress = item.getEndAddress();
                }
                // read item.weight + weightText.getResources().getString(R.string.suffix_ton_text)
                itemWeightString = itemWeight + weightText.getResources().getString(R.string.suffix_ton_text);
                // read item.cargoDescription == null
                itemCargoDescriptionBoolean0 = (itemCargoDescription) == (null);
            // A null description sets local bit 0x20 and any other value sets 0x10. Only 0x10 is
            // tested later, so the empty-string check runs just for non-null descriptions.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemCargoDescriptionBoolean0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc means a selection change (0x4) or a full refresh (0x8). true shows the indicator;
        // false uses GONE, so it takes no space in the row.
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read selected ? View.VISIBLE : View.GONE
                selectedIndicatorVisibility = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a description of "" reaches here, compares equal, and leads the next block to
        // hide detailLayout. A null description never reaches here and counts as empty through the
        // null test.
        if ((dirtyFlags & 0x10L) != 0) {

                // read item.cargoDescription == ""
                itemCargoDescriptionEmpty = "".equals(itemCargoDescription);
        }
        // detailLayout is GONE for a null or "" description and VISIBLE otherwise. For example,
        // "Steel coils" gives VISIBLE, and so does a single space, since that is not equal to "".
        if ((dirtyFlags & 0xaL) != 0) {

                // read item.cargoDescription == null ? true : item.cargoDescription == ""
                boolean itemCargoDescriptionNullOrEmpty = ((itemCargoDescriptionBoolean0) ? (true) : (itemCargoDescriptionEmpty));
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemCargoDescriptionNullOrEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (item.cargoDescription == null ? true : item.cargoDescription == "") ? View.GONE : View.VISIBLE
                detailLayoutVisibility = ((itemCargoDescriptionNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The indicator is written only for a selection change or a full refresh, so setting a new
        // item alone leaves its visibility as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            this.selectedIndicator.setVisibility(selectedIndicatorVisibility);
        }
        // All eight texts and the detail visibility are written together whenever the item bit or
        // the full-refresh bit is set, even if only one field of the item changed.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoDescriptionText, itemCargoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustNoText, itemEntrustNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.palletCheckCodeText, itemPalletCheckCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckNoText, itemTruckNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, itemWeightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zyddText, itemZydd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressText, itemStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endAddressText, itemEndAddress);
            this.detailLayout.setVisibility(detailLayoutVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
