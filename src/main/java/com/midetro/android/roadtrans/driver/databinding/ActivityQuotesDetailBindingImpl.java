/*
 * Fills a quote detail screen from two data objects and wires its two buttons to an activity. Each
 * setter stores its value, sets one dirty bit and asks for a rebind. executeBindings then reads
 * and clears the bits under a lock and recomputes only the groups whose own bit, or the
 * invalidate-all bit 0x8, is set: summary fields for mask 0x9, listeners for 0xa and cargo order
 * fields for 0xc. Texts are built by appending numbers to suffix strings from resources and by
 * passing codes through formatting helpers. Visibilities come from a state check and two flags.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity;

import app.toast.CommonUtil;
import app.bidding.cargo.BidDetail;
import app.cargo.order.CargoOrder;
import app.driver.task.format.ClaimTextUtils;
import app.quotes.QuoteUtils;

public class ActivityQuotesDetailBindingImpl extends ActivityQuotesDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates the 29 views by the binding tags they carry in the
        // layout, and the constructor clears each tag once it has been read.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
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
    public final android.widget.TextView mboundView16;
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
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView25;
    @NonNull
    public final android.widget.TextView mboundView26;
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
    public QuotesClickListener mActivityOnQuotesClickAndroidViewViewOnClickListener;
    public DeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;

    public ActivityQuotesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityQuotesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 28 is the delete button and slot 27 the quotes button. Slots 0 to 26 are the root,
        // the text views and the TableRow at 19, assigned below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            );
        this.deleteButton.setTag(null);
        this.quotesButton.setTag(null);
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
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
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
        setRootTag(root);
        // Called last, so the first rebind sees every view field assigned. It replaces the
        // all-ones initial flags with 0x8, which makes every group in executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone covers all three groups because each mask (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from a setter not yet rebound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters: 15 to the summary, 7 to the activity and 10 to the
        // quotes. Any other id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setSummary((BidDetail) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity) variable);
        }
        else if (10 == variableId) {
            setQuotes((CargoOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable BidDetail Summary) {
        // Each setter follows the same order: store the field, set its bit under the lock,
        // announce the change with the same id setVariable uses, then schedule a rebind. Setting a
        // value twice before a rebind redraws only once, because the bit is simply OR-ed in again.
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setQuotes(@Nullable CargoOrder Quotes) {
        this.quotes = Quotes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this
        // rebind sets a fresh bit and gets a later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass is filled from the same
        // three values even if a setter replaces one meanwhile.
        BidDetail summary = this.summary;
        QuotesDetailActivity activity = this.activity;
        CargoOrder quotes = this.quotes;

        java.lang.String summaryPriceText = null;
        java.lang.String summaryTripCountText = null;
        java.lang.String summaryDriver = null;
        java.lang.String summaryRemark = null;
        java.lang.String summaryBidTime = null;
        java.lang.String summaryTimeRange = null;
        java.lang.String summaryTonnageText = null;
        java.lang.String summaryProductKindText = null;
        java.lang.String summaryVehicleCountText = null;
        int summaryButtonVisibility = 0;
        int summaryVehicleRowVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String summaryState = null;
            java.lang.String summaryEndTime = null;
            java.lang.String summaryStartTime = null;
            java.lang.String summaryProductKind = null;
            int summaryVehicleCount = 0;
            int summaryTripCount = 0;
            float summaryPrice = 0.0f;
            float summaryTonnage = 0.0f;

            // With a null summary no getter runs and the defaults stand: counts 0, price and
            // tonnage 0.0f, texts null. The derived texts below are still built, so the price
            // shows as "0.0" plus the yuan suffix and the vehicle row is hidden.
            if (summary != null) {
                summaryState = summary.getBidState();
                summaryEndTime = summary.getDueTime();
                // The vehicle count comes from getCsCode, the trip count from getTruckNum, the
                // tonnage from getCargoWeight and the product kind from getPayMethod.
                summaryVehicleCount = summary.getCsCode();
                summaryStartTime = summary.getPickupTime();
                summaryRemark = summary.getRemark();
                summaryDriver = summary.getLinker();
                summaryPrice = summary.getPrice();
                summaryBidTime = summary.getMsgTime();
                summaryTonnage = summary.getCargoWeight();
                summaryProductKind = summary.getPayMethod();
                summaryTripCount = summary.getTruckNum();
            }

            // This one check decides the visibility of both buttons; the state is passed in even
            // when it is null.
            boolean summaryConfirmed = QuoteUtils.isConfirmedState(summaryState);
            java.lang.String summaryEndTimeText = CommonUtil.covertDate(summaryEndTime);
            // Numbers become text by plain concatenation, so an int 2 gives "2" followed by the
            // suffix, while a float price of 12.5f gives "12.5" and 100f gives "100.0". Each
            // suffix is read from the resources of the view that shows it.
            summaryVehicleCountText = summaryVehicleCount + mboundView20.getResources().getString(R.string.suffix_vehicle_text);
            boolean summaryNoVehicle = summaryVehicleCount == 0;
            java.lang.String summaryStartTimeText = CommonUtil.covertDate(summaryStartTime);
            summaryPriceText = summaryPrice + mboundView17.getResources().getString(R.string.suffix_yuan_text);
            summaryTonnageText = summaryTonnage + mboundView21.getResources().getString(R.string.suffix_ton_text);
            summaryProductKindText = QuoteUtils.getDeliveryModeText(summaryProductKind);
            summaryTripCountText = summaryTripCount + mboundView18.getResources().getString(R.string.suffix_trip_text);
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryConfirmed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (summaryNoVehicle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Both buttons share this value: VISIBLE when the state check passes, GONE otherwise,
            // so neither button takes up space for an unconfirmed state.
            summaryButtonVisibility = ((summaryConfirmed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // the vehicle row is hidden when no vehicle count is given
            summaryVehicleRowVisibility = ((summaryNoVehicle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // For example, start text A and end text B give "A ~ B". The covertDate results are
            // inserted as returned, so a null result would show as "null".
            summaryTimeRange = summaryStartTimeText + " ~ " + summaryEndTimeText;
        }

        DeleteClickListener activityOnDeleteClickListener = null;
        QuotesClickListener activityOnQuotesClickListener = null;
        // The listeners are rebuilt when the activity bit or invalidate-all is set. With a null
        // activity both stay null, and the buttons lose their click handlers below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (activity != null) {
                // The cached listener is created on first use; setValue then points it at the
                // activity and returns it.
                activityOnDeleteClickListener = (((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new DeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity));
                activityOnQuotesClickListener = (((mActivityOnQuotesClickAndroidViewViewOnClickListener == null) ? (mActivityOnQuotesClickAndroidViewViewOnClickListener = new QuotesClickListener()) : mActivityOnQuotesClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }

        boolean quotesUnitTextIsNull = false;
        int quotesAmount = 0;
        int quotesFlagVisibility = 0;
        java.lang.String quotesAmountText = null;
        java.lang.String quotesVehicleTypeText = null;
        java.lang.String quotesWeightText = null;
        java.lang.String quotesUnitText = null;
        java.lang.String quotesTonnageText = null;
        java.lang.String quotesPalletTypeText = null;
        java.lang.String quotesPalletStatusText = null;
        java.lang.String quotesMoneyText = null;
        java.lang.String quotesBillingSourceText = null;
        java.lang.String quotesTruckLengthText = null;
        java.lang.String quotesCountText = null;
        java.lang.String quotesDateRange = null;
        java.lang.String quotesCargoName = null;
        java.lang.String quotesLinker = null;
        java.lang.String quotesLinkNo = null;
        java.lang.String quotesRemark = null;

        // This runs for bit 0x4 or 0x8. With a null order the getters are skipped, so amount,
        // count, weight and money stay 0, the flag stays false and the codes are formatted as
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String quotesVehicleTypeCode = null;
            java.lang.String quotesStartDate = null;
            java.lang.String quotesCargoUnit = null;
            java.lang.String quotesTonnageCode = null;
            java.lang.String quotesEndDate = null;
            java.lang.String quotesPalletTypeCode = null;
            java.lang.String quotesPalletStatusCode = null;
            java.lang.String quotesBillingSource = null;
            java.lang.String quotesTruckLength = null;
            int quotesCount = 0;
            float quotesWeight = 0.0f;
            float quotesMoney = 0.0f;
            boolean quotesFlagged = false;

            if (quotes != null) {
                quotesVehicleTypeCode = quotes.getCodeVehicleType();
                quotesCargoName = quotes.getCargoMark();
                quotesStartDate = quotes.getFhTime();
                quotesWeight = quotes.getWeight();
                quotesLinker = quotes.getLinker();
                quotesAmount = quotes.getAmount();
                quotesCargoUnit = quotes.getCargoUnit();
                quotesCount = quotes.getBjCount();
                quotesTonnageCode = quotes.getCodeCtnCorp();
                quotesEndDate = quotes.getDueTime();
                quotesPalletTypeCode = quotes.getCodePalletType();
                quotesPalletStatusCode = quotes.getCodePalletStatus();
                quotesMoney = quotes.getIntentPrice();
                quotesRemark = quotes.getRemark();
                // isMarkDangerous drives only the visibility of mboundView4.
                quotesFlagged = quotes.isMarkDangerous();
                quotesBillingSource = quotes.getApplySource();
                quotesTruckLength = quotes.getTruckLength();
                quotesLinkNo = quotes.getLinkNo();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (quotesFlagged) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            quotesVehicleTypeText = ClaimTextUtils.formatTruckType(quotesVehicleTypeCode);
            java.lang.String quotesStartDateText = CommonUtil.covertDate(quotesStartDate);
            // Weight, money and truck length follow the same append rule: a weight of 1.5f gives
            // "1.5" plus the ton suffix, and a null truck length gives "null" plus the meter
            // suffix.
            quotesWeightText = quotesWeight + mboundView11.getResources().getString(R.string.suffix_ton_text);
            quotesUnitText = ClaimTextUtils.formatCargoUnit(quotesCargoUnit);
            // The count text is the prefix string, then the getBjCount number, then the
            // quotes-number suffix; for example, prefix P, count 3 and suffix S give "P3S".
            java.lang.String quotesCountPrefix = mboundView2.getResources().getString(R.string.prefix_had_text) + quotesCount;
            quotesTonnageText = ClaimTextUtils.formatCtnOwner(quotesTonnageCode);
            java.lang.String quotesEndDateText = CommonUtil.covertDate(quotesEndDate);
            quotesPalletTypeText = ClaimTextUtils.formatPalletType(quotesPalletTypeCode);
            quotesPalletStatusText = ClaimTextUtils.formatPalletStatus(quotesPalletStatusCode);
            quotesMoneyText = quotesMoney + mboundView15.getResources().getString(R.string.suffix_yuan_text);
            quotesFlagVisibility = ((quotesFlagged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            quotesBillingSourceText = ClaimTextUtils.formatCargoSource(quotesBillingSource);
            quotesTruckLengthText = quotesTruckLength + mboundView13.getResources().getString(R.string.suffix_meter_text);
            java.lang.String quotesStartDateRange = quotesStartDateText + " ~ ";
            // Records whether formatCargoUnit returned null, which decides the amount text below.
            quotesUnitTextIsNull = quotesUnitText == null;
            quotesCountText = quotesCountPrefix + mboundView2.getResources().getString(R.string.suffix_quotes_number_text);
            if ((dirtyFlags & 0xcL) != 0) {
                if (quotesUnitTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Gives the start text, then " ~ ", then the end text, built in two steps through
            // quotesStartDateRange.
            quotesDateRange = quotesStartDateRange + quotesEndDateText;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // a missing unit leaves the amount without suffix
            quotesAmountText = quotesAmount + ((quotesUnitTextIsNull) ? ("") : (quotesUnitText));
        }
        // Each group of views is written only under the mask of the data it shows, so a summary
        // change leaves the cargo order texts untouched, and the reverse holds as well.
        if ((dirtyFlags & 0xaL) != 0) {
            this.deleteButton.setOnClickListener(activityOnDeleteClickListener);
            this.quotesButton.setOnClickListener(activityOnQuotesClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both buttons take their visibility from the summary state, while their listeners
            // come from the activity group above.
            this.deleteButton.setVisibility(summaryButtonVisibility);
            this.quotesButton.setVisibility(summaryButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, summaryPriceText);
            TextViewBindingAdapter.setText(this.mboundView18, summaryTripCountText);
            this.mboundView19.setVisibility(summaryVehicleRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, summaryVehicleCountText);
            TextViewBindingAdapter.setText(this.mboundView21, summaryTonnageText);
            TextViewBindingAdapter.setText(this.mboundView22, summaryDriver);
            TextViewBindingAdapter.setText(this.mboundView23, summaryBidTime);
            TextViewBindingAdapter.setText(this.mboundView24, summaryRemark);
            TextViewBindingAdapter.setText(this.mboundView25, summaryProductKindText);
            TextViewBindingAdapter.setText(this.mboundView26, summaryTimeRange);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, quotesVehicleTypeText);
            TextViewBindingAdapter.setText(this.mboundView10, quotesAmountText);
            TextViewBindingAdapter.setText(this.mboundView11, quotesWeightText);
            TextViewBindingAdapter.setText(this.mboundView12, quotesTonnageText);
            TextViewBindingAdapter.setText(this.mboundView13, quotesTruckLengthText);
            TextViewBindingAdapter.setText(this.mboundView14, quotesPalletStatusText);
            TextViewBindingAdapter.setText(this.mboundView15, quotesMoneyText);
            TextViewBindingAdapter.setText(this.mboundView16, quotesDateRange);
            TextViewBindingAdapter.setText(this.mboundView2, quotesCountText);
            TextViewBindingAdapter.setText(this.mboundView3, quotesCargoName);
            // mboundView4 is only shown or hidden; its text is never set here.
            this.mboundView4.setVisibility(quotesFlagVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, quotesLinker);
            TextViewBindingAdapter.setText(this.mboundView6, quotesLinkNo);
            TextViewBindingAdapter.setText(this.mboundView7, quotesRemark);
            TextViewBindingAdapter.setText(this.mboundView8, quotesPalletTypeText);
            TextViewBindingAdapter.setText(this.mboundView9, quotesBillingSourceText);
        }
    }
    // Listener Stub Implementations
    public static class QuotesClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity value;
        public QuotesClickListener setValue(com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity value) {
            this.value = value;
            // Returns this only for a non-null activity, so a result passed to setOnClickListener
            // clears the handler instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuotesClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as QuotesClickListener but forwards to onDeleteClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity value;
        public DeleteClickListener setValue(com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0); 
        }
    }
    // dirty flag: 0x1 summary, 0x2 activity, 0x4 quotes, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
