/*
 * Fills a ticket detail screen of 36 mapped views from three order models and a presenter, and
 * routes three button clicks back to that presenter. Each setter stores its model, sets that
 * model's bit in a dirty mask under the instance lock and requests a rebind. executeBindings later
 * takes and clears the mask, recomputes only the groups whose bit or the full-rebind bit is set,
 * and writes texts and visibilities. Missing values show a fixed escaped placeholder, and
 * money-like values get a fixed escaped suffix appended. Clicks arrive through IndexClickListener
 * instances carrying ids 1 to 3 and are dispatched in onItemClick, which reads the model fields as
 * they are at click time.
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

import app.listener2.IndexClickListener;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.model.invoice.OrderInfo;
import app.model.invoice.OrderReturn;
import app.order.invoice.InvoiceHeaderPresenter;

import java.math.BigDecimal;

/**
 * Implements IndexClickCallback so that one onItemClick serves all three listeners built in the
 * constructor, told apart by the integer each was created with.
 */
public class ActivityOrderTicketDetailInfoBindingImpl extends ActivityOrderTicketDetailInfoBinding implements IndexClickListener.IndexClickCallback {

    /**
     * With no included layouts, mapBindings has no include entries to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that need a field but carry no binding expression.
        sViewsWithIds = new SparseIntArray();
        // Slot 35 is the one view reached by id alone; the constructor hands it to the superclass
        // cast as a LinearLayout, so the layout must keep a LinearLayout under this id.
        sViewsWithIds.put(com.midetro.android.roadtrans.driver.R.id.list_item_ticket_detail_returns, 35);
    }
    // dirty flags: 0x2 driverInfo, 0x4 presenter, 0x8 carInfo, 0x10 orderInfo, 0x20 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView textOrderNumber;
    /**
     * Shown or removed according to the driverInfo status on each driverInfo pass.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonConfirm;
    @NonNull
    public final android.widget.TextView textDriverName;
    @NonNull
    public final android.widget.TextView textDriverPhone;
    @NonNull
    public final android.widget.TextView textVehicleNumber;
    @NonNull
    public final android.widget.TextView textGoodsName;
    @NonNull
    public final android.widget.TextView textGoodsWeight;
    @NonNull
    public final android.widget.TextView textLoadAddress;
    @NonNull
    public final android.widget.TextView textUnloadAddress;
    @NonNull
    public final android.widget.TextView textLoadTime;
    /**
     * Visible only while orderInfo has a return amount.
     */
    @NonNull
    public final LinearLayout layoutReturns;
    @NonNull
    public final android.widget.TextView textTicketTitle;
    @NonNull
    public final android.widget.TextView textReturnWeight;
    @NonNull
    public final android.widget.TextView textReturnCount;
    @NonNull
    public final android.widget.TextView textReturnReason;
    @NonNull
    public final android.widget.TextView textReturnRemark;
    /**
     * Visible only while carInfo has a deduction weight.
     */
    @NonNull
    public final LinearLayout layoutDeduction;
    @NonNull
    public final android.widget.TextView textDeductionWeight;
    @NonNull
    public final android.widget.TextView textDeductionRate;
    @NonNull
    public final android.widget.TextView textDeductionAmount;
    @NonNull
    public final android.widget.TextView textDeductionTotal;
    @NonNull
    public final android.widget.TextView textDeductionReason;
    @NonNull
    public final android.widget.TextView textTicketCount;
    @NonNull
    public final android.widget.TextView textDeductionNote;
    @NonNull
    public final android.widget.TextView textDeductionOperator;
    /**
     * Hidden when the order state equals "0", shown otherwise.
     */
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonReject;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonAccept;
    @NonNull
    public final android.widget.TextView textAmountLabel;
    @NonNull
    public final android.widget.TextView textStatusLabel;
    @NonNull
    public final android.widget.TextView textSourceLabel;
    @NonNull
    public final android.widget.TextView textRemarkLabel;
    @NonNull
    public final android.widget.TextView textTimeLabel;
    @NonNull
    public final android.widget.TextView textPriceLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener listenerReject;
    /**
     * Created once in the constructor and attached only on a full rebind; the integer each holds
     * picks the branch in onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener listenerConfirm;
    @Nullable
    public final android.view.View.OnClickListener listenerAccept;

    /**
     * mapBindings fills a 36-slot array: slots 0 to 34 are the views with binding expressions and
     * slot 35 is the view listed in sViewsWithIds.
     */
    public ActivityOrderTicketDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast without a check, so a layout change that swaps a view's type at one of
     * these positions fails here with ClassCastException.
     */
    public ActivityOrderTicketDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields to watch, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clearing the tag the inflated layout puts on each bound view; every view assignment
        // below is paired the same way, so a new bound view needs both lines.
        this.layoutRoot.setTag(null);
        this.textOrderNumber = (android.widget.TextView) bindings[1];
        this.textOrderNumber.setTag(null);
        this.buttonConfirm = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.buttonConfirm.setTag(null);
        this.textDriverName = (android.widget.TextView) bindings[11];
        this.textDriverName.setTag(null);
        this.textDriverPhone = (android.widget.TextView) bindings[12];
        this.textDriverPhone.setTag(null);
        this.textVehicleNumber = (android.widget.TextView) bindings[13];
        this.textVehicleNumber.setTag(null);
        this.textGoodsName = (android.widget.TextView) bindings[14];
        this.textGoodsName.setTag(null);
        this.textGoodsWeight = (android.widget.TextView) bindings[15];
        this.textGoodsWeight.setTag(null);
        this.textLoadAddress = (android.widget.TextView) bindings[16];
        this.textLoadAddress.setTag(null);
        this.textUnloadAddress = (android.widget.TextView) bindings[17];
        this.textUnloadAddress.setTag(null);
        this.textLoadTime = (android.widget.TextView) bindings[18];
        this.textLoadTime.setTag(null);
        this.layoutReturns = (LinearLayout) bindings[19];
        this.layoutReturns.setTag(null);
        this.textTicketTitle = (android.widget.TextView) bindings[2];
        this.textTicketTitle.setTag(null);
        this.textReturnWeight = (android.widget.TextView) bindings[20];
        this.textReturnWeight.setTag(null);
        this.textReturnCount = (android.widget.TextView) bindings[21];
        this.textReturnCount.setTag(null);
        this.textReturnReason = (android.widget.TextView) bindings[22];
        this.textReturnReason.setTag(null);
        this.textReturnRemark = (android.widget.TextView) bindings[23];
        this.textReturnRemark.setTag(null);
        this.layoutDeduction = (LinearLayout) bindings[24];
        this.layoutDeduction.setTag(null);
        this.textDeductionWeight = (android.widget.TextView) bindings[25];
        this.textDeductionWeight.setTag(null);
        this.textDeductionRate = (android.widget.TextView) bindings[26];
        this.textDeductionRate.setTag(null);
        this.textDeductionAmount = (android.widget.TextView) bindings[27];
        this.textDeductionAmount.setTag(null);
        this.textDeductionTotal = (android.widget.TextView) bindings[28];
        this.textDeductionTotal.setTag(null);
        this.textDeductionReason = (android.widget.TextView) bindings[29];
        this.textDeductionReason.setTag(null);
        this.textTicketCount = (android.widget.TextView) bindings[3];
        this.textTicketCount.setTag(null);
        this.textDeductionNote = (android.widget.TextView) bindings[30];
        this.textDeductionNote.setTag(null);
        this.textDeductionOperator = (android.widget.TextView) bindings[31];
        this.textDeductionOperator.setTag(null);
        this.layoutActions = (LinearLayout) bindings[32];
        this.layoutActions.setTag(null);
        this.buttonReject = (androidx.appcompat.widget.AppCompatButton) bindings[33];
        this.buttonReject.setTag(null);
        this.buttonAccept = (androidx.appcompat.widget.AppCompatButton) bindings[34];
        this.buttonAccept.setTag(null);
        this.textAmountLabel = (android.widget.TextView) bindings[4];
        this.textAmountLabel.setTag(null);
        this.textStatusLabel = (android.widget.TextView) bindings[5];
        this.textStatusLabel.setTag(null);
        this.textSourceLabel = (android.widget.TextView) bindings[6];
        this.textSourceLabel.setTag(null);
        this.textRemarkLabel = (android.widget.TextView) bindings[7];
        this.textRemarkLabel.setTag(null);
        this.textTimeLabel = (android.widget.TextView) bindings[8];
        this.textTimeLabel.setTag(null);
        this.textPriceLabel = (android.widget.TextView) bindings[9];
        this.textPriceLabel.setTag(null);
        // Tags the root with this binding so it can be looked up again from the root view.
        setRootTag(root);
        // listeners
        this.listenerReject = new IndexClickListener(this, 3);
        // The ids map to onItemClick branches: 1 leads to onConfirm, 2 to onAccept and 3 to
        // onReject.
        this.listenerConfirm = new IndexClickListener(this, 1);
        this.listenerAccept = new IndexClickListener(this, 2);
        // Runs last so every view field exists before the first bind; it replaces the initial
        // all-ones mask with only the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending per-model bits can be dropped because
                // the group masks 0x22, 0x28 and 0x30 all contain 0x20, so a full rebind already
                // covers them.
                mDirtyFlags = 0x20L;
        }
        // Called outside the lock; it only schedules the pass.
        requestRebind();
    }

    /**
     * Only the stored mask is tested; the extra null-check bits that executeBindings adds live in
     * a local copy and never reach mDirtyFlags.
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

    /**
     * Returns true when the id is one of the five handled; a variable of the wrong type fails the
     * cast with ClassCastException, while null passes through and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setExtraInfo((OrderReturn) variable);
        }
        else if (29 == variableId) {
            setDriverInfo((OrderDetail) variable);
        }
        else if (2 == variableId) {
            setPresenter((InvoiceHeaderPresenter) variable);
        }
        else if (28 == variableId) {
            setCarInfo((OrderInfo) variable);
        }
        else if (30 == variableId) {
            setOrderInfo((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExtraInfo(@Nullable OrderReturn ExtraInfo) {
    }
    @Override
    public void setDriverInfo(@Nullable OrderDetail DriverInfo) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new object.
        this.mDriverInfo = DriverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 29, the same id setVariable routes to this setter; each setter below
        // pairs its id the same way.
        notifyPropertyChanged(29);
        // requestRebind only schedules executeBindings, so several setters called in a row end up
        // handled by one pass that sees all their bits.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable InvoiceHeaderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable OrderInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOrderInfo(@Nullable Order OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No fields are observed, so edits made inside a model after it was set do not refresh the
     * views; call its setter again to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a setter running during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each model is read once into a local so every group in this pass works on the same
        // objects even if a setter replaces a field meanwhile.
        OrderDetail driverInfo = mDriverInfo;
        OrderInfo carInfo = mCarInfo;
        Order orderInfo = mOrderInfo;

        // driverInfo values
        String driverInfoDescription = null;
        String driverInfoStatus = null;
        boolean driverInfoDescriptionIsNull = false;
        String driverInfoTicketIdText = null;
        int buttonConfirmVisibility = 0;
        String driverInfoAmountText = null;
        String driverInfoTicketCountText = null;
        String driverInfoTicketTitle = null;
        String driverInfoPrice = null;
        String driverInfoSource = null;
        String driverInfoTime = null;
        // Runs when driverInfo changed (0x2) or on a full rebind (0x20). With a null driverInfo
        // every getter is skipped, so the ticket id and count texts become null while the amount
        // still shows the placeholder.
        if ((dirtyFlags & 0x22L) != 0L) {
            Integer driverInfoTicketCount = null;
            Integer driverInfoTicketId = null;
            String driverInfoAmount = null;
            if (driverInfo != null) {
                driverInfoTicketCount = driverInfo.getTicketCount();
                driverInfoTicketTitle = driverInfo.getTicketTitle();
                driverInfoDescription = driverInfo.getDescription();
                driverInfoStatus = driverInfo.getStatus();
                driverInfoPrice = driverInfo.getPrice();
                driverInfoSource = driverInfo.getSource();
                driverInfoTicketId = driverInfo.getTicketId();
                driverInfoTime = driverInfo.getTime();
                driverInfoAmount = driverInfo.getAmount();
            }
            // Integers are shown through toString; a null stays null and setText then clears the
            // view.
            driverInfoTicketCountText = driverInfoTicketCount != null ? driverInfoTicketCount.toString() : null;
            driverInfoDescriptionIsNull = driverInfoDescription == null;
            // Example: an amount of "150" becomes "150" followed by the escaped suffix; a null
            // amount becomes the escaped placeholder, not empty text.
            driverInfoAmountText = driverInfoAmount != null ? driverInfoAmount + "\u5143" : "\u65e0";
            // Bits ORed into the local dirtyFlags from here on are never stored back; they record
            // which side of a null check each value took, and some later steps test them before
            // building a suffixed text.
            dirtyFlags |= driverInfoDescriptionIsNull ? 0x20000000000000L : 0x10000000000000L;
            boolean driverInfoStatusPending;
            // The status is matched by substring against a fixed escaped string, and a null status
            // counts as no match.
            if (driverInfoStatus != null) {
                driverInfoStatusPending = driverInfoStatus.contains("\u5f85\u786e\u8ba4");
            } else {
                driverInfoStatusPending = false;
            }
            dirtyFlags |= driverInfoStatusPending ? 0x2000000L : 0x1000000L;
            driverInfoTicketIdText = driverInfoTicketId != null ? driverInfoTicketId.toString() : null;
            // Example: a status containing that substring shows the confirm button; any other
            // status, or none, sets GONE so the button takes no space.
            buttonConfirmVisibility = driverInfoStatusPending ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // carInfo values
        String carInfoDeductionReason = null;
        // Deduction values come only from carInfo and are reset to null at the start of every
        // pass.
        String carInfoDeductionOperator = null;
        String carInfoDeductionWeight = null;
        String carInfoDeductionRate = null;
        String carInfoDeductionAmount = null;
        String carInfoDeductionTotal = null;
        String carInfoDeductionNote = null;
        boolean carInfoDeductionReasonIsNull = false;
        boolean carInfoDeductionOperatorIsNull = false;
        boolean carInfoDeductionWeightIsNull = false;
        boolean carInfoDeductionRateIsNull = false;
        boolean carInfoDeductionAmountIsNull = false;
        boolean carInfoDeductionTotalIsNull = false;
        boolean carInfoDeductionNoteIsNull = false;
        int layoutDeductionVisibility = 0;
        // Runs when carInfo changed (0x8) or on a full rebind. A null carInfo leaves every
        // deduction value null, which hides the block and fills its texts with the placeholder.
        if ((dirtyFlags & 0x28L) != 0L) {
            if (carInfo != null) {
                carInfoDeductionReason = carInfo.getDeductionReason();
                carInfoDeductionOperator = carInfo.getDeductionOperator();
                carInfoDeductionWeight = carInfo.getDeductionWeight();
                carInfoDeductionRate = carInfo.getDeductionRate();
                carInfoDeductionAmount = carInfo.getDeductionAmount();
                carInfoDeductionTotal = carInfo.getDeductionTotal();
                carInfoDeductionNote = carInfo.getDeductionNote();
            }
            carInfoDeductionReasonIsNull = carInfoDeductionReason == null;
            carInfoDeductionOperatorIsNull = carInfoDeductionOperator == null;
            carInfoDeductionWeightIsNull = carInfoDeductionWeight == null;
            carInfoDeductionRateIsNull = carInfoDeductionRate == null;
            carInfoDeductionAmountIsNull = carInfoDeductionAmount == null;
            carInfoDeductionTotalIsNull = carInfoDeductionTotal == null;
            carInfoDeductionNoteIsNull = carInfoDeductionNote == null;
            dirtyFlags |= carInfoDeductionReasonIsNull ? 0x20000000L : 0x10000000L;
            dirtyFlags |= carInfoDeductionOperatorIsNull ? 0x2000000000L : 0x1000000000L;
            // The weight sets two bits because it drives both the block's visibility and its own
            // text.
            if (carInfoDeductionWeightIsNull) {
                dirtyFlags = dirtyFlags | 0x20000000000L | 0x2000000000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x10000000000L | 0x1000000000000L;
            }
            dirtyFlags |= carInfoDeductionRateIsNull ? 0x8000000L : 0x4000000L;
            dirtyFlags |= carInfoDeductionAmountIsNull ? 0x800000000L : 0x400000000L;
            dirtyFlags |= carInfoDeductionTotalIsNull ? 0x80000L : 0x40000L;
            dirtyFlags |= carInfoDeductionNoteIsNull ? 0x800000L : 0x400000L;
            // Only the weight decides visibility, so the block can be visible with placeholders in
            // its other rows.
            layoutDeductionVisibility = carInfoDeductionWeightIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // orderInfo values
        String orderInfoGoodsName = null;
        // Order values come only from orderInfo and are reset to null at the start of every pass.
        String orderInfoReturnAmount = null;
        BigDecimal orderInfoReturnTotal = null;
        String orderInfoReturnReason = null;
        String orderInfoDriverName = null;
        String orderInfoReturnRemark = null;
        String orderInfoUnloadAddress = null;
        String orderInfoVehicleNumber = null;
        String orderInfoLoadTime = null;
        String orderInfoGoodsWeight = null;
        String orderInfoDriverPhone = null;
        String orderInfoFreightAmount = null;
        boolean orderInfoGoodsNameIsNull = false;
        boolean orderInfoReturnAmountIsNull = false;
        boolean orderInfoReturnTotalIsNull = false;
        boolean orderInfoReturnReasonIsNull = false;
        boolean orderInfoDriverNameIsNull = false;
        boolean orderInfoReturnRemarkIsNull = false;
        boolean orderInfoUnloadAddressIsNull = false;
        boolean orderInfoVehicleNumberIsNull = false;
        boolean orderInfoLoadTimeIsNull = false;
        boolean orderInfoGoodsWeightIsNull = false;
        boolean orderInfoDriverPhoneIsNull = false;
        boolean orderInfoFreightAmountIsNull = false;
        int layoutActionsVisibility = 0;
        int layoutReturnsVisibility = 0;
        // Runs when orderInfo changed (0x10) or on a full rebind. The state is kept local because
        // it serves only to decide whether the actions row shows.
        if ((dirtyFlags & 0x30L) != 0L) {
            String orderInfoState = null;
            if (orderInfo != null) {
                orderInfoGoodsName = orderInfo.getGoodsName();
                orderInfoReturnAmount = orderInfo.getReturnAmount();
                orderInfoReturnTotal = orderInfo.getReturnTotal();
                orderInfoReturnReason = orderInfo.getReturnReason();
                orderInfoDriverName = orderInfo.getDriverName();
                orderInfoReturnRemark = orderInfo.getReturnRemark();
                orderInfoUnloadAddress = orderInfo.getUnloadAddress();
                orderInfoVehicleNumber = orderInfo.getVehicleNumber();
                orderInfoLoadTime = orderInfo.getLoadTime();
                orderInfoState = orderInfo.getState();
                orderInfoGoodsWeight = orderInfo.getGoodsWeight();
                orderInfoDriverPhone = orderInfo.getDriverPhone();
                orderInfoFreightAmount = orderInfo.getFreightAmount();
            }
            orderInfoGoodsNameIsNull = orderInfoGoodsName == null;
            orderInfoReturnAmountIsNull = orderInfoReturnAmount == null;
            orderInfoReturnTotalIsNull = orderInfoReturnTotal == null;
            orderInfoReturnReasonIsNull = orderInfoReturnReason == null;
            orderInfoDriverNameIsNull = orderInfoDriverName == null;
            orderInfoReturnRemarkIsNull = orderInfoReturnRemark == null;
            orderInfoUnloadAddressIsNull = orderInfoUnloadAddress == null;
            orderInfoVehicleNumberIsNull = orderInfoVehicleNumber == null;
            orderInfoLoadTimeIsNull = orderInfoLoadTime == null;
            // equals on the literal is null-safe, so a null state or a null orderInfo counts as
            // nonzero.
            boolean orderInfoStateIsZero = "0".equals(orderInfoState);
            orderInfoGoodsWeightIsNull = orderInfoGoodsWeight == null;
            orderInfoDriverPhoneIsNull = orderInfoDriverPhone == null;
            orderInfoFreightAmountIsNull = orderInfoFreightAmount == null;
            dirtyFlags |= orderInfoGoodsNameIsNull ? 0x200000000000L : 0x100000000000L;
            // The return amount sets two bits: one pair tracks its visibility decision and the
            // other gates building its suffixed text.
            if (orderInfoReturnAmountIsNull) {
                dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
            } else {
                dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
            }
            dirtyFlags |= orderInfoReturnTotalIsNull ? 0x80000000L : 0x40000000L;
            dirtyFlags |= orderInfoReturnReasonIsNull ? 0x80000000000L : 0x40000000000L;
            dirtyFlags |= orderInfoDriverNameIsNull ? 0x8000000000L : 0x4000000000L;
            dirtyFlags |= orderInfoReturnRemarkIsNull ? 0x200000L : 0x100000L;
            dirtyFlags |= orderInfoUnloadAddressIsNull ? 0x8000L : 0x4000L;
            dirtyFlags |= orderInfoVehicleNumberIsNull ? 0x200000000L : 0x100000000L;
            dirtyFlags |= orderInfoLoadTimeIsNull ? 0x80L : 0x40L;
            dirtyFlags |= orderInfoStateIsZero ? 0x200L : 0x100L;
            dirtyFlags |= orderInfoGoodsWeightIsNull ? 0x2000L : 0x1000L;
            dirtyFlags |= orderInfoDriverPhoneIsNull ? 0x800000000000L : 0x400000000000L;
            dirtyFlags |= orderInfoFreightAmountIsNull ? 0x8000000000000L : 0x4000000000000L;
            // Example: state "0" hides the actions row with GONE; state "1", a null state or no
            // orderInfo at all shows it.
            layoutActionsVisibility = orderInfoStateIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
            // The returns block shows exactly when a return amount is present, whatever the return
            // total or reason holds.
            layoutReturnsVisibility = orderInfoReturnAmountIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // orderInfo texts, "\u65e0" when a value is missing
        String textGoodsWeightValue = null;
        // Display texts for the order strings, filled only in an orderInfo pass and otherwise left
        // null and unwritten.
        String textGoodsNameValue = null;
        String textDriverNameValue = null;
        String textReturnRemarkValue = null;
        String textUnloadAddressValue = null;
        String textVehicleNumberValue = null;
        String textDriverPhoneValue = null;
        String textLoadTimeValue = null;
        String textReturnReasonValue = null;
        // The placeholder is chosen field by field, so a partly filled order shows real values
        // next to placeholders.
        if ((dirtyFlags & 0x30L) != 0L) {
            textGoodsWeightValue = orderInfoGoodsWeightIsNull ? "\u65e0" : orderInfoGoodsWeight;
            textGoodsNameValue = orderInfoGoodsNameIsNull ? "\u65e0" : orderInfoGoodsName;
            textDriverNameValue = orderInfoDriverNameIsNull ? "\u65e0" : orderInfoDriverName;
            textReturnRemarkValue = orderInfoReturnRemarkIsNull ? "\u65e0" : orderInfoReturnRemark;
            textUnloadAddressValue = orderInfoUnloadAddressIsNull ? "\u65e0" : orderInfoUnloadAddress;
            textVehicleNumberValue = orderInfoVehicleNumberIsNull ? "\u65e0" : orderInfoVehicleNumber;
            textDriverPhoneValue = orderInfoDriverPhoneIsNull ? "\u65e0" : orderInfoDriverPhone;
            textLoadTimeValue = orderInfoLoadTimeIsNull ? "\u65e0" : orderInfoLoadTime;
            textReturnReasonValue = orderInfoReturnReasonIsNull ? "\u65e0" : orderInfoReturnReason;
        }
        // The three suffixed texts below are built only when their non-null bit was set above, so
        // a null value is never joined to the suffix.
        String orderInfoReturnTotalText = null;
        // The total is a BigDecimal joined through its toString, which can print exponent notation
        // such as 1E+3.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            orderInfoReturnTotalText = orderInfoReturnTotal + "\u5143";
        }
        String orderInfoFreightAmountText = null;
        // Same non-null gate for the freight amount, using the bit set when freightAmount was
        // present.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            orderInfoFreightAmountText = orderInfoFreightAmount + "\u5143";
        }
        String orderInfoReturnAmountText = null;
        // Example: returnAmount "2.5" set 0x10000 above, giving "2.5" plus the suffix; a null
        // amount set 0x20000 instead, this text stays null and the placeholder is used below.
        if ((dirtyFlags & 0x10000L) != 0L) {
            orderInfoReturnAmountText = orderInfoReturnAmount + "\u5143";
        }

        // carInfo texts
        String textDeductionOperatorValue = null;
        String textDeductionNoteValue = null;
        String textDeductionReasonValue = null;
        String textDeductionRateValue = null;
        String textDeductionAmountValue = null;
        String textDeductionWeightValue = null;
        // The same placeholder rule for the carInfo strings; the total is handled apart because it
        // also gets the suffix.
        if ((dirtyFlags & 0x28L) != 0L) {
            textDeductionOperatorValue = carInfoDeductionOperatorIsNull ? "\u65e0" : carInfoDeductionOperator;
            textDeductionRateValue = carInfoDeductionRateIsNull ? "\u65e0" : carInfoDeductionRate;
            textDeductionReasonValue = carInfoDeductionReasonIsNull ? "\u65e0" : carInfoDeductionReason;
            textDeductionWeightValue = carInfoDeductionWeightIsNull ? "\u65e0" : carInfoDeductionWeight;
            textDeductionNoteValue = carInfoDeductionNoteIsNull ? "\u65e0" : carInfoDeductionNote;
            textDeductionAmountValue = carInfoDeductionAmountIsNull ? "\u65e0" : carInfoDeductionAmount;
        }
        // Built only when the deduction total was present, matching the gate pattern used for the
        // order amounts.
        String carInfoDeductionTotalText = null;
        if ((dirtyFlags & 0x40000L) != 0L) {
            carInfoDeductionTotalText = carInfoDeductionTotal + "\u5143";
        }
        // A null description falls back to a different escaped placeholder than the other fields;
        // outside a driverInfo pass the value stays null and is not written.
        String textStatusLabelValue = (dirtyFlags & 0x22L) != 0L ? (driverInfoDescriptionIsNull ? "\u65e0\u6b64\u4fe1\u606f" : driverInfoDescription) : null;
        String textReturnCountValue = null;
        String textReturnWeightValue = null;
        String textLoadAddressValue = null;
        // Each suffixed text is picked after its own null flag: a null value shows the
        // placeholder, a present one its suffixed text built above.
        if ((dirtyFlags & 0x30L) != 0L) {
            textReturnCountValue = orderInfoReturnTotalIsNull ? "\u65e0" : orderInfoReturnTotalText;
            textReturnWeightValue = orderInfoReturnAmountIsNull ? "\u65e0" : orderInfoReturnAmountText;
            textLoadAddressValue = orderInfoFreightAmountIsNull ? "\u65e0" : orderInfoFreightAmountText;
        }
        // The deduction total follows the same rule and is evaluated only in a carInfo pass.
        String textDeductionTotalValue = (dirtyFlags & 0x28L) != 0L ? (carInfoDeductionTotalIsNull ? "\u65e0" : carInfoDeductionTotalText) : null;

        // Views are written only for groups whose bit is set, so a setter for one model leaves the
        // views of the other models untouched.
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.textOrderNumber, driverInfoTicketIdText);
            this.buttonConfirm.setVisibility(buttonConfirmVisibility);
            TextViewBindingAdapter.setText(this.textTicketTitle, driverInfoTicketTitle);
            TextViewBindingAdapter.setText(this.textTicketCount, driverInfoTicketCountText);
            TextViewBindingAdapter.setText(this.textAmountLabel, driverInfoAmountText);
            TextViewBindingAdapter.setText(this.textStatusLabel, textStatusLabelValue);
            TextViewBindingAdapter.setText(this.textSourceLabel, driverInfoSource);
            TextViewBindingAdapter.setText(this.textRemarkLabel, driverInfoStatus);
            TextViewBindingAdapter.setText(this.textTimeLabel, driverInfoTime);
            TextViewBindingAdapter.setText(this.textPriceLabel, driverInfoPrice);
        }
        // Attached on a full rebind only; the listener objects are final and look up the models at
        // click time, so they never need reattaching.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.buttonConfirm.setOnClickListener(listenerConfirm);
            this.buttonReject.setOnClickListener(listenerAccept);
            this.buttonAccept.setOnClickListener(listenerReject);
        }
        // An orderInfo pass rewrites every order text and both visibilities together, even when
        // only one value changed.
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.textDriverName, textDriverNameValue);
            TextViewBindingAdapter.setText(this.textDriverPhone, textDriverPhoneValue);
            TextViewBindingAdapter.setText(this.textVehicleNumber, textVehicleNumberValue);
            TextViewBindingAdapter.setText(this.textGoodsName, textGoodsNameValue);
            TextViewBindingAdapter.setText(this.textGoodsWeight, textGoodsWeightValue);
            TextViewBindingAdapter.setText(this.textLoadAddress, textLoadAddressValue);
            TextViewBindingAdapter.setText(this.textUnloadAddress, textUnloadAddressValue);
            TextViewBindingAdapter.setText(this.textLoadTime, textLoadTimeValue);
            // Texts inside the returns block are still written while it is hidden, so they are
            // ready as soon as a later pass shows it.
            this.layoutReturns.setVisibility(layoutReturnsVisibility);
            TextViewBindingAdapter.setText(this.textReturnWeight, textReturnWeightValue);
            TextViewBindingAdapter.setText(this.textReturnCount, textReturnCountValue);
            TextViewBindingAdapter.setText(this.textReturnReason, textReturnReasonValue);
            TextViewBindingAdapter.setText(this.textReturnRemark, textReturnRemarkValue);
            this.layoutActions.setVisibility(layoutActionsVisibility);
        }
        // A carInfo pass rewrites the block visibility and all seven deduction texts, even when
        // only one value changed.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.layoutDeduction.setVisibility(layoutDeductionVisibility);
            TextViewBindingAdapter.setText(this.textDeductionWeight, textDeductionWeightValue);
            TextViewBindingAdapter.setText(this.textDeductionRate, textDeductionRateValue);
            TextViewBindingAdapter.setText(this.textDeductionAmount, textDeductionAmountValue);
            TextViewBindingAdapter.setText(this.textDeductionTotal, textDeductionTotalValue);
            TextViewBindingAdapter.setText(this.textDeductionReason, textDeductionReasonValue);
            TextViewBindingAdapter.setText(this.textDeductionNote, textDeductionNoteValue);
            TextViewBindingAdapter.setText(this.textDeductionOperator, textDeductionOperatorValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter and models are read at click time rather than from the last bind, so a click
        // right after a setter already uses the new object. Source 1 needs a presenter, a
        // driverInfo and a non-null ticket id; if any is missing the click does nothing.
        if (sourceId == 1) {
            // Local copies keep the checked references stable for the call that follows.
            InvoiceHeaderPresenter presenter = mPresenter;
            OrderDetail driverInfo = mDriverInfo;
            if (presenter != null && driverInfo != null) {
                Integer driverInfoTicketId = driverInfo.getTicketId();
                // The ticket id reaches onConfirm as its decimal string, e.g. 1024 becomes "1024".
                if (driverInfoTicketId != null) {
                    presenter.onConfirm(driverInfoTicketId.toString());
                }
            }
        }
        else if (sourceId == 2) {
            InvoiceHeaderPresenter presenter = mPresenter;
            Order orderInfo = mOrderInfo;
            // Only presenter and orderInfo are checked; whatever getBusinessId returns is passed
            // on unchanged.
            if (presenter != null && orderInfo != null) {
                // The port booking's id (businessid) is passed, as the order detail does.
                presenter.onAccept(orderInfo.getBusinessId());
            }
        }
        else if (sourceId == 3) {
            InvoiceHeaderPresenter presenter = mPresenter;
            // Rejecting needs only a presenter and passes no model data.
            if (presenter != null) {
                presenter.onReject();
            }
        }
    }
}
