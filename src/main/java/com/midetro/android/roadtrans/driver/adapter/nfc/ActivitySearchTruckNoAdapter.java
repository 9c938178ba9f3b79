/*
 * Shows a list of plain strings: each item's text is set on the view with id tv inside the row
 * layout passed to the constructor.
 */
package com.midetro.android.roadtrans.driver.adapter.nfc;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class ActivitySearchTruckNoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActivitySearchTruckNoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
