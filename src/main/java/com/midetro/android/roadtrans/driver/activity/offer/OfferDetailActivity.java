/*
 * Shows the details of one application through data binding and opens its log. onCreate binds the
 * layout, gives the binding this activity and the OfferDetailInfo parcelable from the "item_tag"
 * extra, then sets up the toolbar. The log button passes that record's applyId to OfferLogActivity
 * under "id_tag".
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityOfferDetailBinding;

import app.api.request.ToolbarHelper;
import app.transport.model2.OfferDetailInfo;

/**
 * 优惠申请明细信息查看界面。
 */
public class OfferDetailActivity extends AppCompatActivity {

    // 视图绑定类
    public ActivityOfferDetailBinding binding;

    // 优惠申请明细信息类
    public OfferDetailInfo offer;


    /**
     * 关闭按钮单击时的监听。
     */
    public void onCloseClick(View v) {
        finish();
    }

    /**
     * 查看日志按钮单击时的监听。
     */
    public void onLogViewClick(View v) {
        Intent intent = new Intent(this, OfferLogActivity.class);
        // offer is the parcelable read in onCreate; its applyId identifies the record whose log is
        // opened.
        intent.putExtra("id_tag", offer.applyId);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_detail);
        // Hands the binding this activity, whose public onCloseClick and onLogViewClick take a
        // View argument the way click handlers do.
        binding.setActivity(this);

        offer = getIntent().getParcelableExtra("item_tag");
        binding.setOffer(offer);

        ToolbarHelper.setupToolbar(this, R.string.title_offer_detail);
    }
}
