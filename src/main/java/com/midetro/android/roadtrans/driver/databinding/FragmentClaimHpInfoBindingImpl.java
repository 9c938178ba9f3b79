/*
 * Fills a claim detail screen of 36 view slots from one CargoOrder. Each getter's value, or a
 * string built from it by the formatting helpers, goes into one text view, and several row
 * containers are shown or hidden by null checks and code comparisons. setHpInfo stores the order
 * and marks bit 0x1, invalidateAll marks bit 0x2, and both queue a rebind. executeBindings later
 * takes and clears the flags under the object's lock and, when either bit is set, recomputes and
 * rewrites every bound view in one pass. No observable fields are tracked, so edits inside a
 * CargoOrder show only after setHpInfo or invalidateAll runs again.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.toast.CommonUtil;
import app.driver.task.format.ClaimTextUtils;
import app.driver.task.format.TruckTextFormatter;
import app.quotes.QuoteUtils;
import app.cargo.order.CargoOrder;

public class FragmentClaimHpInfoBindingImpl extends FragmentClaimHpInfoBinding  {

    /**
     * No included layouts, so mapBindings gets null for its includes table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the btn_trade_fulfil id to slot 35, the last of the 36 slots, so mapBindings stores
        // that button by id lookup; the constructor then hands slot 35 to the superclass as its
        // AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_trade_fulfil, 35);
    }
    /**
     * The view fields below are assigned from the bindings array in the constructor; most of them
     * get text or a visibility in executeBindings.
     */
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TableRow mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TableRow mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TableRow mboundView20;
    @NonNull
    public final TextView valueThreeText;
    @NonNull
    public final TableRow mboundView22;
    @NonNull
    public final TextView valueFourText;
    @NonNull
    public final TextView mboundView24;
    @NonNull
    public final TableRow mboundView26;
    @NonNull
    public final TextView mboundView27;
    @NonNull
    public final TextView mboundView28;
    @NonNull
    public final TextView mboundView29;
    @NonNull
    public final TextView valueNineText;
    @NonNull
    public final TextView valueTenText;
    @NonNull
    public final TextView mboundView30;
    @NonNull
    public final TableRow valueElevenText;
    @NonNull
    public final TextView valueTwelveText;
    @NonNull
    public final TextView mboundView32;
    @NonNull
    public final TableRow cargoGoodsName;
    @NonNull
    public final TextView goodsNameBlank;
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
    public final LinearLayout mboundView9;

    public FragmentClaimHpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 36-element array of the layout's views, using no includes and the
        // single id mapping above, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentClaimHpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 35 and slot 2 go to the superclass, which gets 0 as its count of observed local
        // fields; a slot holding another widget type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[35]
            , (TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been taken from its slot; the digits in a field's
        // name are not its slot number, e.g. mboundView30 holds slot 3 and valueThreeText holds
        // slot 20.
        this.emptyTxt.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TableRow) bindings[1];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[10];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[11];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[12];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[13];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[14];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TableRow) bindings[15];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[16];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[17];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[18];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TableRow) bindings[19];
        this.mboundView20.setTag(null);
        this.valueThreeText = (TextView) bindings[20];
        this.valueThreeText.setTag(null);
        this.mboundView22 = (TableRow) bindings[21];
        this.mboundView22.setTag(null);
        this.valueFourText = (TextView) bindings[22];
        this.valueFourText.setTag(null);
        this.mboundView24 = (TextView) bindings[23];
        this.mboundView24.setTag(null);
        this.mboundView26 = (TableRow) bindings[24];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[25];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[26];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[27];
        this.mboundView29.setTag(null);
        this.valueNineText = (TextView) bindings[28];
        this.valueNineText.setTag(null);
        this.valueTenText = (TextView) bindings[29];
        this.valueTenText.setTag(null);
        this.mboundView30 = (TextView) bindings[3];
        this.mboundView30.setTag(null);
        this.valueElevenText = (TableRow) bindings[30];
        this.valueElevenText.setTag(null);
        this.valueTwelveText = (TextView) bindings[31];
        this.valueTwelveText.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.cargoGoodsName = (TableRow) bindings[33];
        this.cargoGoodsName.setTag(null);
        this.goodsNameBlank = (TextView) bindings[34];
        this.goodsNameBlank.setTag(null);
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
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Java runs mDirtyFlags' all-ones initializer before this body, so this call overwrites it
        // with 0x2 and queues the first bind; until that pass runs, no view shows order data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already makes executeBindings recompute
                // everything, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (flags 0x2) until executeBindings clears the flags, and again
            // after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled; its value must be a CargoOrder or null or the cast
        // throws, and any other id returns false to show the value was not applied.
        if (10 == variableId) {
            setHpInfo((CargoOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHpInfo(@Nullable CargoOrder HpInfo) {
        this.mHpInfo = HpInfo;
        synchronized(this) {
            // Example: after construction the flags are 0x2; this ORs in 0x1 to make 0x3, and the
            // next executeBindings clears them to 0 and rebinds every view from this order.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10, then requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because 0 local fields were registered, so no change inside the order
        // triggers a rebind by itself.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock, so a setHpInfo arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every value below comes from this reference. The locals start at null, 0 or
        // false, and those defaults are what the views receive when the order is null.
        CargoOrder hpInfo = mHpInfo;
        String hpInfoOrderNo = null;
        String hpInfoStartDate = null;
        String hpInfoRemark = null;
        String hpInfoStateRemark = null;
        float hpInfoWeight = 0;
        String hpInfoOfferInfo = null;
        int hpInfoQuantity = 0;
        String hpInfoQuantityUnit = null;
        String hpInfoCompanyName = null;
        String hpInfoContactName = null;
        String hpInfoPayModeCode = null;
        String hpInfoPublishTime = null;
        String hpInfoSubTypeCode = null;
        String hpInfoEndDate = null;
        String hpInfoContactPhone = null;
        String hpInfoTypeCode = null;
        String hpInfoStateCode = null;
        String hpInfoLoadAddress = null;
        float hpInfoPrice = 0;
        String hpInfoUnloadAddress = null;
        String hpInfoCargoName = null;
        String hpInfoUsageCode = null;
        String hpInfoSpecification = null;
        boolean hpInfoHasOffer = false;
        String hpInfoSettleCode = null;
        String hpInfoCreateTime = null;
        String hpInfoShipperName = null;
        String hpInfoWeightText = null;
        String hpInfoPriceText = null;
        String unitName = null;
        boolean unitNameNull = false;
        String quantityText = null;
        String payModeName = null;
        String publishTimeText = null;
        String dateRangeText = null;
        String typeName = null;
        String subTypeName = null;
        String usageName = null;
        String usageLabel = null;
        String settleName = null;
        int offerVisibility = 0;
        int remarkRowVisibility = 0;
        int companyNameVisibility = 0;
        int contactPhoneVisibility = 0;
        int quantityRowVisibility = 0;
        int typeCRowVisibility = 0;
        int stateRemarkRowVisibility = 0;
        int activeStateRowVisibility = 0;

        // Bit 0x1 (new order) or 0x2 (invalidate) sends control through the whole computation;
        // with neither set, the method writes no view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hpInfo != null) {
                    hpInfoOrderNo = hpInfo.getWtnoInfo();
                    hpInfoStartDate = hpInfo.getFhTime();
                    hpInfoRemark = hpInfo.getRemark();
                    hpInfoStateRemark = hpInfo.getPalletChkCode();
                    hpInfoWeight = hpInfo.getWeight();
                    // The status text is built from the whole order, not from a single getter.
                    hpInfoOfferInfo = TruckTextFormatter.formatDisplayStatus(hpInfo);
                    hpInfoQuantity = hpInfo.getAmount();
                    hpInfoQuantityUnit = hpInfo.getCargoUnit();
                    hpInfoCompanyName = hpInfo.getSpecifiedCarrierName();
                    hpInfoContactName = hpInfo.getLinker();
                    hpInfoPayModeCode = hpInfo.getPayer();
                    hpInfoPublishTime = hpInfo.getPublishTime();
                    hpInfoSubTypeCode = hpInfo.getZyPlace();
                    hpInfoEndDate = hpInfo.getDueTime();
                    hpInfoContactPhone = hpInfo.getLinkNo();
                    hpInfoTypeCode = hpInfo.getCodePalletType();
                    hpInfoStateCode = hpInfo.getCodePalletStatus();
                    hpInfoLoadAddress = hpInfo.getStartAddress();
                    hpInfoPrice = hpInfo.getIntentPrice();
                    hpInfoUnloadAddress = hpInfo.getEndAddress();
                    hpInfoCargoName = hpInfo.getCargoMark();
                    hpInfoUsageCode = hpInfo.getJsFlag();
                    hpInfoSpecification = hpInfo.getCargoDescribe();
                    // getMarkAppoint feeds two results: whether the offer view is shown, through
                    // isNotCancelled, and the settlement text, through formatPriceType at the
                    // settleName step.
                    hpInfoHasOffer = TruckTextFormatter.isNotCancelled(hpInfo.getMarkAppoint());
                    hpInfoSettleCode = hpInfo.getMarkAppoint();
                    hpInfoCreateTime = hpInfo.getMsgTime();
                    hpInfoShipperName = hpInfo.getNamePublisher();
                }

            // Each test in this method records its outcome as one of a pair of bits in the local
            // dirtyFlags copy, here 0x20 for an offer and 0x10 for none; mDirtyFlags itself is not
            // touched.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(hpInfoHasOffer) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

                // The steps from here run even when the order is null, so each helper below can
                // receive null codes, and string concatenation turns null or zero values into
                // text.
                boolean hpInfoRemarkNotNull = hpInfoRemark != null;
                // A float joined to a string uses Float.toString: weight 12.5 gives "12.5" and 20
                // gives "20.0", followed by the suffix_ton_text resource, which is read through
                // the view's Resources.
                hpInfoWeightText = hpInfoWeight + mboundView24.getResources().getString(R.string.suffix_ton_text);
                unitName = ClaimTextUtils.formatCargoUnit(hpInfoQuantityUnit);
                boolean hpInfoCompanyNameNull = hpInfoCompanyName == null;
                payModeName = QuoteUtils.getDeliveryModeText(hpInfoPayModeCode);
                publishTimeText = CommonUtil.formatTime(hpInfoPublishTime);
                dateRangeText = ClaimTextUtils.formatRange(hpInfoStartDate, hpInfoEndDate);
                boolean hpInfoContactPhoneNull = hpInfoContactPhone == null;
                typeName = ClaimTextUtils.formatPalletType(hpInfoTypeCode);
                subTypeName = ClaimTextUtils.formatCargoCode(hpInfoTypeCode, hpInfoSubTypeCode);
                // "C".equals is false for a null code rather than throwing, so a null type takes
                // the non-C layout: quantity and weight rows shown, the two type-C rows hidden,
                // transport label.
                boolean typeCodeEqualsC = "C".equals(hpInfoTypeCode);
                // Only the exact string "0" shows the state remark row mboundView10; null or any
                // other code hides it.
                boolean stateCodeEqualsZero = "0".equals(hpInfoStateCode);
                boolean stateActive = TruckTextFormatter.isValidStatus(hpInfoStateCode);
                // Example: an intent price of 350.5 becomes "350.5" followed by suffix_yuan_text;
                // a null order gives "0.0" and the suffix.
                hpInfoPriceText = hpInfoPrice + valueNineText.getResources().getString(R.string.suffix_yuan_text);
                usageName = ClaimTextUtils.formatPortArea(hpInfoTypeCode, hpInfoUsageCode);
                offerVisibility = hpInfoHasOffer ? View.VISIBLE : View.GONE;
                settleName = TruckTextFormatter.formatPriceType(hpInfoSettleCode);

            if ((dirtyFlags & 0x3L) != 0) {
                    if(hpInfoRemarkNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(hpInfoCompanyNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(hpInfoContactPhoneNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(typeCodeEqualsC) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(stateCodeEqualsZero) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(stateActive) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }

                // GONE rather than INVISIBLE takes the row out of the layout, so a hidden row
                // leaves no empty gap.
                remarkRowVisibility = hpInfoRemarkNotNull ? View.VISIBLE : View.GONE;
                // Kept for quantityText below, so a null unit name leaves just the number.
                unitNameNull = unitName == null;
                companyNameVisibility = hpInfoCompanyNameNull ? View.GONE : View.VISIBLE;
                contactPhoneVisibility = hpInfoContactPhoneNull ? View.GONE : View.VISIBLE;
                // Type "C" hides the quantity/weight rows and shows the purpose rows instead
                quantityRowVisibility = typeCodeEqualsC ? View.GONE : View.VISIBLE;
                // The label in mboundView18 changes with the type: purpose text for C, transport
                // text otherwise; the value beside it, mboundView19, comes from formatPortArea in
                // both cases.
                if (typeCodeEqualsC) {
                    usageLabel = mboundView18.getResources().getString(R.string.name_purpose_type_text);
                }
                else {
                    usageLabel = mboundView18.getResources().getString(R.string.name_transport_type_text);
                }
                // This is always the opposite of quantityRowVisibility, so for any type code
                // exactly one pair is visible: mboundView16 and mboundView20, or mboundView22 and
                // mboundView26.
                typeCRowVisibility = typeCodeEqualsC ? View.VISIBLE : View.GONE;
                stateRemarkRowVisibility = stateCodeEqualsZero ? View.VISIBLE : View.GONE;
                activeStateRowVisibility = stateActive ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x3L) != 0) {
                    if(unitNameNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: quantity 30 with a non-null unit name u gives "30" followed by u; a
                // null unit name gives just "30", and a null order gives "0" plus whatever
                // formatCargoUnit returns for null.
                quantityText = hpInfoQuantity + (unitNameNull ? "" : unitName);
        }
        // All views are written in one block under the same mask that guarded the computation, so
        // after a pass they all reflect the same order.
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView10 is the state remark row; its text, emptyTxt at the end of this block,
            // comes from getPalletChkCode.
            this.mboundView10.setVisibility(stateRemarkRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, hpInfoCompanyName);
            TextViewBindingAdapter.setText(this.mboundView12, hpInfoCargoName);
            this.mboundView13.setVisibility(contactPhoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, hpInfoContactPhone);
            TextViewBindingAdapter.setText(this.mboundView15, typeName);
            this.mboundView16.setVisibility(typeCRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, subTypeName);
            TextViewBindingAdapter.setText(this.mboundView18, usageLabel);
            TextViewBindingAdapter.setText(this.mboundView19, usageName);
            this.mboundView20.setVisibility(typeCRowVisibility);
            TextViewBindingAdapter.setText(this.valueThreeText, hpInfoSpecification);
            // mboundView22 and mboundView26 are the quantity and weight rows, hidden for type C.
            this.mboundView22.setVisibility(quantityRowVisibility);
            TextViewBindingAdapter.setText(this.valueFourText, quantityText);
            TextViewBindingAdapter.setText(this.mboundView24, hpInfoWeightText);
            this.mboundView26.setVisibility(quantityRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, payModeName);
            TextViewBindingAdapter.setText(this.mboundView28, settleName);
            TextViewBindingAdapter.setText(this.mboundView29, publishTimeText);
            TextViewBindingAdapter.setText(this.valueNineText, hpInfoPriceText);
            TextViewBindingAdapter.setText(this.valueTenText, dateRangeText);
            TextViewBindingAdapter.setText(this.mboundView30, hpInfoOrderNo);
            // valueElevenText is a TableRow, so it receives a visibility from isValidStatus rather
            // than text.
            this.valueElevenText.setVisibility(activeStateRowVisibility);
            TextViewBindingAdapter.setText(this.valueTwelveText, hpInfoContactName);
            TextViewBindingAdapter.setText(this.mboundView32, hpInfoShipperName);
            // The cargoGoodsName row is shown only when the remark is non-null; the remark text
            // itself goes into goodsNameBlank.
            this.cargoGoodsName.setVisibility(remarkRowVisibility);
            TextViewBindingAdapter.setText(this.goodsNameBlank, hpInfoRemark);
            this.mboundView4.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, hpInfoOfferInfo);
            TextViewBindingAdapter.setText(this.mboundView6, hpInfoCreateTime);
            TextViewBindingAdapter.setText(this.mboundView7, hpInfoUnloadAddress);
            TextViewBindingAdapter.setText(this.mboundView8, hpInfoLoadAddress);
            // The mboundView9 container is hidden when the company name is null; the name text
            // goes into mboundView11.
            this.mboundView9.setVisibility(companyNameVisibility);
            TextViewBindingAdapter.setText(this.emptyTxt, hpInfoStateRemark);
        }
    }
    /**
     * Bit 0x1 marks a new order and 0x2 a full invalidate; it is read and written under
     * synchronized(this), and its all-ones start value is replaced by 0x2 before the constructor
     * returns.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
