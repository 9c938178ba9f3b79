/*
 * Binds a freight capacity detail screen. It reads a FreightOrder's fields into text views, turns
 * codes into labels through VehicleDescriber and adds resource suffixes to the count and price.
 * From the order's values it shows or hides a remark block, a price view, a button bar and a
 * confirm button. Four buttons send clicks to a CapacityDetailActivity through listener objects
 * that are kept and reused. Setters record bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * inputs changed.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

import app.model.freightorder.FreightOrder;
import app.vehicle.format.VehicleDescriber;

public class ActivityCapacityDetailBindingImpl extends ActivityCapacityDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table is given, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The state label comes from VehicleDescriber.capacityStateLabel. Views 2 to 6 hold the
     * message time, carrier company, start city, end city and linker.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Views 9 to 11 show the labels for transport type, truck length and truck type.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * Views 12 and 13 show the vehicle count and intent price, each followed by a resource suffix.
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    /**
     * Shows the validity, or the fixed fallback label when the validity is empty.
     */
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Visible only when priceFlag equals "Y".
     */
    @NonNull
    public final android.widget.TextView mboundView15;
    /**
     * Shows the link number as is.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    /**
     * Hidden when compareFlag returns 0 and visible for any other result.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    /**
     * The edit button; its clicks go to onEditClick. Button 19 goes to onDeleteClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * The confirm button is visible only when compareFlag returns 1, and its clicks go to
     * onConfirmClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView20;
    /**
     * The match button; its clicks go to onMatchClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView21;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * The remark block is hidden when the remark is null or empty, and view 8 inside it shows the
     * remark.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public ActivityCapacityDetailBindingImpl.MatchClickListener mActivityOnMatchClickAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first use and then kept, so later passes only change its target
     * activity.
     */
    public ActivityCapacityDetailBindingImpl.ConfirmClickListener mActivityOnConfirmClickAndroidViewViewOnClickListener;
    public ActivityCapacityDetailBindingImpl.EditClickListener mActivityOnEditClickAndroidViewViewOnClickListener;
    public ActivityCapacityDetailBindingImpl.DeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 is the activity, 0x2 the capacity detail and 0x4 a full refresh. The
     * all-ones start value is replaced by 0x4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCapacityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, one for each index from 0 to 21 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityCapacityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass and no observable fields are tracked, so every
        // bound view is held in this class's own fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged first, then everything is marked dirty so the first pass fills every
        // view and listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because both masks tested in executeBindings (0x5
                // and 0x6) contain it.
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
        // An unknown id returns false. A wrong type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity) variable);
        }
        else if (14 == variableId) {
            setCapacityDetail((FreightOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity Activity) {
        // The field is written before its flag is set under the lock, so a pass that takes bit 0x1
        // also sees the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCapacityDetail(@Nullable FreightOrder CapacityDetail) {
        // A detail change (0x2) drives every text and visibility, but not the listeners.
        this.mCapacityDetail = CapacityDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside a FreightOrder do not reach the views until
        // setCapacityDetail is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together. A setter that runs later in the pass
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity activity = mActivity;
        // The fields are copied to locals so the pass uses one consistent pair of values.
        FreightOrder capacityDetail = mCapacityDetail;
        ActivityCapacityDetailBindingImpl.EditClickListener activityOnEditClickAndroidViewViewOnClickListener = null;
        ActivityCapacityDetailBindingImpl.DeleteClickListener activityOnDeleteClickAndroidViewViewOnClickListener = null;
        ActivityCapacityDetailBindingImpl.MatchClickListener activityOnMatchClickAndroidViewViewOnClickListener = null;
        ActivityCapacityDetailBindingImpl.ConfirmClickListener activityOnConfirmClickAndroidViewViewOnClickListener = null;
        java.lang.String capacityDetailState = null;
        java.lang.String capacityDetailType = null;
        java.lang.String capacityDetailCarrierCompanyName = null;
        java.lang.String capacityDetailValidity = null;
        java.lang.String capacityDetailEndCityCode = null;
        java.lang.String capacityDetailLinkNumber = null;
        java.lang.String capacityDetailRemark = null;
        java.lang.String capacityDetailTruckLength = null;
        java.lang.String capacityDetailLinker = null;
        java.lang.String capacityDetailStartCityCode = null;
        java.lang.String capacityDetailPriceFlag = null;
        int capacityDetailVehicleCount = 0;
        java.lang.String capacityDetailMessageTime = null;
        java.lang.String capacityDetailVehicleTypeCode = null;
        float capacityDetailIntentPrice = 0;
        java.lang.String capacityStateLabelCapacityDetailState = null;
        java.lang.String transTypeLabelCapacityDetailType = null;
        java.lang.String truckLengthLabelCapacityDetailTruckLength = null;
        java.lang.String truckTypeLabelCapacityDetailVehicleTypeCode = null;
        boolean capacityDetailValidityIsEmpty = false;
        boolean capacityDetailRemarkIsEmpty = false;
        boolean capacityDetailPriceFlagEqualsY = false;
        int compareFlagStateValidity = 0;
        boolean compareFlagStateValidityEql0 = false;
        boolean compareFlagStateValidityEql1 = false;
        java.lang.String vehicleCountResourcesGetStringSuffixVehicle = null;
        java.lang.String intentPriceResourcesGetStringSuffixYuan = null;
        java.lang.String capacityDetailValidityIsEmptyLongTermCapacityDetailValidity = null;
        int capacityDetailRemarkIsEmptyViewGONEViewVISIBLE = 0;
        int capacityDetailPriceFlagEqualsYViewVISIBLEViewGONE = 0;
        int compareFlagStateValidityEql0ViewGONEViewVISIBLE = 0;
        int compareFlagStateValidityEql1ViewVISIBLEViewGONE = 0;

        // 0x5 covers the activity or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity the listener locals stay null, and the four buttons have
                // their listeners cleared below.
                if (activity != null) {
                    // read activity.onEditClick(null)
                    activityOnEditClickAndroidViewViewOnClickListener = (((mActivityOnEditClickAndroidViewViewOnClickListener == null) ? (mActivityOnEditClickAndroidViewViewOnClickListener = new ActivityCapacityDetailBindingImpl.EditClickListener()) : mActivityOnEditClickAndroidViewViewOnClickListener).setValue(activity));
                    // read activity.onDeleteClick(null)
                    activityOnDeleteClickAndroidViewViewOnClickListener = (((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new ActivityCapacityDetailBindingImpl.DeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity));
                    // read activity.onMatchClick(null)
                    activityOnMatchClickAndroidViewViewOnClickListener = (((mActivityOnMatchClickAndroidViewViewOnClickListener == null) ? (mActivityOnMatchClickAndroidViewViewOnClickListener = new ActivityCapacityDetailBindingImpl.MatchClickListener()) : mActivityOnMatchClickAndroidViewViewOnClickListener).setValue(activity));
                    // read activity.onConfirmClick(null)
                    activityOnConfirmClickAndroidViewViewOnClickListener = (((mActivityOnConfirmClickAndroidViewViewOnClickListener == null) ? (mActivityOnConfirmClickAndroidViewViewOnClickListener = new ActivityCapacityDetailBindingImpl.ConfirmClickListener()) : mActivityOnConfirmClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // 0x6 covers the capacity detail or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                // With no detail every string stays null and the count and price stay 0. The
                // VehicleDescriber calls below still run, with null arguments.
                if (capacityDetail != null) {
                    // read capacityDetail.state
                    capacityDetailState = capacityDetail.getState();
                    // read capacityDetail.type
                    capacityDetailType = capacityDetail.getType();
                    // read capacityDetail.carrierCompanyName
                    capacityDetailCarrierCompanyName = capacityDetail.getCarrierCompanyName();
                    // read capacityDetail.validity
                    capacityDetailValidity = capacityDetail.getValidity();
                    // read capacityDetail.endCityCode
                    capacityDetailEndCityCode = capacityDetail.getEndCityCode();
                    // read capacityDetail.linkNumber
                    capacityDetailLinkNumber = capacityDetail.getLinkNumber();
                    // read capacityDetail.remark
                    capacityDetailRemark = capacityDetail.getRemark();
                    // read capacityDetail.truckLength
                    capacityDetailTruckLength = capacityDetail.getTruckLength();
                    // read capacityDetail.linker
                    capacityDetailLinker = capacityDetail.getLinker();
                    // read capacityDetail.startCityCode
                    capacityDetailStartCityCode = capacityDetail.getStartCityCode();
                    // read capacityDetail.priceFlag
                    capacityDetailPriceFlag = capacityDetail.getPriceFlag();
                    // read capacityDetail.vehicleCount
                    capacityDetailVehicleCount = capacityDetail.getVehicleCount();
                    // read capacityDetail.messageTime
                    capacityDetailMessageTime = capacityDetail.getMessageTime();
                    // read capacityDetail.vehicleTypeCode
                    capacityDetailVehicleTypeCode = capacityDetail.getVehicleTypeCode();
                    // read capacityDetail.intentPrice
                    capacityDetailIntentPrice = capacityDetail.getIntentPrice();
                }
                capacityStateLabelCapacityDetailState = VehicleDescriber.capacityStateLabel(capacityDetailState);
                transTypeLabelCapacityDetailType = VehicleDescriber.transTypeLabel(capacityDetailType);
                // TextUtils.isEmpty treats null and "" alike. So a missing validity shows the
                // fallback label, and a missing remark hides the remark block.
                capacityDetailValidityIsEmpty = TextUtils.isEmpty(capacityDetailValidity);
                // compareFlag takes the state and validity together, and its int result decides
                // the visibility of view 17 and button 20 below.
                compareFlagStateValidity = VehicleDescriber.compareFlag(capacityDetailState, capacityDetailValidity);
                capacityDetailRemarkIsEmpty = TextUtils.isEmpty(capacityDetailRemark);
                // The count is an int, so 3 gives "3" followed by the vehicle suffix, and a
                // missing detail gives "0" and the suffix.
                truckLengthLabelCapacityDetailTruckLength = VehicleDescriber.truckLengthLabel(capacityDetailTruckLength);
                // read capacityDetail.vehicleCount + (mboundView12.getResources().getString(R.string.suffix_vehicle_text))
                vehicleCountResourcesGetStringSuffixVehicle = (capacityDetailVehicleCount)  + (mboundView12.getResources().getString(R.string.suffix_vehicle_text));
                // The price text follows. It is a float, so 1500f becomes "1500.0" and then the
                // yuan suffix, and a missing detail gives "0.0" and the suffix.
                truckTypeLabelCapacityDetailVehicleTypeCode = VehicleDescriber.truckTypeLabel(capacityDetailVehicleTypeCode);
                // read capacityDetail.intentPrice + (mboundView13.getResources().getString(R.string.suffix_yuan_text))
                intentPriceResourcesGetStringSuffixYuan = (capacityDetailIntentPrice)  + (mboundView13.getResources().getString(R.string.suffix_yuan_text));
            // This and the following branch blocks record their outcomes in the local flags only.
            // The views take their values from the booleans and ints computed here.
            if ((dirtyFlags & 0x6L) != 0) {
                if(capacityDetailValidityIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(capacityDetailRemarkIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read capacityDetail.priceFlag.equals("Y")
                if (capacityDetailPriceFlag != null) {
                    // Only a non-null flag is compared, and the match is case-sensitive. Null or
                    // "y" leave false, which hides view 15.
                    capacityDetailPriceFlagEqualsY = capacityDetailPriceFlag.equals("Y");
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(capacityDetailPriceFlagEqualsY) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Any other result, say 2, makes both tests false: view 17 stays visible and
                // button 20 is hidden.
                compareFlagStateValidityEql0 = compareFlagStateValidity == 0;
                compareFlagStateValidityEql1 = compareFlagStateValidity == 1;
                // read capacityDetail.remark is empty ? View.GONE : View.VISIBLE
                capacityDetailRemarkIsEmptyViewGONEViewVISIBLE = ((capacityDetailRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read capacityDetail.priceFlag.equals("Y") ? View.VISIBLE : View.GONE
                capacityDetailPriceFlagEqualsYViewVISIBLEViewGONE = ((capacityDetailPriceFlagEqualsY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if(compareFlagStateValidityEql0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(compareFlagStateValidityEql1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (compareFlagStateValidity == 0) ? (View.GONE) : (View.VISIBLE)
                compareFlagStateValidityEql0ViewGONEViewVISIBLE = ((compareFlagStateValidityEql0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (compareFlagStateValidity == 1) ? (View.VISIBLE) : (View.GONE)
                compareFlagStateValidityEql1ViewVISIBLEViewGONE = ((compareFlagStateValidityEql1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same condition as the block above. Non-empty validity text passes through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
                // an empty validity is shown as long term
                capacityDetailValidityIsEmptyLongTermCapacityDetailValidity = ((capacityDetailValidityIsEmpty) ? ("长期") : (capacityDetailValidity));
        }

        // Every text and visibility is set together, so a detail change refreshes the whole
        // screen.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, capacityStateLabelCapacityDetailState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, truckLengthLabelCapacityDetailTruckLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, truckTypeLabelCapacityDetailVehicleTypeCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vehicleCountResourcesGetStringSuffixVehicle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, intentPriceResourcesGetStringSuffixYuan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, capacityDetailValidityIsEmptyLongTermCapacityDetailValidity);
            this.mboundView15.setVisibility(capacityDetailPriceFlagEqualsYViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, capacityDetailLinkNumber);
            // View 17 uses the "== 0 gives GONE" rule, and button 20 uses the "== 1 gives VISIBLE"
            // rule, so result 0 hides the bar while confirm stays hidden.
            this.mboundView17.setVisibility(compareFlagStateValidityEql0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, capacityDetailMessageTime);
            this.mboundView20.setVisibility(compareFlagStateValidityEql1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, capacityDetailCarrierCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, capacityDetailStartCityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, capacityDetailEndCityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, capacityDetailLinker);
            this.mboundView7.setVisibility(capacityDetailRemarkIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, capacityDetailRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, transTypeLabelCapacityDetailType);
        }
        // Clicks go to edit, delete, confirm and match in that button order.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView18.setOnClickListener(activityOnEditClickAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(activityOnDeleteClickAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(activityOnConfirmClickAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(activityOnMatchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, replaced on each pass that sees 0x1.
         */
        public com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value;
        public DeleteClickListener setValue(com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value) {
            this.value = value;
            // It returns null for a null activity, so the caller ends up with no listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onDeleteClick(arg0);
        }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        /**
         * The target activity for edit clicks.
         */
        public com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value;
        public EditClickListener setValue(com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onEditClick(arg0);
        }
    }
    public static class MatchClickListener implements android.view.View.OnClickListener{
        /**
         * The target activity for match clicks.
         */
        public com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value;
        public MatchClickListener setValue(com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onMatchClick(arg0);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * The target activity for confirm clicks.
         */
        public com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value;
        public ConfirmClickListener setValue(com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onConfirmClick(arg0);
        }
    }
}
