/*
 * Implements the prepaid-deposit balance and recharge screen: the user picks an amount, ticks the
 * agreement and pays through the WeChat SDK. onCreate finds the views, binds the listeners, fills
 * the amount list, requests the recharge info and registers a local receiver for the "pay_end"
 * action. Listeners and callbacks receive the activity and use its shared fields isCheck, orderNo,
 * orderIndex and popupView. launchWeChatPay copies the fields of WxPayInfo into a PayReq with a
 * fixed package value. When "pay_end" arrives, the receiver dismisses the loading popup and
 * queryPayResult asks the server for the result, but only when orderNo is not blank. onResume
 * clears the chosen amount and the agreement tick on every return to the screen.
 */
package com.midetro.android.roadtrans.driver.activity.base.yck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.YckShowAndRechargeAdapter;
import com.midetro.android.roadtrans.driver.components.textview.ScrollingDigitalAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import support.core.module.app.client.activity.base.yck.AgreementSpan;
import support.core.module.app.client.activity.base.yck.AmountItemClickListener;
import support.core.module.app.client.activity.base.yck.AmountLayoutManager;
import support.core.module.app.client.activity.base.yck.CheckClickListener;
import support.core.module.app.client.activity.base.yck.ConfirmCallDialogListener;
import support.core.module.app.client.activity.base.yck.CustomerServiceClickListener;
import support.core.module.app.client.activity.base.yck.DeductionListClickListener;
import support.core.module.app.client.activity.base.yck.NegativeClickListener;
import support.core.module.app.client.activity.base.yck.OrderClickListener;
import support.core.module.app.client.activity.base.yck.PayResultCallback;
import support.core.module.app.client.activity.base.yck.RechargeInfoCallback;
import support.core.module.app.client.model.common.BuyItem;
import app.model.invoice.WxPayInfo;
import app.notify.ProgressHelper;
import support.core.module.app.client.request.yck.RechargeInfoRequest;
import support.core.module.app.client.request.pay.PayResultRequest;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 显示余额并提供充值操作的页面
 */
public class YckShowAndRechargeActivity extends AppCompatActivity {
    /**
     * 充值金额选择列表
     */
    public RecyclerView rclMoney;
    /**
     * 支付金额
     */
    public TextView tvZfje;
    /**
     * 余额动态显示
     */
    public ScrollingDigitalAnimation scrollingDigitalAnimation;
    /**
     * 预存款说明
     */
    public LinearLayout llExplain;
    /**
     * 充值记录
     */
    public TextView tvRechargeList;
    /**
     * 消费明细
     */
    public TextView tvDeductionList;
    /**
     * 客户热线
     */
    public TextView tvContactKefu;

    /**
     * 服务声明选择
     */
    public LinearLayout llCheck;
    /**
     * 服务声明选择box
     */
    public ImageView ivCheck;
    /**
     * 服务协议
     */
    public TextView tvCheckText;
    /**
     * 是否同意
     */
    public boolean isCheck = false;
    /**
     * 立即充值
     */
    public AppCompatButton orderButton;

    /**
     * Created in setupAmountList; onResume checks it for null before resetting it.
     */
    public YckShowAndRechargeAdapter adapter;

    /**
     * 充值信息请求句柄
     */
    public Cancellable callHandle = null;

    /**
     * 加载动画弹窗
     */
    public BasePopupView popupView;

    /**
     * The broadcast manager and receiver are set together in registerPayReceiver, and
     * unregisterPayReceiver checks both for null before using them.
     */
    public LocalBroadcastManager broadcastManager = null;
    public PayResultReceiver payResultReceiver;
    /**
     * An empty orderNo means there is no order to check, so queryPayResult does nothing until an
     * order number is stored here.
     */
    public String orderNo = "";
    public String orderIndex = "";
    public BigDecimal bigDecimalAmount = new BigDecimal("0");


    /**
     * 验证充值金额正确性
     *
     * @return 是否正确
     */
    public boolean validateRecharge() {
        //获取支付金额
        String amount = tvZfje.getText().toString();

        // isBlank is true for null, empty and whitespace-only text, so no amount shown means no
        // recharge.
        if (StringUtils.isBlank(amount)) {
            //提示
            Toast.makeText(YckShowAndRechargeActivity.this, "请先选择或输入充值金额", Toast.LENGTH_SHORT).show();
            return false;
        }

        //去掉单位
        amount = amount.replace("元", "");

        //判断最低金额
        final BigDecimal target = new BigDecimal("2");
        // After "元" is removed, for example "10元" becomes 10, and 10 compared with 2 is not below
        // zero, so it passes; 1.5 would fail. The amount is checked before the agreement, so its
        // message comes first.
        if ((new BigDecimal(amount)).compareTo(target) < 0) {
            //提示
            Toast.makeText(YckShowAndRechargeActivity.this, "最少充值金额2元", Toast.LENGTH_SHORT).show();
            return false;
        }

        //判断是否选中服务协议
        if (!isCheck) {
            // The agreement is checked last; isCheck is reset to false in onResume, so it has to
            // be ticked again after every return to this screen.
            Toast.makeText(YckShowAndRechargeActivity.this, "请先勾选底部说明、协议", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 构造充值金额选择项目集
     *
     * @return 充值金额选择项目集
     */
    public ArrayList<BuyItem> buildAmountOptions() {
        // A new list is built on each call, so onResume can replace the adapter's items without
        // reusing old item objects.
        ArrayList<BuyItem> items = new ArrayList<>();

        // Type 1001 marks the five fixed amounts; type 1002 marks a single last entry with a null
        // label, kept separate from the fixed choices.
        final int type_money = 1001;
        final int type_other = 1002;

        items.add(new BuyItem(type_money, "2元"));
        items.add(new BuyItem(type_money, "10元"));
        items.add(new BuyItem(type_money, "50元"));
        items.add(new BuyItem(type_money, "100元"));
        items.add(new BuyItem(type_money, "200元"));
        items.add(new BuyItem(type_other, null));

        return items;
    }

    /**
     * 初始化服务协议勾选说明文字
     */
    public final void initAgreementText() {
        //第一段
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder("同意");
        //第二段 协议链接点击事件
        final SpannableString agreement = new SpannableString("鲸帆平台服务协议");
        //为协议设置点击事件和颜色
        agreement.setSpan(new AgreementSpan(this), 0, agreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span covers the same range as AgreementSpan, so the whole clickable link text
        // is shown in this color.
        agreement.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#D1894A")), 0, agreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The sentence is assembled in order: lead-in text, then the styled link, then the closing
        // text.
        stringBuilder.append(agreement);
        stringBuilder.append("并已阅读上述须知");
        //生效
        tvCheckText.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is set so the clickable span in this text can receive taps.
        tvCheckText.setText(stringBuilder);
        //移除点击事件产生的矩形盒效果
        tvCheckText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * 绑定Click监听器
     */
    public final void bindClickListeners() {
        // Each listener receives the activity, which lets it read and change the shared state of
        // this screen.
        tvDeductionList.setOnClickListener(new DeductionListClickListener(this));
        tvContactKefu.setOnClickListener(new CustomerServiceClickListener(this));
        llCheck.setOnClickListener(new CheckClickListener(this));
        orderButton.setOnClickListener(new OrderClickListener(this));
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Data loading consists only of the recharge info request; the selectable amounts are
        // built locally.
        requestRechargeInfo();
    }

    /**
     * 初始化充值金额选择列表
     */
    public final void setupAmountList() {
        rclMoney.setHasFixedSize(true);
        AmountLayoutManager layoutManager = new AmountLayoutManager(this, this, 3);
        rclMoney.setLayoutManager(layoutManager);
        adapter = new YckShowAndRechargeAdapter();
        rclMoney.setAdapter(adapter);
        // The amount items are set before the click listener is attached.
        adapter.setItems(buildAmountOptions());
        adapter.setListener(new AmountItemClickListener(this));
    }

    /**
     * 初始化界面组件
     */
    public final void initViews() {
        // 设置标题
        TitleBarHelper.setTitle(this, "我的预存款");
        // All views must be found before initAgreementText, which writes into tvCheckText.
        rclMoney = findViewById(R.id.activity_show_and_recharge_yck_choose_money);
        tvZfje = findViewById(R.id.activity_show_and_recharge_yck_zfje);
        scrollingDigitalAnimation = findViewById(R.id.activity_show_and_recharge_yck_amount);
        llExplain = findViewById(R.id.activity_show_and_recharge_yck_explain);
        tvRechargeList = findViewById(R.id.activity_show_and_recharge_yck_recharge_list);
        tvContactKefu = findViewById(R.id.activity_show_and_recharge_yck_kefu);
        tvDeductionList = findViewById(R.id.activity_show_and_recharge_yck_deductionList);
        llCheck = findViewById(R.id.activity_show_and_recharge_yck_check_linear);
        ivCheck = findViewById(R.id.activity_show_and_recharge_yck_check_box);
        tvCheckText = findViewById(R.id.activity_show_and_recharge_yck_check_text);
        orderButton = findViewById(R.id.activity_show_and_recharge_yck_order_btn);
        // 设置须知协议
        initAgreementText();
    }

    /**
     * 查询订单的支付结果
     */
    public void queryPayResult() {
        //是否有订单
        if (StringUtils.isNotBlank(orderNo)) {
            //显示加载中
            ProgressHelper.showLoading(this, "正在获取支付结果，请稍等...");

            //准备必要的数据
            ApiRequest request = new PayResultRequest();
            //设置回调函数
            request.setCallback(new PayResultCallback(this));
            //设置参数(orderNo, orderIndex)
            request.execute(new String[]{orderNo, orderIndex});
        }
    }


    /**
     * 请求充值页面所需的信息
     */
    public final void requestRechargeInfo() {
        //如果有未完成的网络请求
        if (callHandle != null) {
            //取消请求
            callHandle.cancel();
        }

        //准备必要的数据
        ApiRequest request = new RechargeInfoRequest();
        //设置回调函数
        request.setCallback(new RechargeInfoCallback(this));
        //设置参数(无)
        request.execute(new String[]{});
        //保存请求句柄
        callHandle = request;
    }

    /**
     * 注册广播接收器
     */
    public final void registerPayReceiver() {
        // LocalBroadcastManager only delivers broadcasts sent inside this app's own process.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        //创建广播接收器
        payResultReceiver = new PayResultReceiver();

        //动态注册广播接收器
        broadcastManager.registerReceiver(payResultReceiver, payResultReceiver.buildIntentFilter());
    }

    /**
     * 注销广播接收器
     */
    public final void unregisterPayReceiver() {
        //确认对象是否已创建
        if (null == broadcastManager) {
            // Returns early when registerPayReceiver has not run, so there is nothing to
            // unregister.
            return;
        }
        //确认对象是否已创建
        if (null == payResultReceiver) {
            // Also guards the case where the receiver field was never set.
            return;
        }

        //注销广播接收器
        broadcastManager.unregisterReceiver(payResultReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //基类处理
        super.onActivityResult(requestCode, resultCode, data);

        //待处理的回调
        switch (requestCode) {
            //重新获取Recharge Info
            case 1:
                // Request code 1 refreshes the recharge info after the launched screen returns;
                // any other request code is ignored.
                requestRechargeInfo();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is views, then listeners, then the amount list, then data; each later step
        // uses views that initViews assigns.
        setContentView(R.layout.activity_show_and_recharge_yck);
        // 初始化界面组件
        initViews();
        // The listeners are bound before setupAmountList, so the amount list has no listener of
        // its own until setupAmountList sets one.
        bindClickListeners();
        // 充值金额列表
        setupAmountList();
        // 初始化相关数据
        initData();
        // 注册广播接收器
        registerPayReceiver();
    }

    @Override
    public void onDestroy() {
        //基类处理
        super.onDestroy();
        //注销广播接收器
        unregisterPayReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        //对adapter进行reset
        if (null != adapter) {
            // The previous selection is cleared and the options are rebuilt, so every return to
            // this screen starts with nothing chosen.
            adapter.clearSelection();
            adapter.setItems(buildAmountOptions());
        }

        //重置勾选状态
        if (null != ivCheck) {
            // The tick state and its icon and text color are reset together so that isCheck always
            // matches what is shown.
            isCheck = false;
            ivCheck.setImageResource(R.mipmap.ic_uncheck);
            tvCheckText.setTextColor(getResources().getColor(R.color.gray));
        }

        //移除连接动画
        if (null != popupView) {
            // Dismissing here removes the loading popup when the user comes back, for example from
            // the payment app, before a "pay_end" broadcast arrives.
            popupView.dismiss();
        }
    }

    /**
     * 显示拨打电话确认对话框
     *
     * @param phone 电话号码
     */
    public final void showCallConfirmDialog(String phone) {
        //一个确认对话框
        final AlertDialog.Builder builder = new AlertDialog.Builder(YckShowAndRechargeActivity.this);

        //设置必要的属性
        //message
        builder.setMessage("您确定要拨打:" + phone + "吗?");
        //确认事件
        builder.setPositiveButton("确定", new ConfirmCallDialogListener(this, phone));
        //拒绝事件
        builder.setNegativeButton("取消", new NegativeClickListener(this));

        //显示对话框
        builder.show();
    }

  /**
   * 支付去向：微信
   *
   * @param wxpay 微信支付必备内容
   */
    public final void launchWeChatPay(WxPayInfo wxpay) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        //将应用的appId注册到微信
        api.registerApp(wxpay.getAppId());

        //支付请求实体
        PayReq req = new PayReq();
        //应用id
        req.appId = wxpay.getAppId();

        //partnerId 商户id
        req.partnerId = wxpay.getPartnerId();

        //prepayId  预支付订单
        req.prepayId = wxpay.getPrepayId();

        //nonceStr  随机字符串
        req.nonceStr = wxpay.getNonceStr();

        //timeStamp 时间戳
        req.timeStamp = wxpay.getTimeStamp();

        //packageValue 扩展字段
        req.packageValue = "Sign=WXPay";
        //签名
        req.sign = wxpay.getSign();

        //唤醒微信 完成支付
        api.sendReq(req);
    }

    /**
     * 微信支付结果 广播接收器
     */
    private class PayResultReceiver extends BroadcastReceiver {

        /**
         * The filter matches only the "pay_end" action, so onReceive never sees any other action.
         */
        public final IntentFilter buildIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("pay_end");
            return filter;
        }

        /**
         * Runs as an inner class on the activity's fields, which gives it direct access to
         * popupView and queryPayResult.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //分发广播
            switch (intent.getAction()) {
                //支付流程结束
                case "pay_end": {
                    //移除连接动画
                    if (null != popupView) {
                        // The popup is dismissed before the result query so that the query can
                        // show its own loading message.
                        popupView.dismiss();
                    }

                    //查询支付情况
                    queryPayResult();
                }
                // Actions other than "pay_end" fall through without any effect.
                break;
            }
        }
    }
}
