/*
 * Shows the trade detail and its evaluations for one trade, whose id comes from the "tradeid_tag"
 * extra, or 0 if the extra is absent. Each onResume calls loadTradeInfo, which fetches the trade,
 * fills the detail bindings and then calls bindEvaluationItems with the trade's fyer and carrier
 * codes. That second request fetches the evaluations and binds those whose user code matches
 * either code, so the two requests run in that order. A failed or null result leaves the bindings
 * as they were.
 */
package com.midetro.android.roadtrans.driver.activity.evaluate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateDetailBinding;

import app.data.model.EvaluateItem;
import app.deal.dto.DealParcel;
import app.deal.request.DealDetailRequest;
import app.net.requests.shipment.PalletDetailRequest;
import app.net.request.ResultCallback;
import app.core.FilterState;
import app.api.request.ToolbarHelper;

import java.util.List;

/**
 * @ClassName: 评价详情页面
 */
public class EvaluateDetailActivity extends AppCompatActivity {

    public ActivityEvaluateDetailBinding binding = null;

    /**
     * Each item whose user code equals fyerCode fills the first and second evaluation slots, and
     * each item matching carrierCode fills the third and fourth. With several matches the last one
     * wins, and if both codes are equal a single item fills all four.
     */
    public final void bindEvaluationItems(final String fyerCode, final String carrierCode) {
        DealDetailRequest request = new DealDetailRequest();
        request.setCallback(new ResultCallback<List<EvaluateItem>>() {
            @Override
            public void onResult(boolean success, List<EvaluateItem> result) {
                if (success && result != null) {
                    for (EvaluateItem item : result) {
                        if (fyerCode.equals(item.getUserCode())) {
                            binding.setFirstEvaluation(item);
                            binding.setSecondEvaluation(item);
                        }
                        if (carrierCode.equals(item.getUserCode())) {
                            binding.setThirdEvaluation(item);
                            binding.setFourthEvaluation(item);
                        }
                    }
                }
            }
        });
        request.execute(new Integer[]{Integer.valueOf(getIntent().getIntExtra("tradeid_tag", 0))});
    }

    public final void loadTradeInfo() {
        PalletDetailRequest request = new PalletDetailRequest();
        request.setCallback(new ResultCallback<DealParcel>() {
            @Override
            public void onResult(boolean success, DealParcel result) {
                if (success && result != null) {
                    binding.setFirstDetail(result);
                    binding.setSecondDetail(result);
                    // Besides the trade itself, the binding receives the current FilterState
                    // keyword and two fixed labels, "DRIVER" and "SHIPPER".
                    binding.setComment(FilterState.getKeyword());
                    binding.setRemark("DRIVER");
                    binding.setScore("SHIPPER");
                    // Evaluations are requested only after the trade has loaded, because the
                    // matching needs the trade's codes.
                    bindEvaluationItems(result.getFyerCode(), result.getCarrierCode());
                }
            }
        });
        request.execute(new Integer[]{Integer.valueOf(getIntent().getIntExtra("tradeid_tag", 0))});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_detail);
        binding.setActivity(this);
        ToolbarHelper.setupToolbar(this, R.string.title_evaluate_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here refreshes the page each time it comes back to the foreground, not only on
        // first start.
        loadTradeInfo();
    }
}
