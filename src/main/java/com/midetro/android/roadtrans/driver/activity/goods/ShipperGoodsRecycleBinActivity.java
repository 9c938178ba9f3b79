/*
 * Lists the shipper's recycled pallets in pages inside a RecyclerView wrapped by a RefreshLayout.
 * Tapping an item opens ShipperGoodsDetailActivity with that pallet and type "1". onResume reloads
 * from page 1 every time the screen returns, so changes made on the detail screen show up here.
 * Pull-to-refresh calls loadGoods(true), which resets to page 1 and clears the list; load-more
 * calls loadGoods(false), which appends the next page. pageIndex, shared by both paths, holds the
 * next page to request.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.ShipperGoodsRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.goods.ShipperMyGoodsViewHolder;

import app.api.request.ToolbarHelper;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.cargo.order.CargoOrder;
import app.entrust.request.CargoRecycleListRequest;

import java.util.List;

/**
 * 托运人：货盘回收站界面
 *
 */
public class ShipperGoodsRecycleBinActivity extends AppCompatActivity {
    public ShipperGoodsRecyclerViewAdapter adapter = null;

    public RefreshLayout refreshLayout;

    /**
     * The next page number to send. It is reset to 1 on refresh and increased after each request
     * is built.
     */
    public volatile int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_recycle_bin);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate; initViews must already
        // have created refreshLayout and adapter.
        refreshGoods();
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_goods_recycle_bin);

        setupRecyclerView();
        setupRefreshLayout();
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_goods_recycle_bin_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        this.adapter = new ShipperGoodsRecyclerViewAdapter();
        // The holder's position indexes the adapter's list, so the tapped row gives the matching
        // CargoOrder.
        this.adapter.setListener(new ItemClickListener<List<CargoOrder>, ShipperMyGoodsViewHolder>() {
            @Override
            public void onItemClick(List<CargoOrder> data, ShipperMyGoodsViewHolder holder) {
                // 从返回数据中获取选中项货盘信息
                CargoOrder goods = data.get(holder.getPosition());

                // 启动货盘详细界面
                Intent intent = new Intent(ShipperGoodsRecycleBinActivity.this, ShipperGoodsDetailActivity.class);

                // The detail screen binds this "1" as the goods name.
                intent.putExtra("type_tag","1");
                intent.putExtra("goods_tag", goods);

                startActivity(intent);
            }
        });

        recyclerView.setAdapter(this.adapter);
    }

    public final void setupRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_goods_recycle_bin_refreshLayout);

        // Reads the theme's primary color for the refresh spinner; the TypedArray is recycled once
        // the value has been read.
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(a.getResourceId(0, 0));
        a.recycle();

        // 设置刷新功能
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShipperGoodsRecycleBinActivity.this.loadGoods(true);
            }
        });

        // 设置加载功能
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShipperGoodsRecycleBinActivity.this.loadGoods(false);
            }
        });
    }

    public final void refreshGoods() {
        // 显示刷新提示
        refreshLayout.setRefreshing(true);

        // 刷新货盘信息
        loadGoods(true);
    }

    /**
     * A refresh starts over at page 1, enables load-more again and clears the list. A load appends
     * the page after the last one requested. The callback clears the busy indicator for whichever
     * path started the request.
     */
    public final void loadGoods(boolean isRefreshed) {
        if (isRefreshed) {
            pageIndex = 1;

            // A previous short page may have disabled load-more, so a refresh turns it back on.
            refreshLayout.setEnabledLoad(true);

            this.adapter.clearGoods();
        }

        // Sends pageIndex and then increases it: a refresh sends page 1 and leaves 2 for the next
        // load. The page size of 10 must match the size check in the callback.
        ApiRequest request = new CargoRecycleListRequest();
        request.setCallback(new ResultCallback<List<CargoOrder>>() {
            @Override
            public void onResult(boolean success, List<CargoOrder> result) {
                if (isRefreshed) {
                    // The list is cleared again when the response arrives, so the refreshed list
                    // holds only the new page.
                    adapter.clearGoods();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                if (success && null != result) {
                    // New items are inserted after the existing ones, at the current item count.
                    adapter.insertGoods(adapter.getItemCount(), result);
                }
                // A page with fewer than 10 items is treated as the last one: for example, 7
                // results turn off load-more until the next refresh. A null result leaves
                // load-more unchanged.
                if (result != null  && result.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });
        // page number, page size, then the filter arguments
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10),
                null, null, null, null, null, "1"});


    }
}
