/*
 * Binds one CargoInfo onto a FrameLayout row of six TextViews under the androidx ViewDataBinding
 * contract, with no expand state. setEntrust stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits, reads the fields and writes all six texts in one
 * pass. The pallet type chooses the label in mboundView3 and whether mboundView5 shows container
 * info or weight with unit, with a null unit rendering as nothing.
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

public class ListItemMyEntrustShowBindingImpl extends ListItemMyEntrustShowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bound view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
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

    public ListItemMyEntrustShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots, the root plus six TextViews, unpacked by index in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ListItemMyEntrustShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used by mapBindings, repeated for each bound view.
        this.rootLayout.setTag(null);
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
        // Ties this binding to the root view; invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass rewrites every text and
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first bind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id setEntrust passes to notifyPropertyChanged; other ids return false.
        if (34 == variableId) {
            setEntrust((CargoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntrust(@Nullable CargoInfo Entrust) {
        // The value stays in entrust until the queued executeBindings reads it.
        this.entrust = Entrust;
        // The lock guards only mDirtyFlags; a set racing with executeBindings lands either before
        // its snapshot or in the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Snapshot and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CargoInfo entrust = this.entrust;
        java.lang.String entrustMsgTime = null;
        java.lang.String entrustCargoDescribe = null;
        java.lang.String entrustCheckCode = null;
        java.lang.String entrustCtnInfo = null;
        java.lang.String entrustWeightEntrustCargoUnit = null;
        java.lang.String entrustWtNo = null;
        float entrustWeight = 0f;
        boolean entrustPalletTypeJavaLangStringC = false;
        java.lang.String mboundView3AndroidStringNameCheckCodePropertyMboundView3AndroidStringNameCargoCodeProperty = null;
        java.lang.String entrustCargoUnit = null;
        java.lang.String entrustPalletType = null;
        boolean entrustCargoUnitJavaLangObjectNull = false;
        java.lang.String entrustWeightEntrustCargoUnitEntrustCtnInfo = null;

        // 0x3 means a new entrust or a full invalidate. A null entrust leaves palletType null, and
        // "C".equals(null) is false, so the non-C branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entrust != null) {
                    // read entrust.cargoDescribe
                    entrustCargoDescribe = entrust.getCargoDescribe();
                    // read entrust.wtNo
                    entrustWtNo = entrust.getWtNo();
                    // read entrust.checkCode
                    entrustCheckCode = entrust.getCheckCode();
                    // read entrust.msgTime
                    entrustMsgTime = entrust.getMsgTime();
                    // read entrust.palletType
                    entrustPalletType = entrust.getPalletType();
                }


                // read ("C").equals(entrust.palletType)
                entrustPalletTypeJavaLangStringC = ("C").equals(entrustPalletType);
            // Bits set here live only in the local copy; 0x8 gates the ctnInfo read and 0x4 gates
            // the weight and unit read, so only the shown value is fetched.
            if((dirtyFlags & 0x3L) != 0) {
                if(entrustPalletTypeJavaLangStringC) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read entrustPalletTypeJavaLangStringC? @string/name_check_code_property : @string/name_cargo_code_property
                mboundView3AndroidStringNameCheckCodePropertyMboundView3AndroidStringNameCargoCodeProperty = ((entrustPalletTypeJavaLangStringC) ? (mboundView3.getResources().getString(R.string.name_check_code_property)) : (mboundView3.getResources().getString(R.string.name_cargo_code_property)));
        }
        // Runs only when palletType is "C".
        if ((dirtyFlags & 0x8L) != 0) {



                if (entrust != null) {
                    // read entrust.ctnInfo
                    entrustCtnInfo = entrust.getCtnInfo();
                }
        }
        // Runs only for a non-C pallet type. The null check swaps a missing unit for an empty
        // string: weight 3f with unit "kg" gives "3.0kg", and with a null unit gives "3.0".
        if ((dirtyFlags & 0x4L) != 0) {



                if (entrust != null) {
                    // read entrust.cargoUnit
                    entrustCargoUnit = entrust.getCargoUnit();
                    // read entrust.weight
                    entrustWeight = entrust.getWeight();
                }


                // read entrust.cargoUnit == null
                entrustCargoUnitJavaLangObjectNull = (entrustCargoUnit) == (null);
            if((dirtyFlags & 0x4L) != 0) {
                if(entrustCargoUnitJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read entrust.weight + (entrust.cargoUnit == null ? "" : entrust.cargoUnit)
                entrustWeightEntrustCargoUnit = entrustWeight + ((entrustCargoUnitJavaLangObjectNull) ? ("") : (entrustCargoUnit));
        }
        // Shares the first block's mask, so the pallet test and the branch value are current
        // whenever this runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // read entrustPalletTypeJavaLangStringC? entrust.ctnInfo : entrust.weight + entrust.cargoUnit
                entrustWeightEntrustCargoUnitEntrustCtnInfo = ((entrustPalletTypeJavaLangStringC) ? (entrustCtnInfo) : (entrustWeightEntrustCargoUnit));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // All six texts are rewritten together; mboundView3 gets one of the two label
            // resources depending on the pallet type.
            TextViewBindingAdapter.setText(this.mboundView1, entrustWtNo);
            TextViewBindingAdapter.setText(this.mboundView2, entrustMsgTime);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringNameCheckCodePropertyMboundView3AndroidStringNameCargoCodeProperty);
            TextViewBindingAdapter.setText(this.mboundView4, entrustCheckCode);
            TextViewBindingAdapter.setText(this.mboundView5, entrustWeightEntrustCargoUnitEntrustCtnInfo);
            TextViewBindingAdapter.setText(this.mboundView6, entrustCargoDescribe);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entrust
        flag 1 (0x2L): null
        flag 2 (0x4L): palletType is not "C": entrust.weight + entrust.cargoUnit
        flag 3 (0x8L): palletType is "C": entrust.ctnInfo
        flag 4 (0x10L): palletType is not "C"
        flag 5 (0x20L): palletType is "C"
        flag 6 (0x40L): entrust.cargoUnit is not null
        flag 7 (0x80L): entrust.cargoUnit is null
    flag mapping end*/
}
