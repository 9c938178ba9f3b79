/*
 * Binds a CompanyInfo record and a UserAccountInfoActivity to the account info layout. Each setter
 * stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * those bits and pushes text, visibility and click listeners onto the views. Bit 0x1 marks a new
 * account record, 0x2 a new activity and 0x4 a full refresh, so changing one variable only
 * reapplies the views that depend on it. The dirtyFlags field is only read or written inside
 * synchronized(this), so a bit set while a rebind is running is kept for the next pass. The two
 * nested listener classes forward button clicks to the bound activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UserAccountInfoActivity;

import app.data.model.CompanyInfo;

public class ActivityUserAccountInfoBindingImpl extends ActivityUserAccountInfoBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by resource id rather than by binding tag, and land in slots
        // 22 and 23 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_user_account_id_card_a_imageview, 22);
        sViewsWithIds.put(R.id.activity_user_account_id_card_b_imageview, 23);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView idValueText;
    @NonNull
    public final TextView certTypeText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout typeBlockLayout;
    @NonNull
    public final TextView vehicleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView identityText;
    @NonNull
    public final AppCompatButton okButton;
    @NonNull
    public final AppCompatButton noButton;
    @NonNull
    public final TextView licenseText;
    @NonNull
    public final TextView ownerText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView remarkText;
    // listeners
    public AuditingNoListener auditingNoListener;
    public AuditingOkListener auditingOkListener;
    // dirty flag
    public   long dirtyFlags = -1;

    public ActivityUserAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 24-slot array: slots 0 to 21 come from binding
        // tags, and 22 and 23 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityUserAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 19, 22 and 23 go to the superclass as its three image views. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
        );
        // Clearing each tag removes the binding marker used by mapBindings to find the view, so
        // only the view keeps its normal tag slot.
        this.ivAvatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (android.widget.TextView) bindings[1];
        this.typeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[10];
        this.nameText.setTag(null);
        this.contactText = (android.widget.TextView) bindings[11];
        this.contactText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[12];
        this.statusText.setTag(null);
        this.idValueText = (android.widget.TextView) bindings[13];
        this.idValueText.setTag(null);
        this.certTypeText = (android.widget.TextView) bindings[14];
        this.certTypeText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[15];
        this.addressText.setTag(null);
        this.typeBlockLayout = (android.widget.LinearLayout) bindings[16];
        this.typeBlockLayout.setTag(null);
        this.vehicleText = (android.widget.TextView) bindings[17];
        this.vehicleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[18];
        this.amountText.setTag(null);
        this.identityText = (android.widget.TextView) bindings[2];
        this.identityText.setTag(null);
        this.okButton = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.okButton.setTag(null);
        this.noButton = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.noButton.setTag(null);
        this.licenseText = (android.widget.TextView) bindings[3];
        this.licenseText.setTag(null);
        this.ownerText = (android.widget.TextView) bindings[4];
        this.ownerText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[5];
        this.detailLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[7];
        this.emailText.setTag(null);
        this.accountText = (android.widget.TextView) bindings[8];
        this.accountText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[9];
        this.remarkText.setTag(null);
        // invalidateAll comes after every view field is assigned, because the first
        // executeBindings writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone already satisfies both masks used in
                // executeBindings (0x5 and 0x6), so every view is refreshed.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since executeBindings last cleared
            // the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 7 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false without touching state. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setAccountInfo((CompanyInfo) variable);
        }
        else if (7 == variableId) {
            setActivity((UserAccountInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable CompanyInfo AccountInfo) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new record.
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this bindable. requestRebind only schedules
        // executeBindings and does not run it inline.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable UserAccountInfoActivity Activity) {
        // Sets only bit 0x2, so a later pass rebuilds the button listeners and leaves every text
        // view alone (0x2 & 0x5 == 0).
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs after this sets its
        // bit on the cleared field, and that bit is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyInfo accountInfo = this.mAccountInfo;
        UserAccountInfoActivity activity = this.mActivity;
        boolean compTypeC = false;
        boolean legalIdTypeSFZ = false;
        int companyVisibility = 0;
        java.lang.String compTypeText = null;
        java.lang.String numberTextWan = null;
        java.lang.String legalIdTypeText = null;
        java.lang.String legalNameText = null;
        java.lang.String accountLegalID = null;
        java.lang.String accountMobile = null;
        java.lang.String accountFax = null;
        java.lang.String accountcompType = null;
        java.lang.String accountRealName = null;
        java.lang.String accountEmail = null;
        java.lang.String accountAddr = null;
        java.lang.String accountRegisteredCapital = null;
        java.lang.String accountLegalIdType = null;
        java.lang.String accountLandline = null;
        java.lang.String accountMsgTime = null;
        java.lang.String accountCompName = null;
        java.lang.String accountBusinessLicenseNo = null;
        java.lang.String accountPostCode = null;
        java.lang.String accountCompShortName = null;
        java.lang.String accountLegalName = null;
        AuditingNoListener activityOnAuditingNoClick = null;
        AuditingOkListener activityOnAuditingOKClick = null;

        // 0x5 means a new account record or a full refresh. Example: after setAccountInfo only,
        // flags = 0x1, so 0x1 & 0x5 = 1 and this block runs, while 0x1 & 0x6 = 0 and the listener
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null record every string stays null, so the texts are cleared, compTypeC is
            // false and the three company views become GONE.
            if (accountInfo != null) {
                // read accountInfo.legalIdNumber
                accountLegalID = accountInfo.getLegalIdNumber();
                // read accountInfo.mobile
                accountMobile = accountInfo.getMobile();
                // read accountInfo.fax
                accountFax = accountInfo.getFax();
                // read accountInfo.compType
                accountcompType = accountInfo.getCompType();
                // read accountInfo.realName
                accountRealName = accountInfo.getRealName();
                // read accountInfo.email
                accountEmail = accountInfo.getEmail();
                // read accountInfo.addr
                accountAddr = accountInfo.getAddr();
                // read accountInfo.registeredCapital
                accountRegisteredCapital = accountInfo.getRegisteredCapital();
                // read accountInfo.legalIdType
                accountLegalIdType = accountInfo.getLegalIdType();
                // read accountInfo.landline
                accountLandline = accountInfo.getLandline();
                // read accountInfo.msgTime
                accountMsgTime = accountInfo.getMsgTime();
                // read accountInfo.compName
                accountCompName = accountInfo.getCompName();
                // read accountInfo.businessLicenseNo
                accountBusinessLicenseNo = accountInfo.getBusinessLicenseNo();
                // read accountInfo.postCode
                accountPostCode = accountInfo.getPostCode();
                // read accountInfo.compShortName
                accountCompShortName = accountInfo.getCompShortName();
            }


            // read accountInfo.compType.equals("C")
            compTypeC = accountcompType != null && accountcompType.equals("C");
            // This test always passes here because it sits inside the same mask check. The bits it
            // adds live only in the local copy; 0x400 (compType "C") gates the legalName read
            // further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(compTypeC) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read (accountInfo.registeredCapital) + ("万元")
            numberTextWan = (accountRegisteredCapital) + ("万元");
            // read accountInfo.legalIdType.equals("SFZ")
            legalIdTypeSFZ = accountLegalIdType != null && accountLegalIdType.equals("SFZ");
            // Records the legalIdType branch on the local copy: 0x100 for "SFZ", 0x80 for anything
            // else, including null.
            if((dirtyFlags & 0x5L) != 0) {
                if(legalIdTypeSFZ) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read (accountInfo.compType.equals("C")) ? ("企业") : ("个人")
            compTypeText = (compTypeC) ? ("企业") : ("个人");
            // read (accountInfo.compType.equals("C")) ? (View.VISIBLE) : (View.GONE)
            companyVisibility = (compTypeC) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x6 means a new activity or a full refresh. With a null activity both listener locals
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::onAuditingNoClick
                activityOnAuditingNoClick = (((this.auditingNoListener == null) ? (this.auditingNoListener = new AuditingNoListener()) : (this.auditingNoListener)).setValue(activity));
                // read activity::onAuditingOKClick
                activityOnAuditingOKClick = (((this.auditingOkListener == null) ? (this.auditingOkListener = new AuditingOkListener()) : (this.auditingOkListener)).setValue(activity));
            }
        }

        // legalName is only read in the compType "C" case, the only case where it is shown.
        if ((dirtyFlags & 0x400L) != 0) {
            if (accountInfo != null) {
                // read accountInfo.legalName
                accountLegalName = accountInfo.getLegalName();
            }
        }

        // An "SFZ" id type is shown as a fixed label, and any other value is shown as-is; a null
        // type leaves null and clears the text. Example: compType "C" shows legalName in
        // idValueText, and any other compType shows compName.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (accountInfo.legalIdType.equals("SFZ")) ? ("身份证") : (accountInfo.legalIdType)
            legalIdTypeText = (legalIdTypeSFZ) ? ("身份证") : (accountLegalIdType);
            // read (accountInfo.compType.equals("C")) ? (accountInfo.legalName) : (accountInfo.compName)
            legalNameText = (compTypeC) ? (accountLegalName) : (accountCompName);
        }
        // companyVisibility is shared by ivAvatar, typeBlockLayout and detailLayout, so all three
        // are VISIBLE for compType "C" and GONE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivAvatar.setVisibility(companyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, compTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, accountFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, accountEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, accountPostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValueText, legalNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certTypeText, legalIdTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, accountLegalID);
            this.typeBlockLayout.setVisibility(companyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleText, accountBusinessLicenseNo);
            // amountText gets registeredCapital plus a fixed suffix. Example: "500" becomes "500"
            // followed by the suffix, and a null capital becomes the text "null" followed by the
            // suffix, through Java string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, numberTextWan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identityText, accountMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseText, accountRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, accountMobile);
            this.detailLayout.setVisibility(companyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, accountCompName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, accountCompShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, accountAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, accountLandline);
        }
        // Each button gets one of the two activity listeners. When no activity is bound the
        // listener is null, which removes the button's click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.okButton.setOnClickListener(activityOnAuditingNoClick);
            this.noButton.setOnClickListener(activityOnAuditingOKClick);
        }
    }
    // Listener Stub Implementations
    public static class AuditingNoListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. Replaced on each rebind through setValue.
         */
        public UserAccountInfoActivity value;
        /**
         * Returns null for a null activity, so the binding attaches no listener instead of one
         * that would dereference null in onClick.
         */
        public AuditingNoListener setValue(UserAccountInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds whenever the binding attached this
            // listener, because setValue returned this only for a non-null activity.
            this.value.onAuditingNoClick(arg0); 
        }
    }
    /**
     * Same contract as AuditingNoListener, but it forwards to onAuditingOKClick.
     */
    public static class AuditingOkListener implements android.view.View.OnClickListener{
        public UserAccountInfoActivity value;
        public AuditingOkListener setValue(UserAccountInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAuditingOKClick(arg0); 
        }
    }
}
