/*
 * Shows a paged list of cargo orders for the start and end cities passed in the launching intent,
 * with pull-to-refresh and load-more. loadGoods(true) restarts at page 1 and clears the adapter,
 * while loadGoods(false) appends the next page. Each refresh bumps requestGeneration, and any
 * response carrying an older generation is dropped. onResume triggers a refresh every time the
 * screen returns to the front, and tapping a row opens GoodsDetailActivity with that order's
 * pallet id.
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
import com.midetro.android.roadtrans.driver.adapter.goods.GoodsRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.MyGoodsViewHolder;

import app.cargo.order.CargoOrder;
import app.entrust.request.CargoListRequest;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;

import java.util.List;

public class MyGoodsActivity extends AppCompatActivity
{
    private GoodsRecyclerViewAdapter adapter = null;

    /**
     * The next page to request. It is advanced when a page arrives successfully, not when the
     * request is sent.
     */
    private volatile int pageIndex = 1;

    /**
     * Each refresh bumps this value, and a callback whose captured value differs belongs to a
     * superseded load. Example: refresh A captures 1, a second refresh raises the value to 2, and
     * A's late page is then discarded instead of landing in the cleared list.
     */
    private int requestGeneration = 0;

    private RefreshLayout refreshLayout;

    /**
     * setRefreshing(true) only shows the indicator and does not call the refresh listener, so
     * loadGoods is called directly.
     */
    private void startRefresh()
    {
        refreshLayout.setRefreshing(true);
        loadGoods(true);
    }

    private void initRecyclerView()
    {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_my_goods_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new GoodsRecyclerViewAdapter();
        adapter.setListener(new ItemClickListener<List<CargoOrder>, MyGoodsViewHolder>()
        {
            @Override
            public void onItemClick(List<CargoOrder> models, MyGoodsViewHolder viewHolder)
            {
                CargoOrder goodsItem = models.get(viewHolder.getPosition());

                // 打开货物详情页面
                Intent intent = new Intent(MyGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("palletid_tag", goodsItem.getPalletId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The spinner colour is the theme's colorPrimary resource id, or 0 when the attribute is
     * absent, and the TypedArray is recycled once it has been read. Swiping refreshes from page 1,
     * and the load listener appends the next page.
     */
    private void initRefreshLayout()
    {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_my_goods_refreshLayout);

        // get colorPrimary attribute
        TypedArray a            = obtainStyledAttributes(new int[] { R.attr.colorPrimary });
        int        colorPrimary = a.getResourceId(0, 0);

        refreshLayout.setColorSchemeResources(colorPrimary);
        a.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadGoods(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadGoods(false);
            }
        });
    }

    private void initViews()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_goods_match);
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods);
        initViews();
    }

    /**
     * 页面获得焦点时，重新加载货物清单
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        startRefresh();
    }

    /**
     * @param refresh true 时从第一页重新加载，否则加载下一页
     */
    private void loadGoods(final boolean refresh)
    {
        // A refresh turns load-more back on, since an earlier short page may have disabled it, and
        // empties the adapter before the first page returns.
        if (refresh)
        {
            pageIndex = 1;
            requestGeneration++;
            refreshLayout.setEnabledLoad(true);
            adapter.clearGoods();
        }

        final int generation = requestGeneration;
        ApiRequest apiRequest = new CargoListRequest();

        apiRequest.setCallback(new ResultCallback<List<CargoOrder>>() {
            @Override
            public void onResult(boolean successful, List<CargoOrder> result)
            {
                if (generation != requestGeneration)
                {
                    // A stale load-more still clears its own loading indicator. A stale refresh
                    // leaves the spinner to the newer refresh that replaced it.
                    if (!refresh)
                    {
                        refreshLayout.setLoading(false);
                    }
                    return;
                }

                if (refresh)
                {
                    refreshLayout.setRefreshing(false);
                }
                else
                {
                    refreshLayout.setLoading(false);
                }

                if (successful && result != null)
                {
                    adapter.insertGoods(adapter.getItemCount(), result);
                    // pageIndex advances only after a page has been added, so a failed load-more
                    // asks for the same page again.
                    pageIndex++;
                }

                // A page shorter than the page size of 10 means there are no further pages. For
                // example, 10 items leave load-more on and 7 turn it off, while a null result
                // leaves it unchanged.
                if ((result != null) && (result.size() < 10))
                {
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // The parameters are the page number, the page size, and then the start and end cities
        // from the intent extras, with every other position null.
        apiRequest.request(new String[]{String.valueOf(pageIndex), String.valueOf(10),
                null, null, getIntent().getStringExtra("startcity_tag"), getIntent().getStringExtra("endcity_tag"),
                null, null, null, null,
                null, null, null, null, null});
    }
}
