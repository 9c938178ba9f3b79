/*
 * Binds one CargoOrder onto the views of a foldable goods-info layout, and lets a tap on the
 * header text toggle the detail table. setItem and invalidateAll set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock, derives
 * every text and visibility from the order in one pass, and writes them to the views. Pallet type
 * "C" switches which rows are shown and which label the type row uses. A tap travels from the
 * IndexClickListener built in the constructor to onItemClick, which hands off to ClaimTextUtils.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.cargo.order.CargoOrder;
import app.listener2.IndexClickListener;
import app.driver.task.format.ClaimTextUtils;

/**
 * Acts as its own IndexClickCallback, so the listener created with index 1 calls back into
 * onItemClick on this same instance.
 */
public class LayoutShipperFoldGoodsInfoBindingImpl extends LayoutShipperFoldGoodsInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the detail table is looked up by id. Index 26 is the last slot of the 27-entry
        // bindings array, and the constructor passes that slot up as detailTableLayout. The other
        // views reach their slots through the tags that the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fold_goods_info_detail_tableLayout, 26);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 marks a full invalidation, and executeBindings treats
     * either one as a reason to rewrite every view. The starting value -1 sets every bit, but the
     * constructor replaces it with 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TableRow mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TableRow mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TableRow mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TableRow mboundView20;
    @NonNull
    public final TextView mboundView21;
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final TextView mboundView23;
    @NonNull
    public final TableRow mboundView24;
    @NonNull
    public final TextView mboundView25;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TableRow mboundView8;
    @NonNull
    public final TextView mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Lets mapBindings walk the inflated root and fill a 27-slot array, indexed as set up in the
     * static block, then delegates to the array constructor.
     */
    public LayoutShipperFoldGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type expected there, so a layout whose tagged views no longer
     * match these types fails here with ClassCastException. A local field count of 0 means no
     * observable fields are tracked.
     */
    public LayoutShipperFoldGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TableLayout) bindings[26]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the binding tag that mapBindings read, so the view's tag is free
        // again once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TableRow) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TableRow) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TableRow) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TableRow) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TableRow) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that later lookups of that view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Must run after mCallback1 is built, because the 0x2 bit it sets is what makes the first
        // executeBindings attach that listener to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind.
                // executeBindings writes the views the same way for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. A value of another type passed with that id makes the
        // cast throw ClassCastException, and any other id returns false without touching state.
        if (10 == variableId) {
            setItem((CargoOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CargoOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 under the lock so it merges with any bits a concurrent executeBindings
            // has not yet taken.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with id 10, the same id setVariable routes here, before scheduling
        // the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setItem that arrives while views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads mItem once, so the whole pass uses a single order even if setItem replaces it
        // midway.
        CargoOrder item = this.mItem;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String zyPlace;
        boolean isPalletTypeC;
        boolean cargoUnitNameIsNull;
        String typeLabelText;
        String tradeTypeName;
        String codeStartCity;
        String cargoDescribe;
        String linkNo;
        String codeEndCity;
        String linker;
        String truckLengthName;
        String truckTypeName;
        String weightText;
        String intentPriceText;
        String cargoUnitName;
        int amount;
        int palletTypeCGoneVisibility;
        String ctnInfo;
        String modeName;
        String remark;
        String palletTypeName;
        String wtnoInfo;
        int remarkVisibility;
        int palletTypeCVisibility;
        String cargoMark;

        // When neither bit 0x1 nor bit 0x2 is set, the values fall back to defaults and every view
        // write below is skipped, so the views keep their last contents.
        if (itemDirtyFlags != 0L) {
            String cargoUnit;
            String codeVehicleType;
            String truckLength;
            float intentPrice;
            String jsFlag;
            float weight;
            String codePalletType;
            // A null item still gets bound: strings become null and numbers zero, so the weight
            // and price fields show 0.0 followed by their suffix strings.
            if (item != null) {
                cargoMark = item.getCargoMark();
                remark = item.getRemark();
                weight = item.getWeight();
                amount = item.getAmount();
                cargoUnit = item.getCargoUnit();
                wtnoInfo = item.getWtnoInfo();
                codeVehicleType = item.getCodeVehicleType();
                zyPlace = item.getZyPlace();
                codePalletType = item.getCodePalletType();
                codeStartCity = item.getCodeStartCity();
                intentPrice = item.getIntentPrice();
                linkNo = item.getLinkNo();
                codeEndCity = item.getCodeEndCity();
                jsFlag = item.getJsFlag();
                ctnInfo = item.getCtnInfo();
                truckLength = item.getTruckLength();
                linker = item.getLinker();
                cargoDescribe = item.getCargoDescribe();
            } else {
                weight = 0.0F;
                zyPlace = null;
                intentPrice = 0.0F;
                jsFlag = null;
                codePalletType = null;
                remark = null;
                cargoUnit = null;
                codeVehicleType = null;
                cargoMark = null;
                wtnoInfo = null;
                codeStartCity = null;
                cargoDescribe = null;
                linkNo = null;
                codeEndCity = null;
                amount = 0;
                ctnInfo = null;
                truckLength = null;
                linker = null;
            }
            // Only a null remark hides the remark row, so an empty string keeps it visible.
            boolean hasRemark = remark != null;
            // Float concatenation turns a weight of 12.5 into "12.5" followed by the ton suffix
            // string from the view's resources.
            weightText = weight + mboundView19.getResources().getString(R.string.suffix_ton_text);
            cargoUnitName = ClaimTextUtils.formatCargoUnit(cargoUnit);
            truckTypeName = ClaimTextUtils.formatTruckType(codeVehicleType);
            palletTypeName = ClaimTextUtils.formatPalletType(codePalletType);
            // The mode label depends on the pallet code together with zyPlace, and the trade label
            // below depends on the pallet code together with jsFlag. A change to either second
            // field alone also changes these texts.
            modeName = ClaimTextUtils.formatCargoCode(codePalletType, zyPlace);
            // Putting the constant first means a null pallet code counts as not "C" instead of
            // throwing.
            isPalletTypeC = "C".equals(codePalletType);
            intentPriceText = intentPrice + mboundView10.getResources().getString(R.string.suffix_yuan_text);
            tradeTypeName = ClaimTextUtils.formatPortArea(codePalletType, jsFlag);
            truckLengthName = ClaimTextUtils.formatTruckLength(truckLength);
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= hasRemark ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Only the "C" branch sets 0x200, and that bit gates the zyPlace test for the mode
                // row further down.
                if (isPalletTypeC) {
                    dirtyFlags |= 0x8L | 0x80L | 0x200L | 0x8000L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L | 0x100L | 0x4000L;
                }
            }
            remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
            cargoUnitNameIsNull = cargoUnitName == null;
            // The type row label switches between two string resources on the same pallet test.
            typeLabelText = mboundView6.getResources()
                    .getString(isPalletTypeC ? R.string.name_purpose_type_text : R.string.name_transport_type_text);
            // These two values are opposites. Rows 13 and 8 show only for pallet type "C", while
            // rows 17 and 20 show only for other types.
            palletTypeCGoneVisibility = isPalletTypeC ? View.GONE : View.VISIBLE;
            palletTypeCVisibility = isPalletTypeC ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= cargoUnitNameIsNull ? 0x2000L : 0x1000L;
            }
        } else {
            // These defaults never reach a view, because every write below is guarded by the same
            // 0x3 mask.
            amount = 0;
            isPalletTypeC = false;
            weightText = null;
            cargoUnitNameIsNull = false;
            cargoMark = null;
            codeEndCity = null;
            ctnInfo = null;
            palletTypeCGoneVisibility = 0;
            intentPriceText = null;
            wtnoInfo = null;
            zyPlace = null;
            palletTypeCVisibility = 0;
            codeStartCity = null;
            cargoUnitName = null;
            modeName = null;
            palletTypeName = null;
            linker = null;
            remark = null;
            remarkVisibility = 0;
            cargoDescribe = null;
            truckLengthName = null;
            truckTypeName = null;
            typeLabelText = null;
            tradeTypeName = null;
            linkNo = null;
        }
        // the mode row is shown only for pallet type "C" with a place other than "OT"
        boolean showModeRow;
        // Bit 0x200 comes only from the pallet-type "C" branch above, so the zyPlace comparison
        // runs only for that type.
        if ((dirtyFlags & 0x200L) != 0L) {
            // A null zyPlace is not "OT", so a "C" order without a place shows the mode row. For
            // example, "C" with "OT" gives false, and row 11 becomes GONE.
            showModeRow = !"OT".equals(zyPlace);
        } else {
            showModeRow = false;
        }
        long itemDirty = dirtyFlags & 0x3L;
        // For example, amount 3 with a formatted unit name "X" gives "3X". When formatCargoUnit
        // returns null, the text is just "3".
        String amountText = itemDirty != 0L ? amount + (cargoUnitNameIsNull ? "" : cargoUnitName) : null;
        int modeRowVisibility;
        if (itemDirty != 0L) {
            // Applies the pallet-type rule again on this path, so row 11 stays GONE for any
            // non-"C" order.
            if (!isPalletTypeC) {
                showModeRow = false;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= showModeRow ? 0x20L : 0x10L;
            }
            modeRowVisibility = showModeRow ? View.VISIBLE : View.GONE;
        } else {
            modeRowVisibility = 0;
        }
        // mCallback1 never changes, so it is attached only on a full invalidation (bit 0x2), which
        // the constructor triggers. setItem alone does not reattach it.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Any item change rewrites every text and row visibility together, so a row and its
        // contents are always updated in the same pass.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, intentPriceText);
            this.mboundView11.setVisibility(modeRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, wtnoInfo);
            this.mboundView13.setVisibility(palletTypeCVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, ctnInfo);
            TextViewBindingAdapter.setText(this.mboundView15, codeStartCity);
            TextViewBindingAdapter.setText(this.mboundView16, codeEndCity);
            this.mboundView17.setVisibility(palletTypeCGoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, amountText);
            TextViewBindingAdapter.setText(this.mboundView19, weightText);
            TextViewBindingAdapter.setText(this.mboundView2, cargoMark);
            this.mboundView20.setVisibility(palletTypeCGoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, truckTypeName);
            TextViewBindingAdapter.setText(this.mboundView22, truckLengthName);
            TextViewBindingAdapter.setText(this.mboundView23, cargoDescribe);
            this.mboundView24.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView25, remark);
            TextViewBindingAdapter.setText(this.mboundView3, linker);
            TextViewBindingAdapter.setText(this.mboundView4, linkNo);
            TextViewBindingAdapter.setText(this.mboundView5, palletTypeName);
            TextViewBindingAdapter.setText(this.mboundView6, typeLabelText);
            TextViewBindingAdapter.setText(this.mboundView7, tradeTypeName);
            this.mboundView8.setVisibility(palletTypeCVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, modeName);
        }
    }

    // Listener, IndexClickCallback Callback
    @Override
    public final void onItemClick(int trigger, View view) {

        // The trigger id is ignored. ClaimTextUtils receives the clicked view and the detail table and
        // expands or collapses the table.
        ClaimTextUtils.toggleDrawerArrow(view, detailTableLayout);
    }

}
