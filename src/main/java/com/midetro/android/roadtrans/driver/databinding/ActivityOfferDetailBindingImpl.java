/*
 * Binds an OfferDetailInfo and an OfferDetailActivity to the views of an offer-detail layout. Each
 * setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits, derives display strings through
 * TextFormatUtils and visibility values from the offer's fields, then writes them to the views.
 * Bit 0x1 marks the activity, 0x2 the offer and 0x4 a full refresh; higher bits are set only on a
 * local copy during one pass, to choose which follow-up checks run. The activity feeds two cached
 * click listeners, the offer feeds every text and most row visibilities, and one row depends only
 * on UserSession.getProvince(); all access to the shared flags happens under synchronized(this).
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity;

import app.core.UserSession;
import app.transport.model2.OfferDetailInfo;
import app.driver.task.label.TextFormatUtils;

import java.util.List;

/**
 * Holds a typed reference to each view at indices 0–46 of the mapped layout, plus the inherited
 * close button at index 47, and keeps them in step with the activity and offer variables.
 */
public class ActivityOfferDetailBindingImpl extends ActivityOfferDetailBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts and no extra id lookups are resolved.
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
     * Each mboundViewN holds the view at index N of the bindings array; the TextViews receive
     * text, and most LinearLayouts are rows whose visibility executeBindings toggles.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.LinearLayout mboundView22;
    @NonNull
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.LinearLayout mboundView25;
    @NonNull
    public final android.widget.TextView mboundView26;
    @NonNull
    public final android.widget.TextView mboundView27;
    @NonNull
    public final android.widget.TextView mboundView28;
    @NonNull
    public final android.widget.LinearLayout mboundView29;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView30;
    @NonNull
    public final android.widget.TextView mboundView31;
    @NonNull
    public final android.widget.TextView mboundView32;
    @NonNull
    public final android.widget.LinearLayout mboundView33;
    @NonNull
    public final android.widget.LinearLayout mboundView34;
    @NonNull
    public final android.widget.TextView mboundView35;
    @NonNull
    public final android.widget.TextView mboundView36;
    @NonNull
    public final android.widget.LinearLayout mboundView37;
    @NonNull
    public final android.widget.TextView mboundView38;
    @NonNull
    public final android.widget.TextView mboundView39;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView40;
    @NonNull
    public final android.widget.TextView mboundView41;
    @NonNull
    public final android.widget.TextView mboundView42;
    @NonNull
    public final android.widget.TextView mboundView43;
    @NonNull
    public final android.widget.TextView mboundView44;
    @NonNull
    public final android.widget.TextView mboundView45;
    @NonNull
    public final android.widget.TextView mboundView46;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // cached click listeners
    public com.midetro.android.roadtrans.driver.databinding.ActivityOfferDetailBindingImpl.CloseClickListener mActivityOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Created on the first pass that has a non-null activity and reused afterward; later passes
     * only swap the activity held inside.
     */
    public com.midetro.android.roadtrans.driver.databinding.ActivityOfferDetailBindingImpl.LogViewClickListener mActivityOnLogViewClickAndroidViewViewOnClickListener;

    /**
     * Maps the inflated root into a 48-slot array, indices 0–47, and hands it to the main
     * constructor.
     */
    public ActivityOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Requires bindings[47] to be an AppCompatButton and slots 0–46 to hold the LinearLayout or
     * TextView each cast expects; a mismatch throws ClassCastException.
     */
    public ActivityOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[47]
            );
        // Clears the tag each view carried so that mapping could locate it.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first rebind sees every field assigned; it also replaces the all-ones
        // initial mDirtyFlags with just 0x4.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag. 0x4 alone falls under both masks used in executeBindings
     * (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so every view is rewritten and the province row is
     * rechecked.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit set by a setter or by invalidateAll is still waiting for
     * executeBindings to clear it.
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

    /**
     * Routes a variable by id: 7 goes to setActivity and 17 to setOffer, each cast without a
     * check, so a wrong type throws ClassCastException; any other id leaves state untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity) variable);
        }
        else if (17 == variableId) {
            setOffer((OfferDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which only the 0x5 mask checks, so a new activity refreshes the click
     * listeners but not the texts.
     */
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which only the 0x6 mask checks, so a new offer rewrites texts and
     * visibilities but leaves the listeners alone; a null offer is accepted and all getter-derived
     * locals then stay null.
     */
    @Override
    public void setOffer(@Nullable OfferDetailInfo Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Always false, because with no local observable fields there is no change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a pass in three stages: it computes values for the dirty inputs, widens the local flag
     * copy with branch bits so later checks run only when needed, then writes to the views under
     * the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock, so a setter called during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one consistent activity and offer.
        OfferDetailActivity activity = mActivity;
        OfferDetailInfo offer = mOffer;
        CloseClickListener activityOnCloseClickAndroidViewViewOnClickListener = null;
        LogViewClickListener activityOnLogViewClickAndroidViewViewOnClickListener = null;
        // Each value written to a view starts as null, false or 0 and keeps that default when its
        // mask is not hit, and in that case the matching write is skipped too.
        java.lang.String offerSummary = null;
        java.lang.String unloadingDetail = null;
        boolean transTypeIs2 = false;
        boolean loadingAreaEmpty = false;
        boolean unloadingAreaEmpty = false;
        java.lang.String loadingDetail = null;
        boolean statusNot0 = false;
        boolean statusIs0InRegion = false;
        int notEstimatedVisibility = 0;
        java.lang.String unloadingText = null;
        java.lang.String loadingText = null;
        java.lang.String cargoNamesText = null;
        java.lang.String vehicleTypesText = null;
        java.lang.String contactPhonesText = null;
        java.lang.String offerNo = null;
        java.lang.String packTypesText = null;
        java.lang.String remark = null;
        java.lang.String cargoWeight = null;
        java.lang.String loadingPeriod = null;
        java.lang.String unitPriceText = null;
        java.lang.String distance = null;
        java.lang.String cargoVolume = null;
        java.lang.String contactName = null;
        java.lang.String loadingDateText = null;
        java.lang.String validPeriod = null;
        java.lang.String payTypeText = null;
        java.lang.String createTime = null;
        java.lang.String routeName = null;
        java.lang.String statusText = null;
        java.lang.String transTypeText = null;
        boolean transTypeIs1 = false;
        java.lang.String transType = null;
        java.lang.String status = null;
        int estimatedVisibility = 0;
        java.lang.String publishTime = null;
        java.lang.String settleTypeText = null;
        java.lang.String invoiceTypeText = null;
        java.lang.String shipperName = null;
        int depositVisibility = 0;
        java.lang.String deposit = null;
        java.lang.String totalPriceText = null;

        // 0x5 covers an activity change or a full refresh; with a null activity both listener
        // locals stay null, so the views below have their listeners removed.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            if (mActivityOnCloseClickAndroidViewViewOnClickListener == null) {
                mActivityOnCloseClickAndroidViewViewOnClickListener = new CloseClickListener();
            }
            activityOnCloseClickAndroidViewViewOnClickListener = mActivityOnCloseClickAndroidViewViewOnClickListener.setActivity(activity);
            if (mActivityOnLogViewClickAndroidViewViewOnClickListener == null) {
                mActivityOnLogViewClickAndroidViewViewOnClickListener = new LogViewClickListener();
            }
            activityOnLogViewClickAndroidViewViewOnClickListener = mActivityOnLogViewClickAndroidViewViewOnClickListener.setActivity(activity);
        }

        // 0x6 covers an offer change or a full refresh, and every offer-derived value is computed
        // inside this block.
        if ((dirtyFlags & 0x6L) != 0) {
            java.util.List<java.lang.String> cargoNames = null;
            java.util.List<java.lang.String> contactPhones = null;
            java.lang.String totalPrice = null;
            java.util.List<java.lang.String> packTypes = null;
            java.lang.String unitPrice = null;
            java.lang.String settleType = null;
            java.lang.String invoiceType = null;
            java.util.List<java.lang.String> vehicleTypes = null;
            java.lang.String loadingDate = null;
            java.lang.String payType = null;
            java.lang.String unloadingArea = null;
            java.lang.String estimatedFlag = null;
            java.lang.String loadingArea = null;

            // formatOffer receives the offer before the null check below, so it is also called
            // with null.
            offerSummary = TextFormatUtils.formatOffer(offer);
            // With a null offer these getters are skipped and the locals stay null, so the checks
            // below see null strings and lists.
            if (offer != null) {
                cargoNames = offer.getCargoNames();
                offerNo = offer.getOfferNo();
                shipperName = offer.getShipperName();
                remark = offer.getRemark();
                contactPhones = offer.getContactPhones();
                cargoWeight = offer.getCargoWeight();
                loadingPeriod = offer.getLoadingPeriod();
                distance = offer.getDistance();
                transType = offer.getTransType();
                cargoVolume = offer.getCargoVolume();
                totalPrice = offer.getTotalPrice();
                loadingArea = offer.getLoadingArea();
                packTypes = offer.getPackTypes();
                contactName = offer.getContactName();
                publishTime = offer.getPublishTime();
                status = offer.getStatus();
                unitPrice = offer.getUnitPrice();
                settleType = offer.getSettleType();
                invoiceType = offer.getInvoiceType();
                validPeriod = offer.getValidPeriod();
                loadingDetail = offer.getLoadingDetail();
                vehicleTypes = offer.getVehicleTypes();
                unloadingArea = offer.getUnloadingArea();
                createTime = offer.getCreateTime();
                loadingDate = offer.getLoadingDate();
                routeName = offer.getRouteName();
                payType = offer.getPayType();
                deposit = offer.getDeposit();
                estimatedFlag = offer.getEstimatedFlag();
                unloadingDetail = offer.getUnloadingDetail();
            }
            // Lists become display text: cargo names and phones through joinLines, pack and
            // vehicle types through joinItems.
            cargoNamesText = TextFormatUtils.joinLines(cargoNames);
            contactPhonesText = TextFormatUtils.joinLines(contactPhones);
            // transType is compared as a string; "1", "2", "3", "4" and "8" each steer a different
            // visibility below.
            transTypeIs1 = "1".equals(transType);
            // Builds the lookup key passed to toLabel, for example transType "2" gives "TRANS2".
            java.lang.String transTypeKey = "TRANS" + transType;
            transTypeIs2 = "2".equals(transType);
            totalPriceText = TextFormatUtils.formatNumber(totalPrice);
            loadingAreaEmpty = TextUtils.isEmpty(loadingArea);
            packTypesText = TextFormatUtils.joinItems(packTypes);
            boolean statusIs0 = "0".equals(status);
            statusText = TextFormatUtils.formatStatus(status);
            unitPriceText = TextFormatUtils.formatNumber(unitPrice);
            settleTypeText = TextFormatUtils.toLabel(settleType);
            invoiceTypeText = TextFormatUtils.toLabel(invoiceType);
            // Loading and unloading text each combine an area and its detail through joinText.
            loadingText = TextFormatUtils.joinText(loadingArea, loadingDetail);
            vehicleTypesText = TextFormatUtils.joinItems(vehicleTypes);
            unloadingAreaEmpty = TextUtils.isEmpty(unloadingArea);
            loadingDateText = TextFormatUtils.formatDate(loadingDate);
            payTypeText = TextFormatUtils.toLabel(payType);
            boolean depositEmpty = TextUtils.isEmpty(deposit);
            boolean estimatedFlagIs1 = "1".equals(estimatedFlag);
            unloadingText = TextFormatUtils.joinText(unloadingArea, unloadingDetail);
            // Branch bits go into the local copy only, and the inner mask test repeats the outer
            // one, so it is always true here. Each pair records which way a condition went:
            // transTypeIs1 false sets 0x8000000, which later enables the "3" check.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= transTypeIs1 ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= transTypeIs2 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // An empty loading area sets 0x10000000000; a non-empty one sets 0x8000000000 so
                // that the loading detail is tested below.
                dirtyFlags |= loadingAreaEmpty ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= statusIs0 ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= unloadingAreaEmpty ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= depositEmpty ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (estimatedFlagIs1) {
                    dirtyFlags |= 0x100000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x200000L;
                }
            }
            // Resolved after the branch bits, from the TRANS-prefixed key built earlier.
            transTypeText = TextFormatUtils.toLabel(transTypeKey);
            statusNot0 = !statusIs0;
            // the notice row is only relevant for region code 320703
            if (statusIs0) {
                // The province is read from UserSession on each offer rebind, but only when status
                // is "0".
                statusIs0InRegion = "320703".equals(UserSession.getProvince());
            } else {
                statusIs0InRegion = false;
            }
            // 8 and 0 are View.GONE and View.VISIBLE; both deposit rows hide when deposit is null
            // or empty.
            depositVisibility = depositEmpty ? 8 : 0;
            // Rows 12 and 7 are mutually exclusive: estimatedFlag "1" shows 12 and hides 7, and
            // any other value, null included, does the reverse.
            estimatedVisibility = estimatedFlagIs1 ? 0 : 8;
            notEstimatedVisibility = estimatedFlagIs1 ? 8 : 0;
            if ((dirtyFlags & 0x6L) != 0) {
                // Status other than "0" sets 0x400000000, which enables the "3" check below;
                // status "0" sets 0x200000000.
                dirtyFlags |= statusNot0 ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // A status-"0" offer in the matching province sets 0x1000000, the gate for the
                // special-notice check.
                dirtyFlags |= statusIs0InRegion ? 0x1000000L : 0x800000L;
            }
        }
        // Bits 0x1000 and 0x800 record the province match on a full refresh; the row at index 6
        // re-reads the province when it is written.
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= "320703".equals(UserSession.getProvince()) ? 0x1000L : 0x800L;
        }

        // Resolves to transType "2" or "4". The "4" test runs only when bit 0x8 says the type was
        // not "2", and the block below forces true for "2". Example: "4" gives transTypeIs2 false,
        // so 0x8 is set, the result is true, row 16 is hidden and row 18 shown.
        boolean transTypeIs2Or4 = false;
        if ((dirtyFlags & 0x8L) != 0) {
            transTypeIs2Or4 = "4".equals(transType);
        }
        // True when the loading area is empty, or else when the loading detail is empty; either
        // case hides row 29.
        boolean loadingPartEmpty = false;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            loadingPartEmpty = TextUtils.isEmpty(loadingDetail);
        }
        // Same rule for the unloading area and detail, and either empty value hides row 25.
        boolean unloadingPartEmpty = false;
        if ((dirtyFlags & 0x80000000L) != 0) {
            unloadingPartEmpty = TextUtils.isEmpty(unloadingDetail);
        }
        // Tested only under bit 0x1000000 and later forced false outside that case, so row 33 is
        // shown only when status is "0", the province matches and the special notice is empty.
        boolean specialNoticeEmpty = (dirtyFlags & 0x1000000L) != 0 ? TextUtils.isEmpty(offer != null ? offer.getSpecialNotice() : null) : false;
        // Tests "3" only when bit 0x8000000 says the type was not "1"; the block below sets true
        // for "1", giving "1" or "3".
        boolean transTypeIs1Or3 = (dirtyFlags & 0x8000000L) != 0 ? "3".equals(transType) : false;
        // Ends true only when status is neither "0" nor "3": the "3" test runs under bit
        // 0x400000000, and status "0" forces false. Example: status "2" shows row 34, while "3"
        // hides it.
        boolean statusNot0Or3 = false;
        if ((dirtyFlags & 0x400000000L) != 0) {
            statusNot0Or3 = !"3".equals(status);
        }
        int transType2Or4GoneVisibility = 0;
        int transType2Or4ShownVisibility = 0;
        int noticeVisibility = 0;
        int unloadingVisibility = 0;
        int statusVisibility = 0;
        int loadingVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if (transTypeIs2) {
                transTypeIs2Or4 = true;
            }
            if (!statusIs0InRegion) {
                specialNoticeEmpty = false;
            }
            if (transTypeIs1) {
                transTypeIs1Or3 = true;
            }
            if (unloadingAreaEmpty) {
                unloadingPartEmpty = true;
            }
            if (!statusNot0) {
                statusNot0Or3 = false;
            }
            if (loadingAreaEmpty) {
                loadingPartEmpty = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (transTypeIs2Or4) {
                    dirtyFlags |= 0x4000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= specialNoticeEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= transTypeIs1Or3 ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= unloadingPartEmpty ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= statusNot0Or3 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= loadingPartEmpty ? 0x100L : 0x80L;
            }
            // Rows 16 and 18 are opposites, so transType "2" or "4" hides 16 and shows 18.
            transType2Or4GoneVisibility = transTypeIs2Or4 ? 8 : 0;
            transType2Or4ShownVisibility = transTypeIs2Or4 ? 0 : 8;
            noticeVisibility = specialNoticeEmpty ? 0 : 8;
            unloadingVisibility = unloadingPartEmpty ? 8 : 0;
            statusVisibility = statusNot0Or3 ? 0 : 8;
            loadingVisibility = loadingPartEmpty ? 8 : 0;
        } else {
            // Without an offer pass no branch bits were set, so this keeps the "1"/"3" result
            // false.
            transTypeIs1Or3 = false;
        }

        // Extends the set to "8"; the "8" test runs only under bit 0x20000, meaning not "1" or
        // "3". Example: "8" hides row 22, while "5" leaves it shown.
        boolean transTypeIs1Or3Or8 = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            transTypeIs1Or3Or8 = "8".equals(transType);
        }
        int transTypeOtherVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if (transTypeIs1Or3) {
                transTypeIs1Or3Or8 = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= transTypeIs1Or3Or8 ? 0x400L : 0x200L;
            }
            transTypeOtherVisibility = transTypeIs1Or3Or8 ? 8 : 0;
        }

        // The close button and view 46 share the activity as handler, and a null listener clears
        // any earlier one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setOnClickListener(activityOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView46.setOnClickListener(activityOnLogViewClickAndroidViewViewOnClickListener);
        }
        // All texts and offer-based visibilities are written together;
        // TextViewBindingAdapter.setText avoids rewriting text that has not changed.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, offerNo);
            TextViewBindingAdapter.setText(this.mboundView10, loadingDateText);
            TextViewBindingAdapter.setText(this.mboundView11, publishTime);
            this.mboundView12.setVisibility(estimatedVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, payTypeText);
            TextViewBindingAdapter.setText(this.mboundView14, transTypeText);
            TextViewBindingAdapter.setText(this.mboundView15, settleTypeText);
            this.mboundView16.setVisibility(transType2Or4GoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, invoiceTypeText);
            this.mboundView18.setVisibility(transType2Or4ShownVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, shipperName);
            TextViewBindingAdapter.setText(this.mboundView2, routeName);
            this.mboundView20.setVisibility(depositVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, deposit);
            this.mboundView22.setVisibility(transTypeOtherVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, distance);
            TextViewBindingAdapter.setText(this.mboundView24, offerSummary);
            this.mboundView25.setVisibility(unloadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView26, unloadingText);
            TextViewBindingAdapter.setText(this.mboundView27, packTypesText);
            TextViewBindingAdapter.setText(this.mboundView28, contactPhonesText);
            this.mboundView29.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, statusText);
            TextViewBindingAdapter.setText(this.mboundView30, loadingText);
            TextViewBindingAdapter.setText(this.mboundView31, vehicleTypesText);
            TextViewBindingAdapter.setText(this.mboundView32, cargoNamesText);
            this.mboundView33.setVisibility(noticeVisibility);
            this.mboundView34.setVisibility(statusVisibility);
            // shipperName and totalPriceText, like settleTypeText, invoiceTypeText and deposit,
            // are each written to two views.
            TextViewBindingAdapter.setText(this.mboundView35, shipperName);
            TextViewBindingAdapter.setText(this.mboundView36, totalPriceText);
            this.mboundView37.setVisibility(depositVisibility);
            TextViewBindingAdapter.setText(this.mboundView38, deposit);
            TextViewBindingAdapter.setText(this.mboundView39, totalPriceText);
            TextViewBindingAdapter.setText(this.mboundView4, createTime);
            TextViewBindingAdapter.setText(this.mboundView40, cargoWeight);
            TextViewBindingAdapter.setText(this.mboundView41, unitPriceText);
            TextViewBindingAdapter.setText(this.mboundView42, cargoVolume);
            TextViewBindingAdapter.setText(this.mboundView43, contactName);
            TextViewBindingAdapter.setText(this.mboundView44, loadingPeriod);
            TextViewBindingAdapter.setText(this.mboundView45, validPeriod);
            TextViewBindingAdapter.setText(this.mboundView5, remark);
            this.mboundView7.setVisibility(notEstimatedVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, invoiceTypeText);
            TextViewBindingAdapter.setText(this.mboundView9, settleTypeText);
        }
        // Only a full refresh re-evaluates this row, so a later province change shows here only
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setVisibility("320703".equals(UserSession.getProvince()) ? 0 : 8);
        }
    }

    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that receives the click; setActivity swaps it on each pass instead of building
         * a new listener.
         */
        public com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener instead of one whose
         * onClick would dereference null.
         */
        public CloseClickListener setActivity(com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onCloseClick of the activity held in value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern as CloseClickListener, forwarding clicks on view 46 to the activity's
     * onLogViewClick.
     */
    public static class LogViewClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity value;
        public LogViewClickListener setActivity(com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogViewClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): offer
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
