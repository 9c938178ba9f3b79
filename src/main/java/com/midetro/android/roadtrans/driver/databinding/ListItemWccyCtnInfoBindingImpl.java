/*
 * Keeps references to the container row's eight text views and fills them from a single GoodsItem.
 * setCtnInfo stores the item, sets bit 0x1 and requests a rebind. executeBindings then clears the
 * flags under the lock and rewrites every text view whenever bit 0x1 or the full-refresh bit 0x2
 * is set. onFieldChange returns false, so changes inside a GoodsItem reach the views only when
 * setCtnInfo is called again.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.transport.joborder.GoodsItem;

public class ListItemWccyCtnInfoBindingImpl extends ListItemWccyCtnInfoBinding  {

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
  public final CardView mboundView0;
  @NonNull
  public final TextView codeText;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final TextView sealText;
  @NonNull
  public final TextView weightText;
  @NonNull
  public final TextView typeText;
  @NonNull
  public final TextView ownerText;
  @NonNull
  public final TextView remarkText;

  public ListItemWccyCtnInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the root and its eight bound text views into a nine-slot array, indexed as the next
    // constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ListItemWccyCtnInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.codeText = (TextView) bindings[1];
    this.codeText.setTag(null);
    this.sizeText = (TextView) bindings[2];
    this.sizeText.setTag(null);
    this.numberText = (TextView) bindings[3];
    this.numberText.setTag(null);
    this.sealText = (TextView) bindings[4];
    this.sealText.setTag(null);
    this.weightText = (TextView) bindings[5];
    this.weightText.setTag(null);
    this.typeText = (TextView) bindings[6];
    this.typeText.setTag(null);
    this.ownerText = (TextView) bindings[7];
    this.ownerText.setTag(null);
    this.remarkText = (TextView) bindings[8];
    this.remarkText.setTag(null);
    setRootTag(root);
    // Schedules an initial full pass, so every view is filled once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; on its own it passes the 0x3 test in executeBindings.
        mDirtyFlags = 2L;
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
    // Only variable id 6 is accepted; any other id returns false and leaves this binding
    // unchanged.
    if (6 == variableId) {
      setCtnInfo((GoodsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCtnInfo(@Nullable GoodsItem CtnInfo) {
    this.mCtnInfo = CtnInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is never a
    // field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the same lock keeps a concurrent setCtnInfo from being dropped;
      // its bit is left for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String containerGetCtnWeightContainerCtnWeight = null;
    java.lang.String containerVolume = null;
    java.lang.String ctnWeightText = null;
    java.lang.String containerGetVehicleNumberContainerVehicleNumber = null;
    GoodsItem ctnInfo = mCtnInfo;
    java.lang.String sizeStr = null;
    java.lang.String containerName = null;
    java.lang.String containerValue = null;
    java.lang.String containerValue2 = null;
    java.lang.String containerGetShipNameContainerShipName = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null ctnInfo, every value read below stays null.
                if (ctnInfo != null) {
                    // read ctnInfo.ctnNo
                    containerValue = ctnInfo.getCtnNo();
                    // read ctnInfo.ctnWeight
                    containerGetCtnWeightContainerCtnWeight = ctnInfo.getCtnWeight();
                    // read ctnInfo.showMoney
                    containerVolume = ctnInfo.getShowMoney();
                    // read ctnInfo.ctnTypeName
                    containerName = ctnInfo.getCtnTypeName();
                    // read ctnInfo.vehicleNumber
                    containerGetVehicleNumberContainerVehicleNumber = ctnInfo.getVehicleNumber();
                    // read ctnInfo.shipName
                    containerGetShipNameContainerShipName = ctnInfo.getShipName();
                    // read ctnInfo.returnDate
                    sizeStr = ctnInfo.getReturnDate();
                    // read ctnInfo.blNo
                    containerValue2 = ctnInfo.getBlNo();
                }
        // Appends a fixed one-character unit suffix to the weight; for example "12.5" becomes
        // "12.5" followed by that character.
        ctnWeightText = containerGetCtnWeightContainerCtnWeight + "吨";
        // The showMoney value is reused in place and gets its own fixed suffix, so "800" becomes
        // "800" plus the suffix character.
        containerVolume = containerVolume + "元";
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes a different GoodsItem getter, and the view names do not follow the
            // field names: codeText shows the vehicle number and ownerText shows the suffixed
            // weight.
            TextViewBindingAdapter.setText(this.codeText, containerGetVehicleNumberContainerVehicleNumber);
            TextViewBindingAdapter.setText(this.sizeText, sizeStr);
            TextViewBindingAdapter.setText(this.numberText, containerGetShipNameContainerShipName);
            TextViewBindingAdapter.setText(this.sealText, containerValue2);
            TextViewBindingAdapter.setText(this.weightText, containerValue);
            TextViewBindingAdapter.setText(this.typeText, containerName);
            TextViewBindingAdapter.setText(this.ownerText, ctnWeightText);
            TextViewBindingAdapter.setText(this.remarkText, containerVolume);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): ctnInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
