/*
 * Drives the WeChat payment of an order whose number, fee, client IP and order type arrive as
 * intent extras. Tapping the pay button throttles repeat taps, requires a chosen payment method
 * and sends an OrderCreate request. The reply carries a result code and, for code "0000", a JSON
 * payload that is parsed into WeChat pay parameters for startWxPay. Unlike the other payment
 * screen, the check that WeChat is installed runs only after the server replies. startWxPay stores
 * an order id in prepayId, and from then on each onResume queries PaymentConfirm. Confirming a
 * successful result calls goBack, which may close the port order screen.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.midetro.android.library.util.TimeButton;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderOrderInfoActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.model.invoice.OrderInfo;
import app.model.invoice.PayResponse;
import app.model.invoice.WxPayInfo;
import app.api.ticket.OrderCreate;
import app.api.ticket.PaymentConfirm;

import java.math.BigDecimal;
import java.util.List;

public class PayActivity  extends AppCompatActivity {

    /**
     * 0 means no method chosen and 1 means WeChat; the radio listener only ever moves it to 1.
     */
    public int payType = 0;
    public TextView priceText;
    public TimeButton payButton;
    public RadioButton wxPayRadio;
    public RadioGroup payTypeGroup;
    public TextView infoText;

    /**
     * Set by startWxPay to the order id from the pay info; non-null makes each resume send a
     * result query.
     */
    public String prepayId = null;

    /**
     * Static and shared across instances; only accepted clicks update it.
     */
    public static long lastClickTime;

    public String productId;   //单据号
    public String totalFee;    //总费用
    public String clientIp;    //客户机Ip
    public String orderType;   //订单类型

    /**
     * From the "type_tag" extra; -1, the default, leaves goBack without effect.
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

        // Resumes before any payment started carry no order id and skip the query.
        if(null == this.prepayId) {
            return;
        }

        resultDialog = new ProgressDialog(this);
        resultDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        resultDialog.setMessage("正在获取支付结果，请稍等...");
        resultDialog.setCanceledOnTouchOutside(false);
        // A dialog created on the line above is not yet showing, so it is shown here.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        } else {
            resultDialog.dismiss();
        }

        // Queries with the stored order id and order type; every reply dismisses the spinner and
        // shows a non-cancelable alert prefixed with the product id.
        ApiRequest api = new PaymentConfirm();
        api.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                resultDialog.dismiss();

                if (success) {
                    // Marks the button as done; only this success path routes the confirm tap into
                    // goBack.
                    payButton.setText("支付完成");

                    AlertDialog alertDialog = new AlertDialog.Builder(PayActivity.this).
                            setTitle("支付信息：").setMessage("订单-"+productId+"-" + message).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    goBack();
                                }
                            }).create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(PayActivity.this).
                            setTitle("支付信息：").setMessage("订单-"+productId+"-" + "支付信息：" + message).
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
        // Without a tag nothing happens, so the screen stays open after a confirmed payment.
        if(typeTag != -1){
            switch (typeTag){
                case 0:
                    break;
                case 1:
                    // Tag 1 also closes the port order info screen when its static instance is
                    // still set; tag 0 and other tags only finish this one.
                    if(null != PortOrderOrderInfoActivity.instance){
                        PortOrderOrderInfoActivity.instance.finish();
                    }
                    break;
            }
            finish();
        }
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isClickTooFast() {
        // Uses uptime, so the measured gap cannot go negative when the clock is changed.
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
        priceText.setText(totalFee + "元");
        infoText.setText("示例平台-"+orderType);
    }

    public static boolean hasWeChatPackage(Context ctx) {
        boolean flag = false;
        PackageManager packageManager = ctx.getPackageManager();
        // Lists basic info for every installed package and stops at the first match of the WeChat
        // package name.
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
        // Stores the order id rather than the prepay id, because that is what the PaymentConfirm
        // query in onResume sends.
        prepayId = wxPayInfo.getOrderId();

        IWXAPI wechat = WXAPIFactory.createWXAPI(this,
                null);
        // The app id comes from the parsed server payload, so registration always matches the
        // request below.
        wechat.registerApp(wxPayInfo.getAppId());

        PayReq payRequest = new PayReq();
        payRequest.appId = wxPayInfo.getAppId();
        payRequest.partnerId = wxPayInfo.getPartnerId();
        payRequest.prepayId = wxPayInfo.getPrepayId();
        payRequest.nonceStr = wxPayInfo.getNonceStr();
        payRequest.timeStamp = wxPayInfo.getTimeStamp();
        // Fixed package value required by the WeChat SDK for app payments.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.sign = wxPayInfo.getSign();

        // Hands the request to WeChat; this activity pauses and the return resumes it into the
        // result query.
        wechat.sendReq(payRequest);

        // resultDialog is only created in onResume after a payment was started
        if(resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // The OrderCreate callback dismissed this dialog before calling here.
        processDialog.dismiss();
    }

    public final void initViews(Bundle savedInstanceState) {
        priceText = (TextView) findViewById(R.id.payactivity_allprice);
        infoText = (TextView) findViewById(R.id.pay_info);
        wxPayRadio = (RadioButton) findViewById(R.id.rb_wx_pay);

        // Captures a radio button already checked in the layout, since the change listener fires
        // only on later changes.
        if(wxPayRadio.isChecked()) {
            payType = 1;
        }

        payTypeGroup = (RadioGroup) findViewById(R.id.payactivity_radiogroup);
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Compares the checked id with the WeChat button; any other id keeps the current
                // payType.
                if(wxPayRadio.getId() == i) {
                    payType = 1;
                }
            }
        });

        payButton = (TimeButton) findViewById(R.id.payactivity_btn_pay);
        // Lets the button restore its saved state when the activity is recreated.
        payButton.init(savedInstanceState);
        payButton.setCountingText("秒后重新可以点击").setCountingColor(getResources().getColor(R.color.gray)).setNormalText("去支付").setNormalColor(getResources().getColor(R.color.menu_item)).setDuration(60000L);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before the throttle check, so a tap rejected as too fast also leaves
                // the button disabled.
                payButton.setEnabled(false);

                if (isClickTooFast()) { //不允许过快的点击操作
                    CommonUtil.showToast(PayActivity.this, "点击过快!", Toast.LENGTH_LONG);
                    return;
                }

                // Without a chosen method only a prompt appears and no request is sent.
                if (payType == 0) {
                    //请选择支付方式
                    MessageUtil.showMessage(PayActivity.this, "请选择支付方式");
                } else if (payType == 1) {
                    //提交支付申请
                    processDialog = new ProgressDialog(PayActivity.this);
                    processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    processDialog.setMessage("正在处理支付订单，请稍等...");
                    processDialog.setCanceledOnTouchOutside(false);
                    processDialog.show();

                    // Amount in fen with the fraction dropped: "8.8" becomes 880 and "0.019"
                    // becomes 1.9, truncated to 1.
                    int money = new BigDecimal(totalFee).multiply(new BigDecimal("100")).intValue();

                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setChannel("WX");
                    orderInfo.setClientType("ANDROID");
                    orderInfo.setAccount(UserSession.getAccount());
                    orderInfo.setAvatarUrl(UserSession.getAvatarUrl());

                    ApiRequest request = new OrderCreate();
                    // The callback checks, in order, request success, a non-null body, that WeChat
                    // is present and then the result code; each failure dismisses the spinner and
                    // shows its own message.
                    request.setCallback(new DataCallback<PayResponse>() {
                        @Override
                        public void onResult(boolean success, String message, PayResponse result) {
                            if(success) {
                                if(null != result) {
                                    // Either the SDK check or the package scan counts as WeChat
                                    // being present.
                                    if (isWxAppInstalled(PayActivity.this) || hasWeChatPackage(PayActivity.this)) {
                                        processDialog.dismiss();

                                        // Code "0000" carries the pay parameters as a JSON string,
                                        // which Gson maps onto WxPayInfo before launching WeChat.
                                        if(result.getCode().equals("0000")) {
                                            if(null != result.getData()) {
                                                WxPayInfo wxPayInfo = new Gson().fromJson(result.getData(), WxPayInfo.class);
                                                startWxPay(wxPayInfo);
                                            } else {
                                                CommonUtil.showToast(PayActivity.this, "支付信息为空", Toast.LENGTH_LONG);
                                            }
                                        } else if(result.getCode().equals("9999")) {
                                            MessageUtil.showMessage(PayActivity.this, result.getMessage());
                                        } else if(result.getCode().equals("0001")) {
                                            MessageUtil.showMessage(PayActivity.this, message);
                                        } else {
                                            MessageUtil.showMessage(PayActivity.this, message);
                                        }
                                    } else {
                                        processDialog.dismiss();
                                        CommonUtil.showToast(PayActivity.this, "请安装最新版微信", Toast.LENGTH_LONG);
                                    }
                                } else {
                                    processDialog.dismiss();
                                    MessageUtil.showMessage(PayActivity.this, "此订单无法被支付");
                                }
                            } else {
                                processDialog.dismiss();
                                MessageUtil.showMessage(PayActivity.this, message);
                            }
                        }
                    });
                    // Sends the raw order type, unlike the dictionary label the other payment
                    // screen uses.
                    request.execute(clientIp, productId, money, orderInfo, orderType);
                }
            }
        });
    }

    public static boolean isWxAppInstalled(Context context){
        // Creates an SDK handle with signature checking enabled and reports only whether WeChat is
        // installed.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        boolean isPaySupported = wxApi.isWXAppInstalled();
        if(isPaySupported){
            return true;
        }

        return false;
    }
}
