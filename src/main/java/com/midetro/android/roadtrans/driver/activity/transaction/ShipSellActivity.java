/*
 * Lists ships offered for sale, filtered by a load range and an only-mine toggle, and links to the
 * release screen for new listings. Every trigger runs loadShips: resume, the search button, the
 * toggle and pull-to-refresh. Each load refills the shared ships list in place and then notifies
 * the adapter. Loading in onResume also refreshes the list after returning from the release
 * screen.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.ShipSellRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.trade.SearchListRequest;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import cargo.model.BoatInfo;

/**
 * 船舶出售：出售中的船舶列表（载重筛选、只看我的），发布出售转到 ShipSellReleaseActivity。
 * 出售挂牌按类型 "0" 查询（求购 "1"、出租 "2"、求租 "3"）。
 */
public class ShipSellActivity extends AppCompatActivity {
    public TextView addData;
    public EditText startLoad;
    public EditText endLoad;
    public ToggleButton onlyMineButton;
    public RecyclerView shipRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public boolean onlyMine = false;
    public List<BoatInfo> ships = new ArrayList<>();
    public ShipSellRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the want-to-buy layout, sets a sale title on it and hides the ship-kind filter.
        setContentView(R.layout.activity_want_to_buy_ship);
        ((TextView) findViewById(R.id.title)).setText(R.string.title_ship_sell);
        addData = (TextView) findViewById(R.id.add_data);
        startLoad = (EditText) findViewById(R.id.start_load);
        endLoad = (EditText) findViewById(R.id.end_load);
        onlyMineButton = (ToggleButton) findViewById(R.id.toggleButton_only_my);
        shipRecyclerView = (RecyclerView) findViewById(R.id.BuyShipRecycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.BuyShipSwipeRefreshLayout);
        findViewById(R.id.ship_kind).setVisibility(View.GONE);

        adapter = new ShipSellRecycleViewAdapter(R.layout.list_item_ship_sell, ships);
        shipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shipRecyclerView.setAdapter(adapter);

        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShipSellActivity.this, ShipSellReleaseActivity.class));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadShips();
            }
        });
        onlyMineButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyMine = isChecked;
                loadShips();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShips();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first load, because onResume follows onCreate.
        loadShips();
    }

    /**
     * 查询出售中的船舶（第一页，100条）
     */
    public void loadShips() {
        // The spinner is turned on here and turned off in the callback whatever the outcome.
        swipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new SearchListRequest();
        request.setCallback(new DataCallback<List<BoatInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<BoatInfo> result) {
                swipeRefreshLayout.setRefreshing(false);
                // Cleared before the result is checked, so a failed search leaves an empty list
                // and a toast.
                ships.clear();
                if (success) {
                    if (result != null) {
                        ships.addAll(result);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The positional array has 11 entries: page "1", size "100", listing type "0", the user id
        // only when onlyMine is set, five unused nulls, then the raw load bounds, which can be
        // empty strings.
        request.execute(new String[]{"1", "100", "0",
                onlyMine ? UserSession.getUserId() : null,
                null, null, null, null, null,
                startLoad.getText().toString(),
                endLoad.getText().toString()});
    }
}
