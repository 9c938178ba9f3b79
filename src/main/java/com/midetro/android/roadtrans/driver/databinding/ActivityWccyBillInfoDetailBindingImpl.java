/*
 * Binds a WaybillInfo and a BillInfoDetailActivity onto the bill detail layout. Setters store a
 * variable, set a dirty bit and request a rebind; executeBindings snapshots the bits, derives the
 * status, amount, period and bill-number texts from the waybill, and writes them into six text
 * views. The activity only supplies the bill button's click listener. The status text comes from a
 * two-level check, audit first and submission second, and the second level is evaluated only for
 * audited bills.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity;

import app.transport.joborder.WaybillInfo;

public class ActivityWccyBillInfoDetailBindingImpl extends ActivityWccyBillInfoDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 8 of the nine-slot array; slots 0 to 7
        // are tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.activity_wccy_bill_info_detail_recyclerView, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView periodText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton billButton;
    // listener
    public OnCloseClickListener clickListener;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ActivityWccyBillInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass gets the recycler view from slot 8; confirmButton here is a plain TextView
     * from slot 6 that shows the remarks, while the clickable button is billButton in slot 7.
     */
    public ActivityWccyBillInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.periodText = (android.widget.TextView) bindings[4];
        this.periodText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[5];
        this.labelText.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[6];
        this.confirmButton.setTag(null);
        this.billButton = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.billButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh bit, contained in both masks used by executeBindings: 0x5 for
     * waybill work and 0x6 for the listener.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 6 routes to setBillInfo and 7 to setActivity through unchecked casts; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBillInfo((WaybillInfo) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock shared with executeBindings, then notifies property 6 and
     * schedules a rebind; null is accepted.
     */
    @Override
    public void setBillInfo(@Nullable WaybillInfo BillInfo) {
        this.mBillInfo = BillInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flags in one locked step lets a setter that fires mid-pass leave a
     * bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaybillInfo billInfo = mBillInfo;
        BillInfoDetailActivity activity = mActivity;
        // field declarations
        String billInfoMsgTime = null;
        boolean billInfoAudited = false;
        String billInfoAccountPeriodText = null;
        String billInfoAmountText = null;
        String billInfoBlNoText = null;
        String billInfoRemarks = null;
        OnCloseClickListener activityOnCloseClickListener = null;
        boolean billInfoSubmitted = false;
        String billInfoStatusText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            String billInfoIsAudit = null;
            String billInfoBlNo = null;
            String billInfoAccountPeriod = null;
            String billInfoAmount = null;

            // A null waybill leaves every read null: audited is false, so the status becomes the
            // second fixed string, and amount and period render as the literal "null" plus their
            // suffixes, because Java concatenation prints null that way.
            if (billInfo != null) {
                // read billInfo.isAudit
                billInfoIsAudit = billInfo.getIsAudit();
                // read billInfo.blNo
                billInfoBlNo = billInfo.getBlNo();
                // read billInfo.msgTime
                billInfoMsgTime = billInfo.getMsgTime();
                // read billInfo.remarks
                billInfoRemarks = billInfo.getRemarks();
                // read billInfo.accountPeriod
                billInfoAccountPeriod = billInfo.getAccountPeriod();
                // read billInfo.amount
                billInfoAmount = billInfo.getAmount();
            }

            // read "1".equals(billInfo.isAudit)
            billInfoAudited = "1".equals(billInfoIsAudit);
            // Period "30" becomes "30" followed by a fixed suffix; amount "100" gets a different
            // fixed suffix in the same way.
            billInfoAccountPeriodText = billInfoAccountPeriod + "\u5929";
            billInfoAmountText = billInfoAmount + "\u5143";
            // Bit 0x40 marks an audited bill and gates the submit check below; 0x20 marks the
            // unaudited branch.
            if ((dirtyFlags & 0x5L) != 0) {
                if(billInfoAudited) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read billInfo.blNo.replace(",", "\n")
            billInfoBlNoText = ((billInfoBlNo) != (null)) ? billInfoBlNo.replace(",", "\n") : null;
        }
        // Runs on bit 0x2 or 0x4 and reuses one lazily created listener; a null activity leaves
        // the local null, which clears the bill button's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::onCloseClick
                activityOnCloseClickListener = (((clickListener == null) ? (clickListener = new OnCloseClickListener()) : clickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // read "1".equals(billInfo.submitFlag)
            billInfoSubmitted = "1".equals(billInfo != null ? billInfo.getSubmitFlag() : null);
            // Only audited bills reach here, so the submit flag of an unaudited bill is never
            // read; a submitted bill sets 0x10, the bit that lets the status name be read next.
            if ((dirtyFlags & 0x40L) != 0) {
                if(billInfoSubmitted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // read billInfo.statusName
        String billInfoStatusName = ((dirtyFlags & 0x10L) != 0 && billInfo != null) ? billInfo.getStatusName() : null;
        // Worked cases: isAudit "1", submitFlag "1" and statusName "X" give "X"; isAudit "1" with
        // any other submit flag gives the first fixed string; any other isAudit gives the second,
        // set in the outer step.
        if ((dirtyFlags & 0x40L) != 0) {
            billInfoStatusText = billInfoSubmitted ? billInfoStatusName : "\u672a\u63d0\u4ea4\u652f\u4ed8\u7533\u8bf7";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The outer choice runs after the inner one and keeps the inner result only for
            // audited bills; otherwise the inner value is discarded.
            billInfoStatusText = billInfoAudited ? billInfoStatusText : "\u672a\u5ba1\u6838";
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // priceText shows msgTime, dateText the amount text, periodText the period text and
            // confirmButton the remarks.
            TextViewBindingAdapter.setText(this.statusText, billInfoStatusText);
            TextViewBindingAdapter.setText(this.priceText, billInfoMsgTime);
            TextViewBindingAdapter.setText(this.dateText, billInfoAmountText);
            TextViewBindingAdapter.setText(this.periodText, billInfoAccountPeriodText);
            // Commas in the bill numbers become line breaks, so "A,B" shows on two lines; a null
            // value stays null.
            TextViewBindingAdapter.setText(this.labelText, billInfoBlNoText);
            TextViewBindingAdapter.setText(this.confirmButton, billInfoRemarks);
        }
        // Only activity changes or a full refresh reach this write, so a waybill-only change keeps
        // the current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.billButton.setOnClickListener(activityOnCloseClickListener);
        }
    }
    /**
     * Carries the activity for the bill button and forwards its click to onCloseClick; setValue
     * returns null for a null activity, so the caller clears the listener instead of attaching one
     * with no target.
     */
    public static class OnCloseClickListener implements View.OnClickListener{
		public com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity value;
		public OnCloseClickListener setValue(com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
		public void onClick(android.view.View arg0) {
			this.value.onCloseClick(arg0);
		}
	}
}
