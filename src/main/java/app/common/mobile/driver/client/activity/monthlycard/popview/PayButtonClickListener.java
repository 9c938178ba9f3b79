/*
 * Final step of the pay pop view: it checks the agreement flag, then the payment radios, and only
 * when both pass does it dismiss the view and hand the chosen way string to the callback stored on
 * the view. Either failed check shows a toast and leaves the view open.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

import app.notify.ToastHelper;

/**
 * 支付：须先勾选条款并选定支付方式；关闭弹窗后把支付方式（"WX" 微信支付，"BALANCE" 余额支付）交给回调
 */
public class PayButtonClickListener implements View.OnClickListener {
    public static final String WX = "WX";
    public static final String BALANCE = "BALANCE";

    public final CheckSelectBottomPopView view;
    public final AppCompatButton payButton;
    public final RadioButton wxPayRadio;
    public final RadioButton balanceRadio;

    public PayButtonClickListener(CheckSelectBottomPopView view, AppCompatButton payButton, RadioButton wxPayRadio,
                                  RadioButton balanceRadio) {
        this.view = view;
        this.payButton = payButton;
        this.wxPayRadio = wxPayRadio;
        this.balanceRadio = balanceRadio;
    }

    @Override
    public void onClick(View v) {
        if (!CheckSelectBottomPopView.isChecked(view)) {
            ToastHelper.show("请先阅读并同意须知条款");
            return;
        }
        String payWay;
        // WeChat is tested first, so if both radios were checked the result would be WX.
        if (wxPayRadio.isChecked()) {
            payWay = WX;
        } else if (balanceRadio.isChecked()) {
            payWay = BALANCE;
        } else {
            ToastHelper.show("请选择支付方式");
            return;
        }
        // Dismissal comes first, so the view closes even when no callback is set.
        view.dismiss();
        CheckSelectBottomPopView.OnSelectedListener callback = CheckSelectBottomPopView.getCallback(view);
        if (callback != null) {
            callback.onResult(payWay);
        }
    }
}
