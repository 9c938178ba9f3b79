/*
 * Binds one DealDetail and its DemandBjDetailActivity onto a fixed detail layout. The two setters
 * store a variable, set a dirty bit (0x1 item, 0x2 activity) under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, turns the item into display strings
 * and visibilities, and writes views only when the item or a full rebind (0x4) is pending. The
 * quote flag, together with QuoteUtils.isConfirmedState on the item type, decides which of the
 * delete button, quotes button and quote-info block appear. Two reusable listener classes forward
 * button clicks to the current activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity;

import app.dispatch.format.TaskTextFormatter;
import app.quotes.QuoteUtils;
import app.dispatch.deal.DealDetail;
import app.toast.CommonUtil;

/**
 * Observes no fields (local field count 0), so only setItem, setActivity and invalidateAll ever
 * cause a rebind.
 */
public class ActivityDemandBjDetailBindingImpl extends ActivityDemandBjDetailBinding  {

    /**
     * Both tables are null: there are no included layouts and no extra ID-only views to map, so
     * the bindings array holds just the 22 bound views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    public com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBindingImpl.DeleteClickListener mActivityOnDeleteClickAndroidViewViewOnClickListener;
    /**
     * Created on the first rebind that has an activity and then reused; setValue only swaps the
     * activity it forwards to. The delete listener field above works the same way.
     */
    public com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBindingImpl.QuotesClickListener mActivityOnQuotesClickAndroidViewViewOnClickListener;
    // dirty flag: 0x1 item, 0x2 activity, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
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
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    /**
     * Remark row; GONE whenever the item's remark is null.
     */
    @NonNull
    public final android.widget.TableRow mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    /**
     * Quote-info block; hidden only for a quoted item whose type QuoteUtils does not report as
     * confirmed.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView19;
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
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Maps 22 views: indices 0 to 19 feed this class's fields, and 20 and 21 go to the base class
     * as the two buttons.
     */
    public ActivityDemandBjDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable DealDetail Item) {
        this.mItem = Item;
        // The bit is set under the lock so it cannot fall between executeBindings reading and
        // clearing the flags; no view work happens here, the rebind request defers it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the id that setVariable routes to setItem, so listeners on the binding learn the
        // item changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: a setter that runs while views are being written
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DealDetail item = mItem;
        DemandBjDetailActivity activity = mActivity;
        // Nonzero when the item changed (0x1) or a full rebind is pending (0x4); all item-derived
        // values below are computed only then.
        long itemDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String itemType;
        java.lang.String itemMsgTime;
        java.lang.String itemDateTimeFormatted;
        boolean hasQuote;
        java.lang.String quotesButtonText;
        java.lang.String itemStartCity;
        java.lang.String itemLinkNo;
        java.lang.String itemTruckLengthName;
        java.lang.String itemRemark;
        java.lang.String weightText;
        java.lang.String itemEndCity;
        java.lang.String volumeText;
        java.lang.String itemZcTime;
        java.lang.String itemVehicleTypeName;
        java.lang.String itemCargoType;
        java.lang.String quotesNumberText;
        java.lang.String itemHasQuote;
        java.lang.String palletStatusText;
        java.lang.String moneyText;
        java.lang.String csValueText;
        int remarkVisibility;
        java.lang.String itemValidityFormatted;
        if (itemDirtyFlags != 0L) {
            java.lang.String itemValidity;
            java.lang.String itemDateTime;
            float itemMoney;
            float itemWeight;
            int itemHzCount;
            int itemCsValue;
            float itemVolume;
            // A null item yields null strings and zero numbers, so the numeric views show 0.0 or 0
            // before their suffixes rather than failing.
            if (item != null) {
                itemMoney = item.getMoney();
                itemWeight = item.getWeight();
                itemZcTime = item.getZcTime();
                itemValidity = item.getValidity();
                itemMsgTime = item.getMsgTime();
                itemVehicleTypeName = item.getVehicleTypeName();
                itemHzCount = item.getHzCount();
                itemType = item.getType();
                itemCargoType = item.getCargoType();
                itemStartCity = item.getStartCity();
                itemLinkNo = item.getLinkNo();
                itemCsValue = item.getCsValue();
                itemEndCity = item.getEndCity();
                itemTruckLengthName = item.getTruckLengthName();
                itemDateTime = item.getDateTime();
                itemVolume = item.getVolume();
                itemRemark = item.getRemark();
                itemHasQuote = item.getHasQuote();
            } else {
                itemHasQuote = null;
                itemValidity = null;
                itemZcTime = null;
                itemType = null;
                itemMsgTime = null;
                itemVehicleTypeName = null;
                itemCargoType = null;
                itemStartCity = null;
                itemLinkNo = null;
                itemEndCity = null;
                itemDateTime = null;
                itemTruckLengthName = null;
                itemRemark = null;
                itemMoney = 0.0F;
                itemVolume = 0.0F;
                itemWeight = 0.0F;
                itemHzCount = 0;
                itemCsValue = 0;
            }
            // Float concatenation uses Float.toString, so a money of 1500 shows as 1500.0 followed
            // by the yuan suffix, with no rounding or grouping.
            moneyText = itemMoney + mboundView14.getResources().getString(R.string.suffix_yuan_text);
            weightText = itemWeight + mboundView11.getResources().getString(R.string.suffix_ton_text);
            // Validity and dateTime pass through CommonUtil.normalizeDateTime; zcTime and msgTime
            // are shown as the item returns them.
            itemValidityFormatted = CommonUtil.normalizeDateTime(itemValidity);
            // Example: hzCount 3 gives the had-prefix followed by 3, and the quotes-number suffix
            // is appended below.
            java.lang.String hadQuotesText = mboundView2.getResources().getString(R.string.prefix_had_text) + itemHzCount;
            palletStatusText = TaskTextFormatter.getPalletStatus(itemType);
            csValueText = itemCsValue + mboundView8.getResources().getString(R.string.suffix_vehicle_text);
            itemDateTimeFormatted = CommonUtil.normalizeDateTime(itemDateTime);
            volumeText = itemVolume + mboundView12.getResources().getString(R.string.suffix_cubic_metre_text);
            // Only null counts as no remark; an empty remark string still shows the row.
            boolean hasRemark = itemRemark != null;
            // Null-safe comparison: any value other than exactly "1", null included, is treated as
            // not quoted.
            hasQuote = "1".equals(itemHasQuote);
            dirtyFlags |= hasRemark ? 0x40000L : 0x20000L;
            // bits 0x10 and 0x40 mark a quoted item for the checks below
            if (hasQuote) {
                dirtyFlags |= 0x10L | 0x40L | 0x4000L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x2000L;
            }
            quotesNumberText = hadQuotesText + mboundView2.getResources().getString(R.string.suffix_quotes_number_text);
            remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
            // Quoted items get the change-quotes label, all others the plain quotes label.
            quotesButtonText = quotesButton.getResources().getString(hasQuote ? R.string.name_change_quotes_text : R.string.name_quotes_text);
        } else {
            // Only the activity changed: these placeholders are never written, because the view
            // updates below also require bit 0x1 or 0x4.
            itemZcTime = null;
            itemHasQuote = null;
            moneyText = null;
            itemEndCity = null;
            itemValidityFormatted = null;
            weightText = null;
            quotesButtonText = null;
            volumeText = null;
            palletStatusText = null;
            itemDateTimeFormatted = null;
            csValueText = null;
            itemVehicleTypeName = null;
            itemType = null;
            itemMsgTime = null;
            itemCargoType = null;
            quotesNumberText = null;
            itemRemark = null;
            itemStartCity = null;
            itemLinkNo = null;
            itemTruckLengthName = null;
            remarkVisibility = 0;
            hasQuote = false;
        }
        com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBindingImpl.QuotesClickListener activityOnQuotesClickAndroidViewViewOnClickListener;
        com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBindingImpl.DeleteClickListener activityOnDeleteClickAndroidViewViewOnClickListener;
        // Listeners are rebuilt when the activity changed or on a full rebind; a null activity
        // leaves both locals null, which removes the buttons' click handlers in the update below.
        if ((dirtyFlags & 0x6L) != 0L && activity != null) {
            // Creates the listener once and reuses it afterwards; setValue returns the listener
            // itself for a non-null activity.
            activityOnQuotesClickAndroidViewViewOnClickListener = (((mActivityOnQuotesClickAndroidViewViewOnClickListener == null) ? (mActivityOnQuotesClickAndroidViewViewOnClickListener = new QuotesClickListener()) : mActivityOnQuotesClickAndroidViewViewOnClickListener).setValue(activity));
            activityOnDeleteClickAndroidViewViewOnClickListener = (((mActivityOnDeleteClickAndroidViewViewOnClickListener == null) ? (mActivityOnDeleteClickAndroidViewViewOnClickListener = new DeleteClickListener()) : mActivityOnDeleteClickAndroidViewViewOnClickListener).setValue(activity));
        } else {
            activityOnQuotesClickAndroidViewViewOnClickListener = null;
            activityOnDeleteClickAndroidViewViewOnClickListener = null;
        }
        boolean confirmed;
        boolean notConfirmed;
        // Bits 0x10 and 0x40 are set together on the quoted path above, so isConfirmedState runs
        // only for a quoted item.
        if ((dirtyFlags & 0x50L) != 0L) {
            confirmed = QuoteUtils.isConfirmedState(itemType);
            if ((dirtyFlags & 0x40L) != 0L) {
                // Plain negation here: a quoted item whose type is not confirmed gets notConfirmed
                // true.
                notConfirmed = !confirmed;
            } else {
                notConfirmed = false;
            }
        } else {
            confirmed = false;
            notConfirmed = false;
        }
        int deleteButtonVisibility;
        int quoteInfoVisibility;
        if (itemDirtyFlags != 0L) {
            // An unquoted item must neither show the delete button nor hide the quote info,
            // whatever its type, so both results are forced false.
            if (!hasQuote) {
                confirmed = false;
                notConfirmed = false;
            }
            // bit 0x80 marks an unconfirmed item for the quotes button check below
            if (confirmed) {
                dirtyFlags |= 0x100L | 0x400L;
            } else {
                dirtyFlags |= 0x80L | 0x200L;
            }
            dirtyFlags |= notConfirmed ? 0x10000L : 0x8000L;
            // Trace: quoted and confirmed gives delete VISIBLE and quote info VISIBLE; quoted and
            // not confirmed gives delete GONE and quote info GONE; unquoted gives delete GONE and
            // quote info VISIBLE.
            deleteButtonVisibility = confirmed ? View.VISIBLE : View.GONE;
            quoteInfoVisibility = notConfirmed ? View.GONE : View.VISIBLE;
        } else {
            deleteButtonVisibility = 0;
            confirmed = false;
            quoteInfoVisibility = 0;
        }
        boolean showQuotesButton;
        // Bit 0x80 comes from the not-confirmed branch, so the raw hasQuote string is checked only
        // then, and it must be exactly "0".
        if ((dirtyFlags & 0x80L) != 0L) {
            showQuotesButton = "0".equals(itemHasQuote);
        } else {
            showQuotesButton = false;
        }
        int quotesButtonVisibility;
        if (itemDirtyFlags != 0L) {
            // A confirmed item always shows the quotes button. Trace: hasQuote "0" shows it with
            // the quotes label; "1" with an unconfirmed type hides it; null hides it too, being
            // neither "0" nor "1".
            if (confirmed) {
                showQuotesButton = true;
            }
            dirtyFlags |= showQuotesButton ? 0x1000L : 0x800L;
            quotesButtonVisibility = showQuotesButton ? View.VISIBLE : View.GONE;
        } else {
            quotesButtonVisibility = 0;
        }

        // Runs only on activity or full-rebind passes, so an item-only pass keeps the installed
        // listeners instead of the null locals.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.deleteButton.setOnClickListener(activityOnDeleteClickAndroidViewViewOnClickListener);
            this.quotesButton.setOnClickListener(activityOnQuotesClickAndroidViewViewOnClickListener);
        }
        // Same 0x5 mask as itemDirtyFlags: all item-derived texts and visibilities change in the
        // same pass, and an activity-only pass leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quotesButton, quotesButtonText);
            this.quotesButton.setVisibility(quotesButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, palletStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemEndCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, weightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, volumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemDateTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, moneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemZcTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemValidityFormatted);
            this.mboundView17.setVisibility(remarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, itemRemark);
            this.mboundView19.setVisibility(quoteInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quotesNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCargoType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemVehicleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTruckLengthName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemLinkNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, csValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemStartCity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the constructor or from a setter not yet bound, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both the 0x5 item mask and the 0x6
                // activity mask, so the next pass rewrites every view and both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 7 are the ones the setters pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException at the cast, and an unknown id returns false
        // without changing anything.
        if (11 == variableId) {
            setItem((DealDetail) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ActivityDemandBjDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 20 and 21 are handed to the base class, which stores them as deleteButton and
        // quotesButton; local field count 0 matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            );
        // Clears the tags mapBindings used to locate each view, now that the views are held in
        // fields.
        this.deleteButton.setTag(null);
        this.quotesButton.setTag(null);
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
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TableRow) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled from whatever item and activity
        // are set before it runs.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 alone only reinstalls the two click listeners; the item views are not
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        /**
         * Activity the click is forwarded to; replaced by setValue on each rebind that has an
         * activity.
         */
        public com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity value;
        public DeleteClickListener setValue(com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, with the clicked view, to the activity's delete handler.
            this.value.onDeleteClick(arg0); 
        }
    }
    /**
     * Same pattern for the quotes button, forwarding to onQuotesClick.
     */
    public static class QuotesClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity value;
        public QuotesClickListener setValue(com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQuotesClick(arg0); 
        }
    }
}
