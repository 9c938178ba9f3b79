/*
 * Edits one multi-select setting. It shows a two-column list of registered phone numbers,
 * pre-checks the ones already configured, and saves the checked set. onCreate reads an InfoRecord
 * from the intent extra item_tag, and its type string drives the screen. The first character picks
 * the codeBelong value and the toolbar title, the second character is sent as the type in the
 * requests, and a trailing 1 sets commonChecked and loads the saved selection. refreshConfigList
 * is only called from the phone-list callback, after the items have been added to the adapter.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.setting.SettingPhoneRecyclerAdapter;

import fleet.model.info.InfoRecord;
import fleet.model.info.RemarkRecord;
import company.BaseInfoPhonesRequest;
import company.SaveBaseInfoRequest;
import company.PhoneListRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;

import java.util.Arrays;
import java.util.List;

//常用多选参数设置
public class SettingCommonSettingActivity extends AppCompatActivity {
    public SettingPhoneRecyclerAdapter recyclerAdapter = null;
    public TextView remarkView = null;
    public SwitchCompat commonSwitch = null;
    public Button saveButton = null;
    public Button cancelButton = null;
    /**
     * Replaced in onCreate by the intent extra. Its type must be at least two characters long, or
     * the substring(1, 2) calls throw.
     */
    public InfoRecord setting = new InfoRecord();
    public boolean commonChecked = false;

    private SettingPhoneRecyclerAdapter getAdapter() {
        return this.recyclerAdapter;
    }

    private Button getSaveButton(){
        return this.saveButton;
    }

    public final InfoRecord buildSetting() {
        InfoRecord tempSetting = new InfoRecord();
        // For example, type 12 gives codeBelong ZDHP and type 2, while type 21 gives YHXK and type
        // 1.
        tempSetting.setCodeBelong(this.setting.getType().startsWith("1") ? "ZDHP" : "YHXK");
        tempSetting.setCompCode(UserSession.getUserId());
        tempSetting.setType(this.setting.getType().substring(1, 2));

        return tempSetting;
    }

    public final void refreshConfigList() {
        InfoRecord request = new InfoRecord();
        request.setCompCode(UserSession.getUserId());
        request.setInfoValue(setting.getInfoValue());
        request.setCodeBelong(setting.getType().startsWith("1") ? "ZDHP" : "YHXK");
        request.setType(setting.getType().substring(1,2));

        //加载配置列表
        ApiRequest checkRequest = new BaseInfoPhonesRequest();
        checkRequest.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> record) {
                // A failed request or a null list shows an error toast and leaves the selection as
                // it is.
                if (success && record!=null) {
                    getAdapter().selectValues(record);
                } else {
                    CommonUtil.showToast(SettingCommonSettingActivity.this,
                            "获取配置列表失败，请重试！",
                            Toast.LENGTH_LONG);
                }
            }
        });

        checkRequest.submit(request);
    }

    public final void bindListeners(){
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button stays disabled until the result arrives. Failure re-enables it;
                // success finishes the activity.
                getSaveButton().setEnabled(false);

                final ApiRequest saveRequest = new SaveBaseInfoRequest();
                saveRequest.setCallback(new ResultCallback<String>() {
                    @Override
                    public void onResult(boolean success, String data) {
                        if (success) {
                            CommonUtil.showToast(SettingCommonSettingActivity.this, "配置成功！", Toast.LENGTH_LONG);
                            SettingCommonSettingActivity.this.finish();
                        } else {
                            CommonUtil.showToast(SettingCommonSettingActivity.this, "配置失败，请重试！", Toast.LENGTH_LONG);
                            getSaveButton().setEnabled(true);
                        }
                    }
                });

                // An empty checked set sends action D, and one or more checked values send I. The
                // setting's own infoValue is passed as a one-element list.
                saveRequest.submit(
                        SettingCommonSettingActivity.this.buildSetting(),
                        getAdapter().getCheckedValues(),
                        Arrays.asList(SettingCommonSettingActivity.this.setting.getInfoValue()),
                        getAdapter().getCheckedValues().size()>0?"I":"D"
                );

            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.commonSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on each click, starting from the value that onCreate derived from
                // the type.
                commonChecked = !commonChecked;
            }
        });
    }

    public final void initPhoneList(){
        loadPhoneRecords();
    }

    public final void setupRecycler(){
        RecyclerView listView = findViewById(R.id.activity_setting_common_setting_recyclerView);
        listView.setLayoutManager(
                new GridLayoutManager(this, 2));

        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setHasFixedSize(true);

        // A type beginning with 21 passes false to the adapter; every other type passes true.
        this.recyclerAdapter = new SettingPhoneRecyclerAdapter(!this.setting.getType().startsWith("21"));
        listView.setAdapter(this.recyclerAdapter);
    }

    public final void loadPhoneRecords(){
        ApiRequest checkRequest = new PhoneListRequest();
        checkRequest.setCallback(new ResultCallback<List<RemarkRecord>>() {
            @Override
            public void onResult(boolean success, List<RemarkRecord> record) {
                if(success && record != null){
                    getAdapter().addItems(record);
                    getAdapter().notifyDataSetChanged();

                    // Only a type ending in 1 loads the saved selection, and only once the phone
                    // items are in the adapter.
                    if(SettingCommonSettingActivity.this.setting.getType().endsWith("1")){
                        refreshConfigList();
                    }
                }
            }
        });

        checkRequest.submit("", this.setting.getType().substring(1, 2));
    }

    public final void setupViews(){
        if(this.setting.getType().startsWith("1")){
            ToolbarHelper.setupToolbar(this, R.string.title_setting_appoint_pallet_setting);
        }else{
            ToolbarHelper.setupToolbar(this, R.string.title_setting_write_card_setting);
        }

        this.remarkView = findViewById(R.id.tv_remark);
        this.commonSwitch = findViewById(R.id.swc_switch_common);
        this.saveButton = findViewById(R.id.btn_save);
        this.cancelButton = findViewById(R.id.btn_cancel);

        this.remarkView.setText(this.setting.getRemarks());
        this.commonSwitch.setChecked(this.commonChecked);

        // The adapter must exist before initPhoneList runs, because its callback writes into
        // getAdapter().
        setupRecycler();
        initPhoneList();

        // Listeners are bound last, after the buttons and the switch have been found.
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_common_setting);
        // The extra must be present and carry a type, otherwise the next line fails. commonChecked
        // is true exactly when the type ends in 1.
        this.setting = getIntent().getParcelableExtra("item_tag");
        this.commonChecked = this.setting.getType().endsWith("1");

        setupViews();
    }
}
