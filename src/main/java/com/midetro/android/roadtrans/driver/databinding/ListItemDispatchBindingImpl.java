/*
 * Fills a dispatch list row from a DispatchSummary plus two values read statically from
 * DispatchActionHandler: the pallet-type label and the pending count. setSummary stores the
 * summary, ORs bit 0x1 into mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2, and the
 * constructor calls it so that the first pass writes every view. executeBindings takes and clears
 * the bits. For either bit it writes thirteen text views and the cargo-describe layout, but it
 * sets the two pending-count layouts only for 0x2. A change in the pending count therefore appears
 * only after invalidateAll, not after setSummary.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.transport.deal.DispatchSummary;
import app.dispatch.ui.DispatchActionHandler;

/**
 * Holds one final reference per bound view, assigned once in the constructor and written directly
 * by executeBindings.
 */
public class ListItemDispatchBindingImpl extends ListItemDispatchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView startCityCodeText;
    @NonNull
    public final android.widget.TextView palletTypeText;
    @NonNull
    public final android.widget.LinearLayout cargoDescribeLayout;
    @NonNull
    public final android.widget.TextView cargoDescribeText;
    @NonNull
    public final android.widget.LinearLayout pendingFourLayout;
    @NonNull
    public final android.widget.TextView carrierText;
    @NonNull
    public final android.widget.LinearLayout pendingFiveLayout;
    @NonNull
    public final android.widget.TextView senderText;
    @NonNull
    public final android.widget.TextView endCityCodeText;
    @NonNull
    public final android.widget.TextView dealNoText;
    @NonNull
    public final android.widget.TextView msgTimeText;
    @NonNull
    public final android.widget.TextView truckNoText;
    @NonNull
    public final android.widget.TextView driverText;
    @NonNull
    public final android.widget.TextView allCountText;
    @NonNull
    public final android.widget.TextView exeCountText;
    @NonNull
    public final android.widget.TextView cargoMarkText;

    /**
     * mapBindings is asked for 17 slots, one per view field; slot 0 is the root LinearLayout.
     */
    public ListItemDispatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order (palletTypeText is slot 10, senderText slot 16). A view
     * of another type in any slot fails the cast with a ClassCastException.
     */
    public ListItemDispatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.startCityCodeText = (android.widget.TextView) bindings[1];
        this.startCityCodeText.setTag(null);
        this.palletTypeText = (android.widget.TextView) bindings[10];
        this.palletTypeText.setTag(null);
        this.cargoDescribeLayout = (android.widget.LinearLayout) bindings[11];
        this.cargoDescribeLayout.setTag(null);
        this.cargoDescribeText = (android.widget.TextView) bindings[12];
        this.cargoDescribeText.setTag(null);
        this.pendingFourLayout = (android.widget.LinearLayout) bindings[13];
        this.pendingFourLayout.setTag(null);
        this.carrierText = (android.widget.TextView) bindings[14];
        this.carrierText.setTag(null);
        this.pendingFiveLayout = (android.widget.LinearLayout) bindings[15];
        this.pendingFiveLayout.setTag(null);
        this.senderText = (android.widget.TextView) bindings[16];
        this.senderText.setTag(null);
        this.endCityCodeText = (android.widget.TextView) bindings[2];
        this.endCityCodeText.setTag(null);
        this.dealNoText = (android.widget.TextView) bindings[3];
        this.dealNoText.setTag(null);
        this.msgTimeText = (android.widget.TextView) bindings[4];
        this.msgTimeText.setTag(null);
        this.truckNoText = (android.widget.TextView) bindings[5];
        this.truckNoText.setTag(null);
        this.driverText = (android.widget.TextView) bindings[6];
        this.driverText.setTag(null);
        this.allCountText = (android.widget.TextView) bindings[7];
        this.allCountText.setTag(null);
        this.exeCountText = (android.widget.TextView) bindings[8];
        this.exeCountText.setTag(null);
        this.cargoMarkText = (android.widget.TextView) bindings[9];
        this.cargoMarkText.setTag(null);
        // invalidateAll runs last, because the rebind it requests writes to every field set above.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1. The 0x3 masks in
        // executeBindings still match 0x2, so the summary views are rewritten anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The value turns false once executeBindings has zeroed
     * mDirtyFlags.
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
        // Only id 5 is bound; it must carry a DispatchSummary or null, or the cast throws. Every
        // other id returns false and leaves state untouched.
        boolean variableSet = true;
        if (5 == variableId) {
            setSummary((DispatchSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable DispatchSummary Summary) {
        // The field is written before the bit, so the next pass reads this summary. A null summary
        // is accepted, and every summary-derived text then receives null.
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setSummary call during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // summary
        DispatchSummary summary = mSummary;
        // summary.endCityCode
        java.lang.String summaryEndCityCode = null;
        // summary.truckNo
        java.lang.String summaryTruckNo = null;
        // summary.carrier
        java.lang.String summaryCarrier = null;

        int cargoDescribeLayoutVisibility = 0;
        java.lang.String summaryAllCount = null;
        java.lang.String summaryCargoDescribe = null;
        java.lang.String summarySender = null;
        java.lang.String summaryDealNo = null;
        java.lang.String summaryExeCount = null;
        java.lang.String summaryStartCityCode = null;
        boolean summaryCargoDescribeBoolean0 = false;
        boolean summaryCargoDescribeEmpty = false;
        java.lang.String summaryDriver = null;
        java.lang.String summaryPalletTypeCode = null;
        java.lang.String summaryPalletType = null;
        java.lang.String summaryMsgTime = null;
        java.lang.String summaryCargoMark = null;

        // This block runs only on a full refresh (0x2). The pending count is compared with 4 and
        // with 5, the two values that each reveal one pending layout.
        if ((dirtyFlags & 0x2L) != 0) {
            if((dirtyFlags & 0x2L) != 0) {
                if(DispatchActionHandler.getPendingCount() == 4) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(DispatchActionHandler.getPendingCount() == 5) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x3 means a new summary or a full refresh. With a null summary, every string stays null
        // and getPalletType is still called, with a null code.
        if ((dirtyFlags & 0x3L) != 0) {
                if (summary != null) {
                    // read summary.msgTime
                    summaryMsgTime = summary.getMsgTime();
                    // read summary.dealNo
                    summaryDealNo = summary.getDealNo();
                    // read summary.allCount
                    summaryAllCount = summary.getAllCount();
                    // read summary.carrier
                    summaryCarrier = summary.getCarrier();
                    // read summary.sender
                    summarySender = summary.getSender();
                    // read summary.palletTypeCode
                    summaryPalletTypeCode = summary.getPalletTypeCode();
                    // read summary.endCityCode
                    summaryEndCityCode = summary.getEndCityCode();
                    // read summary.cargoMark
                    summaryCargoMark = summary.getCargoMark();
                    // read summary.driver
                    summaryDriver = summary.getDriver();
                    // read summary.truckNo
                    summaryTruckNo = summary.getTruckNo();
                    // read summary.startCityCode
                    summaryStartCityCode = summary.getStartCityCode();
                    // read summary.exeCount
                    summaryExeCount = summary.getExeCount();
                    // read summary.cargoDescribe
                    summaryCargoDescribe = summary.getCargoDescribe();
                }
                // read DispatchActionHandler.getPalletType(summary.palletTypeCode)
                summaryPalletType = DispatchActionHandler.getPalletType(summaryPalletTypeCode);
                // read summary.cargoDescribe == null
                summaryCargoDescribeBoolean0 = (summaryCargoDescribe) == (null);
            // A non-null description sets local bit 0x4, which gates the empty-string test just
            // below. A null description sets 0x8 and skips that test.
            if((dirtyFlags & 0x3L) != 0) {
                if(summaryCargoDescribeBoolean0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: cargoDescribe "" passes the 0x4 gate, equals "" and is treated as empty. A null
        // description never reaches this point.
        if ((dirtyFlags & 0x4L) != 0) {

                // read summary.cargoDescribe == ""
                summaryCargoDescribeEmpty = ("").equals(summaryCargoDescribe);
        }
        // A null or "" description makes cargoDescribeLayout GONE; any other text makes it
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read summary.cargoDescribe == null ? true : summary.cargoDescribe == ""
                boolean summaryCargoDescribeNullOrEmpty = ((summaryCargoDescribeBoolean0) ? (true) : (summaryCargoDescribeEmpty));
                if((dirtyFlags & 0x3L) != 0) {
                    if(summaryCargoDescribeNullOrEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (summary.cargoDescribe == null ? true : summary.cargoDescribe == "") ? View.GONE : View.VISIBLE
                cargoDescribeLayoutVisibility = ((summaryCargoDescribeNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every text is reset together for a new summary or a full refresh. cargoDescribeText
        // still receives the value even when its layout is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startCityCodeText, summaryStartCityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.palletTypeText, summaryPalletType);
            this.cargoDescribeLayout.setVisibility(cargoDescribeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoDescribeText, summaryCargoDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierText, summaryCarrier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderText, summarySender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endCityCodeText, summaryEndCityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealNoText, summaryDealNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTimeText, summaryMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckNoText, summaryTruckNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, summaryDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allCountText, summaryAllCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exeCountText, summaryExeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoMarkText, summaryCargoMark);
        }
        // Example: a pending count of 4 shows pendingFourLayout and hides pendingFiveLayout, 5
        // does the reverse, and any other count hides both. getPendingCount is called again here
        // rather than reusing the earlier result.
        if ((dirtyFlags & 0x2L) != 0) {

            this.pendingFourLayout.setVisibility(((DispatchActionHandler.getPendingCount() == 4) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.pendingFiveLayout.setVisibility(((DispatchActionHandler.getPendingCount() == 5) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
