/*
 * Copies one OrderDetail into an order row: fifteen TextViews receive its strings, and a plain
 * View is shown or hidden by its selected state. setForsetInfo, or setVariable with id 6, stores
 * the detail, raises bit 0x1 and requests a rebind, while invalidateAll raises 0x4.
 * executeBindings takes and clears the bits under the lock. When 0x1 or 0x4 is present, it calls
 * each getter once and writes every bound view. The layout tree is resolved into nineteen slots:
 * slots 4 and 14 to 16 feed the inherited text fields, and slots 17 and 18 hold the two layouts
 * found by id.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.model.ticket.OrderDetail;

import com.midetro.android.roadtrans.driver.R;

public class ListItemOrdermainForsetInfoBindingImpl extends ListItemOrdermainForsetInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two layouts carry ids rather than tags, so this table places them into slots 17 and 18
     * of the array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout__list_item, 17);
        sViewsWithIds.put(R.id.list_item_order_afterstate_linearLayout, 18);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.view.View mboundView1;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView10;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView11;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView12;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView13;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView9;

    public ListItemOrdermainForsetInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 19 slots: 0 to 16 for tagged views and 17 and 18 for the two layouts matched
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ListItemOrdermainForsetInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes stateText, and slots 16, 15 and 14 become dateText, amountText and
        // nameText through the parent's positional parameters. The other tagged slots are kept
        // below as mboundView fields named after their slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // The parent constructor has already set the inherited views, so their tags can be cleared
        // here and further down, alongside the local ones.
        this.stateText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so a row with no OrderDetail still gets empty texts, a hidden
        // marker view and the slash text described further down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit here, and it is part of the 0x5 mask that
                // executeBindings tests.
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
        // Id 6 takes an OrderDetail and id 25 a boolean that is handed to setFlag; any other id
        // returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setForsetInfo((OrderDetail) variable);
        }
        else if (25 == variableId) {
            setFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForsetInfo(@Nullable OrderDetail ForsetInfo) {
        // The detail is stored before the flag is raised, so a pass triggered by this call reads
        // the new detail.
        this.mForsetInfo = ForsetInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6, then schedules the rebind that runs executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFlag(boolean Flag) {
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that fires during this pass
        // raises a new bit that a later pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null forsetInfo leaves in place: null strings and not
        // selected, which the visibility choice below turns into GONE.
        int forsetInfoSelectedVisibility = 0;
        boolean forsetInfoIsSelected = false;
        java.lang.String forsetInfoInvoiceUserName = null;
        java.lang.String forsetInfoOrderPrice = null;
        java.lang.String forsetInfoAllPrice2 = null;
        java.lang.String forsetInfoInvoiceStateName2 = null;
        java.lang.String forsetInfoOrderDetailId = null;
        java.lang.String forsetInfoDetailName = null;
        java.lang.String forsetInfoAddTime = null;
        java.lang.String forsetInfoAllPrice = null;
        java.lang.String forsetInfoReturnPrice2 = null;
        java.lang.String forsetInfoBusinessName = null;
        java.lang.String forsetInfoInvoiceStateName = null;
        java.lang.String forsetInfoDetailStateName2 = null;
        java.lang.String forsetInfoInvoiceState2 = null;
        java.lang.String forsetInfoAfterStateName = null;
        java.lang.String forsetInfoAfterStateName2 = null;
        java.lang.String forsetInfoOrderId = null;
        java.lang.String forsetInfoInvoiceStateNameReturnPrice2 = null;
        OrderDetail forsetInfo = mForsetInfo;

        // The 0x5 mask joins bit 0x1 (new detail) and 0x4 (full refresh). For example, flags 0x4
        // after invalidateAll give 0x4 & 0x5 = 4, so all values are read.
        if ((dirtyFlags & 0x5L) != 0) {


            // All seventeen reads are skipped for a null detail, leaving the defaults above.
            if (forsetInfo != null) {
                // read forsetInfo.invoiceUserName
                forsetInfoInvoiceUserName = forsetInfo.getInvoiceUserName();
                // read forsetInfo.orderPrice
                forsetInfoOrderPrice = forsetInfo.getOrderPrice();
                // read forsetInfo.allPrice2
                forsetInfoAllPrice2 = forsetInfo.getAllPrice2();
                // read forsetInfo.invoiceStateName2
                forsetInfoInvoiceStateName2 = forsetInfo.getInvoiceStateName2();
                // read forsetInfo.orderDetailId
                forsetInfoOrderDetailId = forsetInfo.getOrderDetailId();
                // read forsetInfo.detailName
                forsetInfoDetailName = forsetInfo.getDetailName();
                // read forsetInfo.addTime
                forsetInfoAddTime = forsetInfo.getAddTime();
                // read forsetInfo.allPrice
                forsetInfoAllPrice = forsetInfo.getAllPrice();
                // read forsetInfo.returnPrice2
                forsetInfoReturnPrice2 = forsetInfo.getReturnPrice2();
                // read forsetInfo.businessName
                forsetInfoBusinessName = forsetInfo.getBusinessName();
                // read forsetInfo.invoiceStateName
                forsetInfoInvoiceStateName = forsetInfo.getInvoiceStateName();
                // read forsetInfo.detailStateName2
                forsetInfoDetailStateName2 = forsetInfo.getDetailStateName2();
                // read forsetInfo.invoiceState2
                forsetInfoInvoiceState2 = forsetInfo.getInvoiceState2();
                // read forsetInfo.afterStateName
                forsetInfoAfterStateName = forsetInfo.getAfterStateName();
                // read forsetInfo.afterStateName2
                forsetInfoAfterStateName2 = forsetInfo.getAfterStateName2();
                // read forsetInfo.orderId
                forsetInfoOrderId = forsetInfo.getOrderId();
                // read forsetInfo.selected
                forsetInfoIsSelected = forsetInfo.isSelected();
            }
        // The selected state is recorded as bit 0x10 or 0x8 in the local copy only. Below,
        // selected maps to View.VISIBLE and not selected to View.GONE, and the invoice state name
        // and return price are joined with a slash.
        if ((dirtyFlags & 0x5L) != 0) {
            if(forsetInfoIsSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // read forsetInfo.selected ? View.VISIBLE : View.GONE
                forsetInfoSelectedVisibility = ((forsetInfoIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read forsetInfo.invoiceStateName + "/" + forsetInfo.returnPrice2
                forsetInfoInvoiceStateNameReturnPrice2 = (forsetInfoInvoiceStateName) + ("/") + (forsetInfoReturnPrice2);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each view takes one getter result: stateText gets invoiceUserName, while dateText,
            // amountText and nameText get afterStateName2, afterStateName and orderId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, forsetInfoInvoiceUserName);
            // mboundView1 is visible only for a selected entry and takes no layout space
            // otherwise, including when forsetInfo is null.
            this.mboundView1.setVisibility(forsetInfoSelectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, forsetInfoOrderDetailId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, forsetInfoDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, forsetInfoAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, forsetInfoAllPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, forsetInfoOrderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, forsetInfoAllPrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, forsetInfoInvoiceStateName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, forsetInfoBusinessName);
            // For example, invoiceStateName "Paid" and returnPrice2 "10" give "Paid/10". A null
            // part is concatenated as the text null, so a null detail shows null/null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, forsetInfoInvoiceStateNameReturnPrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, forsetInfoDetailStateName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, forsetInfoInvoiceState2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, forsetInfoAfterStateName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, forsetInfoAfterStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, forsetInfoOrderId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forsetInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): forsetInfo not selected
        flag 4 (0x10L): forsetInfo selected
    flag mapping end*/
}
