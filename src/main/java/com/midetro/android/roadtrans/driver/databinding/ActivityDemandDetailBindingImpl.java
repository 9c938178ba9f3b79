/*
 * Binds a DealDetail and its DemandDetailActivity onto a detail layout with edit, close and end
 * buttons. setItem and setActivity store the value, set dirty bit 0x1 or 0x2 under the lock and
 * request a rebind. executeBindings takes and clears the bits, builds display strings from the
 * item, writes views when the item or a full rebind (0x4) is pending, and writes click listeners
 * when the activity or a full rebind is pending. The quote count picks which of the close and end
 * buttons is visible, and the item type decides whether the block at index 20 shows. Three cached
 * listener classes forward clicks to the activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity;

import app.dispatch.format.TaskTextFormatter;
import app.dispatch.deal.DealDetail;
import app.toast.CommonUtil;

/**
 * Observes no fields (local field count 0), so only the two setters and invalidateAll cause a
 * rebind.
 */
public class ActivityDemandDetailBindingImpl extends ActivityDemandDetailBinding  {

    /**
     * No included layouts and no ID-only views; all 24 slots are bound views held in this class.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    public com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.EndClickListener mActivityOnEndClickAndroidViewViewOnClickListener;
    /**
     * Created on the first rebind that has an activity and reused afterwards, like the end and
     * close listener fields.
     */
    public com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.EditClickListener mActivityOnEditClickAndroidViewViewOnClickListener;
    public com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.CloseClickListener mActivityOnCloseClickAndroidViewViewOnClickListener;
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
    @NonNull
    public final android.widget.TextView mboundView17;
    /**
     * Remark row; GONE whenever the remark is null.
     */
    @NonNull
    public final android.widget.TableRow mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Shown only when TaskTextFormatter.isActiveStatus accepts the item type.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    /**
     * Edit button: it receives a click listener, but its visibility is never changed here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView21;
    /**
     * Close button, visible only when the quote count is exactly zero.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView22;
    /**
     * End button, visible whenever the quote count is nonzero.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView23;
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

    public ActivityDemandDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 24 views; indices 0 to 23 go straight to this class's fields, and none go to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable DealDetail Item) {
        this.mItem = Item;
        // Set under the lock so it cannot fall between executeBindings reading and clearing the
        // bits.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 11, the id setVariable routes to setItem.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter running during the view writes
        // triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DealDetail item = mItem;
        DemandDetailActivity activity = mActivity;
        // Nonzero when the item changed or a full rebind is pending; item-derived values are
        // computed only then.
        long itemDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String itemDateTimeFormatted;
        java.lang.String volumeText;
        java.lang.String itemValidityFormatted;
        java.lang.String moneyText;
        int remarkVisibility;
        java.lang.String itemVehicleTypeName;
        java.lang.String itemStartCity;
        java.lang.String itemLinkNo;
        java.lang.String itemEndCity;
        java.lang.String csValueText;
        java.lang.String itemTruckLengthName;
        int activeVisibility;
        java.lang.String weightText;
        java.lang.String itemZcTime;
        java.lang.String palletStatusText;
        java.lang.String itemCargoType;
        int endButtonVisibility;
        java.lang.String itemRemark;
        java.lang.String itemMsgTime;
        int closeButtonVisibility;
        java.lang.String itemDealNo;
        java.lang.String quotesNumberText;
        if (itemDirtyFlags != 0L) {
            // Starts at 0, so a null item shows 0.0 followed by the yuan suffix.
            float itemMoney = 0.0F;
            float itemWeight;
            java.lang.String itemValidity;
            java.lang.String itemType;
            java.lang.String itemDateTime;
            float itemVolume;
            int itemHzCount;
            int itemCsValue;
            // A null item leaves all strings null and all counts zero; a quote count of 0 then
            // makes the close button visible and hides the end button.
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
                // dealNo is shown as is in the view at index 11.
                itemDealNo = item.getDealNo();
                itemLinkNo = item.getLinkNo();
                itemCsValue = item.getCsValue();
                itemEndCity = item.getEndCity();
                itemTruckLengthName = item.getTruckLengthName();
                itemDateTime = item.getDateTime();
                itemVolume = item.getVolume();
                itemRemark = item.getRemark();
            } else {
                itemHzCount = 0;
                itemVolume = 0.0F;
                itemWeight = 0.0F;
                itemCsValue = 0;
                itemValidity = null;
                itemRemark = null;
                itemZcTime = null;
                itemType = null;
                itemMsgTime = null;
                itemVehicleTypeName = null;
                itemCargoType = null;
                itemStartCity = null;
                itemDealNo = null;
                itemLinkNo = null;
                itemEndCity = null;
                itemDateTime = null;
                itemTruckLengthName = null;
            }
            // Float.toString drives these texts: a weight of 30 shows as 30.0 and a volume of 2.5
            // as 2.5, each followed by its unit suffix.
            moneyText = itemMoney + mboundView15.getResources().getString(R.string.suffix_yuan_text);
            weightText = itemWeight + mboundView12.getResources().getString(R.string.suffix_ton_text);
            // Validity and dateTime pass through CommonUtil.normalizeDateTime; zcTime and msgTime
            // are shown as the item returns them.
            itemValidityFormatted = CommonUtil.normalizeDateTime(itemValidity);
            // Only exactly zero counts as no quotes; any other count, negative included, is
            // treated as having quotes.
            boolean noQuotes = itemHzCount == 0;
            // Example: hzCount 2 gives the had-prefix followed by 2, and the quotes-number suffix
            // is appended below.
            java.lang.String hadQuotesText = mboundView2.getResources().getString(R.string.prefix_had_text) + itemHzCount;
            // The same type string drives both the active check and the status label below.
            boolean active = TaskTextFormatter.isActiveStatus(itemType);
            palletStatusText = TaskTextFormatter.getPalletStatus(itemType);
            csValueText = itemCsValue + mboundView8.getResources().getString(R.string.suffix_vehicle_text);
            itemDateTimeFormatted = CommonUtil.normalizeDateTime(itemDateTime);
            volumeText = itemVolume + mboundView13.getResources().getString(R.string.suffix_cubic_metre_text);
            // Only null hides the remark row; an empty string still shows it.
            boolean hasRemark = itemRemark != null;
            if (noQuotes) {
                dirtyFlags |= 0x100L | 0x400L;
            } else {
                dirtyFlags |= 0x80L | 0x200L;
            }
            dirtyFlags |= active ? 0x10L : 0x8L;
            dirtyFlags |= hasRemark ? 0x40L : 0x20L;
            // without quotes only the close button shows, otherwise only the end button
            endButtonVisibility = noQuotes ? View.GONE : View.VISIBLE;
            // Trace: hzCount 0 gives close VISIBLE and end GONE; hzCount 4 gives close GONE and
            // end VISIBLE.
            closeButtonVisibility = noQuotes ? View.VISIBLE : View.GONE;
            quotesNumberText = hadQuotesText + mboundView2.getResources().getString(R.string.suffix_quotes_number_text);
            remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
            // Applied to the LinearLayout at index 20, independent of the quote count.
            activeVisibility = active ? View.VISIBLE : View.GONE;
        } else {
            // Only the activity changed: these placeholders are never written, because the view
            // updates below also need bit 0x1 or 0x4.
            quotesNumberText = null;
            palletStatusText = null;
            volumeText = null;
            itemZcTime = null;
            remarkVisibility = 0;
            itemValidityFormatted = null;
            itemDealNo = null;
            itemRemark = null;
            weightText = null;
            itemDateTimeFormatted = null;
            moneyText = null;
            itemEndCity = null;
            csValueText = null;
            itemVehicleTypeName = null;
            itemMsgTime = null;
            itemCargoType = null;
            endButtonVisibility = 0;
            closeButtonVisibility = 0;
            activeVisibility = 0;
            itemStartCity = null;
            itemLinkNo = null;
            itemTruckLengthName = null;
        }
        // Nonzero when the activity changed (0x2) or a full rebind is pending (0x4).
        long activityDirtyFlags = dirtyFlags & 0x6L;
        com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.EditClickListener activityOnEditClickAndroidViewViewOnClickListener;
        com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.CloseClickListener activityOnCloseClickAndroidViewViewOnClickListener;
        com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl.EndClickListener activityOnEndClickAndroidViewViewOnClickListener;
        // A null activity leaves all three locals null, which removes the buttons' click handlers
        // in the update at the end.
        if (activityDirtyFlags != 0L && activity != null) {
            // Creates each listener once and reuses it; setValue returns the listener itself for a
            // non-null activity.
            activityOnEditClickAndroidViewViewOnClickListener = (((mActivityOnEditClickAndroidViewViewOnClickListener == null) ? (mActivityOnEditClickAndroidViewViewOnClickListener = new EditClickListener()) : mActivityOnEditClickAndroidViewViewOnClickListener).setValue(activity));
            activityOnCloseClickAndroidViewViewOnClickListener = (((mActivityOnCloseClickAndroidViewViewOnClickListener == null) ? (mActivityOnCloseClickAndroidViewViewOnClickListener = new CloseClickListener()) : mActivityOnCloseClickAndroidViewViewOnClickListener).setValue(activity));
            activityOnEndClickAndroidViewViewOnClickListener = (((mActivityOnEndClickAndroidViewViewOnClickListener == null) ? (mActivityOnEndClickAndroidViewViewOnClickListener = new EndClickListener()) : mActivityOnEndClickAndroidViewViewOnClickListener).setValue(activity));
        } else {
            activityOnEditClickAndroidViewViewOnClickListener = null;
            activityOnCloseClickAndroidViewViewOnClickListener = null;
            activityOnEndClickAndroidViewViewOnClickListener = null;
        }

        // Written only on item or full-rebind passes; an activity-only pass leaves texts and
        // visibilities as they were.
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, palletStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemEndCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemDealNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, weightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, volumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemDateTimeFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, moneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemZcTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemValidityFormatted);
            this.mboundView18.setVisibility(remarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, itemRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quotesNumberText);
            this.mboundView20.setVisibility(activeVisibility);
            this.mboundView22.setVisibility(closeButtonVisibility);
            this.mboundView23.setVisibility(endButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCargoType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemVehicleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTruckLengthName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemLinkNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, csValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemStartCity);
        }
        // Same mask as listener creation, so an item-only pass keeps the installed listeners
        // instead of the null locals.
        if (activityDirtyFlags != 0L) {
            this.mboundView21.setOnClickListener(activityOnEditClickAndroidViewViewOnClickListener);
            this.mboundView22.setOnClickListener(activityOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView23.setOnClickListener(activityOnEndClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the constructor or a setter not yet bound, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls in both the 0x5 and 0x6 masks, so the next
                // pass rewrites every view and all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 7 match the ids the setters notify; a value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (11 == variableId) {
            setItem((DealDetail) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ActivityDemandDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class; all three buttons are fields of this class.
        super(bindingComponent, root, 0
        );
        // Each view is stored, then its tag, used by mapBindings to locate it, is cleared.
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
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TableRow) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatButton) bindings[23];
        this.mboundView23.setTag(null);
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
        // Schedules the first full bind, so every view and listener is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 alone only reinstalls the three click listeners; item views are not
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
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * Activity the click is forwarded to; replaced by setValue on each rebind with an
         * activity.
         */
        public com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value;
        public CloseClickListener setValue(com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click on the index-22 button to onCloseClick.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern for the end button at index 23, forwarding to onEndClick.
     */
    public static class EndClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value;
        public EndClickListener setValue(com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEndClick(arg0); 
        }
    }
    /**
     * Same pattern for the edit button at index 21, forwarding to onEditClick.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value;
        public EditClickListener setValue(com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0); 
        }
    }
}
