/*
 * Binds the trade-detail screen: a DealParcel fills the header texts, a DriverTradeHandler turns
 * its status into a state text and a state code that picks which buttons and sections are visible,
 * and the BjBasicInfo and CargoOrder are handed to two included fold layouts. Setters OR bits into
 * dirtyFlags (1 handler, 2 shipper info, 4 trade detail, 8 goods, 16 full invalidation) and
 * request a rebind. executeBindings snapshots and clears them, refreshes only the views those bits
 * cover, then runs the included bindings in the same pass. Six IndexClickListeners route clicks
 * into onItemClick, which calls the handler with the goods' ids.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.midetro.android.roadtrans.driver.R;

import app.listener2.IndexClickListener;
import app.cargo.order.CargoOrder;
import app.data.model.BjBasicInfo;
import app.deal.dto.DealParcel;
import roadtrans.trade.claim.DriverTradeHandler;

/**
 * Implements IndexClickCallback so each of the six listeners reports its fixed index to
 * onItemClick.
 */
public class ActivityShipperTradeDetailBindingImpl extends ActivityShipperTradeDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Sized for the 18 bindings that mapBindings fills, the two included layouts among them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    public static final SparseIntArray sparseIncludes;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatButton cancelButton;
    @Nullable
    public final LayoutShipperFoldQuotesInfoBinding quotesInfoBinding;
    @NonNull
    public final AppCompatButton confirmButton;
    @Nullable
    public final LayoutShipperFoldGoodsInfoBinding goodsInfoBinding;
    @NonNull
    public final AppCompatButton tradeButton;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final AppCompatButton callButton;
    @NonNull
    public final AppCompatButton shareButton;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView loadView;
    @NonNull
    public final TextView unloadView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final LinearLayout footerLayout;
    // listeners
    @Nullable
    public final View.OnClickListener onCancelListener;
    @Nullable
    public final View.OnClickListener onMapListener;
    @Nullable
    public final View.OnClickListener onCallListener;
    @Nullable
    public final View.OnClickListener onTradeListener;
    @Nullable
    public final View.OnClickListener onConfirmListener;
    @Nullable
    public final View.OnClickListener onShareListener;
    // dirty flags
    public long dirtyFlags = -1L;

    static {
        // both fold layouts are included into the header layout (index 1)
        includedLayouts.setIncludes(1, new String[]{"layout_shipper_fold_quotes_info", "layout_shipper_fold_goods_info"},
                new int[]{16, 17},
                new int[]{R.layout.layout_shipper_fold_quotes_info, R.layout.layout_shipper_fold_goods_info});
        // There are no extra id-only views, so sparseIncludes stays null.
        sparseIncludes = null;
    }

    public ActivityShipperTradeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The static block has registered the includes before any constructor runs, so
        // bindings[16] and bindings[17] hold the included bindings rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                includedLayouts, sparseIncludes));
    }

    public ActivityShipperTradeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        quotesInfoBinding = (LayoutShipperFoldQuotesInfoBinding) bindings[16];
        // Registering each included binding as contained routes its rebind requests through this
        // binding; invalidateAll, hasPendingBindings and setLifecycleOwner below also forward to
        // both explicitly.
        setContainedBinding(quotesInfoBinding);
        goodsInfoBinding = (LayoutShipperFoldGoodsInfoBinding) bindings[17];
        setContainedBinding(goodsInfoBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerLayout = (LinearLayout) bindings[1];
        headerLayout.setTag(null);
        cancelButton = (AppCompatButton) bindings[10];
        cancelButton.setTag(null);
        confirmButton = (AppCompatButton) bindings[11];
        confirmButton.setTag(null);
        tradeButton = (AppCompatButton) bindings[12];
        tradeButton.setTag(null);
        actionsLayout = (LinearLayout) bindings[13];
        actionsLayout.setTag(null);
        callButton = (AppCompatButton) bindings[14];
        callButton.setTag(null);
        shareButton = (AppCompatButton) bindings[15];
        shareButton.setTag(null);
        mapContainer = (FrameLayout) bindings[2];
        mapContainer.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        priceView = (TextView) bindings[4];
        priceView.setTag(null);
        loadView = (TextView) bindings[5];
        loadView.setTag(null);
        unloadView = (TextView) bindings[6];
        unloadView.setTag(null);
        statusView = (TextView) bindings[7];
        statusView.setTag(null);
        remarkView = (TextView) bindings[8];
        remarkView.setTag(null);
        footerLayout = (LinearLayout) bindings[9];
        footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        onCancelListener = new IndexClickListener(this, 3);
        // The index, not the field name, selects the onItemClick case: 1 map, 2 confirm, 3 cancel,
        // 4 trade, 5 share, 6 call.
        onMapListener = new IndexClickListener(this, 1);
        onCallListener = new IndexClickListener(this, 6);
        onTradeListener = new IndexClickListener(this, 4);
        onConfirmListener = new IndexClickListener(this, 2);
        onShareListener = new IndexClickListener(this, 5);
        // Sets bit 16, so the first pass attaches listeners, recomputes every section and pushes
        // items into both included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside masks 25, 24, 18 and 20, so a full invalidation refreshes every
            // section.
            dirtyFlags = 16;
        }
        // The included bindings keep their own flags and must be invalidated separately; these
        // calls assume both included bindings exist.
        quotesInfoBinding.invalidateAll();
        goodsInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for the whole screen.
        if (quotesInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (goodsInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included layouts observe under the same lifecycle owner as this
        // binding.
        quotesInfoBinding.setLifecycleOwner(owner);
        goodsInfoBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids change
        // nothing and return false.
        if (2 == variableId) {
            setTradeActions((DriverTradeHandler) variable);
        } else if (15 == variableId) {
            setShipperInfo((BjBasicInfo) variable);
        } else if (10 == variableId) {
            setTradeDetailInfo((CargoOrder) variable);
        } else if (42 == variableId) {
            setGoodsInfo((DealParcel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTradeActions(@Nullable DriverTradeHandler tradeActions) {
        this.tradeActions = tradeActions;
        synchronized (this) {
            // Bit 1 lies only in mask 25, so a new handler recomputes the state text, state code
            // and state-driven visibility but no header text.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShipperInfo(@Nullable BjBasicInfo shipperInfo) {
        this.shipperInfo = shipperInfo;
        synchronized (this) {
            // Bit 2 lies only in mask 18, so a new shipper info is just passed on to
            // quotesInfoBinding.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTradeDetailInfo(@Nullable CargoOrder tradeDetailInfo) {
        this.tradeDetailInfo = tradeDetailInfo;
        synchronized (this) {
            // Bit 4 lies only in mask 20, so a new trade detail is just passed on to
            // goodsInfoBinding.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setGoodsInfo(@Nullable DealParcel goodsInfo) {
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            // Bit 8 lies in masks 25 and 24, so new goods refresh both the header texts and the
            // state-driven visibility.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock lets setters called during the pass set fresh bits
            // and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DriverTradeHandler presenter = this.tradeActions;
        BjBasicInfo info = this.shipperInfo;
        CargoOrder item = this.tradeDetailInfo;
        DealParcel goods = this.goodsInfo;
        // bindings data
        float tradeAmount = 0.0F;
        String tradeAmountText = null;
        String tradeCreatedAt = null;
        String goodsName = null;
        String loadName = null;
        String unloadName = null;
        String tradeStateText = null;
        // merge calculations data
        int actionsVisibility = 0;
        int confirmButtonVisibility = 0;
        int footerVisibility = 0;
        int cancelButtonVisibility = 0;
        int tradeButtonVisibility = 0;

        // main calculations
        if ((dirtyFlags & 25) != 0) {
            // Mask 24 is goods or full invalidation; the amount and place texts are recomputed
            // only then because only goods feed them.
            if ((dirtyFlags & 24) != 0) {
                if (goods != null) {
                    // attributes
                    tradeCreatedAt = goods.getCreateTime();
                    goodsName = goods.getGoodsName();
                    tradeAmount = goods.getAmount();
                    loadName = goods.getLoadPlace();
                    unloadName = goods.getUnloadPlace();
                }
                // derived attributes
                tradeAmountText = tradeAmount +
                        titleView.getResources().getString(R.string.suffix_yuan_text);
            }
            String pickupDate = null;
            String tradeStatus = null;
            String tradeCancelIndicator = null;
            // Status, pickup date and cancel flag are read on any mask-25 change, since a new
            // handler must re-evaluate the same goods.
            if (goods != null) {
                // attributes
                pickupDate = goods.getPickupDate();
                tradeStatus = goods.getStatus();
                tradeCancelIndicator = goods.getCancelFlag();
            }
            int tradeStateCode = 0;
            // With no handler the state text stays null and the code stays 0, which hides the
            // footer, the actions layout and every state-gated button.
            if (presenter != null) {
                // derived attributes
                tradeStateText = presenter.getStateText(tradeStatus, pickupDate);
                tradeStateCode = presenter.getStateCode(tradeStatus, pickupDate, tradeCancelIndicator);
            }
            // Each code reveals one element: 5 the actions layout, 3 confirmButton, 2
            // cancelButton, 4 tradeButton, while 0 hides the footer. For example code 3 shows
            // confirmButton, hides cancel, trade and actions, and keeps the footer; any other
            // unlisted code shows only the footer.
            boolean stateCase5 = (tradeStateCode == 5);
            boolean stateCase3 = (tradeStateCode == 3);
            boolean stateCase0 = (tradeStateCode == 0);
            boolean stateCase2 = (tradeStateCode == 2);
            boolean stateCase4 = (tradeStateCode == 4);

            // These ORs record the branch taken in the local copy only; none of the bits they set
            // is part of a mask tested later in this method.
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= stateCase5 ? (long) 256 : (long) 128;
            }
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= stateCase3 ? (long) 1024 : (long) 512;
            }
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= stateCase0 ? (long) 16384 : (long) 8192;
            }
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= stateCase2 ? (long) 4096 : (long) 2048;
            }
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= stateCase4 ? (long) 64 : (long) 32;
            }
            if (stateCase5) {
                actionsVisibility = View.VISIBLE;
            } else {
                actionsVisibility = View.GONE;
            }
            if (stateCase3) {
                confirmButtonVisibility = View.VISIBLE;
            } else {
                confirmButtonVisibility = View.GONE;
            }
            if (stateCase0) {
                footerVisibility = View.GONE;
            } else {
                footerVisibility = View.VISIBLE;
            }
            if (stateCase2) {
                cancelButtonVisibility = View.VISIBLE;
            } else {
                cancelButtonVisibility = View.GONE;
            }
            if (stateCase4) {
                tradeButtonVisibility = View.VISIBLE;
            } else {
                tradeButtonVisibility = View.GONE;
            }
        }
        // Listeners are attached only on full invalidation; which handler method a view triggers
        // depends on the index of the listener object it receives, not on the view's own name.
        if ((dirtyFlags & 16) != 0) {
            // Button actions
            cancelButton.setOnClickListener(onConfirmListener);
            confirmButton.setOnClickListener(onCancelListener);
            tradeButton.setOnClickListener(onTradeListener);
            callButton.setOnClickListener(onShareListener);
            shareButton.setOnClickListener(onCallListener);
            mapContainer.setOnClickListener(onMapListener);
        }
        // The state-driven visibilities and the state text are written together; priceView
        // receives the handler's state text.
        if ((dirtyFlags & 25) != 0) {
            // Button states
            cancelButton.setVisibility(cancelButtonVisibility);
            confirmButton.setVisibility(confirmButtonVisibility);
            tradeButton.setVisibility(tradeButtonVisibility);
            actionsLayout.setVisibility(actionsVisibility);
            TextViewBindingAdapter.setText(this.priceView, tradeStateText);
            footerLayout.setVisibility(footerVisibility);
        }
        // Mask 18 is shipper info or full invalidation; the included layout gets its item here and
        // renders it in executeBindingsOn below.
        if ((dirtyFlags & 18) != 0) {
            // expanded details
            quotesInfoBinding.setItem(info);
        }
        // Mask 20 is trade detail or full invalidation.
        if ((dirtyFlags & 20) != 0) {
            goodsInfoBinding.setItem(item);
        }
        // titleView gets the amount text, statusView the creation time and remarkView the goods
        // name, with the load and unload places in their views; with no goods every one but
        // titleView is set to null.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.titleView, tradeAmountText);
            TextViewBindingAdapter.setText(this.loadView, loadName);
            TextViewBindingAdapter.setText(this.unloadView, unloadName);
            TextViewBindingAdapter.setText(this.statusView, tradeCreatedAt);
            TextViewBindingAdapter.setText(this.remarkView, goodsName);
        }
        // details
        ViewDataBinding.executeBindingsOn(quotesInfoBinding);
        // This call and the one above run both included bindings in the same pass, after their
        // items were set, so the header and the fold sections update together.
        ViewDataBinding.executeBindingsOn(goodsInfoBinding);
    }

    /**
     * Reads handler and goods at click time and ignores the click if either is null. Case 1 passes
     * the goods' source id, all other cases its trade id; unknown indices fall to default and do
     * nothing.
     */
    @Override
    public final void onItemClick(int indexId, View view) {
        DriverTradeHandler presenter;
        DealParcel goods;
        switch (indexId) {
            case 1:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase1 = (presenter != null) && (goods != null);
                if (indexCase1) {
                    presenter.onMapClick(goods.getSourceId());
                }
                break;
            case 2:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase2 = (presenter != null) && (goods != null);
                if (indexCase2) {
                    presenter.onConfirm(goods.getTradeId());
                }
                break;
            case 3:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase3 = (presenter != null) && (goods != null);
                if (indexCase3) {
                    presenter.onCancel(goods.getTradeId());
                }
                break;
            case 4:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase4 = (presenter != null) && (goods != null);
                if (indexCase4) {
                    presenter.onTrade(goods.getTradeId());
                }
                break;
            case 5:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase5 = (presenter != null) && (goods != null);
                if (indexCase5) {
                    presenter.onShare(goods.getTradeId());
                }
                break;
            case 6:
                presenter = this.tradeActions;
                goods = this.goodsInfo;
                boolean indexCase6 = (presenter != null) && (goods != null);
                if (indexCase6) {
                    presenter.onCall(goods.getTradeId());
                }
                break;
            default:
                break;
        }
    }

}
