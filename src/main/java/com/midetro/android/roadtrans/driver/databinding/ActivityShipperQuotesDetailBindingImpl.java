/*
 * Binds a quote-detail screen: a BjBasicInfo fills the mapped text views, and three buttons
 * forward clicks, through IndexClickListener indices 1 to 3, to accept, reject or contact on the
 * QuotePresenter, passing that info's id. Each setter stores its variable, ORs a bit into
 * dirtyFlags (1 goods info, 2 presenter, 4 full invalidation) and requests a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only what they cover. Text
 * and visibility are recomputed when bit 1 or 4 is set, listeners are attached only under bit 4,
 * and the presenter is read only when a button is clicked.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.toast.DateUtil;
import app.listener2.IndexClickListener;
import app.quotes.QuotePresenter;
import app.data.model.BjBasicInfo;

/**
 * Implements IndexClickCallback so the three click listeners built in the constructor call back
 * into onItemClick with their fixed index.
 */
public class ActivityShipperQuotesDetailBindingImpl extends ActivityShipperQuotesDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * The layout has no included layouts and no extra id-only views, so mapBindings receives null
     * for both.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIncludes = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView vehicleCountView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView routeView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView priceLabelView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final AppCompatButton acceptButton;
    @NonNull
    public final AppCompatButton rejectButton;
    @NonNull
    public final AppCompatButton contactButton;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView loadView;
    @NonNull
    public final TextView ownerView;
    @NonNull
    public final TextView weightView;
    @NonNull
    public final TableRow vehicleRow;
    @NonNull
    public final TextView vehicleView;
    @NonNull
    public final TableRow weightRow;
    @NonNull
    public final TextView weightValueView;
    // listeners
    @Nullable
    public final View.OnClickListener acceptListener;
    @Nullable
    public final View.OnClickListener contactListener;
    @Nullable
    public final View.OnClickListener rejectListener;
    // dirty flags
    public long dirtyFlags = -1L;

    public ActivityShipperQuotesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of tagged views the layout maps; the resulting array is indexed 0 to 18
        // by the second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                includedLayouts, sparseIncludes));
    }

    public ActivityShipperQuotesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view; the same is
        // done for every mapped view below.
        rootLayout.setTag(null);
        statusView = (TextView) bindings[1];
        statusView.setTag(null);
        amountView = (TextView) bindings[2];
        amountView.setTag(null);
        loadView = (TextView) bindings[3];
        loadView.setTag(null);
        ownerView = (TextView) bindings[4];
        ownerView.setTag(null);
        weightView = (TextView) bindings[5];
        weightView.setTag(null);
        vehicleRow = (TableRow) bindings[6];
        vehicleRow.setTag(null);
        vehicleView = (TextView) bindings[7];
        vehicleView.setTag(null);
        weightRow = (TableRow) bindings[8];
        weightRow.setTag(null);
        weightValueView = (TextView) bindings[9];
        weightValueView.setTag(null);
        vehicleCountView = (TextView) bindings[10];
        vehicleCountView.setTag(null);
        sourceTextView = (TextView) bindings[11];
        sourceTextView.setTag(null);
        routeView = (TextView) bindings[12];
        routeView.setTag(null);
        timeView = (TextView) bindings[13];
        timeView.setTag(null);
        priceLabelView = (TextView) bindings[14];
        priceLabelView.setTag(null);
        detailsLayout = (LinearLayout) bindings[15];
        detailsLayout.setTag(null);
        acceptButton = (AppCompatButton) bindings[16];
        acceptButton.setTag(null);
        rejectButton = (AppCompatButton) bindings[17];
        rejectButton.setTag(null);
        contactButton = (AppCompatButton) bindings[18];
        contactButton.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        acceptListener = new IndexClickListener(this, 1);
        // The index, not the field name, selects the onItemClick case: 1 accept, 2 reject, 3
        // contact.
        contactListener = new IndexClickListener(this, 3);
        rejectListener = new IndexClickListener(this, 2);
        // Sets bit 4, so the first executeBindings both attaches the listeners and computes all
        // text and visibility, because bit 4 is inside mask 5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits rather than adding to them; since mask 5
            // includes bit 4, a full pass still recomputes every goods-derived view.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, since it has no included child bindings
            // to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 2 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false so the caller knows it was not consumed.
        if (15 == variableId) {
            setGoodsInfo((BjBasicInfo) variable);
        } else if (2 == variableId) {
            setQuoteDetail((QuotePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable BjBasicInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        // The bit is ORed under the lock so a concurrent executeBindings snapshot either sees it
        // or leaves it set for the next pass.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setQuoteDetail(@Nullable QuotePresenter quoteDetail) {
        this.quoteDetail = quoteDetail;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings, so a new presenter rebinds no view; it
            // matters only when a button is clicked.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is no field change
        // to react to.
        return false;
    }

    /**
     * Reads the current presenter and info at click time; if either is null the click is ignored,
     * so a click before both are set does nothing. Indices other than 1 to 3 match no case.
     */
    @Override
    public final void onItemClick(int indexId, View view) {
        QuotePresenter presenter;
        BjBasicInfo info;
        switch (indexId) {
            case 1:
                presenter = this.quoteDetail;
                info = this.goodsInfo;
                boolean indexCase1 = (presenter != null) && (info != null);
                if (indexCase1) {
                    // The id passed is the goods info's own id, the same for all three buttons.
                    presenter.accept(info.getId());
                }
                break;
            case 2:
                presenter = this.quoteDetail;
                info = this.goodsInfo;
                boolean indexCase2 = (presenter != null) && (info != null);
                if (indexCase2) {
                    presenter.reject(info.getId());
                }
                break;
            case 3:
                presenter = this.quoteDetail;
                info = this.goodsInfo;
                boolean indexCase3 = (presenter != null) && (info != null);
                if (indexCase3) {
                    presenter.contact(info.getId());
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so setter calls made during binding set
            // fresh bits and cause another pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BjBasicInfo info = this.goodsInfo;
        // Mask 5 is bit 1 (goods info set) or bit 4 (full invalidation); the presenter's bit 2
        // lies outside it.
        long infoDirty = dirtyFlags & 5;
        // bindings data
        String statusCode = null;
        String shipperName = null;
        String quoteAmount = null;
        String loadText = null;
        String titleText = null;
        String message = null;
        String weightText = null;
        String dateRangeText = null;
        String priceText = null;
        String statusText = null;
        String deliveryModeText = null;
        String vehicleCountText = null;
        String vehicleText = null;
        boolean hasInfo = false;
        // layout parameters
        int transportRowVisibility = View.VISIBLE;

        // main calculations
        if (infoDirty != 0) {
            String startDate = null;
            String endDate = null;
            String deliveryMode = null;
            // Defaults used when info is null: zero counts and amounts, so the suffixed texts read
            // as zero and the transport rows end up hidden.
            float price = 0.0F;
            float weight = 0.0F;
            int vehicleCount = 0;
            int requestedVehicleCount = 0;
            if (info != null) {
                // attributes
                shipperName = info.getShipperName();
                quoteAmount = info.getQuoteAmount();
                startDate = info.getStartDate();
                vehicleCount = info.getVehicleCount();
                loadText = info.getLoadInfo();
                titleText = info.getTitle();
                requestedVehicleCount = info.getRequestedVehicleCount();
                price = info.getPrice();
                statusCode = info.getStatusCode();
                deliveryMode = info.getDeliveryMode();
                weight = info.getWeight();
                endDate = info.getEndDate();
                message = info.getMessage();
            }
            boolean hideTransportRows = true;
            hasInfo = (info != null);
            if (infoDirty != 0) {
                // Bit 16 in the local copy records that info was present, which later gates
                // reading the status-code array; bit 8 records its absence.
                dirtyFlags |= hasInfo ? 16 : 8;
            }

            // derived attributes
            String startDateText = DateUtil.extractDatePart(startDate);
            // Numbers are concatenated with a resource suffix, e.g. vehicleCount 3 gives "3"
            // followed by suffix_vehicle_text.
            vehicleText = vehicleCount + vehicleView.getResources().getString(R.string.suffix_vehicle_text);
            // Only vehicleCount decides the transport rows: 0 hides both vehicleRow and weightRow,
            // while requestedVehicleCount only feeds vehicleCountView's text.
            if (vehicleCount != 0) {
                hideTransportRows = false;
            }
            vehicleCountText = requestedVehicleCount + vehicleCountView.getResources().getString(R.string.suffix_vehicle_text);
            // Float concatenation always prints a decimal part, e.g. price 12 gives "12.0" plus
            // suffix_yuan_text, and values of ten million or more print in exponent form such as
            // "1.0E7"; this text is bound to weightView.
            priceText = price + weightView.getResources().getString(R.string.suffix_yuan_text);
            statusText = QuotePresenter.getQuotesStatusText(statusCode);
            deliveryModeText = QuotePresenter.getDeliveryModeText(deliveryMode);
            weightText = weight + weightValueView.getResources().getString(R.string.suffix_ton_text);
            String endDateText = DateUtil.extractDatePart(endDate);

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hideTransportRows ? 256 : 128;
            }
            // The range reads start part, " ~ ", end part, each part taken from
            // DateUtil.extractDatePart.
            String rangeStart = startDateText + " ~ ";
            transportRowVisibility = hideTransportRows ? View.GONE : View.VISIBLE;
            dateRangeText = rangeStart + endDateText;
        }

        int detailsVisibility = View.VISIBLE;
        boolean isApproveStatus = false;
        if ((dirtyFlags & 16) != 0) {
            String[] statusCodes = detailsLayout.getResources().getStringArray(R.array.quotes_status_code);
            // The details section is shown only when statusCode equals the first entry of
            // R.array.quotes_status_code; equals is called on the array entry, so a null
            // statusCode compares as false.
            isApproveStatus = ViewDataBinding.getFromArray(statusCodes, 0).equals(statusCode);
        }
        long infoDirtyAfterStatus = dirtyFlags & 5;
        if (infoDirtyAfterStatus != 0) {
            // Without info the bit-16 branch did not run; this keeps the flag false so the details
            // section is hidden.
            if (!hasInfo) {
                isApproveStatus = false;
            }
            if (infoDirtyAfterStatus != 0) {
                dirtyFlags |= isApproveStatus ? 64 : 32;
            }
            detailsVisibility = isApproveStatus ? View.VISIBLE : View.GONE;
        }

        // Every goods-derived text and both visibilities are written together whenever mask 5
        // matches; when info is null the texts are set to null, which clears stale values.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.statusView, titleText);
            TextViewBindingAdapter.setText(this.vehicleCountView, vehicleCountText);
            TextViewBindingAdapter.setText(this.sourceTextView, deliveryModeText);
            TextViewBindingAdapter.setText(this.routeView, dateRangeText);
            TextViewBindingAdapter.setText(this.timeView, message);
            TextViewBindingAdapter.setText(this.priceLabelView, statusText);
            // details layout
            this.detailsLayout.setVisibility(detailsVisibility);
            // bind data to widgets
            TextViewBindingAdapter.setText(this.amountView, quoteAmount);
            TextViewBindingAdapter.setText(this.loadView, loadText);
            TextViewBindingAdapter.setText(this.ownerView, shipperName);
            TextViewBindingAdapter.setText(this.weightView, priceText);
            this.vehicleRow.setVisibility(transportRowVisibility);
            TextViewBindingAdapter.setText(this.vehicleView, vehicleText);
            this.weightRow.setVisibility(transportRowVisibility);
            TextViewBindingAdapter.setText(this.weightValueView, weightText);
        }
        // View listeners
        if ((dirtyFlags & 4) != 0) {
            // Listeners are attached only under bit 4, which invalidateAll sets, so they are wired
            // at construction and again on each full invalidation.
            this.acceptButton.setOnClickListener(acceptListener);
            this.rejectButton.setOnClickListener(rejectListener);
            this.contactButton.setOnClickListener(contactListener);
        }
    }

}
