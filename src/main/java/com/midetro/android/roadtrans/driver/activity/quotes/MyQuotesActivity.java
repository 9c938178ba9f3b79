/*
 * Shows the user's quotes as a paged list with pull-to-refresh and load-more, and opens a detail
 * screen on tap. onCreate builds the RecyclerView and refresh layout, and each onResume starts a
 * fresh load through refresh. loadData is the single path for data: a fresh load resets page to 1,
 * empties the adapter and cancels the running BjListTask, while a load-more keeps the current page
 * counter. Results are appended to the adapter, and a page shorter than 10 items turns load-more
 * off until the next fresh load.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.quotes.MyQuotesRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.QuotesViewHolder;

import app.api.request.ToolbarHelper;
import app.net.request.ResultCallback;
import app.listener.ItemClickListener;
import app.bidding.cargo.BidCargo;
import app.net.pallet.BjListTask;

import java.util.List;

/**
 * 我的预报价列表
 */
public class MyQuotesActivity extends AppCompatActivity {

    public RefreshLayout refreshLayout = null;
    public MyQuotesRecyclerViewAdapter adapter = null;
    /**
     * The latest BjListTask, kept so a fresh load can cancel it.
     */
    public BjListTask request = null;
    /**
     * Next page number to request; loadData sends it and then increments it, so after the first
     * request it is 2.
     */
    public volatile int page = 1;

    /**
     * 刷新显示加载中的UI效果。
     */
    public final void refresh() {
        // The spinner is turned on here because loadData only turns it off, in the result
        // callback.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    public final void initRecyclerView() {
        RecyclerView cargoList = findViewById(R.id.activity_my_quotes_recyclerView);

        cargoList.setItemAnimator(new DefaultItemAnimator());
        cargoList.addItemDecoration(new RecyclerViewDivider(1));

        cargoList.setLayoutManager(new LinearLayoutManager(this));
        cargoList.setHasFixedSize(true);

        adapter = new MyQuotesRecyclerViewAdapter();
        adapter.setItemClickListener(new ItemClickListener<List<BidCargo>, QuotesViewHolder>() {
            @Override
            public void onItemClick(List<BidCargo> data, QuotesViewHolder holder) {
                // The holder's position indexes the list the adapter passes in; the detail screen
                // receives only the pallet id, under "palletid_tag".
                BidCargo bidCargo  = data.get(holder.getPosition());
                Intent intent = new Intent(MyQuotesActivity.this, QuotesDetailActivity.class);
                intent.putExtra("palletid_tag", bidCargo.getPalletId());
                startActivity(intent);
            }
        });
        cargoList.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_my_quotes_refreshLayout);
        // Reads the theme's colorPrimary resource id for the spinner colour, 0 if the attribute is
        // absent; the TypedArray is recycled right after the read.
        TypedArray ta = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(ta.getResourceId(0, 0));
        ta.recycle();
        /**
         * 设置刷新控件事件监听
         */
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // The load-more listener reuses the OnRefreshListener type but passes false, so it appends
        // the next page instead of reloading.
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quotes);
        initView();
    }

    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_my_quotes);
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 显示刷新进度条
         */
        refresh();
    }

    /**
     * 加载数据
     *
     * @param isFresh true, 刷新加载数据
     *                false, 加载更多数据
     */
    public final void loadData(final boolean isFresh) {
        // A fresh load starts over: page 1, load-more enabled again, the list emptied and the
        // previous request cancelled while the list is rebuilt.
        if (isFresh) {
            page = 1;
            refreshLayout.setEnabledLoad(true);
            adapter.clearQuotes();
            if (request != null) request.cancel();
        }
        request = new BjListTask();
        request.setResultCallback(new ResultCallback<List<BidCargo>>() {
            @Override
            public void onResult(boolean state, List<BidCargo> result) {
                // Stops whichever indicator belongs to the kind of load that started this request.
                if (isFresh) refreshLayout.setRefreshing(false);
                else refreshLayout.setLoading(false);

                if (state && result != null) {
                    // Inserting at the current item count appends the page after earlier ones.
                    adapter.insertQuotes(adapter.getItemCount(), result);
                }
                // 10 is the page size sent below; a page of 7 items, or a request with no result,
                // means nothing more to load.
                if (result == null || result.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }
            }
        });
        // Sends page number and page size as strings; page++ sends the current value and advances
        // it, so a fresh load sends "1" and leaves page at 2.
        request.execute(new String[]{String.valueOf(page++), String.valueOf(10)});
    }
}
