/*
 * Shows DealDetail records with cargo, route, vessel, carrier, amount and time fields, plus a
 * label for the deal state and another for the deletion state. The deletion state also decides
 * whether the offer button is visible. Both buttons forward taps to the LoginCallback given at
 * construction along with identifiers of the tapped deal.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.notify.LoginCallback;
import cargo.model.DealDetail;

import java.util.List;

public class TransactionListAdapter extends BaseQuickAdapter<DealDetail, BaseViewHolder> {

    /**
     * see_details taps call onLoginFailed with the deal and pallet ids; see_offer taps call
     * onLoginSuccess with those ids plus the ht id, deletion type and state.
     */
    public LoginCallback transactionListener;

    public TransactionListAdapter(int layoutResId, @Nullable List<DealDetail> data, LoginCallback l) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
        transactionListener = l;

    }

    @Override
    public void convert(BaseViewHolder helper, final DealDetail order) {
        helper.setText(R.id.cargomark, order.getCargoMark());
        helper.setText(R.id.weight, order.getWeight());
        helper.setText(R.id.code_start_city, order.getCodeStartCity());
        helper.setText(R.id.code_end_city, order.getCodeEndCity());
        helper.setText(R.id.vesseltype, order.getVesselType());
        helper.setText(R.id.carrier, order.getCarrier());
        helper.setText(R.id.djje, order.getDjje());
        helper.setText(R.id.time, order.getCreateTime());

        final Button details = (Button) helper.getView(R.id.see_details);
        final Button offer = (Button) helper.getView(R.id.see_offer);
        // Hidden first on every bind and shown again only for deletion type "0" or "1", so a
        // reused row for type "2" or an unknown type never keeps a visible offer button.
        offer.setVisibility(View.GONE);
        // Codes 0 to 4 and 10 to 12 have labels; unlisted codes such as "5" leave the state view
        // with the text from the row's previous record.
        switch (order.getState()) {
            case "0":
                helper.setText(R.id.state, "已达成交易");
                break;
            case "1":
                helper.setText(R.id.state, "已开始运输");
                break;
            case "2":
                helper.setText(R.id.state, "运输完成");
                break;
            case "3":
                helper.setText(R.id.state, "交易完成");
                break;
            case "4":
                helper.setText(R.id.state, "待确认定向");
                break;
            case "10":
                helper.setText(R.id.state, "对方申请撤回");
                break;
            case "11":
                helper.setText(R.id.state, "申请撤回");
                break;
            case "12":
                helper.setText(R.id.state, "已撤回");
                break;
            default:
                break;
        }

        // "0" and "1" show the offer button, "2" keeps it hidden; like the state switch, a null
        // value throws and an unknown one leaves the old label.
        switch (order.getDelType()) {
            case "0":
                offer.setVisibility(View.VISIBLE);
                helper.setText(R.id.delete_state, "初始状态");
                break;
            case "1":
                offer.setVisibility(View.VISIBLE);
                helper.setText(R.id.delete_state, "申请作废");
                break;
            case "2":
                helper.setText(R.id.delete_state, "已作废");
                break;
            default:
                break;
        }

        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionListener.onLoginFailed(order.getDealId(),order.getPalletId());
            }
        });

        offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current deletion type and state are passed along so the receiver can act on
                // them without another lookup.
                transactionListener.onLoginSuccess(order.getDealId(),order.getPalletId(),order.getHtId(),order.getDelType(),order.getState());
            }
        });

    }

}
