/*
 * Click handler that makes balance the selected payment way by setting both radio buttons itself,
 * the mirror image of WxPayRadioClickListener.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.view.View;
import android.widget.RadioButton;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 选余额支付：与微信支付互斥（余额不足时此项已不可点）
 */
public class BalancePayRadioClickListener implements View.OnClickListener {
    public final CheckSelectBottomPopView view;
    public final RadioButton wxPayRadio;
    public final RadioButton balanceRadio;

    public BalancePayRadioClickListener(CheckSelectBottomPopView view, RadioButton wxPayRadio, RadioButton balanceRadio) {
        this.view = view;
        this.wxPayRadio = wxPayRadio;
        this.balanceRadio = balanceRadio;
    }

    @Override
    public void onClick(View v) {
        balanceRadio.setChecked(true);
        // Clearing the WeChat radio matters because PayButtonClickListener tests WeChat first, so
        // a check left there would win over balance.
        wxPayRadio.setChecked(false);
    }
}
