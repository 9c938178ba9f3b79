/*
 * Renders one OrderRecord into a row: seventeen text updates, plus the visibility of view 1 and of
 * the two LinearLayouts 17 and 19. setOrder stores the model, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x4. executeBindings tests only mask 0x5, so either trigger
 * rebuilds the whole row. It reads every field from the model, derives fallbacks, state labels and
 * visibilities from those values, and then writes all views in one final block. mDirtyFlags is
 * guarded by synchronized(this) in every method that touches it after construction.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.OrderRecord;

public class ListItemJcyyOrderConfirmCreatBindingImpl extends ListItemJcyyOrderConfirmCreatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 21 holds the view with id list_item_order_paytime_linearLayout. It has an id but no
        // expression, so it follows the bound slots 0 to 20.
        sViewsWithIds.put(R.id.list_item_order_paytime_linearLayout, 21);
    }
    /**
     * Every bit is set at first, so the binding is pending until invalidateAll in the constructor
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.LinearLayout mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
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

    public ListItemJcyyOrderConfirmCreatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: 0 to 20 for views with expressions and 21 for the id-only
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ListItemJcyyOrderConfirmCreatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 21 and slot 15 go to the base constructor, which keeps slot 15 as titleText; that
        // is why slot 15 is skipped in the captures below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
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
        // titleText was set by the base constructor; its tag is cleared here like the other views'
        // tags.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 without OR; since 0x4 & 0x5 is nonzero, every view is rebound on the
                // next pass.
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
        boolean variableSet = true;
        // Id 6 takes an OrderRecord and id 25 a boolean; a null for id 25 throws
        // NullPointerException when it is unboxed.
        if (6 == variableId) {
            setOrder((OrderRecord) variable);
        }
        else if (25 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderRecord Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 is the order's bit; the OR keeps a pending 0x4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setOrder that runs during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderRecord order = mOrder;
        java.lang.String orderEndTime = null;
        java.lang.String orderDetailName = null;
        java.lang.String orderDetailStateName = null;
        java.lang.String orderOrderType = null;
        java.lang.String orderOrderId = null;
        java.lang.String orderOrderDetailId = null;
        java.lang.String orderSinvoiceOwnerTime = null;
        java.lang.String orderOtherPartnerName = null;
        java.lang.String orderAllPrice = null;
        java.lang.String orderReturnPrice = null;
        java.lang.String orderQuantity = null;
        java.lang.String orderInvoiceState = null;
        java.lang.Boolean orderSelected = null;
        java.lang.String orderPayTime = null;
        java.lang.String orderInvoiceUserName = null;
        java.lang.String orderTakeBillId = null;
        boolean otherPartnerNameNull = false;
        boolean takeBillIdNull = false;
        java.lang.String orderAllPriceText = null;
        java.lang.String orderPriceText = null;
        int orderSelectedViewVISIBLEViewGONE = 0;
        int invoiceStateEq2ViewVISIBLEViewGONE = 0;
        java.lang.String takeBillStateText = null;
        java.lang.String invoiceStateText = null;
        java.lang.String takeBillIdText = null;
        java.lang.String otherPartnerNameText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null order every field stays null: view 1 is hidden, views 17 and 19 are
            // GONE, and the placeholders and state labels take their null branches.
            if (order != null) {
                // read order.endTime
                orderEndTime = order.getEndTime();
                // read order.detailName
                orderDetailName = order.getDetailName();
                // read order.detailStateName
                orderDetailStateName = order.getDetailStateName();
                // read order.orderType
                orderOrderType = order.getOrderType();
                // read order.orderId
                orderOrderId = order.getOrderId();
                // read order.orderDetailId
                orderOrderDetailId = order.getOrderDetailId();
                // read order.sinvoiceOwnerTime
                orderSinvoiceOwnerTime = order.getSinvoiceOwnerTime();
                // read order.otherPartnerName
                orderOtherPartnerName = order.getOtherPartnerName();
                // read order.allPrice
                orderAllPrice = order.getAllPrice();
                // read order.returnPrice
                orderReturnPrice = order.getReturnPrice();
                // read order.quantity
                orderQuantity = order.getQuantity();
                // read order.invoiceState
                orderInvoiceState = order.getInvoiceState();
                // read order.selected
                orderSelected = order.getSelected();
                // read order.payTime
                orderPayTime = order.getPayTime();
                // read order.invoiceUserName
                orderInvoiceUserName = order.getInvoiceUserName();
                // read order.takeBillId
                orderTakeBillId = order.getTakeBillId();
            }
            // read order.otherPartnerName == null
            otherPartnerNameNull = (orderOtherPartnerName) == (null);
            // read (order.allPrice) + (\u5143)
            orderAllPriceText = (orderAllPrice) + ("\u5143");
            // read (order.allPrice) + (/)
            java.lang.String orderAllPriceSlash = (orderAllPrice) + ("/");
            // read order.invoiceState == "1"
            boolean invoiceStateEq1 = "1".equals(orderInvoiceState);
            // safeUnbox turns a null Boolean into false, so a record without a selected value
            // hides view 1 instead of throwing.
            boolean orderSelectedUnboxed = ViewDataBinding.safeUnbox(orderSelected);
            // read order.takeBillId == null
            takeBillIdNull = (orderTakeBillId) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(otherPartnerNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(invoiceStateEq1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderSelectedUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(takeBillIdNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The "1" test calls equals on the literal and so tolerates null; this "2" test guards
            // null explicitly. Both leave their flag false for a null state.
            boolean invoiceStateEq2 = false;
            if(orderInvoiceState != null) {
                // read order.invoiceState == "2"
                invoiceStateEq2 = orderInvoiceState.equals("2");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(invoiceStateEq2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read ((order.allPrice) + (/)) + (order.returnPrice)
            orderPriceText = (orderAllPriceSlash) + (orderReturnPrice);
            // read order.selected ? View.VISIBLE : View.GONE
            orderSelectedViewVISIBLEViewGONE = ((orderSelectedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read takeBillIdNull ? \u672a\u751f\u6210 : \u5df2\u751f\u6210
            takeBillStateText = ((takeBillIdNull) ? ("\u672a\u751f\u6210") : ("\u5df2\u751f\u6210"));
            // read invoiceStateEq1 ? \u5f85\u786e\u8ba4 : \u5df2\u786e\u8ba4
            invoiceStateText = ((invoiceStateEq1) ? ("\u5f85\u786e\u8ba4") : ("\u5df2\u786e\u8ba4"));
            // read invoiceStateEq2 ? View.VISIBLE : View.GONE
            invoiceStateEq2ViewVISIBLEViewGONE = ((invoiceStateEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null takeBillId shows the same fixed string that view 20 shows for a null id, and a
        // present id is shown as it is. A null otherPartnerName shows the fixed placeholder.
        if ((dirtyFlags & 0x5L) != 0) {
                // read takeBillIdNull ? \u672a\u751f\u6210 : order.takeBillId
                takeBillIdText = ((takeBillIdNull) ? ("\u672a\u751f\u6210") : (orderTakeBillId));
                // read otherPartnerNameNull ? \u6682\u65e0 : order.otherPartnerName
                otherPartnerNameText = ((otherPartnerNameNull) ? ("\u6682\u65e0") : (orderOtherPartnerName));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View 1 is VISIBLE only when selected is true, and GONE for false or null.
            this.mboundView1.setVisibility(orderSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView10, orderDetailStateName);
            TextViewBindingAdapter.setText(this.mboundView11, orderDetailName);
            TextViewBindingAdapter.setText(this.mboundView12, orderQuantity);
            // allPrice is concatenated with a fixed suffix, so a null price shows the word null
            // followed by that suffix.
            TextViewBindingAdapter.setText(this.mboundView13, orderAllPriceText);
            TextViewBindingAdapter.setText(this.mboundView14, orderInvoiceUserName);
            TextViewBindingAdapter.setText(this.mboundView16, orderSinvoiceOwnerTime);
            // Example: invoiceState "1" gives the first title label and hides views 17 and 19. "2"
            // gives the second label and shows both. Any other value, null included, gives the
            // second label and hides both.
            this.mboundView17.setVisibility(invoiceStateEq2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView18, takeBillIdText);
            this.mboundView19.setVisibility(invoiceStateEq2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, orderOrderId);
            // The label depends only on whether takeBillId is null, not on its value.
            TextViewBindingAdapter.setText(this.mboundView20, takeBillStateText);
            TextViewBindingAdapter.setText(this.mboundView3, orderOrderType);
            // View 4 shows the same detailStateName as view 10.
            TextViewBindingAdapter.setText(this.mboundView4, orderDetailStateName);
            TextViewBindingAdapter.setText(this.mboundView5, otherPartnerNameText);
            // Joins allPrice, "/" and returnPrice: "100" and "20" give "100/20", and a null part
            // appears as null.
            TextViewBindingAdapter.setText(this.mboundView6, orderPriceText);
            TextViewBindingAdapter.setText(this.mboundView7, orderPayTime);
            TextViewBindingAdapter.setText(this.mboundView8, orderEndTime);
            TextViewBindingAdapter.setText(this.mboundView9, orderOrderDetailId);
            // titleText shows the invoice state label, not a field copied from the record.
            TextViewBindingAdapter.setText(this.titleText, invoiceStateText);
        }
    }
}
