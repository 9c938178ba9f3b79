/*
 * Lets the user choose a vehicle and a number of month cards, accept the agreement and pay through
 * the WeChat open SDK, then asks the server for the payment result. onCreate sets up the views,
 * the six-option quantity grid and the click listeners, starts the vehicle-info and month-card
 * requests, and registers a local broadcast receiver. The listener and callback classes are handed
 * this activity, whose public fields hold the shared state: cards, selectedCard, count, unitPrice,
 * agreed, orderNo and payNo. When a "pay_end" broadcast arrives, the receiver dismisses the pay
 * popup and startPay queries the result for orderNo and payNo. validateSelection requires a
 * vehicle, a non-zero count and agreement. onDestroy closes any progress dialog and unregisters
 * the receiver.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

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
import android.view.View;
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
import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthCardItemBuyAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.notify.DateFormatUtil;
import common.core.base.app.main.activity.monthlycard.MonthCardLoadCallback;
import common.core.base.app.main.activity.monthlycard.CallConfirmListener;
import common.core.base.app.main.activity.monthlycard.CallCancelListener;
import common.core.base.app.main.activity.monthlycard.PayResultCallback;
import common.core.base.app.main.activity.monthlycard.AgreementClickSpan;
import common.core.base.app.main.activity.monthlycard.NumberLayoutManager;
import common.core.base.app.main.activity.monthlycard.NumberSelectListener;
import common.core.base.app.main.activity.monthlycard.TruckNoClickListener;
import common.core.base.app.main.activity.monthlycard.ServiceClickListener;
import common.core.base.app.main.activity.monthlycard.AgreeClickListener;
import common.core.base.app.main.activity.monthlycard.PayClickListener;
import common.core.base.app.main.activity.monthlycard.VehicleSelectListener;
import common.core.base.app.main.activity.monthlycard.VehicleInfoCallback;
import common.core.base.app.main.dialog.picker.PickerDialog;
import app.popup.DictionaryUtil;
import support.core.module.app.client.model.common.BuyItem;
import common.core.base.app.main.model.VehicleCard;
import common.core.base.app.main.model.picker.PickerItem;
import common.core.base.app.main.model.pay.WxPayParams;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import common.core.base.app.main.request.monthlycard.VehicleInfoRequest;
import common.core.base.app.main.request.monthlycard.MonthCardRequest;
import common.core.base.app.main.request.pay.PayResultRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonthCardItemBuyActivity extends AppCompatActivity
{
    public TextView truckNoText;       // 车牌号
    public TextView plateColorText;    // 车牌颜色
    public LinearLayout invalidTimeLayout; // 到期时间布局
    public TextView invalidTimeText;   // 到期时间
    public RecyclerView numberList;    // 购买数量列表
    public TextView unitPriceText;    // 单价
    public TextView totalText;         // 总金额
    public TextView selectedNumText;   // 选中的数量
    public TextView selectedInvalidText;   // 选中的时间
    public TextView serviceText;       // 客服电话
    public LinearLayout checkLayout;   // 勾选布局
    public ImageView checkBox;         // 勾选框
    public TextView agreementText;     // 协议文字
    public AppCompatButton payButton;        // 支付按钮

    /**
     * Dismissed in onResume and again on the pay_end broadcast, each time only when it is
     * non-null.
     */
    public BasePopupView popupView; // 支付页popupview

    public MonthCardItemBuyAdapter adapter;    // 数量选择列表适配器
    /**
     * Selected quantity. Zero means nothing is chosen, which hides the new-expiry line in
     * refreshInvalidTime and stops payment in validateSelection.
     */
    public int count = 0;                // 购买的数量
    /**
     * Read by refreshInvalidTime. When blank, the new expiry is counted from today;
     * refreshCardInfo and resetSelection both set it to the empty string.
     */
    public String invalidTime = "";      // 到期时间字符串
    public String plateColor = "";       // 车牌颜色

    /**
     * While this is null, updateTotalPrice shows an error text instead of an amount.
     */
    public BigDecimal unitPrice = null; // 单价

    public List<VehicleCard> cards = new ArrayList<>(); // 可购买的车辆列表
    public VehicleCard selectedCard = null;         // 准备购买月卡的车辆
    public boolean agreed = false;            // 是否同意协议

    public LocalBroadcastManager broadcastManager = null;
    public PayResultReceiver payReceiver;                  // 监听支付完成事件
    /**
     * orderNo and payNo are the two arguments of the pay-result query. startPay does nothing while
     * orderNo is blank.
     */
    public String orderNo = "";                            // 支付订单号
    public String payNo = "";                              // 支付流水号
    /**
     * Recomputed by updateTotalPrice as unitPrice times count. For example, 30.50 × 3 gives 91.50,
     * keeping the unit price's two decimal places.
     */
    public BigDecimal totalPrice = new BigDecimal("0");    // 购买订单的总金额

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_card_item_buy);

        // 初始化组件
        initViews();
        // 初始化数量列表
        initNumberList();
        // 初始化客户端事件监听器
        initClickListeners();
        // 加载数据
        loadData();

        // 注册支付完成监听器
        registerPayReceiver();
    }

    /**
     * Closes the progress dialog that loadVehicleInfo or startPay may have left open, so it does
     * not stay attached to a finished activity, then unregisters the receiver added in onCreate.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // 立即关闭进度条
        ProgressHelper.close(true);
        // 注销收单状态监听器
        unregisterPayReceiver();
    }

    /**
     * Any pay popup still open is dismissed on every resume, whether or not the pay_end broadcast
     * has arrived.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if(null != popupView)
        {
            popupView.dismiss();
        }
    }

    public final void initViews()
    {
        // 设置标题
        TitleBarHelper.setTitle(this, "车辆月卡购买");

        truckNoText = (TextView) findViewById(R.id.activity_month_card_item_truckno_textView);
        plateColorText = (TextView) findViewById(R.id.activity_month_card_item_trucknocolor_textView);
        invalidTimeLayout = (LinearLayout) findViewById(R.id.activity_month_card_item_invalid_time_linear);
        invalidTimeText = (TextView) findViewById(R.id.activity_month_card_item_invalid_time_textView);
        numberList = (RecyclerView) findViewById(R.id.activity_month_card_item_choose_num);
        unitPriceText = (TextView) findViewById(R.id.activity_month_card_item_danjia);
        totalText = (TextView) findViewById(R.id.activity_month_card_item_zfje);
        selectedNumText = (TextView) findViewById(R.id.activity_month_card_item_selected_num_textView);
        selectedInvalidText = (TextView) findViewById(R.id.activity_month_card_item_selected_invalid_time);
        serviceText = (TextView) findViewById(R.id.activity_month_card_item_kefu);
        checkLayout = (LinearLayout) findViewById(R.id.activity_month_card_item_check_linear);
        checkBox = (ImageView) findViewById(R.id.activity_month_card_item_check_box);
        agreementText = (TextView) findViewById(R.id.activity_month_card_item_check_text);
        payButton = (AppCompatButton) findViewById(R.id.activity_month_card_item_pay_btn);

        // Starting display: no current expiry, a count of 0 and no computed expiry until a vehicle
        // and a quantity are picked.
        invalidTimeText.setText(null);
        selectedNumText.setText(String.valueOf(count));
        selectedInvalidText.setText("");

        // 同意协议
        initAgreementText();
    }

    /**
     * 同意协议
     */
    public final void initAgreementText()
    {
        // The text is built as 同意, then the tappable agreement title, then the trailing notice
        // text.
        SpannableStringBuilder builder = new SpannableStringBuilder( "同意");
        SpannableString agreementSpan = new SpannableString("示例平台服务协议");
        // Both spans cover the whole title, from 0 to its length, and are exclusive at both ends,
        // so text appended afterwards by the builder does not inherit the click or the color.
        agreementSpan.setSpan(new AgreementClickSpan(this), 0, agreementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为协议文字添加前景色
        agreementSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#D1894A")), 0, agreementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(agreementSpan);
        builder.append("并已阅读上述须知");

        // LinkMovementMethod routes taps on the TextView to its click spans. Without it, the
        // agreement span would never fire. The transparent highlight hides the tap highlight.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(builder);
        agreementText.setHighlightColor(ContextCompat.getColor(this,R.color.transparent));
    }

    /**
     * 初始化事件监听器
     */
    public final void initClickListeners()
    {
        // 点击车牌号
        truckNoText.setOnClickListener(new TruckNoClickListener(this));
        // 点击客服按钮
        serviceText.setOnClickListener(new ServiceClickListener(this));
        // 点击同意按钮
        checkLayout.setOnClickListener(new AgreeClickListener(this));
        // 点击支付按钮
        payButton.setOnClickListener(new PayClickListener(this));
    }

    /**
     * 加载输入数据
     */
    public final void loadData()
    {
        // 首先从服务端获取当前车辆列表
        loadVehicleInfo();
        // 月卡信息
        loadCards();
    }

    /**
     * 初始化数量列表
     */
    public final void initNumberList()
    {
        // Three columns per row, so the six options from buildNumberOptions fill exactly two rows.
        numberList.setHasFixedSize(true);
        // 每行显示3项
        numberList.setLayoutManager (new NumberLayoutManager (this, this, 3));
        adapter = new MonthCardItemBuyAdapter();
        numberList.setAdapter(adapter);
        // 初始化数字
        adapter.setItems(buildNumberOptions());
        // 数字选择监听器
        adapter.setOnItemSelectListener(new NumberSelectListener(this));
    }

    /**
     * 显示车牌选择对话框
     */
    public final void showVehiclePicker()
    {
        // Opens the picker only when cards holds at least one vehicle. Each entry shows the truck
        // number, a dash and the plate-color name from the VEHICLELICENSEPLATECOLOR dictionary,
        // and carries the VehicleCard itself as data for VehicleSelectListener.
        if (cards.size() > 0)
        {
            List<PickerItem> list = new ArrayList<>();
            for (VehicleCard card : cards)
            {
                PickerItem item = new PickerItem();
                item.setText(card.getTruckNo() + "-" + DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", card.getPlateColor()));
                item.setData(card);
                list.add(item);
            }
            PickerDialog picker = new PickerDialog(MonthCardItemBuyActivity.this);
            picker.setItems(list);
            picker.setSingleSelect(true);
            picker.setTitle("请选择需要购买月卡的车辆");
            picker.setOnItemSelectListener(new VehicleSelectListener(this));
            picker.build().show(0.9, 0.9, MonthCardItemBuyActivity.this);
        }
        else
        {
            // With an empty vehicle list, a toast is shown and no picker opens.
            ToastHelper.show("不存在有效的车辆");
        }
    }

    /**
     * 获取月卡信息
     */
    public final void loadCards()
    {
        // 请求回调接口
        ApiRequest httpRequest = new MonthCardRequest();
        // 请求列表回调接口
        httpRequest.setCallback(new MonthCardLoadCallback(this));
        // 执行
        httpRequest.execute(new String[]{});
    }

    /**
     * 加载车辆最新月卡
     */
    public final void loadVehicleInfo()
    {
        // 显示进度条
        ProgressHelper.show(MonthCardItemBuyActivity.this, "获取车辆信息中....");
        // 请求回调接口
        ApiRequest httpRequest = new VehicleInfoRequest();
        // 请求列表回调接口
        httpRequest.setCallback(new VehicleInfoCallback(this));
        // 执行
        // 用户账号
        httpRequest.execute(new String[]{getLoginAccount()});
    }

    /**
     * 注册支付完成广播接收器
     */
    public final void registerPayReceiver()
    {
        // Registered on the app-local broadcast manager, so only broadcasts sent through it in
        // this process reach the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        payReceiver = new PayResultReceiver();
        // 注册
        broadcastManager.registerReceiver(payReceiver, payReceiver.createFilter());
    }

    /**
     * 注销广播接收器
     */
    public final void unregisterPayReceiver()
    {
        // Skips the whole step when registerPayReceiver never set the manager, for example if
        // onCreate stopped before reaching it.
        if(null == broadcastManager)
        {
            return;
        }
        if(null != payReceiver)
        {
            broadcastManager.unregisterReceiver(payReceiver);
        }
    }

    /**
     * 更新选中的车辆的详细信息
     */
    public final void refreshCardInfo()
    {
        // 车牌号
        truckNoText.setText(selectedCard.getTruckNo());

        // 到期时间
        invalidTime = "";
        if(StringUtils.isNotBlank(invalidTime))
        {
            try
            {
                if (DateFormatUtil.isBefore(invalidTime, DateFormatUtil.today()))
                {
                    // 月卡已过期
                    invalidTimeText.setText("有效期：" + invalidTime + "(已过期)");
                }
                else
                {
                    // 月卡有效期
                    invalidTimeText.setText("有效期至：" + invalidTime);
                }
            }
            catch(Exception ex)
            {
                invalidTimeText.setText(invalidTime);
            }
        }
        else
        {
            // 未购买过月卡
            invalidTimeText.setText("未购买过月卡");
        }

        // 显示车牌颜色
        plateColor = selectedCard.getPlateColor();
        // plateColor keeps the raw color code, while the text view shows that code's dictionary
        // name.
        plateColorText.setText(DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", selectedCard.getPlateColor()));
    }

    /**
     * 刷新选中数量对应的有效期
     */
    public final void refreshInvalidTime()
    {
        // 如果没有选中
        if(count == 0){
            // A count of 0 hides the computed expiry. Otherwise the end date comes from
            // calculateEndDate, starting from today when there is no expiry or it is already past,
            // and from the current expiry when it is still valid. Any exception shows an error
            // text instead.
            selectedInvalidText.setVisibility(View.GONE);
        }else{
            // 显示有效期
            selectedInvalidText.setVisibility(View.VISIBLE);

            // 更新有效期
            if(StringUtils.isNotBlank(invalidTime))
            {
                try
                {
                    // An expired card is handled like having none: counting starts from today's
                    // date in yyyy-MM-dd, with 0 as the third argument. A still-valid card starts
                    // from invalidTime with 1 as the third argument.
                    if (DateFormatUtil.isBefore(invalidTime, DateFormatUtil.today()))
                    {
                        // 月卡已过期
                        String finalEndTime = DateFormatUtil.calculateEndDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), count, 0, 1);
                        selectedInvalidText.setText(finalEndTime);
                    }
                    else
                    {
                        // 月卡有效
                        String finalEndTime = DateFormatUtil.calculateEndDate(invalidTime, count, 1, 1);
                        selectedInvalidText.setText(finalEndTime);
                    }
                }
                catch(Exception ex)
                {
                    // Parsing or calculation failures end up here and show a fixed error text
                    // rather than a date.
                    selectedInvalidText.setText("时间计算错误");
                }
            }
            else
            {
                try
                {
                    // 无月卡，按自然时间开始计算
                    String finalEndTime = DateFormatUtil.calculateEndDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), count, 0, 1);
                    selectedInvalidText.setText(finalEndTime);
                }
                catch(Exception ex)
                {
                    selectedInvalidText.setText("时间计算错误");
                }
            }
        }
    }

    /**
     * 调起微信支付
     */
    public final void requestWxPay(WxPayParams params)
    {
        // Registers the app id from the server-issued parameters, then copies each field into a
        // PayReq. packageValue is the fixed literal the SDK's app payment request expects. sendReq
        // only launches the payment; no result is returned here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(params.getAppId());
        PayReq req = new PayReq();
        req.appId = params.getAppId();
        req.partnerId = params.getPartnerId();
        req.prepayId = params.getPrepayId();
        req.nonceStr = params.getNonceStr();
        req.timeStamp = params.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = params.getSign();
        api.sendReq(req);
    }

    /*
     * 构建购买数量选择列表
     */
    public ArrayList<BuyItem> buildNumberOptions()
    {
        // Labels run from 1张 to 6张. A new list is built on every call, which lets resetSelection
        // restore the options with a fresh list.
        ArrayList<BuyItem> options = new ArrayList<>();
        options.add(new BuyItem(1001, "1张"));
        options.add(new BuyItem(1001, "2张"));
        options.add(new BuyItem(1001, "3张"));
        options.add(new BuyItem(1001, "4张"));
        options.add(new BuyItem(1001, "5张"));
        options.add(new BuyItem(1001, "6张"));
        return options;
    }

    /**
     * 更新支付总金额
     */
    public final void updateTotalPrice()
    {
        // An example with a unit price of 12.00 and a count of 2 displays "24.00元". A count of 0
        // displays "0.00元" once a price is known.
        if(null != unitPrice)
        {
            totalPrice = unitPrice.multiply(new BigDecimal(count));
            totalText.setText(totalPrice.toString() + "元");
        }
        else
        {
            totalText.setText("单价错误无法计算");
        }
    }

    /**
     * 校验是否可以进行支付
     */
    public boolean validateSelection()
    {
        // Checks run in this order: vehicle, then quantity, then agreement. Only the first failing
        // check shows a toast and stops the payment.
        if(null == selectedCard)
        {
            Toast.makeText(this, "请先选择要购买月卡的车辆", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (count == 0)
        {
            Toast.makeText(this, "请先选择月卡要购买的数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!agreed)
        {
            Toast.makeText(this, "请先勾选底部说明、协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*
     * 重置选择
     */
    public final void resetSelection()
    {
        // Clears the adapter selection and reloads the options, then zeroes the count, expiry,
        // plate color and displayed total. The agreement flag and checkbox are reset only when
        // checkBox was found.
        adapter.clearSelection();
        adapter.setItems(buildNumberOptions());

        selectedNumText.setText("0");
        selectedInvalidText.setText("");
        invalidTime = "";
        plateColor = "";
        count = 0;
        totalText.setText("0.00");
        if (checkBox != null)
        {
            agreed = false;
            checkBox.setImageResource(R.mipmap.ic_uncheck);
            agreementText.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * 查询支付结果
     */
    public void startPay()
    {
        // Runs only when an order number exists. It shows a progress dialog and asks the server
        // for the status of orderNo and payNo, and PayResultCallback handles the reply.
        if(StringUtils.isNotBlank(orderNo))
        {
            ProgressHelper.show(MonthCardItemBuyActivity.this, "正在获取支付结果，请稍等...");
            // 支付结果请求
            ApiRequest httpRequest = new PayResultRequest();
            // 处理异步回调
            httpRequest.setCallback(new PayResultCallback(this));
            // 查询服务端支付状态
            httpRequest.execute(new String[]{
                    orderNo,
                    payNo
            });
        }
    }

    /*
     * 获取登录账号
     */
    public final String getLoginAccount()
    {
        // Returns the sub-account only for account type 4 and null for any other type.
        // loadVehicleInfo sends this value as its single request argument.
        int accountType = SubAccountHelper.getAccountType();

        if (accountType == 4)
        {
            return SubAccountHelper.getSubAccount();
        }
        else
        {
            return null;
        }
    }

    /**
     * An inner, non-static class, so it can reach popupView and startPay on the enclosing
     * activity. It is registered in onCreate and unregistered in onDestroy.
     */
    private class PayResultReceiver extends BroadcastReceiver
    {
        /**
         * 创建IntentFilter
         */
        public final IntentFilter createFilter()
        {
            // The filter accepts only the "pay_end" action, so every other local broadcast is
            // ignored.
            IntentFilter paySuccessFilter = new IntentFilter();
            paySuccessFilter.addAction("pay_end");//支付结束
            return paySuccessFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only pay_end leads to work: the pay popup is closed first, then the server is asked
            // for the payment result.
            switch (intent.getAction())
            {
                case "pay_end":
                {
                    // 关闭支付窗口
                    if (null != popupView)
                    {
                        popupView.dismiss();
                    }
                    startPay();
                    break;
                }
            }
        }
    }

    /*
     * 弹出打电话对话框
     */
    public final void showCallDialog(final String number)
    {
        // Asks for confirmation before dialing. The number is shown in the message and passed to
        // CallConfirmListener, and CallCancelListener handles the cancel button.
        AlertDialog.Builder builder = new AlertDialog.Builder(MonthCardItemBuyActivity.this);
        builder.setMessage("您确定要拨打:" + number + "吗?");
        builder.setPositiveButton("确定", new CallConfirmListener(this, number));
        builder.setNegativeButton("取消", new CallCancelListener(this));
        builder.show();
    }
}
