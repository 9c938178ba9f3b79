/*
 * Shows MemberBill template fields in each list row and turns the settlement mode code from
 * getYfjsfs into a fixed text label. The other fields are copied straight into their text views.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.MemberBill;

import java.util.List;

public class TemplateContractAdapter extends BaseQuickAdapter<MemberBill, BaseViewHolder> {

    public TemplateContractAdapter(int layoutResId, @Nullable List<MemberBill> data) {
        super(layoutResId, data);
        // Selects the library's item load animation with numeric type 1.
        this.openLoadAnimation(1);

    }

    @Override
    public void convert(BaseViewHolder helper, final MemberBill memberBill) {
        helper.setText(R.id.mbname, memberBill.getMbName());
        helper.setText(R.id.mbownercompname, memberBill.getMbOwnerCompName());
        helper.setText(R.id.fyercreator, memberBill.getFyerCreator());
        helper.setText(R.id.fyercreatetime, memberBill.getFyerCreateTime());
        helper.setText(R.id.djje, memberBill.getDjje());
        helper.setText(R.id.huosun, memberBill.getHuosun());
        helper.setText(R.id.wypc, memberBill.getWypc());

        // Codes "0", "1" and "2" each map to one label; any other code writes nothing, so a
        // recycled row keeps the previous label, and a null code throws from the String switch.
        switch (memberBill.getYfjsfs()) {
            case "0":
                helper.setText(R.id.yfjsfs, "按车结款");
                break;
            case "1":
                helper.setText(R.id.yfjsfs, "总额结算");
                break;
            case "2":
                helper.setText(R.id.yfjsfs, "分段结算");
                break;
        }

    }

}
