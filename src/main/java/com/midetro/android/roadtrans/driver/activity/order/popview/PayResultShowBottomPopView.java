/*
 * Bottom popup reporting a payment outcome from a message, result code, amount and listener
 * supplied by the caller. onCreate treats only result code "200" as success, showing a success
 * title in green and hiding the refresh button; any other code, null included, shows the failure
 * title and the refresh button. The message is converted from full-width to half-width characters
 * before display, and the refresh and close buttons get listener classes that reach the caller's
 * PayResultListener through getListener.
 */
package com.midetro.android.roadtrans.driver.activity.order.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.BottomPopupView;
import com.midetro.android.roadtrans.driver.R;

import app.core.AppContextHolder;
import internal.roadtrans.android.driver.module.activity.order.popview.RefreshClickListener;
import internal.roadtrans.android.driver.module.activity.order.popview.CloseClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 简介： 支付结果展示底部弹窗
 */
public class PayResultShowBottomPopView extends BottomPopupView {


    /**
     * These defaults are overwritten by the constructor with whatever is passed, null included.
     */
    public String message = "";
    public String resultCode = "";
    public String totalFee = "";
    public PayResultListener listener;

    public PayResultShowBottomPopView(@NonNull Context context, String message, String resultCode, String totalFee, PayResultListener listener) {
        super(context);
        this.message = message;
        this.resultCode = resultCode;
        this.totalFee = totalFee;
        this.listener = listener;
    }


    public static PayResultListener getListener(PayResultShowBottomPopView pip) {
        return pip.listener;
    }

    /**
     * Maps U+3000 to an ASCII space and U+FF01..U+FF5E to ASCII 0x21..0x7E, keeping every other
     * character. Example: 12288 - 12256 = 32, a space, and full-width '1' is 65297 - 65248 = 49,
     * the digit '1'. A null argument throws at toCharArray.
     */
    public static String toHalfWidth(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == 12288) {
                //空格比较特殊 12288对应0x20其他的半角字符全角-65248 转为char short 也可以向下面一样运算都可以得到半角字符
                cs[i] = (char) (cs[i] - 12256);
            } else if (cs[i] > 65280 && cs[i] < 65375) {
                cs[i] = (char) (cs[i] - 65248);
            }
        }
        return new String(cs);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pay_result_show_bottom_popview;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 获取控件
        TextView titleTextView = this.findViewById(R.id.layout_pay_result_show_title);
        TextView totalFeeTextView = this.findViewById(R.id.layout_pay_result_show_totalfee);
        TextView payWayTextView = this.findViewById(R.id.layout_pay_result_show_payway);
        TextView resultMessageTextView = this.findViewById(R.id.layout_pay_result_show_result_message);
        AppCompatButton refreshBtn = this.findViewById(R.id.layout_pay_result_show_refresh_btn);
        AppCompatButton closeBtn = this.findViewById(R.id.layout_pay_result_show_close_btn);


        // 填充控件数据
        if (StringUtils.equals("200", this.resultCode)) {
            titleTextView.setText("支付成功");
            titleTextView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.lightgreen));
            refreshBtn.setVisibility(View.GONE);
        } else {
            titleTextView.setText("支付失败");
            titleTextView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            refreshBtn.setVisibility(View.VISIBLE);
        }

        // The amount is shown exactly as passed after the yuan sign; a null totalFee shows as
        // "￥null".
        totalFeeTextView.setText("￥" + this.totalFee);
        payWayTextView.setText("微信支付");
        resultMessageTextView.setText(toHalfWidth(this.message));


        /* =================绑定监听器==================== */
        refreshBtn.setOnClickListener(new RefreshClickListener(this));
        closeBtn.setOnClickListener(new CloseClickListener(this));

    }

    /**
     * Callbacks supplied by the caller; the button listeners get the popup and reach them through
     * getListener.
     */
    public interface PayResultListener {
        void onRefresh();

        void onClose();
    }
}
