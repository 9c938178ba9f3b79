/*
 * Fills a ticket list row from one OrderDetail, updating thirteen TextViews and the visibility of
 * view 1. setTicket stores the model, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x4. executeBindings tests only mask 0x5, so either trigger rebuilds the whole row from
 * a fresh read of the model. Null title, weight and count fall back to one fixed placeholder
 * string, the amount gets a fixed suffix, and the selected flag shows or hides view 1.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.model.ticket.OrderDetail;

public class ListItemJccyTicketListCreateBindingImpl extends ListItemJccyTicketListCreateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 15 holds the view with id list_item_order_paytime_linearLayout. It has an id but no
        // binding expression, so it comes after the bound slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_order_paytime_linearLayout, 15);
    }
    /**
     * Every bit is set at first, so the binding is pending until the constructor's invalidateAll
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
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ListItemJccyTicketListCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: 0 to 14 for views with expressions and 15 for the id-only
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ListItemJccyTicketListCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 15 and 7 go to the base constructor, which keeps slot 7 as titleText, so slot 7 is
        // not captured again below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // titleText is assigned only in the base constructor, so its tag can be cleared only after
        // the super call.
        this.titleText.setTag(null);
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
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row reflects the ticket, or the null fallbacks, before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 without OR; since 0x4 & 0x5 is nonzero, the next executeBindings
                // rebinds every view.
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
        // Id 6 takes an OrderDetail and id 25 a boolean; a null for id 25 throws
        // NullPointerException when it is unboxed.
        if (6 == variableId) {
            setTicket((OrderDetail) variable);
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
    public void setTicket(@Nullable OrderDetail Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            // Bit 0x1 is the ticket's bit; the OR keeps a pending 0x4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setTicket during this pass sets bits again
        // and so schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetail ticket = mTicket;
        boolean ticketSelected = false;
        java.lang.String ticketTitle = null;
        java.lang.String ticketPrice = null;
        java.lang.String ticketWeight = null;
        java.lang.String ticketAmount = null;
        java.lang.String ticketPayTime = null;
        java.lang.String ticketCount = null;
        java.lang.String ticketTotal = null;
        java.lang.String ticketPayMethod = null;
        java.lang.String ticketRemark = null;
        java.lang.String ticketStatus = null;
        java.lang.String ticketEndAddress = null;
        java.lang.String ticketGoodsName = null;
        java.lang.String ticketStartAddress = null;
        boolean ticketTitleNull = false;
        boolean weightNull = false;
        boolean countNull = false;
        java.lang.String ticketAmountText = null;
        int ticketSelectedViewVISIBLEViewGONE = 0;
        java.lang.String ticketTitleText = null;
        java.lang.String ticketWeightText = null;
        java.lang.String ticketCountText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null ticket every string stays null and ticketSelected stays false: view 1 is
            // hidden, the title, weight and count show the placeholder, and the other texts
            // receive null.
            if (ticket != null) {
                // read ticket.title
                ticketTitle = ticket.getTitle();
                // read ticket.price
                ticketPrice = ticket.getPrice();
                // read ticket.weight
                ticketWeight = ticket.getWeight();
                // read ticket.amount
                ticketAmount = ticket.getAmount();
                // read ticket.selected
                ticketSelected = ticket.isSelected();
                // read ticket.payTime
                ticketPayTime = ticket.getPayTime();
                // read ticket.count
                ticketCount = ticket.getCount();
                // read ticket.total
                ticketTotal = ticket.getTotal();
                // read ticket.payMethod
                ticketPayMethod = ticket.getPayMethod();
                // read ticket.remark
                ticketRemark = ticket.getRemark();
                // read ticket.status
                ticketStatus = ticket.getStatus();
                // read ticket.endAddress
                ticketEndAddress = ticket.getEndAddress();
                // read ticket.goodsName
                ticketGoodsName = ticket.getGoodsName();
                // read ticket.startAddress
                ticketStartAddress = ticket.getStartAddress();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(ticketSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read ticket.title == null
            ticketTitleNull = (ticketTitle) == (null);
            // read ticket.weight == null
            weightNull = (ticketWeight) == (null);
            // read (ticket.amount) + (\u5143)
            ticketAmountText = (ticketAmount) + ("\u5143");
            // read ticketSelected ? View.VISIBLE : View.GONE
            ticketSelectedViewVISIBLEViewGONE = ((ticketSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ticket.count == null
            countNull = (ticketCount) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketTitleNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(weightNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(countNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Fallback example: a title of null and a weight of "2" show the placeholder for the title
        // and "2" for the weight. An empty title string is not null, so it is shown as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ticketTitleNull ? \u6682\u65e0 : ticket.title
                ticketTitleText = ((ticketTitleNull) ? ("\u6682\u65e0") : (ticketTitle));
                // read countNull ? \u6682\u65e0 : ticket.count
                ticketCountText = ((countNull) ? ("\u6682\u65e0") : (ticketCount));
                // read weightNull ? \u6682\u65e0 : ticket.weight
                ticketWeightText = ((weightNull) ? ("\u6682\u65e0") : (ticketWeight));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // titleText is the base-class view taken from slot 7.
            TextViewBindingAdapter.setText(this.titleText, ticketTitleText);
            // When the ticket is not selected, view 1 is GONE, so it takes no space in the row.
            this.mboundView1.setVisibility(ticketSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView10, ticketPayTime);
            // The amount text is built by plain concatenation with a fixed suffix, so a null
            // amount appears as the word null followed by that suffix.
            TextViewBindingAdapter.setText(this.mboundView11, ticketAmountText);
            TextViewBindingAdapter.setText(this.mboundView12, ticketPayMethod);
            TextViewBindingAdapter.setText(this.mboundView13, ticketStatus);
            TextViewBindingAdapter.setText(this.mboundView14, ticketRemark);
            TextViewBindingAdapter.setText(this.mboundView2, ticketStartAddress);
            TextViewBindingAdapter.setText(this.mboundView3, ticketEndAddress);
            TextViewBindingAdapter.setText(this.mboundView4, ticketGoodsName);
            TextViewBindingAdapter.setText(this.mboundView5, ticketWeightText);
            TextViewBindingAdapter.setText(this.mboundView6, ticketCountText);
            TextViewBindingAdapter.setText(this.mboundView8, ticketPrice);
            // The price and total strings are shown unchanged, with no fallback for null.
            TextViewBindingAdapter.setText(this.mboundView9, ticketTotal);
        }
    }
}
