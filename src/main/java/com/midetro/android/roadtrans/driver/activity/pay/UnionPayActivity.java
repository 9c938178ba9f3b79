/*
 * Lets the user pick WeChat or Alipay, places a test order with a payment web service, and hands
 * the returned app-pay data to the PayApi SDK, with extra buttons to query and refund that order.
 * Three radio groups act as one choice: RadioCheckListener clears the other groups and stores the
 * method in payWay, which buildOrderParams and PrepayTask read later. Each network call runs in an
 * AsyncTask's doInBackground on a new OkHttpClient and returns the response body or null;
 * onPostExecute then dismisses the progress dialog and shows the outcome. orderIdText is shared
 * state: PrepayTask writes the server's merOrderId into it, and QueryTask and RefundTask read it
 * back.
 */
package com.midetro.android.roadtrans.driver.activity.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.util.TimeButton;
import com.midetro.android.roadtrans.driver.R;

import app.base.common.data.api.request.pay.OrderParams;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;

import app.pay.sdk.api.PayApi;
import app.pay.sdk.api.PayRequest;
import app.pay.sdk.api.PayResultListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionPayActivity extends AppCompatActivity implements PayResultListener
{
    public TimeButton payButton;
    public RadioButton wxPayRadio;
    public RadioButton aliPayRadio;
    public RadioGroup radioGroup1;
    public RadioGroup radioGroup2;
    public RadioGroup radioGroup3;
    public TextView resultText;
    public TextView orderIdText;

    /**
     * Chosen payment method. 1 means WeChat (WXPAY) and 4 means Alipay (ALIPAY), and
     * buildOrderParams and PrepayTask branch on these values. For any other value, including the
     * starting 0, the order gets no payWay and postUnifiedOrder returns null without sending
     * anything.
     */
    public int payWay = 0;
    /**
     * True only while RadioCheckListener clears the other groups. The listener instances share
     * this flag, so callbacks triggered by the clearing see it and return early.
     */
    public Boolean radioChecking = false;
    /**
     * Always this activity once onCreate has run. The tasks use it as the context for dialogs and
     * toasts, so they must not start before onCreate.
     */
    public Activity activity = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unionpay_layout);

        activity = UnionPayActivity.this;

        // 显示订单号，供查询和退款使用
        orderIdText = (TextView) findViewById(R.id.result_orderid);

        // Preset order number. Query and refund use it until a prepay succeeds and replaces it
        // with the server's merOrderId.
        orderIdText.setText("31941617674349797643");

        // 显示支付SDK返回的结果
        resultText = (TextView) findViewById(R.id.result_text);

        // 设置Toolbar
        ToolbarHelper.setupToolbar(this, "测试支付");

        // Must follow setContentView, because initViews looks up every view by id.
        initViews(savedInstanceState);
    }

    public final void initViews(Bundle savedInstanceState)
    {
        // 初始化微信支付的控件
        wxPayRadio = (RadioButton) findViewById(R.id.rb_wx_pay);
        // Picks up a button that the layout already checks. Later changes arrive only through
        // RadioCheckListener.
        wxPayRadio.setClickable(true);
        if (wxPayRadio.isChecked())
        {
            payWay = 1;
        }

        // 初始化阿里支付的控件
        aliPayRadio = (RadioButton) findViewById(R.id.rb_ali_pay);
        aliPayRadio.setClickable(true);
        if (aliPayRadio.isChecked())
        {
            payWay = 2;
        }

        radioGroup1 = (RadioGroup) findViewById(R.id.payactivity_radiogroup1);
        radioGroup2 = (RadioGroup) findViewById(R.id.payactivity_radiogroup2);
        radioGroup3 = (RadioGroup) findViewById(R.id.payactivity_radiogroup3);
        // Each group gets its own listener instance, but all of them share the activity's
        // radioChecking flag, which the re-entry guard relies on.
        radioGroup1.setOnCheckedChangeListener(new RadioCheckListener());
        radioGroup2.setOnCheckedChangeListener(new RadioCheckListener());
        radioGroup3.setOnCheckedChangeListener(new RadioCheckListener());

        payButton = (TimeButton) findViewById(R.id.payactivity_btn_pay);
        payButton.initState(savedInstanceState);
        payButton.setCountdownText("秒后重新可以点击").setCountdownColor(getResources().getColor(R.color
                .gray)).setNormalText("去支付").setNormalColor(getResources().getColor(R.color.menu_item)).setDuration(1000L);

        payButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new task is created per click because an AsyncTask instance can execute only
                // once; execute() runs doInBackground off the main thread.
                new PrepayTask().execute();
            }
        });

        // 查询订单
        findViewById(R.id.result_search).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new QueryTask().execute();
            }
        });

        // 订单退款
        findViewById(R.id.result_tuikuan).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new RefundTask().execute();
            }
        });
    }

    static
    {
        MediaType.parse("application/json; charset=utf-8");
    }

    /**
     * 调用服务器的下单WEB服务接口
     *
     * @param url    WEB服务接口的URL地址
     * @param params 请求参数
     *
     * @return 响应结果
     */
    public static String postUnifiedOrder(String url, OrderParams params)
    {
        // Builds a form POST from the order fields and blocks until the response arrives, so it
        // must run off the main thread. It returns the body on a 2xx status, and null when payWay
        // is null, the status is not 2xx, or the call throws.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        formBodyBuilder.add("appId", params.getAppId());
        // Checked after appId is added but before any request is built, so a missing payWay ends
        // the call here with null.
        if (params.getPayWay() == null)
        {
            return null;
        }
        formBodyBuilder.add("payWay", params.getPayWay());
        formBodyBuilder.add("productId", params.getProductId());
        formBodyBuilder.add("totalAmount", params.getTotalAmount());
        formBodyBuilder.add("goodsTag", params.getGoodsTag());
        formBodyBuilder.add("orderDesc", params.getOrderDesc());

        FormBody formBody = formBodyBuilder.build();
        Request request = new Request.Builder().url(url).post(formBody).build();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient = builder.build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            // Only a 2xx status yields a body; body().string() reads the whole body and closes it.
            // Other statuses close the response and fall through to null, so callers cannot tell
            // an HTTP error from a network exception.
            if (response.isSuccessful())
            {
                return response.body().string();
            }
            response.close();
        }
        catch (Exception e)
        {
            // Any exception, such as no connection or a timeout, becomes null, which PrepayTask
            // reports as a network error.
            return null;
        }

        return null;
    }

    /**
     * 调用服务器的退款WEB服务接口
     *
     * @param url      WEB服务接口的URL地址
     * @param orderId  商户系统的订单号
     *
     * @return 响应结果
     */
    public static String postRefund(String url, String orderId)
    {
        // Posts the order number with a fixed refundAmount of 5, the same value buildOrderParams
        // sends as totalAmount. Returns the body or null under the same rules as postUnifiedOrder.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("merOrderId", orderId);
        formBodyBuilder.add("refundAmount", "5");
        formBodyBuilder.add("refundDesc", "测试退款");

        FormBody formBody = formBodyBuilder.build();
        Request request = new Request.Builder().url(url).post(formBody).build();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient = builder.build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful())
            {
                return response.body().string();
            }
            response.close();
        }
        catch (Exception e)
        {
            return null;
        }

        return null;
    }


    // 订单预下单
    public class PrepayTask extends AsyncTask<Void, Void, String>
    {
        public ProgressDialog progressDialog;
        @Override
        public void onPreExecute()
        {
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.app_tip),
                    getString(R.string.getting_prepayid));
        }

        @Override
        public void onCancelled()
        {
            super.onCancelled();
        }

        /**
         * Runs on the main thread with the string from doInBackground, where null means the
         * request failed. Otherwise it expects JSON carrying code and data, where data holds
         * appPayRequest and merOrderId.
         */
        @Override
        public void onPostExecute(String result)
        {
            try
            {
                getActivity(UnionPayActivity.this).getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }

            // null comes from any failure in postUnifiedOrder, including a missing payWay. The
            // text is passed as the format argument of get_prepayid_fail.
            if (result == null)
            {
                Toast.makeText(activity, activity.getString(R.string.get_prepayid_fail,
                        "network connect error"), Toast.LENGTH_LONG).show();
            }
            else        // 服务器端调用后判断返回结果
            {
                Log.i("UnionPayActivity", "onPostExecute-->" + result);

                try
                {
                    JSONObject jsonObject = new JSONObject(result);

                    // Success only when code is 000000. A missing code, data or msg field throws
                    // JSONException, which is caught below and only printed, so no toast appears.
                    if (jsonObject.getString("code").equalsIgnoreCase("000000"))
                    {
                        Log.e("UnionPayActivity", "appPayRequest=" + jsonObject
                                .getString("data"));

                        // getString returns data as text whether it is a nested object or a JSON
                        // string, and that text is parsed again into jsonObject2.
                        JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));

                        // isNull is true both when the key is absent and when it holds JSON null.
                        // Either case stops before any SDK dispatch and leaves the order number
                        // unchanged.
                        if (jsonObject2.isNull("appPayRequest"))
                        {
                            Toast.makeText(UnionPayActivity.this,
                                    "服务器返回数据格式有问题，缺少“appPayRequest”字段",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }

                        Toast.makeText(UnionPayActivity.this, R.string.get_prepayid_succ,
                                Toast.LENGTH_LONG).show();

                        // 调用微信或支付宝的APP支付
                        if (getPayWay(UnionPayActivity.this) == 1)
                        {
                            dispatchWxPay(UnionPayActivity.this, jsonObject2.getString("appPayRequest"));
                        }
                        else if (getPayWay(UnionPayActivity.this) == 4)
                        {
                            dispatchAliPay(UnionPayActivity.this, jsonObject2.getString("appPayRequest"));
                        }

                        // 显示服务器返回的订单号
                        String merOrderId = jsonObject2.getString("merOrderId");
                        orderIdText.setText(merOrderId);
                        Log.e("UnionPayActivity", "merOrderId=" + merOrderId);
                    }
                    else  // 调用下单WEB服务失败
                    {
                        // get_prepayid_fail is a format string with one argument, filled here with
                        // the server's msg.
                        String errorMsg = String.format(getString(R.string.get_prepayid_fail),
                                jsonObject.getString("msg"));
                        Toast.makeText(UnionPayActivity.this, errorMsg,
                                Toast.LENGTH_LONG).show();
                        Log.e("UnionPayActivity", errorMsg);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String doInBackground(Void... params)
        {
            OrderParams orderParams = new OrderParams();
            orderParams = buildOrderParams();
            orderParams.toString();

            // WEB服务接口地址
            String url = System.getProperty("roadtrans.payment", "https://payment.example") + "/api/union/unifiedOrder";
            String urlMessage = "doInBackground, url = " + url;
            String entityMessage = "doInBackground, entity = " + orderParams;

            // 调用WEB服务
            String content = postUnifiedOrder(url, orderParams);
            String contentMessage = "doInBackground, content = " + content;

            // Hands the body, or null, to onPostExecute on the main thread.
            return content;
        }
    }

    // APP组织下单URL请求参数
    public OrderParams buildOrderParams()
    {
        // The fields pass through a map and are then copied into OrderParams. payWay 1 maps to
        // WXPAY and 4 to ALIPAY; for any other value map.get returns null, so orderParams.payWay
        // stays null and postUnifiedOrder sends nothing.
        Map<String, String> orderParam = new HashMap<String, String>();
        orderParam.put("appId", "WX_APP_ID_PLACEHOLDER");
        if (payWay == 1)
        {
            orderParam.put("payWay", "WXPAY");
        }
        else if (payWay == 4)
        {
            orderParam.put("payWay", "ALIPAY");
        }

        orderParam.put("productId", "20200326110655");
        orderParam.put("totalAmount", "5");
        orderParam.put("goodsTag", "测试支付");
        orderParam.put("orderDesc", "示例商户-测试支付");

        OrderParams orderParams = new OrderParams();

        orderParams.appId = orderParam.get("appId");
        orderParams.payWay = orderParam.get("payWay");
        orderParams.productId = orderParam.get("productId");
        orderParams.totalAmount = orderParam.get("totalAmount");
        orderParams.goodsTag = orderParam.get("goodsTag");
        orderParams.orderDesc = orderParam.get("orderDesc");

        return orderParams;
    }

    // 查询支付返回的订单状态
    public class QueryTask extends AsyncTask<Void, Void, String>
    {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute()
        {
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.app_tip),
                    "正在获取支付结果");
        }

        @Override
        public void onCancelled()
        {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }

            // Shows the raw response body unparsed, or null when the request failed.
            MessageUtil.show(UnionPayActivity.this, result);
        }

        @Override
        public String doInBackground(Void... params)
        {
            String orderId = orderIdText.getText().toString();

            String url = System.getProperty("roadtrans.payment", "https://payment.example") + "/api/union/unifiedOrder";     // WEB服务接口地址
            String urlMessage = "doInBackground, url = " + url;
            String entityMessage = "doInBackground, entity = " + orderId;

            // 调用WEB服务
            String content = queryOrder();
            String contentMessage = "doInBackground, content = " + content;

            return content;
        }
    }

    // 查询订单
    public String queryOrder()
    {
        // Issues a GET to orderQuery with merOrderId taken from orderIdText at call time. It
        // handles 2xx, other statuses and exceptions the same way postUnifiedOrder does.
        String url = System.getProperty("roadtrans.payment", "https://payment.example") + "/api/union/orderQuery?merOrderId=" + orderIdText.getText().toString();

        Request request = new Request.Builder().url(url).get().build();

        OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient = httpBuilder.build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful())
            {
                return response.body().string();
            }
            response.close();
        }
        catch (Exception e)
        {
            return null;
        }

        return null;
    }


    // 请求退款
    public class RefundTask extends AsyncTask<Void, Void, String>
    {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute()
        {
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.app_tip),
                    "正在获取退款结果");
        }

        @Override
        public void onCancelled()
        {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(String result)
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }
            // Shows the refund response unparsed, or null when postRefund failed.
            MessageUtil.show(UnionPayActivity.this, result);
        }

        @Override
        public String doInBackground(Void... params)
        {
            // The refund targets the displayed order number: the preset one, or the merOrderId
            // from the last successful prepay.
            String orderId = orderIdText.getText().toString();

            String url = System.getProperty("roadtrans.payment", "https://payment.example") + "/api/union/orderRefund";     // WEB服务接口地址
            String urlMessage = "doInBackground, url = " + url;
            String entityMessage = "doInBackground, entity = " + orderId;

            // 调用WEB服务
            String content = postRefund(url, orderId);
            String contentMessage = "doInBackground, content = " + content;

            return content;
        }
    }

    // 将服务器下单获取的APP支付URL派发给微信
    public final void sendWxPayOrder(String url)
    {
        // Wraps the server's appPayRequest in a PayRequest on channel 01 and passes it to the
        // PayApi instance for this activity.
        PayRequest payRequest = new PayRequest();
        payRequest.channel = "01";
        payRequest.data = url;

        String logMessage = "payWX ===> " + payRequest.data;

        PayApi.getInstance(this).send(payRequest);
    }

    // 将服务器下单获取的APP支付URL派发给阿里
    public final void sendAliPayOrder(String url)
    {
        // Same as sendWxPayOrder, but on channel 04.
        PayRequest payRequest = new PayRequest();
        payRequest.channel = "04";
        payRequest.data = url;

        PayApi.getInstance(this).send(payRequest);
    }

    // 微信支付宝android SDK支付的结果
    @Override
    public void onResult(String resultCode, String resultInfo)
    {
        // PayResultListener callback. It writes the result code and info unchanged into
        // resultText.
        String logMessage = "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo;

        resultText.setText("onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
    }

    /**
     * These static helpers take the activity explicitly and only read, write or forward to its
     * members. The inner classes call them with UnionPayActivity.this.
     */
    public static int getPayWay(UnionPayActivity unionPayActivity)
    {
        return unionPayActivity.payWay;
    }

    public static Activity getActivity(UnionPayActivity activity)
    {
        return activity.activity;
    }

    public static void dispatchWxPay(UnionPayActivity activity, String url)
    {
        activity.sendWxPayOrder(url);
    }

    public static void dispatchAliPay(UnionPayActivity activity, String url)
    {
        activity.sendAliPayOrder(url);
    }

    /**
     * Makes the three groups behave as one choice: a check in one group clears the other two, then
     * updates payWay from the checked id.
     */
    public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // 清除其他组时会再次触发回调，用标志避免重入
            if (isRadioChecking(UnionPayActivity.this))
            {
                return;
            }

            // Set before clearing. Each clearCheck on a group that has a checked button calls
            // onCheckedChanged again with checkedId -1, and that call returns at the guard above.
            setRadioChecking(UnionPayActivity.this, true);

            if (group == radioGroup1)
            {
                radioGroup2.clearCheck();
                radioGroup3.clearCheck();
            }
            else if (group == radioGroup2)
            {
                radioGroup1.clearCheck();
                radioGroup3.clearCheck();
            }
            else if (group == radioGroup3)
            {
                radioGroup1.clearCheck();
                radioGroup2.clearCheck();
            }

            // Reset so the next tap by the user is handled.
            setRadioChecking(UnionPayActivity.this, false);

            // A checkedId that matches neither button, such as -1 or another option, leaves payWay
            // at its previous value, for example 1 after WeChat was picked.
            if (wxPayRadio.getId() == checkedId)
            {
                setPayWay(UnionPayActivity.this, 1);
            }

            if (aliPayRadio.getId() == checkedId)
            {
                setPayWay(UnionPayActivity.this, 4);
            }
        }
    }

    public static Boolean isRadioChecking(UnionPayActivity activity)
    {
        return activity.radioChecking;
    }

    /**
     * Returns the stored value so it can be used inline; the callers here ignore it.
     */
    public static Boolean setRadioChecking(UnionPayActivity activity, Boolean radioChecking)
    {
        activity.radioChecking = radioChecking;
        return radioChecking;
    }

    public static int setPayWay(UnionPayActivity activity, int payWay)
    {
        // Stores the value read later by buildOrderParams and PrepayTask.onPostExecute.
        activity.payWay = payWay;
        return payWay;
    }

}
