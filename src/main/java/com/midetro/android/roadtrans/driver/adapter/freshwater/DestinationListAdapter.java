/*
 * Binds CompanyRecord items into destination rows of six text fields and a delete control. Tapping
 * delete passes the record's codeBase to the TagCallback from the constructor; that value is not
 * one of the fields shown in the row. The adapter does not remove the row itself.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cargo.model.CompanyRecord;
import app.notify.TagCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class DestinationListAdapter extends BaseQuickAdapter<CompanyRecord, BaseViewHolder> {

    /**
     * Called directly from the delete click, so it must be non-null before a delete is tapped.
     */
    public TagCallback destinationListener;

    public DestinationListAdapter(int layoutResId, @Nullable List<CompanyRecord> companyRecordList, TagCallback destinationListener ) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, companyRecordList);
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        this.destinationListener =destinationListener;
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyRecord companyRecord) {
            helper.setText(R.id.addercompname,companyRecord.getAdderCompName());
            helper.setText(R.id.base_name,companyRecord.getBaseName());
            helper.setText(R.id.code_belong,companyRecord.getCodeBelong());
            helper.setText(R.id.msgtime,companyRecord.getMsgTime());
            helper.setText(R.id.sort,companyRecord.getSort());
            helper.setText(R.id.remarks,companyRecord.getRemarks());

        TextView delete= helper.getView(R.id.delete);

        // Re-attached on every bind, so a recycled delete view reports the codeBase of the record
        // it now shows.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destinationListener.onTagResult(companyRecord.getCodeBase());
            }
        });
    }
}
