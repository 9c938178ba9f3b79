/*
 * Keeps the channel-detail screen's views in step with a NoticeItem and its ChannelDetailActivity.
 * setActivity and setChannelDetail store their value, set a bit in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and writes only the affected text,
 * visibility and click listeners into the views held in the mboundView fields. The constructor
 * maps the seven views and then calls invalidateAll, so the first pass writes every view. Every
 * method here reads and writes mDirtyFlags under the instance lock, because setters and the
 * binding pass share it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midetro.android.roadtrans.driver.activity.inland.ChannelDetailActivity;

import cargo.listing.model.NoticeItem;

public class ActivityChannelDetailBindingImpl extends ActivityChannelDetailBinding  {

    /**
     * Both are null, which tells mapBindings there are no included layouts and no extra views
     * looked up by id, so the seven slots come only from the bound views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ChannelCloseClickListener mActivityOnCloseClickAndroidViewViewOnClickListener;
    public ChannelFileViewClickListener mActivityOnFileViewClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final AppCompatButton mboundView6;

    public ActivityChannelDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots; indexes 0 to 6 land in mboundView0 to mboundView6 in the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChannelDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already located the view, so its tag is cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first binding pass has all views to
        // write into.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone already falls inside both masks 0x5
                // and 0x6, so every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 alone from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false, so the caller learns this layout has no such
        // variable; id 7 matches the id setActivity passes to notifyPropertyChanged.
        if (7 == variableId) {
            setActivity((ChannelDetailActivity) variable);
        }
        else if (6 == variableId) {
            setChannelDetail((NoticeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ChannelDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind so the pass they
            // trigger sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a setter that runs after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent pair of
        // values.
        ChannelDetailActivity activity = mActivity;
        NoticeItem channelDetail = mChannelDetail;
        ChannelCloseClickListener activityOnCloseClickListener = null;
        ChannelFileViewClickListener activityOnFileViewClickListener = null;
        String channelDetailTitle = null;
        String channelDetailMsgTime = null;
        String channelDetailContent = null;
        String channelDetailImageCName = null;
        String channelDetailImageName = null;
        int channelDetailContentLength = 0;
        int channelDetailImageNameLength = 0;
        boolean channelDetailContentLengthInt0 = false;
        boolean channelDetailImageNameLengthInt0 = false;
        int imageNameVisibility = 0;
        int noImageNameVisibility = 0;
        String channelDetailContentText = null;

        // Mask 0x5 is activity or everything. With a null activity the listeners stay null, so the
        // block at the end removes both click handlers.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            // setValue returns the listener itself for a non-null activity, so the cached instance
            // is both updated and handed to the view.
            activityOnCloseClickListener = ((mActivityOnCloseClickAndroidViewViewOnClickListener == null) ? (mActivityOnCloseClickAndroidViewViewOnClickListener = new ChannelCloseClickListener()) : mActivityOnCloseClickAndroidViewViewOnClickListener).setValue(activity);
            activityOnFileViewClickListener = ((mActivityOnFileViewClickAndroidViewViewOnClickListener == null) ? (mActivityOnFileViewClickAndroidViewViewOnClickListener = new ChannelFileViewClickListener()) : mActivityOnFileViewClickAndroidViewViewOnClickListener).setValue(activity);
        }
        // Mask 0x6 is channel detail or everything; only then are text and visibility recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null detail every string stays null, both lengths become 0, the fallback
                // content text is shown and the attachment row is hidden.
                if (channelDetail != null) {
                    channelDetailTitle = channelDetail.getTitle();
                    channelDetailMsgTime = channelDetail.getMsgTime();
                    channelDetailContent = channelDetail.getContent();
                    channelDetailImageCName = channelDetail.getImageCName();
                    channelDetailImageName = channelDetail.getImageName();
                }

                // Testing length greater than 0 treats null and an empty string the same way.
                channelDetailContentLength = channelDetailContent != null ? channelDetailContent.length() : 0;
                channelDetailImageNameLength = channelDetailImageName != null ? channelDetailImageName.length() : 0;
                channelDetailContentLengthInt0 = channelDetailContentLength > 0;
                channelDetailImageNameLengthInt0 = channelDetailImageNameLength > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(channelDetailContentLengthInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(channelDetailImageNameLengthInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // Example: an image name of "report.pdf" (length 10) makes mboundView5 VISIBLE and
                // mboundView4 GONE; a null or empty name does the reverse. mboundView4 only has
                // its visibility set here, never its text.
                imageNameVisibility = ((channelDetailImageNameLengthInt0) ? (View.VISIBLE) : (View.GONE));
                noImageNameVisibility = ((channelDetailImageNameLengthInt0) ? (View.GONE) : (View.VISIBLE));
                // without content the text points to the attachment
                channelDetailContentText = ((channelDetailContentLengthInt0) ? (channelDetailContent) : ("具体内容，请查看附件"));
        }
        // Same mask as the computation above, so these writes only use values computed in this
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, channelDetailTitle);
            TextViewBindingAdapter.setText(this.mboundView2, channelDetailMsgTime);
            TextViewBindingAdapter.setText(this.mboundView3, channelDetailContentText);
            this.mboundView4.setVisibility(noImageNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, channelDetailImageCName);
            this.mboundView5.setVisibility(imageNameVisibility);
        }
        // Setting a null listener here clears any click handler left from an earlier activity.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView5.setOnClickListener(activityOnFileViewClickListener);
            this.mboundView6.setOnClickListener(activityOnCloseClickListener);
        }
    }

    @Override
    public void setChannelDetail(@Nullable NoticeItem ChannelDetail) {
        this.mChannelDetail = ChannelDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public static class ChannelFileViewClickListener implements View.OnClickListener{
        /**
         * The activity that receives the click; set by setValue on each binding pass that has a
         * non-null activity.
         */
        public ChannelDetailActivity value;
        /**
         * Returns null for a null activity, so the caller passes null to setOnClickListener rather
         * than a listener with nothing to call.
         */
        public ChannelFileViewClickListener setValue(ChannelDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onFileViewClick.
            this.value.onFileViewClick(arg0); 
        }
    }
    /**
     * Same pattern as ChannelFileViewClickListener, bound to the close button mboundView6.
     */
    public static class ChannelCloseClickListener implements View.OnClickListener{
        public ChannelDetailActivity value;
        public ChannelCloseClickListener setValue(ChannelDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onCloseClick.
            this.value.onCloseClick(arg0); 
        }
    }
}
