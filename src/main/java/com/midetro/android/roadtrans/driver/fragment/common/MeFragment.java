/*
 * Fills the profile tab's four text views from UserSession when the view is created, formatting
 * the account, company and phone through string resources.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;

/**
 * 个人信息tab：登录用户的姓名、账号、单位和手机（UserInfoRequest把real_name存入address，comp_name存入
 * nickname，tel存入sessionKey）。
 */
public class MeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The values are read once per view creation. A change to UserSession shows only after the
        // view is rebuilt.
        View rootView = inflater.inflate(R.layout.fragment_me, container, false);

        ((TextView) rootView.findViewById(R.id.fragment_me_name_textView)).setText(UserSession.getAddress());
        ((TextView) rootView.findViewById(R.id.fragment_me_account_textView))
                .setText(getString(R.string.me_account, UserSession.getAccount()));
        ((TextView) rootView.findViewById(R.id.fragment_me_company_textView))
                .setText(getString(R.string.me_company, UserSession.getNickname()));
        ((TextView) rootView.findViewById(R.id.fragment_me_phone_textView))
                .setText(getString(R.string.me_phone, UserSession.getSessionKey()));
        return rootView;
    }
}
