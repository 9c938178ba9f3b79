/*
 * Binds a PaymentRecord and a ContractMBDetailActivity to the eleven views of the contract MB
 * detail screen. setContractItem and setActivity store their value, set bit 0x1 or 0x2 in
 * mDirtyFlags and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits, formats the record's amounts, dates and payment method into strings when the
 * record or everything changed (mask 0x5), and rebinds the delete listener when the activity or
 * everything changed (mask 0x6).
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
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBDetailActivity;

import app.model.contract.PaymentRecord;
import app.contract.action.ContractActionHandler;
import app.toast.CommonUtil;

public class ActivityContractMbDetailBindingImpl extends ActivityContractMbDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ContractMbDeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final AppCompatButton mboundView10;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public ActivityContractMbDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 view slots, indexes 0 to 10 matching mboundView0 to mboundView10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContractItem(@Nullable PaymentRecord ContractItem) {
        this.mContractItem = ContractItem;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x5, so the delete listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running after this point schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentRecord contractItem = mContractItem;
        ContractMBDetailActivity activity = mActivity;
        String contractItemRemark = null;
        String contractItemMemberName = null;
        String contractItemOrderTime = null;
        String contractItemPaymentTime = null;
        String contractItemPayerCreateTime = null;
        String contractItemPaymentMethod = null;
        float contractItemLossAmount = 0;
        float contractItemDepositAmount = 0;
        float contractItemPenaltyAmount = 0;
        String strLossAmount = null;
        String strDepositAmount = null;
        String strPenaltyAmount = null;
        String orderTimeText = null;
        String paymentTimeText = null;
        String paymentMethodText = null;
        ContractMbDeleteClickListener activityOnDeleteClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null record the amounts stay 0 and the strings stay null, so each amount
                // view shows "0.0" followed by its suffix.
                if (contractItem != null) {
                    contractItemLossAmount = contractItem.getLossAmount();
                    contractItemRemark = contractItem.getRemark();
                    contractItemDepositAmount = contractItem.getDepositAmount();
                    contractItemPenaltyAmount = contractItem.getPenaltyAmount();
                    contractItemMemberName = contractItem.getMemberName();
                    contractItemOrderTime = contractItem.getOrderTime();
                    contractItemPaymentTime = contractItem.getPaymentTime();
                    contractItemPayerCreateTime = contractItem.getPayerCreateTime();
                    contractItemPaymentMethod = contractItem.getPaymentMethod();
                }

                // Float concatenation with no rounding: a loss amount of 12.5 becomes "12.5" plus
                // the permil suffix. Each suffix is read from the resources of the view it fills;
                // deposit and penalty both use the yuan suffix.
                strLossAmount = ((contractItemLossAmount) + ((mboundView4).getResources().getString(R.string.suffix_permil_text)));
                strDepositAmount = ((contractItemDepositAmount) + ((mboundView3).getResources().getString(R.string.suffix_yuan_text)));
                strPenaltyAmount = ((contractItemPenaltyAmount) + ((mboundView5).getResources().getString(R.string.suffix_yuan_text)));
                // Order and payment times go through CommonUtil.extractTextDate, while the payer
                // create time is written to mboundView2 as received.
                orderTimeText = CommonUtil.extractTextDate(contractItemOrderTime);
                paymentTimeText = CommonUtil.extractTextDate(contractItemPaymentTime);
                paymentMethodText = ContractActionHandler.paymentTypeLabel(contractItemPaymentMethod);
        }
        // Mask 0x6 is activity or everything. A null activity leaves the listener null, which
        // clears the click on mboundView10.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
            activityOnDeleteClickListener = ((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new ContractMbDeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity);
        }
        // Same mask as the formatting block, so only values computed in this pass are written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, contractItemMemberName);
            TextViewBindingAdapter.setText(this.mboundView2, contractItemPayerCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, strDepositAmount);
            TextViewBindingAdapter.setText(this.mboundView4, strLossAmount);
            TextViewBindingAdapter.setText(this.mboundView5, strPenaltyAmount);
            TextViewBindingAdapter.setText(this.mboundView6, paymentMethodText);
            TextViewBindingAdapter.setText(this.mboundView7, orderTimeText);
            TextViewBindingAdapter.setText(this.mboundView8, paymentTimeText);
            TextViewBindingAdapter.setText(this.mboundView9, contractItemRemark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView10.setOnClickListener(activityOnDeleteClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 alone, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 lies in both masks 0x5 and 0x6, so every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (22 == variableId) {
            setContractItem((PaymentRecord) variable);
        }
        else if (7 == variableId) {
            setActivity((ContractMBDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ActivityContractMbDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The view has been found by mapBindings, so its tag is cleared once the field holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Called after all view fields are set, so the first pass can fill every view.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable ContractMBDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x6, so an activity change does not reformat the record's
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public static class ContractMbDeleteClickListener implements View.OnClickListener{
        public ContractMBDetailActivity value;
        public ContractMbDeleteClickListener setValue(ContractMBDetailActivity value) {
            this.value = value;
            // Returns null for a null activity, so the button's click handler is removed rather
            // than pointed at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onDeleteClick.
            this.value.onDeleteClick(arg0); 
        }
    }
}
