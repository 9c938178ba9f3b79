/*
 * On a tap in the month-card detail list, looks up the record at that position in the activity's
 * items and shows a short toast with its business label followed by its message time.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

import app.toast.CommonUtil;
import common.core.lib.app.module.model.monthcard.MonthCardDetail;
import common.core.lib.app.module.type.biz.BizType;

/**
 * 点击明细项：提示该笔的业务与消费时间
 */
public class DetailItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MonthCardCustomDetailActivity activity;

    public DetailItemClickListener(MonthCardCustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Relies on the adapter showing the activity's items list in the same order.
        MonthCardDetail item = activity.items.get(position);
        // BizType.valueOf needs the stored code to equal a BizType constant name; the label is
        // shown, not the raw code.
        CommonUtil.showToast(activity, BizType.valueOf(item.getBizType()).getLabel() + " " + item.getMessageTime(), Toast.LENGTH_SHORT);
    }
}
