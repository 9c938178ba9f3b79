/*
 * Forwards the custom amount text to the adapter's listener after each edit, but only while no
 * preset is chosen.
 */
package shared.lib.core.app.driver.adapter.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.adapter.base.YckShowAndRechargeAdapter;

/**
 * 输入金额变化：未选金额项时把输入的金额通知监听器
 */
public class TextChangeListener implements TextWatcher {
    public final YckShowAndRechargeAdapter.EditTextViewHolder holder;
    public final YckShowAndRechargeAdapter adapter;

    public TextChangeListener(YckShowAndRechargeAdapter.EditTextViewHolder holder, YckShowAndRechargeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a preset chosen (selectedPosition not -1) edits are not reported;
        // FocusChangeListener clears the selection when the field gains focus, so typing then
        // counts.
        if (adapter.selectedPosition == -1 && adapter.listener != null) {
            // The raw text is sent, so an empty field sends an empty string.
            adapter.listener.onTextChanged(s.toString());
        }
    }
}
