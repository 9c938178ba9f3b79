/*
 * Runs a receive-confirmation screen as a chain of three network loads, each tracked by its own
 * Cancellable so a new load cancels the previous one and onDestroy cancels all of them. onCreate
 * loads consign entries with TypeListTask and, on success, opens the consign picker. Picking a
 * consign maps its display text to a code, clears the form and loads plate numbers with
 * CosignListTask, which opens the plate picker. Picking a plate puts it in selectVehicleText and
 * loads a ConsignTicket with TruckInfoTask, which bindCargoInfo spreads over the ConfirmViews
 * fields. The confirm and cancel buttons send the ticket's record id and reload the ticket so the
 * button states follow the result.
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
import app.consign.ticket.ConsignInfo;
import app.consign.ticket.ConsignTicket;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.listener.SingleClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import confirm.CancelConfirmTask;
import confirm.CosignListTask;
import confirm.RevokeConfirmTask;
import confirm.TruckInfoTask;
import confirm.TypeListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YsTaskXinHaiWanReceiveConfirmActivity extends AppCompatActivity {
    public String token;

    /**
     * One handle per load step. Each load method cancels the handle it owns before starting, and
     * onDestroy cancels all three.
     */
    public Cancellable consignRequest;
    public Cancellable plateRequest;
    public Cancellable cargoRequest;

    public ConfirmViews views;

    /**
     * consignNumbers holds getConsignInfo of each consignList entry in the same order. The picker
     * shows consignNumbers, and selectConsign maps a choice back to an entry by that text.
     */
    public List<ConsignInfo> consignList;
    public List<String> consignNumbers;
    /**
     * Holds getConsign of the entry whose display text matched the last choice, or null when none
     * matched. It is sent as the plate request's first argument.
     */
    public String selectedConsignCode;

    public List<String> plateNumbers;

    /**
     * Null means there is nothing to confirm or cancel: both button handlers check it. It is reset
     * at the start of each cargo load and on every consign choice.
     */
    public ConsignTicket cargoInfo;

    public YsTaskXinHaiWanReceiveConfirmActivity() {
        this.token = null;
        this.consignRequest = null;
        this.plateRequest = null;
        this.cargoRequest = null;

        this.views = new ConfirmViews();

        this.consignList = new ArrayList<>();
        this.consignNumbers = new ArrayList<>();
        this.selectedConsignCode = null;

        this.plateNumbers = new ArrayList<>();

        this.cargoInfo = null;
    }

    public String getToken() {
        if (StringUtils.isBlank(token))
            token = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE).getString("token", "");
        return token;
    }

    public final void initData() {
        loadConsigns();
    }

    public final void loadPlates() {
        if (plateRequest != null)
            plateRequest.cancel();

        ProgressHelper.showProgress(this, "获取车牌号中...");
        ApiRequest request = new CosignListTask();
        request.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean success, String errorMessage, List<String> result) {
                ProgressHelper.setBusy(false);
                if (success) {
                    // The plate list is replaced only on success; on failure the earlier list
                    // stays and only a toast appears.
                    plateNumbers.clear();
                    plateNumbers.addAll(result);

                    // Triggers the listener set in initListeners, so the plate picker opens on its
                    // own. It shows a toast instead if the list came back empty.
                    views.selectVehicleText.performClick();
                } else
                    ToastUtils.showLong(errorMessage);
            }
        });
        // selectedConsignCode may be null here when the chosen text matched no entry.
        request.execute(selectedConsignCode, getToken());
        plateRequest = request;
    }

    public final void findViews() {
        ToolbarHelper.setupToolbar(this, "收货确认");

        views.selectConsignText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_select_consign_textView);
        views.consignText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_consign_textView);
        views.shipText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_ship_textView);
        views.billNumberText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_billNumber_textView);
        views.clientText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_client_textView);
        views.cargoText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_cargo_textView);

        views.selectVehicleText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_select_vehicle_textView);
        views.truckText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_truck_textView);
        views.consignTypeText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_consignTypeDisplay_textView);
        views.allocWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_allocWeight_textView);
        views.ticketText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_ticket_textView);
        views.finishTruckCountText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_finishTruckCount_textView);
        views.planWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_planWeight_textView);
        views.finishWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_finishWeight_textView);
        views.remainWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_remainWeight_textView);
        views.guessRemainWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_guessRemainWeight_textView);
        views.netWeightText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_netWeight_textView);
        views.record1Text = findViewById(R.id.activity_xinhaiwan_receiveconfirm_record1_textView);
        views.weight1Text = findViewById(R.id.activity_xinhaiwan_receiveconfirm_weight1_textView);
        views.record2Text = findViewById(R.id.activity_xinhaiwan_receiveconfirm_record2_textView);
        views.weight2Text = findViewById(R.id.activity_xinhaiwan_receiveconfirm_weight2_textView);
        views.confirmText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_confirm_textView);
        views.confirm2Text = findViewById(R.id.activity_xinhaiwan_receiveconfirm_confirm2_textView);
        views.flowDisplayText = findViewById(R.id.activity_xinhaiwan_receiveconfirm_flowDisplay_textView);

        views.confirmButton = findViewById(R.id.activity_xinhaiwan_receiveconfirm_confirm_button);
        views.cancelButton = findViewById(R.id.activity_xinhaiwan_receiveconfirm_cancel_button);
        views.backButton = findViewById(R.id.activity_xinhaiwan_receiveconfirm_back_button);
    }

    public final void loadCargoInfo() {
        // Cleared before the request so the buttons refuse to act during loading. On failure
        // bindCargoInfo is not called, so fields from an earlier ticket stay visible while
        // cargoInfo stays null.
        cargoInfo = null;
        if (cargoRequest != null)
            cargoRequest.cancel();

        ProgressHelper.showProgress(this, "获取货物信息中。。。");
        ApiRequest request = new TruckInfoTask();
        request.setCallback(new DataCallback<ConsignTicket>() {
            @Override
            public void onResult(boolean success, String errorMessage, ConsignTicket result) {
                ProgressHelper.setBusy(true);
                if (success) {
                    cargoInfo = result;
                    bindCargoInfo();
                } else
                    ToastUtils.showLong(errorMessage);
            }
        });
        // The plate is read back from selectVehicleText, so callers must set that text before
        // calling.
        request.execute(getToken(), views.selectVehicleText.getText().toString(), "JG");
        cargoRequest = request;
    }

    public final void bindCargoInfo() {
        ConsignTicket cargo = cargoInfo;
        // A null ticket clears both view groups. The button visibility is left as it was.
        if (cargo != null) {
            views.consignText.setText(cargoInfo.getConsignNo());
            views.shipText.setText(cargoInfo.getShip());
            views.billNumberText.setText(cargoInfo.getBillNumber());
            views.clientText.setText(cargoInfo.getClient());
            views.cargoText.setText(cargoInfo.getCargo());

            views.truckText.setText(cargoInfo.getTruck());
            views.consignTypeText.setText(cargoInfo.getConsignTypeDisplay());
            views.allocWeightText.setText(cargoInfo.getAllocWeight());
            views.ticketText.setText(cargoInfo.getTicket());
            views.finishTruckCountText.setText(cargoInfo.getFinishTruckCount());
            views.planWeightText.setText(cargoInfo.getPlanWeight());
            views.finishWeightText.setText(cargoInfo.getFinishWeight());
            views.remainWeightText.setText(cargoInfo.getRemainWeight());
            views.guessRemainWeightText.setText(cargoInfo.getGuessRemainWeight());
            views.netWeightText.setText(cargoInfo.getNetWeight());
            views.record1Text.setText(cargoInfo.getRecord1());
            views.weight1Text.setText(cargoInfo.getWeight1());
            views.record2Text.setText(cargoInfo.getRecord2());
            views.weight2Text.setText(cargoInfo.getWeight2());
            // Each boolean flag is shown as one of two fixed labels.
            views.confirmText.setText(cargoInfo.isConfirm() ? "已确认" : "未确认");
            views.confirm2Text.setText(cargoInfo.isConfirm2() ? "已确认" : "未确认");
            views.flowDisplayText.setText(cargoInfo.getFlowDisplay());

            // Only one action is offered at a time: an unconfirmed ticket shows the confirm button
            // and an already confirmed one shows the cancel button.
            if (!cargoInfo.isConfirm()) {
                views.confirmButton.setVisibility(View.VISIBLE);
                views.cancelButton.setVisibility(View.GONE);
            } else {
                views.confirmButton.setVisibility(View.GONE);
                views.cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearConsignViews();
            clearDetailViews();
        }
    }

    public void showConsignPicker() {
        // With no entries, a toast replaces the dialog.
        if (consignNumbers.size() > 0) {
            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
            builder.setItems(consignNumbers);
            builder.setTitle("请选择未完成的委托");
            builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
                @Override
                public void onItemSelected(String selected, int index) {
                    // selectConsign must run before loadPlates, which reads the code it sets. The
                    // clear also empties selectVehicleText, so the old plate choice is dropped.
                    selectConsign(selected);
                    cargoInfo = null;

                    clearConsignViews();
                    clearDetailViews();

                    loadPlates();
                }
            });
            // The dialog is sized to 0.9 of the screen in both directions.
            builder.show().setSizeRatio(0.9, 0.9, this);
        } else {
            ToastUtils.showLong("不存在未完成的委托");
        }
    }

    public void showPlatePicker() {
        if (plateNumbers.size() > 0) {
            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
            builder.setItems(plateNumbers);
            builder.setTitle("请选择车牌号");
            builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
                @Override
                public void onItemSelected(String selected, int index) {
                    // Setting the text first matters because loadCargoInfo reads the plate from
                    // this view.
                    views.selectVehicleText.setText(selected);
                    loadCargoInfo();
                }
            });
            builder.show().setSizeRatio(0.9, 0.9, this);
        } else {
            ToastUtils.showLong("此委托下不存在车辆");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystask_xinhaiwan_receive_confirm);
        // findViews must come first, since loading and listener setup both dereference the views
        // holder.
        findViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (consignRequest != null)
            consignRequest.cancel();
        if (plateRequest != null)
            plateRequest.cancel();
        if (cargoRequest != null)
            cargoRequest.cancel();
        ProgressHelper.setBusy(true);
    }

    public final void selectConsign(String consign) {
        selectedConsignCode = null;
        // The loop does not break, so if several entries share the same display text the last
        // one's code wins. No match leaves the code null.
        for (ConsignInfo info : consignList) {
            if (StringUtils.equals(info.getConsignInfo(), consign))
                selectedConsignCode = info.getConsign();
        }
        views.selectConsignText.setText(consign);
    }

    public final void initListeners() {
        views.selectConsignText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConsignPicker();
            }
        });

        views.selectVehicleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlatePicker();
            }
        });

        views.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The record id comes from cargoInfo, so the request is only sent once a ticket
                // has loaded.
                if (cargoInfo != null) {
                    ProgressHelper.showProgress(YsTaskXinHaiWanReceiveConfirmActivity.this, "数据提交中。。。");
                    ApiRequest request = new RevokeConfirmTask();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String errorMessage, String result) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                ToastUtils.showLong("确认成功！");
                                // Reloading the ticket makes bindCargoInfo swap the buttons to
                                // match the new confirm state.
                                loadCargoInfo();
                            } else
                                ToastUtils.showLong(errorMessage);
                        }
                    });
                    request.execute(cargoInfo.getRecordId(), getToken());
                } else {
                    ToastUtils.showLong("可确认信息不存在！");
                }
            }
        });

        views.cancelButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The same null guard applies here; the request is built like the confirm path but
                // with CancelConfirmTask.
                if (cargoInfo != null) {
                    ProgressHelper.showProgress(YsTaskXinHaiWanReceiveConfirmActivity.this, "数据提交中。。。");
                    ApiRequest request = new CancelConfirmTask();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String errorMessage, String result) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                ToastUtils.showLong("取消成功！");
                                loadCargoInfo();
                            } else
                                ToastUtils.showLong(errorMessage);
                        }
                    });
                    request.execute(cargoInfo.getRecordId(), getToken());
                } else {
                    ToastUtils.showLong("可取消信息不存在！");
                }
            }
        });

        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void loadConsigns() {
        ProgressHelper.showProgress(this, "获取委托号中...");
        if (consignRequest != null)
            consignRequest.cancel();
        ApiRequest request = new TypeListTask();
        request.setCallback(new DataCallback<List<ConsignInfo>>() {
            @Override
            public void onResult(boolean success, String errorMessage, List<ConsignInfo> result) {
                if (success) {
                    // Both lists are rebuilt together so their indexes stay aligned.
                    consignList.clear();
                    consignNumbers.clear();
                    consignList.addAll(result);
                    for (ConsignInfo data : consignList) {
                        consignNumbers.add(data.getConsignInfo());
                    }
                    // Opens the consign picker automatically once entries arrive.
                    views.selectConsignText.performClick();
                } else {
                    ToastUtils.showLong(errorMessage);
                }
                // The busy flag is cleared on both success and failure, after the picker has been
                // triggered.
                ProgressHelper.setBusy(false);
            }
        });
        // The token is the first argument here, unlike the plate request where the consign code
        // comes first.
        request.execute(getToken(), "JG");
        consignRequest = request;
    }

    /**
     * Clears the five consign-level fields, which bindCargoInfo fills from the ticket's consign
     * data.
     */
    public void clearConsignViews() {
        views.consignText.setText(null);
        views.shipText.setText(null);
        views.billNumberText.setText(null);
        views.clientText.setText(null);
        views.cargoText.setText(null);
    }

    /**
     * Clears the vehicle and ticket-detail fields, including the plate choice. Button visibility
     * is not touched.
     */
    public void clearDetailViews() {
        views.selectVehicleText.setText(null);
        views.truckText.setText(null);
        views.consignTypeText.setText(null);
        views.allocWeightText.setText(null);
        views.ticketText.setText(null);
        views.finishTruckCountText.setText(null);
        views.planWeightText.setText(null);
        views.finishWeightText.setText(null);
        views.remainWeightText.setText(null);
        views.guessRemainWeightText.setText(null);

        views.netWeightText.setText(null);
        views.record1Text.setText(null);
        views.weight1Text.setText(null);
        views.record2Text.setText(null);
        views.weight2Text.setText(null);
        views.confirmText.setText(null);
        views.confirm2Text.setText(null);
        views.flowDisplayText.setText(null);
    }

    /**
     * Holds the view references filled once by findViews. Every field stays null until then, so
     * nothing may use them before findViews runs.
     */
    public class ConfirmViews {
        public TextView selectConsignText;
        public TextView consignText;
        public TextView shipText;
        public TextView billNumberText;
        public TextView clientText;
        public TextView cargoText;

        public TextView selectVehicleText;
        public TextView truckText;
        public TextView consignTypeText;
        public TextView allocWeightText;
        public TextView ticketText;
        public TextView finishTruckCountText;
        public TextView planWeightText;
        public TextView finishWeightText;
        public TextView remainWeightText;
        public TextView guessRemainWeightText;
        public TextView netWeightText;
        public TextView record1Text;
        public TextView weight1Text;
        public TextView record2Text;
        public TextView weight2Text;
        public TextView confirmText;
        public TextView confirm2Text;
        public TextView flowDisplayText;

        public AppCompatButton confirmButton;
        public AppCompatButton cancelButton;
        public AppCompatButton backButton;

        public ConfirmViews() {
        }
    }
}
