package support.core.module.app.client.activity.base.yck;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import app.toast.CommonUtil;
import platform.shared.core.biz.data.model.deduction.DeductionHistoryItem;

/**
 * 点击明细项：提示该笔的时间与余额
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final YckDeductionHistoryListActivity activity;

    public ItemClickListener(YckDeductionHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used as a direct index into activity.items, so that list must be
        // the one the adapter shows, in the same order.
        DeductionHistoryItem item = activity.items.get(position);
        // An entry with balance 120.5 shows its message time followed by " 余额：120.5元".
        CommonUtil.showToast(activity, item.getMsgTime() + " 余额：" + item.getBalance() + "元", Toast.LENGTH_SHORT);
    }
}
