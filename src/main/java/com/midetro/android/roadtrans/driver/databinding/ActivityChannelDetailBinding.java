/*
 * Declares the bindable activity and notice item for a channel detail screen. The setters are
 * abstract, so a subclass decides how the two nullable values are stored and bound.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.inland.ChannelDetailActivity;

import cargo.listing.model.NoticeItem;

public abstract class ActivityChannelDetailBinding extends ViewDataBinding {

    @Bindable
    public ChannelDetailActivity mActivity;

    @Bindable
    public NoticeItem mChannelDetail;

    /**
     * The local field count is passed straight through to ViewDataBinding.
     */
    public ActivityChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable ChannelDetailActivity activity);

    public abstract void setChannelDetail(@Nullable NoticeItem channelDetail);

}
