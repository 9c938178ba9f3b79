/*
 * Binds a FreightOrder capacity record and a ShipperCapacityDetailActivity to a layout of
 * seventeen views. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and clears them, recomputes only the display
 * values whose source changed, and writes those values into the views. Bit 0x1 tracks the order,
 * 0x2 the activity and 0x4 a full invalidation, so a 0x5 mask gates the text and visibility work
 * and a 0x6 mask gates the click listener. The nested SendMsgClickListener passes clicks on the
 * button to the activity's onSendMsgClick.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

public class ActivityShipperCapacityDetailBindingImpl extends ActivityShipperCapacityDetailBinding  {

    /**
     * Both are null, so mapBindings looks for no included layouts and no extra views that have
     * only an ID.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds element N of the array from mapBindings. Views 1 to 6 and 8 to 15 are
     * text views, 7 is a row container whose visibility follows the end city code, 14 is shown or
     * hidden by the price flag, and 16 is the send-message button.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView16;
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
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public SendMsgClickListener mActivityOnSendMsgClickAndroidViewViewOnClickListener;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns an array with 17 slots, one for each bound view,
     * which the three-argument constructor unpacks by index.
     */
    public ActivityShipperCapacityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityShipperCapacityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered with the base class, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its fixed slot, and its tag is cleared once the view has been
        // captured.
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
        this.mboundView16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll replaces the starting -1 flags with 0x4 and requests the first bind, so
        // every view is filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them in. 0x4 alone passes both gates in
                // executeBindings (0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4), so everything is
                // recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the starting -1 before the constructor
            // calls invalidateAll. executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 14 is the capacity info, 7 the activity
        if (14 == variableId) {
            setCapacityInfo((app.model.freightorder.FreightOrder) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCapacityInfo(@Nullable app.model.freightorder.FreightOrder CapacityInfo) {
        // The order is stored before bit 0x1 is set. The next executeBindings then refreshes every
        // text and visibility but leaves the click listener alone, because 0x1 & 0x6 = 0.
        this.mCapacityInfo = CapacityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 14 that setVariable maps to the capacity info.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity Activity) {
        // Bit 0x2 passes only the 0x6 gate, so changing the activity rewires the button without
        // touching any text.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one synchronized block. A setter that runs afterwards
        // sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when capacityInfo is null: with no getter called, the
        // count and price render as "0" and "0.0", each followed by its suffix.
        java.lang.String capacityInfoVehicleCountMboundView11AndroidStringSuffixVehicleText = null;
        int mboundView14AndroidIntTrueMboundView14AndroidIntFalse = 0;
        int capacityInfoVehicleCount = 0;
        java.lang.String mboundView1AndroidStringPrefixEffectiveTextMboundView1AndroidStringPrefixInvalidText = null;
        java.lang.String capacityInfoCarrierCompanyName = null;
        java.lang.String capacityInfoTruckLength = null;
        java.lang.String capacityInfoMessageTime = null;
        java.lang.String capacityInfoValidity = null;
        java.lang.String capacityInfoPriceFlag = null;
        com.midetro.android.roadtrans.driver.databinding.ActivityShipperCapacityDetailBindingImpl.SendMsgClickListener activityOnSendMsgClickAndroidViewViewOnClickListener = null;
        java.lang.String capacityInfoLinkNumber = null;
        java.lang.String capacityInfoTruckLengthAppFormatSimpleVehicleDescriberTruckLengthLabelCapacityInfoTruckLength = null;
        java.lang.String capacityInfoEndCityCode = null;
        java.lang.String capacityInfoRemark = null;
        java.lang.String capacityInfoLinker = null;
        boolean capacityInfoEndCityCodeIsEmpty = false;
        java.lang.String capacityInfoValidityIsEmptyJavaLangStringCapacityInfoValidity = null;
        boolean capacityInfoValidityIsEmpty = false;
        float capacityInfoIntentPrice = 0f;
        // Both bound variables are read into locals once, so the whole pass works from the same
        // pair of values.
        app.model.freightorder.FreightOrder capacityInfo = mCapacityInfo;
        com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity activity = mActivity;
        java.lang.String capacityInfoVehicleType = null;
        java.lang.String capacityInfoStartCityCode = null;
        java.lang.String capacityInfoState = null;
        int mboundView7VisibilityCapacityInfoEndCityCodeIsEmptyMboundView7AndroidVisibilityGoneMboundView7AndroidVisibilityVisible = 0;
        boolean capacityInfoStateEquals = false;
        java.lang.String capacityInfoVehicleTypeAppVehicleFormatSimpleVehicleDescriberVehicleTypeNameCapacityInfoVehicleType = null;
        boolean capacityInfoPriceFlagEqualsY = false;
        java.lang.String capacityInfoIntentPriceMboundView12AndroidStringSuffixYuanText = null;

        // Example: intentPrice 1500f and vehicleCount 3 produce "1500.0" and "3", each followed by
        // its string-resource suffix. A float concatenated to a string always keeps a decimal
        // part.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null order every getter is skipped and the nulls flow on. A null state
                // shows the invalid-prefix text in mboundView1, a null validity takes the
                // empty-validity branch, and a null end city code or price flag hides mboundView7
                // or mboundView14.
                if (capacityInfo != null) {
                    // read capacityInfo.state
                    capacityInfoState = capacityInfo.getState();
                    // read capacityInfo.vehicleCount
                    capacityInfoVehicleCount = capacityInfo.getVehicleCount();
                    // read capacityInfo.linkNumber
                    capacityInfoLinkNumber = capacityInfo.getLinkNumber();
                    // read capacityInfo.validity
                    capacityInfoValidity = capacityInfo.getValidity();
                    // read capacityInfo.linker
                    capacityInfoLinker = capacityInfo.getLinker();
                    // read capacityInfo.remark
                    capacityInfoRemark = capacityInfo.getRemark();
                    // read capacityInfo.endCityCode
                    capacityInfoEndCityCode = capacityInfo.getEndCityCode();
                    // read capacityInfo.vehicleType
                    capacityInfoVehicleType = capacityInfo.getVehicleTypeCode();
                    // read capacityInfo.messageTime
                    capacityInfoMessageTime = capacityInfo.getMessageTime();
                    // read capacityInfo.carrierCompanyName
                    capacityInfoCarrierCompanyName = capacityInfo.getCarrierCompanyName();
                    // read capacityInfo.truckLength
                    capacityInfoTruckLength = capacityInfo.getTruckLength();
                    // read capacityInfo.startCityCode
                    capacityInfoStartCityCode = capacityInfo.getStartCityCode();
                    // read capacityInfo.intentPrice
                    capacityInfoIntentPrice = capacityInfo.getIntentPrice();
                    // read capacityInfo.priceFlag
                    capacityInfoPriceFlag = capacityInfo.getPriceFlag();
                }


                // read ("0").equals(capacityInfo.state)
                capacityInfoStateEquals = ("0").equals(capacityInfoState);
                // read capacityInfo.vehicleCount + @string/suffix_vehicle_text
                capacityInfoVehicleCountMboundView11AndroidStringSuffixVehicleText = (capacityInfoVehicleCount) + (mboundView11.getResources().getString(R.string.suffix_vehicle_text));
                // read TextUtils.isEmpty(capacityInfo.validity)
                capacityInfoValidityIsEmpty = android.text.TextUtils.isEmpty(capacityInfoValidity);
                // read TextUtils.isEmpty(capacityInfo.endCityCode)
                capacityInfoEndCityCodeIsEmpty = android.text.TextUtils.isEmpty(capacityInfoEndCityCode);
                // read SimpleVehicleDescriber.vehicleTypeName(capacityInfo.vehicleType)
                capacityInfoVehicleTypeAppVehicleFormatSimpleVehicleDescriberVehicleTypeNameCapacityInfoVehicleType = app.vehicle.format.SimpleVehicleDescriber.truckTypeLabel(capacityInfoVehicleType);
                // read SimpleVehicleDescriber.truckLengthLabel(capacityInfo.truckLength)
                capacityInfoTruckLengthAppFormatSimpleVehicleDescriberTruckLengthLabelCapacityInfoTruckLength = app.vehicle.format.SimpleVehicleDescriber.truckLengthLabel(capacityInfoTruckLength);
                // read capacityInfo.intentPrice + @string/suffix_yuan_text
                capacityInfoIntentPriceMboundView12AndroidStringSuffixYuanText = (capacityInfoIntentPrice) + (mboundView12.getResources().getString(R.string.suffix_yuan_text));
                // read ("Y").equals(capacityInfo.priceFlag)
                capacityInfoPriceFlagEqualsY = ("Y").equals(capacityInfoPriceFlag);
            // These four blocks record in the local copy of the flags which side of each condition
            // was taken. The pairs are 0x200/0x400 for state, 0x8/0x10 for validity, 0x20/0x40 for
            // the end city and 0x80/0x100 for the price flag. That copy is discarded when the
            // method returns.
            if((dirtyFlags & 0x5L) != 0) {
                if(capacityInfoStateEquals) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(capacityInfoValidityIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(capacityInfoEndCityCodeIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The comparisons with "Y" and "0" are exact and case-sensitive, so a price flag of
            // "y" hides mboundView14, and a state of " 0" shows the invalid prefix.
            if((dirtyFlags & 0x5L) != 0) {
                if(capacityInfoPriceFlagEqualsY) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ("0").equals(capacityInfo.state) ? @string/prefix_effective_text : @string/prefix_invalid_text
                mboundView1AndroidStringPrefixEffectiveTextMboundView1AndroidStringPrefixInvalidText = ((capacityInfoStateEquals) ? (mboundView1.getResources().getString(R.string.prefix_effective_text)) : (mboundView1.getResources().getString(R.string.prefix_invalid_text)));
                // read TextUtils.isEmpty(capacityInfo.endCityCode) ? View.GONE : View.VISIBLE
                mboundView7VisibilityCapacityInfoEndCityCodeIsEmptyMboundView7AndroidVisibilityGoneMboundView7AndroidVisibilityVisible = ((capacityInfoEndCityCodeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ("Y").equals(capacityInfo.priceFlag) ? View.VISIBLE : View.GONE
                mboundView14AndroidIntTrueMboundView14AndroidIntFalse = ((capacityInfoPriceFlagEqualsY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The listener is created on first use, cached in its field and then pointed at
                // the current activity. If the activity is null, the local variable stays null.
                if (activity != null) {
                    // read (activity::onSendMsgClick)
                    activityOnSendMsgClickAndroidViewViewOnClickListener = ((mActivityOnSendMsgClickAndroidViewViewOnClickListener == null) ? (mActivityOnSendMsgClickAndroidViewViewOnClickListener = new SendMsgClickListener()) : mActivityOnSendMsgClickAndroidViewViewOnClickListener).setActivity(activity);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // an empty validity is shown as "long-term"
                capacityInfoValidityIsEmptyJavaLangStringCapacityInfoValidity = ((capacityInfoValidityIsEmpty) ? ("\u957f\u671f") : (capacityInfoValidity));
        }

        // Views are written only when the order changed or a full invalidation is pending.
        // mboundView4 and mboundView8 show the raw start and end city codes, and mboundView15
        // shows the remark unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringPrefixEffectiveTextMboundView1AndroidStringPrefixInvalidText);
            TextViewBindingAdapter.setText(this.mboundView10, capacityInfoTruckLengthAppFormatSimpleVehicleDescriberTruckLengthLabelCapacityInfoTruckLength);
            TextViewBindingAdapter.setText(this.mboundView11, capacityInfoVehicleCountMboundView11AndroidStringSuffixVehicleText);
            TextViewBindingAdapter.setText(this.mboundView12, capacityInfoIntentPriceMboundView12AndroidStringSuffixYuanText);
            TextViewBindingAdapter.setText(this.mboundView13, capacityInfoValidityIsEmptyJavaLangStringCapacityInfoValidity);
            // Visibility values come from the precomputed ternaries: VISIBLE only when the price
            // flag is "Y", and for mboundView7 GONE whenever the end city code is null or empty.
            this.mboundView14.setVisibility(mboundView14AndroidIntTrueMboundView14AndroidIntFalse);
            TextViewBindingAdapter.setText(this.mboundView15, capacityInfoRemark);
            TextViewBindingAdapter.setText(this.mboundView2, capacityInfoCarrierCompanyName);
            TextViewBindingAdapter.setText(this.mboundView3, capacityInfoLinkNumber);
            TextViewBindingAdapter.setText(this.mboundView4, capacityInfoStartCityCode);
            TextViewBindingAdapter.setText(this.mboundView5, capacityInfoLinker);
            TextViewBindingAdapter.setText(this.mboundView6, capacityInfoMessageTime);
            this.mboundView7.setVisibility(mboundView7VisibilityCapacityInfoEndCityCodeIsEmptyMboundView7AndroidVisibilityGoneMboundView7AndroidVisibilityVisible);
            TextViewBindingAdapter.setText(this.mboundView8, capacityInfoEndCityCode);
            TextViewBindingAdapter.setText(this.mboundView9, capacityInfoVehicleTypeAppVehicleFormatSimpleVehicleDescriberVehicleTypeNameCapacityInfoVehicleType);
        }
        // A null listener here removes any earlier click handler once the activity has been
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView16.setOnClickListener(activityOnSendMsgClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
public static class SendMsgClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity value;
        /**
         * The argument is always stored in value, but the method returns this only for a non-null
         * activity and null otherwise. Because of that, the caller's local variable is null
         * whenever there is nothing to forward to.
         */
        public SendMsgClickListener setActivity(com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed to whichever activity the most recent setActivity call
            // stored.
            this.value.onSendMsgClick(arg0); 
        }
    } 

}
