/*
 * Listener for the recharge amount grid that mirrors the current amount into the pay amount view
 * tvZfje; text changes and confirmations format it through showAmount, while cancel and reset
 * clear the view.
 */
package support.core.module.app.client.activity.base.yck;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;
import com.midetro.android.roadtrans.driver.adapter.base.YckShowAndRechargeAdapter;

/**
 * 充值金额选择：选中或输入的金额显示为支付金额（带"元"），取消或重置时清空
 */
public class AmountItemClickListener implements YckShowAndRechargeAdapter.OnRechargeActionListener {
    public final YckShowAndRechargeActivity activity;

    public AmountItemClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    public final void showAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            activity.tvZfje.setText(null);
        } else {
            // A value already ending in 元 is shown untouched, otherwise it is trimmed and 元
            // appended, so " 100 " becomes "100元"; null or blank input clears the view.
            activity.tvZfje.setText(amount.endsWith("元") ? amount : amount.trim() + "元");
        }
    }

    @Override
    public void onTextChanged(String amount) {
        showAmount(amount);
    }

    @Override
    public void onConfirm(String amount) {
        showAmount(amount);
    }

    @Override
    public void onCancel() {
        activity.tvZfje.setText(null);
    }

    @Override
    public void onReset() {
        activity.tvZfje.setText(null);
    }
}
