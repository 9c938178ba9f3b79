/*
 * Displays CargoDetail records through BaseQuickAdapter, which creates rows from the layout id
 * given to the constructor and calls convert once per item. convert fills task number, cargo name,
 * type, place, operate type, weight, description and remark, and hides the remark block when there
 * is no remark.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.cargo.order.CargoDetail;

import java.util.List;

public class HistoryEntrustRecyclerAdapter extends
        BaseQuickAdapter<CargoDetail, BaseViewHolder> {

    public HistoryEntrustRecyclerAdapter(int layoutResId, @Nullable List<CargoDetail> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, CargoDetail item) {
        // In this BaseViewHolder, setGone takes a visible flag, so the remark layout shows only
        // when the remark is non-empty. Weight and unit are joined with a space, e.g. 12 and t
        // give "12 t"; a null value appears as the text null.
        helper.setText(R.id.list_item_history_entrust_wtno, item.getTaskNo())
              .setText(R.id.list_item_history_entrust_cargo_name, item.getCargoMark())
              .setText(R.id.list_item_history_entrust_type, item.getNamePalletType())
              .setText(R.id.list_item_history_entrust_zyplace, item.getZyPlaceName())
              .setText(R.id.list_item_history_entrust_zytype, item.getOperateType())
              .setText(R.id.list_item_history_entrust_weight, item.getWeight() + " " + item.getCargoUnit())
              .setText(R.id.list_item_history_entrust_cargo_describe, item.getCargoDescribe())
              .setText(R.id.list_item_history_entrust_remark, item.getRemark())
              .setGone(R.id.list_item_history_entrust_remark_layout, !TextUtils.isEmpty(item.getRemark()));
    }
}
