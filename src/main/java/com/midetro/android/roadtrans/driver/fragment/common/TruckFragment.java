/*
 * Shows a paged list of FreightOrder entries and reloads it from the first page whenever the
 * fragment resumes or the embedded ShipperCityFilterFragment reports a new filter. Pull-to-refresh
 * calls requestPage(true), which resets paging and empties the adapter. Load-more calls
 * requestPage(false) to append the next page. Each request sends the current pageNo, advances it,
 * and turns the latest filter into request parameters.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity;
import com.midetro.android.roadtrans.driver.adapter.capacity.ShipperCapacityRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.ShipperMyCapacityViewHolder;

import app.listener.ItemClickListener;
import app.res.callback.ResultCallback;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import lib.mobile.app.business.core.model.ListingFilter;
import app.model.freightorder.FreightOrder;
import app.request.listing.ListingSearchRequest;

import java.util.List;

public class TruckFragment extends Fragment {
    public RefreshLayout refreshLayout;

    public ShipperCapacityRecyclerViewAdapter adapter = null;

    /**
     * Next page to request; reset to 1 by a clearing request and advanced each time a request is
     * built, whatever its outcome.
     */
    public volatile int pageNo = 1;

    /**
     * Last filter from the child fragment; while null, every filter parameter is sent as null.
     */
    public ListingFilter filter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipper_truck, container, false);

        initViews(view);

        return  view;
    }

    public final void initViews(View view) {
        initRecyclerView(view);
        initRefreshLayout(view);
        initFilterFragment(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        reload();
    }

    public final void initRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_my_capacity_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 不再需要检测 view 尺寸变化，本质上与列表项目数量无关，此标识位的设置可优化性能。
        recyclerView.setHasFixedSize(true);

        adapter = new ShipperCapacityRecyclerViewAdapter();

        adapter.setOnItemClickListener(new ItemClickListener<List<FreightOrder>, ShipperMyCapacityViewHolder>() {
            @Override
            public void onItemClick(List<FreightOrder> entities, ShipperMyCapacityViewHolder holder) {
                // holder.getPosition() indexes the list passed in, and the order id goes to the
                // detail screen under "capacityid_tag".
                FreightOrder order = entities.get(holder.getPosition());
                Intent intent = new Intent(getActivity(), ShipperCapacityDetailActivity.class);
                intent.putExtra("capacityid_tag", order.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void initRefreshLayout(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.fragment_my_capacity_refreshLayout);

        // Resolves the theme's colorPrimary to a resource id, with 0 if it is missing, and
        // recycles the TypedArray once read.
        TypedArray array = getActivity().obtainStyledAttributes( new int[]{R.attr.colorPrimary});

        refreshLayout.setColorSchemeResources(array.getResourceId(0, 0));

        array.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TruckFragment.this.requestPage(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TruckFragment.this.requestPage(false);
            }
        });
    }

    public final void reload() {
        refreshLayout.setRefreshing(true);
        TruckFragment.this.requestPage(true);
    }

    public final void initFilterFragment(View view) {
        // The child fragment is declared in this layout and found by id; its callback replaces
        // filter and reloads from page 1.
        ShipperCityFilterFragment fragment = (ShipperCityFilterFragment) this.getChildFragmentManager().findFragmentById(R.id.fragment_capacity_filter_fragment);

        fragment.setChangeListener(new ResultCallback<ListingFilter>() {
            @Override
            public void onResult(ListingFilter item) {
                TruckFragment.this.filter = item;

                // 参数修改刷新
                reload();
            }
        });
    }

    public final void requestPage(final boolean clear) {
        if (clear) {
            pageNo = 1;
            refreshLayout.setEnabledLoad(true);
            adapter.clear();
        }

        ApiRequest request = new ListingSearchRequest();
        request.setCallback(new RequestCallback<List<FreightOrder>>() {
            @Override
            public void onResult(boolean success, List<FreightOrder> result) {
                // The callback clears again before adding, so a reload leaves only that response's
                // items, and it stops only the indicator matching the request kind.
                if (clear) {
                    adapter.clear();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                if (success && result != null) {
                    // Items are inserted at the current end, so appended pages follow earlier
                    // ones; on failure or a null result nothing is added.
                    adapter.addItems(adapter.getItemCount(), result);
                }

                // 10 matches the page size sent below: a full page of 10 keeps load-more on, while
                // 7 turns it off.
                if (result != null && result.size() < 10)       // fewer items than a page means no more pages
                    refreshLayout.setEnabledLoad(false);

                adapter.notifyDataSetChanged();
            }
        });

        String startAddress = null;
        String endAddress = null;
        String transType = null;
        String truckType = null;
        String cityPort = null;

        // 请求过滤参数设置
        if(filter != null) {
            startAddress = filter.getStartAddress();
            endAddress = filter.getEndAddress();
            transType = filter.getTransType();
            truckType = filter.getTruckType();
            cityPort = filter.getCityPort();
        }

        // Parameter order is page, page size 10, an unset slot, start and end address, truck type,
        // transport type, city port. pageNo++ sends the current value and then advances it, so a
        // reload sends 1 and leaves 2 for the next load-more.
        request.setParams(new String[]{String.valueOf(pageNo++), String.valueOf(10), null, startAddress, endAddress, truckType, transType, cityPort});
    }
}
