/*
 * Shows one cargo confirmation record, fetched by the id passed in the starting Intent, and lets
 * the user submit a confirmation for it. onCreate reads the "id_tag" extra and wires every view
 * once. onResume then calls fetchDetail, whose callback stores the record in task and calls
 * bindDetail to fill the views or clear them. The confirm button hands the current task to
 * submitTask, and a successful submit calls fetchDetail again, so the shown state and the button's
 * visibility are recomputed from fresh data. Each request shows the shared progress indicator and
 * dismisses it in its callback; onDestroy dismisses it too.
 */
package com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import base.core.shared.app.driver.constant.state.ConfirmState;
import base.core.shared.app.driver.constant.type.MtType;
import app.transport.model.CargoConfirmRecord;
import app.notify.ProgressHelper;
import base.core.shared.app.driver.work.ystask.YsYktNfcConfirmDetailWork;
import base.core.shared.app.driver.work.ystask.YsYktNfcConfirmSubmitWork;
import app.core.SubAccountHelper;
import app.net.call.Cancellable;
import base.core.shared.library.http.work.AsyncWork;
import base.core.shared.library.http.work.HOperateResultX;
import app.api.request.TitleBarHelper;
import app.notify.ToastUtils;

import org.apache.commons.lang3.StringUtils;

public class YsYktNfcConfirmDetailActivity extends AppCompatActivity {

    /**
     * Holds every view reference, filled once in initViews. bindDetail reads these without null
     * checks, so initViews must run before any fetch callback can bind.
     */
    public DetailViews views = new DetailViews();
    /**
     * Id of the record to show, sent as the only argument of the detail request. onCreate
     * overwrites the "" default with the Intent extra, which is null when the extra is absent.
     */
    public String taskId = "";
    /**
     * Record from the latest successful fetch, and null until one succeeds. The confirm button
     * reads this field at click time, so it always submits the most recently loaded record.
     */
    public CargoConfirmRecord task = null;
    public Cancellable request = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysyktnfc_confirminfo_detail);
        taskId = getIntent().getStringExtra("id_tag");
        // Views must be found here, before onResume starts the first fetch whose callback writes
        // into them.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume, not only once in onCreate, means that coming back to this
        // screen shows the record's current state.
        fetchDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress indicator that fetchDetail or submitTask leave open until their
        // callback runs, in case the activity ends first.
        ProgressHelper.dismiss(true);
    }

    public final void initViews() {
        TitleBarHelper.initTitle(this, "确认详情");
        views.companyView = findViewById(R.id.ysyktnfc_confirm_detailinfo_company);
        views.wtNoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_wtno);
        views.gateOutTimeView = findViewById(R.id.ysyktnfc_confirm_detailinfo_gate_out_time);
        views.clientView = findViewById(R.id.ysyktnfc_confirm_detailinfo_client);
        views.vehicleView = findViewById(R.id.ysyktnfc_confirm_detailinfo_vehicle);
        views.receiveView = findViewById(R.id.ysyktnfc_confirm_detailinfo_receive);
        views.vesselVoyageView = findViewById(R.id.ysyktnfc_confirm_detailinfo_vessel_voyage);
        views.sendView = findViewById(R.id.ysyktnfc_confirm_detailinfo_send);
        views.blNoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_blno);
        views.sendPlaceView = findViewById(R.id.ysyktnfc_confirm_detailinfo_sendplace);
        views.cargoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_cargo);
        views.receivePlaceView = findViewById(R.id.ysyktnfc_confirm_detailinfo_receiveplace);
        views.markView = findViewById(R.id.ysyktnfc_confirm_detailinfo_mark);
        views.weightView = findViewById(R.id.ysyktnfc_confirm_detailinfo_weight);
        views.storageView = findViewById(R.id.ysyktnfc_confirm_detailinfo_storage);
        views.orWeightView = findViewById(R.id.ysyktnfc_confirm_detailinfo_orweight);
        views.meterageFullView = findViewById(R.id.ysyktnfc_confirm_detailinfo_metage_full);
        views.submitClientView = findViewById(R.id.ysyktnfc_confirm_detailinfo_submitclient);
        views.meterageEmptyView = findViewById(R.id.ysyktnfc_confirm_detailinfo_metage_empty);
        views.amountView = findViewById(R.id.ysyktnfc_confirm_detailinfo_amount);
        views.meterageCargoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_metage_cargo);
        views.meterageEndView = findViewById(R.id.ysyktnfc_confirm_detailinfo_metage_end);
        views.remarkView = findViewById(R.id.ysyktnfc_confirm_detailinfo_remark);
        views.confirmUserOneView = findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmuserone);
        views.confirmTimeOneView = findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmtimeone);
        views.confirmTwoLayout = findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmtwo_linear);
        views.confirmUserTwoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmusertwo);
        views.confirmTimeTwoView = findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmtimetwo);
        views.stateDescView = findViewById(R.id.ysyktnfc_confirm_detailinfo_state_desc);
        views.auditTimeView = findViewById(R.id.ysyktnfc_confirm_detailinfo_audittime);

        views.confirmButton = findViewById(R.id.ysyktnfc_confirm_detailinfo_lh_confirm_btn);
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's value at click time. Before any fetch succeeds it is null,
                // and submitTask then only shows a toast.
                submitTask(task);
            }
        });
        views.backButton = findViewById(R.id.ysyktnfc_confirm_detailinfo_back_btn);
        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Sends the record as the single argument of the submit request. A null record sends nothing
     * and only shows a toast. A null result shows a fixed failure message. Otherwise the server's
     * message is shown, and on success the detail is reloaded. The progress indicator is dismissed
     * in both result branches before any toast.
     */
    public final void submitTask(CargoConfirmRecord task) {
        if (task == null) {
            ToastUtils.show(this, "不存在有效数据！", Toast.LENGTH_LONG);
        } else {
            ProgressHelper.show(this, "数据提交确认中。。。");
            AsyncWork loader = new YsYktNfcConfirmSubmitWork();
            loader.setCallBack(new AsyncWork.CallBack() {

                @Override
                public void callBack(HOperateResultX result) {

                    if (result == null) {
                        ProgressHelper.dismiss(true);
                        ToastUtils.show(YsYktNfcConfirmDetailActivity.this, "数据提交确认失败！", Toast.LENGTH_LONG);
                    } else {
                        ProgressHelper.dismiss(true);
                        if (result.isOperateSuccess()) {
                            ToastUtils.show(YsYktNfcConfirmDetailActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                            // Reloading lets bindDetail re-check the record's state, so the
                            // confirm button disappears once the server reports the record as
                            // confirmed.
                            fetchDetail();
                        } else {
                            ToastUtils.show(YsYktNfcConfirmDetailActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                }

                @Override
                public String getFlag() {
                    return null;
                }
            });
            loader.beginExecute(new Object[]{task});
        }
    }

    /**
     * Loads the record for taskId and binds it. A null result or a failed operation shows a toast
     * and keeps the previous task and views unchanged. A success replaces task and rebinds all
     * fields.
     */
    public final void fetchDetail() {
        ProgressHelper.show(this, "获取任务信息中。。。");
        if (request != null) {
            request.cancel();
        }
        AsyncWork loader = new YsYktNfcConfirmDetailWork();
        loader.setCallBack(new AsyncWork.CallBack() {
            @Override
            public void callBack(HOperateResultX result) {
                if (result == null) {
                    ProgressHelper.dismiss(true);
                    ToastUtils.show(YsYktNfcConfirmDetailActivity.this, "提单信息获取失败！", Toast.LENGTH_LONG);
                } else {
                    ProgressHelper.dismiss(true);
                    if (result.isOperateSuccess()) {
                        // The result data is cast directly, so the detail request must return a
                        // single CargoConfirmRecord here.
                        task = (CargoConfirmRecord) result.getResultData();
                        bindDetail();
                    } else {
                        ToastUtils.show(YsYktNfcConfirmDetailActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public String getFlag() {
                return null;
            }
        });
        // The detail request takes the record id as its only String argument.
        loader.beginExecute(new String[]{taskId});
    }

    /**
     * Copies every field of task into its view, or clears them all when task is null, then decides
     * which optional parts are visible.
     */
    public final void bindDetail() {
        if (task != null) {
            views.companyView.setText(task.getCompany());
            views.wtNoView.setText(task.getWtNo());
            views.gateOutTimeView.setText(task.getGateOutTime());
            views.clientView.setText(task.getClient());
            views.vehicleView.setText(task.getVehicle());
            views.receiveView.setText(task.getReceive());
            // Joins the two values with a slash, so a vessel "A" and voyage "12" show as "A/12".
            // String concatenation writes a null part as the text "null".
            String vesselVoyage = task.getVessel() + "/" + task.getVoyage();
            views.vesselVoyageView.setText(vesselVoyage);
            views.sendView.setText(task.getSend());
            views.blNoView.setText(task.getBlNo());
            views.sendPlaceView.setText(task.getSendPlace());
            views.cargoView.setText(task.getCargo());
            views.receivePlaceView.setText(task.getReceivePlace());
            views.markView.setText(task.getMark());
            views.weightView.setText(task.getWeight());
            views.storageView.setText(task.getStorage());
            views.orWeightView.setText(task.getOrWeight()); //提货申请量
            views.meterageFullView.setText(task.getMetageFull()); //重车重量
            views.submitClientView.setText(task.getSubmitClient());
            views.meterageEmptyView.setText(task.getMetageEmpty()); //空车重量
            views.amountView.setText(task.getAmount());//确认量
            views.meterageCargoView.setText(task.getMetageCargo());
            views.meterageEndView.setText(task.getMetageEnd()); //实收量
            views.remarkView.setText(task.getRemark());
            views.stateDescView.setText(task.getStateDesc());
            views.auditTimeView.setText(task.getAuditTime());

            views.confirmUserOneView.setText(task.getConfirmUserOne());
            views.confirmTimeOneView.setText(task.getConfirmTimeOne());
            // The second-confirmation block is shown only when a second confirmer is present. When
            // it is hidden, its texts are also cleared, so values from an earlier record are not
            // kept.
            if (StringUtils.isEmpty(task.getConfirmUserTwo())) {
                views.confirmTwoLayout.setVisibility(View.GONE);
                views.confirmUserTwoView.setText(null);
                views.confirmTimeTwoView.setText(null);
            } else {
                views.confirmTwoLayout.setVisibility(View.VISIBLE);
                views.confirmUserTwoView.setText(task.getConfirmUserTwo());
                views.confirmTimeTwoView.setText(task.getConfirmTimeTwo());
            }

            // The confirm button appears only when all three checks pass: the sub-account type
            // equals the MT_LH code, the record's state equals UNCONFIRMED, and the second
            // confirmer is blank. isBlank also treats whitespace as empty, while isEmpty at the
            // block above does not. So with a second confirmer of " ", the block is shown and the
            // button is shown too.
            if (SubAccountHelper.getMtType() == MtType.MT_LH.getCode().intValue()) {
                if (StringUtils.equals(task.getState(), ConfirmState.UNCONFIRMED.getValue()) && StringUtils.isBlank(task.getConfirmUserTwo())) {
                    views.confirmButton.setVisibility(View.VISIBLE);
                } else {
                    views.confirmButton.setVisibility(View.GONE);
                }
            } else {
                views.confirmButton.setVisibility(View.GONE);
            }
        }
        else {
            // With no record, every text is cleared and both optional parts are hidden, so nothing
            // from an earlier record stays on screen.
            views.companyView.setText(null);
            views.wtNoView.setText(null);
            views.gateOutTimeView .setText(null);
            views.clientView.setText(null);
            views.vehicleView.setText(null);
            views.receiveView.setText(null);
            views.vesselVoyageView.setText(null);
            views.sendView.setText(null);
            views.blNoView.setText(null);
            views.sendPlaceView.setText(null);
            views.cargoView.setText(null);
            views.receivePlaceView.setText(null);
            views.markView.setText(null);
            views.weightView.setText(null);
            views.storageView.setText(null);
            views.orWeightView.setText(null);
            views.meterageFullView.setText(null);
            views.submitClientView.setText(null);
            views.meterageEmptyView.setText(null);
            views.amountView.setText(null);
            views.meterageCargoView.setText(null);
            views.meterageEndView.setText(null);
            views.remarkView.setText(null);
            views.stateDescView.setText(null);
            views.auditTimeView.setText(null);

            views.confirmUserOneView.setText(null);
            views.confirmTimeOneView.setText(null);
            views.confirmUserTwoView.setText(null);
            views.confirmTimeTwoView.setText(null);
            views.confirmTwoLayout.setVisibility(View.GONE);
            views.confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * Groups the detail screen's views so initViews can find them once and bindDetail can reuse
     * them. backButton is only wired in initViews and is never changed by bindDetail.
     */
    private static class DetailViews {
        public TextView companyView;
        public TextView wtNoView;
        public TextView gateOutTimeView;
        public TextView clientView;
        public TextView vehicleView;
        public TextView receiveView;
        public TextView vesselVoyageView;
        public TextView sendView;
        public TextView blNoView;
        public TextView sendPlaceView;
        public TextView cargoView;
        public TextView receivePlaceView;
        public TextView markView;
        public TextView weightView;
        public TextView storageView;
        public TextView orWeightView;
        public TextView meterageFullView;
        public TextView submitClientView;
        public TextView meterageEmptyView;
        public TextView amountView;
        public TextView meterageCargoView;
        public TextView meterageEndView;
        public TextView remarkView;
        public TextView stateDescView;
        public TextView auditTimeView;
        public TextView confirmUserOneView;
        public TextView confirmTimeOneView;
        public TextView confirmUserTwoView;
        public TextView confirmTimeTwoView;
        public LinearLayout confirmTwoLayout;
        public AppCompatButton confirmButton;
        public AppCompatButton backButton;
    }
}
