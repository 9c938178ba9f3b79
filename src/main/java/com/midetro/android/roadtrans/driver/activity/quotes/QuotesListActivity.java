/*
 * Shows a list of quote records through QuotesAdapter over a shared items list. Each resume
 * replaces the list with 20 generated sample entries and then notifies the adapter.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.ui.quotes.QuotesAdapter;
import app.bidding.cargo.BidDetail;

import java.util.ArrayList;
import java.util.List;

public class QuotesListActivity extends AppCompatActivity {

    /**
     * The adapter is built over this same list instance, so changes show after
     * notifyDataSetChanged; assigning a new list object would not reach the adapter.
     */
    public List<BidDetail> items = new ArrayList<>();
    public QuotesAdapter adapter = new QuotesAdapter(items);

    public final void loadTestData() {
        items.clear();
        // Entry i gets the label "测试" plus i, price i and pallet id i, so entries run from 0 to
        // 19.
        for(int i = 0; i < 20; i++) {
            BidDetail item = new BidDetail();
            item.setAdder("测试" + i);
            item.setBidPrice((float) i);
            item.setPalletId(i);
            item.setBidState("正常");
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public final void initListView() {
        ListView listView = findViewById(R.id.activity_quotes_listView);
        listView.setAdapter(adapter);
    }

    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_quotes_record);
        initListView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quotes_list);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadTestData();
    }
}
