/*
 * Binds one PersonInfo per row, showing name, telephone, ID number and address as given and the
 * creation time only when it is present and parses.
 */
package com.midetro.android.roadtrans.driver.adapter.ysrounine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.vehicle.insurance.PersonInfo;

import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class YsRoutineManAdapter extends BaseQuickAdapter<PersonInfo, BaseViewHolder> {
    public YsRoutineManAdapter(int layoutResId, @Nullable List<PersonInfo> data) {
        super(layoutResId, data);
        // Enables the library's load animation with the constant 1.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonInfo item) {
        // Each field is set on every bind, so recycled rows never show a previous person's
        // details.
        helper.setText(R.id.list_item_yscountineman_name_textView,item.getName());
        helper.setText(R.id.list_item_yscountineman_telephone_textView,item.getTelephone());
        helper.setText(R.id.list_item_yscountineman_idnumber_textView,item.getIdNumber());
        helper.setText(R.id.list_item_yscountineman_address_textView,item.getAddress());
        // The creation time is parsed and re-formatted with the same pattern, so only text
        // matching yyyy-MM-dd HH:mm:ss is shown; on a ParseException the label is hidden.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!StringUtils2.isEmpty((CharSequence) item.getCreateTime())) {
                // a recycled row may have been hidden by an earlier item
                helper.setGone(R.id.list_item_yscountineman_createtime_textView,true);
                helper.setText(R.id.list_item_yscountineman_createtime_textView,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(item.getCreateTime())));
            } else {
                // An empty creation time hides the label instead of leaving stale text from a
                // recycled row.
                helper.setGone(R.id.list_item_yscountineman_createtime_textView,false);
            }
        } catch (ParseException e) {
            // Hiding on failure keeps an unparseable value from being shown raw.
            helper.setGone(R.id.list_item_yscountineman_createtime_textView,false);
            e.printStackTrace();
        }
    }
}
