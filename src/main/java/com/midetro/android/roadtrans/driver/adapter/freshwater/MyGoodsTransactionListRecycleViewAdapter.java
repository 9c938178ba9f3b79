/*
 * Shows deal records as rows: convert writes four text fields, then sets the dle_state label from
 * the delete-type code and the state label from the state code. For delete type "1" the wording
 * depends on whether the logged-in user from UserSession is the applicant, and in both cases the
 * label turns red.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import cargo.model.DealRecord;

import java.util.List;

public class MyGoodsTransactionListRecycleViewAdapter extends BaseQuickAdapter<DealRecord,BaseViewHolder> {
    public MyGoodsTransactionListRecycleViewAdapter(int layoutResId, @Nullable List<DealRecord> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder holder, DealRecord item) {
        holder.setText(R.id.deal_no,item.getDealNo());
        holder.setText(R.id.djje,item.getDjje());
        holder.setText(R.id.carrier,item.getCarrier());
        holder.setText(R.id.createtime,item.getCreateTime());
        // The colour is reset to black before the switch because rows are reused; without it, a
        // red label from an earlier deal would carry over to rows with delete type "0" or an
        // unknown code.
        TextView dleState = holder.getConvertView().findViewById(R.id.dle_state);
        dleState.setTextColor(Color.BLACK);
        // Codes "0" to "2" each set a label, other codes set no dle_state text, and a null code
        // throws NullPointerException.
        switch(item.getDelType()){
            case "0":
                holder.setText(R.id.dle_state,"初始");
                break;
            case "1":
                if(UserSession.getUserId().equals(item.getApplyUserId())){
                    holder.setText(R.id.dle_state,"申请撤回");
                    dleState.setTextColor(Color.RED);
                }else {
                    holder.setText(R.id.dle_state,"对方申请撤回");
                    dleState.setTextColor(Color.RED);
                }
                break;
            case "2":
                holder.setText(R.id.dle_state,"已撤回");
                dleState.setTextColor(Color.BLACK);
                break;
            default:break;
        }

        // State codes jump from "4" to "10"–"12"; anything else, such as "5", sets no state label.
        switch(item.getState()){
            case "0":holder.setText(R.id.state,"已达成交易");
                break;
            case "1":holder.setText(R.id.state,"已开始运输");
                break;
            case "2":holder.setText(R.id.state,"运输完成");
                break;
            case "3":holder.setText(R.id.state,"交易完成");
                break;
            case "4":holder.setText(R.id.state,"待确认定向");
                break;
            case "10":holder.setText(R.id.state,"对方申请撤回");
                break;
            case "11":holder.setText(R.id.state,"申请撤回");
                break;
            case "12":holder.setText(R.id.state,"已撤回");
                break;
            default:break;
        }

    }
}
