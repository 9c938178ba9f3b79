/*
 * Shows the entrust items for the gbno passed in the launching Intent's "gbno" extra. onCreate
 * sets the layout, binds the views with ButterKnife and then calls initView. initView creates the
 * backing list and adapter, sets up the RecyclerView and pull-to-refresh, and starts the first
 * load. Both the refresh gesture and that first load call loadEntrusts, whose callback refills
 * entrustList in place and notifies the adapter.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.EntrustAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.shipping.request.GbnoRequest;
import cargo.model.EntrustItem;

import java.util.ArrayList;
import java.util.List;

public class OnlineEntrustDetailsActivity extends AppCompatActivity {
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * The adapter is built on this same list object, so it is changed with clear and addAll and
     * never reassigned.
     */
    public List<EntrustItem> entrustList;
    public EntrustAdapter adapter;

    public void initView() {
        ToolbarHelper.setupToolbar(this, "货票委托查看");

        // Final so the refresh listener can capture it; getStringExtra gives null when the extra
        // is absent, and that null is passed on to the request.
        final String gbno = getIntent().getStringExtra("gbno");

        entrustList = new ArrayList<>();
        adapter = new EntrustAdapter(R.layout.list_item_entrust, entrustList);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(
                this, 0, 20,
                ContextCompat.getColor(this, R.color.background)));

        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEntrusts(gbno);
            }
        });

        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);

        // Loads once at startup, so the screen does not wait for a pull gesture.
        loadEntrusts(gbno);
    }

    public final void loadEntrusts(String gbno) {
        // The callback hides the refresh indicator on both the success path and the failure path.
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new GbnoRequest();
        request.setCallback(new DataCallback<List<EntrustItem>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<EntrustItem> entrusts) {
                SwipeRefreshLayout.setRefreshing(false);

                if (success) {
                    // On an empty or null result the rows already shown stay as they are and only
                    // a toast appears.
                    if (entrusts == null || entrusts.size() == 0) {
                        ToastUtils.showShort("暂无数据！");
                        return;
                    }

                    entrustList.clear();
                    entrustList.addAll(entrusts);

                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
        // gbno is the request's only argument.
        request.execute(new String[]{gbno});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_entrust_details);

        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses them right away.
        ButterKnife.bind(this);
        initView();
    }
}
