/*
 * Shows a paged, swipe-to-refresh list of transport tasks filtered by a type tag from the fragment
 * arguments, and opens a detail screen when a row is tapped. Each resume starts a refresh that
 * clears the adapter and asks for page 1, and scrolling down near the end asks for the next page
 * of 50. The scroll listener and the request callback share the page counter, the more-pages flag
 * and the loading flag. The last request is kept so that a refresh can cancel it.
 */
package com.midetro.android.roadtrans.driver.fragment.declare;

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
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareDetailActivity;
import com.midetro.android.roadtrans.driver.adapter.declare.ConfirmDeclareRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.declare.ConfirmDeclareViewHolder;

import app.truck.api.EntrustPagedQuery;
import app.dispatch.task.TransportTask;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.List;

public class DeclareConfirmListFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout = null;

    public ConfirmDeclareRecyclerViewAdapter adapter = null;

    public ApiRequest request = null;

    /**
     * Next page number to request. loadData sends the current value and then increments it, so
     * after the first request it holds 2.
     */
    public volatile int page = 1;

    /**
     * Cleared once a page returns fewer than 50 items, and reset by every refresh.
     */
    public boolean hasMore = true;

    /**
     * Set just before a request is sent and cleared in its callback, so the scroll listener does
     * not send a second request while one is running.
     */
    public volatile boolean loading = false;

    public String typeTag = null;

    /**
     * Puts the type tag in the arguments, where onCreateView reads it back under the same key.
     */
    public static Fragment newInstance(String typeTag) {

        Bundle bundle = new Bundle();

        bundle.putString("type_tag", typeTag);

        Fragment fragment = new DeclareConfirmListFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    public final void initRecyclerView(View v) {

        RecyclerView recyclerView = v.findViewById(R.id.fragment_declare_confirm_list_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setHasFixedSize(true);

        adapter = new ConfirmDeclareRecyclerViewAdapter();

        // Clicks go to openDetail, which needs both the adapter's list and the holder to find the
        // tapped task.
        adapter.setItemClickListener(new ItemClickListener<List<TransportTask>, ConfirmDeclareViewHolder>() {
            @Override
            public void onItemClick(List<TransportTask> data, ConfirmDeclareViewHolder holder) {
                openDetail(data, holder);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 判断滚动方向及下方有多少子项未显示，以便滚动到接近底部时加载更多子项
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int itemCount = recyclerView.getAdapter().getItemCount();

                int firstVisibleItem = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

                int visibleItemCount = recyclerView.getChildCount();

                // Counts the rows after the last visible one. With 100 items, the first visible at
                // position 70 and 12 on screen, 18 remain. That is within 20, so a downward scroll
                // loads more.
                int belowCount = itemCount - firstVisibleItem - visibleItemCount;

                // Only downward scrolls count, and only when no request is running and the last
                // page was full.
                if ( dy > 0 && !DeclareConfirmListFragment.this.loading
                        && DeclareConfirmListFragment.this.hasMore && belowCount <= 20 ) {

                    loadData(false);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public final void initViews(View v) {

        initRecyclerView(v);

        initRefreshLayout(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_declare_confirm_list, container,false);

        // Arguments are expected here, as newInstance sets them. The tag is read before initViews
        // so it is in place before any load.
        typeTag = getArguments().getString("type_tag");

        initViews(v);

        return v;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on each resume, so coming back from the detail screen reloads from page 1.
        startRefresh();
    }

    public final void initRefreshLayout(View v) {

        refreshLayout = v.findViewById(R.id.fragment_declare_confirm_list_refreshLayout); //下拉刷新组件

        // Reads the theme's primary colour reference so the refresh spinner matches it. The array
        // is recycled once the id has been taken.
        TypedArray typedArray = getActivity().obtainStyledAttributes(new int[]{ R.attr.colorPrimary }); //取得主题样式

        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0)); // 设置旋转进度圈样式

        typedArray.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    public void openDetail(List<TransportTask> data, ConfirmDeclareViewHolder holder) {

        Intent intent = new Intent(getActivity(), DeclareDetailActivity.class);

        // The adapter position indexes the same list the adapter shows, so the extra is the record
        // id of the tapped row.
        intent.putExtra("id_tag", data.get(holder.getAdapterPosition()).getRecordId());

        this.startActivity(intent);
    }

    public final void startRefresh() {

        // Shows the spinner at once, since it is only hidden when the request callback runs.
        refreshLayout.setRefreshing(true);

        loadData(true);
    }

    /**
     * With firstData true, this resets paging, empties the list and cancels the previous request
     * before asking for page 1. Otherwise it asks for the page held in page.
     */
    public void loadData(boolean firstData) {

        if ( firstData ) {

            this.page = 1;

            this.hasMore = true;

            this.adapter.clear();

            if ( this.request != null ) {
                this.request.cancel();
            }
        }

        EntrustPagedQuery request = new EntrustPagedQuery ();

        request.setCallback(new ResultCallback<List<TransportTask>>() {
            @Override
            public void onResult(boolean success, List<TransportTask> data) {

                DeclareConfirmListFragment.this.loading = false;

                DeclareConfirmListFragment.this.refreshLayout.setRefreshing(false);

                if (success && data != null) {
                    // New items are appended after the current ones, so pages stack in the order
                    // they arrive.
                    adapter.insertItems(adapter.getItemCount(), data);
                }

                // A page under 50 items is the last one. A failed request steps the page back, so
                // the next scroll asks for the same page again.
                if (!success) {
                    DeclareConfirmListFragment.this.page--;
                } else if (data == null || data.size() < 50) {
                    DeclareConfirmListFragment.this.hasMore = false;
                }
            }
        });

        this.loading = true;

        this.request = request;

        // The page size is fixed at 50, matching the last-page check in the callback. The page
        // number is sent before it is incremented.
        request.execute(new String[]{ String.valueOf(this.page++), String.valueOf(50), null, null, null, this.typeTag });
    }
}
