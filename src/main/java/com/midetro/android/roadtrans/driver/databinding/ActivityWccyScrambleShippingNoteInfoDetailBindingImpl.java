/*
 * Binds a ShippingGoodsInfo onto the scramble shipping note detail layout and routes its two
 * buttons to a ScrambleNotePresenter. The constructor takes 11 views, creates IndexClickListener
 * instances for indices 1 and 2, and calls invalidateAll. The setters set bit 2 (presenter) or bit
 * 1 (shippingNoteInfo) and request a rebind. executeBindings writes texts and the confirm button's
 * visibility on bit 1 or 4, and attaches listeners only on bit 4. Clicks return through
 * onItemClick, which reads both variables at click time, so a presenter change needs no view
 * update.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener2.IndexClickListener;
import app.shipping.presenter.ScrambleNotePresenter;
import app.transport.joborder.ShippingGoodsInfo;

/**
 * Implementing the callback lets both buttons share one dispatch method keyed by index.
 */
public class ActivityWccyScrambleShippingNoteInfoDetailBindingImpl
        extends ActivityWccyScrambleShippingNoteInfoDetailBinding
        implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all 11 views come from their binding tags.
        sViewsWithIds = null;
    }

    /**
     * Built once in the constructor with index 1, so its clicks take the close path in
     * onItemClick.
     */
    @Nullable
    public final View.OnClickListener cancelClickListener;

    /**
     * Built once with index 2, so its clicks take the confirm-dialog path.
     */
    @Nullable
    public final View.OnClickListener confirmClickListener;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Bit 1 is shippingNoteInfo, bit 2 is presenter and bit 4 is a full invalidation.
     * executeBindings adds bits 8 to 64 to its local copy only to record branch choices.
     */
    public long dirtyFlags;

    public ActivityWccyScrambleShippingNoteInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                                 @NonNull View root) {
        // Allocates 11 slots, matching indices 0 to 10 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityWccyScrambleShippingNoteInfoDetailBindingImpl(DataBindingComponent bindingComponent,
                                                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Overwritten with bit 4 alone by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.confirmButton = (AppCompatButton) bindings[10];
        this.confirmButton.setTag((Object) null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag((Object) null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag((Object) null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag((Object) null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag((Object) null);
        this.codeText = (TextView) bindings[6];
        this.codeText.setTag((Object) null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag((Object) null);
        this.totalText = (TextView) bindings[8];
        this.totalText.setTag((Object) null);
        this.cancelButton = (AppCompatButton) bindings[9];
        this.cancelButton.setTag((Object) null);
        this.setRootTag(root);
        // listeners
        this.cancelClickListener = new IndexClickListener(this, 1);
        this.confirmClickListener = new IndexClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ScrambleNotePresenter value) {
        // The presenter is read only in onItemClick. A pass caused by bit 2 alone therefore writes
        // no views.
        this.presenter = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShippingNoteInfo(@Nullable ShippingGoodsInfo value) {
        this.shippingNoteInfo = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Id 6 matches the setShippingNoteInfo branch of setVariable; the presenter uses id 2.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShippingGoodsInfo fieldValue = this.shippingNoteInfo;
        // Non-zero when shippingNoteInfo changed or everything was invalidated; bit 2 alone skips
        // all view writes.
        long changedFlags = currentDirtyFlags & 5L;
        String titleValue = null;
        String portValue;
        int confirmVisibility;
        String loadingPlaceText;
        String amountValue;
        String shipperValue;
        String ctnNumValue;
        String ctnTypeValue;
        String receiptPlaceText;
        if (changedFlags != 0L) {
            String consiSubdivision;
            String placeOfLoading;
            String isOpen;
            String subdivision;
            String openTime;
            String amount;
            String goodsReceiptPlace;
            String inOutFlag;
            // A null info leaves every read value null, yet the concatenated texts below still
            // carry their fixed parts.
            if (fieldValue != null) {
                placeOfLoading = fieldValue.getPlaceOfLoading();
                openTime = fieldValue.getOpenTime();
                ctnNumValue = fieldValue.getCtnNum();
                ctnTypeValue = fieldValue.getCtnTypeAndCount();
                consiSubdivision = fieldValue.getConsiCountrySubdivisionName();
                inOutFlag = fieldValue.getInOutFlag();
                shipperValue = fieldValue.getShipperName();
                goodsReceiptPlace = fieldValue.getGoodsReceiptPlace();
                subdivision = fieldValue.getCountrySubdivisionName();
                amount = fieldValue.getTotalMonetaryAmount();
                isOpen = fieldValue.getIsOpen();
            } else {
                inOutFlag = null;
                subdivision = null;
                placeOfLoading = null;
                amount = null;
                isOpen = null;
                goodsReceiptPlace = null;
                consiSubdivision = null;
                shipperValue = null;
                openTime = null;
                ctnNumValue = null;
                ctnTypeValue = null;
            }
            String consiText = consiSubdivision + " ";
            // Comparing from the literal side is null-safe, so a null flag falls into the second
            // case.
            boolean isIn = "进口".equals(inOutFlag);
            String subdivisionText = subdivision + " ";
            // For example, an amount of "350" gives "350 元", and a null amount gives "null 元"
            // because concatenation prints null.
            amountValue = amount + " 元";
            boolean isOpened = "1".equals(isOpen);
            if (changedFlags != 0L) {
                // These bits only record the branch taken; bits 64, 32, 16 and 8 are not read
                // later.
                currentDirtyFlags |= isIn ? 64L : 32L;
            }
            if ((currentDirtyFlags & 5L) != 0L) {
                currentDirtyFlags |= isOpened ? 16L : 8L;
            }
            // Each place text is a subdivision name, a space and a place. For example, subdivision
            // "A" and place "B" give "A B".
            receiptPlaceText = consiText + goodsReceiptPlace;
            // An inOutFlag equal to "进口" puts "疏港" in statusText; any other value, including null,
            // puts "集港".
            portValue = isIn ? "疏港" : "集港";
            loadingPlaceText = subdivisionText + placeOfLoading;
            // An isOpen of "1" shows the confirm button (0, View.VISIBLE); anything else hides it
            // with 8 (View.GONE).
            confirmVisibility = isOpened ? 0 : 8;
            titleValue = openTime;
        } else {
            amountValue = null;
            ctnNumValue = null;
            portValue = null;
            ctnTypeValue = null;
            shipperValue = null;
            loadingPlaceText = null;
            receiptPlaceText = null;
            // Reached only when neither bit 1 nor bit 4 is set, and then none of these values are
            // written.
            confirmVisibility = 0;
        }

        if ((5L & currentDirtyFlags) != 0L) {
            // titleText shows getOpenTime, dateText shows getCtnNum, remarkText shows
            // getCtnTypeAndCount and codeText shows getShipperName. nameText and totalText show
            // the loading and receipt place texts.
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.confirmButton.setVisibility(confirmVisibility);
            TextViewBindingAdapter.setText(this.statusText, portValue);
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.dateText, ctnNumValue);
            TextViewBindingAdapter.setText(this.remarkText, ctnTypeValue);
            TextViewBindingAdapter.setText(this.codeText, shipperValue);
            TextViewBindingAdapter.setText(this.nameText, loadingPlaceText);
            TextViewBindingAdapter.setText(this.totalText, receiptPlaceText);
        }

        // The listeners never change, so they are attached only on a full invalidation, such as
        // the one at the end of construction.
        if ((4L & currentDirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller this variable does not belong to the
        // layout.
        if (6 == variableId) {
            this.setShippingNoteInfo((ShippingGoodsInfo) variable);
        } else {
            if (2 != variableId) {
                variableSet = false;
            } else {
                this.setPresenter((ScrambleNotePresenter) variable);
            }
        }

        return variableSet;
    }

    /**
     * Uses the presenter and note current at click time, not the values from the last pass.
     */
    @Override
    public final void onItemClick(int index, View view) {
        boolean hasClickListener = false;
        switch (index) {

            case 1: {
                ScrambleNotePresenter presenterValue = this.presenter;
                // With a null presenter the close click does nothing.
                hasClickListener = presenterValue != null;
                if (hasClickListener) {
                    presenterValue.closeActivity();
                }

                break;
            }

            case 2: {
                ScrambleNotePresenter presenterValue = this.presenter;
                ShippingGoodsInfo shippingNoteInfoValue = this.shippingNoteInfo;
                // The presenter and the note must both be set; otherwise the confirm click is
                // ignored.
                hasClickListener =
                        presenterValue != null && shippingNoteInfoValue != null;
                if (hasClickListener) {
                    // Passes the note's getSourceGoodsId to the presenter's confirm dialog.
                    presenterValue.showConfirmDialog(shippingNoteInfoValue.getSourceGoodsId());
                }

                break;
            }

        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observable fields, so no field change ever arrives here and no rebind
        // is requested.
        return false;
    }

}
