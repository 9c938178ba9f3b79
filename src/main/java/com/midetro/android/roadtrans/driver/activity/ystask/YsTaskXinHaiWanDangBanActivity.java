/*
 * Shows a refreshable list of ShipCargoSummary rows fetched by UserListTask, and lets the options
 * menu switch between two query modes. The selfOnly flag ("true" or "false") and a token are
 * passed to each request. The token is read lazily from the "xinHaiWanToken" preferences. Each
 * load cancels the previous request, clears the shared items list and refills it from the
 * callback. The adapter holds that same list, so one notifyDataSetChanged redraws it. Menu item
 * visibility follows selfOnly through updateMenu, which runs whenever the menu is prepared or the
 * mode changes.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ystask.YsTaskXinHaiWanDangBanAdapter;

import app.api.request.ToolbarHelper;
import app.consign.ticket.ShipCargoSummary;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import confirm.UserListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YsTaskXinHaiWanDangBanActivity extends AppCompatActivity {
    public String token;
    /**
     * Sent as the first request argument; it starts as "true" and only onOptionsItemSelected
     * changes it.
     */
    public String selfOnly;

    /**
     * Stays null until onPrepareOptionsMenu runs, which is why updateMenu checks it first.
     */
    public Menu menu;

    public YsTaskXinHaiWanDangBanAdapter adapter;
    public List<ShipCargoSummary> items;

    public RefreshLayout refreshLayout;

    /**
     * Holds the last list request so a newer load or onDestroy can cancel it, and only the latest
     * result refills items.
     */
    public Cancellable pendingRequest;

    public YsTaskXinHaiWanDangBanActivity() {
        this.token = null;
        this.pendingRequest = null;
        this.selfOnly = "true";
        this.items = new ArrayList<>();
    }

    public String getToken() {
        // A blank token triggers a preference read with default "", so an unset preference is read
        // again on every call.
        if (StringUtils.isBlank(token))
            token = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE).getString("token", "");
        return token;
    }

    public final void loadData() {
        refreshLayout.setRefreshing(true);

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        ApiRequest request = new UserListTask();
        request.setCallback(new DataCallback<List<ShipCargoSummary>>() {
            @Override
            public void onResult(boolean success, String errorMessage, List<ShipCargoSummary> result) {
                refreshLayout.setRefreshing(false);

                // Items are cleared on failure too, so a failed load shows an empty list and a
                // toast rather than old rows.
                items.clear();
                if (success)
                    items.addAll(result);
                else
                    ToastUtils.showLong(errorMessage);

                // The adapter was built around this same items instance in initRecyclerView, so
                // notifying it is enough to redraw.
                adapter.notifyDataSetChanged();
            }
        });
        request.execute(selfOnly, getToken());
        pendingRequest = request;
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_ystask_xinhaiwan_dangban_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new YsTaskXinHaiWanDangBanAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_ystask_xinhaiwan_dangban_refreshLayout);

        // Resolves the theme's colorPrimary attribute to a resource id; getResourceId gives 0 when
        // the attribute is not a resource reference.
        TypedArray ta = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimary = ta.getResourceId(0, 0);
        ta.recycle();
        refreshLayout.setColorSchemeResources(colorPrimary);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, "当班统计(自己)");
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinhaiwan_dangban);
        // initViews must run first, because loadData uses refreshLayout and its callback uses
        // adapter.
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        ProgressHelper.setBusy(true);
    }

    /**
     * 切换只显示自己或显示全部的当班统计
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both cases set the flag, retitle the toolbar, reload and refresh the menu. Other ids
        // fall through to the superclass result.
        switch (item.getItemId()) {
            case R.id.not_view_all: {
                selfOnly = "true";
                ToolbarHelper.setupToolbar(this, "当班统计(自己)");
                loadData();
                updateMenu();
                break;
            }
            case R.id.view_all: {
                selfOnly = "false";
                ToolbarHelper.setupToolbar(this, "当班统计(全部)");
                loadData();
                updateMenu();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps repeated prepare calls from adding duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_xinhaiwan_dangban, menu);
        this.menu = menu;
        updateMenu();
        return true;
    }

    public final void updateMenu() {
        if (menu != null) {
            // With selfOnly "true", the item titled "显示自己" is hidden and disabled and every other
            // item is shown. With "false" the roles swap, so only the option leading to the other
            // mode stays available.
            if (StringUtils.equals(selfOnly, "true")) {
                for (int i = 0; i < menu.size(); i++) {
                    if ("显示自己".equals(menu.getItem(i).getTitle())) {
                        menu.getItem(i).setVisible(false);
                        menu.getItem(i).setEnabled(false);
                    } else {
                        menu.getItem(i).setVisible(true);
                        menu.getItem(i).setEnabled(true);
                    }
                }
            } else {
                for (int i = 0; i < menu.size(); i++) {
                    if ("显示自己".equals(menu.getItem(i).getTitle())) {
                        menu.getItem(i).setVisible(true);
                        menu.getItem(i).setEnabled(true);
                    } else {
                        menu.getItem(i).setVisible(false);
                        menu.getItem(i).setEnabled(false);
                    }
                }
            }
        }
    }
}
