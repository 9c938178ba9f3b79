/*
 * Fills a dispatch-record row. Eight text views come straight from DispatchRecord getters. The
 * visibility of a detail block, a region badge and a separator view is derived from the record,
 * the current UserSession region and the selection flag. Setters OR a bit into mDirtyFlags under
 * the lock (2 for the item, 4 for selection; invalidateAll sets 8 for a full refresh) and request
 * a rebind, and executeBindings consumes those bits.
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

import app.transport.model2.DispatchRecord;
import app.core.UserSession;

public class ListItemCreateOfferSelectDispatchBindingImpl extends ListItemCreateOfferSelectDispatchBinding {

    // region 字段

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView lastText;
    /**
     * Every bit is set at first; the constructor's invalidateAll then sets the word to 8, which
     * both masks 10 and 12 include.
     */
    public long mDirtyFlags = -1L;

    // endregion

    // region 构造方法

    public ListItemCreateOfferSelectDispatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ListItemCreateOfferSelectDispatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	// Indexes 5 and 10 go up to the base as primaryText and regionBadge, and the other nine are
	// held here. That makes eleven views, matching the count passed to mapBindings.
	super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[10]);
	this.primaryText.setTag(null);
	this.rootLayout = (FrameLayout) bindings[0];
	this.rootLayout.setTag(null);
	this.separatorView = (View) bindings[1];
	this.separatorView.setTag(null);
	this.secondaryText = (TextView) bindings[2];
	this.secondaryText.setTag(null);
	this.thirdText = (TextView) bindings[3];
	this.thirdText.setTag(null);
	this.amountText = (TextView) bindings[4];
	this.amountText.setTag(null);
	this.fourthText = (TextView) bindings[6];
	this.fourthText.setTag(null);
	this.fifthText = (TextView) bindings[7];
	this.fifthText.setTag(null);
	this.detailLayout = (LinearLayout) bindings[8];
	this.detailLayout.setTag(null);
	this.lastText = (TextView) bindings[9];
	this.lastText.setTag(null);
	this.regionBadge.setTag(null);
	this.setRootTag(root);
	this.invalidateAll();
    }

    // endregion

    // region 公共方法 & 重写方法

    @Override
    public void invalidateAll() {
	synchronized (this) {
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
	// Id 32 goes to setRegion, 5 to setItem and 25 to setSelected, and other ids return false. For
	// id 25, a null throws NullPointerException when unboxed.
	if (32 == variableId) {
	    this.setRegion((UserSession)variableValue);
	} else if (5 == variableId) {
	    this.setItem((DispatchRecord)variableValue);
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
    public void setItem(@Nullable DispatchRecord newItem) {
	this.mItem = newItem;
	synchronized (this) {
	    // The lock keeps this OR from racing with the read-and-clear at the start of
	    // executeBindings.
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

	DispatchRecord item = this.mItem;
	boolean selected = this.mSelected;
	// Mask 10 is the item bit plus the full-refresh bit; a nonzero result means every value
	// derived from the item is recomputed.
	long flagBase = dirtyFlags & 10L;
	int selectVisible = 0;
	boolean isLastTextNull = false;
	boolean flag = false;
	String amount = null;
	String thirdTextStr = null;
	String fifthTextStr = null;
	String secondaryTextStr = null;
	String lastTextStr = null;
	String primaryTextStr = null;
	String forthTextStr = null;
	if (flagBase != 0L) {
	    String flagValue = null;
	    if (item != null) {
		amount = item.getAmount();
		thirdTextStr = item.getThirdText();
		fifthTextStr = item.getFifthText();
		secondaryTextStr = item.getSecondaryText();
		flagValue = item.getFlag();
		lastTextStr = item.getLastText();
		primaryTextStr = item.getPrimaryText();
		forthTextStr = item.getFourthText();
	    }

	    // Only the exact string "1" counts as flagged; a null, whether from a null item or the
	    // getter, counts as not flagged.
	    flag = "1".equals(flagValue);
	    // A null last text, including the null-item case, forces the detail block hidden further
	    // down. An empty last text is caught by a later check.
	    isLastTextNull = lastTextStr == null;

	    if (flagBase != 0L) {
		if (flag) {
		    dirtyFlags |= 8192L;
		} else {
		    dirtyFlags |= 4096L;
		}
	    }

	    if ((dirtyFlags & 10L) != 0L) {
		if (isLastTextNull) {
		    dirtyFlags |= 128L;
		} else {
		    dirtyFlags |= 64L;
		}
	    }
	}

	if ((dirtyFlags & 12L) != 0L) {
	    if ((dirtyFlags & 12L) != 0L) {
		if (selected) {
		    dirtyFlags |= 2048L;
		} else {
		    dirtyFlags |= 1024L;
		}
	    }

	    // Selected shows the separator (VISIBLE, 0); unselected removes it from layout (GONE, 8).
	    selectVisible = selected ? 0 : 8;
	}

	// Bit 64 is set above only when the last text is not null, so this test catches the empty
	// string. For example, lastText "" gives true and "x" gives false.
	boolean isDetailHidden = (dirtyFlags & 64L) != 0L && "".equals(lastTextStr);
	// the badge is hidden for flagged records or when the region is 南京
	boolean isBadgeHidden = (dirtyFlags & 4096L) != 0L && "南京".equals(UserSession.getRegion());
	int detailVisible = 0;
	int regionBadgeVisible = 0;

	// Example: flag "1" hides the badge whatever the region. Flag "0" hides it only when
	// UserSession.getRegion() matches the string checked above, and otherwise it stays visible.
	// The region is read only on item or full rebinds, so a change of region alone does not update
	// the badge.
	if ((10L & dirtyFlags) != 0L) {
	    if (isLastTextNull) {
		isDetailHidden = true;
	    }

	    if (flag) {
		isBadgeHidden = true;
	    }

	    if ((dirtyFlags & 10L) != 0L) {
		dirtyFlags |= isDetailHidden ? 512L : 256L;
	    }

	    if ((10L & dirtyFlags) != 0L) {
		dirtyFlags |= isBadgeHidden ? 32L : 16L;
	    }

	    // GONE (8) removes the hidden block or badge from layout, and VISIBLE (0) shows it.
	    detailVisible = isDetailHidden ? 8 : 0;
	    regionBadgeVisible = isBadgeHidden ? 8 : 0;
	}

	// All texts and both derived visibilities are written together, and only when the item or a
	// full refresh is pending.
	if ((dirtyFlags & 10L) != 0L) {
	    TextViewBindingAdapter.setText(this.primaryText, primaryTextStr);
	    TextViewBindingAdapter.setText(this.secondaryText, secondaryTextStr);
	    TextViewBindingAdapter.setText(this.thirdText, thirdTextStr);
	    TextViewBindingAdapter.setText(this.amountText, amount);
	    TextViewBindingAdapter.setText(this.fourthText, forthTextStr);
	    TextViewBindingAdapter.setText(this.fifthText, fifthTextStr);
	    this.detailLayout.setVisibility(detailVisible);
	    TextViewBindingAdapter.setText(this.lastText, lastTextStr);
	    this.regionBadge.setVisibility(regionBadgeVisible);
	}

	// The separator changes only on a selection or full refresh, so an item change alone leaves it
	// as it is.
	if ((dirtyFlags & 12L) != 0L) {
	    this.separatorView.setVisibility(selectVisible);
	}

    }

    //endregion

}
