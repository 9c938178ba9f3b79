package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;
import app.freight.order.FreightOrder;
import app.ui.trade.TradeDisplayHelper;

/**
 * Layout whose only slot is the root (tag layout/fragment_bulktransport_task_detail_0). The button
 * is found by id in the activity, so a rebind only stores the four variables.
 */
public class FragmentBulktransportTaskDetailBindingImpl extends FragmentBulktransportTaskDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentBulktransportTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentBulktransportTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // No BR ids are known for this layout; the activity calls the typed setters.
        return false;
    }

    public void setTaskInfo(@Nullable FreightOrder TaskInfo) {
        this.mTaskInfo = TaskInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setCargoItem(@Nullable CargoOrder CargoItem) {
        this.mCargoItem = CargoItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setDealItem(@Nullable DealParcel DealItem) {
        this.mDealItem = DealItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable TradeDisplayHelper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view shows an expression, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
