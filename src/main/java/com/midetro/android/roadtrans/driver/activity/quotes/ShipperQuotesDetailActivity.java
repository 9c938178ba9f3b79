/*
 * Shows one quote's details for a shipper. The quote id arrives as a string extra and is parsed to
 * an int for BjInfoTask, whose result is bound to the layout when the request succeeds. A
 * QuotePresenter bound to the layout can ask for a reload through its callback, and each onResume
 * reloads as well.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperQuotesDetailBinding;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.quotes.QuotePresenter;
import app.data.model.BjBasicInfo;
import app.net.pallet.BjInfoTask;

public class ShipperQuotesDetailActivity extends AppCompatActivity {

    public ActivityShipperQuotesDetailBinding binding = null;

    public final void loadData() {
        ApiRequest method = new BjInfoTask();
        method.setResultCallback(new ResultCallback<BjBasicInfo>() {
            @Override
            public void onResult(boolean state, BjBasicInfo result) {
                // A successful result is bound even if null; on failure the info bound earlier
                // stays on screen.
                if (state) binding.setGoodsInfo(result);
            }
        }, false);

        // The quote id comes from "bjid_tag", which ShipperQuotesListActivity sets as text; it is
        // 0 when the extra is missing.
        String bjId = getIntent().getStringExtra("bjid_tag");
        // Integer.parseInt throws NumberFormatException if the extra is present but not a whole
        // number.
        method.execute(new Integer[]{bjId == null ? 0 : Integer.parseInt(bjId)});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipper_quotes_detail);
        QuotePresenter quotePresenter = new QuotePresenter(this);
        // The presenter calls back into loadData, so actions it handles can refresh this screen.
        quotePresenter.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        binding.setQuoteDetail(quotePresenter);

        ToolbarHelper.setupToolbar(this, R.string.title_quotes_detail);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadData();
    }
}
