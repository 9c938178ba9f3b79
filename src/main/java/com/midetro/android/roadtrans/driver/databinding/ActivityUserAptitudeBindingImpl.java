/*
 * Fills the aptitude layout from one CompanyDetail. setAptitude stores the record, sets bit 0x1 in
 * dirtyFlags and requests a rebind. executeBindings then copies and clears the bits, reads the
 * record, builds count and score strings with resource suffixes, and writes them to thirteen text
 * views. Bit 0x2 comes from invalidateAll, and either bit (mask 0x3) reruns the whole pass.
 * detailLayout is shown only when roleName equals one fixed role literal.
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

import com.midetro.android.roadtrans.driver.R;

import app.data.model.CompanyDetail;

public class ActivityUserAptitudeBindingImpl extends ActivityUserAptitudeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by id and placed in slot 15.
        sViewsWithIds.put(R.id.activity_user_aptitude_recyclerView, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView issuerText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView titleText;
    // dirty flag
    public   long dirtyFlags = -1;

    public ActivityUserAptitudeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 16-slot array: slots 0 to 14 come from binding tags, and slot 15 is the RecyclerView
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityUserAptitudeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields (0), and slot 15 is handed up as the RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (android.widget.TextView) bindings[1];
        this.typeText.setTag(null);
        this.numberText = (android.widget.TextView) bindings[10];
        this.numberText.setTag(null);
        this.yearText = (android.widget.TextView) bindings[11];
        this.yearText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[12];
        this.scoreText.setTag(null);
        this.countText = (android.widget.TextView) bindings[13];
        this.countText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[14];
        this.rateText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[3];
        this.levelText.setTag(null);
        this.gradeText = (android.widget.TextView) bindings[4];
        this.gradeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.issuerText = (android.widget.TextView) bindings[6];
        this.issuerText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[8];
        this.remarkText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        // Runs last so every view field is assigned before the first executeBindings writes to
        // them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the whole pass runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id that setAptitude passes to notifyPropertyChanged. Other ids return
        // false, and a non-CompanyDetail value throws ClassCastException at the cast.
        if (23 == variableId) {
            setAptitude((CompanyDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAptitude(@Nullable CompanyDetail Aptitude) {
        // The record is stored before the bit is set, so the triggered rebind sees the new value.
        this.aptitude = Aptitude;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock. A setAptitude call that runs after this keeps its bit
            // on the field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyDetail aptitude = this.aptitude;
        int detailLayoutVisibility = 0;
        boolean roleCarrier = false;
        java.lang.String aptitudeName = null;
        java.lang.String aptitudeCode = null;
        java.lang.String aptitudeContact = null;
        java.lang.String aptitudePhone = null;
        java.lang.String aptitudeAddress = null;
        java.lang.String aptitudeDescription = null;
        java.lang.String aptitudeRoleName = null;
        int aptitudeVehicleCount = 0;
        int aptitudeTotalVehicleCount = 0;
        int aptitudeCount = 0;
        int aptitudeTotalCount = 0;
        int aptitudeScore = 0;
        int aptitudeAverageScore = 0;
        int aptitudeTotalScore = 0;
        java.lang.String vehicleCountText = null;
        java.lang.String totalVehicleCountText = null;
        // These locals shadow the view fields countText and scoreText. The code below must write
        // this.countText and this.scoreText to reach the views; without the qualifier it would
        // call getResources on a String and not compile.
        java.lang.String countText = null;
        java.lang.String totalCountText = null;
        java.lang.String scoreText = null;
        java.lang.String averageScoreText = null;
        java.lang.String totalScoreText = null;

        // Either a new record (0x1) or a full refresh (0x2) rebuilds everything. Each numeric
        // value is turned into text by concatenating the int with a string resource. Example:
        // vehicleCount 12 becomes "12" followed by suffix_vehicle_text.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record the strings stay null and the ints stay 0, so each numeric text
            // becomes "0" plus its suffix. roleCarrier is then false, so detailLayout is GONE.
            if (aptitude != null) {
                // read aptitude.address
                aptitudeAddress = aptitude.getAddress();
                // read aptitude.roleName
                aptitudeRoleName = aptitude.getRoleName();
                // read aptitude.vehicleCount
                aptitudeVehicleCount = aptitude.getVehicleCount();
                // read aptitude.count
                aptitudeCount = aptitude.getCount();
                // read aptitude.description
                aptitudeDescription = aptitude.getDescription();
                // read aptitude.totalVehicleCount
                aptitudeTotalVehicleCount = aptitude.getTotalVehicleCount();
                // read aptitude.averageScore
                aptitudeAverageScore = aptitude.getAverageScore();
                // read aptitude.code
                aptitudeCode = aptitude.getCode();
                // read aptitude.totalCount
                aptitudeTotalCount = aptitude.getTotalCount();
                // read aptitude.totalScore
                aptitudeTotalScore = aptitude.getTotalScore();
                // read aptitude.name
                aptitudeName = aptitude.getName();
                // read aptitude.contact
                aptitudeContact = aptitude.getContact();
                // read aptitude.phone
                aptitudePhone = aptitude.getPhone();
                // read aptitude.score
                aptitudeScore = aptitude.getScore();
            }


            // read ("承运人").equals(aptitude.roleName)
            roleCarrier = "承运人".equals(aptitudeRoleName);
            // read (aptitude.vehicleCount) + (titleText.getResources().getString(R.string.suffix_vehicle_text))
            vehicleCountText = (aptitudeVehicleCount) + (titleText.getResources().getString(R.string.suffix_vehicle_text));
            // read (aptitude.count) + (yearText.getResources().getString(R.string.suffix_number_text))
            countText = (aptitudeCount) + (yearText.getResources().getString(R.string.suffix_number_text));
            // read (aptitude.totalVehicleCount) + (remarkText.getResources().getString(R.string.suffix_vehicle_text))
            totalVehicleCountText = (aptitudeTotalVehicleCount) + (remarkText.getResources().getString(R.string.suffix_vehicle_text));
            // read (aptitude.averageScore) + (countText.getResources().getString(R.string.suffix_score_text))
            averageScoreText = (aptitudeAverageScore) + (this.countText.getResources().getString(R.string.suffix_score_text));
            // read (aptitude.totalCount) + (numberText.getResources().getString(R.string.suffix_number_text))
            totalCountText = (aptitudeTotalCount) + (numberText.getResources().getString(R.string.suffix_number_text));
            // read (aptitude.totalScore) + (rateText.getResources().getString(R.string.suffix_score_text))
            totalScoreText = (aptitudeTotalScore) + (rateText.getResources().getString(R.string.suffix_score_text));
            // read (aptitude.score) + (scoreText.getResources().getString(R.string.suffix_score_text))
            scoreText = (aptitudeScore) + (this.scoreText.getResources().getString(R.string.suffix_score_text));
            // Records which roleCarrier branch was taken (0x8 true, 0x4 false) on the local copy
            // only; it is never written back to the field.
            if((dirtyFlags & 0x3L) != 0) {
                if(roleCarrier) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (("承运人").equals(aptitude.roleName)) ? (View.VISIBLE) : (View.GONE)
            detailLayoutVisibility = (roleCarrier) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Views are paired with values by this list, not by their names. numberText shows the
        // total count, yearText the count, countText the average score, rateText the total score,
        // remarkText the total vehicle count and titleText the vehicle count.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, aptitudeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, totalCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, countText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, averageScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, totalScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, aptitudeCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, aptitudeContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, aptitudePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, aptitudeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issuerText, aptitudeDescription);
            // VISIBLE only when roleName equals the fixed role literal. The equals call on the
            // literal makes a null roleName give GONE without a null check.
            this.detailLayout.setVisibility(detailLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, totalVehicleCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vehicleCountText);
        }
    }
}
