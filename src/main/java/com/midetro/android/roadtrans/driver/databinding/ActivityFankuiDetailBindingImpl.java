/*
 * Fills a FanRecord detail screen from two variables, the record and a FanKuiDetailActivity, using
 * dirty bits: setDetail sets 0x1, setActivity 0x2 and invalidateAll 0x4. executeBindings snapshots
 * and clears the bits under the lock, computes values for the dirty groups, then writes the views.
 * Record fields go to plain text views, and the record's status decides whether the revoke button
 * and the footer are shown. The title needs both variables because the activity maps the record's
 * category to display text. Clicks on the revoke button go through one reused RevokeClickListener
 * that forwards to the activity.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity;

import fleet.model.FanRecord;

public class ActivityFankuiDetailBindingImpl extends ActivityFankuiDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * View fields are filled from the 11-slot array built by mapBindings, indices 0 through 10.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton revokeButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView remarkText;
    /**
     * Cached listener, created on the first pass that has a non-null activity and afterwards
     * retargeted with setValue rather than replaced.
     */
    public ActivityFankuiDetailBindingImpl.RevokeClickListener aActivityOnRevokeClickBindingAndroidViewViewOnClickListener;

    public ActivityFankuiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityFankuiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.revokeButton = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.revokeButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[5];
        this.contentText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.numberText = (android.widget.TextView) bindings[7];
        this.numberText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[8];
        this.typeText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[9];
        this.remarkText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which every mask in executeBindings includes
                // (0x5, 0x6, 0x7), so the next pass redraws everything.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 19 goes to setDetail and id 7 to setActivity; any other id returns false. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setDetail((FanRecord) variable);
        }
        else if (7 == variableId) {
            setActivity((com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes the text views, both visibilities and the title, but not the click
     * listener.
     */
    @Override
    public void setDetail(@Nullable FanRecord Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes only the click listener and the title.
     */
    @Override
    public void setActivity(@Nullable com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a setter running during the view writes keeps its bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FanRecord detail = mDetail;
        FanKuiDetailActivity activity = mActivity;
        RevokeClickListener activityOnRevokeClickBinding = null;
        String titleText = null;
        String detailStatus = null;
        String detailRemark = null;
        String detailName = null;
        String detailTime = null;
        String detailType = null;
        String detailContent = null;
        String detailNumber = null;
        int revokeVisibility = 0;
        int footerVisibility = 0;

        // 0x7 means anything is dirty. The inner tests narrow it: 0x5 for values read from the
        // record, 0x6 for the listener.
        if ((dirtyFlags & 0x7L) != 0) {
            long detailDirty = dirtyFlags & 0x5L;
            if (detailDirty != 0) {
                if (detail != null) {
                    detailRemark = detail.getRemark();
                    detailName = detail.getName();
                    detailTime = detail.getTime();
                    detailType = detail.getType();
                    detailContent = detail.getContent();
                    detailStatus = detail.getStatus();
                    detailNumber = detail.getNumber();
                }
                // equals on the literal tolerates a null status from a null record or a null
                // getStatus. Both tests are then false, and the revoke button and the footer are
                // both hidden.
                boolean isPending = "待处理".equals(detailStatus);
                boolean isFinished = "处理完成".equals(detailStatus);
                if (detailDirty != 0) {
                    // The recorded branch bits 0x8 to 0x40 lie outside 0x7, so they never trigger
                    // any write block below.
                    dirtyFlags |= isPending ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= isFinished ? 0x10L : 0x8L;
                }
                // revoking is only offered while pending, the result only once finished
                revokeVisibility = isPending ? View.VISIBLE : View.GONE;
                footerVisibility = isFinished ? View.VISIBLE : View.GONE;
            }
            // Category and title are recomputed on every dirty pass because the title depends on
            // both variables. A null activity gives a null title even when a record is set, and a
            // null record passes a null category to getCategoryName.
            String detailCategory = detail != null ? detail.getCategory() : null;
            titleText = activity != null ? activity.getCategoryName(detailCategory) : null;
            // With a null activity this block is skipped and the local stays null, so the button's
            // listener is removed below.
            if ((dirtyFlags & 0x6L) != 0 && activity != null) {
                RevokeClickListener listener = aActivityOnRevokeClickBindingAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new RevokeClickListener();
                    aActivityOnRevokeClickBindingAndroidViewViewOnClickListener = listener;
                }
                // setValue returns the listener itself here because activity is non-null.
                activityOnRevokeClickBinding = listener.setValue(activity);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Every record-driven write, including both visibilities, is grouped under the same
            // 0x5 mask used to compute them.
            TextViewBindingAdapter.setText(this.statusText, detailStatus);
            this.revokeButton.setVisibility(revokeVisibility);
            TextViewBindingAdapter.setText(this.timeText, detailTime);
            TextViewBindingAdapter.setText(this.nameText, detailName);
            TextViewBindingAdapter.setText(this.contentText, detailContent);
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.numberText, detailNumber);
            TextViewBindingAdapter.setText(this.typeText, detailType);
            TextViewBindingAdapter.setText(this.remarkText, detailRemark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null clears any earlier listener, for example after setActivity(null).
            this.revokeButton.setOnClickListener(activityOnRevokeClickBinding);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    /**
     * Holds the current activity so the same instance can be reattached across passes. setValue
     * returns null for a null activity, so its result can go straight to setOnClickListener.
     */
    public static class RevokeClickListener implements android.view.View.OnClickListener{
        public com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity value;
        public RevokeClickListener setValue(com.midetro.android.roadtrans.driver.activity.base.fankui.FanKuiDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity stored by the last setValue.
            this.value.onRevokeClick(arg0);
        }
    }
    // one bit per variable, 0x4 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
