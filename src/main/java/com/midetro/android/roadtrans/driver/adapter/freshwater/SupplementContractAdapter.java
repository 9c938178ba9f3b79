/*
 * Lists CarrierRecord entries with creator names, creation times, remark and a state label, and
 * decides per row whether a delete or an agree control is shown. That choice depends on the state
 * and on whether the logged-in account from UserSession created the record. Taps are passed to the
 * OrderListener given at construction: delete calls onOrderFailed and agree calls onOrderLoaded,
 * each with the row's record.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.notify.OrderListener;
import cargo.model.CarrierRecord;

import java.util.List;

public class SupplementContractAdapter extends BaseQuickAdapter<CarrierRecord, BaseViewHolder> {

    /**
     * Receives the row taps; it is called without a null check, so it must be set before any row
     * is tapped.
     */
    public OrderListener contractListener;

    public SupplementContractAdapter(int layoutResId, @Nullable List<CarrierRecord> data, OrderListener l) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
        contractListener = l;
    }

    @Override
    public void convert(BaseViewHolder helper, final CarrierRecord carrierRecord) {
        helper.setText(R.id.bc_id, carrierRecord.getBcId());
        helper.setText(R.id.carrier_realname, carrierRecord.getCarrierRealName());
        helper.setText(R.id.carriercreatetime, carrierRecord.getCarrierCreateTime());
        helper.setText(R.id.fyer_realname, carrierRecord.getFyerRealName());
        helper.setText(R.id.fyercreatetime, carrierRecord.getFyerCreateTime());
        helper.setText(R.id.remark, carrierRecord.getRemark());

        final TextView delete = (TextView) helper.getView(R.id.delete);
        final TextView agree = (TextView) helper.getView(R.id.agree);

        // Only "0" and "1" are handled; for any other state the label and both controls keep
        // whatever the recycled row last showed, and a null state throws from the String switch.
        switch (carrierRecord.getState()) {
            case "0":
                helper.setText(R.id.state, "初始");
                // The fyer creator check runs first and the carrier creator check second, so when
                // both are non-null the second decides. Example: the account equals the fyer
                // creator but not the carrier creator; the first block shows delete, then the
                // second hides it and shows agree. With both creators null, neither control's
                // visibility is changed here.
                if (carrierRecord.getFyerCreator() != null) {
                    if (UserSession.getAccount().equals(carrierRecord.getFyerCreator())) {
                        delete.setVisibility(View.VISIBLE);// 删除
                        agree.setVisibility(View.GONE);// 同意

                    } else {
                        delete.setVisibility(View.GONE);
                        agree.setVisibility(View.VISIBLE);
                    }
                }
                if (carrierRecord.getCarrierCreator() != null) {
                    if (UserSession.getAccount().equals(carrierRecord.getCarrierCreator())) {
                        delete.setVisibility(View.VISIBLE);// 删除
                        agree.setVisibility(View.GONE);// 同意
                    } else {
                        delete.setVisibility(View.GONE);
                        agree.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case "1":
                helper.setText(R.id.state, "已生效");
                delete.setVisibility(View.GONE);
                agree.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind, so a tap always reports the record currently bound
        // to this row, not one from an earlier use of the view.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractListener.onOrderFailed(carrierRecord);
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractListener.onOrderLoaded(carrierRecord);
            }
        });


    }

}
