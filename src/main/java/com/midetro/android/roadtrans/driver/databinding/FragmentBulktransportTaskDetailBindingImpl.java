/*
 * Shows or hides three action buttons from the bound task and view model and sends their clicks
 * back to the view model. Each typed setter stores its value, sets one dirty bit and requests a
 * rebind; executeBindings snapshots and clears the bits, updates visibility when the task, the
 * view model or a full invalidation is pending, and attaches listeners only on a full
 * invalidation. Clicks use whatever task and view model are bound when the button is pressed.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;
import app.freight.order.FreightOrder;
import app.listener2.IndexClickListener;
import app.ui.trade.TradeDisplayHelper;

/**
 * Slots: the root (tag layout/fragment_bulktransport_task_detail_0) and the view model's buttons
 * (binding_1..3: 派车, 完结, 回退). The fulfil button is found by id in the activity. 派车 shows for
 * an open task (complete mark "0"), 完结 for an open one that isDispatched, 回退 for a completed
 * one. Clicks arrive through onItemClick: 1 confirmDispatchClaim, 2 completeTrade, 3 reopenTrade.
 */
public class FragmentBulktransportTaskDetailBindingImpl extends FragmentBulktransportTaskDetailBinding
        implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings finds all four slots by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Filled from slots 1 to 3; a button's position plus one is the index onItemClick receives.
     */
    @NonNull
    public final AppCompatButton[] buttons = new AppCompatButton[3];
    // dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentBulktransportTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentBulktransportTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (AppCompatButton) bindings[i + 1];
            buttons[i].setTag(null);
        }
        setRootTag(root);
        // Replaces the all-ones start of mDirtyFlags with 0x10, so the first pass both sets
        // visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four setter bits, which keeps a full invalidation
                // distinguishable from a value change.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the cargo and deal bits, which the next pass clears without drawing
            // anything.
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

    /**
     * Bit 0x1 is one of the three bits in mask 0x19. These setters call no notifyPropertyChanged,
     * so only the rebind follows.
     */
    public void setTaskInfo(@Nullable FreightOrder TaskInfo) {
        this.mTaskInfo = TaskInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x2, like 0x4 in setDealItem, is read by no mask, so a new cargo or deal item only keeps
     * hasPendingBindings true until the next pass.
     */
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreightOrder task = mTaskInfo;
        TradeDisplayHelper viewModel = mViewModel;
        // 0x19 is task (0x1), view model (0x8) and full invalidation (0x10).
        if ((0x19L & dirtyFlags) != 0) {
            boolean shown = task != null && viewModel != null;
            // Example: a task whose complete mark isZeroFlag accepts and that isDispatched shows
            // buttons 0 and 1 and hides 2; a mark it rejects shows only button 2.
            boolean open = shown && viewModel.isZeroFlag(task.getMarkComplete());
            buttons[0].setVisibility(open ? View.VISIBLE : View.GONE);
            buttons[1].setVisibility(open && viewModel.isDispatched(task) ? View.VISIBLE : View.GONE);
            // With either value null, shown is false and all three buttons are hidden.
            buttons[2].setVisibility(shown && !open ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached on full invalidation, which the constructor triggers once.
        if ((0x10L & dirtyFlags) != 0) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setOnClickListener(new IndexClickListener(this, i + 1));
            }
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        FreightOrder task = mTaskInfo;
        TradeDisplayHelper viewModel = mViewModel;
        // Clicks before both the task and the view model are set do nothing.
        if (task == null || viewModel == null) {
            return;
        }
        switch (index) {
            case 1:
                // Dispatch hands over the check code, the whole task and the pallet id; complete
                // and reopen take only the task's id.
                viewModel.confirmDispatchClaim(task.getPallentChkCode(), task, task.getPalletId());
                break;
            case 2:
                viewModel.completeTrade(task.getIdValue());
                break;
            case 3:
                viewModel.reopenTrade(task.getIdValue());
                break;
        }
    }
}
