/*
 * Shows company code items in a list with pull-to-refresh, load-more, an add button, tap-to-open
 * and long-press delete. jjgzItems is one list shared by the adapter, the loader and the delete
 * callback, and every change to it is followed by notifyDataSetChanged. Each onResume starts a
 * refresh that clears the list and reloads it from CompanyCodeListRequest, so coming back from
 * another screen shows fresh data. A pull runs the loader in refresh mode and a load-more runs it
 * in append mode; each ends by clearing its own progress indicator.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.common.core.library.widget.popup.PopupMenuHelper;
import app.ui.relation.ScoreAdapter;
import fleet.model.CompanyCodeItem;
import app.api.request2.CompanyCodeListRequest;
import app.api.request2.WorkOrderRequest;

import java.util.ArrayList;
import java.util.List;

public class CodeJjgzActivity extends AppCompatActivity {
    // 招标规则列表
    private List<CompanyCodeItem> jjgzItems = new ArrayList<>();

    // 招标规则列表适配器
    private ScoreAdapter adapter = null;
    /**
     * Set in setupRefreshLayout. The loader uses it to stop whichever indicator its mode started.
     */
    private RefreshLayout refreshLayout;
    /**
     * Long-press menu entries. setupListView adds the single delete entry, so calling it twice
     * would add a duplicate.
     */
    private List<String> menuItems = new ArrayList<String>();

    // 初始化招标规则列表界面
    private void initPage() {
        // 初始化工具栏
        ToolbarHelper.setupToolbar(this, R.string.title_bidding_rules);

        // 设置招标规则列表的点击事件
        setupListView();

        // 初始化下拉刷新控件
        setupRefreshLayout();

        // 设置招标规则添加按钮
        setupAddButton();
    }

    // 设置招标规则添加按钮
    private void setupAddButton() {
        FloatingActionButton button = (FloatingActionButton) findViewById(R.id.fragment_jjgz_list_floatingActionButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddActivity();
            }
        });
    }

    public void openAddActivity() {
        Intent intent = new Intent(this, CodeJjgzAddActivity.class);
        startActivity(intent);
    }

    // 开始下拉刷新
    private void startRefresh() {
        // 设置刷新状态
        refreshLayout.setRefreshing(true);
        // The spinner is switched on by hand here and the list is loaded directly in refresh mode.
        loadJjgzList(true);
    }

    // 设置招标规则列表的点击事件
    private void setupListView() {
        // 初始化招标规则列表
        ListView listView = (ListView) findViewById(R.id.fragment_jjgz_list_listView);
        adapter = new ScoreAdapter(this, jjgzItems);
        listView.setAdapter(adapter);

        // 点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CodeJjgzActivity.this, CodeJjgzAddActivity.class);
                // Opens the same screen as the add button, with the tapped item attached as a
                // Parcelable under "jjgzlist_tag".
                intent.putExtra("jjgzlist_tag", (Parcelable) jjgzItems.get(position));
                startActivity(intent);
            }
        });

        // 此处设置长时间点击事件
        menuItems.add(getString(R.string.name_delete_text));
        PopupMenuHelper popupListMenu = new PopupMenuHelper();
        // itemId is not checked, so choosing the menu's single delete entry sends the delete
        // request for the long-pressed row.
        popupListMenu.init(this, listView, menuItems, new PopupMenuHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, final int position, int itemId) {
                ApiRequest task = new WorkOrderRequest();
                final CompanyCodeItem item = jjgzItems.get(position);
                task.setCallback(new ResultCallback<String>() {
                    @Override
                    public void onResult(boolean status, String result) {
                        if (status) {
                            Toast.makeText(CodeJjgzActivity.this,R.string.prompt_delete_success, Toast.LENGTH_LONG).show();
                            // Removes the item captured when the menu item was chosen, wherever
                            // it now sits in the list.
                            jjgzItems.remove(item);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CodeJjgzActivity.this,R.string.prompt_delete_failed, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                task.start(Integer.valueOf(item.getId()));
            }
        });
        // Menu text is 16sp with 10dp horizontal and 5dp vertical padding, on a dark grey
        // background built from 16dp and 8dp values.
        popupListMenu.setTextSize(popupListMenu.sp2px(16));
        popupListMenu.setTextPadding(popupListMenu.dp2px(10), popupListMenu.dp2px(5),
                popupListMenu.dp2px(10), popupListMenu.dp2px(5));
        popupListMenu.setItemBackground(popupListMenu.createBackground(popupListMenu.dp2px(16),
                popupListMenu.dp2px(8), Color.DKGRAY));
    }

    // 初始化下拉刷新控件
    private void setupRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.fragment_jjgz_list_refreshLayout);
        // 获取系统主题色
        TypedArray themeArray = obtainStyledAttributes(new int[] { R.attr.colorPrimary });
        // 设置SwipeRefreshLayout进度条颜色
        refreshLayout.setColorSchemeResources(themeArray.getResourceId(0, 0));
        // 回收TypedArray
        themeArray.recycle();

        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { // 下拉刷新事件回调
                loadJjgzPage(CodeJjgzActivity.this, true);
            }
        });

        // 设置加载监听器
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { // 追加加载事件回调
                loadJjgzPage(CodeJjgzActivity.this, false);
            }
        });
    }

    /**
     * Static bridge from the listeners to the instance loader; it only forwards the mode flag.
     */
    private static void loadJjgzPage(CodeJjgzActivity activity, boolean refresh) {
        activity.loadJjgzList(refresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_jjgz_list);
        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first, so the list reloads after
        // each visit to another screen.
        startRefresh();
    }

    // 加载招标规则列表数据
    private void loadJjgzList(final boolean refresh) {
        // Refresh mode empties the list and redraws before the request, so old rows vanish while
        // loading. Append mode keeps them and adds the response behind them.
        if (refresh) {
            // 重新允许加载更多
            refreshLayout.setEnabledLoad(true);
            // 清空招标规则列表
            jjgzItems.clear();
            adapter.notifyDataSetChanged();
        }

        // 创建网络请求任务
        ApiRequest task = new CompanyCodeListRequest();
        task.setCallback(new ResultCallback<List<CompanyCodeItem>>() {
            @Override
            public void onResult(boolean status, List<CompanyCodeItem> result) {
                // 关闭刷新状态
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A failed, null or empty result adds nothing, but the adapter is still notified
                // below.
                if (status && result != null && result.size() > 0) {
                    // 加载从服务器获取到的数据
                    jjgzItems.addAll(result);
                }

                // 更新招标规则列表
                adapter.notifyDataSetChanged();
            }
        });

        // 发送请求
        task.start();
    }
}
