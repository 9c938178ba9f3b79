/*
 * Keeps the commit screen's dealRequest quantity equal to the amount field's text after every
 * edit; the other two callbacks stay empty.
 */
package shared.core.base.driver.app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

/**
 * 数量输入框：输入随时写入成交记录
 */
public class AmountTextWatcher implements TextWatcher {
    public final TbPreferentialDealCommitActivity activity;

    public AmountTextWatcher(TbPreferentialDealCommitActivity activity) {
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
        // Raw text is stored with no trimming or number check; an empty field sets an empty
        // string.
        activity.dealRequest.setQuantity(s.toString());
    }
}
