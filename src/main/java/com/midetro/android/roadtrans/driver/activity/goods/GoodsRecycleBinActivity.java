/*
 * Recycle bin list of cargo orders, fetched ten at a time through CargoRecycleListRequest. Each
 * resume and each pull-to-refresh restart from page 1 with the list cleared, and the load-more
 * gesture appends the next page. A page shorter than ten turns load-more off until the next
 * refresh. Tapping a row opens GoodsDetailActivity with the order itself and a type tag.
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
import app.cargo.order.CargoOrder;
import app.entrust.request.CargoRecycleListRequest;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.List;

public class GoodsRecycleBinActivity extends AppCompatActivity
{
    /**
     * Provides both the pull-to-refresh spinner and the load-more indicator, each stopped by
     * loadData's callback.
     */
    private RefreshLayout refreshLayout;

    private ShipperGoodsRecyclerViewAdapter adapter = null;

    /**
     * The 1-based page to request next. It is advanced only when a page has loaded, so a
     * failed page is requested again.
     */
    private volatile int pageIndex = 1;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_recycle_bin);

        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Each resume reloads from the first page, so changes made on other screens show up.
        startRefresh();
    }

    private void startRefresh()
    {
        // The spinner is shown here because this refresh does not come from the pull gesture.
        refreshLayout.setRefreshing(true);

        loadData(true);
    }

    private void initViews() {

        ToolbarHelper.setupToolbar(this, R.string.title_goods_recycle_bin);

        // The adapter created here must exist before onResume's loadData clears it; onCreate
        // always runs before onResume.
        setupRecyclerView();

        setupRefreshLayout();
    }

    private void setupRecyclerView()
    {
        RecyclerView recyclerView = findViewById(R.id.activity_goods_recycle_bin_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(1);
        recyclerView.addItemDecoration(recyclerViewDivider);

        // Set layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Improve performance
        recyclerView.setHasFixedSize(true);

        this.adapter = new ShipperGoodsRecyclerViewAdapter();

        adapter.setListener(new ItemClickListener<List<CargoOrder>, ShipperMyGoodsViewHolder>() {
            @Override
            public void onItemClick(List<CargoOrder> cargoOrders, ShipperMyGoodsViewHolder shipperMyGoodsViewHolder)
            {
                int position = shipperMyGoodsViewHolder.getPosition();

                CargoOrder cargo = cargoOrders.get(position);

                Intent intent = new Intent(GoodsRecycleBinActivity.this, GoodsDetailActivity.class);
                // Unlike the quick-find list, this passes the whole order as "goods_tag" together
                // with a "type_tag" of "1".
                intent.putExtra("type_tag","1");
                intent.putExtra("goods_tag", cargo);
                startActivity(intent);
            }
        });

        // Setup adapter
        recyclerView.setAdapter(this.adapter);
    }

    private void setupRefreshLayout()
    {
        this.refreshLayout = findViewById(R.id.activity_goods_recycle_bin_refreshLayout);

        // Reads the theme's colorPrimary resource id so the spinner matches the theme, falling
        // back to 0; recycle releases the typed array.
        TypedArray arr = obtainStyledAttributes(new int[]{R.attr.colorPrimary});

        refreshLayout.setColorSchemeResources(arr.getResourceId(0, 0));

        arr.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull starts over from page 1.
                loadData(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A load-more gesture appends the page that pageIndex currently names.
                loadData(false);
            }
        });
    }

    /**
     * With refresh set, the page is reset to 1, load-more is turned back on and the list is
     * cleared before the request. The callback clears the list again on refresh, so rows appended
     * by a load-more that finished in between are dropped before page 1 goes in.
     */
    private void loadData(final boolean refresh)
    {
        if(refresh)
        {
            // If refreshing
            pageIndex = 1;

            // Enable load more indicator
            refreshLayout.setEnabledLoad(true);

            // Clear all goods
            adapter.clearGoods();
        }

        ApiRequest<List<CargoOrder>> request = new CargoRecycleListRequest();

        request.setCallback(new ResultCallback<List<CargoOrder>>() {
            @Override
            public void onResult(boolean success, List<CargoOrder> list)
            {
                if (refresh)
                {
                    // Clear all goods
                    adapter.clearGoods();
                    // The indicator that started this request is stopped whether it succeeded or
                    // not.
                    refreshLayout.setRefreshing(false);
                }
                else
                {
                    refreshLayout.setLoading(false);
                }

                if(success && list != null)
                {
                    // Appends after the rows already shown, so pages stack in request order.
                    adapter.insertGoods(adapter.getItemCount(),list);
                    // For example, a refresh that returns 10 rows moves pageIndex from 1 to 2, and
                    // the next load-more asks for page 2.
                    pageIndex++;
                }

                // A page shorter than the page size is the last one
                if (list != null && list.size() < 10)
                {
                    // A page of 7 turns load-more off, while a failed request with a null list
                    // leaves it on. When the total is an exact multiple of ten, load-more stays on
                    // until the next page comes back with 0 rows.
                    refreshLayout.setEnabledLoad(false);
                }
                // Redraws every row after the clears and inserts above.
                adapter.notifyDataSetChanged();
            }
        });

        // Sends the current page number and a page size of 10. pageIndex is advanced once the
        // page has loaded.
        request.execute(new String[] { String.valueOf(pageIndex), String.valueOf(10), null, null, null, null, null, "1" });
    }
}
