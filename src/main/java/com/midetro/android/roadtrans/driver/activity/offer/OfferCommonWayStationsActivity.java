/*
 * Lets the user choose common toll stations from a two-column grid and returns that choice to the
 * calling screen. onCreate builds the grid and its adapter, starts a StationListTask and wires the
 * confirm button. When the list arrives, it is filtered according to the "is_show_all" extra and
 * handed to the adapter. The names that were already selected, given as a semicolon-separated
 * "station_list_tag" extra, are then marked. Confirm sends the adapter's selected names back under
 * the same "station_list_tag" key with RESULT_OK and closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferCommonWayStationsRecyclerAdapter;

import app.res.callback.ValueListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import fleet.model.TextValue;
import app.trade.query.StationListTask;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 常用收费站编辑界面。
 */
public class OfferCommonWayStationsActivity extends AppCompatActivity {

    // 收费站列表适配器
    public OfferCommonWayStationsRecyclerAdapter stationAdapter = null;

    // 确定按钮
    public TextView confirmTextView = null;


    /**
     * 配置站点列表。
     *
     * 当 is_show_all 为 "0" 时，从列表中移除两个指定的站点。
     *
     * @param stations 站点列表
     */
    public final List<TextValue> filterHiddenStations(List<TextValue> stations) {
        // The launching intent must supply "is_show_all", because equals is called on the extra
        // directly; only the exact value "0" triggers filtering.
        String isShowAll = getIntent().getStringExtra("is_show_all");

        if (isShowAll.equals("0")) {
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<TextValue> it = stations.iterator();

            while (it.hasNext()) {
                TextValue station = it.next();

                // Entries are matched by getValue, not by their label; every other value stays in
                // the list.
                if (station.getValue().equals("100189") ||
                        station.getValue().equals("BE766396B4574250BF80AD01E621DEAF")) {
                    it.remove();
                }
            }
        }

        // Returns the same list object it received, modified in place.
        return stations;
    }

    /**
     * 初始化确定按钮。
     */
    public final void initConfirmButton() {
        confirmTextView = findViewById(R.id.activity_offer_common_way_stations_confirm_textView);

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection(v);
            }
        });
    }

    /**
     * 加载站点列表数据。
     */
    public final void loadStations() {
        ApiRequest request = new StationListTask();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                // On failure or a null result nothing is shown: the grid stays empty and no
                // message appears.
                if (success && result != null) {
                    stationAdapter.addStations(filterHiddenStations(result));
                    // The adapter gets the filtered list, then a full redraw so the grid shows the
                    // new items.
                    stationAdapter.notifyDataSetChanged();

                    String rawStationList = getIntent().getStringExtra("station_list_tag");
                    // An empty extra gives null rather than a list with one empty name, because
                    // "".split(";") returns [""]; for example "A;B" gives ["A", "B"].
                    List<String> stations = rawStationList.isEmpty() ? null : Arrays.asList(rawStationList.split(";"));

                    // Runs inside the same callback, after the stations have been added to the
                    // adapter.
                    stationAdapter.applySelectedNames(stations);
                }
            }
        });
        request.execute(new String[]{null, "0"});
    }

    /**
     * 初始化收费站列表控件。
     */
    public final void initRecyclerView() {
        RecyclerView stationRecyclerView = findViewById(R.id.activity_offer_common_way_stations_recyclerView);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        stationRecyclerView.setLayoutManager(gridLayoutManager);
        stationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        stationRecyclerView.setHasFixedSize(true);

        stationAdapter = new OfferCommonWayStationsRecyclerAdapter();
        // The Boolean passed in is ignored; each callback from the adapter shows the same
        // selection hint.
        stationAdapter.setSelectionListener(new ValueListener<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                CommonUtil.showToast(OfferCommonWayStationsActivity.this, R.string.hint_offer_tip_stations_select, Toast.LENGTH_LONG);
            }
        });
        stationRecyclerView.setAdapter(stationAdapter);
    }

    /**
     * 初始化UI控件。
     */
    public final void initUi() {
        ToolbarHelper.setupToolbar(this, R.string.title_stations_edit);
        initRecyclerView();
        // Must follow initRecyclerView, because the load callback uses stationAdapter.
        loadStations();
        initConfirmButton();
    }

    /**
     * 确认选择结果。
     */
    public final void confirmSelection(View view) {
        Intent intent = new Intent();
        // Uses the same key the caller passed the current selection in.
        intent.putExtra("station_list_tag", stationAdapter.getSelectedStationNames());

        setResult(RESULT_OK, intent);
        // The result is set before finish so the caller receives it when this screen closes.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer_common_way_stations);

        initUi();
    }
}
