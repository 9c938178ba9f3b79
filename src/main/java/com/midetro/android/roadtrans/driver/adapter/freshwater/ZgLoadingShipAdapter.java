/*
 * Binds LoadingShip records into list rows by copying the sign date, begin and end times, piece
 * weight, amount and weight into text views with matching ids.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.LoadingShip;

import java.util.List;

public class ZgLoadingShipAdapter extends BaseQuickAdapter<LoadingShip, BaseViewHolder> {

    public ZgLoadingShipAdapter(int layoutResId, @Nullable List<LoadingShip> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, final LoadingShip loadingShip) {
        // All six fields are set on every bind, so reused rows never show stale values.
        helper.setText(R.id.SIGNDATE, loadingShip.getSignDate());
        helper.setText(R.id.BEGINTIME, loadingShip.getBeginTime());
        helper.setText(R.id.ENDTIME, loadingShip.getEndTime());
        helper.setText(R.id.PIECEWEIGHT, loadingShip.getPieceWeight());
        helper.setText(R.id.AMOUNT, loadingShip.getAmount());
        helper.setText(R.id.WEIGHT, loadingShip.getWeight());


    }

}
