/*
 * Binds a VehicleInfo and a VehicleDetailActivity onto the vehicle detail layout through the
 * androidx data binding library. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, derives texts, colors and
 * visibilities from the vehicle, and writes them into the cached views. Vehicle work and activity
 * work are gated by separate masks, so changing one variable rewrites only its own views, while
 * invalidateAll refreshes both. The nested listener carries the activity so that a click on the
 * confirm button reaches its onCloseClick.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleDetailActivity;

import app.data.model.VehicleInfo;
import app.driver.task.format.ClaimTextUtils;

public class ActivityVehicleDetailBindingImpl extends ActivityVehicleDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is found by id, and it lands in slot 19 of the bindings array; the
        // other bound views are found through their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_vehicle_detail_vc_pic_imageview, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    /**
     * Each view field is filled from a fixed slot in the constructor, and slot order does not
     * follow declaration order: plateNumberText is slot 1, typeText slot 2 and statusText slot 10.
     */
    @NonNull
    public final android.widget.TextView plateNumberText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView weightText;
    @NonNull
    public final android.widget.TableRow certRow;
    @NonNull
    public final android.widget.TextView certValueText;
    @NonNull
    public final android.widget.TextView ownerText;
    @NonNull
    public final android.widget.TextView engineText;
    @NonNull
    public final android.widget.TextView chassisText;
    @NonNull
    public final android.widget.TextView registerText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView colorText;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.LinearLayout extraLayout;
    @NonNull
    public final android.widget.TextView hasCertText;
    @NonNull
    public final android.widget.TextView hasPortText;
    @NonNull
    public final android.widget.TextView portLayoutText;
    @NonNull
    public final android.widget.TextView portText;
    // listener
    public OnCloseClickListener clickListener;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 20-slot array (indices 0 to 19) holding the tagged views and the
     * id-mapped image view, then delegates to the array constructor.
     */
    public ActivityVehicleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slot 19 (the image view) and slot 18 (the button the superclass holds as
     * confirmButton) up with zero observable local fields, then caches slots 0 to 17 and clears
     * each cached view's tag.
     */
    public ActivityVehicleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            );
        this.confirmButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.plateNumberText = (android.widget.TextView) bindings[1];
        this.plateNumberText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.weightText = (android.widget.TextView) bindings[11];
        this.weightText.setTag(null);
        this.certRow = (android.widget.TableRow) bindings[12];
        this.certRow.setTag(null);
        this.certValueText = (android.widget.TextView) bindings[13];
        this.certValueText.setTag(null);
        this.ownerText = (android.widget.TextView) bindings[14];
        this.ownerText.setTag(null);
        this.engineText = (android.widget.TextView) bindings[15];
        this.engineText.setTag(null);
        this.chassisText = (android.widget.TextView) bindings[16];
        this.chassisText.setTag(null);
        this.registerText = (android.widget.TextView) bindings[17];
        this.registerText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.colorText = (android.widget.TextView) bindings[3];
        this.colorText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[4];
        this.sizeText.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[5];
        this.extraLayout.setTag(null);
        this.hasCertText = (android.widget.TextView) bindings[6];
        this.hasCertText.setTag(null);
        this.hasPortText = (android.widget.TextView) bindings[7];
        this.hasPortText.setTag(null);
        this.portLayoutText = (android.widget.TextView) bindings[8];
        this.portLayoutText.setTag(null);
        this.portText = (android.widget.TextView) bindings[9];
        this.portText.setTag(null);
        // setRootTag links the root to this binding; invalidateAll comes last because the pass it
        // schedules writes into the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the dirty word, including the initial -1L on first construction, with bit 0x4
     * alone; both masks in executeBindings contain it (0x5 for vehicle work, 0x6 for the
     * listener), so the next pass rebuilds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 16 goes to setVehicle and 7 to setActivity, with unchecked casts, so
     * a value of the wrong type throws ClassCastException; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setVehicle((VehicleInfo) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes the lock shared with executeBindings to set bit 0x1, then notifies property 16 and
     * schedules a rebind; null is accepted and binds the defaults described in executeBindings.
     */
    @Override
    public void setVehicle(@Nullable VehicleInfo Vehicle) {
        this.vehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 7; only the confirm button's listener depends on the
     * activity.
     */
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The constructor registers no observable local fields, so there is no field change to react
     * to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the dirty word in one synchronized step means a setter that runs while
     * this pass works leaves a fresh bit and a fresh rebind request instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleInfo vehicle = this.vehicle;
        VehicleDetailActivity activity = this.activity;
        // field declarations
        String vehicleLengthText = null;
        String vehicleTypeText = null;
        int hasCertTextColor = 0;
        String portPrivilegeText = null;
        int hasPortTextColor = 0;
        String inOutText = null;
        String trainPrivilegeText = null;
        String vehicleRemark = null;
        String vehiclePlateNumber = null;
        String vehicleCreateTime = null;
        String vehicleVehicleLinker = null;
        String vehicleOwner = null;
        String vehicleWeightText = null;
        int extraLayoutVisibility = 0;
        int certRowVisibility = 0;
        String vehicleInsuranceCompany = null;
        int portLayoutTextVisibility = 0;
        String vehicleRatedCapacityText = null;
        String vehiclePhoneNumber = null;
        OnCloseClickListener activityOnCloseClickListener = null;

        // Vehicle values are derived only when bit 0x1 or 0x4 is set; otherwise they keep the
        // defaults above, and the matching view writes at the end are skipped as well.
        if ((dirtyFlags & 0x5L) != 0) {
            String vehicleState = null;
            float vehicleWeight = 0;
            String vehiclePortPrivilege = null;
            String vehicleLength = null;
            float vehicleRatedCapacity = 0;
            String vehicleTrainPrivilege = null;
            String vehicleInOut = null;
            String vehicleType = null;

            // With a null vehicle every read keeps its default, both numbers 0 and all strings
            // null: the direct texts bind null, both state-driven views are hidden, both privilege
            // texts take their not-granted branch in R.color.red, and the cert row stays visible.
            if (vehicle != null) {
                // read vehicle.state
                vehicleState = vehicle.getState();
                // read vehicle.weight
                vehicleWeight = vehicle.getLoadWeight();
                // read vehicle.portPrivilege
                vehiclePortPrivilege = vehicle.getPortPrivilege();
                // read vehicle.insuranceCompany
                vehicleInsuranceCompany = vehicle.getInsurer();
                // read vehicle.length
                vehicleLength = vehicle.getLength();
                // read vehicle.ratedCapacity
                vehicleRatedCapacity = vehicle.getRatedLoad();
                // read vehicle.remark
                vehicleRemark = vehicle.getRemark();
                // read vehicle.plateNumber
                vehiclePlateNumber = vehicle.getPlateNumber();
                // read vehicle.trainPrivilege
                vehicleTrainPrivilege = vehicle.getTrainPrivilege();
                // read vehicle.createTime
                vehicleCreateTime = vehicle.getCreateTime();
                // read vehicle.owner
                vehicleOwner = vehicle.getFleetName();
                // read vehicle.inOut
                vehicleInOut = vehicle.getInOut();
                // read vehicle.vehicleLinker
                vehicleVehicleLinker = vehicle.getVehicleLinker();
                // read vehicle.type
                vehicleType = vehicle.getVehicleType();
                // read vehicle.phoneNumber
                vehiclePhoneNumber = vehicle.getVehiclePhone();
            }

            // Constant-first equals makes a null state simply false, so any state other than "0"
            // or "1" hides both the extra layout and the port text.
            boolean stateZero = "0".equals(vehicleState);
            boolean stateOne = "1".equals(vehicleState);
            // read vehicle.weight + kilogram suffix
            vehicleWeightText = vehicleWeight + ownerText.getResources().getString(R.string.suffix_kilogram_text);
            boolean portPrivilegeGranted = "1".equals(vehiclePortPrivilege);
            vehicleLengthText = ClaimTextUtils.formatTruckLength(vehicleLength);
            // read vehicle.ratedCapacity + million yuan suffix
            vehicleRatedCapacityText = vehicleRatedCapacity + weightText.getResources().getString(R.string.suffix_million_yuan_text);
            boolean trainPrivilegeGranted = "1".equals(vehicleTrainPrivilege);
            boolean inPort = "1".equals(vehicleInOut);
            vehicleTypeText = ClaimTextUtils.formatTruckType(vehicleType);
            // These branch bits are ORed only into the local copy, never into mDirtyFlags, and the
            // values at the end of this block are chosen straight from the booleans.
            if ((dirtyFlags & 0x5L) != 0) {
                if(stateZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(stateOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(portPrivilegeGranted) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(trainPrivilegeGranted) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(inPort) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read vehicle.type == "308"
            boolean vehicleType308 = vehicleType != null ? vehicleType.equals("308") : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if(vehicleType308) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden view takes no room in the layout; state "0"
            // shows the extra layout and state "1" the port text, never both.
            extraLayoutVisibility = stateZero ? View.VISIBLE : View.GONE;
            portLayoutTextVisibility = stateOne ? View.VISIBLE : View.GONE;
            // getColorFromResource resolves the color through the given view's context; port
            // privilege "1" gives R.color.hole_green and the first fixed string, anything else
            // gives R.color.red and the second.
            hasCertTextColor = getColorFromResource(hasCertText, !portPrivilegeGranted ? R.color.red : R.color.hole_green);
            portPrivilegeText = portPrivilegeGranted ? "\u5177\u5907" : "\u4e0d\u5177\u5907";
            trainPrivilegeText = trainPrivilegeGranted ? "\u5177\u5907" : "\u4e0d\u5177\u5907";
            // The train privilege drives hasPortText the same way, choosing both its fixed string
            // and its hole_green or red color.
            hasPortTextColor = trainPrivilegeGranted ? getColorFromResource(hasPortText, R.color.hole_green)
                : getColorFromResource(hasPortText, R.color.red);
            // The type check is null-safe; only the code "308" hides the cert row, and every other
            // code, null included, shows it.
            certRowVisibility = vehicleType308 ? View.GONE : View.VISIBLE;
            // inOut "1" picks the first fixed string; any other value, null included, picks the
            // second.
            inOutText = inPort ? "\u6e2f\u53e3" : "\u975e\u6e2f\u53e3";
        }
        // Runs on bit 0x2 or 0x4. One OnCloseClickListener is created lazily and reused across
        // passes, with its target swapped by setValue; a null activity leaves the local null, so
        // the button's listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::onCloseClick
                activityOnCloseClickListener = (((clickListener == null) ? (clickListener = new OnCloseClickListener()) : clickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Only activity changes or a full refresh reach this write, so a vehicle-only change
            // leaves the button's listener untouched.
            this.confirmButton.setOnClickListener(activityOnCloseClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.plateNumberText, vehiclePlateNumber);
            TextViewBindingAdapter.setText(this.statusText, vehicleTypeText);
            // weightText shows the rated-load text: float concatenation turns 3.0f into "3.0"
            // followed by suffix_million_yuan_text, and a null vehicle gives "0.0" plus that
            // suffix.
            TextViewBindingAdapter.setText(this.weightText, vehicleRatedCapacityText);
            this.certRow.setVisibility(certRowVisibility);
            TextViewBindingAdapter.setText(this.certValueText, vehicleLengthText);
            // ownerText shows the load-weight text; for example 12.5f becomes "12.5" followed by
            // suffix_kilogram_text, and the two suffix lookups used the Resources of ownerText and
            // weightText.
            TextViewBindingAdapter.setText(this.ownerText, vehicleWeightText);
            // engineText gets the fleet name, chassisText the insurer, registerText the remark,
            // typeText the create time, colorText the vehicle linker and sizeText the phone.
            TextViewBindingAdapter.setText(this.engineText, vehicleOwner);
            TextViewBindingAdapter.setText(this.chassisText, vehicleInsuranceCompany);
            TextViewBindingAdapter.setText(this.registerText, vehicleRemark);
            TextViewBindingAdapter.setText(this.typeText, vehicleCreateTime);
            TextViewBindingAdapter.setText(this.colorText, vehicleVehicleLinker);
            TextViewBindingAdapter.setText(this.sizeText, vehiclePhoneNumber);
            this.extraLayout.setVisibility(extraLayoutVisibility);
            TextViewBindingAdapter.setText(this.hasCertText, portPrivilegeText);
            this.hasCertText.setTextColor(hasCertTextColor);
            TextViewBindingAdapter.setText(this.hasPortText, trainPrivilegeText);
            this.hasPortText.setTextColor(hasPortTextColor);
            this.portLayoutText.setVisibility(portLayoutTextVisibility);
            TextViewBindingAdapter.setText(this.portText, inOutText);
        }
    }

    /**
     * Holds the activity so the confirm button's click can be forwarded to onCloseClick; one
     * instance per binding is kept in clickListener and reused on every pass.
     */
    public static class OnCloseClickListener implements View.OnClickListener {
        public VehicleDetailActivity value;

        /**
         * Returns this for a non-null activity and null otherwise, so the caller can hand the
         * result straight to setOnClickListener to attach or clear it.
         */
        public OnCloseClickListener setValue(VehicleDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The binding attaches this instance only when setValue was given a non-null activity.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
}
