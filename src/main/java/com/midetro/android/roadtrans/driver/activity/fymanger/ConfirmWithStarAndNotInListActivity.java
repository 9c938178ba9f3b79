/*
 * Shows a refreshable list of driver records fetched by TruckZoneListRequest, filtered by a typed
 * truck number and a place chosen from a dictionary-backed popup menu. Every refresh goes through
 * fetchList(true), which clears the shared items list, cancels the request held in requestTask,
 * and refills the list from the response. Refreshes are triggered by creation, resume,
 * pull-to-refresh, either filter changing, the auto-refresh checkbox, and a background thread that
 * posts a refresh every five minutes while autoRefreshEnabled is true. On first launch both
 * initViews and onResume call fetchList, so the second call cancels the first request. Tapping a
 * record's phone number asks for confirmation, then opens the dialer.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityConfirmWithStarAndNotInAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import fleet.model.TextValue;
import app.consign.ticket.DriverRecord;
import app.popup.DictionaryLoader;
import app.truck.request.TruckZoneListRequest;

import java.util.ArrayList;
import java.util.List;

//“带*确认未进港记录”列表页面

public class ConfirmWithStarAndNotInListActivity extends AppCompatActivity {

    // UI references
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView countView;
    public CheckBox autoRefreshCheckBox;

    // Background request
    public Cancellable requestTask = null;

    // Adapter and list
    public ActivityConfirmWithStarAndNotInAdapter adapter;
    /**
     * Shared with the adapter, which is built over this same list. fetchList clears and refills it
     * in place instead of replacing it.
     */
    public List<DriverRecord> items = new ArrayList<>();


    // Search keywords
    public String truckNo = null;
    /**
     * Holds the dictionary value for the chosen place rather than the text shown on screen. null
     * means no place filter.
     */
    public String zyPlace = null;

    // Auto refreshing control
    public boolean autoRefreshEnabled = true;
    /**
     * Identifies the single live refresh thread. A thread keeps looping only while it is still the
     * one stored here, so starting a new thread retires the old one.
     */
    private volatile Thread autoRefreshThread = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_withstar_and_notin);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A thread that is sleeping when this flag is cleared still wakes and posts one more
        // refresh before its loop check fails.
        autoRefreshEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetch data immediately
        fetchList(true);

        // Restarts auto refreshing if enabled.
        if (autoRefreshCheckBox.isChecked()) {
            // Resuming with the box checked replaces any earlier thread instead of adding a second
            // one.
            autoRefreshEnabled = true;
            startAutoRefreshThread();
        } else {
            autoRefreshEnabled = false;
        }
    }

    /**
     * 初始化相关组件
     */
    public final void initViews() {

        // 设置标题栏
        ToolbarHelper.setupToolbar(this, "带*确认未进港记录");

        // 配置列表视图
        refreshLayout = findViewById(
                R.id.activity_confirm_withstar_notin_list_swipeRefreshLayout);
        recyclerView = findViewById(
                R.id.activity_confirm_withstar_notin_list_recyclerView);

        countView = findViewById(R.id.activity_confirm_withstar_notin_count_textView);

        autoRefreshCheckBox = findViewById(
                R.id.activity_confirm_withstar_notin_auto_refresh_checkBox);
        autoRefreshCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning the box off only clears the flag. The thread exits after its current
                    // sleep, as described for onPause.
                    autoRefreshEnabled = true;
                    // 立即获取一次
                    fetchList(true);
                    // This thread refreshes the list periodically
                    startAutoRefreshThread();
                } else {
                    autoRefreshEnabled = false;
                }
            }
        });


        // Configures adapter and recycler view
        setupAdapter();

        // Sets up views
        setupViews();

        // Fetch data immediately
        fetchList(true);
    }

    /**
     * 配置adapter
     */
    public final void setupAdapter() {

        // Built over items, so changes to that list are shown after notifyDataSetChanged.
        adapter = new ActivityConfirmWithStarAndNotInAdapter(
                        R.layout.list_item_activity_confirm_withstar_notin, items);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        //设置下拉刷新监听器，刷新时重新请求数据
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                fetchList(true);
            }
        });

        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);

        adapter.setEnableLoadMore(true);

        adapter.disableLoadMoreIfNotFullPage();

        adapter.openLoadAnimation();

        // 设置列表空时的视图
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 设置操作按钮的点击监听器
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter quickAdapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.list_item_confirm_withstar_notin_driverlinkno_textView:
                        // position indexes items directly, because the adapter shows that same
                        // list.
                        showCallDialog(items.get(position).getDriverLinkNo());
                        break;
                }
            }
        });

    }

    /**
     * 更新用于展示的记录数量
     */
    public final void updateCount() {

        int size = items.size();
        countView.setText(String.valueOf(size));
    }

    /**
     * 执行拨号操作
     */
    public void callNumber(String phone) {
        Log.i("mw", "===="+phone);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    /**
     * 在后台线程中每五分钟刷新一次列表，直到自动刷新被关闭
     */
    public final void startAutoRefreshThread() {
        // The new thread is stored before the previous one is interrupted. When the interrupted
        // thread's sleep ends, its loop condition sees it is no longer current and it exits.
        Thread previous = autoRefreshThread;
        autoRefreshThread = new Thread(new Runnable() {

            public void run() {
                // Both conditions are re-checked after every sleep and after every interrupt.
                while (autoRefreshEnabled && autoRefreshThread == Thread.currentThread()) {

                    try {
                        // 5 * 60 * 1000 = 300000 ms, five minutes. An interrupted sleep skips the
                        // fetch and rechecks the loop condition.
                        Thread.sleep(5 * 60 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Posted to the UI thread because fetchList touches the refresh layout and the
                    // adapter.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            fetchList(true);
                        }
                    });
                }
            }
        });
        if (previous != null) {
            previous.interrupt();
        }
        autoRefreshThread.start();
    }

    /**
     * Sets up some views to handle user interaction.
     */
    public final void setupViews() {

        setupTruckNoWatcher();
        setupZyPlaceMenu();
    }

    /**
     * 拉取列表数据
     */
    public final void fetchList(final boolean refresh) {

        if (refresh) {
            // A refresh shows the spinner and empties the list at once. The spinner is turned off
            // again in the callback.
            refreshLayout.setRefreshing(true);
            items.clear();
            adapter.notifyDataSetChanged();

            if (requestTask != null) {
                // Cancels the request still held from an earlier fetch before a new one starts,
                // for example while the user is typing quickly.
                requestTask.cancel();
            }
        }

        ApiRequest listRequest = new TruckZoneListRequest();
        listRequest.setCallback(new DataCallback<List<DriverRecord>>() {

            @Override
            public void onResult(boolean valid, String message,
                                    List<DriverRecord> content) {

                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (valid) {
                    // A valid but null or empty response leaves the list empty, so the empty view
                    // appears and the count becomes 0.
                    if (content == null || content.size() == 0) {

                     items.clear();
                    adapter.setNewData(items);
                     adapter.notifyDataSetChanged();

                    } else {
                        // Appends to the list that the refresh cleared at the start. With refresh
                        // false, nothing is cleared, so results would add to the existing rows.
                        items.addAll(content);
                        adapter.setNewData(items);
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    // On failure the list stays as cleared, and only the message is shown.
                    CommonUtil.showToast(ConfirmWithStarAndNotInListActivity.this, message, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }

                // Runs on every path, so the count always matches the current size of items.
                updateCount();
            }
        });

        // The filters are sent in the order truckNo, zyPlace, and either may be null when unset.
        listRequest.execute(new String[]{truckNo, zyPlace});
        // Kept so the next refresh can cancel it.
        requestTask = listRequest;
    }

    /**
     * 配置车牌输入监听器
     */
    public final void setupTruckNoWatcher() {

        AutoCompleteTextView truckNoView = findViewById(
                R.id.activity_confirm_withstar_notin_truckno_textView);

        truckNoView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit triggers a refresh. Typing "AB" sends two requests, and the second
                // cancels the first.
                truckNo = s.toString();

                fetchList(true);
            }
        });
    }

    /**
     * 配置地点选择菜单
     */
    public final void setupZyPlaceMenu() {

        final String noLimitText = getString(R.string.name_no_limit_text);
        final TextView zyPlaceView = findViewById(
                R.id.activity_confirm_withstar_notin_zyplace_textView);

        final PopupMenu menu = new PopupMenu(this, zyPlaceView);
        Menu rootMenu = menu.getMenu();

        // The no-limit entry is added first, so the menu always has at least this item, even when
        // the dictionary returns null.
        rootMenu.add(noLimitText);
        List<TextValue> zyplaceWords = DictionaryLoader.getCodeList("YQFK_ZYPLACE");
        if (zyplaceWords != null) {

            for (int i=0; i < zyplaceWords.size(); i++) {
                rootMenu.add(zyplaceWords.get(i).getText());
            }

        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Items are told apart by title text, so a dictionary entry with the same text as
                // the no-limit entry would also clear the filter.
                if (noLimitText.equals(item.getTitle().toString())) {
                    zyPlaceView.setText(null);
                    zyPlace=null;
                } else {
                    zyPlaceView.setText(item.getTitle().toString());
                    //要把代码值传给后台
                    zyPlace=DictionaryLoader.findLabel("YQFK_ZYPLACE" , item.getTitle().toString());
                }

                // Fetch data immediately
                fetchList(true);
                return true;
            }
        });

        zyPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 显示菜单
                menu.show();
            }
        });
    }

    /**
     * 显示拨打提示框
     */
    public final void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The number is shown in the prompt so the user can check it before the dialer opens.
        builder.setMessage("您确定要拨打:" + phone + "吗?");
        //添加确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callNumber(phone);
            }
        });
        //添加取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
