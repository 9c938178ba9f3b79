/*
 * Binds one BjBasicInfo quote onto the text views of a foldable layout, and lets a tap on the
 * first text view expand or collapse the detail table through QuotePresenter. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then formats price, trip count, delivery mode and date range. It
 * writes all seven texts in one pass, and attaches the click listener only on a full invalidation,
 * which the constructor triggers.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.BjBasicInfo;
import app.listener2.IndexClickListener;
import app.toast.CommonUtil;
import app.quotes.QuotePresenter;

public class LayoutShipperFoldQuotesInfoBindingImpl extends LayoutShipperFoldQuotesInfoBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the detail table is found by id. Index 9 is the last slot of the 10-entry array and
        // reaches detailTableLayout through the super constructor.
        sViewsWithIds.put(R.id.layout_fold_quotes_info_detail_tableLayout, 9);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The constructor replaces the
     * starting all-ones value with 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public LayoutShipperFoldQuotesInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutShipperFoldQuotesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TableLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach that listener to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 15. Other ids return false and leave the item unchanged.
        if (15 == variableId) {
            setItem((BjBasicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BjBasicInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 15, the same id that setVariable routes to setItem.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItem during the view writes sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BjBasicInfo item = this.mItem;
        // price and tripCount stay 0 for a null item, so the texts read "0.0" and "0", each
        // followed by its suffix string.
        float price = 0.0F;
        int tripCount = 0;
        long itemDirtyFlags = 0x3L & dirtyFlags;
        // Holds the raw mode from the item first and is then replaced by its display text. With a
        // null item the raw value stays null and is still passed to getDeliveryModeText.
        String deliveryModeText = null;
        String cityText;
        String phoneText;
        String addressText;
        String priceText;
        String tripCountText;
        String dateRangeText;

        if (itemDirtyFlags != 0L) {
            String startDate;
            String endDate;
            if (item != null) {
                deliveryModeText = item.getDeliveryMode();
                price = item.getPrice();
                addressText = item.getAddress();
                cityText = item.getCity();
                startDate = item.getStartDate();
                tripCount = item.getTripCount();
                phoneText = item.getPhone();
                endDate = item.getEndDate();
            } else {
                endDate = null;
                cityText = null;
                startDate = null;
                addressText = null;
                phoneText = null;
            }
            deliveryModeText = QuotePresenter.getDeliveryModeText(deliveryModeText);
            // For example, a price of 150.0 becomes "150.0" followed by the yuan suffix, and a
            // trip count of 3 becomes "3" followed by the trip suffix.
            priceText = price + mboundView2.getResources().getString(R.string.suffix_yuan_text);
            String startDateText = CommonUtil.normalizeDateTime(startDate);
            tripCountText = tripCount + mboundView3.getResources().getString(R.string.suffix_trip_text);
            String endDateText = CommonUtil.normalizeDateTime(endDate);
            // Each date is normalised on its own, then the two are joined with " ~ ", so start A
            // and end B give "A ~ B".
            String startWithSeparator = startDateText + " ~ ";
            dateRangeText = startWithSeparator + endDateText;
        } else {
            // These defaults never reach the views, since the writes below check the same 0x3
            // mask.
            dateRangeText = null;
            priceText = null;
            tripCountText = null;
            cityText = null;
            addressText = null;
            phoneText = null;
        }
        // mCallback1 is fixed, so attaching it once per full invalidation is enough. setItem alone
        // leaves the listener as it was.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if (itemDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.mboundView3, tripCountText);
            TextViewBindingAdapter.setText(this.mboundView4, deliveryModeText);
            TextViewBindingAdapter.setText(this.mboundView5, cityText);
            TextViewBindingAdapter.setText(this.mboundView6, addressText);
            TextViewBindingAdapter.setText(this.mboundView7, phoneText);
            TextViewBindingAdapter.setText(this.mboundView8, dateRangeText);
        }
    }

    // Listener, IndexClickCallback Callback
    @Override
    public final void onItemClick(int trigger, View view) {

        // The trigger index is ignored. QuotePresenter receives the tapped view and the detail
        // table and does the toggling.
        QuotePresenter.toggleCollapse(view, detailTableLayout);
    }

}
