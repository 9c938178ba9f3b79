/*
 * Fills an order detail screen from three bound objects: an Order supplies the order texts and the
 * visibility of mboundView24, an OrderInfo supplies the returns and payment texts and the
 * visibility of mboundView14, and an OrderActionPresenter decides mboundView23's visibility and
 * receives every click. Each setter stores its object, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of the bits, clears them, and rewrites
 * only the views whose source changed, with placeholder text in place of null values. The four
 * click listeners all go through onItemClick with an index from 1 to 4, which calls the presenter
 * with the order held at click time.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.order.invoice.OrderActionPresenter;
import app.model.invoice.OrderDetail;
import app.model.invoice.OrderInfo;
import app.model.invoice.OrderReturn;
import app.model.invoice.Order;

import java.math.BigDecimal;

/**
 * Implementing IndexClickCallback lets one onItemClick method serve all four IndexClickListener
 * instances; each listener is created with its own index, and onItemClick switches on that index.
 */
public class ActivityOrderListInfoDetailBindingImpl extends ActivityOrderListInfoDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id through this table, which places them at
     * slots 26 and 27 of the 28-slot array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_detail_linearLayout, 26);
        sViewsWithIds.put(R.id.activity_order_list_info_detail_order_returns_list, 27);
    }
    /**
     * Holds one bit per reason to rebind: 0x4 for the order, 0x10 for the presenter, 0x20 for the
     * order info and 0x40 for everything. It starts at -1, and the constructor's invalidateAll
     * replaces that with 0x40. After construction, each read and write shown takes place under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    /**
     * This layout is shown or hidden depending on whether the current OrderInfo has a returns
     * title.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    /**
     * Clicks on this button run index 2 (openPortOrderDetail). Its visibility follows the
     * presenter's isJgyyOrder check on the current order.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView23;
    /**
     * Clicks on this button run index 3 (payOrder). Its visibility follows the order state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView24;
    /**
     * Clicks on this button run index 4 (finishActivity). Nothing else about it is bound.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView25;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * This is the inflation entry point. mapBindings walks the view tree under root and fills an
     * array of 28 slots (0 to 27), which the second constructor then unpacks by index.
     */
    public ActivityOrderListInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices here must match the layout's slot numbering. A wrong index would cast the
     * wrong view, which fails with ClassCastException or binds data to the wrong widget.
     */
    public ActivityOrderListInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. This is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Each view's tag is set to null once the view is captured, so none of the tags left by
        // the mapping step remain on the bound views.
        this.closeButton.setTag(null);
        // Slot 0 is the layout's root LinearLayout. Every other mboundView field is named after
        // its slot number in the bindings array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 4);
        // The callback numbers differ from the indices they carry. mCallback1 carries 4,
        // mCallback2 carries 1, mCallback3 carries 2 and mCallback4 carries 3, and the indices are
        // what onItemClick switches on.
        mCallback2 = new IndexClickListener(this, 1);
        mCallback3 = new IndexClickListener(this, 2);
        mCallback4 = new IndexClickListener(this, 3);
        // Sets 0x40 so the first pass attaches the listeners and fills every view. If no variable
        // has been set by then, every text shows the placeholder and mboundView14, mboundView23
        // and mboundView24 are hidden. A null state is not "0", isJgyyOrder is false without a
        // presenter, and the returns title is null.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in, because that bit alone passes every mask
     * executeBindings tests (0x40, 0x44, 0x54 and 0x60), so older bits add nothing. requestRebind
     * then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter call or invalidateAll until the next executeBindings clears the
     * flags.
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
     * Dispatches a variable id to its setter by number. Ids not listed here return false, which
     * tells the caller that this layout does not take that variable. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOrderListItem((OrderActionPresenter) variable);
        }
        else if (30 == variableId) {
            setOrderDetail((Order) variable);
        }
        else if (27 == variableId) {
            setTripInfo((OrderReturn) variable);
        }
        else if (6 == variableId) {
            setOrderNumber((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setTicketInfo((OrderDetail) variable);
        }
        else if (28 == variableId) {
            setOrderInfo((OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x10. That bit lies in mask 0x54 but not in 0x44 or 0x60,
     * so a presenter-only pass rewrites just mboundView23's visibility. Clicks need no rebind,
     * because onItemClick reads the presenter when each click happens.
     */
    @Override
    public void setOrderListItem(@Nullable OrderActionPresenter OrderListItem) {
        this.mOrderListItem = OrderListItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property 2 before scheduling the rebind that applies the change to
        // the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in masks 0x44 and 0x54, so the next pass rewrites every order text and
     * mboundView24's visibility. It also rewrites mboundView23's visibility, because isJgyyOrder
     * takes the order as its argument.
     */
    @Override
    public void setOrderDetail(@Nullable Order OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setTripInfo(@Nullable OrderReturn TripInfo) {
    }
    public void setOrderNumber(@Nullable java.lang.String OrderNumber) {
    }
    public void setTicketInfo(@Nullable OrderDetail TicketInfo) {
    }
    /**
     * Bit 0x20 is covered only by mask 0x60, so the next pass touches only the returns and payment
     * views that OrderInfo feeds.
     */
    @Override
    public void setOrderInfo(@Nullable OrderInfo OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a setter that runs during the
            // pass sets its bit again. That change then gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The bound objects are read once into locals so the whole pass works from one consistent
        // set. If a setter replaces one of them mid-pass, its fresh dirty bit causes another pass.
        Order orderDetail = mOrderDetail;
        OrderActionPresenter orderListItem = mOrderListItem;
        OrderInfo orderInfo = mOrderInfo;

        // order values
        String orderDetailBusinessName;
        String orderDetailAfterStateName;
        String orderDetailPayPrice;
        String orderDetailAddTime;
        String orderDetailOrderStateName;
        BigDecimal orderDetailDiscountPrice;
        BigDecimal orderDetailReturnPrice;
        String orderDetailEndTime;
        String orderDetailPayTime;
        String orderDetailOtherPartnerName;
        String orderDetailOrderType;
        String orderDetailOrderId;
        String orderDetailOrderPrice;
        boolean orderDetailBusinessNameIsNull;
        boolean orderDetailAfterStateNameIsNull;
        boolean orderDetailPayPriceIsNull;
        boolean orderDetailAddTimeIsNull;
        boolean orderDetailOrderStateNameIsNull;
        boolean orderDetailDiscountPriceIsNull;
        boolean orderDetailReturnPriceIsNull;
        boolean orderDetailEndTimeIsNull;
        boolean orderDetailPayTimeIsNull;
        boolean orderDetailOtherPartnerNameIsNull;
        boolean orderDetailOrderTypeIsNull;
        boolean orderDetailOrderIdIsNull;
        boolean orderDetailOrderPriceIsNull;
        int orderDetailOrderStateVisibility;
        int orderListItemIsJgyyOrderVisibility;
        // This branch runs when the order, the presenter or everything changed. The order getters
        // inside run only under 0x44, while the presenter check runs for all three cases.
        if ((dirtyFlags & 0x54L) != 0L) {
            if ((dirtyFlags & 0x44L) != 0L) {
                String orderDetailOrderState;
                // A null order makes every field null. All the IsNull flags then become true, and
                // each order view shows the placeholder text.
                if (orderDetail != null) {
                    orderDetailBusinessName = orderDetail.getBusinessName();
                    orderDetailAfterStateName = orderDetail.getAfterStateName();
                    orderDetailPayPrice = orderDetail.getPayPrice();
                    orderDetailAddTime = orderDetail.getAddTime();
                    orderDetailOrderStateName = orderDetail.getOrderStateName();
                    orderDetailDiscountPrice = orderDetail.getDiscountPrice();
                    orderDetailReturnPrice = orderDetail.getReturnPrice();
                    orderDetailEndTime = orderDetail.getEndTime();
                    orderDetailPayTime = orderDetail.getPayTime();
                    orderDetailOtherPartnerName = orderDetail.getOtherPartnerName();
                    orderDetailOrderType = orderDetail.getOrderType();
                    orderDetailOrderId = orderDetail.getOrderId();
                    orderDetailOrderPrice = orderDetail.getOrderPrice();
                    // The order state is read only to choose mboundView24's visibility and is
                    // never shown as text.
                    orderDetailOrderState = orderDetail.getOrderState();
                } else {
                    orderDetailOrderState = null;
                    orderDetailBusinessName = null;
                    orderDetailAfterStateName = null;
                    orderDetailPayPrice = null;
                    orderDetailAddTime = null;
                    orderDetailOrderStateName = null;
                    orderDetailDiscountPrice = null;
                    orderDetailReturnPrice = null;
                    orderDetailEndTime = null;
                    orderDetailPayTime = null;
                    orderDetailOtherPartnerName = null;
                    orderDetailOrderType = null;
                    orderDetailOrderId = null;
                    orderDetailOrderPrice = null;
                }
                // These IsNull flags are computed once and reused twice: to pick the bits below
                // and to choose between a value and its placeholder further down.
                orderDetailBusinessNameIsNull = orderDetailBusinessName == null;
                orderDetailAfterStateNameIsNull = orderDetailAfterStateName == null;
                orderDetailPayPriceIsNull = orderDetailPayPrice == null;
                orderDetailAddTimeIsNull = orderDetailAddTime == null;
                orderDetailOrderStateNameIsNull = orderDetailOrderStateName == null;
                orderDetailDiscountPriceIsNull = orderDetailDiscountPrice == null;
                orderDetailReturnPriceIsNull = orderDetailReturnPrice == null;
                orderDetailEndTimeIsNull = orderDetailEndTime == null;
                orderDetailPayTimeIsNull = orderDetailPayTime == null;
                orderDetailOtherPartnerNameIsNull = orderDetailOtherPartnerName == null;
                orderDetailOrderTypeIsNull = orderDetailOrderType == null;
                orderDetailOrderIdIsNull = orderDetailOrderId == null;
                orderDetailOrderPriceIsNull = orderDetailOrderPrice == null;
                // Comparing from the literal avoids a null check, so a null state simply counts as
                // not "0".
                boolean orderDetailOrderStateIsZero = "0".equals(orderDetailOrderState);
                // Each check records one of two bits per field in the local snapshot only;
                // mDirtyFlags never sees them. For example, a present pay price sets 0x200000 and
                // a missing one sets 0x400000. Later the concatenation step reads the present-bits
                // to decide whether to build a suffixed string.
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailBusinessNameIsNull ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailAfterStateNameIsNull ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailPayPriceIsNull ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailAddTimeIsNull ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOrderStateNameIsNull ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailDiscountPriceIsNull ? 0x10000000000L : 0x8000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailReturnPriceIsNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailEndTimeIsNull ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailPayTimeIsNull ? 0x4000000000000L : 0x2000000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOtherPartnerNameIsNull ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOrderTypeIsNull ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOrderIdIsNull ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOrderPriceIsNull ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x44L) != 0L) {
                    dirtyFlags |= orderDetailOrderStateIsZero ? 0x1000000000000L : 0x800000000000L;
                }
                // the pay button is only shown for orders in state "0"
                orderDetailOrderStateVisibility = orderDetailOrderStateIsZero ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only the presenter bit 0x10 is set. The order views need 0x44
                // before they are rewritten, so these nulls and defaults never reach the screen.
                orderDetailBusinessName = null;
                orderDetailAfterStateName = null;
                orderDetailPayPrice = null;
                orderDetailAddTime = null;
                orderDetailOrderStateName = null;
                orderDetailDiscountPrice = null;
                orderDetailReturnPrice = null;
                orderDetailEndTime = null;
                orderDetailPayTime = null;
                orderDetailOtherPartnerName = null;
                orderDetailOrderType = null;
                orderDetailOrderId = null;
                orderDetailOrderPrice = null;
                orderDetailOrderStateVisibility = View.VISIBLE;
                orderDetailBusinessNameIsNull = false;
                orderDetailAfterStateNameIsNull = false;
                orderDetailPayPriceIsNull = false;
                orderDetailAddTimeIsNull = false;
                orderDetailOrderStateNameIsNull = false;
                orderDetailDiscountPriceIsNull = false;
                orderDetailReturnPriceIsNull = false;
                orderDetailEndTimeIsNull = false;
                orderDetailPayTimeIsNull = false;
                orderDetailOtherPartnerNameIsNull = false;
                orderDetailOrderTypeIsNull = false;
                orderDetailOrderIdIsNull = false;
                orderDetailOrderPriceIsNull = false;
            }
            boolean orderListItemIsJgyyOrder;
            if (orderListItem != null) {
                // The current order is passed even when it is null, and even when only the
                // presenter changed. So a new presenter can change mboundView23's visibility
                // without any new order.
                orderListItemIsJgyyOrder = orderListItem.isJgyyOrder(orderDetail);
            } else {
                // With no presenter, isJgyyOrder is treated as false, so mboundView23 is hidden.
                orderListItemIsJgyyOrder = false;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                dirtyFlags |= orderListItemIsJgyyOrder ? 0x100000000L : 0x80000000L;
            }
            orderListItemIsJgyyOrderVisibility = orderListItemIsJgyyOrder ? View.VISIBLE : View.GONE;
        } else {
            // Reached when only bit 0x20 is set. None of these defaults is applied, because the
            // order views and mboundView23 need 0x44 or 0x54 before they are touched.
            orderDetailPayPrice = null;
            orderDetailDiscountPrice = null;
            orderDetailReturnPrice = null;
            orderDetailOrderPrice = null;
            orderDetailBusinessName = null;
            orderDetailAfterStateName = null;
            orderDetailAddTime = null;
            orderDetailOrderStateName = null;
            orderDetailEndTime = null;
            orderDetailPayTime = null;
            orderDetailOtherPartnerName = null;
            orderDetailOrderType = null;
            orderDetailOrderId = null;
            orderDetailOrderStateVisibility = View.VISIBLE;
            orderDetailBusinessNameIsNull = false;
            orderListItemIsJgyyOrderVisibility = View.VISIBLE;
            orderDetailAfterStateNameIsNull = false;
            orderDetailPayPriceIsNull = false;
            orderDetailAddTimeIsNull = false;
            orderDetailOrderStateNameIsNull = false;
            orderDetailDiscountPriceIsNull = false;
            orderDetailReturnPriceIsNull = false;
            orderDetailEndTimeIsNull = false;
            orderDetailPayTimeIsNull = false;
            orderDetailOtherPartnerNameIsNull = false;
            orderDetailOrderTypeIsNull = false;
            orderDetailOrderIdIsNull = false;
            orderDetailOrderPriceIsNull = false;
        }

        // returns values
        String orderInfoReturnsTitle;
        String orderInfoReturnsCount;
        String orderInfoReturnsStatus;
        String orderInfoReturnsRemark;
        String orderInfoAmount;
        String orderInfoPayTime;
        String orderInfoPayStatus;
        boolean orderInfoReturnsTitleIsNull;
        boolean orderInfoReturnsCountIsNull;
        boolean orderInfoReturnsStatusIsNull;
        boolean orderInfoReturnsRemarkIsNull;
        boolean orderInfoAmountIsNull;
        boolean orderInfoPayTimeIsNull;
        boolean orderInfoPayStatusIsNull;
        int orderInfoReturnsTitleVisibility;
        // Mask 0x60 covers an OrderInfo change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0L) {
            if (orderInfo != null) {
                // A null OrderInfo makes every returns and payment field null. The returns layout
                // is then hidden, and each of its texts shows the placeholder.
                orderInfoReturnsTitle = orderInfo.getReturnsTitle();
                orderInfoReturnsCount = orderInfo.getReturnsCount();
                orderInfoReturnsStatus = orderInfo.getReturnsStatus();
                orderInfoReturnsRemark = orderInfo.getReturnsRemark();
                orderInfoAmount = orderInfo.getAmount();
                orderInfoPayTime = orderInfo.getPayTime();
                orderInfoPayStatus = orderInfo.getPayStatus();
            } else {
                orderInfoPayStatus = null;
                orderInfoReturnsTitle = null;
                orderInfoReturnsCount = null;
                orderInfoReturnsStatus = null;
                orderInfoReturnsRemark = null;
                orderInfoAmount = null;
                orderInfoPayTime = null;
            }
            orderInfoReturnsTitleIsNull = orderInfoReturnsTitle == null;
            orderInfoReturnsCountIsNull = orderInfoReturnsCount == null;
            orderInfoReturnsStatusIsNull = orderInfoReturnsStatus == null;
            orderInfoReturnsRemarkIsNull = orderInfoReturnsRemark == null;
            orderInfoAmountIsNull = orderInfoAmount == null;
            orderInfoPayTimeIsNull = orderInfoPayTime == null;
            orderInfoPayStatusIsNull = orderInfoPayStatus == null;
            if ((dirtyFlags & 0x60L) != 0L) {
                if (orderInfoReturnsTitleIsNull) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoReturnsCountIsNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoReturnsStatusIsNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoReturnsRemarkIsNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoAmountIsNull ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoPayTimeIsNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= orderInfoPayStatusIsNull ? 0x1000000000L : 0x800000000L;
            }
            // the returns section is hidden when there is no returns title
            orderInfoReturnsTitleVisibility = orderInfoReturnsTitleIsNull ? View.GONE : View.VISIBLE;
        } else {
            orderInfoAmount = null;
            orderInfoPayStatus = null;
            orderInfoReturnsTitle = null;
            orderInfoReturnsCount = null;
            orderInfoReturnsStatus = null;
            orderInfoReturnsRemark = null;
            orderInfoPayTime = null;
            orderInfoReturnsTitleVisibility = View.VISIBLE;
            orderInfoPayStatusIsNull = false;
            orderInfoReturnsTitleIsNull = false;
            orderInfoReturnsCountIsNull = false;
            orderInfoReturnsStatusIsNull = false;
            orderInfoReturnsRemarkIsNull = false;
            orderInfoAmountIsNull = false;
            orderInfoPayTimeIsNull = false;
        }

        String orderDetailOrderIdText;
        String orderDetailPayTimeText;
        String orderDetailBusinessNameText;
        String orderDetailEndTimeText;
        String orderDetailOtherPartnerNameText;
        String orderDetailOrderTypeText;
        String orderDetailOrderStateNameText;
        String orderDetailAfterStateNameText;
        String orderDetailAddTimeText;
        if ((dirtyFlags & 0x44L) != 0L) {
            // A missing order field falls back to the shared placeholder text, except pay time,
            // which gets its own distinct text. The IsNull flags are only meaningful when 0x44 was
            // set. Otherwise these texts stay null, and the views that would show them are not
            // written.
            orderDetailOrderIdText = orderDetailOrderIdIsNull ? "无" : orderDetailOrderId;
            orderDetailPayTimeText = orderDetailPayTimeIsNull ? "未支付" : orderDetailPayTime;
            orderDetailBusinessNameText = orderDetailBusinessNameIsNull ? "无" : orderDetailBusinessName;
            orderDetailEndTimeText = orderDetailEndTimeIsNull ? "无" : orderDetailEndTime;
            orderDetailOtherPartnerNameText = orderDetailOtherPartnerNameIsNull ? "无" : orderDetailOtherPartnerName;
            orderDetailOrderTypeText = orderDetailOrderTypeIsNull ? "无" : orderDetailOrderType;
            orderDetailOrderStateNameText = orderDetailOrderStateNameIsNull ? "无" : orderDetailOrderStateName;
            orderDetailAfterStateNameText = orderDetailAfterStateNameIsNull ? "无" : orderDetailAfterStateName;
            orderDetailAddTimeText = orderDetailAddTimeIsNull ? "无" : orderDetailAddTime;
        } else {
            orderDetailOrderIdText = null;
            orderDetailPayTimeText = null;
            orderDetailEndTimeText = null;
            orderDetailAfterStateNameText = null;
            orderDetailAddTimeText = null;
            orderDetailOrderTypeText = null;
            orderDetailOtherPartnerNameText = null;
            orderDetailOrderStateNameText = null;
            orderDetailBusinessNameText = null;
        }

        String orderInfoPayStatusText;
        String orderInfoReturnsTitleText;
        String orderInfoReturnsCountText;
        String orderInfoReturnsRemarkText;
        String orderInfoReturnsStatusText;
        String orderInfoPayTimeText;
        if ((dirtyFlags & 0x60L) != 0L) {
            // The same null-to-placeholder rule applies to the OrderInfo fields, under mask 0x60.
            orderInfoPayStatusText = orderInfoPayStatusIsNull ? "无" : orderInfoPayStatus;
            orderInfoReturnsTitleText = orderInfoReturnsTitleIsNull ? "无" : orderInfoReturnsTitle;
            orderInfoReturnsCountText = orderInfoReturnsCountIsNull ? "无" : orderInfoReturnsCount;
            orderInfoReturnsRemarkText = orderInfoReturnsRemarkIsNull ? "无" : orderInfoReturnsRemark;
            orderInfoReturnsStatusText = orderInfoReturnsStatusIsNull ? "无" : orderInfoReturnsStatus;
            orderInfoPayTimeText = orderInfoPayTimeIsNull ? "无" : orderInfoPayTime;
        } else {
            orderInfoReturnsCountText = null;
            orderInfoReturnsRemarkText = null;
            orderInfoReturnsStatusText = null;
            orderInfoPayTimeText = null;
            orderInfoPayStatusText = null;
            orderInfoReturnsTitleText = null;
        }

        // amounts get the currency suffix only when present
        String orderInfoAmountConcatString = (dirtyFlags & 0x8000000L) != 0L ? orderInfoAmount + "元" : null;
        String orderDetailReturnPriceConcatString = (dirtyFlags & 0x8000L) != 0L ? orderDetailReturnPrice + "元" : null;
        // Discount and return prices are BigDecimal, so their text is BigDecimal.toString. For
        // example, a discount of 3.50 with scale 2 shows as 3.50 and keeps its trailing zero.
        String orderDetailDiscountPriceConcatString = (dirtyFlags & 0x8000000000L) != 0L ? orderDetailDiscountPrice + "元" : null;
        String orderDetailOrderPriceConcatString = (dirtyFlags & 0x8000000000000L) != 0L ? orderDetailOrderPrice + "元" : null;
        // Worked case: a pay price of "12.5" set 0x200000 earlier and gives 12.5 followed by the
        // suffix. A null pay price set 0x400000 instead, which leaves this null until the
        // placeholder replaces it just below.
        String orderDetailPayPriceConcatString = (0x200000L & dirtyFlags) != 0L ? orderDetailPayPrice + "元" : null;
        // A missing price swaps its null concatenation for the placeholder. If the order block did
        // not run, all four prices are forced to null, since their views are not written in that
        // pass.
        if ((dirtyFlags & 0x44L) != 0L) {
            if (orderDetailReturnPriceIsNull) {
                orderDetailReturnPriceConcatString = "无";
            }
            if (orderDetailPayPriceIsNull) {
                orderDetailPayPriceConcatString = "无";
            }
            if (orderDetailDiscountPriceIsNull) {
                orderDetailDiscountPriceConcatString = "无";
            }
            if (orderDetailOrderPriceIsNull) {
                orderDetailOrderPriceConcatString = "无";
            }
        } else {
            orderDetailPayPriceConcatString = null;
            orderDetailReturnPriceConcatString = null;
            orderDetailDiscountPriceConcatString = null;
            orderDetailOrderPriceConcatString = null;
        }
        // Nested ternary: with no order-info change the result is null. Otherwise a missing amount
        // gives the placeholder, and a present one gives the suffixed concatenation from above.
        String orderInfoAmountText = (dirtyFlags & 0x60L) != 0L ? orderInfoAmountIsNull ? "无" : orderInfoAmountConcatString : null;

        // Listeners are attached only under 0x40, which invalidateAll sets, starting in the
        // constructor. Later passes need not reattach them, because each click reads the current
        // presenter and order.
        if ((dirtyFlags & 0x40L) != 0L) {
            // closeButton runs index 1 (showRefundReasonDialog), mboundView23 runs index 2,
            // mboundView24 runs index 3 and mboundView25 runs index 4.
            this.closeButton.setOnClickListener(mCallback2);
            this.mboundView23.setOnClickListener(mCallback3);
            this.mboundView24.setOnClickListener(mCallback4);
            this.mboundView25.setOnClickListener(mCallback1);
        }
        // The order texts and mboundView24's visibility are written only when the order or
        // everything changed. A presenter-only or info-only pass leaves them as they were.
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, orderDetailOrderIdText);
            TextViewBindingAdapter.setText(this.mboundView10, orderDetailAddTimeText);
            TextViewBindingAdapter.setText(this.mboundView11, orderDetailEndTimeText);
            TextViewBindingAdapter.setText(this.mboundView12, orderDetailPayTimeText);
            TextViewBindingAdapter.setText(this.mboundView13, orderDetailAfterStateNameText);
            TextViewBindingAdapter.setText(this.mboundView2, orderDetailOrderTypeText);
            this.mboundView24.setVisibility(orderDetailOrderStateVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, orderDetailOrderStateNameText);
            TextViewBindingAdapter.setText(this.mboundView4, orderDetailBusinessNameText);
            TextViewBindingAdapter.setText(this.mboundView5, orderDetailOtherPartnerNameText);
            TextViewBindingAdapter.setText(this.mboundView6, orderDetailOrderPriceConcatString);
            TextViewBindingAdapter.setText(this.mboundView7, orderDetailPayPriceConcatString);
            TextViewBindingAdapter.setText(this.mboundView8, orderDetailDiscountPriceConcatString);
            TextViewBindingAdapter.setText(this.mboundView9, orderDetailReturnPriceConcatString);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.mboundView14.setVisibility(orderInfoReturnsTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, orderInfoReturnsTitleText);
            TextViewBindingAdapter.setText(this.mboundView16, orderInfoReturnsCountText);
            TextViewBindingAdapter.setText(this.mboundView17, orderInfoReturnsStatusText);
            TextViewBindingAdapter.setText(this.mboundView18, orderInfoAmountText);
            TextViewBindingAdapter.setText(this.mboundView19, orderInfoReturnsRemarkText);
            TextViewBindingAdapter.setText(this.mboundView20, orderInfoPayStatusText);
            TextViewBindingAdapter.setText(this.mboundView21, orderInfoPayTimeText);
        }
        // mboundView23's visibility depends on both the presenter and the order, which is why it
        // uses the wider mask 0x54.
        if ((dirtyFlags & 0x54L) != 0L) {
            this.mboundView23.setVisibility(orderListItemIsJgyyOrderVisibility);
        }
    }

    /**
     * Each IndexClickListener calls this with its index. The presenter and order are read from the
     * fields at click time, so a click uses the latest values set, even before a rebind has run.
     */
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // orderListItem
        OrderActionPresenter orderListItem = mOrderListItem;
        // orderListItem != null
        boolean orderListItemPayOrderOrderDetail = false;
        // orderDetail
        Order orderDetail = mOrderDetail;
        // orderListItem != null
        boolean orderListItemJavaLangObjectNull = false;
        // orderDetail != null
        boolean orderDetailJavaLangObjectNull = false;
        // orderDetail.businessId
        java.lang.String orderDetailBusinessId1 = null;
        // orderListItem != null
        boolean orderListItemJavaLangObjectNull1 = false;
        // orderDetail.orderId
        java.lang.String orderDetailOrderId = null;



        // An index outside 1 to 4 matches no case, so the click does nothing.
        switch(index) {
            // Index 1 comes from closeButton. It needs both the presenter and the order, then
            // passes the order's id.
            case 1: {
                // read orderListItem != null
                orderListItemJavaLangObjectNull1 = (orderListItem) != (null);
                // read orderDetail
                orderDetail = mOrderDetail;
                // read orderDetail != null
                orderDetailJavaLangObjectNull = (orderDetail) != (null);
                if((orderListItemJavaLangObjectNull1) && (orderDetailJavaLangObjectNull)) {
                    // read orderDetail.orderId
                    orderDetailOrderId = orderDetail.getOrderId();
                    orderListItem.showRefundReasonDialog(orderDetailOrderId);
                }
                break;
            }
            // Index 2 comes from mboundView23. It needs both the presenter and the order, then
            // passes the order's business id.
            case 2: {
                // read orderListItem != null
                orderListItemJavaLangObjectNull = (orderListItem) != (null);
                // read orderDetail
                orderDetail = mOrderDetail;
                // read orderDetail != null
                orderDetailJavaLangObjectNull = (orderDetail) != (null);
                if((orderListItemJavaLangObjectNull) && (orderDetailJavaLangObjectNull)) {
                    // read orderDetail.businessId
                    orderDetailBusinessId1 = orderDetail.getBusinessId();
                    orderListItem.openPortOrderDetail(orderDetailBusinessId1);
                }
                break;
            }
            // Index 3 comes from mboundView24. It needs only the presenter and passes the order
            // object itself, which may be null.
            case 3: {
                // read orderListItem != null
                orderListItemPayOrderOrderDetail = (orderListItem) != (null);
                // read orderDetail
                orderDetail = mOrderDetail;
                if((orderListItemPayOrderOrderDetail)) {
                    orderListItem.payOrder(orderDetail);
                }
                break;
            }
            // Index 4 comes from mboundView25. It needs only the presenter and passes no data.
            case 4: {
                // read orderListItem != null
                orderListItemPayOrderOrderDetail = (orderListItem) != (null);
                if((orderListItemPayOrderOrderDetail)) {
                    orderListItem.finishActivity();
                }
                break;
            }
        }
    }
}
