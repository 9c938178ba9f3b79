/*
 * Shows and gathers the ship archives step. onCreateView inflates the layout, takes the
 * AccountProfile from the "register" argument and fills the views holder through findViews.
 * collectData copies each field's text into the profile's extra info, derives its code from the
 * basic info mobile, and returns the same profile object.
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

public class BaseRegisterShipArchivesInfoFragment extends Fragment {

    /**
     * Every field stays null until findViews fills it, and stays null if the layout has no view
     * with that id.
     */
    public class ShipArchivesViews{
        public TextView vessel = null;                                            /**< 船名 */
        public TextView shipType= null;                                      /**< 船舶类型 */
        public TextView shipLength = null;                                      /**< 船长度 */
        public TextView weight = null;                                     /**< 载重 */
        public TextView startCity = null;                                     /**< 起运城市 */
        public TextView endCity = null;                                     /**< 到达城市 */
        public TextView linker = null;                                          /**< 联系人 */
        public TextView linkNo = null;                                      /**< 联系电话 */
        /**
         * This view is bound to the tv_ssss id and saved through setExtra.
         */
        public TextView extra = null;
        public TextView qq = null;                                       /**< QQ */
        public TextView remark = null;                                       /**< 备注 */
    }

    public ShipArchivesViews views = new ShipArchivesViews();

    public View rootView = null;
    /**
     * This is read from the arguments in onCreateView, and collectData writes into it.
     */
    public AccountProfile registerInfo = null;

    /**
     * 初始化控件
     */
    public final void initViews(View rootView){
        // Only the views are looked up here; no listeners are wired at this step.
        this.findViews(rootView);
    }

    /**
     * 查找控件
     */
    public final void findViews(View rootView){
        views.vessel = (TextView)rootView.findViewById(ViewIds.tv_vessel);
        views.shipType= (TextView)rootView.findViewById(ViewIds.tv_ship_type);
        views.shipLength = (TextView)rootView.findViewById(ViewIds.tv_ship_length);
        views.weight = (TextView)rootView.findViewById(ViewIds.tv_weight);
        views.startCity = (TextView)rootView.findViewById(ViewIds.tv_start_city);
        views.endCity = (TextView)rootView.findViewById(ViewIds.tv_end_city);
        views.linker = (TextView)rootView.findViewById(ViewIds.tv_linker);
        views.linkNo = (TextView)rootView.findViewById(ViewIds.tv_linkno);
        views.extra = (TextView)rootView.findViewById(ViewIds.tv_ssss);
        views.qq = (TextView)rootView.findViewById(ViewIds.tv_qq);
        views.remark = (TextView)rootView.findViewById(ViewIds.tv_remark);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(LayoutIds.fragment_register_ship_archives_info, container, false);
        // The argument key "register" is the same one the other registration steps read.
        this.registerInfo = getArguments().getParcelable("register");
        this.initViews(this.rootView);
        return this.rootView;
    }

    /**
     * 收集数据
     */
    public AccountProfile collectData(){
        // Each views field is dereferenced, so this must run after onCreateView has filled them.
        registerInfo.getExtraInfo().setVessel(views.vessel.getText().toString());
        registerInfo.getExtraInfo().setShipType(views.shipType.getText().toString());
        registerInfo.getExtraInfo().setShipLength(views.shipLength.getText().toString());
        registerInfo.getExtraInfo().setWeight(views.weight.getText().toString());
        registerInfo.getExtraInfo().setStartCity(views.startCity.getText().toString());
        registerInfo.getExtraInfo().setEndCity(views.endCity.getText().toString());
        registerInfo.getExtraInfo().setLinker(views.linker.getText().toString());
        registerInfo.getExtraInfo().setLinkNo(views.linkNo.getText().toString());
        registerInfo.getExtraInfo().setExtra(views.extra.getText().toString());
        registerInfo.getExtraInfo().setQq(views.qq.getText().toString());
        registerInfo.getExtraInfo().setRemark(views.remark.getText().toString());
        // The code is the basic-info mobile upper-cased, so that mobile must be set before this
        // runs. Digits are unchanged, e.g. 13812345678 stays 13812345678.
        registerInfo.getExtraInfo().setCode(registerInfo.getBasicInfo().getMobile().toUpperCase());
        // The same instance from the arguments is returned, mutated in place.
        return registerInfo;
    }
}
