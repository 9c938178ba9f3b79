/*
 * Shows the final registration step and picks one of two message views from the profile passed in
 * the "register" argument. onCreateView inflates the layout and fills the views holder.
 * onHiddenChanged then toggles the two texts each time the fragment is shown again after being
 * hidden.
 */
package com.midetro.android.library.model.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.model.profile.AccountProfile;

public class BaseRegisterSuccessInfoFragment extends Fragment {

    /**
     * 注册成功Class
     */
    public class SuccessViews {
        public TextView needAuditText = null;
        public TextView noAuditText = null;
    }

    public SuccessViews views = new SuccessViews();

    public AccountProfile registerInfo = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_register_success_info, container, false);
        registerInfo = getArguments().getParcelable("register");
        initViews(view);
        return view;
    }

    /**
     * 初始化组件
     */
    public final void initViews(View rootView){
        findViews(rootView);
    }

    /**
     * 查找组件
     */
    public final void findViews(View rootView){
        views.needAuditText = (TextView)rootView.findViewById(ViewIds.tv_need_audit);
        views.noAuditText = (TextView)rootView.findViewById(ViewIds.tv_no_audit);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This runs only on a show transaction, so the texts keep their layout defaults until the
        // fragment has been hidden once and shown.
        if (!hidden) {
            // A non-empty users list shows noAuditText, and an empty list shows needAuditText.
            // Exactly one of the two is visible after each show.
            if(registerInfo.getUsers().size()>0){
                views.needAuditText.setVisibility(View.GONE);
                views.noAuditText.setVisibility(View.VISIBLE);
            }else {
                views.needAuditText.setVisibility(View.VISIBLE);
                views.noAuditText.setVisibility(View.GONE);
            }
        }
    }
}
