/*
 * Binds a JobOrderHolder and a JobOrderInfoDetailActivity onto the job order detail layout. The
 * constructor takes 37 looked-up views, hands four FrameLayouts to the superclass, and calls
 * invalidateAll so the first pass writes everything. The two setters each set one dirtyFlags bit
 * and request a rebind. executeBindings snapshots and clears those bits. When order data is
 * pending, it copies each leg (pickup, delivery, transfer, return) and the vehicle part into texts
 * and hides rows whose part is null. When the activity is pending, it points confirmButton at a
 * reused CloseClickListener that forwards clicks to onCloseClick.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoDetailActivity;

import app.transport.joborder.CargoItem;
import app.transport.joborder.JobOrderHolder;
import app.transport.joborder.JobOrderInOut;
import app.transport.joborder.VehicleJobOrder;

import java.util.List;

/**
 * In dirtyFlags, bit 1 is jobOrderInfo, bit 2 is activity and bit 4 is a full invalidation.
 * executeBindings ORs higher bits into its local copy to record which branch each null or type
 * check took.
 */
public class ActivityWccyJobOrderInfoDetailBindingImpl
        extends ActivityWccyJobOrderInfoDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray idToIndexMap;

    static {
        sIncludes = null;
        // Puts the four FrameLayouts at fixed slots 33 to 36 of the bindings array. Slots 0 to 32
        // hold the tagged views that the second constructor casts.
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(R.id.activity_wccy_job_order_info_detail_departure_frameLayout, 33);
        idToIndexMap.put(R.id.activity_wccy_job_order_info_detail_arrive_frameLayout, 34);
        idToIndexMap.put(R.id.activity_wccy_job_order_info_detail_return_frameLayout, 35);
        idToIndexMap.put(R.id.activity_wccy_job_order_info_detail_complete_frameLayout, 36);
    }

    @NonNull
    public final LinearLayout cargoLayout;
    @NonNull
    public final TextView cargoNameText;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final LinearLayout remarkLayout;
    @NonNull
    public final LinearLayout routeLayout;
    @NonNull
    public final LinearLayout stateLayout;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final TextView goodsText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout feeLayout;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final LinearLayout tipLayout;
    /**
     * Created on the first pass that has a non-null activity, then reused by later passes.
     */
    public ActivityWccyJobOrderInfoDetailBindingImpl.CloseClickListener clickHandler;
    /**
     * Pending-change bits, always read and written under this object's monitor. Any non-zero value
     * makes hasPendingBindings return true.
     */
    public long dirtyFlags;

    public ActivityWccyJobOrderInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 37 slots, one for each index from 0 to 36 read by the other constructor.
        this(bindingComponent, root, ActivityWccyJobOrderInfoDetailBindingImpl.mapBindings(bindingComponent, root, 37, ActivityWccyJobOrderInfoDetailBindingImpl.sIncludes, ActivityWccyJobOrderInfoDetailBindingImpl.idToIndexMap));
    }

    public ActivityWccyJobOrderInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayouts from slots 34, 36, 33 and 35 go to the superclass in that order. The 0
        // registers no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[34], (FrameLayout) bindings[36], (FrameLayout) bindings[33], (FrameLayout) bindings[35]);
        // Starts with every bit set; invalidateAll at the end replaces this value with bit 4
        // alone.
        this.dirtyFlags = -1L;
        this.cargoLayout = (LinearLayout) bindings[0];
        // Each bound view has its tag cleared right after it is cast; the same step repeats for
        // every view below.
        this.cargoLayout.setTag(null);
        this.cargoNameText = (TextView) bindings[1];
        this.cargoNameText.setTag(null);
        this.cityLayout = (LinearLayout) bindings[10];
        this.cityLayout.setTag(null);
        this.cityText = (TextView) bindings[11];
        this.cityText.setTag(null);
        this.phoneText = (TextView) bindings[12];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[13];
        this.addressText.setTag(null);
        this.timeLayout = (LinearLayout) bindings[14];
        this.timeLayout.setTag(null);
        this.timeText = (TextView) bindings[15];
        this.timeText.setTag(null);
        this.weightText = (TextView) bindings[16];
        this.weightText.setTag(null);
        this.volumeText = (TextView) bindings[17];
        this.volumeText.setTag(null);
        this.contactLayout = (LinearLayout) bindings[18];
        this.contactLayout.setTag(null);
        this.contactText = (TextView) bindings[19];
        this.contactText.setTag(null);
        this.remarkText = (TextView) bindings[2];
        this.remarkText.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[20];
        this.remarkLayout.setTag(null);
        this.routeLayout = (LinearLayout) bindings[21];
        this.routeLayout.setTag(null);
        this.stateLayout = (LinearLayout) bindings[22];
        this.stateLayout.setTag(null);
        this.stateText = (TextView) bindings[23];
        this.stateText.setTag(null);
        this.typeText = (TextView) bindings[24];
        this.typeText.setTag(null);
        this.countText = (TextView) bindings[25];
        this.countText.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[26];
        this.goodsLayout.setTag(null);
        this.goodsText = (TextView) bindings[27];
        this.goodsText.setTag(null);
        this.sizeText = (TextView) bindings[28];
        this.sizeText.setTag(null);
        this.unitText = (TextView) bindings[29];
        this.unitText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.feeLayout = (LinearLayout) bindings[30];
        this.feeLayout.setTag(null);
        this.payLayout = (LinearLayout) bindings[31];
        this.payLayout.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[32];
        this.confirmButton.setTag(null);
        this.noteText = (TextView) bindings[4];
        this.noteText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[5];
        this.extraLayout.setTag(null);
        this.startText = (TextView) bindings[6];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[7];
        this.endText.setTag(null);
        this.distanceText = (TextView) bindings[8];
        this.distanceText.setTag(null);
        this.tipLayout = (LinearLayout) bindings[9];
        this.tipLayout.setTag(null);
        // Associates this binding with the root view so it can be fetched from that view later.
        this.setRootTag(root);
        // Sets bit 4 and schedules the first executeBindings, which writes every text, every
        // visibility and the button listener.
        this.invalidateAll();
    }

    @Override
    public void setJobOrderInfo(@Nullable JobOrderHolder bean) {
        // The field is stored before the bit is set, so the pass that follows reads this value.
        this.jobOrderInfo = bean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Id 6 is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(6);
        // Schedules a pass rather than running one now. Bits from several setter calls made before
        // that pass merge into a single update.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets its bit again and triggers another pass, so the change is not lost.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        JobOrderHolder order = this.jobOrderInfo;
        JobOrderInfoDetailActivity listener = this.activity;
        // Non-zero when jobOrderInfo changed (bit 1) or everything was invalidated (bit 4).
        long currentFlag = (flag & 5L);
        ActivityWccyJobOrderInfoDetailBindingImpl.CloseClickListener closeClickListener = null;
        JobOrderInOut returnOrder;
        String returnAddress;
        boolean notTypeC;
        String planWeightWithUnit;
        String returnTime;
        String pickWeightWithUnit;
        String vehicleNotes;
        int endVouchersVisibility;
        int startVouchersVisibility;
        int pickVouchersVisibility;
        int deliveryVouchersVisibility;
        String deliveryAddress;
        String transferAddress;
        int pickOrderVisibility;
        int deliveryOrderVisibility;
        int transferOrderVisibility;
        String returnNote;
        String pickAddress;
        String pickTime;
        String pickNote;
        String deliveryNote;
        String deliveryTime;
        String transferNote;
        String transferTime;
        String vehicleEndPlace;
        String vehicleDistance;
        String vehicleRemark;
        String vehiclePrice;
        String vehicleCargoName;
        int typeCVisibility;
        int notTypeCVisibility;
        if (currentFlag != 0L) {
            List<CargoItem> endVouchers;
            List<CargoItem> startVouchers;
            List<CargoItem> pickVouchers;
            List<CargoItem> deliveryVouchers;
            JobOrderInOut pickOrder;
            JobOrderInOut deliveryOrder;
            JobOrderInOut transferOrder;
            VehicleJobOrder vehicle;
            // A null holder is handled like one whose parts are all null: every row tied to a part
            // is hidden and texts read from those parts become null.
            if (order != null) {
                endVouchers = order.getEndVouchers();
                startVouchers = order.getStartVouchers();
                pickVouchers = order.getPickupVouchers();
                returnOrder = order.getReturnJobOrder();
                deliveryVouchers = order.getDeliveryVouchers();
                pickOrder = order.getPickupJobOrder();
                deliveryOrder = order.getDeliveryJobOrder();
                transferOrder = order.getTransferJobOrder();
                vehicle = order.getVehicleJobOrder();
            } else {
                vehicle = null;
                endVouchers = null;
                startVouchers = null;
                pickVouchers = null;
                returnOrder = null;
                deliveryVouchers = null;
                pickOrder = null;
                deliveryOrder = null;
                transferOrder = null;
            }
            boolean noEndVouchers = endVouchers == null;
            boolean noStartVouchers = startVouchers == null;
            boolean noPickVouchers = pickVouchers == null;
            boolean noDeliveryVouchers = deliveryVouchers == null;
            boolean noPickOrder = pickOrder == null;
            boolean noDeliveryOrder = deliveryOrder == null;
            boolean noTransferOrder = transferOrder == null;
            if (currentFlag != 0L) {
                // These ORs only record which side of each null check was taken. Apart from bit
                // 32, nothing later reads these higher bits.
                flag = flag | (noEndVouchers ? 4194304L : 2097152L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noStartVouchers ? 16777216L : 8388608L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noPickVouchers ? 16L : 8L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noDeliveryVouchers ? 1024L : 512L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noPickOrder ? 256L : 128L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noDeliveryOrder ? 65536L : 32768L);
            }
            if ((flag & 5L) != 0L) {
                flag = flag | (noTransferOrder ? 262144L : 131072L);
            }
            // Every leg is read the same way: getSealNo goes into the ...Address local, getCtnNo
            // into ...Time and getCtnRemarks into ...Note. The pickup leg also supplies a gross
            // weight.
            if (returnOrder != null) {
                returnAddress = returnOrder.getSealNo();
                returnTime = returnOrder.getCtnNo();
                returnNote = returnOrder.getCtnRemarks();
            } else {
                returnAddress = null;
                returnTime = null;
                returnNote = null;
            }
            String pickWeight;
            if (pickOrder != null) {
                pickAddress = pickOrder.getSealNo();
                pickWeight = pickOrder.getGoodsItemGrossWeight();
                pickNote = pickOrder.getCtnRemarks();
                pickTime = pickOrder.getCtnNo();
            } else {
                pickWeight = null;
                pickAddress = null;
                pickTime = null;
                pickNote = null;
            }
            if (deliveryOrder != null) {
                deliveryNote = deliveryOrder.getCtnRemarks();
                deliveryTime = deliveryOrder.getCtnNo();
                deliveryAddress = deliveryOrder.getSealNo();
            } else {
                deliveryAddress = null;
                deliveryNote = null;
                deliveryTime = null;
            }
            if (transferOrder != null) {
                transferNote = transferOrder.getCtnRemarks();
                transferTime = transferOrder.getCtnNo();
                transferAddress = transferOrder.getSealNo();
            } else {
                transferAddress = null;
                transferNote = null;
                transferTime = null;
            }
            String planWeight;
            String hpType;
            String vehicleNote;
            // The vehicle part supplies the cargo name, price, remark, end place, distance, plan
            // weight and the comma list for noteText. It also supplies hpType, which alone decides
            // the type C layout.
            if (vehicle != null) {
                vehicleEndPlace = vehicle.getStateName();
                vehicleDistance = vehicle.getActualMileage();
                hpType = vehicle.getHpType();
                vehicleRemark = vehicle.getDriverInfo();
                vehicleNote = vehicle.getLinkInfo();
                vehiclePrice = vehicle.getCarriagePrice();
                vehicleCargoName = vehicle.getTruckNo();
                planWeight = vehicle.getPlanWeight();
            } else {
                hpType = null;
                planWeight = null;
                vehicleNote = null;
                vehicleEndPlace = null;
                vehicleDistance = null;
                vehicleRemark = null;
                vehiclePrice = null;
                vehicleCargoName = null;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Only null hides a row; an empty voucher list
            // is non-null, so its row stays visible.
            endVouchersVisibility = noEndVouchers ? 8 : 0;
            startVouchersVisibility = noStartVouchers ? 8 : 0;
            pickVouchersVisibility = noPickVouchers ? 8 : 0;
            deliveryVouchersVisibility = noDeliveryVouchers ? 8 : 0;
            pickOrderVisibility = noPickOrder ? 8 : 0;
            deliveryOrderVisibility = noDeliveryOrder ? 8 : 0;
            transferOrderVisibility = noTransferOrder ? 8 : 0;
            // Concatenation turns a null weight into "null ". For a pickWeight of "12.5",
            // contactText shows "12.5 " followed by the R.string.suffix_ton_text string.
            String pickWeightText = pickWeight + " ";
            // Comparing from the literal side is null-safe, so a missing vehicle or hpType counts
            // as not type C.
            boolean isTypeC = "C".equals(hpType);
            String planWeightText = planWeight + " ";
            if ((flag & 5L) != 0L) {
                if (isTypeC) {
                    flag = flag | 4096L;
                    flag = flag | 16384L;
                } else {
                    flag = flag | 2048L;
                    flag = flag | 8192L;
                }
            }
            // comma separated values are shown one per line
            vehicleNotes = vehicleNote != null ? vehicleNote.replace(",", "\n") : null;
            pickWeightWithUnit = pickWeightText + this.contactText.getResources().getString(R.string.suffix_ton_text);
            notTypeC = !isTypeC;
            // Type C shows cityLayout and hides contactLayout and extraLayout; any other type does
            // the reverse.
            typeCVisibility = isTypeC ? 0 : 8;
            notTypeCVisibility = isTypeC ? 8 : 0;
            planWeightWithUnit = planWeightText + this.startText.getResources().getString(R.string.suffix_ton_text);
            if ((flag & 5L) != 0L) {
                if (notTypeC) {
                    flag = flag | 64L;
                } else {
                    // Bit 32 is set only on the type C side and is read again when deciding the
                    // state row.
                    flag = flag | 32L;
                }
            }
        } else {
            // Reached when only the activity changed. These defaults are never written to views
            // because the order block below is skipped. returnOrder and notTypeC still get values
            // because the state check reads them.
            transferNote = null;
            vehicleEndPlace = null;
            returnAddress = null;
            deliveryNote = null;
            pickAddress = null;
            pickWeightWithUnit = null;
            vehicleDistance = null;
            returnOrder = null;
            pickNote = null;
            deliveryTime = null;
            vehicleRemark = null;
            returnTime = null;
            pickTime = null;
            vehiclePrice = null;
            planWeightWithUnit = null;
            deliveryAddress = null;
            vehicleCargoName = null;
            transferTime = null;
            vehicleNotes = null;
            returnNote = null;
            transferAddress = null;
            pickVouchersVisibility = 0;
            notTypeC = false;
            pickOrderVisibility = 0;
            deliveryVouchersVisibility = 0;
            typeCVisibility = 0;
            notTypeCVisibility = 0;
            deliveryOrderVisibility = 0;
            transferOrderVisibility = 0;
            endVouchersVisibility = 0;
            startVouchersVisibility = 0;
        }
        // The listener is refreshed when the activity changed or on a full invalidation. With a
        // null activity, closeClickListener stays null and the button's listener is removed
        // further down.
        if ((flag & 6L) != 0L && listener != null) {
            ActivityWccyJobOrderInfoDetailBindingImpl.CloseClickListener handler = this.clickHandler;
            if (handler == null) {
                handler = new ActivityWccyJobOrderInfoDetailBindingImpl.CloseClickListener();
                this.clickHandler = handler;
            }
            // Stores the activity in the reused handler and gets the handler itself back.
            closeClickListener = handler.This(listener);
        }
        // the state row is hidden when the type is not "C" or there is no return order
        boolean hideState = (flag & 32L) != 0L && returnOrder == null;
        long stateFlag = flag & 5L;
        int stateVisibility;
        if (stateFlag != 0L) {
            if (notTypeC) {
                hideState = true;
            }
            if (stateFlag != 0L) {
                flag = flag | (hideState ? 1048576L : 524288L);
            }
            // For example, type C with a return order gives 0 (shown). Type C without a return
            // order, or any non-C type, gives 8.
            stateVisibility = hideState ? 8 : 0;
        } else {
            stateVisibility = 0;
        }
        // Same condition as the data block, so every view below is rewritten on each order change,
        // even views whose values did not differ.
        if ((flag & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.cargoNameText, vehicleCargoName);
            this.cityLayout.setVisibility(typeCVisibility);
            // Field names do not match content here. cityText, phoneText and addressText show the
            // pickup leg's container no, seal no and remarks, and the rows below follow the same pattern.
            TextViewBindingAdapter.setText(this.cityText, pickTime);
            TextViewBindingAdapter.setText(this.phoneText, pickAddress);
            TextViewBindingAdapter.setText(this.addressText, pickNote);
            this.timeLayout.setVisibility(deliveryOrderVisibility);
            TextViewBindingAdapter.setText(this.timeText, deliveryTime);
            TextViewBindingAdapter.setText(this.weightText, deliveryAddress);
            TextViewBindingAdapter.setText(this.volumeText, deliveryNote);
            this.contactLayout.setVisibility(notTypeCVisibility);
            TextViewBindingAdapter.setText(this.contactText, pickWeightWithUnit);
            TextViewBindingAdapter.setText(this.remarkText, vehicleRemark);
            this.remarkLayout.setVisibility(startVouchersVisibility);
            this.routeLayout.setVisibility(endVouchersVisibility);
            this.stateLayout.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.stateText, returnTime);
            TextViewBindingAdapter.setText(this.typeText, returnAddress);
            TextViewBindingAdapter.setText(this.countText, returnNote);
            this.goodsLayout.setVisibility(transferOrderVisibility);
            TextViewBindingAdapter.setText(this.goodsText, transferTime);
            TextViewBindingAdapter.setText(this.sizeText, transferAddress);
            TextViewBindingAdapter.setText(this.unitText, transferNote);
            TextViewBindingAdapter.setText(this.priceText, vehiclePrice);
            this.feeLayout.setVisibility(pickVouchersVisibility);
            this.payLayout.setVisibility(deliveryVouchersVisibility);
            TextViewBindingAdapter.setText(this.noteText, vehicleNotes);
            this.extraLayout.setVisibility(notTypeCVisibility);
            TextViewBindingAdapter.setText(this.startText, planWeightWithUnit);
            TextViewBindingAdapter.setText(this.endText, vehicleEndPlace);
            TextViewBindingAdapter.setText(this.distanceText, vehicleDistance);
            this.tipLayout.setVisibility(pickOrderVisibility);
        }
        if ((flag & 6L) != 0L) {
            // Receives null when the activity is null, which removes any listener set on an
            // earlier pass.
            this.confirmButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until a pass clears the flags, including right after construction,
            // because invalidateAll sets bit 4.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone satisfies both the data check (flag & 5) and
            // the listener check (flag & 6).
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 7 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            this.setJobOrderInfo((JobOrderHolder) variable);
        } else {
            if (7 != variableId) {
                variableSet = false;
            } else {
                this.setActivity((JobOrderInfoDetailActivity) variable);
            }
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable JobOrderInfoDetailActivity Activity) {
        // Only the reference is stored; the click handler picks it up on the next pass.
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to react to, so no rebind
        // is requested.
        return false;
    }

    /**
     * One instance serves every pass. A click goes to onCloseClick of whichever activity was
     * stored last.
     */
    public static class CloseClickListener
            implements View.OnClickListener {
        public JobOrderInfoDetailActivity This;

        public ActivityWccyJobOrderInfoDetailBindingImpl.CloseClickListener This(JobOrderInfoDetailActivity value) {
            this.This = value;
            // Returning null for a null activity makes the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This is non-null here, because the only instance installed in this class comes from
            // This(...) called with a non-null activity.
            this.This.onCloseClick(arg0);
        }
    }
}
