/*
 * Fills a foldable quote-detail table from a BidDetail and folds the table from its header.
 * setBidDetail, or setVariable with id 15, stores the detail, raises dirty flag 0x1 and requests a
 * rebind; invalidateAll raises 0x2. executeBindings snapshots and clears the flags and reads the
 * detail once. It builds the price, vehicle, weight, trip and time strings with string resources,
 * CommonUtil and QuoteUtils, hides the mboundView3 row when the csCode is 0, and writes every view
 * when either flag is set. The header listener is attached only on 0x2.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.bidding.cargo.BidDetail;
import app.quotes.QuoteUtils;
import app.toast.CommonUtil;

/**
 * Implementing IndexClickCallback lets the IndexClickListener built in the constructor call
 * onItemClick for header clicks.
 */
public class LayoutFoldQuotesInfoBindingImpl extends LayoutFoldQuotesInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table is found by ID into slot 12, the last of 13; slots 0 to 11 hold the root and
        // mboundView1 to mboundView11.
        sViewsWithIds.put(R.id.layout_fold_quotes_info_detail_tableLayout, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * mboundView3 is the only TableRow here, and its visibility follows the csCode.
     */
    @NonNull
    public final android.widget.TableRow mboundView3;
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

    public LayoutFoldQuotesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutFoldQuotesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 becomes detailTable in the superclass, the table that onItemClick folds.
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TableRow) bindings[3];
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
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 mask in executeBindings treats it as a full data
                // rebind too; it is also the only flag that attaches the header listener.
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
        // 15 is the bidDetail variable id, the same id setBidDetail notifies. Other ids return
        // false, and a value that is not a BidDetail fails the cast.
        if (15 == variableId) {
            setBidDetail((BidDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBidDetail(@Nullable BidDetail BidDetail) {
        // null is accepted, and the next pass then shows the zero and null defaults.
        this.mBidDetail = BidDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified on id 15 before the rebind is scheduled; executeBindings runs
        // later, not inside this call.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no watched fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step, so a setBidDetail call
            // during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BidDetail bidDetail = mBidDetail;
        java.lang.String bidDetailDueTime = null;
        java.lang.String bidDetailLinker = null;
        java.lang.String bidDetailLinkNo = null;
        java.lang.String bidDetailBidRemark = null;
        java.lang.String bidPriceText = null;
        java.lang.String csCodeText = null;
        java.lang.String cargoWeightText = null;
        java.lang.String truckNumText = null;
        java.lang.String payMethodText = null;
        java.lang.String deliveryTimeText = null;
        int csCodeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // These raw values serve only as inputs to the formatted strings, so they stay local
            // to this block; with a null bidDetail they remain 0 or null.
            float bidDetailBidPrice = 0f;
            int bidDetailCsCode = 0;
            java.lang.String bidDetailPickupTime = null;
            java.lang.String bidDetailPayMethod = null;
            int bidDetailTruckNum = 0;
            float bidDetailCargoWeight = 0f;
            if (bidDetail != null) {
                bidDetailLinker = bidDetail.getLinker();
                bidDetailBidPrice = bidDetail.getBidPrice();
                bidDetailLinkNo = bidDetail.getLinkNo();
                bidDetailDueTime = bidDetail.getDueTime();
                bidDetailCsCode = bidDetail.getCsCode();
                bidDetailPickupTime = bidDetail.getPickupTime();
                bidDetailBidRemark = bidDetail.getBidRemark();
                bidDetailCargoWeight = bidDetail.getCargoWeight();
                bidDetailPayMethod = bidDetail.getPayMethod();
                bidDetailTruckNum = bidDetail.getTruckNum();
            }
            // A price of 1500 gives "1500.0" plus suffix_yuan_text, and a null detail gives "0.0"
            // plus the suffix.
            bidPriceText = bidDetailBidPrice + this.mboundView2.getResources().getString(R.string.suffix_yuan_text);
            // Both times go through CommonUtil.normalizeDateTime, even when null, before being
            // joined below.
            java.lang.String dueTimeText = CommonUtil.normalizeDateTime(bidDetailDueTime);
            // A csCode of 0, which is also the default for a null detail, hides the mboundView3
            // row; a value of 2 shows it with "2" plus suffix_vehicle_text.
            boolean bidDetailCsCodeZero = bidDetailCsCode == 0;
            csCodeText = bidDetailCsCode + this.mboundView4.getResources().getString(R.string.suffix_vehicle_text);
            java.lang.String pickupTimeText = CommonUtil.normalizeDateTime(bidDetailPickupTime);
            cargoWeightText = bidDetailCargoWeight + this.mboundView5.getResources().getString(R.string.suffix_ton_text);
            // QuoteUtils.getDeliveryModeText maps the pay method code to the text shown in
            // mboundView7.
            payMethodText = QuoteUtils.getDeliveryModeText(bidDetailPayMethod);
            // Integer counts concatenate without a decimal point: 3 trips give "3" plus
            // suffix_trip_text, unlike the float price and weight.
            truckNumText = bidDetailTruckNum + this.mboundView6.getResources().getString(R.string.suffix_trip_text);
            if((dirtyFlags & 0x3L) != 0) {
                if(bidDetailCsCodeZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            csCodeVisibility = bidDetailCsCodeZero ? View.GONE : View.VISIBLE;
            // The pickup time comes first and the due time second, joined by " ~ ", so "A" and "B"
            // give "A ~ B".
            deliveryTimeText = pickupTimeText + " ~ " + dueTimeText;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is final, so it is attached only on the full invalidate flag 0x2.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The remark, linker and link number are shown as read, without formatting.
            TextViewBindingAdapter.setText(this.mboundView10, bidDetailBidRemark);
            TextViewBindingAdapter.setText(this.mboundView11, deliveryTimeText);
            TextViewBindingAdapter.setText(this.mboundView2, bidPriceText);
            this.mboundView3.setVisibility(csCodeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, csCodeText);
            TextViewBindingAdapter.setText(this.mboundView5, cargoWeightText);
            TextViewBindingAdapter.setText(this.mboundView6, truckNumText);
            TextViewBindingAdapter.setText(this.mboundView7, payMethodText);
            TextViewBindingAdapter.setText(this.mboundView8, bidDetailLinker);
            TextViewBindingAdapter.setText(this.mboundView9, bidDetailLinkNo);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only callback id 1 exists; the clicked header and
        // detailTable are passed to QuoteUtils.toggleCollapse.
        QuoteUtils.toggleCollapse(callbackArg_0, detailTable);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bidDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
