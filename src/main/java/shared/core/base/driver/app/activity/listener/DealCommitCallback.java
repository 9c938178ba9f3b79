/*
 * Handles the reply to the deal commit request for the form, and one callback serves both calls
 * the form makes. Which case the reply belongs to is decided by whether the form's deal request
 * has a price when the reply arrives. PriceTextWatcher keeps that price in step with the price
 * field.
 */
package shared.core.base.driver.app.activity.listener;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;

import org.apache.commons.lang3.StringUtils;

/**
 * 登记请求的答复。表单打开时的请求（尚无单价）带回扫码用户的名称与优惠类型，显示在表单上；
 * 提交后的答复即已登记，提示后关闭表单。失败时提示服务器的说明
 */
public class DealCommitCallback implements DataCallback<TbPreferentialDeal> {
    public final TbPreferentialDealCommitActivity activity;

    public DealCommitCallback(TbPreferentialDealCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, TbPreferentialDeal deal) {
        // Dismissed before any branch, so the progress indicator closes on failure, on the lookup
        // reply and on the commit reply alike.
        ProgressHelper.dismiss(true);
        // A success flag with a null record is treated as failure, so the server's message is
        // shown and the form stays open.
        if (!success || deal == null) {
            ToastUtils.show(activity, message, Toast.LENGTH_LONG);
            return;
        }
        // A blank price (null, empty or only spaces) marks the opening lookup, so the reply fills
        // the form instead of closing it.
        if (StringUtils.isBlank(activity.dealRequest.getPrice())) {
            activity.usernameTv.setText(deal.getUserName());
            activity.actionTypeTv.setText(deal.getActionType());
            // Null is stored as an empty string so SubmitClickListener never copies null into the
            // request.
            activity.promoType = deal.getActionType() == null ? "" : deal.getActionType();
            return;
        }
        ToastUtils.show(activity, "登记成功", Toast.LENGTH_LONG);
        activity.finish();
    }
}
