/*
 * Fills a foldable goods-detail table from a CargoOrder and folds the table from its header.
 * setCargoOrder, or setVariable with id 10, stores the order, raises dirty flag 0x1 and requests a
 * rebind; invalidateAll raises 0x2 instead. executeBindings snapshots the flags and reads every
 * order field once. It builds the display strings through ClaimTextUtils and string resources and
 * derives row visibilities from the pallet type, the ZyPlace value and the container info. It
 * writes all views when either flag is set and attaches the header listener only on 0x2.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.cargo.order.CargoOrder;
import app.driver.task.format.ClaimTextUtils;

/**
 * Implementing IndexClickCallback lets the single IndexClickListener created in the constructor
 * route header clicks back to onItemClick.
 */
public class LayoutFoldGoodsInfoBindingImpl extends LayoutFoldGoodsInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table is located by ID into the last slot, 25, of the 26-slot array; slots 0 to 24
        // hold the root and the views named mboundView1 to mboundView24 after their slot.
        sViewsWithIds.put(R.id.layout_fold_goods_info_detail_tableLayout, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * mboundView10, 12, 16, 19 and 23 are TableRows whose visibility executeBindings sets; every
     * other mboundView field is a TextView that it writes text to.
     */
    @NonNull
    public final android.widget.TableRow mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TableRow mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TableRow mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TableRow mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.TableRow mboundView23;
    @NonNull
    public final android.widget.TextView mboundView24;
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
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LayoutFoldGoodsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LayoutFoldGoodsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 25, found by ID, becomes detailTable in the superclass, the table that onItemClick
        // folds.
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[25]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The detail table starts shown, so the arrow starts at the open level (1) of toggleDrawerArrow.
        this.mboundView1.getCompoundDrawables()[2].setLevel(1);
        this.mboundView10 = (android.widget.TableRow) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TableRow) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TableRow) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TableRow) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TableRow) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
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
        // The per-view tags were cleared above; this marks the root so that the binding can be
        // looked up from it.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the header
        // listener and fills every view even before an order is set; in that case the texts come
        // from the null and zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but executeBindings tests the data views with the mask
                // 0x3, so a full invalidate refreshes the texts as well as the listener. A 0x1
                // from setCargoOrder alone skips the listener.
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
        // 10 is the id of the cargoOrder variable, the same id setCargoOrder notifies. Any other
        // id returns false and changes nothing, and a value for id 10 that is not a CargoOrder
        // fails the cast with a ClassCastException.
        if (10 == variableId) {
            setCargoOrder((CargoOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCargoOrder(@Nullable CargoOrder CargoOrder) {
        // The order is stored before the flag is raised, so the pass that sees 0x1 reads this
        // order; null is accepted and renders the default texts.
        this.mCargoOrder = CargoOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is announced to listeners first; requestRebind then schedules
        // executeBindings instead of running it in this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with a local field count of 0, no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setCargoOrder call arriving during
            // this pass raises a flag for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taking a local copy makes the whole pass use one order reference.
        CargoOrder cargoOrder = mCargoOrder;
        java.lang.String cargoOrderWtno = null;
        java.lang.String cargoOrderCtnInfo = null;
        // These defaults remain whenever cargoOrder is null, so the weight, for example, reads
        // "0.0" followed by the ton suffix and the amount reads "0".
        float cargoOrderWeight = 0f;
        int cargoOrderAmount = 0;
        java.lang.String cargoOrderCargoUnit = null;
        java.lang.String cargoOrderZyType = null;
        java.lang.String cargoOrderStartCity = null;
        java.lang.String cargoOrderZyPlace = null;
        java.lang.String cargoOrderCodePalletType = null;
        java.lang.String cargoOrderLinker = null;
        float cargoOrderIntentPrice = 0f;
        java.lang.String cargoOrderCargoMark = null;
        java.lang.String cargoOrderRemark = null;
        java.lang.String cargoOrderCodeVehicleType = null;
        java.lang.String cargoOrderTruckLength = null;
        java.lang.String cargoOrderEndCity = null;
        java.lang.String cargoOrderLabelText = null;
        java.lang.String cargoOrderJsFlag = null;
        java.lang.String weightText = null;
        java.lang.String cargoUnitText = null;
        java.lang.String startCityText = null;
        java.lang.String palletTypeText = null;
        java.lang.String payText = null;
        java.lang.String intentPriceText = null;
        java.lang.String vehicleTypeText = null;
        java.lang.String endCityText = null;
        java.lang.String vehicleTypeLabel = null;
        java.lang.String amountText = null;
        int ctnInfoVisibility = 0;
        // rows shown only for pallet type "C"
        int palletTypeCVisibility = 0;
        // rows hidden for pallet type "C"
        int otherPalletTypeVisibility = 0;
        int zyPlaceVisibility = 0;
        boolean cargoUnitTextNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (cargoOrder != null) {
                cargoOrderWtno = cargoOrder.getWtnoInfo();
                cargoOrderCtnInfo = cargoOrder.getCtnInfo();
                cargoOrderWeight = cargoOrder.getWeight();
                cargoOrderAmount = cargoOrder.getAmount();
                cargoOrderCargoUnit = cargoOrder.getCargoUnit();
                cargoOrderZyType = cargoOrder.getZyPlace();
                cargoOrderStartCity = cargoOrder.getCodeStartCity();
                cargoOrderZyPlace = cargoOrder.getZyPlace();
                cargoOrderCodePalletType = cargoOrder.getCodePalletType();
                cargoOrderLinker = cargoOrder.getLinker();
                cargoOrderIntentPrice = cargoOrder.getIntentPrice();
                cargoOrderCargoMark = cargoOrder.getCargoMark();
                cargoOrderRemark = cargoOrder.getRemark();
                cargoOrderCodeVehicleType = cargoOrder.getCodeVehicleType();
                cargoOrderTruckLength = cargoOrder.getTruckLength();
                cargoOrderEndCity = cargoOrder.getCodeEndCity();
                cargoOrderLabelText = cargoOrder.getCargoDescribe();
                cargoOrderJsFlag = cargoOrder.getJsFlag();
            }
            boolean cargoOrderCtnInfoNotNull = cargoOrderCtnInfo != null;
            // Float concatenation gives "12.5" for a weight of 12.5 and "30.0" for 30, followed by
            // suffix_ton_text, which is looked up through the view's Resources.
            weightText = cargoOrderWeight + this.mboundView18.getResources().getString(R.string.suffix_ton_text);
            cargoUnitText = ClaimTextUtils.formatCargoUnit(cargoOrderCargoUnit);
            // The start and end cities are shown as their raw codes, with no formatting.
            startCityText = cargoOrderStartCity;
            // "OT".equals tolerates null, so a missing ZyPlace counts as not OT.
            boolean cargoOrderZyPlaceOT = "OT".equals(cargoOrderZyPlace);
            palletTypeText = ClaimTextUtils.formatPalletType(cargoOrderCodePalletType);
            // The pay text depends on both the pallet type code and the ZyPlace value.
            payText = ClaimTextUtils.formatCargoCode(cargoOrderCodePalletType, cargoOrderZyPlace);
            // A null pallet type is not "C" and takes the non-C branches below.
            boolean cargoOrderCodePalletTypeC = "C".equals(cargoOrderCodePalletType);
            // Follows the same pattern as the weight: an intent price of 3000 shows "3000.0"
            // followed by suffix_yuan_text.
            intentPriceText = cargoOrderIntentPrice + this.mboundView9.getResources().getString(R.string.suffix_yuan_text);
            vehicleTypeText = ClaimTextUtils.formatTruckType(cargoOrderCodeVehicleType);
            endCityText = cargoOrderEndCity;
            if((dirtyFlags & 0x3L) != 0) {
                if(cargoOrderCtnInfoNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cargoOrderCodePalletTypeC) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Only a null container info hides the mboundView23 row; an empty string still shows
            // it, with empty text.
            ctnInfoVisibility = cargoOrderCtnInfoNotNull ? View.VISIBLE : View.GONE;
            // Tested here so that the amount text can fall back to no unit suffix.
            cargoUnitTextNull = cargoUnitText == null;
            boolean cargoOrderZyPlaceNotOT = !cargoOrderZyPlaceOT;
            // For pallet type C the label in mboundView6 is the purpose-type string; for any other
            // value, including none, it is the transport-type string.
            vehicleTypeLabel = cargoOrderCodePalletTypeC
                    ? this.mboundView6.getResources().getString(R.string.name_purpose_type_text)
                    : this.mboundView6.getResources().getString(R.string.name_transport_type_text);
            // Exactly one group is visible: type C shows the mboundView12 row and hides the
            // mboundView16 and mboundView19 rows, and any other type does the reverse.
            otherPalletTypeVisibility = cargoOrderCodePalletTypeC ? View.GONE : View.VISIBLE;
            palletTypeCVisibility = cargoOrderCodePalletTypeC ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(cargoUnitTextNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cargoOrderZyPlaceNotOT) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A ZyPlace of "OT" hides the mboundView10 row; any other value, including null, shows
            // it.
            zyPlaceVisibility = cargoOrderZyPlaceNotOT ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An amount of 20 with a formatted unit "X" gives "20X"; if formatCargoUnit returned
            // null, the text is just "20".
            amountText = cargoOrderAmount + (cargoUnitTextNull ? "" : cargoUnitText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is final, so it is attached only on a full invalidate (0x2) and not
            // again on every order change.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Every text and visibility is written together whenever either flag is set;
        // TextViewBindingAdapter.setText skips the write when the text has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView10.setVisibility(zyPlaceVisibility);
            // mboundView11 shows the raw value returned by getZyPlace, the same value that decides
            // the visibility of its row.
            TextViewBindingAdapter.setText(this.mboundView11, cargoOrderZyType);
            this.mboundView12.setVisibility(palletTypeCVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, cargoOrderTruckLength);
            TextViewBindingAdapter.setText(this.mboundView14, cargoOrderLinker);
            TextViewBindingAdapter.setText(this.mboundView15, cargoOrderRemark);
            this.mboundView16.setVisibility(otherPalletTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, amountText);
            TextViewBindingAdapter.setText(this.mboundView18, weightText);
            this.mboundView19.setVisibility(otherPalletTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, cargoOrderWtno);
            TextViewBindingAdapter.setText(this.mboundView20, startCityText);
            TextViewBindingAdapter.setText(this.mboundView21, endCityText);
            TextViewBindingAdapter.setText(this.mboundView22, cargoOrderJsFlag);
            // The mboundView23 row and its text in mboundView24 both come from the container info,
            // so the row is hidden exactly when that value is null.
            this.mboundView23.setVisibility(ctnInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, cargoOrderCtnInfo);
            TextViewBindingAdapter.setText(this.mboundView3, cargoOrderLabelText);
            TextViewBindingAdapter.setText(this.mboundView4, cargoOrderCargoMark);
            TextViewBindingAdapter.setText(this.mboundView5, palletTypeText);
            TextViewBindingAdapter.setText(this.mboundView6, vehicleTypeLabel);
            TextViewBindingAdapter.setText(this.mboundView7, vehicleTypeText);
            TextViewBindingAdapter.setText(this.mboundView8, payText);
            TextViewBindingAdapter.setText(this.mboundView9, intentPriceText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only callback id 1 exists; the clicked header and
        // detailTable go to toggleDrawerArrow, which flips the arrow level preset in the
        // constructor.
        ClaimTextUtils.toggleDrawerArrow(callbackArg_0, detailTable);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cargoOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
