/*
 * Voids one deal record from the deal list after the user confirms in a dialog. A click on the
 * row's delete button opens the dialog, and the confirm button sends DealDeleteTask with the
 * record id. A successful reply reloads the list with the refresh flag.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;
import shared.core.base.driver.app.task.aftermarket.DealDeleteTask;

/**
 * 记录行上的作废按钮：确认后作废该条成交记录并从第一页重新载入
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TbPreferentialDealListActivity activity;

    public ItemClickListener(TbPreferentialDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child view of the row is ignored.
        if (view.getId() != R.id.activity_tb_preferential_deal_delete_btn) {
            return;
        }
        // Read now and kept as final, so the dialog and the request use this record even if the
        // list changes before the user confirms.
        final TbPreferentialDeal deal = activity.dealList.get(position);
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定作废 " + deal.getUserName() + " 的这条记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    ApiRequest request = new DealDeleteTask();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String result) {
                            // On failure the server's message is shown and the list is left as it
                            // is.
                            CommonUtil.showToast(activity, success ? "作废成功" : message, Toast.LENGTH_SHORT);
                            if (success) {
                                TbPreferentialDealListActivity.accessLoadDeals(activity, true);
                            }
                        }
                    });
                    // The id is the only value DealDeleteTask reads.
                    request.execute(deal.getId());
                })
                .show();
    }
}
