/*
 * Runs the send-confirmation flow: choose an unfinished consignment, choose one of its trucks by
 * plate, then show the truck's cargo record with a confirm or cancel button based on its confirmed
 * flag. At startup it binds every view into a UIHolder, asks for the consignment numbers, and then
 * hands click handling to listener objects built with this activity. Each of the three requests
 * (consignment numbers, plate numbers, cargo info) is built with a callback and a parameter array
 * and kept as a Cancellable, which a newer request of the same kind or onDestroy cancels. Outside
 * listeners and callbacks use the public fields and the static forwarders at the bottom to read
 * the lists, set the chosen record and trigger refreshes.
 */
package com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import lib.shared.core.app.main.activity.task.listener.SendBackClickListener;
import lib.shared.core.app.main.activity.task.listener.SendCancelClickListener;
import lib.shared.core.app.main.activity.task.listener.SendCargoInfoCallback;
import lib.shared.core.app.main.activity.task.listener.SendConfirmClickListener;
import lib.shared.core.app.main.activity.task.listener.SendConsignNoCallback;
import lib.shared.core.app.main.activity.task.listener.SendConsignPickItemListener;
import lib.shared.core.app.main.activity.task.listener.SendConsignSelectListener;
import lib.shared.core.app.main.activity.task.listener.SendPlateNumberCallback;
import lib.shared.core.app.main.activity.task.listener.SendTruckPickItemListener;
import lib.shared.core.app.main.activity.task.listener.SendVehicleSelectListener;
import lib.shared.core.app.main.model.consign.ConsignEntry;
import lib.shared.core.app.main.model.consign.ConsignInfo;
import lib.shared.core.app.main.util.PickerDialog;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;
import lib.shared.core.app.main.api.delivery.CargoInfoRequest;
import lib.shared.core.app.main.api.delivery.ConsignNoRequest;
import lib.shared.core.app.main.api.delivery.PlateNumberRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YsTaskXinHaiWanSendConfirmActivity
    extends AppCompatActivity {

    /**
     * Token cache; blank until getToken reads it from shared preferences.
     */
    public String token = null;
    /**
     * Latest consignment-number request; plate and cargo requests below follow the same rule,
     * where a new request cancels the old one held here.
     */
    public Cancellable consignNoRequestHandle = null;
    public Cancellable plateNumberRequestHandle = null;
    public Cancellable cargoInfoRequestHandle = null;
    /**
     * Holder of bound views; all its fields are null until initUi has run.
     */
    public UIHolder holder = new UIHolder();

    /**
     * Cargo record shown in the form; reset to null at the start of every getCargoInfo.
     */
    public ConsignInfo selectedConsignInfo = null;
    /**
     * Entries searched by consignment number in onConsignSelected to find the matching id.
     */
    public List<ConsignEntry> consignEntryArrayList = new ArrayList<>();
    /**
     * Items offered by the consignment picker; empty means a toast and no dialog.
     */
    public List<String> consignList = new ArrayList<>();
    /**
     * Chosen consignment id, or null if the picked number was not found; passed first to the plate
     * request.
     */
    public String selectedConsignId = null;
    /**
     * Items of the vehicle picker; the plate used for the cargo request is later read from the
     * vehicle label instead.
     */
    public List<String> truckNumberList = new ArrayList<>();

    /**
     * The layout has to be set before initUi finds views, and initUi must precede initEvent
     * because attaching listeners reads the holder fields.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_ystask_xinhaiwan_sendconfirm);
        this.initUi();
        this.initData();
        this.initEvent();
    }

    /**
     * The progress indicator is dismissed before the open requests are cancelled, so no callback
     * of a cancelled request reaches this activity after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.dismiss(true);
        if (consignNoRequestHandle != null) {
            consignNoRequestHandle.cancel();
        }
        if (plateNumberRequestHandle != null) {
            plateNumberRequestHandle.cancel();
        }
        if (cargoInfoRequestHandle != null) {
            cargoInfoRequestHandle.cancel();
        }
    }

    /**
     * 加载初始数据
     */
    public final void initData() {
        // Start-up loads just the consignment numbers; plate and cargo data follow the user's
        // picks.
        getConsignNo();
    }

    /**
     * 初始化窗口实例
     */
    public final void initUi() {
        // Every cast below must match the widget in the layout, otherwise this method throws
        // ClassCastException.
        TitleBarHelper.setTitle(this, "发货确认");
        // 选择委托组件
        holder.consignSelectTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_select_consign_textView);
        // 选择车辆组件
        holder.vehicleSelectTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_select_vehicle_textView);
        // 委托信息
        holder.consignTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_consign_textView);
        holder.shipTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_ship_textView);
        holder.billNumberTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_billNumber_textView);
        holder.clientTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_client_textView);
        holder.cargoTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_cargo_textView);
        holder.truckNumberTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_truck_textView);
        holder.consignTypeTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_consignTypeDisplay_textView);
        holder.allocWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_allocWeight_textView);
        holder.ticketTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_ticket_textView);
        holder.finishTruckCountTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_finishTruckCount_textView);
        holder.planWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_planWeight_textView);
        holder.finishWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_finishWeight_textView);
        holder.remainWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_remainWeight_textView);
        holder.guessRemainWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_guessRemainWeight_textView);
        holder.netWeightTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_netWeight_textView);
        holder.record1TextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_record1_textView);
        holder.weight1TextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_weight1_textView);
        holder.record2TextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_record2_textView);
        holder.weight2TextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_weight2_textView);
        holder.confirmTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm_textView);
        holder.confirm2TextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm2_textView);
        holder.flowDisplayTextView =
            (TextView) findViewById(R.id.activity_xinhaiwan_sendconfirm_flowDisplay_textView);

        // 确定/取消按钮
        holder.confirmButton =
            (AppCompatButton) findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm_button);
        holder.cancelButton =
            (AppCompatButton) findViewById(R.id.activity_xinhaiwan_sendconfirm_cancel_button);
        holder.backButton =
            (AppCompatButton) findViewById(R.id.activity_xinhaiwan_sendconfirm_back_button);
    }

    /**
     * All five listeners receive this activity and work on it through its public members.
     */
    public final void initEvent() {
        // 选择委托
        holder.consignSelectTextView.setOnClickListener(
            new SendConsignSelectListener(this));
        // 选择车辆
        holder.vehicleSelectTextView.setOnClickListener(
            new SendVehicleSelectListener(this));
        // 确认
        holder.confirmButton.setOnClickListener(
            new SendConfirmClickListener(this));
        // 取消
        holder.cancelButton.setOnClickListener(
            new SendCancelClickListener(this));
        // 返回
        holder.backButton.setOnClickListener(
            new SendBackClickListener(this));
    }

    // region 获取委托号

    /**
     * 获取委托号
     */
    public final void getConsignNo() {
        // Shown before cancelling the previous request, so repeated calls keep one indicator
        // visible for the latest request.
        ProgressHelper.show(this, "获取委托号中...");
        // Only the newest consignment-number request is kept alive.
        if (consignNoRequestHandle != null) {
            consignNoRequestHandle.cancel();
        }
        ApiRequest request = new ConsignNoRequest();
        request.setCallback(new SendConsignNoCallback(this));
        // Token first, then the literal "SG", which the cargo-info request also passes as its last
        // parameter.
        request.setParams(new String[]{this.getToken(), "SG"});
        // Stored so that a repeat call or onDestroy can cancel it.
        consignNoRequestHandle = request;
    }
    // endregion

    /**
     * 选择委托
     */
    public void selectConsign() {
        // Builds a picker from consignList, whose choices go to SendConsignPickItemListener; if
        // the list is empty a toast is shown.
        if (consignList.size() > 0) {
            // 构造委托选择对话框
            PickerDialog.Builder builder = new PickerDialog.Builder(this);
            builder.setItems(consignList);
            builder.setTitle("请选择未完成的委托");
            builder.setOnItemSelectedListener(
                new SendConsignPickItemListener(this));
            PickerDialog dialog = builder.create();
            // 显示委托选择对话框
            dialog.show(0.9, 0.9, this);
        } else {
            ToastHelper.show("不存在未完成的委托");
        }
    }

    /**
     * 根据选中的委托号记录委托编号并显示
     */
    public final void onConsignSelected(String consignNo) {
        // Cleared first so a number with no entry gives null instead of the previous id.
        selectedConsignId = null;
        // Every entry is checked and there is no break, so with duplicate numbers the id of the
        // last match is kept.
        for (ConsignEntry entry : consignEntryArrayList) {
            if (StringUtils.equals(entry.getConsignNo(), consignNo)) {
                selectedConsignId = entry.getConsignId();
            }
        }
        // The picked number is shown whether or not an id was found.
        holder.consignSelectTextView.setText(consignNo);
    }

    // region 获取车牌号
    public final void getPlateNumber() {
        // Cancels the previous plate request before building a new one answered by
        // SendPlateNumberCallback.
        if (plateNumberRequestHandle != null) {
            plateNumberRequestHandle.cancel();
        }
        ProgressHelper.show(this, "获取车牌号中...");

        ApiRequest request = new PlateNumberRequest();
        request.setCallback(new SendPlateNumberCallback(this));
        // Order here is consignment id then token, the reverse of the other two requests; the id
        // may be null after an unmatched pick.
        request.setParams(new String[]{selectedConsignId, this.getToken()});
        plateNumberRequestHandle = request;
    }
    // endregion

    /**
     * 选择车辆
     */
    public void selectVehicle() {
        // Shows the plate picker with SendTruckPickItemListener, or a toast when the consignment
        // has no trucks.
        if (truckNumberList.size() > 0) {
            // 构造车辆选择对话框
            PickerDialog.Builder builder = new PickerDialog.Builder(this);
            builder.setItems(truckNumberList);
            builder.setTitle("请选择车牌号");
            builder.setOnItemSelectedListener(new SendTruckPickItemListener(this));
            PickerDialog dialog = builder.create();
            // 显示选择车辆对话框
            dialog.show(0.9, 0.9, this);
        } else {
            ToastHelper.show("此委托下不存在车辆");
        }
    }

    // region 获取货物信息
    public final void getCargoInfo() {
        // Reset before asking, so a refresh before the new record arrives blanks the form instead
        // of showing the previous truck.
        selectedConsignInfo = null;

        if (cargoInfoRequestHandle != null) {
            cargoInfoRequestHandle.cancel();
        }
        ProgressHelper.show(this, "获取货物信息中。。。");

        ApiRequest request = new CargoInfoRequest();
        request.setCallback(new SendCargoInfoCallback(this));
        // The plate parameter is the current vehicle label text, which becomes "" once
        // clearVehicleSelect has run.
        request.setParams(new String[]{
            this.getToken(),
            holder.vehicleSelectTextView.getText().toString(),
            "SG"
        });
        cargoInfoRequestHandle = request;
    }
    // endregion

    /**
     * 以表单的形式显示委托信息
     */
    public final void showConsignInfo() {
        // Copies each value of the record into its view; the two confirm flags are shown as fixed
        // confirmed or not-confirmed text.
        if (selectedConsignInfo != null) {
            holder.consignTextView.setText(selectedConsignInfo.getConsignName());
            holder.shipTextView.setText(selectedConsignInfo.getShipName());
            holder.billNumberTextView.setText(selectedConsignInfo.getBillNumber());
            holder.clientTextView.setText(selectedConsignInfo.getClientName());
            holder.cargoTextView.setText(selectedConsignInfo.getCargoName());
            holder.truckNumberTextView.setText(
                selectedConsignInfo.getTruckNumber());
            holder.consignTypeTextView.setText(
                selectedConsignInfo.getConsignType());
            holder.allocWeightTextView.setText(
                selectedConsignInfo.getAllocWeight());
            holder.ticketTextView.setText(selectedConsignInfo.getTicket());
            holder.finishTruckCountTextView.setText(
                selectedConsignInfo.getFinishTruckCount());
            holder.planWeightTextView.setText(
                selectedConsignInfo.getPlanWeight());
            holder.finishWeightTextView.setText(
                selectedConsignInfo.getFinishWeight());
            holder.remainWeightTextView.setText(
                selectedConsignInfo.getRemainWeight());
            holder.guessRemainWeightTextView.setText(
                selectedConsignInfo.getGuessRemainWeight());
            holder.netWeightTextView.setText(
                selectedConsignInfo.getNetWeight());
            holder.record1TextView.setText(
                selectedConsignInfo.getRecord1());
            holder.weight1TextView.setText(
                selectedConsignInfo.getWeight1());
            holder.record2TextView.setText(
                selectedConsignInfo.getRecord2());
            holder.weight2TextView.setText(
                selectedConsignInfo.getWeight2());
            holder.confirmTextView.setText(
                (selectedConsignInfo.isConfirmed()) ? "已确认" : "未确认");
            holder.confirm2TextView.setText(
                (selectedConsignInfo.isConfirm2()) ? "已确认" : "未确认");
            holder.flowDisplayTextView.setText(
                selectedConsignInfo.getFlowDisplay());

            // 按钮可视化
            if (!selectedConsignInfo.isConfirmed()) {
                // Record not confirmed yet: show confirm and remove cancel from the layout.
                holder.confirmButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.GONE);
            } else {
                // Record already confirmed: hide confirm and show cancel.
                holder.confirmButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a record, both groups of fields, including the chosen plate, are blanked,
            // while button visibility stays as it was.
            clearConsignInfo();
            clearVehicleSelect();
        }
    }

    /**
     * Clears the five consignment-level fields; with clearVehicleSelect this covers every holder
     * TextView except the consignment label.
     */
    public void clearConsignInfo() {
        holder.consignTextView.setText(null);
        holder.shipTextView.setText(null);
        holder.billNumberTextView.setText(null);
        holder.clientTextView.setText(null);
        holder.cargoTextView.setText(null);
    }

    public void clearVehicleSelect() {
        // Blanking this label also empties the plate that the next getCargoInfo would send.
        holder.vehicleSelectTextView.setText(null);
        holder.truckNumberTextView.setText(null);
        holder.consignTypeTextView.setText(null);
        holder.allocWeightTextView.setText(null);
        holder.ticketTextView.setText(null);
        holder.finishTruckCountTextView.setText(null);
        holder.planWeightTextView.setText(null);
        holder.finishWeightTextView.setText(null);
        holder.remainWeightTextView.setText(null);
        holder.guessRemainWeightTextView.setText(null);
        holder.netWeightTextView.setText(null);
        holder.record1TextView.setText(null);
        holder.weight1TextView.setText(null);
        holder.record2TextView.setText(null);
        holder.weight2TextView.setText(null);
        holder.confirmTextView.setText(null);
        holder.confirm2TextView.setText(null);
        holder.flowDisplayTextView.setText(null);
    }

    /**
     * Lazily reads the token from the private "xinHaiWanToken" preferences and caches it.
     */
    public String getToken() {
        // Null, empty and whitespace-only all count as blank, so when nothing is stored the
        // preferences are read again on each call.
        if (StringUtils.isBlank(token)) {
            SharedPreferences sharedPreferences =
                this.getSharedPreferences(
                    "xinHaiWanToken", MODE_PRIVATE);
            // Defaults to "", so the value returned is never null.
            token = sharedPreferences.getString("token", "");
        }
        return token;
    }

    // region 类属性访问

    public static ConsignInfo getSelectedConsignInfo(YsTaskXinHaiWanSendConfirmActivity activity) {
        // These static members are plain forwarders: each one reads a field, writes a field or
        // calls one instance method of the given activity.
        return activity.selectedConsignInfo;
    }

    public static ConsignInfo setSelectedConsignInfo(YsTaskXinHaiWanSendConfirmActivity activity,
                                                     ConsignInfo selectedConsignInfo) {
        activity.selectedConsignInfo = selectedConsignInfo;
        // Hands back the value it set.
        return selectedConsignInfo;
    }

    public static void requestCargoInfo(YsTaskXinHaiWanSendConfirmActivity activity) {
        // Runs getCargoInfo, which also clears the selected record and cancels the earlier cargo
        // request.
        activity.getCargoInfo();
    }

    public static List getConsignEntryArrayList(YsTaskXinHaiWanSendConfirmActivity activity) {
        // Hands out the live list as a raw List; adding to it changes what onConsignSelected
        // searches.
        return activity.consignEntryArrayList;
    }

    public static List getConsignList(YsTaskXinHaiWanSendConfirmActivity activity) {
        return activity.consignList;
    }

    public static UIHolder getHolder(YsTaskXinHaiWanSendConfirmActivity activity) {
        // Callers get the holder itself and can change its views directly.
        return activity.holder;
    }

    public static List getTruckNumberList(YsTaskXinHaiWanSendConfirmActivity activity) {
        return activity.truckNumberList;
    }

    public static void requestPlateNumber(YsTaskXinHaiWanSendConfirmActivity activity) {
        // Starts a plate request for whatever selectedConsignId holds now.
        activity.getPlateNumber();
    }

    public static void refreshConsignInfo(YsTaskXinHaiWanSendConfirmActivity activity) {
        // Redraws the form from the current selectedConsignInfo, so set the record before calling
        // this.
        activity.showConsignInfo();
    }

    public static void applyConsignSelection(YsTaskXinHaiWanSendConfirmActivity activity, String consignNo) {
        // Looks up the id for the picked number and writes the number into the consignment label.
        activity.onConsignSelected(consignNo);
    }
    // endregion

    public class UIHolder {
        // 选择委托组件
        public TextView consignSelectTextView;
        // 选择车辆组件
        public TextView vehicleSelectTextView;
        // 委托信息
        public TextView consignTextView;
        public TextView shipTextView;
        public TextView clientTextView;
        public TextView cargoTextView;
        public TextView billNumberTextView;
        public TextView truckNumberTextView;
        public TextView consignTypeTextView;
        public TextView allocWeightTextView;
        public TextView finishWeightTextView;
        public TextView planWeightTextView;
        public TextView netWeightTextView;
        public TextView guessRemainWeightTextView;
        public TextView remainWeightTextView;
        public TextView confirmTextView;
        public TextView confirm2TextView;
        public TextView ticketTextView;
        public TextView finishTruckCountTextView;
        public TextView record1TextView;
        public TextView weight1TextView;
        public TextView record2TextView;
        public TextView weight2TextView;
        public TextView flowDisplayTextView;
        // 确定/取消按钮
        public AppCompatButton confirmButton;
        /**
         * showConsignInfo always gives this button the opposite visibility of confirmButton;
         * backButton is never shown or hidden here.
         */
        public AppCompatButton cancelButton;
        public AppCompatButton backButton;
    }
}
