/*
 * Reloads the consumption-detail list from its first page after every edit of the plate input, so
 * each keystroke sends a new request.
 */
package common.core.base.app.main.activity.monthlycard;

import android.text.Editable;
import android.text.TextWatcher;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

/**
 * 车牌输入变化后按新车牌重新查询第一页
 */
public class TruckNoWatcher implements TextWatcher {
    public final MonthCardCustomDetailActivity activity;

    public TruckNoWatcher(MonthCardCustomDetailActivity activity) {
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
        activity.requestPage(true);
    }
}
