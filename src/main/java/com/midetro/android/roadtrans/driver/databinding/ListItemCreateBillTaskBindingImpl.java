/*
 * Fills a row of seven mapped views from a DealDetail and a selection flag. Each setter stores its
 * value and ORs a bit into mDirtyFlags under the object lock (1 for the item, 2 for selection),
 * then requests a rebind; 4 is the full-refresh bit. executeBindings takes and clears those bits
 * and updates only the views whose inputs changed. The item drives five text views, and the
 * selection drives the background colour of the view at index 1.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.transport.deal.DealDetail;

public class ListItemCreateBillTaskBindingImpl extends ListItemCreateBillTaskBinding {

    // region 字段

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView1;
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
    /**
     * Every bit is set at first, until the constructor's invalidateAll narrows it to 4. Both masks
     * 5 and 6 include bit 4, so the first pass writes every view.
     */
    public long mDirtyFlags = -1L;

    // endregion

    // region 构造方法

    public ListItemCreateBillTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	// mapBindings walks the inflated tree and returns seven views, indexed as the layout tags
	// them; no included layouts or extra id views are mapped.
	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ListItemCreateBillTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	super(bindingComponent, root, 0);
	this.mboundView0 = (LinearLayout) bindings[0];
	// Each tag is cleared once its view has been taken from the array.
	this.mboundView0.setTag(null);
	this.mboundView1 = (View) bindings[1];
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
	this.setRootTag(root);
	// Schedules the first full pass; without it no view is written until a setter runs.
	this.invalidateAll();
    }

    // endregion

    // region 公共方法 & 重写方法

    @Override
    public void invalidateAll() {
	synchronized (this) {
	    // Assigns rather than ORs, because bit 4 alone passes every mask test in executeBindings,
	    // so other pending bits add nothing.
	    this.mDirtyFlags = 4L;
	}
	this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
	synchronized (this) {
	    return this.mDirtyFlags != 0L;
	}
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
	boolean variableSet = true;
	// Routes by numeric id: 6 goes to setItem and 25 to setSelected, and any other id returns
	// false. For id 25, a null throws NullPointerException when unboxed, and a value of the wrong
	// type throws ClassCastException.
	if (6 == variableId) {
	    this.setItem((DealDetail)variableValue);
	} else if (25 == variableId) {
	    this.setSelected((Boolean)variableValue);
	} else {
	    variableSet = false;
	}

	return variableSet;
    }

    @Override
    public void setItem(@Nullable DealDetail newItem) {
	this.mItem = newItem;
	synchronized (this) {
	    // The lock guards the flag word, which executeBindings reads and clears under the same
	    // lock.
	    this.mDirtyFlags |= 1L;
	}

	// notifyPropertyChanged tells registered callbacks the item changed; requestRebind then
	// schedules executeBindings instead of running it at once.
	this.notifyPropertyChanged(6);
	super.requestRebind();
    }

    @Override
    public void setSelected(boolean newSelected) {
	this.mSelected = newSelected;
	synchronized (this) {
	    this.mDirtyFlags |= 2L;
	}

	this.notifyPropertyChanged(25);
	super.requestRebind();
    }

    // endregion

    // region 重写方法


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	return false;
    }

    @Override
    public void executeBindings() {
	long dirtyFlags;
	// Snapshots and clears the flags in one locked step. A setter called during this pass then
	// sets fresh bits and triggers another pass instead of being lost.
	synchronized (this) {
	    dirtyFlags = this.mDirtyFlags;
	    this.mDirtyFlags = 0L;
	}

	DealDetail item = this.mItem;
	boolean selected = this.mSelected;
	String dealNo = null;
	String fyrTime = null;
	String cargoMark = null;
	String truckNo = null;
	String djPrice;
	// Mask 5 is the item bit plus the full-refresh bit.
	if ((dirtyFlags & 5L) != 0L) {
	    String djAmount = null;
	    float djPriceNum = 0.0F;
	    if (item != null) {
		dealNo = item.getDealNo();
		fyrTime = item.getFyrTime1();
		cargoMark = item.getCargoMark();
		truckNo = item.getTruckNo();
		djPriceNum = item.getDjAmount();
	    }

	    // The price text is the float's string form followed by the suffix resource. For example,
	    // getDjAmount() of 12.5 gives "12.5" plus the suffix. A null item gives "0.0" plus the
	    // suffix and leaves the other four texts null.
	    djPrice = this.mboundView6.getResources().getString(R.string.suffix_yuan_text);
	    djAmount = djPriceNum + djPrice;
	    djPrice = djAmount;
	} else {
	    djPrice = null;
	}

	int selectStrokeColor = 0;
	if ((dirtyFlags & 6L) != 0L) {
	    if ((dirtyFlags & 6L) != 0L) {
		if (selected) {
		    dirtyFlags |= 16L;
		} else {
		    dirtyFlags |= 8L;
		}
	    }

	    // Selected rows get holo_blue_bright and others get transparent; getColorFromResource
	    // resolves the colour through the view's context.
	    int selectedColor = getColorFromResource(this.mboundView1,
		    selected ? android.R.color.holo_blue_bright : android.R.color.transparent);
	    selectStrokeColor = selectedColor;
	}

	if ((6L & dirtyFlags) != 0L) {
	    // The colour int is wrapped as a ColorDrawable and set as the background, so deselecting
	    // replaces the tint with a transparent drawable.
	    ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(selectStrokeColor));
	}

	// Texts are rewritten only when the item or a full refresh is pending; a selection-only change
	// touches just the background.
	if ((dirtyFlags & 5L) != 0L) {
	    TextViewBindingAdapter.setText(this.mboundView2, dealNo);
	    TextViewBindingAdapter.setText(this.mboundView3, truckNo);
	    TextViewBindingAdapter.setText(this.mboundView4, fyrTime);
	    TextViewBindingAdapter.setText(this.mboundView5, cargoMark);
	    TextViewBindingAdapter.setText(this.mboundView6, djPrice);
	}

    }

    //endregion

}
