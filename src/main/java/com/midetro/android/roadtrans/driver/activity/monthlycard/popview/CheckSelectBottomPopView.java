/*
 * Bottom popup that asks the user to accept the service terms and choose between WeChat payment
 * and balance payment. The constructor keeps the amount, the balance and a result listener.
 * onCreate resets the acceptance flag, builds the terms text from two clickable parts, and picks
 * which payment option starts selected by comparing amount with balance. The toggle listener, the
 * text span and the pay button listener share the acceptance flag and the result listener through
 * isChecked, setChecked and getCallback.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard.popview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.midetro.android.roadtrans.driver.R;

import app.common.mobile.driver.client.activity.monthlycard.popview.AgreementClickSpan;
import app.common.mobile.driver.client.activity.monthlycard.popview.BalancePayRadioClickListener;
import app.common.mobile.driver.client.activity.monthlycard.popview.CancelClickListener;
import app.common.mobile.driver.client.activity.monthlycard.popview.CheckTextClickSpan;
import app.common.mobile.driver.client.activity.monthlycard.popview.CheckToggleClickListener;
import app.common.mobile.driver.client.activity.monthlycard.popview.PayButtonClickListener;
import app.common.mobile.driver.client.activity.monthlycard.popview.WxPayRadioClickListener;

import java.math.BigDecimal;

/**
 * 类说明：部分业务需要选择接受服务条款，和支付方式，这里封装一个弹窗
 */

public class CheckSelectBottomPopView extends BottomPopupView {

    /**
     * Whether the terms were accepted. onCreate() sets it back to false each time it runs.
     */
    public boolean checked = false;

    /**
     * Used in onCreate to resolve the transparent highlight colour.
     */
    public Context context;
    public OnSelectedListener callback;

    /**
     * Amount must be non-null whenever a balance is given, because onCreate compares the two; a
     * null balance hides the balance option.
     */
    public BigDecimal amount;
    public BigDecimal balance;

    public CheckSelectBottomPopView(@NonNull Context context, BigDecimal amount, BigDecimal balance,
                                    OnSelectedListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;

        this.amount = amount;
        this.balance = balance;
    }

    public static boolean isChecked(CheckSelectBottomPopView view) {
        return view.checked;
    }

    public static OnSelectedListener getCallback(CheckSelectBottomPopView view) {
        return view.callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView cancelButton = findViewById(R.id.layout_month_card_buy_bulk_cancel_textView);
        LinearLayout checkLinear = findViewById(R.id.layout_month_card_buy_bulk_check_linear);
        final ImageView checkImage = findViewById(R.id.layout_month_card_buy_bulk_check_box);
        TextView checkText = findViewById(R.id.layout_month_card_buy_bulk_check_text);

        // 微信支付
        final RadioButton wxPayRadio = findViewById(R.id.layout_check_select_bottom_wx_pay);

        // 余额支付
        final RadioButton balanceRadio = findViewById(R.id.layout_check_select_bottom_balance_pay_radio);
        final RelativeLayout balanceLayout = findViewById(R.id.layout_check_select_bottom_balance_pay);
        TextView balanceTextView = findViewById(R.id.layout_check_select_bottom_balance_amount);
        TextView balanceTips = findViewById(R.id.layout_check_select_bottom_balance_tips);

        AppCompatButton payButton = findViewById(R.id.layout_month_card_buy_bulk_pay_btn);

        checked = false;
        // The image is reset together with the flag, so a popup shown again starts unchecked.
        checkImage.setImageResource(R.mipmap.ic_uncheck);

        checkLinear.setOnClickListener(new CheckToggleClickListener(this, checkImage));

        // 条款文字点击事件
        SpannableStringBuilder spanStr = new SpannableStringBuilder("");
        SpannableString tempStr = new SpannableString("已阅须知条款并同意");

        // Both spans cover the whole first piece, and exclusive bounds keep the text appended
        // after it from taking them on.
        tempStr.setSpan(new CheckTextClickSpan(this, checkImage), 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempStr.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.append(tempStr);

        tempStr = new SpannableString("示例出行平台服务协议");

        // The agreement piece gets its own click span and colour, separate from the acceptance
        // toggle.
        tempStr.setSpan(new AgreementClickSpan(this), 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempStr.setSpan(new ForegroundColorSpan(Color.parseColor("#D1894A")), 0, tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.append(tempStr);

        // The link movement method lets the spans in the text receive taps, and the transparent
        // highlight keeps a tap from leaving a coloured background.
        checkText.setMovementMethod(LinkMovementMethod.getInstance());
        checkText.setText(spanStr);
        checkText.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));

        payButton.setOnClickListener(new PayButtonClickListener(this, payButton, wxPayRadio, balanceRadio));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // 余额支付和微信支付的互斥逻辑
        // 余额小于支付金额，余额不能选择，默认微信支付
        // 余额大于等于支付金额，默认余额支付
        if (balance != null) {
            balanceLayout.setVisibility(VISIBLE);
            balanceTextView.setText(balance.toString() + "元");

            // BigDecimal.compareTo ignores scale and returns 1 only when amount is larger. Amount
            // 30.00 against balance 20.00 gives 1, so WeChat is selected and the balance radio is
            // disabled. Amount 20.0 against balance 20.00 gives 0, so balance starts selected.
            if (amount.compareTo(balance) == 1) {
                balanceTips.setVisibility(VISIBLE);
                wxPayRadio.setChecked(true);
                balanceRadio.setChecked(false);
                balanceRadio.setEnabled(false);
                balanceRadio.setClickable(false);
            } else {
                balanceTips.setVisibility(GONE);
                wxPayRadio.setChecked(false);
                balanceRadio.setChecked(true);
            }
        } else {

            // Without a balance the row is hidden, and neither radio's checked state is set here.
            balanceLayout.setVisibility(GONE);

        }

        // Each radio listener receives both buttons.
        wxPayRadio.setOnClickListener(new WxPayRadioClickListener(this, wxPayRadio, balanceRadio));
        balanceRadio.setOnClickListener(new BalancePayRadioClickListener(this, wxPayRadio, balanceRadio));

    }

    /**
     * Returns the value it stored.
     */
    public static boolean setChecked(CheckSelectBottomPopView view, boolean checked) {
        view.checked = checked;
        return checked;
    }

    @Override
    public int getImplLayoutId() {
        // BottomPopupView inflates this layout as the popup content, and the findViewById calls in
        // onCreate look up their IDs in it.
        return R.layout.layout_check_select_bottom_popview;
    }

    /**
     * Receives the chosen payment method as a string; the popup exposes it to its listener classes
     * through getCallback.
     */
    public interface OnSelectedListener {
        void onResult(String payWay);
    }
}
