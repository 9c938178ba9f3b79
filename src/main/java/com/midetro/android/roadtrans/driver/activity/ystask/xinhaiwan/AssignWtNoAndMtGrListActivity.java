/*
 * An activity that lists assign records page by page, with pull-to-refresh and load-more. Row
 * buttons send update or delete requests, and each success reloads the list from page 1. For
 * accounts whose MtType code equals MT_LH, it shows an add button and a menu that clears the
 * token. For those accounts it also keeps a once-a-day token in the "xinHaiWanToken" preferences
 * and asks LoginTask for a new one when needed. Listener classes in another package receive this
 * activity and trigger loads through requestLoad. dismissCallback is a PopDismissCallback built
 * with this activity and typed as the drawer popup's dismiss callback.
 */
package com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.midetro.android.library.view.sortlistview.ClearEditText;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;
import com.midetro.android.roadtrans.driver.adapter.ystask.AssignWtNoAndMtGrListAdapter;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.OnFinishListener;
import app.notify.ToastUtils;
import framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan.AddClickListener;
import framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan.PopDismissCallback;
import framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan.SearchClickListener;
import base.core.shared.app.driver.constant.type.MtType;
import framework.roadtrans.app.driver.module.constant.assign.ConfirmMode;
import framework.roadtrans.app.driver.module.constant.assign.UseStatus;
import framework.roadtrans.app.driver.module.model.ystask.AssignWtNoItem;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import confirm.LoginTask;
import framework.roadtrans.app.driver.module.work.ystask.assign.DeleteAssignTask;
import framework.roadtrans.app.driver.module.work.ystask.assign.GetAssignListTask;
import framework.roadtrans.app.driver.module.work.ystask.assign.UpdateAssignTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

// 委托指定记录列表
public class AssignWtNoAndMtGrListActivity extends AppCompatActivity {


    /**
     * Formats the current day as digits with no separators. checkToken compares that string with
     * the stored time, so the stored token is renewed once per calendar day.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public AssignWtNoAndMtGrListAdapter adapter;
    public ClearEditText searchEditText;
    public Button searchButton;

    public FloatingActionButton addFloatingButton;
    public BasePopupView popupView;

    /**
     * The next page to request: reset to 1 by a search load and increased each time a request is
     * started.
     */
    public volatile int pageNo = 1;
    /**
     * The latest list request; it is cancelled only when a search load starts.
     */
    public Cancellable requestTask = null;
    /**
     * Backs the adapter, so click positions index into this list.
     */
    public List<AssignWtNoItem> dataList = new ArrayList<>();

    /**
     * Set by checkToken and written as "time" by requestToken.
     */
    public String todayDate = "";
    /**
     * A cached copy of the stored token; getToken re-reads the preferences while it is blank or
     * null.
     */
    public String token = null;


    // 回调
    // 关闭填报页面回调接口
    public YsYktTaskConsignEditDrawerPopView.OnDismissCallback dismissCallback = new PopDismissCallback(this);


    // 供外部监听类触发列表加载
    public static void requestLoad(AssignWtNoAndMtGrListActivity activity, boolean isSearch) {
        // Static entry point used by the external listener classes to start a search load or a
        // next-page load.
        activity.loadData(isSearch);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 关联页面布局
        setContentView(R.layout.activity_assign_wtno_mtgr_list);
        // Only views and listeners are set up here; the first list load happens in onResume.
        initViews();

        // 初始化列表
        initRecycler();
    }


    // 执行页面载入动作
    @Override
    public void onResume() {
        // Each return to the foreground reloads from page 1, so changes made elsewhere show up.
        super.onResume();

        // 刷新一下记录
        loadData(true);
    }


    // 执行页面销毁操作
    @Override
    public void onDestroy() {
        // Destroy passes true to ProgressHelper.hide, while the other paths in this document pass
        // false.
        super.onDestroy();
        // 关闭进度框
        ProgressHelper.hide(true);
    }


    // 获取Token
    public final void requestToken() {
        // 显示进度框
        ProgressHelper.show(this, "获取必要的缓存数据中...");
        // The progress dialog opens before the request and is closed first thing in its handler,
        // whatever the outcome.
        ApiRequest tokenTask = new LoginTask();
        tokenTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
            // 关闭进度框
            ProgressHelper.hide(false);

            if (result) {
                // Name, day and token are stored together, because these are the three values
                // checkToken compares.
                SharedPreferences pref = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("name", "admin");
                editor.putString("time", todayDate);
                editor.putString("token", data);
                editor.apply();
            } else {
                // On failure the message is shown, and confirming it closes the activity.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .create();
                alertDialog.setCancelable(true);
                alertDialog.show();
            }
        });
        tokenTask.beginExecute("admin", "PASSWORD_PLACEHOLDER", "26");
    }


    // 验证Token
    public final void checkToken() {
        // A new token is requested when no time is stored, when it was stored on another day, when
        // the stored name differs, or when the stored token is blank.
        Date todayTime = new Date(System.currentTimeMillis());
        // todayDate must be set before any requestToken call, because requestToken stores it as
        // the time.
        todayDate = DATE_FORMAT.format(todayTime);
        SharedPreferences pref = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
        // Missing keys default to "", so a first run takes the first branch. With today's time,
        // name "admin" and a non-blank token, no request is made.
        String time = pref.getString("time", "");
        String storedToken = pref.getString("token", "");
        String name = pref.getString("name", "");

        // 不存在相关记录
        if (StringUtils.isBlank(time)) {
            requestToken();
        } else if (!StringUtils.equals(todayDate, time)) {
            requestToken();
        } else if (!StringUtils.equals("admin", name)) {
            requestToken();
        } else if (StringUtils.isBlank(storedToken)) {
            requestToken();
        }
    }


    // 初始化控件
    public final void initViews() {
        // 标题栏
        TitleBarHelper.initTitle(this, "委托指定列表");

        // 获取控件
        searchEditText = findViewById(R.id.activity_assign_wtNo_MtGr_list_search_taskNo_edit);
        searchButton = findViewById(R.id.activity_assign_wtNo_MtGr_list_search_btn);

        // 悬浮按钮
        addFloatingButton = this.findViewById(R.id.activity_assign_wtNo_MtGr_list_floatingActionButton);
        // The add button and the token check apply only when the account's MtType code equals
        // MT_LH.
        if (SubAccountHelper.getMtType() == MtType.MT_LH.getCode()) {
            // 可见
            addFloatingButton.setVisibility(View.VISIBLE);

            // 验证
            checkToken();
        } else {
            addFloatingButton.setVisibility(View.GONE);
        }

        // 绑定单击事件
        bindClickListeners();
    }


    // 绑定监听
    public final void bindClickListeners() {
        // Both listener objects receive this activity.
        searchButton.setOnClickListener(new SearchClickListener(this));
        addFloatingButton.setOnClickListener(new AddClickListener(this));
    }


    // 初始化列表
    public final void initRecycler() {
        recyclerView = findViewById(R.id.activity_assign_wtNo_MtGr_list_recyclerview);
        swipeRefreshLayout = findViewById(R.id.activity_assign_wtNo_MtGr_list_swipeRefreshLayout);

        // The adapter shares dataList, so appending to or clearing the list changes what it shows
        // once it is notified.
        adapter = new AssignWtNoAndMtGrListAdapter(R.layout.list_item_assign_wtno_mtgr, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

        // 布局
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Binding is needed before setEmptyView with a layout id, which inflates into the bound
        // RecyclerView.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setEnableLoadMore(true);
        // Load-more is switched off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        // A load-more request waits 1000 ms before fetching the next page as a non-search load.
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() ->
                loadData(false), 1000), recyclerView);

        // 根据点击控件判断
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.list_item_assign_wtNo_MtGr_use_btn: {
                    // A request is sent only when isFastClick() returns true.
                    if (ClickThrottle.isFastClick()) {
                        // position indexes dataList, the list backing the adapter.
                        AssignWtNoItem item = dataList.get(position);

                        // On success the list reloads from page 1 to show the new state; on
                        // failure the server message is shown and the list is left as it is.
                        ApiRequest nextTask = new UpdateAssignTask();
                        nextTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
                            if (result) {
                                loadData(true);
                                Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            }
                        });

                        // 生效状态、确认类型、ID
                        // 不变的字段填空即可
                        nextTask.beginExecute(UseStatus.VALID.getStatus(), null, item.getId());
                    }
                    break;
                }
                // Same flow as the button above, but sends the INVALID use status.
                case R.id.list_item_assign_wtNo_MtGr_unUse_btn: {
                    if (ClickThrottle.isFastClick()) {
                        AssignWtNoItem item = dataList.get(position);

                        ApiRequest nextTask = new UpdateAssignTask();
                        nextTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
                            if (result) {
                                loadData(true);
                                Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            }
                        });

                        // 生效状态、确认类型、ID
                        // 不变的字段填空即可
                        nextTask.beginExecute(UseStatus.INVALID.getStatus(), null, item.getId());
                    }
                    break;
                }
                // Sends only a confirm mode, AUTO here; the next button sends HANDWORK with the
                // same flow.
                case R.id.list_item_assign_wtNo_MtGr_confirm_btn: {
                    if (ClickThrottle.isFastClick()) {
                        AssignWtNoItem item = dataList.get(position);

                        ApiRequest nextTask = new UpdateAssignTask();
                        nextTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
                            if (result) {
                                loadData(true);
                                Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            }
                        });

                        // 生效状态、确认类型、ID
                        // 不变的字段填空即可
                        nextTask.beginExecute(null, ConfirmMode.AUTO.getMode(), item.getId());
                    }
                    break;
                }
                case R.id.list_item_assign_wtNo_MtGr_unConfirm_btn: {
                    if (ClickThrottle.isFastClick()) {
                        AssignWtNoItem item = dataList.get(position);

                        ApiRequest nextTask = new UpdateAssignTask();
                        nextTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
                            if (result) {
                                loadData(true);
                                Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            }
                        });

                        // 生效状态、确认类型、ID
                        // 不变的字段填空即可
                        nextTask.beginExecute(null, ConfirmMode.HANDWORK.getMode(), item.getId());
                    }
                    break;
                }
                case R.id.list_item_assign_wtNo_MtGr_delete_btn: {
                    if (ClickThrottle.isFastClick()) {
                        // Deletion asks for confirmation first. The item is read from dataList at
                        // confirm time, so position is resolved against the list as it is then.
                        XPopup.Builder builder = new XPopup.Builder(this);
                        builder.asConfirm("操作提示", "确认删除该指定记录？", "取消", "确定", () -> {
                            AssignWtNoItem item = dataList.get(position);

                            // 删除指定记录
                            ApiRequest nextTask = new DeleteAssignTask();
                            nextTask.setOnFinishListener((OnFinishListener<String>) (result, msg, data) -> {
                                if (result) {
                                    Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
                                    loadData(true);
                                } else {
                                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                                }
                            });
                            nextTask.beginExecute(item.getId());
                        }, null, false, 0).show();
                    }
                    break;
                }
                default:
                    break;
            }
        });
    }


    // 执行动作
    public final void loadData(boolean isSearch) {

        // A search load starts over: page 1, an empty list, the refresh spinner, and the earlier
        // request stopped.
        if (isSearch) {
            pageNo = 1;
            swipeRefreshLayout.setRefreshing(true);
            dataList.clear();
            adapter.notifyDataSetChanged();

            // 停止请求执行
            if (requestTask != null) {
                requestTask.cancel();
            }
        }
        ApiRequest nextTask = new GetAssignListTask();
        // requestTask is set before the request starts, so a following search load can cancel it.
        requestTask = nextTask;
        nextTask.setOnFinishListener((OnFinishListener<List<AssignWtNoItem>>) (result, msg, data) -> {
            if (isSearch) {
                // The spinner is stopped only for search loads, which are the only loads that
                // started it.
                swipeRefreshLayout.setRefreshing(false);
            }
            if (result) {
                // An empty page calls loadMoreEnd() and leaves dataList as it is.
                if (data == null || data.size() == 0) {
                    // 没有
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                } else {
                    // Rows are appended, so a load-more page extends the pages already shown.
                    dataList.addAll(data);

                    // 执行刷新
                    if (isSearch) {
                        // After a search the list is passed to the adapter again through
                        // setNewData(); fewer than 20 rows means the first page was also the last
                        // one, and loadMoreEnd() is called.
                        adapter.setNewData(dataList);
                        adapter.notifyDataSetChanged();

                        // 不足
                        if (dataList.size() < 20) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        // For a later page the size of that page decides between loadMoreEnd() and
                        // loadMoreComplete(), not the accumulated total: after pages of 20 and 5
                        // rows, loadMoreEnd() is called.
                        if (20 > data.size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }
            } else {
                // On failure only the message and a redraw follow; neither loadMoreEnd nor
                // loadMoreComplete is called.
                ToastUtils.show(this, msg, Toast.LENGTH_LONG);
                adapter.notifyDataSetChanged();
            }
        });
        // pageNo++ sends the current value and then increases it: a search load sends "1" and
        // leaves 2, and the next load-more sends "2". The page size of 20 matches the thresholds
        // in the handler.
        nextTask.beginExecute(String.valueOf(pageNo++), String.valueOf(20), searchEditText.getText().toString());
    }


    // 获取token
    public String getToken() {

        // Loads the token lazily from preferences; it stays blank until requestToken has stored
        // one.
        if (StringUtils.isBlank(token)) {
            SharedPreferences pref = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
            token = pref.getString("token", "");
        }
        return token;
    }


    // 菜单绑定
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true only for MT_LH shows the menu just for those accounts.
        getMenuInflater().inflate(R.menu.menu_xinhaiwan_cleartoken, menu);
        // 仅 MT_LH 类型的账号展示菜单
        return SubAccountHelper.getMtType() == MtType.MT_LH.getCode();
    }


    // 菜单点击后执行操作
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.clear_token:
                // The stored and the cached token are cleared, so checkToken requests a new one and
                // getToken reads that one from preferences.
                SharedPreferences pref = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("token", "");
                editor.apply();
                token = null;

                // 检测一下Token
                checkToken();
                break;
            default:
                // 正常执行
                break;
        }
        // The superclass handler still runs after the token is cleared.
        return super.onOptionsItemSelected(item);
    }
}
