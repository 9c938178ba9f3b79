/*
 * Drives the port order screen from a TruckOrder together with a PortOrderPresenter. The presenter
 * both formats the texts and decides, per button, whether that action is offered. A change to
 * either variable, or a full invalidation, redraws the texts and the button visibility. Click
 * listeners are attached only on a full invalidation. A click arrives as a 1-based index through
 * IndexClickListener, and onItemClick runs the matching presenter call with the order and
 * presenter that are current at click time.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.listener2.IndexClickListener;
import app.port.order.PortOrderPresenter;
import app.truck.order.model.TruckOrder;

/**
 * The root (tag layout/activity_port_order_detail_0), the order header (binding_1 to binding_6:
 * order number, truck, place, status, release status, submit time, through the presenter's texts)
 * and the actions (binding_7 to binding_11: cancel, weight, guide, order info, plate QR code), each
 * shown by the presenter's rule. The lists are found by id in the activity. Dirty bits: 1 the
 * order, 2 the presenter, 4 a full invalidation.
 */
public class ActivityPortOrderDetailBindingImpl extends ActivityPortOrderDetailBinding
        implements IndexClickListener.IndexClickCallback {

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
    @NonNull
    public final TextView[] texts = new TextView[6];
    @NonNull
    public final Button[] buttons = new Button[5];
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ActivityPortOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0, the six texts at 1 to 6 and the five buttons at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityPortOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        for (int i = 0; i < buttons.length; i++) {
            // Button slots start at 7, right after the six texts, so buttons[0] comes from slot 7.
            buttons[i] = (Button) bindings[i + 7];
            buttons[i].setTag(null);
        }
        setRootTag(root);
        // Setting 0x4 here is what makes the first executeBindings attach the button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public void setOrderDetail(@Nullable TruckOrder OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setPresenter(@Nullable PortOrderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        TruckOrder order = mOrderDetail;
        PortOrderPresenter presenter = mPresenter;
        // The mask 7 covers bits 1, 2 and 4, so a change to either variable, or a full refresh,
        // redraws the texts and the visibility.
        if ((7L & dirtyFlags) != 0L) {
            // Every value needs both objects. If either is null, all texts are cleared and all
            // five buttons become GONE, because a new boolean array is all false.
            boolean shown = order != null && presenter != null;
            String[] values = !shown ? new String[texts.length] : new String[]{
                    order.getOrderNo(), order.getTruckNo(), presenter.getOrderPlaceText(order.getDispatchPlace()),
                    presenter.formatOrderStatus(order.getStatus(), order.getIsPermit(), order.getDispatchPlace()),
                    presenter.getWeightStatusText(order.getIsPermit()), order.getMsgTime()};
            for (int i = 0; i < texts.length; i++) {
                TextViewBindingAdapter.setText(texts[i], values[i]);
            }
            // Entry i decides whether buttons[i] is visible, and position i + 1 is the index that
            // selects the action in onItemClick. Reordering one of these without the others would
            // attach checks and actions to the wrong buttons.
            boolean[] visible = !shown ? new boolean[buttons.length] : new boolean[]{
                    presenter.canCancel(order.getStatus(), order.getIsPermit()),
                    presenter.canWeigh(order.getStatus(), order.getDispatchPlace(), order.getAdjustFlag(), order.getReturnFlag()),
                    presenter.isEditableByPort(order.getStatus(), order.getDispatchPlace()),
                    presenter.isAwaitingRelease(order.getPayStatus(), order.getStatus()),
                    presenter.isSubmittedStatus(order.getStatus())};
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setVisibility(visible[i] ? View.VISIBLE : View.GONE);
            }
        }
        // Each listener holds this binding rather than the order, so attaching them once per full
        // invalidation is enough: a click still reads the latest order and presenter.
        if ((4L & dirtyFlags) != 0L) {
            for (int i = 0; i < buttons.length; i++) {
                // i + 1 makes buttons[0] report index 1, which matches case 1, cancel, in
                // onItemClick.
                buttons[i].setOnClickListener(new IndexClickListener(this, i + 1));
            }
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        TruckOrder order = mOrderDetail;
        PortOrderPresenter presenter = mPresenter;
        // A click that comes before both variables are set, or after either one is cleared, does
        // nothing.
        if (order == null || presenter == null) {
            return;
        }
        // An index outside 1 to 5 matches no case and runs no action.
        switch (index) {
            case 1:
                presenter.cancelOrder(order.getApplyId());
                break;
            case 2:
                presenter.loadBoxesAndEdit(order.getOrderNo(), order.getTruckNo(), order.getDispatchPlace());
                break;
            case 3:
                // the presenter sends its second argument as the place and its third as the order
                presenter.openGuide(order.getTruckNo(), order.getDispatchPlace(), order.getOrderNo());
                break;
            case 4:
                presenter.openOrderInfo(order.getSalesOrderNo());
                break;
            case 5:
                presenter.showPlateQrCode(order.getTruckNo());
                break;
        }
    }
}
