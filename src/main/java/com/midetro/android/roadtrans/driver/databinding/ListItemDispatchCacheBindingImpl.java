/*
 * Fills a cached-deal list row from a DealOrder. setDealOrder stores the order, ORs bit 0x1 into
 * mDirtyFlags and requests a rebind. invalidateAll sets bit 0x4, and the constructor calls it so
 * that the first pass writes every view. executeBindings takes and clears the bits and, for either
 * bit, recomputes every view from the order. Whether palletTypeCode equals "C" picks which of two
 * layout pairs is shown, and the cargo description decides whether the state block appears.
 * DispatchActionHandler turns the state and three flag strings into the status and declare texts.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.transport.deal.DealOrder;
import app.dispatch.ui.DispatchActionHandler;

/**
 * Keeps one final reference per bound view, filled once by the constructor and written directly by
 * executeBindings.
 */
public class ListItemDispatchCacheBindingImpl extends ListItemDispatchCacheBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.cardview.widget.CardView root;
    @NonNull
    public final android.widget.TextView palletChkCodeText;
    @NonNull
    public final android.widget.LinearLayout nonCLayout;
    @NonNull
    public final android.widget.TextView nonCMsgTimeText;
    @NonNull
    public final android.widget.TextView classignStatusText;
    @NonNull
    public final android.widget.LinearLayout cLayout;
    @NonNull
    public final android.widget.TextView cMsgTimeText;
    @NonNull
    public final android.widget.TextView declareText;
    @NonNull
    public final android.widget.LinearLayout cSecondaryLayout;
    @NonNull
    public final android.widget.TextView wtNoText;
    @NonNull
    public final android.widget.LinearLayout nonCTaskLayout;
    @NonNull
    public final android.widget.TextView driverText;
    @NonNull
    public final android.widget.TextView truckNoText;
    @NonNull
    public final android.widget.TextView linkNoText;
    @NonNull
    public final android.widget.LinearLayout stateLayout;
    @NonNull
    public final android.widget.TextView stateText;

    /**
     * mapBindings is asked for 16 slots, one per view field; slot 0 is the root CardView.
     */
    public ListItemDispatchCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order (nonCLayout is slot 10, cSecondaryLayout slot 2). A view
     * of another type in any slot fails the cast with a ClassCastException.
     */
    public ListItemDispatchCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        this.root.setTag(null);
        this.palletChkCodeText = (android.widget.TextView) bindings[1];
        this.palletChkCodeText.setTag(null);
        this.nonCLayout = (android.widget.LinearLayout) bindings[10];
        this.nonCLayout.setTag(null);
        this.nonCMsgTimeText = (android.widget.TextView) bindings[11];
        this.nonCMsgTimeText.setTag(null);
        this.classignStatusText = (android.widget.TextView) bindings[12];
        this.classignStatusText.setTag(null);
        this.cLayout = (android.widget.LinearLayout) bindings[13];
        this.cLayout.setTag(null);
        this.cMsgTimeText = (android.widget.TextView) bindings[14];
        this.cMsgTimeText.setTag(null);
        this.declareText = (android.widget.TextView) bindings[15];
        this.declareText.setTag(null);
        this.cSecondaryLayout = (android.widget.LinearLayout) bindings[2];
        this.cSecondaryLayout.setTag(null);
        this.wtNoText = (android.widget.TextView) bindings[3];
        this.wtNoText.setTag(null);
        this.nonCTaskLayout = (android.widget.LinearLayout) bindings[4];
        this.nonCTaskLayout.setTag(null);
        this.driverText = (android.widget.TextView) bindings[5];
        this.driverText.setTag(null);
        this.truckNoText = (android.widget.TextView) bindings[6];
        this.truckNoText.setTag(null);
        this.linkNoText = (android.widget.TextView) bindings[7];
        this.linkNoText.setTag(null);
        this.stateLayout = (android.widget.LinearLayout) bindings[8];
        this.stateLayout.setTag(null);
        this.stateText = (android.widget.TextView) bindings[9];
        this.stateText.setTag(null);
        // invalidateAll runs only after all fields are set, since the rebind it requests writes to
        // them. It also replaces the all-ones initial value of mDirtyFlags with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 rather than OR-ing it, which drops a pending 0x1. The 0x5 masks still match
        // 0x4, so the order-derived views are rewritten anyway.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, and false again once executeBindings has zeroed mDirtyFlags.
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
        // Id 20 is unboxed to boolean, so a null value there throws NullPointerException. Id 6 is
        // cast to DealOrder, and any other id returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setSelected((boolean) variable);
        }
        else if (6 == variableId) {
            setDealOrder((DealOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
    }
    @Override
    public void setDealOrder(@Nullable DealOrder DealOrder) {
        // The field is written before the bit, so the next pass reads this order. Id 6 matches the
        // id that setVariable routes here.
        this.mDealOrder = DealOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setDealOrder call during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dealOrder
        DealOrder dealOrder = mDealOrder;
        // dealOrder.palletTypeCode == "C" ? View.VISIBLE : View.GONE
        int palletTypeCVisibleVisibility = 0;
        // dealOrder.palletTypeCode == "C" ? View.GONE : View.VISIBLE
        int palletTypeCGoneVisibility = 0;
        // dealOrder.state
        java.lang.String dealOrderState = null;
        // dealOrder.cargoDescribe
        java.lang.String dealOrderCargoDescribe = null;

        boolean dealOrderCargoDescribeNull = false;
        boolean dealOrderCargoDescribeEmpty = false;
        java.lang.String dealOrderPalletChkCode = null;
        int stateLayoutVisibility = 0;
        java.lang.String dealOrderIsMulti = null;
        java.lang.String dealOrderConfirmState = null;
        java.lang.String dealOrderIsTask = null;
        java.lang.String dealOrderClassignStatus = null;
        java.lang.String dealOrderTruckNo = null;
        java.lang.String dealOrderDriver = null;
        java.lang.String dealOrderMsgTime = null;
        java.lang.String dealOrderLinkNo = null;
        java.lang.String dealOrderDeclareText = null;
        boolean dealOrderPalletTypeCodeBoolean0 = false;
        java.lang.String dealOrderWtNo = null;
        java.lang.String dealOrderPalletTypeCode = null;

        // 0x5 means a new order (0x1) or a full refresh (0x4). With a null order every field stays
        // null, and getClassignStatus and getDeclareText are then called with null arguments.
        if ((dirtyFlags & 0x5L) != 0) {

                if (dealOrder != null) {
                    // read dealOrder.state
                    dealOrderState = dealOrder.getState();
                    // read dealOrder.palletChkCode
                    dealOrderPalletChkCode = dealOrder.getPalletChkCode();
                    // read dealOrder.isMulti
                    dealOrderIsMulti = dealOrder.getIsMulti();
                    // read dealOrder.isTask
                    dealOrderIsTask = dealOrder.getIsTask();
                    // read dealOrder.cargoDescribe
                    dealOrderCargoDescribe = dealOrder.getCargoDescribe();
                    // read dealOrder.truckNo
                    dealOrderTruckNo = dealOrder.getTruckNo();
                    // read dealOrder.driver
                    dealOrderDriver = dealOrder.getDriver();
                    // read dealOrder.msgTime
                    dealOrderMsgTime = dealOrder.getMsgTime();
                    // read dealOrder.confirmState
                    dealOrderConfirmState = dealOrder.getConfirmState();
                    // read dealOrder.linkNo
                    dealOrderLinkNo = dealOrder.getLinkNo();
                    // read dealOrder.wtNo
                    dealOrderWtNo = dealOrder.getWtNo();
                    // read dealOrder.palletTypeCode
                    dealOrderPalletTypeCode = dealOrder.getPalletTypeCode();
                }
                // read DispatchActionHandler.getClassignStatus(dealOrder.state)
                dealOrderClassignStatus = DispatchActionHandler.getClassignStatus(dealOrderState);
                // read dealOrder.cargoDescribe == null
                dealOrderCargoDescribeNull = (dealOrderCargoDescribe) == (null);
                // read DispatchActionHandler.getDeclareText(dealOrder.isMulti, dealOrder.confirmState, dealOrder.isTask)
                dealOrderDeclareText = DispatchActionHandler.getDeclareText(dealOrderIsMulti, dealOrderConfirmState, dealOrderIsTask);
                // read "C".equals(dealOrder.palletTypeCode)
                dealOrderPalletTypeCodeBoolean0 = "C".equals(dealOrderPalletTypeCode);
            // A null description sets local bit 0x10 and any other value sets 0x8. Only 0x8 gates
            // the empty-string test below.
            if((dirtyFlags & 0x5L) != 0) {
                if(dealOrderCargoDescribeNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The pallet test calls equals on the literal "C", so a null code simply gives false.
            // The match is exact: "c", " C" and null all count as not C.
            if((dirtyFlags & 0x5L) != 0) {
                if(dealOrderPalletTypeCodeBoolean0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: for code "C", nonCLayout and nonCTaskLayout become VISIBLE while cLayout
            // and cSecondaryLayout become GONE; any other code reverses that.
            if((dirtyFlags & 0x5L) != 0) {
                if(dealOrderPalletTypeCodeBoolean0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

                // read "C".equals(dealOrder.palletTypeCode) ? View.GONE : View.VISIBLE
                palletTypeCGoneVisibility = ((dealOrderPalletTypeCodeBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read "C".equals(dealOrder.palletTypeCode) ? View.VISIBLE : View.GONE
                palletTypeCVisibleVisibility = ((dealOrderPalletTypeCodeBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: cargoDescribe "" passes the 0x8 gate and counts as empty. A null description
        // never reaches here and counts as empty through the null test.
        if ((dirtyFlags & 0x8L) != 0) {

                // read dealOrder.cargoDescribe == ""
                dealOrderCargoDescribeEmpty = ("").equals(dealOrderCargoDescribe);
        }
        // stateLayout is GONE for a null or "" description and VISIBLE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

                // read dealOrder.cargoDescribe == null ? true : dealOrder.cargoDescribe == ""
                boolean dealOrderCargoDescribeNullOrEmpty = ((dealOrderCargoDescribeNull) ? (true) : (dealOrderCargoDescribeEmpty));
                if((dirtyFlags & 0x5L) != 0) {
                    if(dealOrderCargoDescribeNullOrEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                stateLayoutVisibility = ((dealOrderCargoDescribeNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every write happens for either bit, so a new order resets all views together. msgTime is
        // written to both nonCMsgTimeText and cMsgTimeText.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.palletChkCodeText, dealOrderPalletChkCode);
            // nonCLayout and nonCTaskLayout share one visibility value, and cLayout and
            // cSecondaryLayout share its opposite, so exactly one pair is visible at a time.
            this.nonCLayout.setVisibility(palletTypeCVisibleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nonCMsgTimeText, dealOrderMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classignStatusText, dealOrderClassignStatus);
            this.cLayout.setVisibility(palletTypeCGoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cMsgTimeText, dealOrderMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declareText, dealOrderDeclareText);
            this.cSecondaryLayout.setVisibility(palletTypeCGoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wtNoText, dealOrderWtNo);
            this.nonCTaskLayout.setVisibility(palletTypeCVisibleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, dealOrderDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckNoText, dealOrderTruckNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkNoText, dealOrderLinkNo);
            this.stateLayout.setVisibility(stateLayoutVisibility);
            // stateText shows the cargo description, not the state; the state feeds
            // classignStatusText through getClassignStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, dealOrderCargoDescribe);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
