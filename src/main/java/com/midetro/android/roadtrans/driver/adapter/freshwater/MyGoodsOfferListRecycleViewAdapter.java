/*
 * Shows goods offers as rows: convert fills six text fields, turns the status code into a state
 * label, and shows agree and refuse buttons only for status "0". Clicks pass the offer id to the
 * ShareCallback: agree calls onShareSuccess and refuse calls onShareFailed.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.notify.ShareCallback;
import cargo.model.MyGoodsOfferItem;

import java.util.List;

public class MyGoodsOfferListRecycleViewAdapter extends BaseQuickAdapter<MyGoodsOfferItem, BaseViewHolder> {
    public ShareCallback offerListener;

    public MyGoodsOfferListRecycleViewAdapter(int layoutResId, @Nullable List<MyGoodsOfferItem> data, ShareCallback offerListener) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
        this.offerListener = offerListener;
    }

    @Override
    public void convert(BaseViewHolder holder, MyGoodsOfferItem item) {
        holder.setText(R.id.adder, item.getAdder());
        holder.setText(R.id.bj, item.getBj());
        holder.setText(R.id.linkno, item.getLinkNo());
        holder.setText(R.id.start_time, item.getStartTime());
        holder.setText(R.id.over_time, item.getOverTime());
        holder.setText(R.id.applytime, item.getApplyTime());

        Button agree = holder.getView(R.id.agree);
        Button refuse = holder.getView(R.id.refuse);

        // Both buttons are hidden first because rows are reused; otherwise a row that once showed
        // a status "0" offer would keep its buttons.
        agree.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);

        // Codes "1" to "3" only set a label, and any other code sets no state text; a null status
        // throws NullPointerException in the string switch.
        switch (item.getStatus()) {
            case "0":
                holder.setText(R.id.state, "进行中");
                agree.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.setText(R.id.state, "被拒绝");
                break;
            case "2":
                holder.setText(R.id.state, "交易结束");
                break;
            case "3":
                holder.setText(R.id.state, "成交");
                break;
            default:
                break;
        }

        // A new listener is attached on every bind, replacing the old one, and it captures this
        // item, so a click reports the offer currently shown in the row.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerListener.onShareSuccess(item.getId());
            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerListener.onShareFailed(item.getId());
            }
        });
    }

}
