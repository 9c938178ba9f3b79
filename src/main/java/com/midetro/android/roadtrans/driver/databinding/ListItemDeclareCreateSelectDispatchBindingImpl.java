/*
 * Fills a waybill row from a WaybillInfo and a selection flag. Setters OR a dirty bit under the
 * lock (2 for the item, 4 for selection; invalidateAll sets 8 for a full refresh) and request a
 * rebind. executeBindings snapshots and clears the bits, recomputes item texts and visibilities
 * under mask 10, and updates the selection marker under mask 12. Twelve views are mapped: nine
 * text views, a marker view, a detail block and the root layout.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.WaybillInfo;
import app.core.UserSession;

public class ListItemDeclareCreateSelectDispatchBindingImpl extends ListItemDeclareCreateSelectDispatchBinding {

    //region 字段

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View selectionView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView tonText;
    @NonNull
    public final TextView pieceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailLayout;
    /**
     * Every bit is set at first, until the constructor's invalidateAll replaces the word with 8.
     */
    public long mDirtyFlags = -1L;

    // endregion

    // region 构造方法

    public ListItemDeclareCreateSelectDispatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	// Twelve views are expected, matching the highest index used, 11, plus one.
	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ListItemDeclareCreateSelectDispatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	// Index 11 becomes the base's labelText, and primaryText is taken from index 10, so the array
	// order does not follow the field order.
	super(bindingComponent, root, 0, (TextView) bindings[11]);
	this.rootLayout = (FrameLayout) bindings[0];
	this.rootLayout.setTag(null);
	this.selectionView = (View) bindings[1];
	this.selectionView.setTag(null);
	this.primaryText = (TextView) bindings[10];
	this.primaryText.setTag(null);
	this.weightText = (TextView) bindings[2];
	this.weightText.setTag(null);
	this.nameText = (TextView) bindings[3];
	this.nameText.setTag(null);
	this.remarkText = (TextView) bindings[4];
	this.remarkText.setTag(null);
	this.contactText = (TextView) bindings[5];
	this.contactText.setTag(null);
	this.tonText = (TextView) bindings[6];
	this.tonText.setTag(null);
	this.pieceText = (TextView) bindings[7];
	this.pieceText.setTag(null);
	this.subtitleText = (TextView) bindings[8];
	this.subtitleText.setTag(null);
	this.detailLayout = (LinearLayout) bindings[9];
	this.detailLayout.setTag(null);
	this.labelText.setTag(null);
	this.setRootTag(root);
	this.invalidateAll();
    }

    // endregion

    // region 公共方法 & 重写方法

    @Override
    public void invalidateAll() {
	synchronized (this) {
	    // Assigns 8 outright, because that bit alone satisfies both masks 10 and 12 and so covers
	    // any other pending bits.
	    this.mDirtyFlags = 8L;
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
	// Ids 32, 5 and 25 route to setRegion, setItem and setSelected, and other ids return false.
	// For id 25, a null throws NullPointerException when unboxed.
	if (32 == variableId) {
	    this.setRegion((UserSession)variableValue);
	} else if (5 == variableId) {
	    this.setItem((WaybillInfo)variableValue);
	} else if (25 == variableId) {
	    this.setSelected((Boolean)variableValue);
	} else {
	    variableSet = false;
	}

	return variableSet;
    }

    @Override
    public void setRegion(@Nullable UserSession newRegion) {

    }

    @Override
    public void setItem(@Nullable WaybillInfo newItem) {
	this.mItem = newItem;
	synchronized (this) {
	    // The lock keeps this OR from racing with the read-and-clear in executeBindings.
	    this.mDirtyFlags |= 2L;
	}

	this.notifyPropertyChanged(5);
	super.requestRebind();
    }

    @Override
    public void setSelected(boolean newSelected) {
	this.mSelected = newSelected;
	synchronized (this) {
	    this.mDirtyFlags |= 4L;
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
	synchronized (this) {
	    dirtyFlags = this.mDirtyFlags;
	    this.mDirtyFlags = 0L;
	}

	WaybillInfo item = this.mItem;
	boolean selected = this.mSelected;
	// Mask 10 is the item bit plus the full-refresh bit.
	long itemDirty = dirtyFlags & 10L;
	String pze = null;
	String dwtWeight = null;
	int printFlagVisible = 0;
	int selectVisible = 0;
	int detailVisible = 0;
	boolean isMineEmpty = false;
	boolean flag = false;
	String yksj = null;
	String yshj = null;
	String amount = null;
	String zxdd = null;
	String ydh = null;
	String zydd = null;
	String dwt = null;
	String printFlag = null;
	if (itemDirty != 0L) {
	    String mineStr = null;
	    String cargoMark = null;
	    // Local names do not match the getters. nameText later shows getPalletCheckCode(),
	    // weightText getEntrustNo(), remarkText the start address, contactText the end address,
	    // and primaryText getCargoDescription().
	    if (item != null) {
		mineStr = item.getAmount();
		amount = item.getPalletCheckCode();
		cargoMark = item.getWeight();
		yksj = item.getEntrustNo();
		yshj = item.getStartAddress();
		zydd = item.getZydd();
		zxdd = item.getCargoDescription();
		ydh = item.getEndAddress();
		printFlag = item.getIsPrint();
	    }

	    // This is plain string concatenation, so a null amount or a null item yields the text
	    // "null" before the piece suffix. For example, amount "3" gives "3" plus the suffix.
	    pze = mineStr + this.pieceText.getResources().getString(R.string.suffix_piece_text);
	    dwt = this.tonText.getResources().getString(R.string.suffix_ton_text);
	    // The weight follows the same pattern with the ton suffix, and a null weight also yields
	    // "null".
	    dwtWeight = cargoMark + dwt;
	    // A null cargo description marks the detail block for hiding; the empty string is checked
	    // after the selection step.
	    isMineEmpty = zxdd == null;
	    flag = "1".equals(printFlag);
	    if (itemDirty != 0L) {
		if (isMineEmpty) {
		    dirtyFlags |= 32L;
		} else {
		    dirtyFlags |= 16L;
		}
	    }

	    if ((dirtyFlags & 10L) !=0L) {
		if (flag) {
		    dirtyFlags |= 128L;
		} else {
		    dirtyFlags |= 64L;
		}
	    }

	    // labelText is shown only when getIsPrint() is exactly "1"; null or any other value hides
	    // it with GONE.
	    printFlagVisible = flag ? 0 : 8;
	}

	if ((dirtyFlags & 12L) != 0L) {
	    if ((dirtyFlags & 12L) != 0L) {
		if (selected) {
		    dirtyFlags |= 2048L;
		} else {
		    dirtyFlags |= 1024L;
		}
	    }

	    // A selected row shows the marker view (0); an unselected row removes it (8).
	    selectVisible = selected ? 0 : 8;
	}

	// && binds before ||. The block is hidden when the description is null, or when bit 16 (set
	// only for a non-null description) is present and the description is the empty string. For
	// example, "" gives true and "steel" gives false.
	isMineEmpty = (dirtyFlags & 16L) != 0L && "".equals(zxdd) || isMineEmpty;

	if ((dirtyFlags & 10L) != 0L) {
	    if ((dirtyFlags & 10L) != 0L) {
		dirtyFlags |= isMineEmpty ? 512L : 256L;
	    }

	    // The detail block is GONE for a null or empty description and VISIBLE otherwise.
	    detailVisible = isMineEmpty ? 8 : 0;
	}

	// A selection-only change updates just the marker view and leaves the item texts untouched.
	if ((dirtyFlags & 12L) != 0L) {
	    this.selectionView.setVisibility(selectVisible);
	}

	// An item change or full refresh rewrites all eight texts and both visibilities together.
	if ((dirtyFlags & 10L) != 0L) {
	    TextViewBindingAdapter.setText(this.primaryText, zxdd);
	    TextViewBindingAdapter.setText(this.weightText, yksj);
	    TextViewBindingAdapter.setText(this.nameText, amount);
	    TextViewBindingAdapter.setText(this.remarkText, yshj);
	    TextViewBindingAdapter.setText(this.contactText, ydh);
	    TextViewBindingAdapter.setText(this.tonText, dwtWeight);
	    TextViewBindingAdapter.setText(this.pieceText, pze);
	    TextViewBindingAdapter.setText(this.subtitleText, zydd);
	    this.detailLayout.setVisibility(detailVisible);
	    this.labelText.setVisibility(printFlagVisible);

	}

    }

    //endregion

}
