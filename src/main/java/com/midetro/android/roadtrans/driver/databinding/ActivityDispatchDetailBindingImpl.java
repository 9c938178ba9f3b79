/*
 * Shows eight values of a DealDetail in the text views at slots 1 to 8, after the root layout. The
 * state value is passed through DispatchActionHandler.getClassignStatus before it is displayed.
 * Setting the order raises bit 0x1 and requests a rebind. executeBindings redraws all eight views
 * when bit 0x1 or the full-refresh bit 0x4 is pending.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.ui.DispatchActionHandler;
import app.dispatch.ui.PalletStatusHandler;
import app.transport.deal.DealDetail;

/**
 * Binds one DealDetail to the dispatch-order detail views (binding_1 to binding_8: deal number,
 * check code, truck, driver, phone, start and end address, state). The upload button calls the
 * activity's onUploadClick through the layout's android:onClick.
 */
public class ActivityDispatchDetailBindingImpl extends ActivityDispatchDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, mapBindings fills every slot from binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView[] valueTexts = new TextView[8];
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityDispatchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root at 0 and the eight value texts at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityDispatchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // valueTexts[i] takes slot i + 1 because slot 0 is the root. This order must match the
        // order of the values array built in executeBindings.
        for (int i = 0; i < valueTexts.length; i++) {
            valueTexts[i] = (TextView) bindings[i + 1];
            valueTexts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and the 0x5 mask in executeBindings covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setDispatchDetail(@Nullable DealDetail dispatchDetail) {
        this.mDispatchDetail = dispatchDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable PalletStatusHandler handler) {
        // Only the field is stored, with no dirty bit or rebind, because executeBindings reads
        // nothing from the handler.
        this.mHandler = handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealDetail detail = mDispatchDetail;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null order every entry is null, which clears all eight views. Otherwise each
            // entry lines up with valueTexts by position, so values[7], the state text, goes to
            // the last view.
            String[] values = detail == null ? new String[valueTexts.length] : new String[]{detail.getDealNo(), detail.getPalletChkCode(), detail.getTruckNo(), detail.getDriver(),
                    detail.getLinkNo(), detail.getStartAddress(), detail.getEndAddress(),
                    DispatchActionHandler.getClassignStatus(detail.getState())};
            for (int i = 0; i < valueTexts.length; i++) {
                valueTexts[i].setText(values[i]);
            }
        }
    }
}
