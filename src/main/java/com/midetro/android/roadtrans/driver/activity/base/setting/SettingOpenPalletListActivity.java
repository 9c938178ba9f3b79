/*
 * Shows the open pallet subscription settings for one type tag in a pull-to-refresh list, and lets
 * the user turn notification on or off and delete entries. onCreate reads the "type_tag" extra,
 * then wires the list, the refresh layout, the add button and one of two toggles. onResume then
 * starts a refreshing load, so the list is fetched again each time the screen comes back.
 * loadItems clears the adapter and refills it from the server, and keeps the latest query in
 * listRequest so that the next refresh can cancel it. The toggle's checked state drives a mask
 * view and the add button, and a server call flips the toggle only after it succeeds.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;

import app.ui.adapter.pallet.PalletListAdapter;
import fleet.model.TextValue;
import fleet.model.info.CodeDetail;
import fleet.model.info.SettingRecord;
import company.LineInfoListRequest;
import company.SubmitLineInfoRequest;
import company.SaveSettingRequest;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开货盘订阅设置界面类
 */

public class SettingOpenPalletListActivity extends AppCompatActivity {

    public RefreshLayout refreshLayout;        // 下拉刷新布局
    public PalletListAdapter adapter;          // 列表适配器
    /**
     * Latest list query, kept so that a refresh can cancel one that is still pending before it
     * starts another.
     */
    public Cancellable listRequest = null;     // 列表请求

    /**
     * Passed to the adapter in setupListView.
     */
    public List<CodeDetail> items = new ArrayList<>(); // 配置列表

    public LinearLayout smsLayout = null;  // 短信开关布局
    public ToggleButton smsToggle = null;  // 短信开关

    public LinearLayout mailLayout = null; // 邮件开关布局
    public ToggleButton mailToggle = null; // 邮件开关

    public FloatingActionButton addButton = null;

    /**
     * Shown and made clickable while the toggle is off. Hidden, with the add button shown, while
     * it is on.
     */
    public View maskView = null;

    /**
     * Filled from the "type_tag" extra. "1" selects the SMS toggle and any other value selects the
     * mail toggle. It is also sent to the settings screen and used in the list and toggle
     * requests.
     */
    public String typeTag = "";

    // 初始化下拉刷新布局
    public final void initRefreshLayout() {
        // The refresh layout must be found here because onResume and loadItems use it without any
        // null check.
        refreshLayout = findViewById(R.id.activity_setting_open_pallet_list_refreshLayout);

        // 设置进度条颜色
        TypedArray ta = obtainStyledAttributes(new int[]{
                R.attr.colorPrimary
        });

        // The spinner colour is the theme's colorPrimary, and getResourceId falls back to 0 when
        // the attribute holds no resource.
        refreshLayout.setColorSchemeResources(ta.getResourceId(0, 0));

        // The TypedArray must be recycled once it has been read.
        ta.recycle();

        // A pull gesture always reloads from scratch.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 加载数据
                loadItems(true);
            }
        });

        // No load-more listener is set, so only a refresh fetches data.
        refreshLayout.setOnLoadListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_open_pallet_list);

        // Read first, because the toggle choice below and every later request depend on it.
        typeTag = getIntent().getStringExtra("type_tag");

        ListView listView = (ListView) findViewById(R.id.activity_setting_open_pallet_list_listView);

        smsLayout = findViewById(R.id.lay_toggle_sms_setting);
        smsToggle = findViewById(R.id.toggleButton_SMS);

        mailLayout = findViewById(R.id.lay_toggle_mail_setting);
        mailToggle = findViewById(R.id.toggleButton_MAIL);

        addButton = findViewById(R.id.activity_setting_open_pallet_list_floatingActionButton);

        maskView = findViewById(R.id.mask_view);

        ToolbarHelper.setupToolbar(this, R.string.title_setting_open_pallet_list);

        // setupListView creates the adapter that loadItems later clears and fills, so it must run
        // before onResume.
        setupListView(listView);

        initRefreshLayout();

        setupAddButton();

        // Type "1" shows the SMS switch, and every other value shows the mail switch. Only the
        // visible switch is wired by setupToggle.
        if (typeTag.equals("1")) {
            smsLayout.setVisibility(View.VISIBLE);
            mailLayout.setVisibility(View.GONE);
            setupToggle(smsLayout, smsToggle);
        } else {
            smsLayout.setVisibility(View.GONE);
            mailLayout.setVisibility(View.VISIBLE);
            setupToggle(mailLayout, mailToggle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the spinner before the refreshing load; the load's callback hides it again.
        refreshLayout.setRefreshing(true);
        loadItems(true);
    }

    public final void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for a new entry with the same type tag. When the user comes
                // back, onResume reloads this list.
                Intent intent = new Intent(SettingOpenPalletListActivity.this, SettingOpenPalletSettingActivity.class);
                intent.putExtra("type_tag", typeTag);
                startActivity(intent);
            }
        });
    }

    // 设置开关
    @SuppressLint("RestrictedApi")
    public final void setupToggle(LinearLayout toggleLayout, final ToggleButton toggle) {
        // The initial state comes from the "item_tag" extra, or false when that extra is absent.
        // When the switch starts off, the list is covered by the mask and the add button is
        // hidden.
        toggle.setChecked(getIntent().getBooleanExtra("item_tag", false));
        if (!toggle.isChecked()) {
            maskView.setVisibility(View.VISIBLE);
            maskView.setClickable(true);
            addButton.setVisibility(View.GONE);
        }

        // 设置消息接收设置按钮点击事件处理器
        toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发出消息接收设置请求
                sendToggleRequest("GKHP", typeTag, toggle);
            }
        });

        // Keeps the mask and the add button in step with every later change of the checked state,
        // including the flip made by sendToggleRequest.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    maskView.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.VISIBLE);
                    maskView.setClickable(true);
                    addButton.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置列表视图
    public final void setupListView(final ListView listView) {
        // The adapter is built over items.
        adapter = new PalletListAdapter(this, items);
        listView.setAdapter(adapter);

        // 显示提示信息
        Snackbar.make(listView, R.string.doc_long_press_operation,
                Snackbar.LENGTH_LONG).setAction(R.string.name_know_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        }).show();

        // 设置长按列表项目时执行的操作
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The popup is anchored to a child view of the pressed row. getChildAt counts only
                // visible rows, so the first visible position is subtracted. For example, position
                // 12 with first visible 10 gives child 2.
                PopupMenu popup = new PopupMenu(SettingOpenPalletListActivity.this,
                        listView.getChildAt(position - listView.getFirstVisiblePosition()).findViewById(R.id.view_center),
                        Gravity.CENTER);

                // 装入弹出式菜单
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_message_popup, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The phone chosen is the entry at position minus
                        // adapter.getGroupIndex(position) in the item's phone list. For example,
                        // position 5 with group index 3 picks phone 2. That phone is written into
                        // the item before the delete request.
                        CodeDetail selectedItem = (CodeDetail) adapter.getItem(position);
                        selectedItem.setPhone(selectedItem.getPhones().get(position - adapter.getGroupIndex(position)).getValue());

                        switch (item.getItemId()) {
                            case R.id.menu_message_popup_delete:
                                // 删除配置
                                deleteItem(selectedItem);

                                return true;

                            default:
                                break;
                        }

                        // Any other menu id is left unhandled.
                        return false;
                    }
                });

                // 显示弹出式菜单
                popup.show();

                // Returning true consumes the long press.
                return true;
            }
        });
    }

    // 删除列表项目
    public final void deleteItem(CodeDetail item) {
        // The request receives the item, with the phone set by the long-press handler, as its only
        // argument.
        ApiRequest request = new SubmitLineInfoRequest();

        request.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String response) {
                // On success the whole list is fetched again instead of removing the row locally.
                if (success) {
                    CommonUtil.showToast(SettingOpenPalletListActivity.this, "删除成功！",
                            Toast.LENGTH_LONG);

                    // 重新加载列表
                    loadItems(true);
                } else {
                    CommonUtil.showToast(SettingOpenPalletListActivity.this, "删除失败，请重试！",
                            Toast.LENGTH_LONG);
                }
            }
        });

        request.execute(new Object[]{item});
    }

    // 加载数据
    public final void loadItems(final boolean refresh) {
        // A refresh re-enables loading, empties the adapter and cancels any previous query before
        // the new one starts.
        if (refresh) {
            refreshLayout.setEnabledLoad(true);
            adapter.clear();

            // 取消上一次未完成的查询请求
            if (listRequest != null) {
                listRequest.cancel();
            }
        }

        // 发出配置列表查询请求
        ApiRequest request = new LineInfoListRequest();

        request.setResultCallback(new ResultCallback<List<CodeDetail>>() {
            @Override
            public void onResult(boolean success, List<CodeDetail> response) {
                // Stops whichever indicator matches the kind of load. The refresh flag is the
                // value captured when loadItems was called.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A null list counts as a failure. Results are appended, so a call with refresh
                // false adds to the rows already shown.
                if (success && response != null) {
                    adapter.addItems(response);
                } else {
                    CommonUtil.showToast(SettingOpenPalletListActivity.this, "查询公开货盘配置失败！",
                            Toast.LENGTH_LONG);
                }
            }
        });

        // The type tag is the only query argument.
        request.execute(new String[]{typeTag});

        // Stored after execute so that the next refresh can cancel it.
        listRequest = request;
    }

    // 发送开关设置请求
    public final void sendToggleRequest(String tag, String type, final ToggleButton toggle) {
        // 设置数据
        SettingRecord data = new SettingRecord();

        // The record carries the current user, the tag passed in (setupToggle passes "GKHP") and
        // the type tag.
        data.setUserId(UserSession.getUserId());
        data.setTag(tag);
        data.setType(type);

        // 发出请求
        ApiRequest request = new SaveSettingRequest();

        request.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    // The switch flips only after the server accepts the change. That flip also
                    // fires the checked-change listener, which updates the mask and the add
                    // button.
                    toggle.setChecked(!toggle.isChecked());
                    CommonUtil.showToast(SettingOpenPalletListActivity.this, "操作成功！",
                            Toast.LENGTH_LONG);
                } else {
                    CommonUtil.showToast(SettingOpenPalletListActivity.this, "操作失败，请重试！",
                            Toast.LENGTH_LONG);
                }
            }
        });

        // The action code is chosen from the state before the change: "D" when the switch is on,
        // "I" when it is off.
        request.execute(data, (toggle.isChecked() ? "D" : "I"));
    }
}
