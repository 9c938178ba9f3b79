/*
 * Runs the screen for buying monthly cards for several trucks in one order. onCreate reads the
 * card type from the launching intent, then sets up views, the month grid and the edit list,
 * builds six month options, and starts the vehicle-info and truck-list requests. After that,
 * outside listener and callback classes drive the flow through the static accessors at the end of
 * the class. A truck is picked, the months it does not yet hold are enabled, and the truck is
 * added to the edit list once validateSelection passes. The total is then recomputed, the check
 * popup is shown and WeChat Pay is launched. A local "pay_end" broadcast triggers queryPayResult
 * with the orderNo and payToken stored earlier through the static setters.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthSelectAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import shared.transport.android.app.driver.activity.monthcard.AddClickListener;
import shared.transport.android.app.driver.activity.monthcard.CheckPopupCallback;
import shared.transport.android.app.driver.activity.monthcard.ClearClickListener;
import shared.transport.android.app.driver.activity.monthcard.EditListCallback;
import shared.transport.android.app.driver.activity.monthcard.MonthGridLayoutManager;
import shared.transport.android.app.driver.activity.monthcard.PayResultCallback;
import shared.transport.android.app.driver.activity.monthcard.SettleClickListener;
import shared.transport.android.app.driver.activity.monthcard.SortComparator;
import shared.transport.android.app.driver.activity.monthcard.TruckListCallback;
import shared.transport.android.app.driver.activity.monthcard.TruckNoClickListener;
import shared.transport.android.app.driver.activity.monthcard.VehicleInfoCallback;
import shared.transport.android.app.driver.activity.monthcard.VehicleSelectCallback;
import common.core.base.app.main.dialog.picker.PickerDialog;
import app.popup.DictionaryUtil;
import common.core.base.app.main.model.VehicleCard;
import common.core.lib.app.module.model.monthcard.BuyMonthCardItem;
import shared.transport.android.app.driver.model.monthcard.MonthCardOrder;
import shared.transport.android.app.driver.model.monthcard.MonthOption;
import app.model.invoice.WxPayInfo;
import common.core.base.app.main.model.picker.PickerItem;
import shared.transport.android.app.driver.task.monthcard.TruckListTask;
import shared.transport.android.app.driver.task.monthcard.VehicleInfoTask;
import common.core.base.app.main.request.pay.PayResultRequest;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.api.request.TitleBarHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuyMonthCardInBulkActivity extends AppCompatActivity {

    private TextView truckNoTextView;
    private TextView truckNoColorTextView;
    private TextView clearTextView;
    private TextView existTimeTextView;
    private AppCompatButton addButton;

    private LinearLayout monthLayout;
    private RecyclerView monthRecycler;
    private RecyclerView dataRecycler;

    private TextView unitPriceTextView;
    private TextView discountTextView;
    private TextView totalAmountTextView;
    private TextView typeDescTextView;
    private AppCompatButton settleButton;

    private BigDecimal baseAmount = new BigDecimal("0");

    private BasePopupView payPopup;
    private BasePopupView checkPopup;
    private PayResultReceiver payReceiver;

    private MonthSelectAdapter monthAdapter;
    private BuyMonthCardEditRecyclerAdapter editAdapter;

    // 月卡类型
    private String cardType = "";

    // 可选月份
    private List<MonthOption> monthList = new ArrayList<>();

    // 车辆列表
    private List<VehicleCard> selectedTrucks = new ArrayList<>();

    // 在选车辆
    private VehicleCard selectedTruck = null;

    // 支付金额
    private BigDecimal amount=null;

    /**
     * Stays null until registerPayReceiver runs; unregisterPayReceiver relies on that to skip
     * unregistering.
     */
    private LocalBroadcastManager broadcastManager=null;

    /**
     * While this is blank, queryPayResult does nothing, so setOrderNo must be called before a
     * payment result can be queried.
     */
    private String orderNo="";

    /**
     * Sent together with orderNo as the second parameter of PayResultRequest.
     */
    private String payToken="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_monthcard_inbulk);

        // 获取购买的月卡类型
        cardType = getIntent().getStringExtra("CardTYPE");
        this.initViews();
        initRecyclers();
        bindClickListeners();
        initMonthList();
        loadData();
        registerPayReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog left open by requestVehicleInfo or queryPayResult when the
        // activity goes away.
        ProgressHelper.dismiss(true);
        // The receiver is unregistered here, so "pay_end" broadcasts are handled only while the
        // activity exists.
        unregisterPayReceiver();
    }

    /**
     * 请求车辆信息
     */
    private void requestVehicleInfo(){
        ProgressHelper.show(this,"获取车辆信息中....");
        ApiRequest task = new VehicleInfoTask();
        task.setResultListener(new VehicleInfoCallback(this));
        // Parameters are the user id, which getCurrentUserId returns as null unless the account
        // type is 4, and the card type. VehicleInfoCallback handles the reply.
        task.start(new String[]{getCurrentUserId(),cardType});
    }

    /**
     * 载入数据
     */
    private void loadData(){
        requestVehicleInfo();
        requestTruckList();
    }

    private void initRecyclers(){
        monthRecycler.setHasFixedSize(true);
        monthRecycler.setLayoutManager(new MonthGridLayoutManager(this,this,3));
        monthAdapter =new MonthSelectAdapter();
        monthRecycler.setAdapter(monthAdapter);
        // The adapter is given the monthList reference before initMonthList fills it;
        // updateSelectedMonths later sets the options again and refreshes the grid.
        monthAdapter.setOptions(monthList);
        monthAdapter.notifyDataSetChanged();
        editAdapter = new BuyMonthCardEditRecyclerAdapter(this);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        dataRecycler.setLayoutManager(manager);
        dataRecycler.setAdapter(editAdapter);
        // EditListCallback receives changes made in the list of added trucks.
        editAdapter.setCallback(new EditListCallback(this));
    }

    /**
     * Creates one option for the current month and one for each of the next five, formatted as
     * yyyy-MM. Every option starts disabled and unchecked until updateSelectedMonths enables the
     * ones the chosen truck lacks.
     */
    private void initMonthList(){
        monthList.clear();
        for(int i=0;i<6;i++){
            MonthOption tmp = new MonthOption();
            tmp.setMonth(formatMonth(i));
            tmp.setEnabled(false);
            tmp.setChecked(false);
            monthList.add(tmp);
        }
    }

    /**
     * Each picker row shows the truck number and the dictionary name of its plate color joined by
     * "-". The VehicleCard is attached as the row data, and VehicleSelectCallback handles the
     * single choice. With no trucks loaded, only a toast is shown.
     */
    private void showTruckChooser() {

        if (selectedTrucks.size() > 0) {
            List<PickerItem> infos = new ArrayList<>();
            for (VehicleCard item : selectedTrucks) {
                PickerItem tmp = new PickerItem();
                tmp.setText(item.getTruckNo() + "-" + DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", item.getPlateColor()));
                tmp.setData(item);
                infos.add(tmp);
            }
            PickerDialog dlg = new PickerDialog(this);
            dlg.setItems(infos);
            dlg.setSingleSelect(true);
            dlg.setTitle("请选择需要购买月卡的车辆");
            dlg.setOnItemSelectListener(new VehicleSelectCallback(this));
            dlg.build().show(0.9, 0.9, this);
        } else {
            ToastHelper.show("不存在有效的车辆");
        }
    }

    /**
     * 检查车辆和月份选择，用于添加车辆前
     */
    private boolean validateSelection(){
        // 检查车辆选择
        if(selectedTruck ==null){
            Toast.makeText(this,"请先选择车辆",Toast.LENGTH_LONG).show();
            return false;
        }

        // 检查有无月份被选
        List<String> selectedMonths = new ArrayList<>();
        // Only options that are both enabled and checked count. Disabled options are months the
        // chosen truck already holds.
        for(MonthOption item : monthAdapter.getOptions()){
            // 收集可用且已选中的月份
            if(item.isEnabled()==true && item.isChecked()==true){
                selectedMonths.add(item.getMonth());
            }
        }

        if(selectedMonths.size()==0){
            Toast.makeText(this,"请至少选择一个月份用于添加",Toast.LENGTH_LONG).show();
            return false;
        }

        // 检查有无重复
        for(BuyMonthCardItem card:editAdapter.items){
            // Duplicates are matched on truck number alone, not plate color. StringUtils.equals
            // also treats two null numbers as equal.
            if(StringUtils.equals(card.getTruckNo(),selectedTruck.getTruckNo())){
                Toast.makeText(this,"重复添加，已存在车辆：" + card.getTruckNo(),Toast.LENGTH_LONG).show();
                // Scrolls to the position stored on the existing card itself, not to its index in
                // the adapter.
                dataRecycler.smoothScrollToPosition(card.getPosition());
                return false;
            }
        }

        return true;
    }

    /**
     * 关联初始化
     */
    private void initViews(){
        // Only the exact code "ML" selects the upgraded card title. Any other value, including
        // null, gives the standard title.
        if(StringUtils.equals("ML",cardType)){
            TitleBarHelper.setup(this,"升级版月卡购买界面");
        }else{
            TitleBarHelper.setup(this,"普通版月卡购买界面");
        }
        this.truckNoTextView = findViewById(R.id.activity_buy_month_card_bulk_truckno_textView);
        this.truckNoColorTextView = findViewById(R.id.activity_buy_month_card_bulk_trucknocolor_textView);
        this.clearTextView = findViewById(R.id.activity_buy_month_card_bulk_clear_textView);
        this.existTimeTextView = findViewById(R.id.activity_buy_month_card_bulk_existTime_textView);
        this.addButton = findViewById(R.id.activity_buy_month_card_bulk_addBtn);

        this.monthLayout=findViewById(R.id.activity_buy_month_card_bulk_choosemonth_linear);
        this.monthRecycler=findViewById(R.id.activity_buy_month_card_bulk_choosemonth_recyclerview);
        this.dataRecycler=findViewById(R.id.activity_buy_month_card_bulk_data_recyclerview);

        this.unitPriceTextView = findViewById(R.id.activity_buy_month_card_bulk_danjia);
        this.discountTextView = findViewById(R.id.activity_buy_month_card_bulk_discount);
        this.totalAmountTextView = findViewById(R.id.activity_buy_month_card_bulk_total_amount);
        this.typeDescTextView = findViewById(R.id.activity_buy_month_card_bulk_type_desc);

        if(StringUtils.equals("ML",cardType)){
            typeDescTextView.setText("升级版月卡包含集疏港车辆、特种车辆以及其他大型货运车辆预约服务。");
        }else{
            typeDescTextView.setText("普通版月卡仅覆盖集疏港车辆预约服务。");
        }

        this.settleButton = findViewById(R.id.activity_buy_month_card_bulk_jiesuan_btn);
    }

    /**
     * 关联事件监听
     */
    private void bindClickListeners() {
        truckNoTextView.setOnClickListener(new TruckNoClickListener(this));
        clearTextView.setOnClickListener(new ClearClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
        settleButton.setOnClickListener(new SettleClickListener(this));
    }

    /**
     * 按月卡类型请求车辆数据
     */
    private void requestTruckList(){
        ApiRequest task = new TruckListTask();
        task.setResultListener(new TruckListCallback(this));
        task.start(new String[]{cardType});
    }

    /**
     * 构建订单JSON
     */
    public String buildOrderJson(String userId,String payType,String orderType,List<BuyMonthCardItem> cards){
        MonthCardOrder order = new MonthCardOrder();
        order.setUserId(userId);
        order.setPlatform("ANDROID");
        order.setOrderType(orderType);
        order.setPayType(payType);
        order.setOperatorId(SubAccountHelper.getUserId());
        order.setCardType(cardType);
        List<MonthCardOrder.Item> orderItems = new ArrayList<>();
        for(BuyMonthCardItem card :cards){
            MonthCardOrder.Item orderDetail = new MonthCardOrder.Item();
            orderDetail.setTruckNo(card.getTruckNo());
            orderDetail.setMonths(card.getMonths());
            orderDetail.setUnitPrice(card.getUnitPrice());
            orderItems.add(orderDetail);
        }
        order.setItems(orderItems);
        Gson gson = new Gson();
        return gson.toJson(order);
    }

    /**
     * 拉起微信支付
     */
    private void launchWxPay(WxPayInfo payInfo){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);

        //将应用的appId注册到微信
        api.registerApp(payInfo.getAppId());

        PayReq request = new PayReq();
        //应用ID
        request.appId = payInfo.getAppId();
        //商户号
        request.partnerId = payInfo.getPartnerId();
        //预支付码
        request.prepayId= payInfo.getPrepayId();
        //package
        request.packageValue = "Sign=WXPay";
        //随机字符串
        request.nonceStr= payInfo.getNonceStr();
        //时间戳
        request.timeStamp= payInfo.getTimeStamp();
        request.sign= payInfo.getSign();
        api.sendReq(request);
    }

    /**
     * 排序后拼接为以逗号分隔的字符串
     */
    public String joinTruckNumbers(List<String> infos) {
        if (infos == null || infos.size() == 0) {
            return "无";
        }
        // 排序
        Collections.sort(infos, new SortComparator(this));
        String truckNos = "";
        for (String item : infos) {
            truckNos += item + ", ";
        }
        truckNos = truckNos.substring(0, truckNos.length() - 1);
        if (truckNos.endsWith(",")) {
            truckNos = truckNos.substring(0, truckNos.length() - 1);
        }
        return truckNos;
    }

    /**
     * 获取当前用户ID
     */
    private String getCurrentUserId(){
        if(SubAccountHelper.getAccountType()==4){
            return SubAccountHelper.getUserId();
        }else{
            return null;
        }
    }

    /**
     * 更新月份可选状态，列表中已有的月份不可选
     * @param months 已有月份
     */
    public void updateSelectedMonths(List<String> months){
        for(MonthOption op:monthList){
            op.setEnabled(true);
            if(months!=null && months.size()>0){
                for(String month:months){
                    if(StringUtils.equals(op.getMonth(),month)){
                        op.setEnabled(false);
                        break;
                    }
                }
            }
            op.setChecked(false);
        }
        monthAdapter.setOptions(monthList);
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * 计算并显示合计金额
     */
    private void updateTotalAmount(){
        BigDecimal total = new BigDecimal("0");
        for(BuyMonthCardItem card:editAdapter.items){
            // BigDecimal.add keeps the larger scale, so 10.50 plus 3 is shown as "13.50".
            total = total.add(card.getAmount());
        }
        totalAmountTextView.setText(total.toString());
    }

    /**
     * 计算合计金额
     */
    private BigDecimal calculateTotalAmount(){
        BigDecimal total = new BigDecimal("0");
        for(BuyMonthCardItem card:editAdapter.items){
            total = total.add(card.getAmount());
        }
        return total;
    }

    private void registerPayReceiver(){
        broadcastManager  =LocalBroadcastManager.getInstance(this);
        payReceiver =new PayResultReceiver();
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, and the
        // filter accepts only the "pay_end" action.
        broadcastManager.registerReceiver(payReceiver,payReceiver.buildFilter());
    }

    private void unregisterPayReceiver(){
        if(broadcastManager==null){
            return;
        }

        if(payReceiver!=null){
            broadcastManager.unregisterReceiver(payReceiver);
        }
    }

    /**
     * Resets the truck views and re-enables all months, then hides the month picker and the clear
     * link until another truck is chosen.
     */
    private void clearSelectedTruck(){
        selectedTruck = null;
        truckNoTextView.setText(null);
        truckNoColorTextView.setText(null);
        existTimeTextView.setText(null);
        updateSelectedMonths(new ArrayList<String>());
        monthLayout.setVisibility(View.GONE);
        clearTextView.setVisibility(View.GONE);
    }

    /**
     * 显示核算窗口
     */
    private void showCheckPopup(BigDecimal baseAmount){
        // Only one check popup is kept in checkPopup; any earlier one gets dismiss() before it is
        // replaced.
        if(checkPopup!=null){
            checkPopup.dismiss();
        }
        // The popup opens at the bottom of the screen; the back key closes it, but a touch outside
        // does not.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupPosition(PopupPosition.Bottom);
        builder.b(true);
        builder.d(true);
        builder.dismissOnBackPressed(Boolean.valueOf(true));
        builder.a(false);
        builder.dismissOnTouchOutside(Boolean.valueOf(false));
        // The total is parsed from totalAmountTextView, so it reflects the last updateTotalAmount
        // call rather than a fresh sum. The baseAmount argument is passed alongside it, and
        // CheckPopupCallback receives the user's decision.
        CheckSelectBottomPopView view = new CheckSelectBottomPopView(this,new BigDecimal(totalAmountTextView.getText().toString()),baseAmount,new CheckPopupCallback(this));
        builder.asCustom(view);
        checkPopup = view;
        checkPopup.show();
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult(){
        if(StringUtils.isNotBlank(orderNo)){
            ProgressHelper.show(this,"正在获取支付结果，请稍等...");
            ApiRequest task = new PayResultRequest();
            task.setResultListener(new PayResultCallback(this));
            task.start(new String[]{orderNo,payToken});
        }
    }

    /**
     * These static bridges let the listener and callback classes call private methods and read or
     * write private fields of this activity.
     */
    public static void updateTotalAmount(BuyMonthCardInBulkActivity activity) {
        activity.updateTotalAmount();
    }

    public static void showTruckChooser(BuyMonthCardInBulkActivity activity) {
        activity.showTruckChooser();
    }

    public static void clearSelectedTruck(BuyMonthCardInBulkActivity activity) {
        activity.clearSelectedTruck();
    }

    public static boolean validateSelection(BuyMonthCardInBulkActivity activity) {
        return activity.validateSelection();
    }

    public static MonthSelectAdapter getMonthAdapter(BuyMonthCardInBulkActivity activity) {
        return activity.monthAdapter;
    }

    public static BuyMonthCardEditRecyclerAdapter getEditAdapter(BuyMonthCardInBulkActivity activity) {
        return activity.editAdapter;
    }

    public static BigDecimal calculateTotalAmount(BuyMonthCardInBulkActivity activity) {
        return activity.calculateTotalAmount();
    }

    public static void launchWxPay(BuyMonthCardInBulkActivity activity, WxPayInfo payInfo) {
        activity.launchWxPay(payInfo);
    }

    /**
     * Returns its argument so a caller can store and use the value in one expression.
     */
    public static String setPayToken(BuyMonthCardInBulkActivity activity, String payToken) {
        activity.payToken = payToken;
        return payToken;
    }

    public static void showCheckPopup(BuyMonthCardInBulkActivity activity, BigDecimal baseAmount) {
        activity.showCheckPopup(baseAmount);
    }

    public static String setOrderNo(BuyMonthCardInBulkActivity activity, String orderNo) {
        activity.orderNo = orderNo;
        return orderNo;
    }

    public static List<VehicleCard> getSelectedTrucks(BuyMonthCardInBulkActivity activity) {
        return activity.selectedTrucks;
    }

    public static VehicleCard getSelectedTruck(BuyMonthCardInBulkActivity activity) {
        return activity.selectedTruck;
    }

    public static VehicleCard setSelectedTruck(BuyMonthCardInBulkActivity activity, VehicleCard selectedTruck) {
        activity.selectedTruck = selectedTruck;
        return selectedTruck;
    }

    public static String getCardType(BuyMonthCardInBulkActivity activity) {
        return activity.cardType;
    }

    public static TextView getTruckNoTextView(BuyMonthCardInBulkActivity activity) {
        return activity.truckNoTextView;
    }

    public static TextView getTruckNoColorTextView(BuyMonthCardInBulkActivity activity) {
        return activity.truckNoColorTextView;
    }

    public static TextView getExistTimeTextView(BuyMonthCardInBulkActivity activity) {
        return activity.existTimeTextView;
    }

    public static TextView getClearTextView(BuyMonthCardInBulkActivity activity) {
        return activity.clearTextView;
    }

    public static LinearLayout getMonthLayout(BuyMonthCardInBulkActivity activity) {
        return activity.monthLayout;
    }

    public static TextView getUnitPriceTextView(BuyMonthCardInBulkActivity activity) {
        return activity.unitPriceTextView;
    }

    /**
     * Handles the "pay_end" action by closing payPopup when one is set, then querying the payment
     * result.
     */
    private class PayResultReceiver extends BroadcastReceiver{
        private IntentFilter buildFilter(){
            IntentFilter filter =new IntentFilter();
            filter.addAction("pay_end");
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getAction();
            switch (action){
                case "pay_end":
                    if(payPopup!=null){
                        payPopup.dismiss();
                    }
                    queryPayResult();
                    break;
            }
        }
    }

    /**
     * Returns the month increaseNum months from now as yyyy-MM, in the device's default time zone.
     * Calendar.add on MONTH clamps the day-of-month, so adding 1 on the 31st still lands in the
     * next month, and a year boundary is crossed correctly.
     */
    public static String formatMonth(int increaseNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, increaseNum);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String finalDate = format.format(calendar.getTime());
        return finalDate;
    }

}
