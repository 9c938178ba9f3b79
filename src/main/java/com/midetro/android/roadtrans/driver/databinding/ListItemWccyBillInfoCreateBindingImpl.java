/*
 * Holds the view references for the goods row and copies GoodsItem fields into them. Each setter
 * stores its value, sets a dirty bit, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views tied to the bits that
 * were set. Bit 0x1 tracks billInfo, 0x2 tracks expanded and 0x4 forces a full pass. Bits 0x8 and
 * 0x10 are branch bits set during the pass itself.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.transport.joborder.GoodsItem;

public class ListItemWccyBillInfoCreateBindingImpl extends ListItemWccyBillInfoCreateBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final FrameLayout mboundView0;
  @NonNull
  public final View detailSection;
  @NonNull
  public final TextView fieldText1;
  @NonNull
  public final TextView pathText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView codeText;
  @NonNull
  public final TextView typeText;
  @NonNull
  public final TextView quantityText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView totalText;

  public ListItemWccyBillInfoCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the inflated tree into an 11-slot array, one slot per bound view, which the next
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ListItemWccyBillInfoCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing each tag after the view is read removes the layout's binding markers; the root then
    // gets this binding as its tag through setRootTag.
    this.mboundView0.setTag(null);
    this.detailSection = (View) bindings[1];
    this.detailSection.setTag(null);
    this.pathText = (TextView) bindings[10];
    this.pathText.setTag(null);
    this.fieldText1 = (TextView) bindings[2];
    this.fieldText1.setTag(null);
    this.dateText = (TextView) bindings[3];
    this.dateText.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.codeText = (TextView) bindings[5];
    this.codeText.setTag(null);
    this.typeText = (TextView) bindings[6];
    this.typeText.setTag(null);
    this.quantityText = (TextView) bindings[7];
    this.quantityText.setTag(null);
    this.amountText = (TextView) bindings[8];
    this.amountText.setTag(null);
    this.totalText = (TextView) bindings[9];
    this.totalText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills every view even if no setter has
    // been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 tests in
        // executeBindings, so every view is refreshed.
        mDirtyFlags = 4L;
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
    // Any id not handled here makes the method return false, which tells the caller the variable
    // does not belong to this layout.
    if (6 == variableId) {
      setBillInfo((GoodsItem) variable);
    }
    else if (25 == variableId) {
      setExpanded((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBillInfo(@Nullable GoodsItem BillInfo) {
    this.mBillInfo = BillInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners using the same id that setVariable routes to this setter.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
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
      // Reading and zeroing the flags inside one lock means a setter running at the same time sets
      // fresh bits for the next pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsItem billInfo = mBillInfo;
    boolean expanded = mExpanded;
    java.lang.String billInfoValueDate = null;
    java.lang.String weightStr = null;
    java.lang.String billInfoValueType = null;
    java.lang.String billInfoValueName = null;
    java.lang.String showPrice = null;
    java.lang.String billInfoValueUnit = null;
    boolean colorBlue = false;
    java.lang.String billInfoValueNo = null;
    java.lang.String billInfoVehicleNumber = null;
    java.lang.String billInfoValuePath = null;
    java.lang.String billInfoCargoer = null;
    java.lang.String billInfoGetReturnVehicleNumber = null;
    int detailVisibility = 0;

    // Runs when billInfo changed or on a full pass; with a null billInfo every value read below
    // stays null.
    if ((dirtyFlags & 0x5L) != 0) {
        java.lang.String billInfoZdCarriage = null;
        java.lang.String billInfoCtnWeight = null;
        if (billInfo != null) {
            // read billInfo.zdCarriage
            billInfoZdCarriage = billInfo.getZdCarriage();
            // read billInfo.returnDate
            billInfoValueDate = billInfo.getReturnDate();
            // read billInfo.blNo
            billInfoValueNo = billInfo.getBlNo();
            // read billInfo.returnVehicleNumber
            billInfoGetReturnVehicleNumber = billInfo.getReturnVehicleNumber();
            // read billInfo.ctnNo
            billInfoValueName = billInfo.getCtnNo();
            // read billInfo.cargoer
            billInfoCargoer = billInfo.getCargoer();
            // read billInfo.ctnWeight
            billInfoCtnWeight = billInfo.getCtnWeight();
            // read billInfo.ctnTypeName
            billInfoValueType = billInfo.getCtnTypeName();
            // read billInfo.vehicleNumber
            billInfoVehicleNumber = billInfo.getVehicleNumber();
            // read billInfo.shipName
            billInfoValueUnit = billInfo.getShipName();
        }
        // read billInfo.ctnWeight + "吨"
        weightStr = billInfoCtnWeight + "吨";
        // read billInfo.zdCarriage + "元"
        showPrice = billInfoZdCarriage + "元";
        // True only when vehicleNumber is non-null and equals returnVehicleNumber; for example
        // "A1" and "A1" give true, while "A1" and "B2" give false.
        colorBlue = ((billInfoVehicleNumber != null) ? (billInfoVehicleNumber.equals(billInfoGetReturnVehicleNumber)) : false);
        if (colorBlue) {
                // The branch bit chosen here drives the later 0x8 test that builds the combined
                // path text.
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if(expanded) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
        // Example: calling setExpanded(true) alone leaves dirtyFlags at 0x2, so only this
        // visibility is computed and the text views are left untouched.
        detailVisibility = expanded?android.view.View.VISIBLE:android.view.View.GONE;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // both vehicle numbers differ: show "vehicleNumber/returnVehicleNumber"
        billInfoValuePath = (billInfoVehicleNumber + "/") + billInfoGetReturnVehicleNumber;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        if (colorBlue) {
            // When the two numbers match, fieldText1 shows the single number, for example "A1",
            // instead of the combined form.
            billInfoValuePath = billInfoVehicleNumber;
        }
    }
    else {
        billInfoValuePath = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.detailSection.setVisibility(detailVisibility);
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
            // All texts are written together, so any billInfo change rewrites every text view,
            // even if only one field differs.
            TextViewBindingAdapter.setText(this.pathText, billInfoCargoer);
            TextViewBindingAdapter.setText(this.fieldText1, billInfoValuePath);
            TextViewBindingAdapter.setText(this.dateText, billInfoValueDate);
            TextViewBindingAdapter.setText(this.nameText, billInfoValueUnit);
            TextViewBindingAdapter.setText(this.codeText, billInfoValueNo);
            TextViewBindingAdapter.setText(this.typeText, billInfoValueName);
            TextViewBindingAdapter.setText(this.quantityText, billInfoValueType);
            TextViewBindingAdapter.setText(this.amountText, weightStr);
            TextViewBindingAdapter.setText(this.totalText, showPrice);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): billInfo
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
        flag 3 (0x8L): billInfo.vehicleNumber.equals(billInfo.returnVehicleNumber) is false
        flag 4 (0x10L): billInfo.vehicleNumber.equals(billInfo.returnVehicleNumber) is true
        flag 5 (0x20L): expanded is false
        flag 6 (0x40L): expanded is true
    flag mapping end*/
}
