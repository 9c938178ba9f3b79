/*
 * Binds DealContract items into contract rows showing the deal number, carrier and fyer names, and
 * the real name and creation time on each side. It also shows a state label mapped from a numeric
 * state code. There is no click handling.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.DealContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<DealContract, BaseViewHolder> {

    public ContractListAdapter(int layoutResId, @Nullable List<DealContract> dealContractList) {
        super(layoutResId, dealContractList);
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    public void convert(BaseViewHolder helper, DealContract dealContract) {
        helper.setText(R.id.deal_no,dealContract.getDealNo());
        helper.setText(R.id.code_carrier,dealContract.getCarrierName());
        helper.setText(R.id.code_fyer,dealContract.getFyerName());
        helper.setText(R.id.carriercreator,dealContract.getCarrierRealName());
        helper.setText(R.id.carriercreatetime,dealContract.getCarrierCreateTime());
        helper.setText(R.id.fyercreator,dealContract.getFyerRealName());
        helper.setText(R.id.fyercreatetime,dealContract.getFyerCreateTime());
        // Switching on a String throws if getState returns null, so the state must be present.
        // Codes "0" to "4" map to labels, for example "2" shows "已完成". Any other code matches no
        // case, and no state text is set on this bind.
        switch (dealContract.getState()){
            case "0":
                helper.setText(R.id.state,"初始");
                break;
            case "1":
                helper.setText(R.id.state,"已确认");
                break;
            case "2":
                helper.setText(R.id.state,"已完成");
                break;
            case "3":
                helper.setText(R.id.state,"申请作废");
                break;
            case "4":
                helper.setText(R.id.state,"作废");
                break;
        }
    }
}
