/*
 * When the custom amount field gains focus, drops any chosen preset so that typed text becomes the
 * active amount. The listener's onReset is called so it can reset its state.
 */
package shared.lib.core.app.driver.adapter.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.adapter.base.YckShowAndRechargeAdapter;

/**
 * 输入框获得焦点：取消已选的金额项，通知监听器重置
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final YckShowAndRechargeAdapter.EditTextViewHolder holder;
    public final YckShowAndRechargeAdapter adapter;

    public FocusChangeListener(YckShowAndRechargeAdapter.EditTextViewHolder holder, YckShowAndRechargeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // -1 means no preset is chosen, so focus with nothing selected, or losing focus, does
        // nothing.
        if (hasFocus && adapter.selectedPosition != -1) {
            adapter.clearSelection();
            if (adapter.listener != null) {
                // Called after the selection is cleared, so the listener sees no preset chosen.
                adapter.listener.onReset();
            }
        }
    }
}
