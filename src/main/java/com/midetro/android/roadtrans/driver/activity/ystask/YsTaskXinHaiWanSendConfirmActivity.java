/*
 * Drives a send-confirmation screen through a chain of network lookups. On creation it fetches the
 * consignment list, opens a picker of consignment labels, maps the chosen label to a consignment
 * number, fetches that consignment's plate numbers, opens a plate picker, and then fetches the
 * cargo ticket for the chosen plate. Each lookup's success callback starts the next step by
 * calling performClick on the matching selector view, so the same pickers also open on manual
 * taps. The steps share the activity's fields: the cached token, the three tracked requests, the
 * label lists, the selected consignment number, the plate list and the current ticket, whose
 * confirm flag decides whether the confirm or the cancel button is visible.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.listener.SingleClickListener;
import app.consign.ticket.ConsignInfo;
import app.consign.ticket.ConsignTicket;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import confirm.ConfirmTask;
import confirm.CosignListTask;
import confirm.ReleaseConfirmTask;
import confirm.TruckInfoTask;
import confirm.TypeListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发货确认页面
 * */
public class YsTaskXinHaiWanSendConfirmActivity extends AppCompatActivity {
    // 授权令牌
    public String token = null;
    // 委托查询、车号查询与货物信息查询任务
    public Cancellable consignTask = null, plateTask = null, infoTask = null;
    // 视图对象持有者
    public ViewHolder views = new ViewHolder();
    // 委托列表与未完成委托号列表
    public List<ConsignInfo> consignments = new ArrayList<>();
    /**
     * Built from consignments in the same order, one label per entry via getConsignInfo. The
     * picker works on these labels, and selectConsignNo maps a chosen label back to its
     * consignment number.
     */
    public List<String> pendingConsignNos = new ArrayList<>();
    // 当前选择的委托号与车牌号列表
    public String selectedConsignNo = null;
    /**
     * Replaced as a whole on each successful plate lookup. When the list is empty, the plate
     * picker shows a toast instead of opening.
     */
    public List<String> plateNumbers = new ArrayList<>();
    // 货物信息
    public ConsignTicket cargoInfo = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystask_xinhaiwan_sendconfirm);
        // 初始化视图与数据
        this.initViews();
        // Views must be bound before initData starts the consignment lookup, because that lookup's
        // callback clicks selectConsignView and the later steps write into the views.
        this.initData();
        // 设置视图监听器
        this.setClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whichever of the three tracked lookups has been started. The confirm and cancel
        // submissions are held only in local variables and are not cancelled here.
        if (this.consignTask != null) this.consignTask.cancel();
        if (this.plateTask != null) this.plateTask.cancel();
        if (this.infoTask != null) this.infoTask.cancel();
        ProgressHelper.setBusy(true);
    }

    // 视图持有者
    public class ViewHolder {
        /**
         * A non-static inner class with one reference per widget. initViews fills it once,
         * bindCargoInfo writes into it, and the two clear methods reset the text to null.
         */
        public TextView selectConsignView, consignView, shipView, billNumberView, clientView, cargoView,
                 selectVehicleView, truckView, consignTypeView, allocWeightView, ticketView,
                 finishTruckCountView, planWeightView, finishWeightView, remainWeightView,
                 guessRemainWeightView, netWeightView, record1View, weight1View, record2View,
                 weight2View, confirmView, confirm2View, flowView;
        /**
         * At most one of confirmButton and cancelButton is set visible at a time, chosen in
         * bindCargoInfo from the ticket's confirm flag.
         */
        public AppCompatButton confirmButton, cancelButton, backButton;
    }

    // 初始化全部视图
    public final void initViews() {
        // 设置标题栏
        ToolbarHelper.setupToolbar(this, "发货确认");
        // 选择委托按钮
        this.views.selectConsignView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_select_consign_textView);
        // 委托
        this.views.consignView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_consign_textView);
        // 船
        this.views.shipView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_ship_textView);
        // 提单
        this.views.billNumberView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_billNumber_textView);
        // 委托单位
        this.views.clientView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_client_textView);
        // 货物
        this.views.cargoView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_cargo_textView);
        // 选择车辆按钮
        this.views.selectVehicleView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_select_vehicle_textView);
        // 车号
        this.views.truckView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_truck_textView);
        // 委托类别
        this.views.consignTypeView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_consignTypeDisplay_textView);
        // 已分包
        this.views.allocWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_allocWeight_textView);
        // 磅单
        this.views.ticketView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_ticket_textView);
        // 已完成车数
        this.views.finishTruckCountView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_finishTruckCount_textView);
        // 预计数量
        this.views.planWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_planWeight_textView);
        // 已完成数量
        this.views.finishWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_finishWeight_textView);
        // 剩余数量
        this.views.remainWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_remainWeight_textView);
        // 预计剩余
        this.views.guessRemainWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_guessRemainWeight_textView);
        // 净重
        this.views.netWeightView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_netWeight_textView);
        // 过磅记录1
        this.views.record1View = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_record1_textView);
        // 记录1重量
        this.views.weight1View = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_weight1_textView);
        // 过磅记录2
        this.views.record2View = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_record2_textView);
        // 记录2重量
        this.views.weight2View = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_weight2_textView);
        // 已确认
        this.views.confirmView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm_textView);
        // 是否已二次确认
        this.views.confirm2View = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm2_textView);
        // 所处流程
        this.views.flowView = (TextView) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_flowDisplay_textView);
        // 确认、取消按钮
        this.views.confirmButton = (AppCompatButton) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_confirm_button);
        this.views.cancelButton = (AppCompatButton) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_cancel_button);
        // 返回按钮
        this.views.backButton = (AppCompatButton) this.findViewById(R.id.activity_xinhaiwan_sendconfirm_back_button);
    }

    // 初始化数据
    public final void initData() {
        // 获取委托号列表
        this.loadConsignments();
    }

    // 获取车牌列表
    public final void loadPlateNumbers() {
        // 取消上一次的车牌查询任务
        Cancellable previous = this.plateTask;
        // The earlier plate request is cancelled before a new one replaces it in plateTask, so
        // only the latest request is tracked for onDestroy. The new request is sent with
        // selectedConsignNo and then the token; selectedConsignNo is null when the chosen label
        // matched no consignment.
        if (previous != null) previous.cancel();
        // 显示进度条
        ProgressHelper.showProgress(this, "获取车牌号中...");

        // 创建新任务
        ApiRequest current = new CosignListTask();
        // 设置回调，成功后自动显示车牌号POPUP
        current.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean success, String message, List<String> item) {
                // The busy state is cleared before branching, so it happens on both outcomes.
                ProgressHelper.setBusy(false);
                // On success the list is cleared and then refilled, so plates do not pile up
                // across lookups; addAll throws on a null list, so a success must come with a
                // list. performClick then opens the plate picker, or shows the no-vehicle toast if
                // the list is empty.
                if (success) {
                    // 车牌号缓存置空
                    plateNumbers.clear();
                    // 更新车牌号缓存
                    plateNumbers.addAll(item);
                    // 点选车牌号
                    views.selectVehicleView.performClick();
                } else {
                    // On failure the server message is shown, and plateNumbers keeps the previous
                    // consignment's plates.
                    ToastUtils.showLong(message);
                }
            }
        });

        // 绑定参数
        current.execute(new String[] { this.selectedConsignNo, this.getToken() });
        // 绑定在成员变量
        this.plateTask = current;
    }

    /**
     * 清空货物信息
     * */
    public void clearCargoFields() {
        // 委托
        this.views.consignView.setText(null);
        // 船
        this.views.shipView.setText(null);
        // 提单
        this.views.billNumberView.setText(null);
        // 委托单位
        this.views.clientView.setText(null);
        // 货物
        this.views.cargoView.setText(null);
    }

    /**
     * 清空车辆信息
     * */
    public void clearVehicleFields() {
        // 选择车辆按钮
        this.views.selectVehicleView.setText(null);
        // 车号
        this.views.truckView.setText(null);
        // 委托类别
        this.views.consignTypeView.setText(null);
        // 已分包
        this.views.allocWeightView.setText(null);
        // 磅单
        this.views.ticketView.setText(null);
        // 已完成车数
        this.views.finishTruckCountView.setText(null);
        // 预计数量
        this.views.planWeightView.setText(null);
        // 已完成数量
        this.views.finishWeightView.setText(null);
        // 剩余数量
        this.views.remainWeightView.setText(null);
        // 预计剩余
        this.views.guessRemainWeightView.setText(null);
        // 净重
        this.views.netWeightView.setText(null);
        // 过磅记录1
        this.views.record1View.setText(null);
        // 记录1重量
        this.views.weight1View.setText(null);
        // 过磅记录2
        this.views.record2View.setText(null);
        // 记录2重量
        this.views.weight2View.setText(null);
        // 已确认
        this.views.confirmView.setText(null);
        // 是否已二次确认
        this.views.confirm2View.setText(null);
        // 所处流程
        this.views.flowView.setText(null);
    }

    /**
     * 获取授权令牌，缓存为空时从本地存储读取
     * */
    public String getToken() {
        // isBlank treats null, empty and whitespace-only text alike, so whenever the cache holds
        // nothing usable the token is read from the private preferences file xinHaiWanToken under
        // the key token. If nothing is stored, the empty default is cached, and every later call
        // reads storage again.
        if (StringUtils.isBlank(this.token)) {
            this.token = this.getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE)
                             .getString("token", "");
        }
        return this.token;
    }

    // 视图点击响应
    public final void setClickListeners() {
        // 选择委托按钮
        this.views.selectConsignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the consignment picker; this is also reached through performClick when the
                // consignment lookup succeeds.
                YsTaskXinHaiWanSendConfirmActivity.this.showPendingConsignDialog();
            }
        });
        // 选择车辆按钮
        this.views.selectVehicleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the plate picker; this is also reached through performClick after a plate
                // lookup succeeds.
                YsTaskXinHaiWanSendConfirmActivity.this.showPlateDialog();
            }
        });
        // 确认按钮
        this.views.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Confirm needs a loaded ticket because its record id is the request's first
                // argument. cargoInfo is null until a cargo lookup succeeds, and it is reset to
                // null when a lookup starts or a new consignment is picked.
                if (YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo != null) {
                    ProgressHelper.showProgress(YsTaskXinHaiWanSendConfirmActivity.this, "数据提交中。。。");
                    // Sends the record id and then the token. On success the ticket is reloaded,
                    // so the flags and the visible button show the new state.
                    ApiRequest current = new ReleaseConfirmTask();
                    current.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String item) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                ToastUtils.showLong("确认成功！");
                                // 重新获取货物信息
                                YsTaskXinHaiWanSendConfirmActivity.this.loadCargoInfo();
                            } else {
                                ToastUtils.showLong(message);
                            }
                        }
                    });
                    // The reload in the callback reads the plate from selectVehicleView, so it
                    // queries the same truck only as long as that text has not changed in the
                    // meantime.
                    current.execute(new String[] {
                        YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo.getRecordId(),
                        YsTaskXinHaiWanSendConfirmActivity.this.getToken()
                    });
                } else ToastUtils.showLong("可确认信息不存在！");
            }
        });
        // 取消按钮
        this.views.cancelButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo != null) {
                    ProgressHelper.showProgress(YsTaskXinHaiWanSendConfirmActivity.this, "数据提交中。。。");
                    // Follows the same pattern as confirm, but submits a ConfirmTask with the same
                    // record id and token arguments and shows its own toast texts.
                    ApiRequest current = new ConfirmTask();
                    current.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String item) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                ToastUtils.showLong("取消成功！");
                                // 重新获取货物信息
                                YsTaskXinHaiWanSendConfirmActivity.this.loadCargoInfo();
                            } else {
                                ToastUtils.showLong(message);
                            }
                        }
                    });
                    current.execute(new String[] {
                        YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo.getRecordId(),
                        YsTaskXinHaiWanSendConfirmActivity.this.getToken()
                    });
                } else ToastUtils.showLong("可取消信息不存在！");
            }
        });
        // 返回按钮
        this.views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen; onDestroy then cancels any lookup that is still tracked.
                YsTaskXinHaiWanSendConfirmActivity.this.finish();
            }
        });
    }

    // 显示POPUP菜单，选择未完成委托号
    public void showPendingConsignDialog() {
        // Opens only when at least one label was loaded. loadConsignments fills this list with one
        // label per consignment.
        if (this.pendingConsignNos.size() > 0) {
            // 创建对话框
            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
            // 设置项目列表
            builder.setItems(this.pendingConsignNos);
            // 设置标题
            builder.setTitle("请选择未完成的委托");
            // 设置点击监听器，联动车牌号与货物信息
            builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
                // A pick resets everything downstream. The consignment number is resolved, the old
                // ticket and every field, including the plate selector text, are cleared, and a
                // new plate lookup starts that reopens the plate picker on success. The index
                // argument is ignored because matching is done on the label text.
                @Override
                public void onItemSelected(String display, int index) {
                    // 执行委托号的确定
                    YsTaskXinHaiWanSendConfirmActivity.this.selectConsignNo(display);
                    // 清空货物信息
                    YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo = null;
                    // clearVehicleFields also blanks selectVehicleView, whose text loadCargoInfo
                    // sends as the plate, so a plate from the previous consignment is not queried
                    // afterwards.
                    YsTaskXinHaiWanSendConfirmActivity.this.clearCargoFields();
                    YsTaskXinHaiWanSendConfirmActivity.this.clearVehicleFields();
                    // 重新获得车牌列表，自动显示车牌列表POPUP
                    YsTaskXinHaiWanSendConfirmActivity.this.loadPlateNumbers();
                }
            });
            // 展示对话框，设置大小
            builder.show()
                   .setSizeRatio(0.9, 0.9, this);
        } else {
            ToastUtils.showLong("不存在未完成的委托");
        }
    }

    // 显示POPUP菜单，选择车牌号
    public void showPlateDialog() {
        // Opens only if the last successful plate lookup returned at least one plate. A failed
        // lookup leaves the earlier list in place.
        if (this.plateNumbers.size() > 0) {
            // 创建对话框
            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
            // 设置项目列表
            builder.setItems(this.plateNumbers);
            // 设置标题
            builder.setTitle("请选择车牌号");
            // 设置点击监听器，联动车牌号与货物信息
            builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
                // The chosen plate is written into selectVehicleView before loadCargoInfo runs,
                // because loadCargoInfo takes the plate from that view's text.
                @Override
                public void onItemSelected(String display, int index) {
                    // 显示车牌号
                    YsTaskXinHaiWanSendConfirmActivity.this.views.selectVehicleView.setText(display);
                    // 重新获取货物信息
                    YsTaskXinHaiWanSendConfirmActivity.this.loadCargoInfo();
                }
            });
            // 展示对话框，设置大小
            builder.show()
                   .setSizeRatio(0.9, 0.9, this);
        } else {
            ToastUtils.showLong("此委托下不存在车辆");
        }
    }

    // 获取委托号列表
    public final void loadConsignments() {
        // 显示进度条
        ProgressHelper.showProgress(this, "获取委托号中...");
        // 取消上一次的委托任务
        Cancellable previous = this.consignTask;
        // The progress indicator is shown before the previous consignment request is cancelled and
        // replaced. The new request is sent with the token and the fixed string SG, in that order.
        if (previous != null) previous.cancel();
        // 创建新任务
        ApiRequest current = new TypeListTask();
        // 设置回调，自动显示未完成委托号POPUP
        current.setCallback(new DataCallback<List<ConsignInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<ConsignInfo> nullable) {
                // On success both lists are rebuilt from scratch and kept in step, and then
                // performClick opens the consignment picker. The busy state is cleared after
                // either branch.
                if (success) {
                    // 清空委托列表与未完成委托列表
                    YsTaskXinHaiWanSendConfirmActivity.this.consignments.clear();
                    YsTaskXinHaiWanSendConfirmActivity.this.pendingConsignNos.clear();
                    // 添加委托列表项目
                    YsTaskXinHaiWanSendConfirmActivity.this.consignments.addAll(nullable);
                    // 设置未完成委托号列表
                    for (ConsignInfo current : YsTaskXinHaiWanSendConfirmActivity.this.consignments) {
                        // getConsignInfo gives the display label, which selectConsignNo later maps
                        // back to getConsign. For example, entries labelled A and B give
                        // pendingConsignNos [A, B].
                        YsTaskXinHaiWanSendConfirmActivity.this.pendingConsignNos.add(current.getConsignInfo());
                    }
                    // 点选未完成委托号
                    YsTaskXinHaiWanSendConfirmActivity.this.views.selectConsignView.performClick();
                } else {
                    // On failure both lists keep their earlier contents and no picker opens.
                    ToastUtils.showLong(message);
                }
                // 关闭进度条
                ProgressHelper.setBusy(false);
            }
        });
        // 设载入参
        current.execute(new String[] { this.getToken(), "SG" });
        // 绑定到成员变量
        this.consignTask = current;
    }

    // 自动根据Poup选择的委托信息，选择委托号
    public final void selectConsignNo(String pending) {
        // 清除上次选择状态
        this.selectedConsignNo = null;
        // 自动匹配与选取委托号
        for (ConsignInfo current : this.consignments) {
            // Every entry is checked without an early exit. If entries (label A, number 1) and
            // (label A, number 2) exist, picking A leaves number 2 selected; if nothing matches,
            // the number stays null. StringUtils.equals is null-safe, so a null label matches only
            // a null pick. The label is shown on the selector in every case.
            if (StringUtils.equals(current.getConsignInfo(), pending))
                this.selectedConsignNo = current.getConsign();
        }
        // 显示委托号
        this.views.selectConsignView.setText(pending);
    }

    // 获取车辆货物信息
    public final void loadCargoInfo() {
        // 清空上次载入
        this.cargoInfo = null;
        // 取消上一次的获取货物信息任务
        Cancellable previous = this.infoTask;
        // cargoInfo is nulled before the request, so the confirm and cancel handlers refuse to
        // submit while a lookup is pending or after it fails. The request carries the token, the
        // plate text from selectVehicleView and the fixed string SG, in that order; here the token
        // comes first, unlike in the plate lookup.
        if (previous != null) previous.cancel();
        // 显示进度
        ProgressHelper.showProgress(this, "获取货物信息中。。。");
        // 创建新任务
        ApiRequest current = new TruckInfoTask();
        // 设置回调
        current.setCallback(new DataCallback<ConsignTicket>() {
            @Override
            public void onResult(boolean success, String message, ConsignTicket item) {
                ProgressHelper.setBusy(true);
                if (success) {
                    // 显示货物信息
                    YsTaskXinHaiWanSendConfirmActivity.this.cargoInfo = item;
                    // bindCargoInfo fills the fields and picks the visible button. After a failed
                    // lookup cargoInfo stays null while the earlier field text stays on screen.
                    YsTaskXinHaiWanSendConfirmActivity.this.bindCargoInfo();
                } else {
                    ToastUtils.showLong(message);
                }
            }
        });
        // 设置参数
        current.execute(new String[] { this.getToken(), this.views.selectVehicleView.getText().toString(), "SG" });
        // 绑定到成员变量
        this.infoTask = current;
    }

    // 显示全部货物信息
    public final void bindCargoInfo() {
        // With a ticket, each cargo and vehicle field is filled directly from its getter, and both
        // confirm flags are shown as 已确认 or 未确认. Without a ticket, all fields are blanked,
        // including the plate selector text.
        if (this.cargoInfo != null) {
            // 委托
            this.views.consignView.setText(this.cargoInfo.getConsignNo());
            // 船
            this.views.shipView.setText(this.cargoInfo.getShip());
            // 提单
            this.views.billNumberView.setText(this.cargoInfo.getBillNumber());
            // 委托单位
            this.views.clientView.setText(this.cargoInfo.getClient());
            // 货物
            this.views.cargoView.setText(this.cargoInfo.getCargo());
            // 车号
            this.views.truckView.setText(this.cargoInfo.getTruck());
            // 委托类别
            this.views.consignTypeView.setText(this.cargoInfo.getConsignTypeDisplay());
            // 已分包
            this.views.allocWeightView.setText(this.cargoInfo.getAllocWeight());
            // 磅单
            this.views.ticketView.setText(this.cargoInfo.getTicket());
            // 已完成车数
            this.views.finishTruckCountView.setText(this.cargoInfo.getFinishTruckCount());
            // 预计数量
            this.views.planWeightView.setText(this.cargoInfo.getPlanWeight());
            // 已完成数量
            this.views.finishWeightView.setText(this.cargoInfo.getFinishWeight());
            // 剩余数量
            this.views.remainWeightView.setText(this.cargoInfo.getRemainWeight());
            // 预计剩余
            this.views.guessRemainWeightView.setText(this.cargoInfo.getGuessRemainWeight());
            // 净重
            this.views.netWeightView.setText(this.cargoInfo.getNetWeight());
            // 过磅记录1
            this.views.record1View.setText(this.cargoInfo.getRecord1());
            // 记录1重量
            this.views.weight1View.setText(this.cargoInfo.getWeight1());
            // 过磅记录2
            this.views.record2View.setText(this.cargoInfo.getRecord2());
            // 记录2重量
            this.views.weight2View.setText(this.cargoInfo.getWeight2());
            // 已确认
            this.views.confirmView.setText(this.cargoInfo.isConfirm() ? "已确认" : "未确认");
            // 是否已二次确认
            this.views.confirm2View.setText(this.cargoInfo.isConfirm2() ? "已确认" : "未确认");
            // 所处流程
            this.views.flowView.setText(this.cargoInfo.getFlowDisplay());
            // 根据确认情况显示不同按钮
            if (this.cargoInfo.isConfirm() == false) {
                // An unconfirmed ticket shows only the confirm button, and a confirmed one shows
                // only cancel. isConfirm2 is displayed but does not affect the buttons, and the
                // null branch leaves button visibility as it was.
                this.views.confirmButton.setVisibility(View.VISIBLE);
                this.views.cancelButton.setVisibility(View.GONE);
            } else {
                this.views.confirmButton.setVisibility(View.GONE);
                this.views.cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            // 清空全部信息
            this.clearCargoFields();
            // Blanking selectVehicleView here means a later loadCargoInfo sends an empty plate
            // until a plate is picked again.
            this.clearVehicleFields();
        }
    }
}
