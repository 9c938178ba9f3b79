/*
 * Lists the shipper's cargo orders in a paged, pull-to-refresh list that a filter fragment can
 * narrow. initViews sets up the toolbar, the RecyclerView adapter, the refresh layout and the
 * filter callback. Every trigger ends in loadData: resume, pull-down, filter change and load-more.
 * loadData shares pageIndex, filter, adapter and refreshLayout with the rest of the class. A
 * refresh resets to page 1 and clears the list, while a load-more appends the next page. Tapping a
 * row opens ShipperGoodsDetailActivity with the chosen order.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.ShipperGoodsRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.goods.CargoStateFilterFragment;
import com.midetro.android.roadtrans.driver.holder.goods.ShipperMyGoodsViewHolder;

import app.api.request.ToolbarHelper;
import app.listener.ItemClickListener;
import app.res.callback.ResultCallback;
import app.net.http.ApiRequest;
import app.cargo.order.CargoOrder;
import app.entrust.request.CargoRecycleListRequest;

import java.util.List;

/**
 * 用户货主身份产看 “我的货源” 的 activity
 */
public class ShipperMyGoodsActivity extends AppCompatActivity {

    /**
     * Holds the loaded orders; it is created in initRecyclerView, so loadData must not run before
     * initViews.
     */
    public ShipperGoodsRecyclerViewAdapter adapter = null;

    public RefreshLayout refreshLayout = null;
    /**
     * Next page number to request; loadData sends the current value and then post-increments it,
     * so after a refresh that requests page 1 it holds 2.
     */
    public volatile int pageIndex = 1;

    /**
     * Last filter chosen in the fragment; while it is null, every filter parameter in the request
     * is sent as null.
     */
    public CargoStateFilterFragment.Filter filter = null;

    /**
     * 显示刷新状态并从第一页重新加载数据
     */
    @SuppressLint("ResourceAsColor")
    public final void startRefresh() {
        // Shows the spinner; the refresh branch of the loadData callback turns it off again.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    public final void initFilterFragment() {
        final CargoStateFilterFragment fragment = (CargoStateFilterFragment) getSupportFragmentManager().
                findFragmentById(R.id.activity_my_goods_filter_fragment);

        // Each new filter replaces the previous one and reloads from page 1, so rows fetched under
        // an earlier filter are cleared rather than mixed in.
        fragment.setCallback(new ResultCallback<CargoStateFilterFragment.Filter>() {
            @Override
            public void onResult(CargoStateFilterFragment.Filter result) {
                filter = result;
                startRefresh();
            }
        });
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_my_goods_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new ShipperGoodsRecyclerViewAdapter();
        adapter.setListener(new ItemClickListener<List<CargoOrder>, ShipperMyGoodsViewHolder>() {
            @Override
            public void onItemClick(List<CargoOrder> data, ShipperMyGoodsViewHolder viewHolder) {
                // Picks the tapped order by the holder's position in the list the adapter passes
                // in.
                CargoOrder t = data.get(viewHolder.getPosition());

                Intent intent = new Intent(ShipperMyGoodsActivity.this, ShipperGoodsDetailActivity.class);
                // The detail screen receives "0" as type_tag and the order object itself as
                // goods_tag; putting the order in the intent requires CargoOrder to be
                // Serializable or Parcelable.
                intent.putExtra("type_tag", "0");
                intent.putExtra("goods_tag", t);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_my_goods_refreshLayout);
        // Reads the theme's colorPrimary resource id so the spinner uses the theme colour; 0 is
        // returned if the attribute is not set.
        @SuppressLint("Recycle") TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));
        typedArray.recycle();

        // Pull-down reloads page 1, while the separate load listener below fetches the next page
        // and appends it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(ShipperMyGoodsActivity.this, R.string.title_my_publish_goods);
        this.initRecyclerView();
        this.initRefreshLayout();
        this.initFilterFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_my_goods);
        this.initViews();
    }


    //回收站
    //创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recycle_bin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.recycle_bin) {
            Intent intent = new Intent(ShipperMyGoodsActivity.this, ShipperGoodsRecycleBinActivity.class);
            ShipperMyGoodsActivity.this.startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the foreground, including the first start
        // right after onCreate.
        startRefresh();
    }

    public final void loadData(final boolean refresh) {

        // A refresh restarts paging at 1 and re-enables load-more, which a short last page may
        // have switched off. It also empties the list before the request is sent.
        if (refresh) {              //刷新

            pageIndex = 1;
            refreshLayout.setEnabledLoad(true);
            adapter.clearGoods();
        }

        ApiRequest request = new CargoRecycleListRequest();

        request.setResultCallback(new app.net.request.ResultCallback<List<CargoOrder>>() {
            @Override
            public void onResult(boolean success, List<CargoOrder> result) {

                if (refresh) {
                    // Clears again when the reply arrives, so the new page 1 starts from an empty
                    // list whatever was inserted since the request went out.
                    adapter.clearGoods();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A failed call or a null result adds nothing, but the spinner or loading
                // indicator above has already been stopped.
                if (success && result != null) {                                    //服务调用成功，并返回数据
                    adapter.insertGoods(adapter.getItemCount(), result);
                }

                // Fewer rows than the page size of 10 sent below marks the last page and switches
                // load-more off. For example, 7 rows on page 3 stop further loads until a refresh
                // re-enables it; a null result leaves it on.
                if (result != null && result.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }
                adapter.notifyDataSetChanged();

            }

        });

        // Without a filter, all four of these are sent as null.
        String cargoName = null;
        String departure = null;
        String destination = null;
        String stateCode = null;

        if (filter != null) {
            cargoName = filter.getCargo();
            departure = filter.getState();
            destination = filter.getDescribe();
            stateCode = filter.getEntrust();
        }

        // Arguments are positional: page, page size 10, cargo name, departure, a null fifth slot,
        // destination, state code and a fixed "0". pageIndex++ sends the current page and advances
        // it for the next load.
        request.execute(
                new String[]{
                        String.valueOf(pageIndex++),           // 页码
                        String.valueOf(10),                  // 每页的货物数量
                        cargoName,                                   // 按货物名称筛选
                        departure,
                        null,
                        destination,
                        stateCode,
                        "0"
                }
        );
    }
}
