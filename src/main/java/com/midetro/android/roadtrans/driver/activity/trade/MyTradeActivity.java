/*
 * Lists the current unit's trades in a ListView. The adapter is built over the trades list, and
 * each load refills that same list and then notifies the adapter, so the list instance must never
 * be replaced.
 */
package com.midetro.android.roadtrans.driver.activity.trade;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import java.util.ArrayList;
import java.util.List;

import adapter.trade.TradeListAdapter;
import app.api.request.ToolbarHelper;
import app.deal.dto.DealParcel;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.requests.shipment.CarrierListRequest;
import app.toast.MessageUtil;

/**
 * 我的交易：当前单位的成交列表（司机为承运方 code_carrier，其他为发货方 code_fyer，见
 * CarrierListRequest），用 TradeListAdapter 显示。
 */
public class MyTradeActivity extends AppCompatActivity {
    public ListView tradeListView;
    public List<DealParcel> trades = new ArrayList<>();
    public TradeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trade);
        ToolbarHelper.setupToolbar(this, R.string.title_my_trade);
        tradeListView = (ListView) findViewById(R.id.my_trade_listView);
        adapter = new TradeListAdapter(this, trades);
        tradeListView.setAdapter(adapter);
        loadTrades();
    }

    /**
     * 第一页，100条
     */
    public void loadTrades() {
        ApiRequest request = new CarrierListRequest();
        request.setCallback(new DataCallback<List<DealParcel>>() {
            @Override
            public void onResult(boolean success, String message, List<DealParcel> data) {
                // The list is cleared before the result is checked, so a failed load shows an
                // empty list along with the message.
                trades.clear();
                if (success) {
                    if (data != null) {
                        trades.addAll(data);
                    }
                } else {
                    MessageUtil.show(MyTradeActivity.this, message);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Always the first page of up to 100 items. There is no paging past that.
        request.execute("1", "100");
    }
}
