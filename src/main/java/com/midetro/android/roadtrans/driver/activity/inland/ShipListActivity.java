/*
 * Shows a paged, filterable list of ship offers with pull-to-refresh and load-more, and opens the
 * detail or create screens from it. initViews, called once from onCreate, binds the search form,
 * refresh layout and adapter, and every reload then goes through fetchShips. fetchShips shares
 * three pieces of state: page (the next page number to request), generation (bumped on each full
 * reload so older responses can be recognised) and currentCall (the latest request, cancelled on
 * reload). A call with refresh true clears the list and starts again from page 1, while refresh
 * false appends the next page of ten.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.inland.ShipListRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import cargo.listing.model.ShipOffer;
import app.cargo.request.WeightListRequest;

import java.util.List;

public class ShipListActivity extends AppCompatActivity {
    // 主要变量
    public RefreshLayout refreshLayout;
    public ShipListRecyclerAdapter adapter = null;

    // 分页变量：当前页码、当前查询的任务
    public volatile int page = 1;
    /**
     * Latest request passed to execute; only a full reload cancels it, and load-more calls replace
     * it without cancelling the previous one.
     */
    public Cancellable currentCall = null;
    /**
     * Incremented on every full reload; a callback whose captured value no longer matches belongs
     * to an abandoned list and must not change it.
     */
    private int generation = 0;

    // 搜索变量
    public TextView weightText = null;
    public TextView startCityText = null;
    public TextView endCityText = null;
    public ToggleButton onlyMyToggle = null;
    public Button searchButton = null;

    /**
     * Set by the toggle; when true the request filters by the session user id, otherwise it sends
     * null in that slot.
     */
    public boolean onlyMine = false;

    // =============================================================================================
    //                                 初始化与业务逻辑
    // =============================================================================================

    /**
     * 绑定控件句柄
     */
    public final void bindViews() {
        // 表单
        weightText = (TextView) findViewById(R.id.tv_weight);
        startCityText = (TextView) findViewById(R.id.tv_start_city);
        endCityText = (TextView) findViewById(R.id.tv_end_city);
        onlyMyToggle = (ToggleButton) findViewById(R.id.toggleButton_only_my);
        searchButton = (Button) findViewById(R.id.btn_search);
    }

    /**
     * 初始化Toolbar和界面控件
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this,R.string.title_ship);
        // bindViews must run before initSearchButton and initOnlyMyToggle, which attach listeners
        // to the fields it fills.
        bindViews();
        initFab();
        initRefreshLayout();    // 刷新和加载控件
        // fetchShips uses both refreshLayout and adapter, so both must exist before the first
        // fetch, which onResume triggers after onCreate.
        initRecyclerView();     // 列表控件
        initOnlyMyToggle();     // 只看我的开关
        initSearchButton();
    }

    /**
     * 页面创建
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_list);
        initViews();

    }

    /**
     * 页面开始交互
     */
    @Override
    public void onResume() {
        super.onResume();

        // Every return to the foreground shows the spinner and reloads from page 1; the request
        // callback's setRefreshing(false) hides it again.
        refreshLayout.setRefreshing(true);
        fetchShips(true);
    }

    /**
     * 搜索按钮
     */
    public final void initSearchButton() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchShips(true);
            }
        });

    }

    /**
     * 我的货盘 开关
     */
    public final void initOnlyMyToggle() {
        onlyMyToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first because fetchShips reads onlyMine when it builds the
                // request.
                onlyMine = isChecked;
                fetchShips(true);
            }
        });
    }

    // =============================================================================================
    //                                初始化界面控件
    // =============================================================================================
    public final void initFab() {
        FloatingActionButton sourceAddFab = (FloatingActionButton)findViewById(R.id.activity_ship_list_floatingActionButton);
        sourceAddFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShipListActivity.this, ShipEditActivity.class);

                ShipListActivity.this.startActivity(intent);
            }
        });
    }


    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_ship_list_refreshLayout);

        // 获取样式主色调，设置刷新组件colorScheme
        TypedArray array = this.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Resolves the theme's colorPrimary attribute to a color resource id, falling back to the
        // passed default 0 if it is not a resource reference.
        int color = array.getResourceId(0,0);
        refreshLayout.setColorSchemeResources(color);
        // The TypedArray must be recycled once the value has been read.
        array.recycle();

        // 加载事件绑定
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down gesture: reload from the first page.
                fetchShips(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reaching the list end: fetch the next page and append it.
                fetchShips(false);
            }
        });
    }

    public final void initRecyclerView() {
        // 初始化RecyclerView
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.activity_ship_list_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ShipListRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ShipListRecyclerAdapter.ShipItemClickListener() {
            @Override
            public void onItemClick(View view, ShipOffer item) {
                // 打开详情页面
                Intent intent = new Intent(ShipListActivity.this, ShipDetailActivity.class);
                // The tapped offer reaches the detail screen under the key "item_tag".
                intent.putExtra("item_tag", item);
                ShipListActivity.this.startActivity(intent);
            }
        });
    }

    // =============================================================================================
    //                                数据加载逻辑
    // =============================================================================================

    /**
     * 绑定数据
     * @param refresh 是否回到第一页重新加载
     */
    public final void fetchShips(boolean refresh){
        if(refresh){
            page = 1;   // 从第一页开始加载
            // Bumping generation before sending the new request makes every still-pending response
            // from the previous list stale.
            generation++;
            // Re-enables load-more, which an earlier short page may have switched off.
            refreshLayout.setEnabledLoad(true); // 最后一页之后再加载数据时，会禁用加载

            // 重新加载之前，清空当前列表，防止重复加载
            adapter.clear();

            // 重新加载之前，取消之前的加载任务
            if(currentCall != null){
                // Cancels only the most recent request; earlier load-more calls are caught by the
                // generation check instead.
                currentCall.cancel();
            }
        }

        // Snapshots generation and page so the callback compares against the values from when this
        // request was made, not later ones.
        final int requestGeneration = generation;
        final int requestPage = page;
        ApiRequest<List<ShipOffer>> request = new WeightListRequest();
        request.setCallback(new ResultCallback<List<ShipOffer>>() {

            @Override
            public void onResult(boolean success, List<ShipOffer> items) {
                // The spinner is stopped even for a stale response, because the flag tracks the
                // gesture, not the data.
                if(refresh){
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A reload happened after this request was sent, so its items are dropped instead
                // of being mixed into the new list.
                if(requestGeneration != generation){
                    return;
                }
                if(!success){
                    // On failure page rewinds to the number this request used, so the next
                    // load-more asks for the same page. Example: page 2 is sent (page becomes 3),
                    // the request fails, and page returns to 2.
                    page = requestPage;
                }

                // Page size is 10; a shorter page, e.g. 7 items, means there are no more pages, so
                // load-more stays off until the next reload.
                if(items != null && items.size() < 10){
                    // 无法加载更多
                    refreshLayout.setEnabledLoad(false);
                }

                if(success && items != null){
                    adapter.addItems(items);
                }
            }
        });

        // page++ sends the current number and then advances it: after a reload the request carries
        // "1" and page becomes 2, so the next load-more asks for "2". Arguments are positional:
        // page, page size, user id or null, weight, start city, end city.
        request.execute(new String[]{String.valueOf(page++),    // 当前页码
                String.valueOf(10),                             // 每页数量
                onlyMine ? UserSession.getUserId() : null,      // user_id 我的货盘或所有货盘
                weightText.getText().toString(),                // 重量
                startCityText.getText().toString(),             // 出发地
                endCityText.getText().toString(),               // 目的地
        });

        // Kept so that a later reload can cancel it.
        currentCall = request;
    }

}
