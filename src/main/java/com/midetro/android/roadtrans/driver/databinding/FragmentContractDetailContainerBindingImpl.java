/*
 * Binds a contract detail screen: it copies fields of a ContractDetail into text views, shows or
 * hides two groups of action buttons according to the role type and the contract's state, and
 * routes button taps to a ContractActionHandler. Setters store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views tied to them. Each clickable button gets an IndexClickListener carrying a fixed
 * index, and onItemClick switches on that index to choose the handler call. An included fold-out
 * layout is invalidated, bound and given the lifecycle owner along with this one.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.midetro.android.roadtrans.driver.R;

import app.contract.action.ContractActionHandler;
import app.listener2.IndexClickListener;
import app.model.contract.ContractDetail;
import app.toast.CommonUtil;

/**
 * Implements IndexClickCallback so that the ten listeners built in the constructor can all report
 * back to onItemClick, each with its own index.
 */
public class FragmentContractDetailContainerBindingImpl extends FragmentContractDetailContainerBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots, one per bound index 0..24. The included layout sits inside the view
        // at index 1 and its binding is stored in slot 24, which is why mboundView24 is a binding
        // object rather than a View.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fold_container_others_info"},
            new int[] {24},
            new int[] {com.midetro.android.roadtrans.driver.R.layout.layout_fold_container_others_info});
        // Null means no views are collected by id alone, so the bindings array holds only the
        // tagged views and the included binding.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new contract detail, 0x2 a new handler, 0x4 a new role type and 0x8 a full
     * refresh. The starting value -1 sets every bit until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @Nullable
    public final com.midetro.android.roadtrans.driver.databinding.LayoutFoldContainerOthersInfoBinding mboundView24;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView16;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView20;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView22;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView23;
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
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback31;
    /**
     * Like every mCallback field, this listener is built once in the constructor with a fixed
     * index. Because the click reads mHandler and mContractDetail only when it fires, a later
     * setter needs no new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.view.View.OnClickListener mCallback33;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.view.View.OnClickListener mCallback34;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;

    /**
     * Used when inflating: mapBindings walks the view tree under root and fills a 25-entry array
     * indexed like sIncludes, which the three-argument constructor then unpacks into the fields.
     */
    public FragmentContractDetailContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentContractDetailContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: no observable object is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // carries that marker; every bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView24 = (com.midetro.android.roadtrans.driver.databinding.LayoutFoldContainerOthersInfoBinding) bindings[24];
        // Registers the included binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings here also forward to it
        // explicitly.
        setContainedBinding(this.mboundView24);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatButton) bindings[23];
        this.mboundView23.setTag(null);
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback31 = new IndexClickListener(this, 4);
        // Indices 1 to 5 belong to buttons mboundView13 through mboundView17 and 6 to 10 to
        // mboundView19 through mboundView23, as attached in executeBindings. Field numbers do not
        // follow the index: for example, mCallback31 carries 4 and is set on mboundView16.
        mCallback37 = new IndexClickListener(this, 7);
        mCallback33 = new IndexClickListener(this, 5);
        mCallback29 = new IndexClickListener(this, 1);
        mCallback38 = new IndexClickListener(this, 8);
        mCallback34 = new IndexClickListener(this, 6);
        mCallback30 = new IndexClickListener(this, 2);
        mCallback39 = new IndexClickListener(this, 9);
        mCallback35 = new IndexClickListener(this, 3);
        mCallback40 = new IndexClickListener(this, 10);
        // Marks everything dirty so that the first executeBindings fills the texts, the
        // visibilities and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already makes every block in executeBindings
                // run, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included layout too, so a full refresh also reaches its views.
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from a handler change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the answer covers both layouts.
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this one.
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22, 2 and 41 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id returns false, which tells the caller this layout has no such variable.
        if (22 == variableId) {
            setContractDetail((ContractDetail) variable);
        }
        else if (2 == variableId) {
            setHandler((ContractActionHandler) variable);
        }
        else if (41 == variableId) {
            setRoleType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractDetail(@Nullable ContractDetail ContractDetail) {
        // The field is written before bit 0x1 is raised. executeBindings reads the field only
        // after clearing the flags, so a pass triggered by this bit sees the new detail.
        this.mContractDetail = ContractDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property listeners, and requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ContractActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 selects no block in executeBindings. Clicks read mHandler when they fire, so
            // a new handler takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRoleType(@Nullable java.lang.String RoleType) {
        this.mRoleType = RoleType;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd but not 0x9. For example, flags of 0x4 alone recompute
            // only the button visibilities and leave every text view as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit again, so its change is picked up by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so that the whole pass uses a single detail and role type even if
        // a setter runs meanwhile.
        ContractDetail contractDetail = mContractDetail;
        java.lang.String roleType = mRoleType;
        java.lang.String contractTitleText = null;
        java.lang.String createTimeText = null;
        java.lang.String contractNo = null;
        java.lang.String totalPriceText = null;
        java.lang.String companyNameOfCarrier = null;
        java.lang.String priceText = null;
        java.lang.String typeText = null;
        java.lang.String deliveryCompanyNameText = null;
        java.lang.String ratePermilText = null;
        java.lang.String contractDesc = null;
        // These zero defaults are applied only under mask 0xd, and that block always assigns real
        // visibility values first.
        int mboundView12Visibility = 0;
        int mboundView13Visibility = 0;
        int mboundView14Visibility = 0;
        int mboundView15Visibility = 0;
        int mboundView16Visibility = 0;
        int mboundView18Visibility = 0;
        int mboundView19Visibility = 0;
        int mboundView20Visibility = 0;
        int mboundView21Visibility = 0;
        int mboundView22Visibility = 0;

        // Mask 0xd combines contract detail (0x1), role type (0x4) and full refresh (0x8), so a
        // change of handler alone skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0x9 combines contract detail and full refresh: the text values depend only on
            // the detail, never on the role type.
            if ((dirtyFlags & 0x9L) != 0) {
                float ratePermil = 0.0F;
                float price = 0.0F;
                float totalPrice = 0.0F;
                java.lang.String contractTitle = null;
                java.lang.String deliveryCompanyName = null;
                java.lang.String createTime = null;
                java.lang.String type = null;
                // With a null detail the three numbers stay 0.0 and the strings stay null, so the
                // amount views show "0.0" plus their suffix, and CommonUtil.format and typeText
                // receive null.
                if (contractDetail != null) {
                    // ratePermil holds the loss amount, price the deposit amount, totalPrice the
                    // penalty amount and contractTitle the payer.
                    ratePermil = contractDetail.getLossAmount();
                    contractTitle = contractDetail.getPayer();
                    companyNameOfCarrier = contractDetail.getCarrier();
                    price = contractDetail.getDepositAmount();
                    deliveryCompanyName = contractDetail.getDeliveryCompany();
                    createTime = contractDetail.getOrderTime();
                    contractDesc = contractDetail.getRemark();
                    totalPrice = contractDetail.getPenaltyAmount();
                    contractNo = contractDetail.getDealNo();
                    type = contractDetail.getPalletTypeCode();
                }
                // Float string concatenation: a loss amount of 2.5 becomes "2.5" followed by the
                // suffix_permil_text string. mboundView5 is used here only to reach the resources.
                ratePermilText = ratePermil + mboundView5.getResources().getString(R.string.suffix_permil_text);
                contractTitleText = CommonUtil.format(contractTitle);
                priceText = price + mboundView4.getResources().getString(R.string.suffix_yuan_text);
                deliveryCompanyNameText = CommonUtil.format(deliveryCompanyName);
                createTimeText = CommonUtil.format(createTime);
                totalPriceText = totalPrice + mboundView6.getResources().getString(R.string.suffix_yuan_text);
                typeText = ContractActionHandler.typeText(type);
            }

            // These four values are read outside the 0x9 block because the visibilities must also
            // be recomputed when only the role type changes.
            java.lang.String carrierCreator = null;
            java.lang.String creator = null;
            java.lang.String state = null;
            java.lang.String fyerCreator = null;
            if (contractDetail != null) {
                carrierCreator = contractDetail.getCarrierCreator();
                // creator receives the delivery company, the same value that mboundView8 displays
                // formatted, and it goes to both resolveActionCode calls.
                creator = contractDetail.getDeliveryCompany();
                state = contractDetail.getState();
                fyerCreator = contractDetail.getPayerCreator();
            }
            // each role's button state (0..4) decides which of its action buttons is shown
            int carrierButtonState = ContractActionHandler.resolveActionCode(state, carrierCreator, creator, roleType, "carriercreator");
            // Same call as for the carrier, but with the payer creator and the key "fyercreator",
            // which gives the first button group its own state.
            int fyerButtonState = ContractActionHandler.resolveActionCode(state, fyerCreator, creator, roleType, "fyercreator");
            boolean carrierState2 = carrierButtonState == 2;
            boolean carrierState1 = carrierButtonState == 1;
            boolean carrierState0 = carrierButtonState == 0;
            boolean carrierState4 = carrierButtonState == 4;
            boolean carrierState3 = carrierButtonState == 3;
            boolean fyerState2 = fyerButtonState == 2;
            boolean fyerState3 = fyerButtonState == 3;
            boolean fyerState4 = fyerButtonState == 4;
            boolean fyerState0 = fyerButtonState == 0;
            boolean fyerState1 = fyerButtonState == 1;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= carrierState2 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= carrierState1 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= carrierState0 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= carrierState4 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= carrierState3 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= fyerState2 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= fyerState3 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= fyerState4 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= fyerState0 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= fyerState1 ? 0x2000L : 0x1000L;
            }
            // Worked case: a fyerButtonState of 2 shows mboundView14, hides 13, 15 and 16, and
            // keeps container mboundView12 visible. A state of 0 hides mboundView12 along with all
            // four of those buttons.
            mboundView14Visibility = fyerState2 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView13Visibility = fyerState1 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView20Visibility = carrierState2 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView19Visibility = carrierState1 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView21Visibility = carrierState3 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView16Visibility = fyerState4 ? android.view.View.VISIBLE : android.view.View.GONE;
            // The carrier side mirrors this: state 0 hides container mboundView18, and states 1 to
            // 4 each show one of mboundView19 to mboundView22. A value outside 0..4 leaves the
            // container visible with none of those four buttons shown.
            mboundView18Visibility = carrierState0 ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView22Visibility = carrierState4 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView15Visibility = fyerState3 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView12Visibility = fyerState0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // mboundView10 gets the formatted payer, mboundView11 the raw carrier, mboundView2 the
            // remark, mboundView3 the deal number, and mboundView4 to mboundView6 the deposit,
            // loss and penalty texts. The adapter's setText leaves a view alone when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.mboundView10, contractTitleText);
            TextViewBindingAdapter.setText(this.mboundView11, companyNameOfCarrier);
            TextViewBindingAdapter.setText(this.mboundView2, contractDesc);
            TextViewBindingAdapter.setText(this.mboundView3, contractNo);
            TextViewBindingAdapter.setText(this.mboundView4, priceText);
            TextViewBindingAdapter.setText(this.mboundView5, ratePermilText);
            TextViewBindingAdapter.setText(this.mboundView6, totalPriceText);
            TextViewBindingAdapter.setText(this.mboundView7, typeText);
            TextViewBindingAdapter.setText(this.mboundView8, deliveryCompanyNameText);
            TextViewBindingAdapter.setText(this.mboundView9, createTimeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView14.setVisibility(mboundView14Visibility);
            this.mboundView15.setVisibility(mboundView15Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
            this.mboundView18.setVisibility(mboundView18Visibility);
            this.mboundView19.setVisibility(mboundView19Visibility);
            this.mboundView20.setVisibility(mboundView20Visibility);
            this.mboundView21.setVisibility(mboundView21Visibility);
            this.mboundView22.setVisibility(mboundView22Visibility);
        }
        // Listeners are attached only on a full refresh (0x8). They are final and read their data
        // at click time, so later setter calls never need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView13.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback30);
            this.mboundView15.setOnClickListener(mCallback35);
            this.mboundView16.setOnClickListener(mCallback31);
            this.mboundView17.setOnClickListener(mCallback33);
            this.mboundView19.setOnClickListener(mCallback34);
            this.mboundView20.setOnClickListener(mCallback37);
            this.mboundView21.setOnClickListener(mCallback38);
            this.mboundView22.setOnClickListener(mCallback39);
            this.mboundView23.setOnClickListener(mCallback40);
        }
        // Runs the included layout's pending bindings last, after this layout's own views are
        // updated.
        executeBindingsOn(mboundView24);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // Indices 1 to 5 come from buttons mboundView13 to mboundView17, and 6 to 10 from
        // mboundView19 to mboundView23. Both groups map in the same order (confirm, apply, open
        // detail, mark invalid, delete), so case n and case n+5 make the same handler call. Any
        // other index does nothing.
        switch(arg0) {
            case 1: {
                // localize variables for thread safety
                // contractDetail
                ContractDetail contractDetail = mContractDetail;
                // handler
                ContractActionHandler handler = mHandler;
                // handler != null
                boolean androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull = false;
                // contractDetail != null
                boolean contractDetailNotNull = false;



                // Nothing happens until a handler is set. A tap is also ignored while no detail is
                // bound, for example before the first setContractDetail.
                androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull = (handler) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull) {



                    contractDetailNotNull = (contractDetail) != (null);
                    if (contractDetailNotNull) {

                        handler.confirmContract(contractDetail);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull__ = false;
                // contractDetail
                ContractDetail contractDetail_ = mContractDetail;
                // handler
                ContractActionHandler handler_ = mHandler;



                handlerNotNull__ = (handler_) != (null);
                if (handlerNotNull__) {




                    handler_.applyContract(contractDetail_);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull_ = false;
                // contractDetail
                ContractDetail contractDetail1 = mContractDetail;
                // handler
                ContractActionHandler handler1 = mHandler;



                // Both must be non-null because getContractId is called on the detail here; only
                // the id reaches the handler.
                handlerNotNull_ = (handler1) != (null) && (contractDetail1) != (null);
                if (handlerNotNull_) {




                    handler1.openContractDetail(contractDetail1.getContractId());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull = false;
                // contractDetail
                ContractDetail contractDetail2 = mContractDetail;
                // handler
                ContractActionHandler handler2 = mHandler;



                handlerNotNull = (handler2) != (null);
                if (handlerNotNull) {




                    handler2.confirmInvalidContract(contractDetail2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // contractDetail
                ContractDetail contractDetail3 = mContractDetail;
                // handler
                ContractActionHandler handler3 = mHandler;
                // handler != null
                boolean androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull_ = false;
                // contractDetail != null
                boolean contractDetailNotNull = false;



                androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull_ = (handler3) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull_) {



                    contractDetailNotNull = (contractDetail3) != (null);
                    if (contractDetailNotNull) {

                        // Case 10 uses the same null guard for the carrier group's delete button.
                        handler3.confirmDelete(contractDetail3.getContractId());
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // contractDetail
                ContractDetail contractDetail4 = mContractDetail;
                // handler
                ContractActionHandler handler4 = mHandler;
                // handler != null
                boolean androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull__ = false;
                // contractDetail != null
                boolean contractDetailNotNull = false;



                androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull__ = (handler4) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull__) {



                    contractDetailNotNull = (contractDetail4) != (null);
                    if (contractDetailNotNull) {

                        // Same confirmContract call as case 1, fired from the second group's
                        // confirm button mboundView19.
                        handler4.confirmContract(contractDetail4);
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull___ = false;
                // contractDetail
                ContractDetail contractDetail5 = mContractDetail;
                // handler
                ContractActionHandler handler5 = mHandler;



                handlerNotNull___ = (handler5) != (null);
                if (handlerNotNull___) {




                    // Counterpart of case 2, fired from mboundView20 when the carrier state is 2.
                    handler5.applyContract(contractDetail5);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull____ = false;
                // contractDetail
                ContractDetail contractDetail6 = mContractDetail;
                // handler
                ContractActionHandler handler6 = mHandler;



                handlerNotNull____ = (handler6) != (null) && (contractDetail6) != (null);
                if (handlerNotNull____) {




                    // Opens the same detail screen as case 3, fired from mboundView21 when the
                    // carrier state is 3.
                    handler6.openContractDetail(contractDetail6.getContractId());
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler != null
                boolean handlerNotNull_____ = false;
                // contractDetail
                ContractDetail contractDetail7 = mContractDetail;
                // handler
                ContractActionHandler handler7 = mHandler;



                handlerNotNull_____ = (handler7) != (null);
                if (handlerNotNull_____) {




                    // Counterpart of case 4, fired from mboundView22 when the carrier state is 4.
                    handler7.confirmInvalidContract(contractDetail7);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // contractDetail
                ContractDetail contractDetail8 = mContractDetail;
                // handler
                ContractActionHandler handler8 = mHandler;
                // handler != null
                boolean androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull___ = false;
                // contractDetail != null
                boolean contractDetailNotNull = false;



                androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull___ = (handler8) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerNotNull___) {



                    contractDetailNotNull = (contractDetail8) != (null);
                    if (contractDetailNotNull) {

                        handler8.confirmDelete(contractDetail8.getContractId());
                    }
                }
                break;
            }
        }
    }
}
