/*
 * Shows how many characters the remark field holds after each edit. It writes only the counter
 * view and does not touch the deal request.
 */
package shared.core.base.driver.app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

/**
 * 备注输入框：显示已输入的字数
 */
public class RemarkTextWatcher implements TextWatcher {
    public final TbPreferentialDealCommitActivity activity;

    public RemarkTextWatcher(TbPreferentialDealCommitActivity activity) {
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
        // length() counts UTF-16 units: "ab" and "好的" both show 2.
        activity.remarkLengthTv.setText(String.valueOf(s.length()));
    }
}
