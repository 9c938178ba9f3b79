/*
 * Shows one WalletDetail in a card: its detail text goes to titleText, and its money followed by
 * the suffix_yuan_text string resource goes to amountText. setCashCall, or setVariable with id 6,
 * stores the detail, raises bit 0x1 and requests a rebind, while invalidateAll raises 0x2.
 * executeBindings copies and clears the bits under the lock and recomputes both texts when either
 * bit is set.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import fleet.model.WalletDetail;

import com.midetro.android.roadtrans.driver.R;

public class ListItemWalletCashCallBindingImpl extends ListItemWalletCashCallBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView amountText;

    public ListItemWalletCashCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots found by tag hold the card at 0, titleText at 1 and amountText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListItemWalletCashCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        // The first pass runs even with no detail set, giving titleText null and amountText the
        // text 0.0 followed by the suffix.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR; 0x2 alone passes the 0x3 test, so a replaced
                // 0x1 bit loses nothing.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only id accepted; any other id returns false, and a value that is not a
        // WalletDetail fails the cast.
        if (6 == variableId) {
            setCashCall((WalletDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashCall(@Nullable WalletDetail CashCall) {
        // The detail is stored before the flag is raised, so the pass it triggers reads the new
        // value.
        this.mCashCall = CashCall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setCashCall during this pass raises
        // a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cashCallDetail = null;
        WalletDetail cashCall = mCashCall;
        // Money is a double that defaults to 0, so a null detail still produces a number rather
        // than an empty amount.
        double cashCallMoney = 0;
        java.lang.String amountTextJavaLangStringCashCallMoneyAmountTextAndroidStringSuffixYuanText = null;

        // For example, flags 0x1 after setCashCall give 0x1 & 0x3 = 1, so both texts are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // The suffix lookup further down runs even when cashCall is null, using the
                // Resources of amountText.
                if (cashCall != null) {
                    // read cashCall.detail
                    cashCallDetail = cashCall.getDetail();
                    // read cashCall.money
                    cashCallMoney = cashCall.getMoney();
                }


                // read (cashCall.money) + (@string/suffix_yuan_text)
                amountTextJavaLangStringCashCallMoneyAmountTextAndroidStringSuffixYuanText = (cashCallMoney) + (amountText.getResources().getString(R.string.suffix_yuan_text));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cashCallDetail);
            // The amount uses the default double-to-string form plus the suffix: money 12.5 gives
            // 12.5 and money 12 gives 12.0, each followed by the resource text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextJavaLangStringCashCallMoneyAmountTextAndroidStringSuffixYuanText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashCall
        flag 1 (0x2L): null
    flag mapping end*/
}
