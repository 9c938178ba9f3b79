/*
 * Lists the quotes made on one pallet, given by "palletid_tag", and opens
 * ShipperQuotesDetailActivity for a tapped quote. Each onResume empties the list, shows it empty
 * and requests the pallet's quotes with PalletListTask, appending them when the request succeeds.
 * The adapter wraps the items list itself, so every change to items is followed by
 * notifyDataSetChanged.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.ui.quotes.ShipperQuotesAdapter;
import app.data.model.BjBasicInfo;
import app.net.pallet.PalletListTask;

import java.util.ArrayList;
import java.util.List;

public class ShipperQuotesListActivity extends AppCompatActivity {

    public List<BjBasicInfo> items = new ArrayList<>();
    public ShipperQuotesAdapter adapter = new ShipperQuotesAdapter(items);
    /**
     * 0 when the intent has no "palletid_tag".
     */
    public int palletId = 0;

    public final void loadData() {
        // Emptied before each request so returning to the screen does not show the old quotes next
        // to the new ones.
        items.clear();
        adapter.notifyDataSetChanged();

        ApiRequest method = new PalletListTask();
        method.setResultCallback(new ResultCallback<List<BjBasicInfo>>() {
            @Override
            public void onResult(boolean state, List<BjBasicInfo> result) {
                if (state && result != null) {
                    items.addAll(result);
                }
                // Notified whether or not the request succeeded; on failure the list stays empty.
                adapter.notifyDataSetChanged();
            }
        });
        method.execute(new Integer[]{palletId});
    }

    public final void initListView() {
        ListView listView = findViewById(R.id.activity_quotes_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShipperQuotesListActivity.this, ShipperQuotesDetailActivity.class);
                // The position indexes items, the same list the adapter shows.
                // ShipperQuotesDetailActivity reads "bjid_tag" with getStringExtra and parses it
                // to an int.
                intent.putExtra("bjid_tag", items.get(position).getBjId());
                startActivity(intent);
            }
        });
    }

    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_quotes_record);
        initListView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shipper_quotes_list);
        palletId = getIntent().getIntExtra("palletid_tag", 0);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadData();
    }
}
