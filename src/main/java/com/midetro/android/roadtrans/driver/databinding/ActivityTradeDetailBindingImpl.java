/*
 * Binds a trade detail screen's views to four variables: a DispatchTradeHandler, a BidDetail, a
 * CargoOrder and a DealParcel. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and refreshes only the views that
 * depend on the changed variables. Visibility of the action buttons and layouts follows one
 * integer state, which the handler derives from three DealParcel strings. Seven click listeners
 * call back into onItemClick with their own index, and that method passes the DealParcel's deal id
 * to a handler method; two included layouts receive the BidDetail and CargoOrder and are rebound
 * in the same pass.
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
import androidx.lifecycle.LifecycleOwner;

import com.midetro.android.roadtrans.driver.R;
import app.listener2.IndexClickListener;
import app.bidding.cargo.BidDetail;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;
import roadtrans.trade.claim.DispatchTradeHandler;

public class ActivityTradeDetailBindingImpl extends ActivityTradeDetailBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the 20-slot binding array, the content layout, holds two included layouts
        // whose bindings land in slots 18 and 19; the constructor reads them back from those
        // slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fold_quotes_info", "layout_fold_goods_info"},
            new int[] {18, 19},
            new int[] { R.layout.layout_fold_quotes_info,
                R.layout.layout_fold_goods_info });
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final AppCompatButton btnFirst;
    @Nullable
    public final LayoutFoldQuotesInfoBinding includeQuotesInfo;
    @NonNull
    public final AppCompatButton btnSecond;
    @Nullable
    public final LayoutFoldGoodsInfoBinding includeGoodsInfo;
    @NonNull
    public final AppCompatButton btnThird;
    @NonNull
    public final AppCompatButton btnFourth;
    @NonNull
    public final AppCompatButton btnFifth;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final AppCompatButton btnSixth;
    @NonNull
    public final AppCompatButton btnSeventh;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final LinearLayout layoutPrimary;
    @NonNull
    public final LinearLayout layoutSecondary;
    // variables
    @Nullable
    public final android.view.View.OnClickListener onActionThree;
    @Nullable
    public final android.view.View.OnClickListener onActionOne;
    @Nullable
    public final android.view.View.OnClickListener onActionFive;
    @Nullable
    public final android.view.View.OnClickListener onActionSix;
    @Nullable
    public final android.view.View.OnClickListener onActionFour;
    @Nullable
    public final android.view.View.OnClickListener onActionTwo;
    @Nullable
    public final android.view.View.OnClickListener onActionSeven;
    
    /**
     * Bit set of pending work: 0x1, 0x2, 0x4 and 0x8 mark the four variables and 0x10 marks a full
     * refresh; the initial value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public ActivityTradeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lets mapBindings fill a 20-slot array from root, then hands that array to the second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Indices must match the layout's slots: 0 to 9 are the layouts and text views, 10 to 17 the
     * buttons and the action layout, and 18 and 19 the included bindings.
     */
    public ActivityTradeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutHeader = (LinearLayout) bindings[0];
        this.layoutHeader.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.btnFirst = (AppCompatButton) bindings[10];
        this.btnFirst.setTag(null);
        this.includeQuotesInfo = (LayoutFoldQuotesInfoBinding) bindings[18];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle.
        setContainedBinding(this.includeQuotesInfo);
        this.btnSecond = (AppCompatButton) bindings[11];
        this.btnSecond.setTag(null);
        this.includeGoodsInfo = (LayoutFoldGoodsInfoBinding) bindings[19];
        setContainedBinding(this.includeGoodsInfo);
        this.btnThird = (AppCompatButton) bindings[12];
        this.btnThird.setTag(null);
        this.btnFourth = (AppCompatButton) bindings[13];
        this.btnFourth.setTag(null);
        this.btnFifth = (AppCompatButton) bindings[14];
        this.btnFifth.setTag(null);
        this.layoutActions = (LinearLayout) bindings[15];
        this.layoutActions.setTag(null);
        this.btnSixth = (AppCompatButton) bindings[16];
        this.btnSixth.setTag(null);
        this.btnSeventh = (AppCompatButton) bindings[17];
        this.btnSeventh.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvRemark = (TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.layoutPrimary = (LinearLayout) bindings[8];
        this.layoutPrimary.setTag(null);
        this.layoutSecondary = (LinearLayout) bindings[9];
        this.layoutSecondary.setTag(null);
        setRootTag(root);
        // listeners
        this.onActionThree = new IndexClickListener(this, 3);
        this.onActionOne = new IndexClickListener(this, 1);
        this.onActionFive = new IndexClickListener(this, 5);
        this.onActionSix = new IndexClickListener(this, 6);
        this.onActionFour = new IndexClickListener(this, 4);
        this.onActionTwo = new IndexClickListener(this, 2);
        this.onActionSeven = new IndexClickListener(this, 7);
        // Sets 0x10, so the first executeBindings pass attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeQuotesInfo.invalidateAll();
        includeGoodsInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeQuotesInfo.hasPendingBindings()) {
            return true;
        }
        if (includeGoodsInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeQuotesInfo.setLifecycleOwner(lifecycleOwner);
        includeGoodsInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVehicleItem((DispatchTradeHandler) variable);
        }
        else if (15 == variableId) {
            setTradeDetailItem((BidDetail) variable);
        }
        else if (10 == variableId) {
            setTradeListItem((CargoOrder) variable);
        }
        else if (42 == variableId) {
            setCarrierItem((DealParcel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleItem(@Nullable DispatchTradeHandler VehicleItem) {
        this.vehicleItem = VehicleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTradeDetailItem(@Nullable BidDetail TradeDetailItem) {
        this.tradeDetailItem = TradeDetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTradeListItem(@Nullable CargoOrder TradeListItem) {
        this.tradeListItem = TradeListItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCarrierItem(@Nullable DealParcel CarrierItem) {
        this.carrierItem = CarrierItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float carrierItemDealAmount = 0.0F;
        DispatchTradeHandler vehicleItem = this.vehicleItem;
        BidDetail tradeDetailItem = this.tradeDetailItem;
        CargoOrder tradeListItem = this.tradeListItem;
        DealParcel carrierItem = this.carrierItem;
        String tradeStatusText = null;
        String carrierItemDealAmountSuffixYuanText = null;
        String carrierItemCompanyName = null;
        String carrierItemDealRemark = null;
        String carrierItemStatusText = null;
        String carrierItemStartTime = null;
        String carrierItemDealStatus = null;
        String carrierItemTransType = null;
        String carrierItemDeleteType = null;
        int tradeState = 0;
        int layoutSecondaryVisibility = 0;
        int layoutActionsVisibility = 0;
        int btnFourthVisibility = 0;
        int layoutPrimaryVisibility = 0;
        int btnThirdVisibility = 0;
        int btnFifthVisibility = 0;

        // Mask 0x19 means vehicleItem, carrierItem or a full refresh changed; all state-driven
        // visibility and the handler's status text are computed in this branch.
        if ((dirtyFlags & 0x19L) != 0) {
            // The text values depend only on carrierItem (0x8) or a full refresh (0x10). The
            // amount text is float concatenation, so a deal amount of 120.5 becomes "120.5"
            // followed by the suffix_yuan_text string.
            if ((dirtyFlags & 0x18L) != 0) {

                if (carrierItem != null) {
                    carrierItemCompanyName = carrierItem.getCompanyName();
                    carrierItemDealRemark = carrierItem.getDealRemark();
                    carrierItemDealAmount = carrierItem.getDealAmount();
                    carrierItemStatusText = carrierItem.getStatusText();
                    carrierItemStartTime = carrierItem.getStartTime();
                }

                // the amount is shown even without an item, as 0.0
                carrierItemDealAmountSuffixYuanText = carrierItemDealAmount + tvTitle.getResources().getString(R.string.suffix_yuan_text);
            }

                // These three strings feed the state and are read outside the 0x18 check, so a
                // vehicleItem change alone still has them.
                if (carrierItem != null) {
                    carrierItemDealStatus = carrierItem.getDealStatus();
                    carrierItemTransType = carrierItem.getTransType();
                    carrierItemDeleteType = carrierItem.getDeleteType();
                }

                // Without a handler the status text stays null and tradeState stays 0, which hides
                // layoutPrimary and every state-gated view.
                if (vehicleItem != null) {
                    tradeStatusText = vehicleItem.getTradeStatusText(carrierItemTransType, carrierItemDealStatus);
                    tradeState = vehicleItem.getTradeState(carrierItemTransType, carrierItemDealStatus, carrierItemDeleteType);
                }

                // State 0 hides layoutPrimary and any other value shows it; 1 shows
                // layoutSecondary, 2 btnThird, 3 btnFourth, 4 btnFifth and 5 layoutActions. For
                // example, state 3 shows layoutPrimary and btnFourth and hides the other four.
                boolean tradeStateOne = tradeState == 1;
                boolean tradeStateFive = tradeState == 5;
                boolean tradeStateThree = tradeState == 3;
                boolean tradeStateZero = tradeState == 0;
                boolean tradeStateTwo = tradeState == 2;
                boolean tradeStateFour = tradeState == 4;
            // Each test adds to the local dirtyFlags copy one bit for the branch taken, as listed
            // in the flag mapping. These bits are 0x20 and above, so they overlap no mask tested
            // later here; the visibilities below come straight from the booleans.
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateOne) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateFive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateTwo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(tradeStateFour) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                layoutSecondaryVisibility = ((tradeStateOne) ? (View.VISIBLE) : (View.GONE));
                layoutActionsVisibility = ((tradeStateFive) ? (View.VISIBLE) : (View.GONE));
                btnFourthVisibility = ((tradeStateThree) ? (View.VISIBLE) : (View.GONE));
                layoutPrimaryVisibility = ((tradeStateZero) ? (View.GONE) : (View.VISIBLE));
                btnThirdVisibility = ((tradeStateTwo) ? (View.VISIBLE) : (View.GONE));
                btnFifthVisibility = ((tradeStateFour) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full refresh. They read the current variables at click
        // time, so they need no rebinding when a variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
                this.btnFirst.setOnClickListener(onActionOne);
                this.btnSecond.setOnClickListener(onActionTwo);
                this.btnThird.setOnClickListener(onActionThree);
                this.btnFourth.setOnClickListener(onActionFour);
                this.btnFifth.setOnClickListener(onActionFive);
                this.btnSixth.setOnClickListener(onActionSix);
                this.btnSeventh.setOnClickListener(onActionSeven);
        }
        // The BidDetail is handed to the quotes include through its setCarrierItem.
        if ((dirtyFlags & 0x12L) != 0) {
                this.includeQuotesInfo.setCarrierItem(tradeDetailItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.includeGoodsInfo.setTradeListItem(tradeListItem);
        }
        // Applies the six visibilities and puts the handler's status text into tvAmount.
        if ((dirtyFlags & 0x19L) != 0) {
                this.btnThird.setVisibility(btnThirdVisibility);
                this.btnFourth.setVisibility(btnFourthVisibility);
                this.btnFifth.setVisibility(btnFifthVisibility);
                this.layoutActions.setVisibility(layoutActionsVisibility);
            TextViewBindingAdapter.setText(this.tvAmount, tradeStatusText);
                this.layoutPrimary.setVisibility(layoutPrimaryVisibility);
                this.layoutSecondary.setVisibility(layoutSecondaryVisibility);
        }
        // tvTitle gets the amount-with-suffix text, and the other four text views get the
        // DealParcel's status text, start time, company name and remark; with a null carrierItem
        // those four are set to null text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, carrierItemDealAmountSuffixYuanText);
            TextViewBindingAdapter.setText(this.tvStatus, carrierItemStatusText);
            TextViewBindingAdapter.setText(this.tvDate, carrierItemStartTime);
            TextViewBindingAdapter.setText(this.tvAddress, carrierItemCompanyName);
            TextViewBindingAdapter.setText(this.tvRemark, carrierItemDealRemark);
        }
        // Runs the included bindings' own pending work after their variables were set above, so
        // they refresh in this same pass.
        executeBindingsOn(includeQuotesInfo);
        executeBindingsOn(includeGoodsInfo);
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // Indices 1 to 7 come from the listeners on btnFirst to btnSeventh in that order. Each
        // case reads the current fields and does nothing unless both the handler and the
        // DealParcel are set; otherwise it passes getDealId() to one handler method.
        switch(index) {
            case 1: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.showAgreeDialog(carrierItem.getDealId());
                }
                break;
            }
            case 2: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.showRefuseInputDialog(carrierItem.getDealId());
                }
                break;
            }
            case 3: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.openEvaluateDetail(carrierItem.getDealId());
                }
                break;
            }
            case 4: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.showApplyDialog(carrierItem.getDealId());
                }
                break;
            }
            case 5: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.revokeTrade(carrierItem.getDealId());
                }
                break;
            }
            case 6: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.showAgreeDeleteDialog(carrierItem.getDealId());
                }
                break;
            }
            case 7: {
                DispatchTradeHandler vehicleItem = this.vehicleItem;
                DealParcel carrierItem = this.carrierItem;
                if((vehicleItem != null)&&(carrierItem != null)) {
                    vehicleItem.showRefuseDialog(carrierItem.getDealId());
                }
                break;
            }
            // Any index outside 1 to 7 is ignored.
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vehicleItem
        flag 1 (0x2L): tradeDetailItem
        flag 2 (0x4L): tradeListItem
        flag 3 (0x8L): carrierItem
        flag 4 (0x10L): null
        flag 5 (0x20L): tradeState == 4 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): tradeState == 4 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): tradeState == 5 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): tradeState == 5 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): tradeState == 3 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): tradeState == 3 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): tradeState == 2 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): tradeState == 2 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): tradeState == 0 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): tradeState == 0 ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): tradeState == 1 ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): tradeState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
