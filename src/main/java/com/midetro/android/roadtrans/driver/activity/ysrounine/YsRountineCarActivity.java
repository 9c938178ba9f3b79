/*
 * Shows the company's routine vehicles in a pull-to-refresh list. onCreate connects the
 * RecyclerView to an adapter built on the items list and then calls loadList once; each pull-down
 * calls loadList again. loadList turns on the spinner and sends a QueryTruckVehicles request. Its
 * callback turns the spinner off, then either shows the error message as a toast or refills items
 * and tells the adapter to redraw. The adapter and the callback share the same items instance, so
 * the list is changed in place and never reassigned.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.YsRountineCarAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.request.ToolbarHelper;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import app.vehicle.QueryTruckVehicles;
import app.vehicle.insurance.VehicleInfo;

/**
 * The company's own routine vehicles. Opened from the routine-vehicle menu (YsRoutineMainActivity); pulling down reloads.
 */
public class YsRountineCarActivity extends AppCompatActivity {
    /**
     * Backing list given to the adapter in onCreate; loadList clears and refills this same
     * instance.
     */
    public List<VehicleInfo> items = new ArrayList<>();
    public YsRountineCarAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_list);
        ToolbarHelper.setupToolbar(this, R.string.title_routine_cars);
        refreshLayout = findViewById(R.id.routine_list_swip);
        RecyclerView recyclerView = findViewById(R.id.routine_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YsRountineCarAdapter(R.layout.list_item_yscountinecar, items);
        recyclerView.setAdapter(adapter);
        // Shown whenever items is empty, for example after a successful load that returned null or
        // no rows.
        adapter.setEmptyView(R.layout.layout_view_empty);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
        // First load when the screen opens; refreshLayout must already be assigned, because
        // loadList uses it straight away.
        loadList();
    }

    /**
     * Loads the whole list (page 1, no plate filter) into the screen.
     */
    public final void loadList() {
        refreshLayout.setRefreshing(true);
        QueryTruckVehicles request = new QueryTruckVehicles();
        request.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<VehicleInfo> data) {
                // The spinner is stopped before the success check, so it also stops when the
                // request fails.
                refreshLayout.setRefreshing(false);
                // On failure the current rows stay as they were and only the message is shown.
                if (!success) {
                    ToastUtils.show(YsRountineCarActivity.this, message, Toast.LENGTH_LONG);
                    return;
                }
                // Clearing first makes a reload replace the rows instead of appending to them; a
                // null data leaves the list empty.
                items.clear();
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        });
        request.execute("1", "1000", "");
    }
}
