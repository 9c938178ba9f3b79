/*
 * Shows a list of info records for the messageTag/typeTag pair taken from the launching intent,
 * above one notification toggle: the SMS toggle when typeTag is "1", the mail toggle otherwise.
 * onCreate reads the extras and builds the views. Every onResume and every swipe-down then calls
 * loadData(true), which clears the adapter, cancels the stored request and builds a
 * BaseInfoListRequest whose callback refills the adapter. Tapping the toggle's row calls
 * submitToggle, which saves the opposite state and flips the toggle only after success; the
 * toggle's change listener then hides or shows maskView.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.setting.SettingSpecifyRecyclerAdapter;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import fleet.model.info.InfoRecord;
import fleet.model.info.SettingRecord;
import company.BaseInfoListRequest;
import company.SaveSettingRequest;

import java.util.List;

/**
 * 指定配货 / 写卡 设置列表，含短信、邮件开关
 */
public class SettingSpecifyListActivity extends AppCompatActivity {
    public RefreshLayout refreshLayout;
    /**
     * Last list request, kept so the next reload can cancel it before a new one replaces it.
     */
    public Cancellable task = null;
    public SettingSpecifyRecyclerAdapter adapter = null;

    public LinearLayout smsLayout = null;
    public ToggleButton smsToggle = null;
    public LinearLayout mailLayout = null;
    public ToggleButton mailToggle = null;
    public View maskView = null;
    /**
     * Both tags start empty and are overwritten in onCreate by the "message_tag" and "type_tag"
     * extras. initViews calls equals on them, so the intent must carry both.
     */
    public String messageTag = "";
    public String typeTag = "";

    /**
     * 由内部类提交开关设置
     */
    public static void forwardSubmit(SettingSpecifyListActivity activity, String messageTag, String typeTag, ToggleButton toggleButton) {
        activity.submitToggle(messageTag, typeTag, toggleButton);
    }

    /**
     * 由内部类访问刷新布局
     */
    public static RefreshLayout getRefreshLayout(SettingSpecifyListActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * 由内部类访问列表适配器
     */
    public static SettingSpecifyRecyclerAdapter getAdapter(SettingSpecifyListActivity activity) {
        return activity.adapter;
    }

    /**
     * 初始化列表
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_setting_appoint_pallet_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        // loadData and its callback use this field, so the adapter must exist before the first
        // loadData in onResume.
        adapter = new SettingSpecifyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化刷新布局
     */
    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_setting_appoint_pallet_list_refreshLayout);

        // Resolves the theme's colorPrimary to a resource id, 0 if the theme lacks it, and
        // recycles the TypedArray before the id is used.
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimaryId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        refreshLayout.setColorSchemeResources(colorPrimaryId);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // Pull-up loading gets no listener here, so only swipe-down and onResume request data.
        refreshLayout.setOnLoadListener(null);
    }

    /**
     * 初始化视图元素
     */
    public final void initViews() {
        // Only the exact tag "ZDHP" selects the pallet title; any other value gets the write-card
        // title.
        if(messageTag.equals("ZDHP")){
            ToolbarHelper.setupToolbar(this, R.string.title_setting_appoint_pallet_list);
        } else {
            ToolbarHelper.setupToolbar(this, R.string.title_setting_write_card_list);
        }

        smsLayout = (LinearLayout) findViewById(R.id.lay_toggle_sms_setting);
        smsToggle = (ToggleButton) findViewById(R.id.toggleButton_SMS);

        mailLayout = (LinearLayout) findViewById(R.id.lay_toggle_mail_setting);
        mailToggle = (ToggleButton) findViewById(R.id.toggleButton_MAIL);

        maskView = findViewById(R.id.mask_view);

        // Only typeTag "1" shows the SMS row; any other value shows the mail row, and only the
        // visible row is bound.
        if (typeTag.equals("1")) {
            smsLayout.setVisibility(View.VISIBLE);
            mailLayout.setVisibility(View.GONE);

            bindToggle(smsLayout, smsToggle);
        } else {
            smsLayout.setVisibility(View.GONE);
            mailLayout.setVisibility(View.VISIBLE);
            bindToggle(mailLayout, mailToggle);
        }
        // bindToggle runs first because it needs maskView, found just above.
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_specify_list);
        typeTag = this.getIntent().getStringExtra("type_tag");
        messageTag = this.getIntent().getStringExtra("message_tag");

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout and adapter exist by now because onCreate has already run initViews.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    public static View getMaskView(SettingSpecifyListActivity activity) {
        return activity.maskView;
    }

    public static void forwardLoad(SettingSpecifyListActivity activity, boolean reload) {
        activity.loadData(reload);
    }

    /**
     * 绑定开关：未开启时遮罩列表
     */
    public final void bindToggle(LinearLayout layout, final ToggleButton toggle) {
        // The initial state comes from the "item_tag" extra and is false when the extra is absent.
        // It is set before the listener is attached, so this setChecked never reaches the
        // listener; the mask is shown directly below instead.
        toggle.setChecked(this.getIntent().getBooleanExtra("item_tag", false));
        if (!toggle.isChecked()) {
            maskView.setVisibility(View.VISIBLE);
            maskView.setClickable(true);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitToggle(messageTag, typeTag, toggle);
            }
        });

        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides the mask; unchecked shows it and makes it clickable so that it
                // takes taps on itself.
                if (isChecked) {
                    getMaskView(SettingSpecifyListActivity.this).setVisibility(View.GONE);
                } else {
                    getMaskView(SettingSpecifyListActivity.this).setVisibility(View.VISIBLE);
                    getMaskView(SettingSpecifyListActivity.this).setClickable(true);
                }
            }
        });
    }

    public final void loadData(final boolean reload) {
        // A reload empties the adapter and cancels any request still pending before the rows are
        // refilled.
        if (reload) {
            refreshLayout.setEnabledLoad(true);
            adapter.clear();
            if (task != null) task.cancel();
        }

        ApiRequest request = new BaseInfoListRequest();
        request.setCallback(new ResultCallback<List<InfoRecord>>() {
            @Override
            public void onResult(boolean success, List<InfoRecord> result) {
                // The callback stops the indicator that matches how loading began: the swipe
                // spinner for a reload, the pull-up indicator otherwise.
                if (reload)
                    getRefreshLayout(SettingSpecifyListActivity.this).setRefreshing(false);
                else
                    getRefreshLayout(SettingSpecifyListActivity.this).setLoading(false);

                // On failure or a null result nothing is added, so after a reload the list stays
                // empty; on success rows are appended to what the adapter holds.
                if (success && result != null) {
                    getAdapter(SettingSpecifyListActivity.this).addItems(result);
                    getAdapter(SettingSpecifyListActivity.this).notifyDataSetChanged();
                }
            }
        });

        request.setParams(new String[]{messageTag, typeTag});
        task = request;
    }

    public final void submitToggle(String messageTag, String typeTag, final ToggleButton toggleButton) {
        SettingRecord record = new SettingRecord();
        // The record carries the logged-in user id as company code, messageTag as the setting
        // owner and typeTag as the value.
        record.setCompCode(UserSession.getUserId());
        record.setSettingBelong(messageTag);
        record.setSettingValue(typeTag);
        ApiRequest request = new SaveSettingRequest();
        // The target state is captured now as the opposite of the current one. For example, a
        // toggle that is off sends "I" below and on success is set on, which hides the mask
        // through the change listener. On failure the toggle is left as it was and only a toast is
        // shown.
        final boolean targetChecked = !toggleButton.isChecked();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String ret) {
                if (success) {
                    toggleButton.setChecked(targetChecked);
                    CommonUtil.showToast(SettingSpecifyListActivity.this, "操作成功！", Toast.LENGTH_LONG);
                } else {
                    CommonUtil.showToast(SettingSpecifyListActivity.this, "操作失败，请重试！", Toast.LENGTH_LONG);
                }
            }
        });
        // 按当前开关状态提交 D 或 I
        request.setParams(record, toggleButton.isChecked() ? "D" : "I");
    }
}
