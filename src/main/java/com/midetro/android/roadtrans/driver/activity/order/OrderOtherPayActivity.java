/*
 * Drives the WeChat payment of an order whose number, fee, client IP and order type arrive as
 * intent extras. Tapping the pay button first requires WeChat to be found on the device, then
 * throttles repeat taps and requires a chosen payment method. It then asks PaymentOrderCreate for
 * signed pay parameters and hands them to the WeChat SDK through startWxPay. startWxPay stores an
 * order id in prepayId, and from then on each onResume, including the return from WeChat, queries
 * PaymentCallbackNotify for the result. Confirming a successful result calls goBack, which uses
 * typeTag to close an earlier screen and open an order list.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.util.TimeButton;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardApplyBuyCardActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.model.invoice.OrderInfo;
import app.model.invoice.WxPayInfo;
import app.api.ticket.PaymentCallbackNotify;
import app.api.ticket.PaymentOrderCreate;

import java.math.BigDecimal;
import java.util.List;

public class OrderOtherPayActivity  extends AppCompatActivity
{
    /**
     * 0 means no method chosen and 1 means WeChat; nothing in this class sets it back to 0 once it
     * is 1.
     */
    public int payType = 0;
    public TextView priceText;
    public TimeButton payButton;
    public RadioButton wxPayRadio;
    public RadioGroup payTypeGroup;
    public TextView infoText;

    /**
     * Holds the order id from the pay info, not the WeChat prepay id; once non-null, onResume
     * switches from doing nothing to querying the payment result.
     */
    public String prepayId = null;

    /**
     * Static, so the throttle window is shared by every instance of this activity.
     */
    public static long lastClickTime;

    public String productId;   //单据号
    public String totalFee;    //总费用
    public String clientIp;    //客户机Ip
    public String orderType;   //订单类型

    /**
     * Read from the "type_tag" extra; the default -1 makes goBack do nothing at all, so the screen
     * stays open.
     */
    public int typeTag = -1;

    public ProgressDialog processDialog = null;
    public ProgressDialog resultDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payactivity_layout);

        typeTag = getIntent().getIntExtra("type_tag", -1);
        this.productId = getIntent().getStringExtra("productId");
        this.totalFee = getIntent().getStringExtra("totalFee");
        this.clientIp = getIntent().getStringExtra("ip");
        this.orderType = getIntent().getStringExtra("ordertype");

        ToolbarHelper.setupToolbar(this, "支付订单");

        initViews(savedInstanceState);
        showAmount();
    }

    @Override
    public void onDestroy() {
        payButton.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before startWxPay has run there is no order to query, so a plain resume shows nothing.
        if(null == this.prepayId) {
            return;
        }

        resultDialog = new ProgressDialog(this);
        resultDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        resultDialog.setMessage("正在获取支付结果，请稍等...");
        resultDialog.setCanceledOnTouchOutside(false);
        // A newly built dialog reports that it is not showing, so the show branch is the one
        // taken.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        } else {
            resultDialog.dismiss();
        }

        // Sends the stored order id and the order type; the callback always dismisses the spinner
        // and shows the server message, and only the success branch leads to goBack.
        ApiRequest api = new PaymentCallbackNotify();
        api.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                resultDialog.dismiss();

                if (success) {
                    // Relabels the button so the finished state stays visible behind the dialog.
                    payButton.setText("支付完成");

                    AlertDialog alertDialog = new AlertDialog.Builder(OrderOtherPayActivity.this).
                            setTitle("支付信息").setMessage(message).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    goBack();
                                }
                            }).create();
                    // Back and outside taps cannot close the dialog, so goBack runs only through
                    // the confirm button.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(OrderOtherPayActivity.this).
                            setTitle("支付信息").setMessage(message).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            }
        });
        api.execute(prepayId, this.orderType);
    }

    /**
     * 执行返回操作
     */
    public final void goBack() {
        Intent intent = null;
        // Only a tag passed in by the caller triggers navigation; without one, confirming the
        // result leaves the screen open.
        if(typeTag != -1){
            switch (typeTag){
                case 0:
                    break;
                case 1:
                    // The static instance is the earlier screen; the null check covers it having
                    // already been destroyed.
                    if(null != YsCardApplyBuyCardActivity.instance){
                        YsCardApplyBuyCardActivity.instance.finish();
                    }

                    // Tag 1 opens the order list filtered with "GTK"; tag 2 below does the same
                    // with "FZHY" after closing a different screen.
                    intent = new Intent(OrderOtherPayActivity.this,
                                              JcyyOrderListActivity.class);
                    intent.putExtra("ordertype", "GTK");

                    break;
                case 2:
                    if(null != ExistOrderInfoActivity.instance){
                        ExistOrderInfoActivity.instance.finish();
                    }

                    intent = new Intent(OrderOtherPayActivity.this,
                            JcyyOrderListActivity.class);
                    intent.putExtra("ordertype", "FZHY");

                    break;
            }

            // Tag 0 and any tag other than 1 or 2 leave intent null, so this activity just
            // finishes.
            if(intent != null){
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isClickTooFast() {
        // uptimeMillis is unaffected by wall-clock changes, so adjusting the device time cannot
        // skew the interval.
        long now = SystemClock.uptimeMillis();
        long delta = now - lastClickTime;

        // 如果大于1.5秒为正常点击，小于该秒数可以认为是个意外操作
        if (delta < 1500) {
            return true;
        }

        lastClickTime = now;
        return false;
    }

    public final void showAmount() {
        // Shows the fee string exactly as received, with the yuan suffix appended.
        priceText.setText(totalFee + "元");
        infoText.setText("示例平台-"+orderType);
    }

    public static boolean hasWeChatPackage(Context ctx) {
        boolean flag = false;
        PackageManager packageManager = ctx.getPackageManager();
        // Flag 0 returns basic info for every installed package; the loop stops at the first name
        // matching the WeChat package.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public final void startWxPay(WxPayInfo wxPayInfo) {
        // The order id, not the prepay id, is what onResume later sends with the result query.
        prepayId = wxPayInfo.getOrderId();

        IWXAPI wechat = WXAPIFactory.createWXAPI(this,
                null);
        // Registers with the app id supplied by the server before any request is sent.
        wechat.registerApp(wxPayInfo.getAppId());

        PayReq payRequest = new PayReq();
        payRequest.appId = wxPayInfo.getAppId();
        payRequest.partnerId = wxPayInfo.getPartnerId();
        payRequest.prepayId = wxPayInfo.getPrepayId();
        payRequest.nonceStr = wxPayInfo.getNonceStr();
        payRequest.timeStamp = wxPayInfo.getTimeStamp();
        // The SDK expects this fixed package value for app payments.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.sign = wxPayInfo.getSign();

        // Control passes to the WeChat app, pausing this activity; coming back triggers onResume
        // and the result query.
        wechat.sendReq(payRequest);

        // resultDialog is only created in onResume after a payment was started
        if(resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // The pay-click callback has already dismissed this dialog before calling here.
        processDialog.dismiss();
    }

    public final void initViews(Bundle savedInstanceState) {
        priceText = (TextView) findViewById(R.id.payactivity_allprice);
        infoText = (TextView) findViewById(R.id.pay_info);
        wxPayRadio = (RadioButton) findViewById(R.id.rb_wx_pay);

        // Picks up a radio button the layout already checks, since no change event fires for it.
        if(wxPayRadio.isChecked()) {
            payType = 1;
        }

        payTypeGroup = (RadioGroup) findViewById(R.id.payactivity_radiogroup);
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the WeChat button sets payType; checking any other button leaves the
                // previous value in place.
                if(wxPayRadio.getId() == i) {
                    payType = 1;
                }
            }
        });

        payButton = (TimeButton) findViewById(R.id.payactivity_btn_pay);
        // Lets the button restore its own state from the saved bundle after recreation.
        payButton.init(savedInstanceState);
        payButton.setCountingText("秒后重新可以点击").setCountingColor(getResources().getColor(R.color.gray)).setNormalText("去支付").setNormalColor(getResources().getColor(R.color.menu_item)).setDuration(60000L);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either the SDK check or the package scan is enough; when both fail, only the
                // toast below appears.
                if (isWxAppInstalled(OrderOtherPayActivity.this) || hasWeChatPackage(OrderOtherPayActivity.this)) {
                    // The button is disabled before the throttle check, so a rejected tap also
                    // leaves it disabled.
                    payButton.setEnabled(false);

                    if (isClickTooFast()) { //不允许过快的点击操作
                        CommonUtil.showToast(OrderOtherPayActivity.this, "点击过快!", Toast.LENGTH_LONG);
                        return;
                    }

                    if (payType == 0) {
                        //请选择支付方式
                        MessageUtil.showMessage(OrderOtherPayActivity.this, "请选择支付方式");
                    } else if (payType == 1) {
                        //提交支付申请
                        processDialog = new ProgressDialog(OrderOtherPayActivity.this);
                        processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        processDialog.setMessage("正在处理支付订单，请稍等...");
                        processDialog.setCanceledOnTouchOutside(false);
                        processDialog.show();

                        // Converts yuan to fen, dropping any fraction: "25.50" gives 2550 and
                        // "12.345" gives 1234.5, truncated to 1234.
                        int money = new BigDecimal(totalFee).multiply(new BigDecimal("100")).intValue();

                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setChannel("WX");
                        orderInfo.setClientType("ANDROID");
                        orderInfo.setAccount(UserSession.getAccount());
                        orderInfo.setAvatarUrl(UserSession.getAvatarUrl());

                        // A successful reply carrying pay info goes straight to startWxPay; a
                        // successful reply with no pay info, or a failed one, only shows a
                        // message.
                        ApiRequest request = new PaymentOrderCreate();
                        request.setCallback(new DataCallback<WxPayInfo>() {
                            @Override
                            public void onResult(boolean success, String message, WxPayInfo result) {
                                if(success) {
                                    if(null != result) {
                                        processDialog.dismiss();
                                        startWxPay(result);
                                    } else {
                                        processDialog.dismiss();
                                        MessageUtil.showMessage(OrderOtherPayActivity.this, "此订单无法被支付");
                                    }
                                } else {
                                    processDialog.dismiss();
                                    MessageUtil.showMessage(OrderOtherPayActivity.this, message);
                                }
                            }
                        });
                        // Sends the dictionary label for the "ORDERTYPE" code rather than the raw
                        // order type.
                        request.execute(clientIp,
                                productId,
                                money,
                                orderInfo,
                                DictionaryLoader.findLabel("ORDERTYPE", orderType));
                    }
                } else {
                    CommonUtil.showToast(OrderOtherPayActivity.this, "请安装最新版微信", Toast.LENGTH_LONG);
                }
            }
        });
    }

    public static boolean isWxAppInstalled(Context context){
        // Builds an SDK handle with signature checking on and reports whether WeChat is installed.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        boolean isPaySupported = wxApi.isWXAppInstalled();
        if(isPaySupported){
            return true;
        }

        return false;
    }
}
