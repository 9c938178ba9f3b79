/*
 * Binds one TruckInfo blacklist entry per row: truck number, reason, marking company, marking
 * person and mark time, the last passed through formatTime before display.
 */
package com.midetro.android.roadtrans.driver.adapter.ysrounine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.vehicle.insurance.TruckInfo;

import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class YsRoutinaCarBlackAdapter extends BaseQuickAdapter<TruckInfo, BaseViewHolder> {
    public YsRoutinaCarBlackAdapter(int layoutResId, @Nullable List<TruckInfo> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, TruckInfo item) {
        helper.setText(R.id.list_item_yscountinecar_blacktruckno_textView,item.getTruckNo());
        helper.setText(R.id.list_item_yscountinecar_blackreason_textView,item.getReason());
        helper.setText(R.id.list_item_yscountinecar_blackmarkcompany_textView,item.getMarkCompany());
        helper.setText(R.id.list_item_yscountinecar_blackmarkman_textView,item.getMarkMan());
        helper.setText(R.id.list_item_yscountinecar_marktime_textView,formatTime(item.getMarkTime()));
    }

    /**
     * Returns the time rewritten in yyyy-MM-dd HH:mm:ss, or an empty string when it is empty or
     * its start does not parse, so the mark-time view is blanked rather than showing raw text;
     * DateFormat.parse reads from the beginning and may ignore trailing characters.
     */
    public String formatTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!StringUtils2.isEmpty((CharSequence) time)) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(time));
            } else {
                return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
