/*
 * Binds each ClientTaskRecord into a bill row of twelve text fields. These cover the owning
 * company, client, payer, total, and the time and person for each of creation, audit, print and
 * acceptance. It only displays data: there is no click handling or conditional formatting, so each
 * getter's value goes straight into its TextView.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.ClientTaskRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

/**
 * 单据列表Adapter，数据展示列表的数据适配器
 */
public class BillListAdapter extends BaseQuickAdapter<ClientTaskRecord, BaseViewHolder> {

    /**
     *单据列表Adapter，数据展示列表的数据适配器构造器
     * @param layoutResId          单个列表项显示样式
     * @param clientTaskRecordList api返回的单据信息
     */
    public BillListAdapter(int layoutResId, @Nullable List<ClientTaskRecord> clientTaskRecordList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, clientTaskRecordList);

        // Rows fade in as they are bound.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示单据详情
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param clientTaskRecord      单据详情
     */
    @Override
    public void convert(BaseViewHolder helper, ClientTaskRecord clientTaskRecord) {
        // 通过BaseViewHolder中的子View对象来获得对应的元素对象，以及设置要显示的内容
        helper.setText(R.id.COMPANY,clientTaskRecord.getCompany());     // 归属公司
        helper.setText(R.id.CLIENT,clientTaskRecord.getClient());     // 委托方
        helper.setText(R.id.PAYER,clientTaskRecord.getPayer());     // 付款方
        // The total is shown exactly as the record returns it; no number formatting or currency
        // handling happens here.
        helper.setText(R.id.TOTAL,clientTaskRecord.getTotal());     // 付款总金额
        helper.setText(R.id.CREATETIME,clientTaskRecord.getCreateTime());     // 制作时间
        helper.setText(R.id.CREATORNAME,clientTaskRecord.getCreatorName());     // 制作人
        helper.setText(R.id.AUDITTIME,clientTaskRecord.getAuditTime());     // 审核时间
        helper.setText(R.id.AUDITORNAME,clientTaskRecord.getAuditorName());     // 审核人

        // Every field is set on every bind, so a recycled row cannot keep a previous bill's print
        // or accept values.
        helper.setText(R.id.PRINTTIME,clientTaskRecord.getPrintTime());     // 打印时间
        helper.setText(R.id.PRINTORNAME,clientTaskRecord.getPrintorName());     // 打印人

        helper.setText(R.id.ACCEPTTIME,clientTaskRecord.getAcceptTime());     // 受理时间
        helper.setText(R.id.ACCEPTERNAME,clientTaskRecord.getAccepterName());     // 受理人

    }
}
