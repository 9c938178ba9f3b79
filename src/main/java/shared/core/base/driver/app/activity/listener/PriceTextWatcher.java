/*
 * Copies the price field into the form's deal request on every edit. DealCommitCallback relies on
 * that price to tell the lookup reply from the commit reply.
 */
package shared.core.base.driver.app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

/**
 * 单价输入框：输入随时写入成交记录
 */
public class PriceTextWatcher implements TextWatcher {
    public final TbPreferentialDealCommitActivity activity;

    public PriceTextWatcher(TbPreferentialDealCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is written each time, so a cleared field leaves an empty price, which
        // counts as blank again.
        activity.dealRequest.setPrice(s.toString());
    }
}
