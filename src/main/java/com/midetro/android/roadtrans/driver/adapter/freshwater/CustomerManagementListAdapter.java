/*
 * Binds CustomerInfo items into customer-management rows showing company name, compt, add time, a
 * level label and a delete control. Tapping delete serializes the whole CustomerInfo to JSON with
 * Gson and passes that string to the TagCallback from the constructor, so the receiver gets the
 * full record rather than an id.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cargo.model.CustomerInfo;
import app.notify.TagCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class CustomerManagementListAdapter extends BaseQuickAdapter<CustomerInfo, BaseViewHolder> {

    /**
     * Called directly from the delete click, so it must be non-null before a delete is tapped.
     */
    public TagCallback customerListener;

    public CustomerManagementListAdapter(int layoutResId, @Nullable List<CustomerInfo> customerInfoList, TagCallback customerListener) {
        
        super(layoutResId, customerInfoList);
        
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        this.customerListener = customerListener;
    }

    @Override
    public void convert(BaseViewHolder helper, CustomerInfo customerInfo) {
        helper.setText(R.id.khcompname,customerInfo.getKhCompName());
        helper.setText(R.id.compt,customerInfo.getCompt());
        helper.setText(R.id.addtime,customerInfo.getAddTime());

        TextView delete= helper.getView(R.id.delete);

        // khLevel must not be null, since switching on a null String throws. Only "1", "5" and "0"
        // have labels, and any other level clears the khlevel view.
        switch (customerInfo.getKhLevel()){
            case "1":
                helper.setText(R.id.khlevel,"特别关注");
                break;
            case "5":
                helper.setText(R.id.khlevel,"黑名单");
                break;
            case "0":
                helper.setText(R.id.khlevel,"普通客户");
                break;
            default:
                helper.setText(R.id.khlevel,"");
                break;
        }

        // Re-attached on every bind, so the JSON always describes the customer shown in this
        // recycled row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is serialized when the click happens, not at bind time, so the JSON
                // reflects the object's fields at that moment.
                Gson gson = new Gson();
                String jsonStr = gson.toJson(customerInfo);

                customerListener.onTagResult(jsonStr);
            }
        });
    }

}
