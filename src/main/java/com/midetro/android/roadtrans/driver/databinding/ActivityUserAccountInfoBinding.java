/*
 * Abstract base for a user account info binding that holds a bindable UserAccountInfoActivity and
 * CompanyInfo and leaves their setters to subclasses. Of the three ImageViews its constructor
 * accepts, it keeps only ivAvatar.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.activity.base.UserAccountInfoActivity;
import app.data.model.CompanyInfo;

public abstract class ActivityUserAccountInfoBinding extends ViewDataBinding {
    @Bindable
    public UserAccountInfoActivity mActivity;
    @Bindable
    public CompanyInfo mAccountInfo;
    @NonNull
    public final ImageView ivAvatar;


    
    public ActivityUserAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar, ImageView ivName, ImageView ivTel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
    }

    public abstract void setActivity(@Nullable UserAccountInfoActivity Activity);

    public abstract void setAccountInfo(@Nullable CompanyInfo AccountInfo);


}
