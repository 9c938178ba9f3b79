/*
 * Binds a ContractApproval, a role string and a ContractBCDetailActivity to the twelve views of
 * the contract BC detail screen. Each setter stores its value, sets one bit in mDirtyFlags (0x1
 * item, 0x2 role, 0x4 activity, with 0x8 from invalidateAll) and requests a rebind.
 * executeBindings snapshots and clears the bits and recomputes only the values whose inputs
 * changed: the item drives dates, remark and which buttons and rows show, the role picks between
 * two rows, and the activity supplies the state label and the delete and confirm listeners. The
 * constructor maps all views and calls invalidateAll so the first pass fills everything.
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

import com.midetro.android.roadtrans.driver.activity.contract.ContractBCDetailActivity;

import app.model.contract.ContractApproval;

public class ActivityContractBcDetailBindingImpl extends ActivityContractBcDetailBinding  {

    /**
     * Both null: mapBindings gets no included layouts and no extra views looked up by id, so the
     * twelve slots come only from the bound views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ContractBcConfirmClickListener mActivityOnConfirmClickAndroidViewViewOnClickListener;
    public ContractBcDeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;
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
    public final AppCompatButton mboundView11;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final AppCompatButton mboundView6;
    @NonNull
    public final AppCompatButton mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final LinearLayout mboundView9;

    public ActivityContractBcDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 view slots, indexes 0 to 11 matching mboundView0 to mboundView11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContractItem(@Nullable ContractApproval ContractItem) {
        this.mContractItem = ContractItem;
        synchronized(this) {
            // Bit 0x1 falls in masks 0x9 and 0xd, so an item change refreshes item-driven views
            // and the state label but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running after this point triggers a
            // new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractApproval contractItem = mContractItem;
        String role = mRole;
        ContractBCDetailActivity activity = mActivity;
        String contractItemRemark = null;
        String contractItemApplyTime = null;
        String contractItemCarrierCreator = null;
        String contractItemPayerCreator = null;
        String contractItemState = null;
        String activityTranslateStateContractItemState = null;
        ContractBcDeleteClickListener activityOnDeleteClickListener = null;
        ContractBcConfirmClickListener activityOnConfirmClickListener = null;
        boolean contractItemCarrierCreatorNotNull = false;
        boolean contractItemPayerCreatorNotNull = false;
        boolean contractItemStateEquals1 = false;
        boolean roleShipper = false;
        boolean roleDriver = false;
        int carrierCreatorVisibility = 0;
        int payerCreatorVisibility = 0;
        int contractItemStateEquals1Visibility = 0;
        int roleShipperVisibility = 0;
        int roleDriverVisibility = 0;

        // Mask 0xd is item, activity or everything. The state label needs both the item's state
        // and the activity's translateState, so a change to either enters this block.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0x9 is item or everything; these values depend only on the item.
            if ((dirtyFlags & 0x9L) != 0) {

                    // A null item leaves all four strings null, so both creator tests fail and the
                    // buttons they control are hidden.
                    if (contractItem != null) {
                        contractItemRemark = contractItem.getRemark();
                        contractItemApplyTime = contractItem.getApplyTime();
                        contractItemCarrierCreator = contractItem.getCarrierCreator();
                        contractItemPayerCreator = contractItem.getPayerCreator();
                    }

                    // Only null counts as absent; an empty creator string still makes its buttons
                    // visible.
                    contractItemCarrierCreatorNotNull = contractItemCarrierCreator != null;
                    contractItemPayerCreatorNotNull = contractItemPayerCreator != null;
                if((dirtyFlags & 0x9L) != 0) {
                    if(contractItemCarrierCreatorNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contractItemPayerCreatorNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // Example: carrier creator set and payer creator null gives mboundView10 and
                    // mboundView7 VISIBLE and mboundView11 and mboundView6 GONE.
                    carrierCreatorVisibility = ((contractItemCarrierCreatorNotNull) ? (View.VISIBLE) : (View.GONE));
                    payerCreatorVisibility = ((contractItemPayerCreatorNotNull) ? (View.VISIBLE) : (View.GONE));
            }

                // The state is read outside the 0x9 check because translateState below needs it
                // even when only the activity changed.
                if (contractItem != null) {
                    contractItemState = contractItem.getState();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                    // Calling equals on the literal keeps a null state safe and false. State "1"
                    // hides mboundView5 and mboundView9; any other value, null included, shows
                    // them.
                    contractItemStateEquals1 = ("1").equals(contractItemState);
                if((dirtyFlags & 0x9L) != 0) {
                    if(contractItemStateEquals1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    contractItemStateEquals1Visibility = ((contractItemStateEquals1) ? (View.GONE) : (View.VISIBLE));
            }

                // With a null activity the label stays null and mboundView1 is given null text.
                if (activity != null) {
                    activityTranslateStateContractItemState = activity.translateState(contractItemState);
                }
            // Mask 0xc is activity or everything, so an item or role change keeps the current
            // listeners.
            if ((dirtyFlags & 0xcL) != 0 && activity != null) {
                activityOnConfirmClickListener = ((mActivityOnConfirmClickAndroidViewViewOnClickListener == null) ? (mActivityOnConfirmClickAndroidViewViewOnClickListener = new ContractBcConfirmClickListener()) : mActivityOnConfirmClickAndroidViewViewOnClickListener).setValue(activity);
                activityOnDeleteClickListener = ((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new ContractBcDeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity);
            }
        }
        // Mask 0xa is role or everything.
        if ((dirtyFlags & 0xaL) != 0) {

                // Exact, case-sensitive matches. Example: "DRIVER" shows mboundView4 and hides
                // mboundView8; null or any other string hides both rows.
                roleShipper = ("SHIPPER").equals(role);
                roleDriver = ("DRIVER").equals(role);
            if((dirtyFlags & 0xaL) != 0) {
                if(roleShipper) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(roleDriver) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                roleShipperVisibility = ((roleShipper) ? (View.VISIBLE) : (View.GONE));
                roleDriverVisibility = ((roleDriver) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, activityTranslateStateContractItemState);
        }
        // The delete listener goes on both mboundView10 and mboundView6 and the confirm listener
        // on both mboundView11 and mboundView7; null listeners clear the clicks.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView10.setOnClickListener(activityOnDeleteClickListener);
            this.mboundView11.setOnClickListener(activityOnConfirmClickListener);
            this.mboundView6.setOnClickListener(activityOnDeleteClickListener);
            this.mboundView7.setOnClickListener(activityOnConfirmClickListener);
        }
        // Only item-driven values are written here, so a role or activity change never touches
        // these views.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView10.setVisibility(carrierCreatorVisibility);
            this.mboundView11.setVisibility(payerCreatorVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, contractItemApplyTime);
            TextViewBindingAdapter.setText(this.mboundView3, contractItemRemark);
            this.mboundView5.setVisibility(contractItemStateEquals1Visibility);
            this.mboundView6.setVisibility(payerCreatorVisibility);
            this.mboundView7.setVisibility(carrierCreatorVisibility);
            this.mboundView9.setVisibility(contractItemStateEquals1Visibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setVisibility(roleDriverVisibility);
            this.mboundView8.setVisibility(roleShipperVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 alone, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 lies in all four masks 0x9, 0xa, 0xc and 0xd, so every
                // block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (22 == variableId) {
            setContractItem((ContractApproval) variable);
        }
        else if (41 == variableId) {
            setRole((String) variable);
        }
        else if (7 == variableId) {
            setActivity((ContractBCDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ActivityContractBcDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already found the view; its tag is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first pass can write to all of them.
        invalidateAll();
    }

    @Override
    public void setRole(@Nullable String Role) {
        this.mRole = Role;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a role change refreshes just mboundView4 and
            // mboundView8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ContractBCDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc and 0xd: it rebuilds the listeners and retranslates the
            // state label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public static class ContractBcDeleteClickListener implements View.OnClickListener{
        public ContractBCDetailActivity value;
        public ContractBcDeleteClickListener setValue(ContractBCDetailActivity value) {
            this.value = value;
            // Returns null for a null activity so the view's click handler is removed instead of
            // set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onDeleteClick; bound to both
            // mboundView10 and mboundView6.
            this.value.onDeleteClick(arg0); 
        }
    }
    public static class ContractBcConfirmClickListener implements View.OnClickListener{
        public ContractBCDetailActivity value;
        public ContractBcConfirmClickListener setValue(ContractBCDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onConfirmClick; bound to both
            // mboundView11 and mboundView7.
            this.value.onConfirmClick(arg0); 
        }
    }
}
