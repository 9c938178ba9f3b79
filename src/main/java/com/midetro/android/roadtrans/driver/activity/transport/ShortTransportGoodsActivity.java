/*
 * Lists short-haul cargo records page by page, filtered by a cargo query, a departure place and a
 * destination, with pull-to-refresh and load-more at the end of the list. Every fetch goes through
 * loadGoods: a refresh restarts at page 1 and replaces the rows, while a load-more appends the
 * next page. pageNo is the shared cursor that both paths advance. The list reloads from page 1 in
 * onResume, which also runs on first display, so initView in onCreate must already have created
 * the list and adapter. The activity is passed to the adapter as a VersionCallback, and
 * onVersionResult fetches a summary for a version number and opens the detail screen.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;
import com.midetro.android.roadtrans.driver.adapter.freshwater.ShortGoodsListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.CargoRecord;
import cargo.listing.model.PalletOrder;
import app.api.trade.PalletSummaryRequest;
import app.notify.VersionCallback;
import app.notify.ToastUtils;
import app.shipping.request.CargoSearchRequest;

import java.util.ArrayList;
import java.util.List;

public class ShortTransportGoodsActivity extends AppCompatActivity implements VersionCallback {

    public EditText querycargo;
    public EditText PlaceOfDeparture;
    public EditText Destination;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * Holds the page the next request will ask for; loadGoods sends it and increments it in the
     * same step.
     */
    public volatile int pageNo = 1;
    public List<CargoRecord> goodsList;
    public ShortGoodsListAdapter adapter;

    /**
     * Search button handler; a search counts as a refresh, so it restarts from page 1 with the
     * current filter text.
     */
    public void onClick() {
        loadGoods(true);

    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_ShortTransportGoods);

        goodsList = new ArrayList<>();

        adapter = new ShortGoodsListAdapter(R.layout.list_item_short_goods, goodsList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        RecycleView.setLayoutManager(linearLayoutManager);

        RecycleView.setHasFixedSize(true);

        RecycleView.setAdapter(adapter);


        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods(true);
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoods(false);
            }

        }, RecycleView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_transport_goods);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadGoods(true);
    }

    /**
     * 加载明细
     */
    public final void loadDetail(final String versionNo) {
        ApiRequest apiRequest = new PalletSummaryRequest();
        apiRequest.setCallback(new DataCallback<PalletOrder>() {
            @Override
            public void onResult(boolean succeeded, String message, PalletOrder item) {
                if (!succeeded) {
                    ToastUtils.showShort(message);
                    return;
                }
                // A successful call with a null item opens nothing; the item travels as an Intent
                // extra, so PalletOrder must be Serializable or Parcelable.
                if (item != null) {
                    Intent intent = new Intent(ShortTransportGoodsActivity.this, SourceDetailActivity.class);
                    intent.putExtra("item_tag", item);
                    startActivity(intent);
                }
            }
        });
        apiRequest.send(new String[]{versionNo});
    }

    public final void loadGoods(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest apiRequest = new CargoSearchRequest();
        apiRequest.setCallback(new DataCallback<List<CargoRecord>>() {

            @Override
            public void onResult(boolean succeeded, String message, List<CargoRecord> items) {
                SwipeRefreshLayout.setRefreshing(false);
                // On a refresh the old rows are cleared before the outcome is checked, so a failed
                // or empty refresh leaves the list empty.
                if (refresh) {
                    goodsList.clear();
                }
                if (!succeeded) {
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                    // A failed load-more undoes the increment made when the request was sent, so
                    // the next attempt asks for the same page: sending page 3 leaves pageNo at 4,
                    // and the failure sets it back to 3.
                    if (!refresh) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                    return;
                }
                if (items == null || items.size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.layout_view_empty, RecycleView);
                    if (!refresh) {
                        adapter.loadMoreEnd();
                    }
                    return;
                }
                if (refresh) {
                    // 如果是第一次加载或者可以刷新，则加入返回的数据到某个List
                    goodsList.addAll(items);
                    // A refresh may follow a page where load-more ended, so load-more is switched
                    // back on before the new data is set.
                    adapter.setEnableLoadMore(true);
                    adapter.setNewData(goodsList);
                    adapter.notifyDataSetChanged();

                    // Ten is the page size sent with the request, so fewer rows, such as 7, means
                    // this is the last page; exactly ten leaves load-more on, and a later empty
                    // page ends it in the branch above.
                    if (items.size() < 10) {
                        // 如果不够一页，显示没有更多数据布局
                        adapter.loadMoreEnd();
                    }
                } else {
                    goodsList.addAll(items);
                    adapter.notifyDataSetChanged();
                    if (10 > items.size()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });
        // pageNo++ sends the current value and then advances it: after a refresh sends 1, pageNo
        // is 2, which the next load-more sends. Arguments follow the order page, page size, cargo
        // query, departure, destination.
        apiRequest.send(new String[]{
                String.valueOf(pageNo++),
                String.valueOf(10),
                querycargo.getText().toString(),
                PlaceOfDeparture.getText().toString(),
                Destination.getText().toString()
        });
    }

    @Override
    public void onVersionResult(String versionNo) {
        loadDetail(versionNo);
    }

    @Override
    public void onVersionError(String message) {

    }
}
