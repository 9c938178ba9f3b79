/*
 * Lets the driver pick a truck and one or more of its dispatch records, then checks them before
 * opening the next application screen. The truck spinner is filled from VehicleItemsListRequest.
 * Picking a truck loads that truck's records into dispatchAdapter: TruckRecordListRequest when
 * offerType is "1", TruckListTask otherwise. The confirm button starts a chain of requests:
 * submitOfferInternal (DealTruckQuery), then checkExistingOfferInternal (ApplyListQuery), then
 * queryApplyModeInternal, then navigateNext. navigateNext stores the selection in
 * DriverApplication params and starts a mode-specific activity. confirmView is disabled when the
 * chain starts and re-enabled wherever it stops.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.CreateOfferSelectDispatchRecyclerAdapter;

import app.notify.DriverApplication;
import app.transport.model2.DispatchRecord;
import app.transport.model2.OfferDetailInfo;
import app.transport.model2.TruckApplication;
import fleet.model.TextValue;
import app.api.request2.CodeBaseRequest;
import app.network.request.TruckRecordListRequest;
import app.trade.query.ApplyListQuery;
import app.trade.query.DealTruckQuery;
import app.trade.query.TruckListTask;
import app.order.request.VehicleItemsListRequest;
import app.res.callback.ValueCallback;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateWayOfferActivity extends AppCompatActivity {

    /**
     * Holds the records for the current truck and the set of selected positions.
     * submitOfferInternal, navigateNext and the scroll listener all read it.
     */
    public CreateOfferSelectDispatchRecyclerAdapter dispatchAdapter = null;
    /**
     * Doubles as the busy flag for the request chain: while disabled, a second tap cannot start a
     * second chain.
     */
    public TextView                                 confirmView     = null;
    /**
     * Null until the spinner selects an item. After that it is sent with every request and passed
     * on to the next screen.
     */
    public String                                   truckNo         = null;
    /**
     * Overwritten in onCreate by the "type_tag" extra and may become null. Only "1" selects
     * TruckRecordListRequest.
     */
    public String                                   offerType       = "0";

    /**
     * Carries the chosen glyhModel to the next screen under "main_tag".
     */
    public TruckApplication offerSession = new TruckApplication();

    /**
     * 查询优惠申请模式
     */
    public final void queryApplyModeInternal() {
        // Only province 320703 asks the server, with keys "APPLYTYPE" and "GLYH_OPTION"; every
        // other province goes straight to mode "0". A successful reply of "0", "1" or "2"
        // navigates with that mode. Any other successful value matches no case, so nothing happens
        // and confirmView stays disabled.
        if ("320703".equals(UserSession.getProvince())) {
            ApiRequest request = new CodeBaseRequest();
            request.setCallback(new ResultCallback<String>() {
                @Override
                public void onResult(boolean success, String value) {
                    if (success) {
                        switch (value) {
                            case "0":
                                navigateNext("0");
                                break;
                            case "1":
                                navigateNext("1");
                                break;
                            case "2":
                                navigateNext("2");
                                break;
                        }
                    } else {
                        confirmView.setEnabled(true);
                        CommonUtil.showToast(CreateWayOfferActivity.this, "查询优惠申请模式出错，请重试！", Toast.LENGTH_LONG);
                    }
                }
            });
            request.execute(new String[]{"APPLYTYPE", "GLYH_OPTION"});
        } else {
            navigateNext("0");
        }
    }

    /**
     * 查询该车牌是否已存在优惠申请
     */
    public final void checkExistingOfferInternal() {
        // A non-empty result means an application already exists for this truck. The dialog lets
        // the user continue anyway with OK, or stop with Cancel, which re-enables the button. An
        // empty or null list continues straight away.
        ApiRequest request = new ApplyListQuery();
        request.setCallback(new ResultCallback<List<OfferDetailInfo>>() {
            @Override
            public void onResult(boolean success, List<OfferDetailInfo> data) {
                if (success) {
                    if (data != null && data.size() > 0) {
                        AlertDialog dialog = new AlertDialog.Builder(CreateWayOfferActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.dialog_title_execute)
                                .setMessage(R.string.dialog_message_truckno_exist_glyh)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryApplyModeInternal();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        confirmView.setEnabled(true);
                                    }
                                })
                                .show();
                    } else {
                        queryApplyModeInternal();
                    }
                } else {
                    confirmView.setEnabled(true);
                    CommonUtil.showToast(CreateWayOfferActivity.this, "查询优惠申请出错，请重试！", Toast.LENGTH_LONG);
                }
            }
        });
        // The last argument is the selected truck number; the first three are fixed values passed
        // to ApplyListQuery.
        request.execute(new String[]{"1", "10", "0", truckNo});
    }

    /**
     * 提交优惠申请
     */
    public final void submitOfferInternal() {
        // Disabled before anything else. Each branch below that ends the chain re-enables it, and
        // navigateNext re-enables it when the chain completes.
        confirmView.setEnabled(false);

        List<String> tradeNos = new ArrayList<>();
        // The positions index into getItems(), so the selection must refer to the list currently
        // shown. Trade numbers are added in the set's iteration order.
        for (int position : dispatchAdapter.getSelectedPositionSet()) {
            String tradeNo = dispatchAdapter.getItems().get(position).getDispatchNo();
            tradeNos.add(tradeNo);
        }

        ApiRequest request = new DealTruckQuery();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    // "NO" is the only reply that lets the chain continue. Any other value shows
                    // the dialog that the write-card count is at its maximum.
                    if (data.equals("NO")) {
                        checkExistingOfferInternal();
                    } else {
                        confirmView.setEnabled(true);
                        new AlertDialog.Builder(CreateWayOfferActivity.this)
                                .setCancelable(false)
                                .setMessage("所选交易下的派车写卡总次数已达到最大值，无法再申请公路优惠，请核实所选交易是否正确或者新增派车！")
                                .setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    }
                } else {
                    confirmView.setEnabled(true);
                    CommonUtil.showToast(CreateWayOfferActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        // The trade numbers are sent as a JSON array, e.g. ["D1","D2"], followed by the truck
        // number.
        request.execute(new String[]{new GsonBuilder().create().toJson(tradeNos), truckNo});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_offer);
        // Read before initPage, because the spinner listener branches on offerType.
        offerType = getIntent().getStringExtra("type_tag");
        initPage();
    }

    /**
     * 初始化确认申请按钮
     */
    public final void initConfirmButton() {
        confirmView = findViewById(R.id.activity_create_offer_confirm_textView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOfferInternal();
            }
        });
    }

    /**
     * 初始化申请列表
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_create_offer_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        dispatchAdapter = new CreateOfferSelectDispatchRecyclerAdapter();
        dispatchAdapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // The adapter's callback drives the bar: true slides it in, false slides it out.
                if (data) {
                    showView(confirmView);
                } else {
                    hideView(confirmView);
                }
            }
        });
        recyclerView.setAdapter(dispatchAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last scroll direction, so the bar is hidden or shown only when the
            // direction changes. A run of downward events (dy > 0) hides it once.
            public boolean scrollFlag = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if ((dy > 0 && !scrollFlag) || (dy < 0 && scrollFlag)) {
                    if (dy > 0) {
                        scrollFlag = true;
                        hideView(confirmView);
                    }
                    if (dy < 0) {
                        scrollFlag = false;
                        // Scrolling back up reveals the bar only when at least one record is
                        // selected.
                        if (!dispatchAdapter.getSelectedPositionSet().isEmpty()) {
                            showView(confirmView);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化车牌号和申请任务号
     */
    public final void initSpinner() {
        // 初始化车牌号下拉框
        final Spinner truckNoSpinner = findViewById(R.id.activity_create_offer_truck_no_spinner);
        truckNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing truck hides the confirm bar. The list is replaced on success with
                // non-null data and cleared when the query fails.
                hideView(confirmView);
                truckNo = parent.getItemAtPosition(position).toString();

                // Both branches handle the result the same way and differ only in which request
                // fetches the records.
                if ("1".equals(offerType)) {
                    ApiRequest query = new TruckRecordListRequest();
                    query.setCallback(new ResultCallback<List<DispatchRecord>>() {
                        @Override
                        public void onResult(boolean success, List<DispatchRecord> data) {
                            if (success) {
                                if (data != null) {
                                    dispatchAdapter.clearItems();
                                    dispatchAdapter.addItems(data);
                                }
                            } else {
                                dispatchAdapter.clearItems();
                                CommonUtil.showToast(CreateWayOfferActivity.this, "查询派车记录出错，请重试！", Toast.LENGTH_LONG);
                            }
                        }
                    });
                    query.execute(new String[]{truckNo});
                } else {
                    ApiRequest query = new TruckListTask();
                    query.setCallback(new ResultCallback<List<DispatchRecord>>() {
                        @Override
                        public void onResult(boolean success, List<DispatchRecord> data) {
                            if (success) {
                                if (data != null) {
                                    dispatchAdapter.clearItems();
                                    dispatchAdapter.addItems(data);
                                }
                            } else {
                                dispatchAdapter.clearItems();
                                CommonUtil.showToast(CreateWayOfferActivity.this, "查询派车记录出错，请重试！", Toast.LENGTH_LONG);
                            }
                        }
                    });
                    query.execute(new String[]{truckNo});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Runs with no arguments. On success with non-null data, the spinner gets an adapter over
        // the TextValue list and then tries to preselect the truck passed in "truck_number". On
        // failure the spinner is left empty.
        ApiRequest query = new VehicleItemsListRequest();
        query.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success) {
                    if (data != null) {
                        ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(
                                CreateWayOfferActivity.this,
                                R.layout.spinner_item_layout,
                                R.id.spinner_item_label, data);
                        truckNoSpinner.setAdapter(adapter);

                        selectTruckNoInternal(
                                truckNoSpinner, data,
                                getIntent().getStringExtra("truck_number"));
                    }
                }
            }
        });
        query.execute(new String[0]);
    }

    /**
     * initSpinner runs first, but its callbacks use confirmView and dispatchAdapter, which are
     * only assigned by the next two calls.
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_select_apply_task);
        initSpinner();
        initConfirmButton();
        initRecyclerView();
    }

    public final void showView(View view) {
        // Slides the view back to its resting offset over 200 ms.
        view.animate().translationY(0).setDuration(200).start();
    }

    public final void hideView(View view) {
        // Slides the view down by its own height using the default duration. A view that has not
        // been laid out yet has height 0 and does not move.
        view.animate().translationY(view.getHeight()).start();
    }

    /**
     * Selects the first entry whose getValue equals item; with no match the spinner keeps its
     * current selection. targetCode is taken from "trade_no_tag" whenever item is non-empty, even
     * when no entry matched.
     */
    public final void selectTruckNoInternal(Spinner spinner, List<TextValue> data, String item) {
        if (item != null && !item.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (item.equals(data.get(i).getValue())) {
                    spinner.setSelection(i);
                    break;
                }
            }
            // 标记存在的订单号
            dispatchAdapter.targetCode = getIntent().getStringExtra("trade_no_tag");
        }
    }

    /**
     * Builds the list of selected records and their pallet ids joined by commas. For example,
     * selected pallets P1 and P2 give "P1,P2"; with no selection the string is "".
     */
    public final void navigateNext(String glyhModel) {
        List<DispatchRecord> list = new ArrayList<>();
        // 拼装托盘号数据
        StringBuilder palletIds = new StringBuilder();
        List<DispatchRecord> dispatchList = dispatchAdapter.getItems();
        for (int position : dispatchAdapter.getSelectedPositionSet()) {
            list.add(dispatchList.get(position));
            palletIds.append(dispatchList.get(position).getPalletId()).append(',');
        }
        // 去掉末尾的逗号
        if (palletIds.length() > 0) {
            palletIds.deleteCharAt(palletIds.length() - 1);
        }

        offerSession.setGlyhModel(glyhModel);

        DriverApplication app = (DriverApplication) getApplication();
        // These four params are how the selection reaches the next activity; no Intent extras are
        // used.
        app.putParam("offer_dispatch_tag", list);
        app.putParam("offer_license_plate_tag", truckNo);
        app.putParam("offer_pallet_id_tag", palletIds.toString());
        app.putParam("main_tag", offerSession);

        Intent intent;
        // For province 320703, mode "0" opens the suitcase screen, "1" the transport screen, and
        // anything else the apply screen. Every other province always opens
        // OfferRouteEditLYGActivity, since its mode is always "0".
        if ("320703".equals(UserSession.getProvince())) {
            if ("0".equals(glyhModel)) {
                intent = new Intent(CreateWayOfferActivity.this, OfferSuitcaseModeActivity.class);
            } else if ("1".equals(glyhModel)) {
                intent = new Intent(CreateWayOfferActivity.this, OfferTransportModeActivity.class);
            } else {
                intent = new Intent(CreateWayOfferActivity.this, OfferApplyModeActivity.class);
            }
        } else {
            intent = new Intent(CreateWayOfferActivity.this, OfferRouteEditLYGActivity.class);
        }

        // Re-enabled before leaving, so the button works when the user comes back to this screen.
        confirmView.setEnabled(true);
        startActivity(intent);
    }
}
