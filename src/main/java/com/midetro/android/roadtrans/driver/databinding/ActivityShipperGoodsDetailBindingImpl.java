/*
 * Fills the shipper's pallet detail layout from three variables and routes seven button clicks to
 * the activity. Each setter stores its value, ORs its dirty bit under the lock, notifies its
 * variable id and requests a rebind. executeBindings then takes and clears the bits and recomputes
 * only the groups they touch: the pallet's texts, or the visibility chosen by goodsName. Clicks do
 * not pass through the bits. Each button carries an IndexClickListener numbered 1 to 7 that calls
 * onItemClick, which reads the current activity at click time.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperGoodsDetailActivity;

import app.cargo.order.CargoOrder;
import app.driver.task.format.ClaimTextUtils;
import app.listener2.IndexClickListener;

/**
 * Binds the shipper's pallet (goodsInfo), the list it came from (goodsName: "1" from the recycle
 * bin) and the activity's click handlers onto this screen.
 */
public class ActivityShipperGoodsDetailBindingImpl extends ActivityShipperGoodsDetailBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Null: this layout includes no other binding layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 5 show, in order, the route, cargo mark, pallet status, weight and remark.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Shown or hidden as a whole, always with the opposite visibility to mboundView13.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * The quotes button: besides handling click index 1, it shows the text built from getBjCount.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView13;

    public ActivityShipperGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the texts at 1 to 5, the action group at 6, the buttons at 7 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityShipperGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException. Each tag is cleared once its view is mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // listeners: one per button, numbered in layout order
        this.mboundView7.setOnClickListener(new IndexClickListener(this, 1));
        this.mboundView8.setOnClickListener(new IndexClickListener(this, 2));
        this.mboundView9.setOnClickListener(new IndexClickListener(this, 3));
        this.mboundView10.setOnClickListener(new IndexClickListener(this, 4));
        this.mboundView11.setOnClickListener(new IndexClickListener(this, 5));
        this.mboundView12.setOnClickListener(new IndexClickListener(this, 6));
        this.mboundView13.setOnClickListener(new IndexClickListener(this, 7));
        // Overwrites the all-ones start value with the invalidate-all bit alone. Masks 0x9 and 0xc
        // both contain that bit, so the first pass sets every text and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the activity bit 0x2 that executeBindings does
            // not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 7 and 13 are this layout's variables. Any other id sets nothing and returns
        // false.
        if (10 == variableId) {
            setGoodsInfo((CargoOrder) variable);
        }
        else if (7 == variableId) {
            setActivity((ShipperGoodsDetailActivity) variable);
        }
        else if (13 == variableId) {
            setGoodsName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable CargoOrder GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * The activity is read only when a button is clicked, so no view is redrawn for it.
     */
    @Override
    public void setActivity(@Nullable ShipperGoodsDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is outside both masks 0x9 and 0xc, so the rebind it requests only clears the
            // bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setGoodsName(@Nullable java.lang.String GoodsName) {
        this.mGoodsName = GoodsName;
        synchronized(this) {
            // Setting "1" hides the action group and shows the recycle button on the next pass;
            // null or any other value does the reverse.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked block, so a setter that runs during this pass sets
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CargoOrder goodsInfo = mGoodsInfo;
        java.lang.String goodsName = mGoodsName;
        java.lang.String goodsRoute = null;
        java.lang.String goodsCargoMark = null;
        java.lang.String goodsStatusText = null;
        java.lang.String goodsWeightText = null;
        java.lang.String goodsRemark = null;
        java.lang.String goodsQuotesText = null;
        // 0 is View.VISIBLE. Both values are applied only under the same 0xc mask that computes
        // them, so the defaults are never shown.
        int actionsVisibility = 0;
        int recycleVisibility = 0;

        // 0x9: the goods bit or the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String goodsStartCity = null;
            java.lang.String goodsEndCity = null;
            java.lang.String goodsStatus = null;
            // With no pallet these defaults stand: weight 0.0, count 0 and null strings.
            float goodsWeight = 0.0f;
            int goodsQuotesCount = 0;
            if (goodsInfo != null) {
                goodsStartCity = goodsInfo.getCodeStartCity();
                goodsEndCity = goodsInfo.getCodeEndCity();
                goodsCargoMark = goodsInfo.getCargoMark();
                goodsStatus = goodsInfo.getCodePalletStatus();
                goodsWeight = goodsInfo.getWeight();
                goodsRemark = goodsInfo.getRemark();
                goodsQuotesCount = goodsInfo.getBjCount();
            }
            // Example: cities "A" and "B" give "A → B".
            goodsRoute = goodsStartCity + " → " + goodsEndCity;
            goodsStatusText = ClaimTextUtils.formatPalletStatus(goodsStatus);
            // The float prints in Java's default form, so weight 12.5 gives "12.5" and weight 20
            // gives "20.0", each followed by the suffix string.
            goodsWeightText = goodsWeight + mboundView4.getResources().getString(R.string.suffix_ton_text);
            // Reads the prefix and suffix from mboundView7's resources. With 3 quotes, the text is
            // the prefix, then "3", then the suffix.
            goodsQuotesText = mboundView7.getResources().getString(R.string.prefix_had_text) + goodsQuotesCount
                    + mboundView7.getResources().getString(R.string.suffix_quotes_number_text);
        }
        // 0xc: the goodsName bit or the invalidate-all bit. A pallet opened from the recycle bin
        // ("1") offers only the recycle button; any other shows the action group instead.
        if ((dirtyFlags & 0xcL) != 0) {
            // "1".equals accepts a null goodsName, which counts as not from the recycle bin.
            boolean fromRecycleBin = "1".equals(goodsName);
            actionsVisibility = ((fromRecycleBin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            recycleVisibility = ((fromRecycleBin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applied under the same 0x9 mask that computed them, so no stale string is written.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, goodsRoute);
            TextViewBindingAdapter.setText(this.mboundView2, goodsCargoMark);
            TextViewBindingAdapter.setText(this.mboundView3, goodsStatusText);
            TextViewBindingAdapter.setText(this.mboundView4, goodsWeightText);
            TextViewBindingAdapter.setText(this.mboundView5, goodsRemark);
            // The quotes button's own label is the count text, so it updates with the pallet.
            TextViewBindingAdapter.setText(this.mboundView7, goodsQuotesText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView6 and mboundView13 always get opposite values.
            this.mboundView6.setVisibility(actionsVisibility);
            this.mboundView13.setVisibility(recycleVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // A click before the activity is bound does nothing.
        ShipperGoodsDetailActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Indices match the numbers given in the constructor; any other index is ignored.
        switch(arg0) {
            case 1: activity.onQuotesNumberClick(callbackArg_0); break;
            case 2: activity.onMatchClick(callbackArg_0); break;
            case 3: activity.onClassignClick(callbackArg_0); break;
            case 4: activity.onEditClick(callbackArg_0); break;
            case 5: activity.onCloseClick(callbackArg_0); break;
            case 6: activity.onEndClick(callbackArg_0); break;
            case 7: activity.onRecycleClick(callbackArg_0); break;
        }
    }
    // dirty flag: 0x1 goodsInfo, 0x2 activity, 0x4 goodsName, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
