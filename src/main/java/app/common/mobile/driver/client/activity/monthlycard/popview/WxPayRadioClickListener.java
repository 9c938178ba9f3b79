/*
 * Click handler that selects WeChat pay and clears the balance radio; with its balance counterpart
 * it keeps only one radio checked.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.view.View;
import android.widget.RadioButton;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 选微信支付：与余额支付互斥
 */
public class WxPayRadioClickListener implements View.OnClickListener {
    public final CheckSelectBottomPopView view;
    public final RadioButton wxPayRadio;
    public final RadioButton balanceRadio;

    public WxPayRadioClickListener(CheckSelectBottomPopView view, RadioButton wxPayRadio, RadioButton balanceRadio) {
        this.view = view;
        this.wxPayRadio = wxPayRadio;
        this.balanceRadio = balanceRadio;
    }

    @Override
    public void onClick(View v) {
        wxPayRadio.setChecked(true);
        // A balance check left behind would not change the pay result, since WeChat is read first,
        // but two options would look selected.
        balanceRadio.setChecked(false);
    }
}
