/*
 * Fills ten texts from a ContractDetail, shows for each of two roles one action button chosen from
 * a state ContractActionHandler computes, and forwards button clicks to the bound handler. Setters
 * store a value, set one dirty bit and request a rebind; executeBindings snapshots and clears the
 * bits, rewrites the texts when the contract or a full invalidation is pending, and recomputes
 * both button states when the contract, the title or a full invalidation is. Click listeners are
 * attached once in the constructor, before the first invalidation, and onItemClick routes indexes
 * 1 to 10 to the handler.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.contract.action.ContractActionHandler;
import app.listener2.IndexClickListener;
import app.model.contract.ContractDetail;
import app.toast.CommonUtil;

/**
 * Binds a bulk-grocery ContractDetail to its texts and a two-group action panel, as the container
 * contract's binding does: views 11 to 16 are the fyer group and 17 to 22 the carrier group. Each
 * group's buttons follow the button state ContractActionHandler computes for the role in title
 * (the filter keyword the fragment binds).
 */
public class FragmentContractDetailBulkgroceryBindingImpl extends FragmentContractDetailBulkgroceryBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings finds all 23 slots by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 10 are the texts, in the order executeBindings writes them: payer, carrier, deal
     * number, deposit, loss rate, penalty, pallet type, delivery company, order time, remark.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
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
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Fyer group container; its buttons follow in slots 12 to 16.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView16;
    /**
     * Carrier group container; slots 18 to 22 hold its buttons in the same order as the fyer
     * group's.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView19;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView20;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView22;

    public FragmentContractDetailBulkgroceryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, ten texts, then two groups of one container and five buttons each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentContractDetailBulkgroceryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        // listeners: confirm, apply, detail, invalid and delete, first for the fyer group (1 to 5),
        // then for the carrier group (6 to 10)
        this.mboundView12.setOnClickListener(new IndexClickListener(this, 1));
        this.mboundView13.setOnClickListener(new IndexClickListener(this, 2));
        this.mboundView14.setOnClickListener(new IndexClickListener(this, 3));
        this.mboundView15.setOnClickListener(new IndexClickListener(this, 4));
        this.mboundView16.setOnClickListener(new IndexClickListener(this, 5));
        this.mboundView18.setOnClickListener(new IndexClickListener(this, 6));
        this.mboundView19.setOnClickListener(new IndexClickListener(this, 7));
        this.mboundView20.setOnClickListener(new IndexClickListener(this, 8));
        this.mboundView21.setOnClickListener(new IndexClickListener(this, 9));
        this.mboundView22.setOnClickListener(new IndexClickListener(this, 10));
        // Runs after the listeners are attached; the first pass writes every text and both groups'
        // visibility, since 0x8 is inside both masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending bits; 0x8 alone triggers both the text
                // and the button pass, so nothing is missed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true for the handler bit 0x2, which the next pass clears without drawing anything.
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
        // 41, 22 and 2 are the BR ids for title, contract and handler. A value of the wrong type
        // throws ClassCastException; any other id returns false.
        if (41 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setContractModel((ContractDetail) variable);
        }
        else if (2 == variableId) {
            setBulkgroceryModel((ContractActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x4 is in mask 0xd but not 0x9, so a new title recomputes both button states and
        // leaves the texts as they were.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setContractModel(@Nullable ContractDetail ContractModel) {
        // Bit 0x1 is in both masks, so a new contract redraws the texts and the buttons.
        this.mContractModel = ContractModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * The handler is read only when a button is clicked, so no view is redrawn for it.
     */
    @Override
    public void setBulkgroceryModel(@Nullable ContractActionHandler BulkgroceryModel) {
        this.mBulkgroceryModel = BulkgroceryModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observable fields and
        // nothing is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running meanwhile either falls into
        // this snapshot or sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractDetail contractModel = mContractModel;
        // The fields are read after the lock is released; a value stored later comes with its own
        // bit and its own pass.
        java.lang.String title = mTitle;
        java.lang.String payerText = null;
        java.lang.String carrier = null;
        java.lang.String dealNo = null;
        java.lang.String depositText = null;
        java.lang.String lossText = null;
        java.lang.String penaltyText = null;
        java.lang.String typeText = null;
        java.lang.String deliveryCompanyText = null;
        java.lang.String orderTimeText = null;
        java.lang.String remark = null;
        // Both states are computed and read only under the 0xd mask, so these zero defaults never
        // reach a view.
        int fyerButtonState = 0;
        int carrierButtonState = 0;

        // 0xd: contractModel, title or invalidate-all, the inputs to the button states.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9: contractModel or invalidate-all. A title change alone skips the texts.
            if ((dirtyFlags & 0x9L) != 0) {
                float deposit = 0.0F;
                float loss = 0.0F;
                float penalty = 0.0F;
                java.lang.String payer = null;
                java.lang.String deliveryCompany = null;
                java.lang.String orderTime = null;
                java.lang.String type = null;
                // A null contract leaves the strings null and the three amounts at 0.0, so deposit
                // still shows "0.0" followed by the yuan suffix instead of a blank.
                if (contractModel != null) {
                    payer = contractModel.getPayer();
                    carrier = contractModel.getCarrier();
                    dealNo = contractModel.getDealNo();
                    deposit = contractModel.getDepositAmount();
                    loss = contractModel.getLossAmount();
                    penalty = contractModel.getPenaltyAmount();
                    type = contractModel.getPalletTypeCode();
                    deliveryCompany = contractModel.getDeliveryCompany();
                    orderTime = contractModel.getOrderTime();
                    remark = contractModel.getRemark();
                }
                payerText = CommonUtil.format(payer);
                // Float concatenation decides the digits: a deposit of 12.5 gives "12.5" then the
                // suffix, and 100 gives "100.0". The suffix is looked up through the resources of
                // the text it goes into.
                depositText = deposit + mboundView4.getResources().getString(R.string.suffix_yuan_text);
                // The loss rate takes the per-mille suffix; deposit and penalty take the yuan one.
                lossText = loss + mboundView5.getResources().getString(R.string.suffix_permil_text);
                penaltyText = penalty + mboundView6.getResources().getString(R.string.suffix_yuan_text);
                // typeText receives the raw pallet type code, or null when no contract is set.
                typeText = ContractActionHandler.typeText(type);
                deliveryCompanyText = CommonUtil.format(deliveryCompany);
                orderTimeText = CommonUtil.format(orderTime);
            }

            // These role inputs are read outside the 0x9 block, because a title-only change still
            // needs them to recompute the states.
            java.lang.String carrierCreator = null;
            java.lang.String creator = null;
            java.lang.String state = null;
            java.lang.String fyerCreator = null;
            if (contractModel != null) {
                carrierCreator = contractModel.getCarrierCreator();
                // creator is the delivery company; both role calls share it, the state and the
                // title, and differ only in the role's own creator and the role key.
                creator = contractModel.getDeliveryCompany();
                state = contractModel.getState();
                fyerCreator = contractModel.getPayerCreator();
            }
            // each role's button state (0..4) decides which of its action buttons is shown
            carrierButtonState = ContractActionHandler.resolveActionCode(state, carrierCreator, creator, title, "carriercreator");
            // Example: fyer state 1 and carrier state 0 show the fyer group with its confirm
            // button and hide the carrier group entirely.
            fyerButtonState = ContractActionHandler.resolveActionCode(state, fyerCreator, creator, title, "fyercreator");
        }

        // A title-only pass skips these writes, so the texts keep what the last contract pass set.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, payerText);
            TextViewBindingAdapter.setText(this.mboundView2, carrier);
            TextViewBindingAdapter.setText(this.mboundView3, dealNo);
            TextViewBindingAdapter.setText(this.mboundView4, depositText);
            TextViewBindingAdapter.setText(this.mboundView5, lossText);
            TextViewBindingAdapter.setText(this.mboundView6, penaltyText);
            TextViewBindingAdapter.setText(this.mboundView7, typeText);
            TextViewBindingAdapter.setText(this.mboundView8, deliveryCompanyText);
            TextViewBindingAdapter.setText(this.mboundView9, orderTimeText);
            // The remark goes in as the contract holds it, while payer, delivery company and order
            // time pass through CommonUtil.format.
            TextViewBindingAdapter.setText(this.mboundView10, remark);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A group hides only at state 0; states 1 to 4 show its confirm, apply, detail or
            // invalid button. The delete button follows its group.
            this.mboundView11.setVisibility(fyerButtonState == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
            // Example: fyer state 3 leaves 12, 13 and 15 hidden and shows only the detail button,
            // 14.
            this.mboundView12.setVisibility(fyerButtonState == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView13.setVisibility(fyerButtonState == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView14.setVisibility(fyerButtonState == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView15.setVisibility(fyerButtonState == 4 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView17.setVisibility(carrierButtonState == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView18.setVisibility(carrierButtonState == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView19.setVisibility(carrierButtonState == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView20.setVisibility(carrierButtonState == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView21.setVisibility(carrierButtonState == 4 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // The current values are read at click time, so the listeners set once in the constructor
        // follow later setter calls.
        ContractDetail contractModel = mContractModel;
        ContractActionHandler bulkgroceryModel = mBulkgroceryModel;
        // A null handler makes every click a no-op; the id-based actions also need a contract.
        if (bulkgroceryModel == null) {
            return;
        }
        switch(arg0) {
            // Each case serves both groups: a fyer index and the carrier index five above it
            // trigger the same action, and the role is not passed on.
            case 1: case 6: {
                if (contractModel != null) {
                    bulkgroceryModel.confirmContract(contractModel);
                }
                break;
            }
            case 2: case 7: {
                // The contract goes in as held, null included; confirm, detail and delete check it
                // first, while apply and invalid do not.
                bulkgroceryModel.applyContract(contractModel);
                break;
            }
            case 3: case 8: {
                if (contractModel != null) {
                    // Detail and delete pass only the contract id, not the whole contract.
                    bulkgroceryModel.openContractDetail(contractModel.getContractId());
                }
                break;
            }
            case 4: case 9: {
                bulkgroceryModel.confirmInvalidContract(contractModel);
                break;
            }
            case 5: case 10: {
                if (contractModel != null) {
                    bulkgroceryModel.confirmDelete(contractModel.getContractId());
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 contractModel, 0x2 bulkgroceryModel, 0x4 title, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
