/*
 * Binds one bid detail and its quotes fragment to a table of text views, two rows, a button layout
 * and two buttons. The setters OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then formats the item fields into display strings
 * and visibilities and builds two click listeners from the fragment. csCode decides whether two
 * rows show, and the confirmed state decides whether the button layout shows.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

public class FragmentQuotesViewBindingImpl extends FragmentQuotesViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Shows the item's msgTime.
     */
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * Shows linkNo.
     */
    @NonNull
    public final android.widget.TextView text10;
    /**
     * Shows the normalized pickup and due times joined by " ~ ".
     */
    @NonNull
    public final android.widget.TextView text11;
    /**
     * Shows bidRemark.
     */
    @NonNull
    public final android.widget.TextView text12;
    /**
     * Shows the text getBjStateText derives from bidState.
     */
    @NonNull
    public final android.widget.TextView text13;
    /**
     * Shown only when isConfirmedState(bidState) is true.
     */
    @NonNull
    public final android.widget.LinearLayout layout14;
    /**
     * Calls the fragment's onConfirmClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button15;
    /**
     * Calls the fragment's deleteQuote.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button16;
    /**
     * Shows bidPrice followed by the yuan suffix.
     */
    @NonNull
    public final android.widget.TextView text2;
    /**
     * Hidden when csCode is 0.
     */
    @NonNull
    public final android.widget.TableRow row3;
    /**
     * Shows csCode followed by the vehicle suffix.
     */
    @NonNull
    public final android.widget.TextView text4;
    /**
     * Uses row3's visibility value, so the two rows always show or hide together.
     */
    @NonNull
    public final android.widget.TableRow row5;
    /**
     * Shows cargoWeight followed by the ton suffix.
     */
    @NonNull
    public final android.widget.TextView text6;
    /**
     * Shows truckNum followed by the trip suffix.
     */
    @NonNull
    public final android.widget.TextView text7;
    /**
     * Shows the delivery-mode text derived from payMethod.
     */
    @NonNull
    public final android.widget.TextView text8;
    /**
     * Shows linker.
     */
    @NonNull
    public final android.widget.TextView text9;
    // listeners
    public ConfirmClickListener confirmClickListener;
    /**
     * Created on the first pass with a non-null fragment and reused after that; setValue only
     * changes the target.
     */
    public DeleteQuoteClickListener deleteQuoteClickListener;
    // 0x1: fragment changed, 0x2: item changed, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    public FragmentQuotesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 17 tagged views into an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentQuotesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.text10 = (android.widget.TextView) bindings[10];
        this.text10.setTag(null);
        this.text11 = (android.widget.TextView) bindings[11];
        this.text11.setTag(null);
        this.text12 = (android.widget.TextView) bindings[12];
        this.text12.setTag(null);
        this.text13 = (android.widget.TextView) bindings[13];
        this.text13.setTag(null);
        this.layout14 = (android.widget.LinearLayout) bindings[14];
        this.layout14.setTag(null);
        this.button15 = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.button15.setTag(null);
        this.button16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.button16.setTag(null);
        this.text2 = (android.widget.TextView) bindings[2];
        this.text2.setTag(null);
        this.row3 = (android.widget.TableRow) bindings[3];
        this.row3.setTag(null);
        this.text4 = (android.widget.TextView) bindings[4];
        this.text4.setTag(null);
        this.row5 = (android.widget.TableRow) bindings[5];
        this.row5.setTag(null);
        this.text6 = (android.widget.TextView) bindings[6];
        this.text6.setTag(null);
        this.text7 = (android.widget.TextView) bindings[7];
        this.text7.setTag(null);
        this.text8 = (android.widget.TextView) bindings[8];
        this.text8.setTag(null);
        this.text9 = (android.widget.TextView) bindings[9];
        this.text9.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, replacing the initial -1, so the first pass runs
        // both the item and fragment steps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is item and 37 is fragment. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (15 == variableId) {
            setItem((app.bidding.cargo.BidDetail) variable);
        }
        else if (37 == variableId) {
            setFragment((com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.bidding.cargo.BidDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 15. The views update only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 reaches only the listener step, leaving the item-derived views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // Taking and clearing the flags together keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when item is null. The numbers render as "0.0" or "0" before their
        // suffixes, and csCode 0 hides both rows.
        java.lang.String itemCsCodeViewSuffixVehicleText = null;
        java.lang.String pickupTimeConcatDueTime = null;
        int layout14VisibilityViewGONEViewVISIBLE = 0;
        int row3ViewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String itemPayMethod = null;
        java.lang.String itemTruckNumViewSuffixTripText = null;
        float itemBidPrice = 0;
        com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment fragment = mFragment;
        java.lang.String itemBjStateText = null;
        float itemCargoWeight = 0;
        app.bidding.cargo.BidDetail item = mItem;
        java.lang.String itemLinker = null;
        java.lang.String itemCargoWeightViewSuffixTonText = null;
        int truckNum = 0;
        int csCodeZeroFlag = 0;
        java.lang.String itemMsgTime = null;
        java.lang.String dueTime = null;
        java.lang.String pickupTime = null;
        android.view.View.OnClickListener fragmentDeleteQuoteAndroidViewViewOnClickListener = null;
        java.lang.String itemBidState = null;
        android.view.View.OnClickListener fragmentOnConfirmClickAndroidViewViewOnClickListener = null;
        boolean itemBidStateConfirmedState = false;
        int itemCsCode = 0;
        java.lang.String itemBidRemark = null;
        java.lang.String itemBidPriceViewSuffixYuanResource = null;
        java.lang.String dueTimeText = null;
        java.lang.String pickupTimeText = null;
        java.lang.String itemLinkNo = null;
        java.lang.String itemPayMethodDeliveryModeText = null;

        // Item bit or invalidate-all. All item-derived strings and visibilities are recomputed
        // together, whichever item field changed.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item skips every getter, but the formatting below still runs on the
                // defaults.
                if (item != null) {
                    // read item.msgTime
                    itemMsgTime = item.getMsgTime();
                    // read item.linker
                    itemLinker = item.getLinker();
                    // read item.bidPrice
                    itemBidPrice = item.getBidPrice();
                    // read item.linkNo
                    itemLinkNo = item.getLinkNo();
                    // read item.bidState
                    itemBidState = item.getBidState();
                    // read item.dueTime
                    dueTime = item.getDueTime();
                    // read item.csCode
                    itemCsCode = item.getCsCode();
                    // read item.pickupTime
                    pickupTime = item.getPickupTime();
                    // read item.bidRemark
                    itemBidRemark = item.getBidRemark();
                    // read item.cargoWeight
                    itemCargoWeight = item.getCargoWeight();
                    // read item.payMethod
                    itemPayMethod = item.getPayMethod();
                    // read item.truckNum
                    truckNum = item.getTruckNum();
                }


                // read item.bidPrice + @string/suffix_yuan_text
                itemBidPriceViewSuffixYuanResource = itemBidPrice + text2.getResources().getString(R.string.suffix_yuan_text);
                // read QuoteUtils.getBjStateText(item.bidState)
                itemBjStateText = app.quotes.QuoteUtils.getBjStateText(itemBidState);
                // read QuoteUtils.isConfirmedState(item.bidState)
                itemBidStateConfirmedState = app.quotes.QuoteUtils.isConfirmedState(itemBidState);
                // read CommonUtil.normalizeDateTime(item.dueTime)
                dueTimeText = app.toast.CommonUtil.normalizeDateTime(dueTime);
                // read (item.csCode) == (0)
                csCodeZeroFlag = ((itemCsCode) == (0)) ? (0b0001) : (0b0000);
                // read item.csCode + @string/suffix_vehicle_text
                itemCsCodeViewSuffixVehicleText = itemCsCode + text4.getResources().getString(R.string.suffix_vehicle_text);
                // read CommonUtil.normalizeDateTime(item.pickupTime)
                pickupTimeText = app.toast.CommonUtil.normalizeDateTime(pickupTime);
                // read item.cargoWeight + @string/suffix_ton_text
                itemCargoWeightViewSuffixTonText = itemCargoWeight + text6.getResources().getString(R.string.suffix_ton_text);
                // read QuoteUtils.getDeliveryModeText(item.payMethod)
                itemPayMethodDeliveryModeText = app.quotes.QuoteUtils.getDeliveryModeText(itemPayMethod);
                // read item.truckNum + @string/suffix_trip_text
                itemTruckNumViewSuffixTripText = truckNum + text7.getResources().getString(R.string.suffix_trip_text);
                if(itemBidStateConfirmedState) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(csCodeZeroFlag != 0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read QuoteUtils.isConfirmedState(item.bidState) ? View.VISIBLE : View.GONE
                layout14VisibilityViewGONEViewVISIBLE = itemBidStateConfirmedState ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (item.csCode) == (0) ? (View.GONE) : (View.VISIBLE)
                row3ViewVisibilityViewVISIBLEViewGONE = csCodeZeroFlag != 0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read CommonUtil.normalizeDateTime(item.pickupTime) + " ~ " + CommonUtil.normalizeDateTime(item.dueTime)
                pickupTimeConcatDueTime = pickupTimeText + " ~ " + dueTimeText;
        }
        // Fragment bit or invalidate-all. A null fragment leaves both listeners null, and the
        // apply step then clears them from the buttons.
        if ((dirtyFlags & 0x5L) != 0) {
            if (fragment != null) {
                // read (fragment)::deleteQuote
                fragmentDeleteQuoteAndroidViewViewOnClickListener = ((deleteQuoteClickListener == null) ? (deleteQuoteClickListener = new DeleteQuoteClickListener()) : deleteQuoteClickListener).setValue((fragment));
                // read (fragment)::onConfirmClick
                fragmentOnConfirmClickAndroidViewViewOnClickListener = ((confirmClickListener == null) ? (confirmClickListener = new ConfirmClickListener()) : confirmClickListener).setValue((fragment));
            }
        }
        // Applies the item results. For example, csCode 3 shows row3 and row5 with "3" plus the
        // vehicle suffix in text4, while csCode 0 hides both rows.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text10, itemLinkNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text11, pickupTimeConcatDueTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text12, itemBidRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text13, itemBjStateText);
            this.layout14.setVisibility(layout14VisibilityViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, itemBidPriceViewSuffixYuanResource);
            this.row3.setVisibility(row3ViewVisibilityViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text4, itemCsCodeViewSuffixVehicleText);
            this.row5.setVisibility(row3ViewVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text6, itemCargoWeightViewSuffixTonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text7, itemTruckNumViewSuffixTripText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text8, itemPayMethodDeliveryModeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text9, itemLinker);
        }
        // Runs only with the fragment bit or invalidate-all, so an item change keeps the current
        // button listeners.
        if ((dirtyFlags & 0x5L) != 0) {

            this.button15.setOnClickListener(fragmentOnConfirmClickAndroidViewViewOnClickListener);
            this.button16.setOnClickListener(fragmentDeleteQuoteAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener  implements android.view.View.OnClickListener {
        /**
         * The fragment that receives clicks, replaced on each fragment rebind.
         */
        public com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment value;
        /**
         * Returns null for a null fragment, so the button gets no listener rather than one that
         * would fail on click.
         */
        public ConfirmClickListener setValue(com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onConfirmClick.
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Same pattern as ConfirmClickListener, forwarding button16 clicks to the fragment's
     * deleteQuote.
     */
    public static class DeleteQuoteClickListener  implements android.view.View.OnClickListener {
        public com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment value;
        public DeleteQuoteClickListener setValue(com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteQuote(arg0);
        }
    }
}
