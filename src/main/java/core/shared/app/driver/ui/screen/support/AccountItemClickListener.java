/*
 * Makes a tapped carrier account the only selected one in the list.
 */
package core.shared.app.driver.ui.screen.support;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.base.ConfirmCarrierAccountActivity;

import shared.lib.core.base.data.account.CarrierAccount;

/**
 * 点击一个承运商账户：只选中该账户（单选）
 */
public class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ConfirmCarrierAccountActivity activity;

    public AccountItemClickListener(ConfirmCarrierAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selections are cleared before the tapped account is marked, so the tapped account ends
        // up selected even if it already was. notifyDataSetChanged then redraws every row, since
        // the previously selected row's position is not known here.
        ConfirmCarrierAccountActivity.clearSelectionOf(activity);
        ((CarrierAccount) adapter.getItem(position)).setSelected(true);
        adapter.notifyDataSetChanged();
    }
}
