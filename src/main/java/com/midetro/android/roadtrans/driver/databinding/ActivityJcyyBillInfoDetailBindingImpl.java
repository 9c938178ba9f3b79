/*
 * Binds a bill's fields and an invoice-status presenter onto a detail screen's text views, and
 * wires its action button. Each setter stores its model, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits under the lock, then refreshes only the views
 * whose inputs changed. The invoice status and type texts need both inputs, because the bill
 * supplies the codes and the presenter turns them into text. The button's listener is built with
 * this binding as its callback, and onItemClick asks the presenter, when one is set, to finish the
 * activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.model.invoice.Bill;
import app.order.invoice.InvoiceStatusPresenter;

public class ActivityJcyyBillInfoDetailBindingImpl extends ActivityJcyyBillInfoDetailBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the order list gets an id-based slot, index 9; the other slots, 0 to 8, come from
        // the layout's bound views.
        sViewsWithIds.put(R.id.jcyy_bill_info_order_list, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final AppCompatButton actionButton;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityJcyyBillInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 sizes the bindings array to hold indices 0 through 9, which the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityJcyyBillInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to react to. Indices 9, 5,
        // 4 and 3 go to the superclass constructor in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.billNoText.setTag(null);
        this.billStatusText.setTag(null);
        this.billDateText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.remarkText = (TextView) bindings[7];
        this.remarkText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[8];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because both masks tested in
                // executeBindings, 0x9 and 0xd, contain it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, when a setter or invalidateAll has run since the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (29 == variableId) {
            setBillInfo((Bill) variable);
        }
        else if (6 == variableId) {
            setNote((String) variable);
        }
        else if (2 == variableId) {
            setBillDetail((InvoiceStatusPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillInfo(@Nullable Bill BillInfo) {
        this.mBillInfo = BillInfo;
        synchronized(this) {
            // Bit 0x1 only marks the change; the views update on the later executeBindings that
            // requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setNote(@Nullable String Note) {
    }
    @Override
    public void setBillDetail(@Nullable InvoiceStatusPresenter BillDetail) {
        this.mBillDetail = BillDetail;
        synchronized(this) {
            // Bit 0x4 falls only inside the 0xd mask, so it refreshes just the two
            // presenter-derived texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits, which cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bill billInfo = mBillInfo;
        InvoiceStatusPresenter billDetail = mBillDetail;
        Double billAmount = null;
        String invoiceStatusString = null;
        String invoiceTypeString = null;
        String invoiceStatus = null;
        String invoiceType = null;
        String countTextString = null;
        boolean billRemarkIsNull = false;
        boolean billAuditFlagEqual1 = false;
        String billStatusTextAndroidString = null;
        String billRemark = null;
        String amountTextString = null;
        String billAmountString = null;
        String billAuditFlag = null;
        String billDate = null;
        Integer countOfOrders = null;

        // Example: after only setBillDetail the flags are 0x4. This block runs but the inner 0x9
        // block does not, so the status and type texts refresh while the date, count, amount,
        // audit and remark views keep their old text.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With no bill, every read value stays null. The remark then counts as null and
                // later gets the placeholder.
                if (billInfo != null) {
                    // read billInfo.remark
                    billRemark = billInfo.getRemark();
                    // read billInfo.invoiceCount
                    countOfOrders = billInfo.getInvoiceCount();
                    // read billInfo.auditFlag
                    billAuditFlag = billInfo.getAuditFlag();
                    // read billInfo.billAmount
                    billAmount = billInfo.getBillAmount();
                    // read billInfo.billDate
                    billDate = billInfo.getBillDate();
                }

                // read billRemark == null
                billRemarkIsNull = (billRemark) == (null);
                // read ("1").equals(billAuditFlag)
                billAuditFlagEqual1 = ("1").equals(billAuditFlag);
                if(billRemarkIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(billAuditFlagEqual1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                countTextString = countOfOrders != null ? countOfOrders.toString() : null;
                // Example: an amount of 12.5 becomes "12.5" and then "12.5元". A null amount still
                // gets the suffix, after the text null, because string concatenation renders null
                // that way.
                billAmountString = billAmount != null ? billAmount.toString() : null;
                // The audit flag is compared as the string "1". Any other value, null included,
                // selects the second label.
                billStatusTextAndroidString = ((billAuditFlagEqual1)) ? ("已审核") : ("未审核");
                // read billAmount + ("元")
                amountTextString = billAmountString + ("元");
            }

            // These codes are read again outside the 0x9 block because a presenter-only change
            // still needs the bill's status and type codes.
            if (billInfo != null) {
                // read billInfo.invoiceStatus
                invoiceStatus = billInfo.getInvoiceStatus();
                // read billInfo.invoiceType
                invoiceType = billInfo.getInvoiceType();
            }
            // Without a presenter, both texts stay null and the two views are set from null.
            if (billDetail != null) {
                // read billDetail.invoiceStatusText(invoiceStatus)
                invoiceStatusString = billDetail.invoiceStatusText(invoiceStatus);
                // read billDetail.invoiceTypeText(invoiceType)
                invoiceTypeString = billDetail.invoiceTypeText(invoiceType);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read billRemark == null ? "无备注" : billRemark
                if (billRemarkIsNull) {
                    // The placeholder is substituted after the null check has set the flags, so it
                    // changes only the remark view's text.
                    billRemark = "无备注";
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.billNoText, invoiceStatusString);
            TextViewBindingAdapter.setText(this.billStatusText, invoiceTypeString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.billDateText, billDate);
            TextViewBindingAdapter.setText(this.mboundView1, countTextString);
            TextViewBindingAdapter.setText(this.mboundView2, amountTextString);
            TextViewBindingAdapter.setText(this.statusText, billStatusTextAndroidString);
            TextViewBindingAdapter.setText(this.remarkText, billRemark);
        }
        // Only a full rebind reattaches the listener; later model changes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View callerView) {

        // localize variables for thread safety
        // billDetail
        InvoiceStatusPresenter billDetail = mBillDetail;
        // billDetail != null
        boolean billDetailJavaLangObjectNull = false;



        // Reading mBillDetail once into a local keeps the null check and the call on the same
        // reference even if setBillDetail runs meanwhile. With no presenter, the click does
        // nothing.
        billDetailJavaLangObjectNull = (billDetail) != (null);
        if (billDetailJavaLangObjectNull) {

            billDetail.finishActivity();
        }
    }
    // dirty flags: 0x1 billInfo, 0x4 billDetail, 0x8 listeners and full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
