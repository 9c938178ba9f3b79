/*
 * Fills a cached job order card from a VehicleJobOrder and switches between two layouts according
 * to the order type. setJobOrder sets bit 0x1 and setOrderType sets 0x2; each then notifies
 * observers and requests a rebind, and 0x8 is the full-refresh bit. executeBindings takes the
 * flags under the lock. It rebuilds the text views when 0x1 or 0x8 is set, and the two
 * LinearLayout visibilities when 0x2 or 0x8 is set.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.VehicleJobOrder;

public class ListItemWccyJobOrderCacheBindingImpl extends ListItemWccyJobOrderCacheBinding  {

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
  public final TextView nameText;
  @NonNull
  public final TextView codeText;
  @NonNull
  public final TextView weightText;
  @NonNull
  public final LinearLayout detailLayout;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final LinearLayout typeLayout;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView remarkText;

  public ListItemWccyJobOrderCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root card plus the nine bound children, unpacked by index below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ListItemWccyJobOrderCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.codeText = (TextView) bindings[2];
    this.codeText.setTag(null);
    this.weightText = (TextView) bindings[3];
    this.weightText.setTag(null);
    this.detailLayout = (LinearLayout) bindings[4];
    this.detailLayout.setTag(null);
    this.addressText = (TextView) bindings[5];
    this.addressText.setTag(null);
    this.typeLayout = (LinearLayout) bindings[6];
    this.typeLayout.setTag(null);
    this.sizeText = (TextView) bindings[7];
    this.sizeText.setTag(null);
    this.countText = (TextView) bindings[8];
    this.countText.setTag(null);
    this.remarkText = (TextView) bindings[9];
    this.remarkText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which passes both the 0x9 and 0xa tests, so all texts
        // and visibilities are recomputed.
        mDirtyFlags = 0x8L;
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
    // Id 6 goes to the job order, 21 to the order type and 8 to setRemark; any other id returns
    // false.
    if (6 == variableId) {
      setJobOrder((VehicleJobOrder) variable);
    }
    else if (21 == variableId) {
      setOrderType((String) variable);
    }
    else if (8 == variableId) {
      setRemark((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setJobOrder(@Nullable VehicleJobOrder JobOrder) {
    this.mJobOrder = JobOrder;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setOrderType(@Nullable String OrderType) {
    this.mOrderType = OrderType;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setRemark(@Nullable String Remark) {
    // not bound to any view of this layout
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and this is never asked to react.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps a setter that runs during the pass from losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VehicleJobOrder jobOrder = mJobOrder;
    java.lang.String jobOrderValueDate = null;
    java.lang.String jobOrderValueUnit = null;
    java.lang.String jobOrderValueName = null;
    java.lang.String jobOwnerValue = null;
    java.lang.String orderType = mOrderType;
    java.lang.String jobOrderValueStatus = null;
    java.lang.String jobOrderName = null;
    java.lang.String jobOrderValueQuantity = null;
    int android_view_View_VISIBLE_android_view_View_GONE = 0;
    int android_view_View_GONE_android_view_View_VISIBLE = 0;

    // Runs for a new job order or a full pass; a null jobOrder leaves every value read below null.
    if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String showPrice = null;
                if (jobOrder != null) {
                    // read jobOrder.driverInfo
                    jobOrderValueName = jobOrder.getDriverInfo();
                    // read jobOrder.planWeight
                    showPrice = jobOrder.getPlanWeight();
                    // read jobOrder.stateName
                    jobOrderValueStatus = jobOrder.getStateName();
                    // read jobOrder.vehicleType
                    jobOrderValueQuantity = jobOrder.getVehicleType();
                    // read jobOrder.truckNo
                    jobOrderName = jobOrder.getTruckNo();
                    // read jobOrder.singleGenerationTime
                    jobOrderValueDate = jobOrder.getSingleGenerationTime();
                    // read jobOrder.linkInfo
                    jobOwnerValue = jobOrder.getLinkInfo();
                }
        // Joins planWeight, a space and the suffix_ton_text resource string; for example "20"
        // yields "20 " followed by that string.
        java.lang.String showPriceJobOrderGetPlanWeightStr = showPrice + " ";
        // The null check guards replace; a link info of "A,B" becomes "A" and "B" on separate
        // lines.
        if (jobOwnerValue != null) {
            // read jobOwnerValue.replace(",", "\n")
            jobOwnerValue = jobOwnerValue.replace(",", "\n");
        }
        // read jobOrder.planWeight + " " + R.string.suffix_ton_text
        jobOrderValueUnit = showPriceJobOrderGetPlanWeightStr + sizeText.getResources().getString(R.string.suffix_ton_text);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Calling equals on the constant means a null orderType simply does not match, so null
        // counts as not "C".
        boolean isOrderTypeC = "C".equals(orderType);
        if(isOrderTypeC) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        // For "C", detailLayout shows and typeLayout hides; for any other value, including null,
        // the reverse happens.
        android_view_View_VISIBLE_android_view_View_GONE = isOrderTypeC?(android.view.View.VISIBLE):(android.view.View.GONE);
        android_view_View_GONE_android_view_View_VISIBLE = isOrderTypeC?(android.view.View.GONE):(android.view.View.VISIBLE);
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
            // Texts refresh only when the job order changed or on a full pass; an orderType change
            // alone touches only the visibilities.
            TextViewBindingAdapter.setText(this.nameText, jobOrderName);
            TextViewBindingAdapter.setText(this.codeText, jobOrderValueDate);
            TextViewBindingAdapter.setText(this.weightText, jobOrderValueName);
            TextViewBindingAdapter.setText(this.addressText, jobOwnerValue);
            TextViewBindingAdapter.setText(this.sizeText, jobOrderValueUnit);
            TextViewBindingAdapter.setText(this.countText, jobOrderValueQuantity);
            TextViewBindingAdapter.setText(this.remarkText, jobOrderValueStatus);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            this.detailLayout.setVisibility(android_view_View_VISIBLE_android_view_View_GONE);
            this.typeLayout.setVisibility(android_view_View_GONE_android_view_View_VISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): jobOrder
        flag 1 (0x2L): orderType
        flag 3 (0x8L): null
        flag 4 (0x10L): "C".equals(orderType) is false
        flag 5 (0x20L): "C".equals(orderType) is true
        flag 6 (0x40L): "C".equals(orderType) is false
        flag 7 (0x80L): "C".equals(orderType) is true
    flag mapping end*/
}
