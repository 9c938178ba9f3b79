/*
 * Binds a TaskInfo view model and an OrderActionHandler model onto a freight-detail screen made of
 * text views, section layouts and buttons. The two setters store their variable, OR a dirty bit
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the task and its main order, and asks the handler for labels, a state colour and section
 * visibilities. It then writes only the view groups whose inputs changed. The four buttons share
 * onItemClick through IndexClickListener indices, and each click forwards to the handler with
 * whatever variables are set at that moment.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import task.model.TaskInfo;
import app.listener2.IndexClickListener;
import app.model.invoice.Order;
import app.model.invoice.OrderReturn;
import app.order.OrderActionHandler;

import java.math.BigDecimal;
import java.util.List;

public class ActivityAuxiliaryFreightDetailBindingImpl extends ActivityAuxiliaryFreightDetailBinding  implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots only from tagged views and from the id
        // table below.
        sIncludes = null;
        // The two RecyclerViews are found by id rather than by binding tag. Their slots, 35 and
        // 36, are the last of the 37 the first constructor allocates, and they are handed to the
        // superclass instead of being kept as fields here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_auxilliary_declare_detail_recyclerview, 35);
        sViewsWithIds.put(R.id.activity_auxiliary_freight_detail_refund_list_recyclerView, 36);
    }
    // Dirty bits: 0x1 view model, 0x2 model, 0x4 full rebind; higher bits record evaluated branches.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView declareTimeTextView;
    @NonNull
    public final TextView weightTextView;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView remarksTextView;
    @NonNull
    public final TextView businessNameTextView;
    @NonNull
    public final TextView inCargoTypeTextView;
    @NonNull
    public final TextView outCargoTypeTextView;
    @NonNull
    public final TextView inCargoTextView;
    @NonNull
    public final TextView inTypeTextView;
    @NonNull
    public final TextView outTypeTextView;
    @NonNull
    public final TextView outCargoTextView;
    @NonNull
    public final TextView taskNoTextView;
    @NonNull
    public final LinearLayout confirmLayout;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final TextView orderBusinessNameTextView;
    @NonNull
    public final TextView orderNoTextView;
    @NonNull
    public final TextView orderPriceTextView;
    @NonNull
    public final TextView orderStateTextView;
    @NonNull
    public final TextView orderAddTimeTextView;
    @NonNull
    public final LinearLayout orderReturnLayout;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final TextView todoTextView;
    @NonNull
    public final LinearLayout openOrderLayout;
    @NonNull
    public final AppCompatButton openOrderButton;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final AppCompatButton detailButton;
    @NonNull
    public final AppCompatButton closeButton;
    @NonNull
    public final TextView addTimeTextView;
    @NonNull
    public final TextView linkNoTextView;
    @NonNull
    public final TextView feeTextView;
    @NonNull
    public final TextView payStateTextView;
    @NonNull
    public final TextView checkStateTextView;
    @NonNull
    public final TextView stateTextView;
    // listeners
    @Nullable
    public final View.OnClickListener detailClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener openOrderClickListener;

    /**
     * Walks the inflated tree once through mapBindings into a 37-slot array, then delegates to the
     * array constructor, which casts each slot to its view type, so the slot indices used there
     * must match the layout's binding tags.
     */
    public ActivityAuxiliaryFreightDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivityAuxiliaryFreightDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange can simply answer false. Slot 36 (refund list) and slot 35 (declare list)
        // are passed to the superclass in that order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[36]
            , (RecyclerView) bindings[35]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to find the view, once
        // mapping is done.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.declareTimeTextView = (TextView) bindings[1];
        this.declareTimeTextView.setTag(null);
        this.weightTextView = (TextView) bindings[10];
        this.weightTextView.setTag(null);
        this.amountTextView = (TextView) bindings[11];
        this.amountTextView.setTag(null);
        this.remarksTextView = (TextView) bindings[12];
        this.remarksTextView.setTag(null);
        this.businessNameTextView = (TextView) bindings[13];
        this.businessNameTextView.setTag(null);
        this.inCargoTypeTextView = (TextView) bindings[14];
        this.inCargoTypeTextView.setTag(null);
        this.outCargoTypeTextView = (TextView) bindings[15];
        this.outCargoTypeTextView.setTag(null);
        this.inCargoTextView = (TextView) bindings[16];
        this.inCargoTextView.setTag(null);
        this.inTypeTextView = (TextView) bindings[17];
        this.inTypeTextView.setTag(null);
        this.outTypeTextView = (TextView) bindings[18];
        this.outTypeTextView.setTag(null);
        this.outCargoTextView = (TextView) bindings[19];
        this.outCargoTextView.setTag(null);
        this.taskNoTextView = (TextView) bindings[2];
        this.taskNoTextView.setTag(null);
        this.confirmLayout = (LinearLayout) bindings[20];
        this.confirmLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[21];
        this.orderLayout.setTag(null);
        this.orderBusinessNameTextView = (TextView) bindings[22];
        this.orderBusinessNameTextView.setTag(null);
        this.orderNoTextView = (TextView) bindings[23];
        this.orderNoTextView.setTag(null);
        this.orderPriceTextView = (TextView) bindings[24];
        this.orderPriceTextView.setTag(null);
        this.orderStateTextView = (TextView) bindings[25];
        this.orderStateTextView.setTag(null);
        this.orderAddTimeTextView = (TextView) bindings[26];
        this.orderAddTimeTextView.setTag(null);
        this.orderReturnLayout = (LinearLayout) bindings[27];
        this.orderReturnLayout.setTag(null);
        this.cancelLayout = (LinearLayout) bindings[28];
        this.cancelLayout.setTag(null);
        this.cancelButton = (AppCompatButton) bindings[29];
        this.cancelButton.setTag(null);
        this.todoTextView = (TextView) bindings[3];
        this.todoTextView.setTag(null);
        this.openOrderLayout = (LinearLayout) bindings[30];
        this.openOrderLayout.setTag(null);
        this.openOrderButton = (AppCompatButton) bindings[31];
        this.openOrderButton.setTag(null);
        this.detailLayout = (LinearLayout) bindings[32];
        this.detailLayout.setTag(null);
        this.detailButton = (AppCompatButton) bindings[33];
        this.detailButton.setTag(null);
        this.closeButton = (AppCompatButton) bindings[34];
        this.closeButton.setTag(null);
        this.addTimeTextView = (TextView) bindings[4];
        this.addTimeTextView.setTag(null);
        this.linkNoTextView = (TextView) bindings[5];
        this.linkNoTextView.setTag(null);
        this.feeTextView = (TextView) bindings[6];
        this.feeTextView.setTag(null);
        this.payStateTextView = (TextView) bindings[7];
        this.payStateTextView.setTag(null);
        this.checkStateTextView = (TextView) bindings[8];
        this.checkStateTextView.setTag(null);
        this.stateTextView = (TextView) bindings[9];
        this.stateTextView.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        detailClickListener = new IndexClickListener(this, 3);
        // Indices must line up with the cases in onItemClick: 1 cancel, 2 open order, 3 detail, 4
        // close. The listeners are created once and reused for the binding's lifetime.
        closeClickListener = new IndexClickListener(this, 4);
        cancelClickListener = new IndexClickListener(this, 1);
        openOrderClickListener = new IndexClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings runs every write block, including
        // the one that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone matches the 0x5, 0x7 and 0x4 masks in
                // executeBindings, so any variable bits it overwrites are covered anyway.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so setters called before it runs
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only setter and invalidate bits ever reach mDirtyFlags, because the branch bits of
            // executeBindings live in its local copy. A non-zero value therefore means a setter or
            // invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters; 6 and 2 are the same ids each setter
        // passes to notifyPropertyChanged. An unknown id stores nothing and returns false, while a
        // value of the wrong type fails the cast.
        if (6 == variableId) {
            setViewModel((TaskInfo) variable);
        }
        else if (2 == variableId) {
            setModel((OrderActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskInfo viewModel) {
        // The field is written before the dirty bit, so a pass started after this call reads the
        // new value. Bit 0x1 matches both the 0x5 and 0x7 masks, so every task text and every
        // handler-derived view is rewritten.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable OrderActionHandler Model) {
        // Bit 0x2 matches only the 0x7 mask. A new handler recomputes labels, state colour and
        // section visibilities but leaves the plain task texts untouched.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TaskInfo viewModel = mViewModel;
        OrderActionHandler model = mModel;
        Boolean confirmed = null;
        List<OrderReturn> orderReturns = null;
        String linkNo;
        boolean orderReturnsNull;
        int openOrderVisibility;
        int stateTextColor;
        String inCargoTypeLabel;
        String todoLabel;
        String outCargoTypeLabel;
        int cancelVisibility;
        int confirmVisibility;
        String declareTime;
        String outCargo;
        String taskNo;
        String businessName;
        String addTime;
        String amountText;
        int remarksVisibility;
        String orderState;
        int detailVisibility;
        String inTypeLabel;
        String checkText;
        String payStateLabel;
        String outTypeLabel;
        String orderNo;
        int orderVisibility;
        String inCargo;
        String remarks;
        int amountVisibility;
        String orderPriceText;
        String orderAddTime;
        String weightText;
        String stateText;
        String orderBusinessName;
        String feeLabel;
        int weightVisibility;

        // Values are computed when any of 0x1 (view model), 0x2 (model) or 0x4 (full rebind) is
        // set; otherwise the else branch only gives the locals defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelDirty = dirtyFlags & 0x5L;
            // Plain task fields are read only when the view model or a full rebind is pending
            // (0x5); a handler-only change skips them.
            if (viewModelDirty != 0) {
                Order orderMain;
                String amount;
                String weight;
                // A null view model leaves every task field null, including the main order and the
                // return list, and that later hides the sections that depend on them.
                if (viewModel != null) {
                    declareTime = viewModel.getDeclareTime();
                    outCargo = viewModel.getOutCargo();
                    taskNo = viewModel.getTaskNo();
                    orderReturns = viewModel.getOrderReturns();
                    orderMain = viewModel.getOrderMain();
                    amount = viewModel.getAmount();
                    linkNo = viewModel.getLinkNo();
                    inCargo = viewModel.getInCargo();
                    businessName = viewModel.getBusinessName();
                    addTime = viewModel.getAddTime();
                    remarks = viewModel.getRemarks();
                    weight = viewModel.getWeight();
                } else {
                    amount = null;
                    weight = null;
                    declareTime = null;
                    orderReturns = null;
                    orderMain = null;
                    outCargo = null;
                    taskNo = null;
                    linkNo = null;
                    inCargo = null;
                    businessName = null;
                    remarks = null;
                    addTime = null;
                }
                orderReturnsNull = orderReturns == null;
                boolean orderMainNull = orderMain == null;
                boolean amountNull = amount == null;
                // String concatenation turns a null amount into the literal text null followed by
                // the piece suffix, but amountVisibility below makes the view invisible in that
                // case.
                amountText = amount + amountTextView.getResources().getString(R.string.suffix_piece_text);
                boolean remarksNull = remarks == null;
                weightText = weight + weightTextView.getResources().getString(R.string.suffix_kilogram_text);
                boolean weightNull = weight == null;
                if (viewModelDirty != 0) {
                    // Branch bits record which side of each null test was taken, and they are set
                    // only in this local copy. 0x8000 (list present) is read later to decide
                    // whether the list size must be checked, while 0x10000 marks it missing.
                    dirtyFlags |= orderReturnsNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= orderMainNull ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= amountNull ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= remarksNull ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= weightNull ? 0x1000L : 0x800L;
                }
                String orderPrice;
                if (orderMain != null) {
                    orderAddTime = orderMain.getAddTime();
                    orderState = orderMain.getOrderState();
                    orderPrice = orderMain.getOrderPrice();
                    orderBusinessName = orderMain.getBusinessName();
                    orderNo = orderMain.getOrderId();
                } else {
                    orderAddTime = null;
                    orderState = null;
                    orderPrice = null;
                    orderBusinessName = null;
                    orderNo = null;
                }
                // A task without a main order sets the whole order section to GONE, which removes
                // its space.
                orderVisibility = orderMainNull ? View.GONE : View.VISIBLE;
                // Weight and amount use INVISIBLE when missing, which keeps their space, while
                // remarks use GONE.
                weightVisibility = View.INVISIBLE;
                amountVisibility = amountNull ? View.INVISIBLE : View.VISIBLE;
                if (remarksNull) {
                    remarksVisibility = View.GONE;
                } else {
                    remarksVisibility = View.VISIBLE;
                }
                if (!weightNull) {
                    weightVisibility = View.VISIBLE;
                }
                // Appends the suffix_yuan_text string resource to the main order's price.
                orderPriceText = orderPrice + orderPriceTextView.getResources().getString(R.string.suffix_yuan_text);
            } else {
                orderPriceText = null;
                amountText = null;
                orderAddTime = null;
                orderState = null;
                weightText = null;
                orderBusinessName = null;
                orderNo = null;
                declareTime = null;
                orderReturns = null;
                outCargo = null;
                taskNo = null;
                linkNo = null;
                inCargo = null;
                businessName = null;
                remarks = null;
                addTime = null;
                remarksVisibility = 0;
                orderVisibility = 0;
                weightVisibility = 0;
                orderReturnsNull = false;
                amountVisibility = 0;
            }

            String inType;
            String state;
            String outType;
            String inCargoType;
            String createOperator;
            BigDecimal price;
            String confirmState;
            String outCargoType;
            String payState;
            String checkState;
            // These task fields are read whenever anything is dirty, because the handler turns
            // them into labels that are rewritten under the 0x7 mask.
            if (viewModel != null) {
                inType = viewModel.getInType();
                state = viewModel.getState();
                outType = viewModel.getOutType();
                inCargoType = viewModel.getInCargoType();
                createOperator = viewModel.getCreateOperator();
                price = viewModel.getPrice();
                confirmState = viewModel.getConfirmState();
                outCargoType = viewModel.getOutCargoType();
                payState = viewModel.getPayState();
                checkState = viewModel.getCheckState();
            } else {
                inCargoType = null;
                inType = null;
                createOperator = null;
                price = null;
                confirmState = null;
                outCargoType = null;
                payState = null;
                state = null;
                outType = null;
                checkState = null;
            }

            Boolean cancelShown;
            Boolean detailShown;
            Boolean openOrderShown;
            if (model != null) {
                // The visibility checks receive the view model as it is, which may be null.
                cancelShown = model.isCancelVisible(viewModel);
                detailShown = model.isDetailVisible(viewModel);
                openOrderShown = model.isOpenOrderVisible(viewModel);
            } else {
                openOrderShown = null;
                cancelShown = null;
                detailShown = null;
            }
            // With no handler, stateTextColor falls back to 0, which as an ARGB colour int is
            // fully transparent, and every label is null.
            if (model != null) {
                inTypeLabel = model.getInTypeLabel(inType);
                stateTextColor = model.getTextColor(state);
                stateText = model.getStatusText(state);
                outTypeLabel = model.getOutTypeLabel(outType);
                inCargoTypeLabel = model.getInCargoTypeLabel(inCargoType);
                todoLabel = model.getTodoLabel(createOperator);
                feeLabel = model.getFeeLabel(price);
                confirmed = model.isConfirmed(confirmState);
                outCargoTypeLabel = model.getOutCargoTypeLabel(outCargoType);
                payStateLabel = model.getPayStateLabel(payState);
                checkText = model.getCheckText(checkState);
            } else {
                inTypeLabel = null;
                checkText = null;
                inCargoTypeLabel = null;
                feeLabel = null;
                todoLabel = null;
                outCargoTypeLabel = null;
                payStateLabel = null;
                stateText = null;
                outTypeLabel = null;
                stateTextColor = 0;
            }
            // safeUnbox maps null to false. Without a handler, or when it answers null, the
            // cancel, detail and open-order layouts are therefore set to GONE.
            boolean cancelVisible = ViewDataBinding.safeUnbox(cancelShown);
            boolean detailVisible = ViewDataBinding.safeUnbox(detailShown);
            boolean openOrderVisible = ViewDataBinding.safeUnbox(openOrderShown);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= cancelVisible ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= detailVisible ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= openOrderVisible ? 0x40000L : 0x20000L;
            }
            // confirmed stays null when there is no handler, so the confirm layout is then GONE as
            // well.
            boolean confirmVisible = ViewDataBinding.safeUnbox(confirmed);
            cancelVisibility = cancelVisible ? View.VISIBLE : View.GONE;
            detailVisibility = detailVisible ? View.VISIBLE : View.GONE;
            openOrderVisibility = openOrderVisible ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= confirmVisible ? 0x4000L : 0x2000L;
            }
            confirmVisibility = confirmVisible ? View.VISIBLE : View.GONE;
        } else {
            // Nothing relevant is dirty; these defaults only satisfy definite assignment, and no
            // view is written.
            amountText = null;
            declareTime = null;
            inCargo = null;
            weightText = null;
            outCargo = null;
            businessName = null;
            taskNo = null;
            orderBusinessName = null;
            remarks = null;
            stateText = null;
            checkText = null;
            payStateLabel = null;
            feeLabel = null;
            outTypeLabel = null;
            inTypeLabel = null;
            linkNo = null;
            orderAddTime = null;
            orderState = null;
            orderPriceText = null;
            orderNo = null;
            outCargoTypeLabel = null;
            inCargoTypeLabel = null;
            addTime = null;
            todoLabel = null;
            weightVisibility = 0;
            orderVisibility = 0;
            remarksVisibility = 0;
            amountVisibility = 0;
            orderReturnsNull = false;
            confirmVisibility = 0;
            stateTextColor = 0;
            openOrderVisibility = 0;
            cancelVisibility = 0;
            detailVisibility = 0;
        }

        // The return list is hidden when it is missing or empty.
        boolean orderReturnsEmpty;
        // The size is checked only when the list is present (0x8000). Example: an empty non-null
        // list gives 0 <= 0, so true; a list of two gives false; a null list skips this check and
        // is forced to true just below.
        if ((dirtyFlags & 0x8000L) != 0 && (orderReturns != null ? orderReturns.size() : 0) <= 0) {
            orderReturnsEmpty = true;
        } else {
            orderReturnsEmpty = false;
        }
        // Recomputed from the local flags after the branch bits were added; only bits 0x1 and 0x4
        // decide this block.
        long viewModelDirty = dirtyFlags & 0x5L;
        int orderReturnVisibility;
        if (viewModelDirty != 0) {
            if (orderReturnsNull) {
                orderReturnsEmpty = true;
            }
            if (viewModelDirty != 0) {
                dirtyFlags |= orderReturnsEmpty ? 0x40L : 0x20L;
            }
            // The return section is GONE when the list is null or empty, and VISIBLE when it has
            // at least one entry.
            orderReturnVisibility = orderReturnsEmpty ? View.GONE : View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE, but the value is not applied, because the 0x5 write block is
            // skipped.
            orderReturnVisibility = 0;
        }

        // Writes texts and visibilities that come straight from the task or its main order; these
        // need only 0x5, not a handler change.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.declareTimeTextView, declareTime);
            this.weightTextView.setVisibility(weightVisibility);
            TextViewBindingAdapter.setText(this.weightTextView, weightText);
            this.amountTextView.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.amountTextView, amountText);
            this.remarksTextView.setVisibility(remarksVisibility);
            TextViewBindingAdapter.setText(this.remarksTextView, remarks);
            TextViewBindingAdapter.setText(this.businessNameTextView, businessName);
            TextViewBindingAdapter.setText(this.inCargoTextView, inCargo);
            TextViewBindingAdapter.setText(this.outCargoTextView, outCargo);
            TextViewBindingAdapter.setText(this.taskNoTextView, taskNo);
            this.orderLayout.setVisibility(orderVisibility);
            TextViewBindingAdapter.setText(this.orderBusinessNameTextView, orderBusinessName);
            TextViewBindingAdapter.setText(this.orderNoTextView, orderNo);
            TextViewBindingAdapter.setText(this.orderPriceTextView, orderPriceText);
            TextViewBindingAdapter.setText(this.orderStateTextView, orderState);
            TextViewBindingAdapter.setText(this.orderAddTimeTextView, orderAddTime);
            this.orderReturnLayout.setVisibility(orderReturnVisibility);
            TextViewBindingAdapter.setText(this.addTimeTextView, addTime);
            TextViewBindingAdapter.setText(this.linkNoTextView, linkNo);
        }
        // Writes the handler-derived labels, visibilities and state colour. These depend on both
        // variables, so they use the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inCargoTypeTextView, inCargoTypeLabel);
            TextViewBindingAdapter.setText(this.outCargoTypeTextView, outCargoTypeLabel);
            TextViewBindingAdapter.setText(this.inTypeTextView, inTypeLabel);
            TextViewBindingAdapter.setText(this.outTypeTextView, outTypeLabel);
            this.confirmLayout.setVisibility(confirmVisibility);
            this.cancelLayout.setVisibility(cancelVisibility);
            TextViewBindingAdapter.setText(this.todoTextView, todoLabel);
            this.openOrderLayout.setVisibility(openOrderVisibility);
            this.detailLayout.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.feeTextView, feeLabel);
            TextViewBindingAdapter.setText(this.payStateTextView, payStateLabel);
            TextViewBindingAdapter.setText(this.checkStateTextView, checkText);
            TextViewBindingAdapter.setText(this.stateTextView, stateText);
            this.stateTextView.setTextColor(stateTextColor);
        }
        // Listeners are attached only on a full rebind. They read mModel and mViewModel at click
        // time, so later variable changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.openOrderButton.setOnClickListener(openOrderClickListener);
            this.detailButton.setOnClickListener(detailClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        TaskInfo viewModel = mViewModel;
        OrderActionHandler model = mModel;

        switch(index) {
            case 1: {
                if (model != null && viewModel != null) {
                    model.cancelOrder(viewModel.getOrderId());
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.openOrder(viewModel);
                }
                break;
            }
            case 3: {
                if (model != null && viewModel != null) {
                    model.openDetail(viewModel.getOrderId());
                }
                break;
            }
            case 4: {
                if (model != null) {
                    model.close();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
