/*
 * Binds one CargoInfo entry and an expanded flag onto a FrameLayout row of seven child views under
 * the androidx ViewDataBinding contract. setEntrust and setExpanded store their value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * derives display values and writes only the views whose inputs changed. The pallet type chooses
 * the label in mboundView4 and whether mboundView6 shows container info or weight plus unit, while
 * expanded alone drives the visibility of mboundView1.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.cargo.order.CargoInfo;

public class ListItemMyEntrustBindingImpl extends ListItemMyEntrustBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.view.View mboundView1;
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
     * mapBindings fills an array of 8 slots, one per bound view, which the other constructor
     * unpacks by index.
     */
    public ListItemMyEntrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ListItemMyEntrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked; onFieldChange depends on that.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, repeated for each of the eight
        // views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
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
        // Ties this binding to the root view, then invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x5 and 0x6 masks in
                // executeBindings, so one bit refreshes every view and replaces the all-ones
                // starting value.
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
        // Ids 34 and 25 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout does not use it.
        if (34 == variableId) {
            setEntrust((CargoInfo) variable);
        }
        else if (25 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntrust(@Nullable CargoInfo Entrust) {
        // The value goes into entrustItem, the field executeBindings reads; bit 0x1 marks every
        // entrust-derived text for recomputation.
        this.entrustItem = Entrust;
        // The lock guards only mDirtyFlags, so a setter racing with executeBindings either lands
        // before its snapshot or survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Example: expanded changing to true gives dirtyFlags 0x2, which fails the 0x5 test, so
        // the six TextViews stay untouched and only mboundView1 becomes VISIBLE.
        this.expanded = Expanded;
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set after this point remain in mDirtyFlags and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CargoInfo entrustItem = this.entrustItem;
        boolean expanded = this.expanded;
        java.lang.String entrustItemCargoDescribe = null;
        java.lang.String entrustItemWtNo = null;
        boolean expandedJavaLangStringCBoolean = false;
        java.lang.String entrustItemWeightEntrustItemCargoUnit = null;
        java.lang.String mboundView4AndroidStringNameCheckCodePropertyMboundView4AndroidStringNameCargoCodeProperty = null;
        int expandedViewVISIBLEViewGONE = 0;
        java.lang.String entrustItemCtnInfo = null;
        java.lang.String entrustItemMsgTime = null;
        java.lang.String entrustItemCheckCode = null;
        java.lang.String entrustItemPalletType = null;
        java.lang.String entrustItemCargoUnit = null;
        float entrustItemWeight = 0f;
        java.lang.String expandedJavaLangStringCBooleanEntrustItemCtnInfoEntrustItemWeightEntrustItemCargoUnit = null;

        // 0x5 means a new entrust (0x1) or a full invalidate (0x4). With a null entrustItem every
        // string stays null and palletType is null, so the non-C branch is taken.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entrustItem != null) {
                    // read entrustItem.cargoDescribe
                    entrustItemCargoDescribe = entrustItem.getCargoDescribe();
                    // read entrustItem.wtNo
                    entrustItemWtNo = entrustItem.getWtNo();
                    // read entrustItem.checkCode
                    entrustItemCheckCode = entrustItem.getCheckCode();
                    // read entrustItem.msgTime
                    entrustItemMsgTime = entrustItem.getMsgTime();
                    // read entrustItem.palletType
                    entrustItemPalletType = entrustItem.getPalletType();
                }


                // read ("C").equals(entrustItem.palletType)
                expandedJavaLangStringCBoolean = ("C").equals(entrustItemPalletType);
            // The branch bits go only into the local copy; 0x100 or 0x80 then gates which of the
            // two reads below runs, so only the value to be displayed is fetched.
            if((dirtyFlags & 0x5L) != 0) {
                if(expandedJavaLangStringCBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read expandedJavaLangStringCBoolean? @string/name_check_code_property : @string/name_cargo_code_property
                mboundView4AndroidStringNameCheckCodePropertyMboundView4AndroidStringNameCargoCodeProperty = ((expandedJavaLangStringCBoolean) ? (mboundView4.getResources().getString(R.string.name_check_code_property)) : (mboundView4.getResources().getString(R.string.name_cargo_code_property)));
        }
        // 0x6 means setExpanded (0x2) or a full invalidate (0x4), independent of entrust.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read expanded? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }
        // Reached only for a non-C pallet type in this pass. Concatenation renders the float
        // first, e.g. weight 12.5f and cargoUnit "t" give "12.5t".
        if ((dirtyFlags & 0x80L) != 0) {



                if (entrustItem != null) {
                    // read entrustItem.cargoUnit
                    entrustItemCargoUnit = entrustItem.getCargoUnit();
                    // read entrustItem.weight
                    entrustItemWeight = entrustItem.getWeight();
                }


                // read entrustItem.weight + entrustItem.cargoUnit
                entrustItemWeightEntrustItemCargoUnit = entrustItemWeight + entrustItemCargoUnit;
        }
        // Reached only when palletType equals "C", so ctnInfo is read only when it will be shown.
        if ((dirtyFlags & 0x100L) != 0) {



                if (entrustItem != null) {
                    // read entrustItem.ctnInfo
                    entrustItemCtnInfo = entrustItem.getCtnInfo();
                }
        }
        // Uses the first block's mask, so the pallet test is current whenever this runs: "C" picks
        // ctnInfo, anything else including null picks weight plus unit.
        if ((dirtyFlags & 0x5L) != 0) {
                // read expandedJavaLangStringCBoolean? entrustItem.ctnInfo : entrustItem.weight + entrustItem.cargoUnit
                expandedJavaLangStringCBooleanEntrustItemCtnInfoEntrustItemWeightEntrustItemCargoUnit = ((expandedJavaLangStringCBoolean) ? (entrustItemCtnInfo) : (entrustItemWeightEntrustItemCargoUnit));
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE takes the view out of layout while collapsed.
            this.mboundView1.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All six texts are rewritten together on any entrust change or full invalidate.
            TextViewBindingAdapter.setText(this.mboundView2, entrustItemWtNo);
            TextViewBindingAdapter.setText(this.mboundView3, entrustItemMsgTime);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringNameCheckCodePropertyMboundView4AndroidStringNameCargoCodeProperty);
            TextViewBindingAdapter.setText(this.mboundView5, entrustItemCheckCode);
            TextViewBindingAdapter.setText(this.mboundView6, expandedJavaLangStringCBooleanEntrustItemCtnInfoEntrustItemWeightEntrustItemCargoUnit);
            TextViewBindingAdapter.setText(this.mboundView7, entrustItemCargoDescribe);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entrust
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
        flag 3 (0x8L): palletType is not "C"
        flag 4 (0x10L): palletType is "C"
        flag 5 (0x20L): not expanded
        flag 6 (0x40L): expanded
        flag 7 (0x80L): palletType is not "C": entrustItem.weight + entrustItem.cargoUnit
        flag 8 (0x100L): palletType is "C": entrustItem.ctnInfo
    flag mapping end*/
}
