/*
 * Shows a paged list of channel notices for the channel type passed in the intent, with ten items
 * per request, inside a refresh layout. Pulling down reloads from page 1. Pulling up fetches the
 * next page. The "only mine" toggle limits results to the session account and reloads the list.
 * onResume forces a reload each time the screen returns to the front. Tapping an item opens
 * ChannelDetailActivity with that item as a parcelable extra. The shared state is page, onlyMine
 * and channelRequest; loadChannels reads and changes all three.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.inland.ChannelListRecyclerAdapter;

import cargo.listing.model.NoticeItem;
import app.cargo.request.TypeListRequest;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.List;

/**
 * 通道证明列表活动。
 *
 */
public class ChannelListActivity extends AppCompatActivity {
    public RefreshLayout refreshLayout; // 下拉刷新布局对象
    public ChannelListRecyclerAdapter adapter = null; // 列表适配器对象
    /**
     * Holds the next page to request. loadChannels sends the current value and increments it, and
     * a failed load moves it back.
     */
    public volatile int page = 1; // 当前页号
    /**
     * Holds the latest request so that a refresh can cancel it before starting again from page 1.
     */
    public Cancellable channelRequest = null; // 获取列表的请求对象
    // “只看我的”切换按钮
    public ToggleButton onlyMyToggle = null;

    /**
     * onCreate replaces this default with the intent extra before initViews reads it.
     */
    public String channelType = "9"; // 当前通道类型

    public boolean onlyMine = false; // 是否只拉取我的数据

    /**
     * 初始化列表RecyclerView。
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_channel_list_recyclerView);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelListRecyclerAdapter();
        recyclerView.setAdapter(adapter);

        // 为adapter设置item点击事件监听器
        adapter.setItemClickListener(new ChannelListRecyclerAdapter.ChannelItemClickListener() {
            @Override
            public void onItemClick(View view, NoticeItem item) {
                // 启动明细页面
                Intent intent = new Intent(ChannelListActivity.this, ChannelDetailActivity.class);
                intent.putExtra("item_tag", item);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化刷新布局满足动态刷新的需求。
     */
    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_channel_list_refreshLayout);
        // 设置下拉刷新主题颜色（使用主题的colorPrimary）
        TypedArray actionbarSizeTypedArray = this.obtainStyledAttributes(new int[] {
                R.attr.colorPrimary
        });
        // colorPrimary is read as a resource id so it can be passed to setColorSchemeResources; 0
        // is the fallback when the theme does not define it.
        int color = actionbarSizeTypedArray.getResourceId(0, 0);
        refreshLayout.setColorSchemeResources(color);
        actionbarSizeTypedArray.recycle();

        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChannels(true);
            }
        });

        // 设置加载监听器
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChannels(false);
            }
        });
    }

    /**
     * “只看我的”切换按钮初始化。
     */
    public final void initOnlyMyToggle() {
        // Needs bindViews to have set onlyMyToggle first. Each change reloads from page 1 so that
        // the list never mixes filtered and unfiltered items.
        onlyMyToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyMine = isChecked;
                // 重新拉取页面数据
                loadChannels(true);
            }
        });
    }




    /**
     * 初始化页面。
     */
    public final void initViews() {

        // 设置动态标题栏
        int title = R.string.title_channel_01;
        // Types outside "1" to "12" keep the title_channel_01 default.
        switch (channelType) {
            case "1":title = R.string.title_channel_01;break;
            case "2":title = R.string.title_channel_02;break;
            case "3":title = R.string.title_channel_03;break;
            case "4":title = R.string.title_channel_04;break;
            case "5":title = R.string.title_channel_05;break;
            case "6":title = R.string.title_channel_06;break;
            case "7":title = R.string.title_channel_07;break;
            case "8":title = R.string.title_channel_08;break;
            case "9":title = R.string.title_channel_09;break;
            case "10":title = R.string.title_channel_10;break;
            case "11":title = R.string.title_channel_11;break;
            case "12":title = R.string.title_channel_12;break;
        }
        ToolbarHelper.setupToolbar(this, title);

        // bindViews must run before initOnlyMyToggle, and initRefreshLayout and initRecyclerView
        // must run before onResume, because loadChannels uses refreshLayout and adapter.
        bindViews();
        initRefreshLayout();
        initRecyclerView();
        initOnlyMyToggle();
    }

    /**
     * 绑定页面上元素到相应对象。
     */
    public final void bindViews() {
        // 绑定“只看我的”切换按钮
        TextView tvExplain = this.findViewById(R.id.tv_explain);
        onlyMyToggle = this.findViewById(R.id.toggleButton_only_my);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        Intent intent =  getIntent();
        channelType = intent.getStringExtra("channel_type_tag");

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown by hand because a refresh started from code does not show it the
        // way a user pull-down does.
        refreshLayout.setRefreshing(true);
        loadChannels(true);
    }

    /**
     * 加载列表。
     * @param refresh true：刷新；false：加载
     */
    public final void loadChannels(final boolean refresh) {
        // 刷新时，重置第一页，删除全部已存在项，取消正在发送的请求
        if (refresh) {
            // Resetting the page, turning load-more back on, clearing items and cancelling the
            // previous request keeps a late response from an old page from being added after the
            // cleared list.
            page = 1;
            refreshLayout.setEnabledLoad(true);
            adapter.clear();
            if (channelRequest != null) {
                channelRequest.cancel();
            }
        }
        // The page value is captured before the increment below so that the callback knows which
        // page it asked for.
        final int requestedPage = page;
        ApiRequest request = new TypeListRequest();
        ResultCallback<List<NoticeItem>> callback = new ResultCallback<List<NoticeItem>>() {
            @Override
            public void onResult(boolean success, List<NoticeItem> data) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }
                //如果本次加载数据不足10项，则停用上拉加载
                if (data != null && data.size() < 10) {
                    // A short page means there is nothing more to load; for example, 7 items turn
                    // off pull-up loading until the next refresh turns it back on.
                    refreshLayout.setEnabledLoad(false);
                }
                if (success) {
                    if (data != null) {
                        adapter.addItems(data);
                    }
                } else if (page == requestedPage + 1) {
                    page = requestedPage;
                }
            }
        };
        request.setCallback(callback);

        String userAccount = null;
        if (onlyMine) {
            userAccount = UserSession.getAccount();
        }
        // The arguments are the page number, then the page size of 10, then the channel type, two
        // nulls, and the account, which is null unless "only mine" is on.
        request.execute(new String[] {
                String.valueOf(page++), String.valueOf(10),
                channelType, null, null, userAccount}
                );
        channelRequest = request;
    }


}
