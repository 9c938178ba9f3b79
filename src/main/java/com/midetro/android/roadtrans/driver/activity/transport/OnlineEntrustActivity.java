/*
 * Lists online entrust records for a date range and an optional forwarder, with pull-to-refresh.
 * It loads the forwarder names into a Spinner the same way HarbourDiversionActivity does. The
 * activity itself is the ActionCallback given to OnlineListAdapter, so the two per-row actions
 * come back here. One action opens the details screen by gbNo. The other opens
 * AddOnlineEntrustActivity with the whole record. Search and refresh both go through
 * queryEntrusts. The date fields are set through pickDate in yyyyMMdd form.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.OnlineListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.core.Global;
import app.notify.ActionCallback;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.shipping.request.ClientScheduleRequest;
import app.shipping.request.UserInfoRequest;
import app.ui.wheel.PickerType;
import cargo.model.CargoRecord2;
import cargo.model.LbCompany;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 在线委托
 */
public class OnlineEntrustActivity extends AppCompatActivity implements ActionCallback {
    /**
     * Bound by OnlineEntrustActivity_ViewBinding during ButterKnife.bind; null before onCreate
     * binds them.
     */
    public TextView startTime;
    public TextView endTime;
    public Spinner FreightForwarder;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;


    /**
     * Shares entrustList with the adapter; rows are replaced in place and then notified.
     */
    public OnlineListAdapter adapter;
    public List<CargoRecord2> entrustList;
    /**
     * forwarderNames carries a placeholder at index 0 and leaves out null names, so the code for a
     * selection is found by name, not by position.
     */
    public List<LbCompany> forwarders;
    public List<String> forwarderNames;
    /**
     * Passes only the record's gbNo under the key gbno; the details screen has to read it with
     * that key.
     */
    @Override
    public void onAccepted(final CargoRecord2 entrust) {

        Intent intent = new Intent();
        intent.setClass(OnlineEntrustActivity.this, OnlineEntrustDetailsActivity.class);
        intent.putExtra("gbno", entrust.getGbNo());
        startActivity(intent);
    }


    /**
     * Puts the whole record in the Intent under entrust_data, so CargoRecord2 has to be
     * Serializable or Parcelable for this putExtra call to compile.
     */
    @Override
    public void onRejected(final CargoRecord2 entrust) {
        Intent intent = new Intent();
        intent.setClass(this,AddOnlineEntrustActivity.class);
        intent.putExtra("entrust_data",entrust);
        startActivity(intent);
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, "在线委托");
        entrustList = new ArrayList<>();
        forwarders = new ArrayList<>();
        forwarderNames = new ArrayList<>();
        // Passing this registers the activity as the row-action callback.
        adapter = new OnlineListAdapter(R.layout.list_item_online, entrustList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(OnlineEntrustActivity.this);
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        // Starts the asynchronous company load; the Spinner has no adapter until it succeeds.
        loadForwarders();
    }

    public static void refreshList(final OnlineEntrustActivity activity) {
        activity.queryEntrusts();
    }

    /**
     * Shared by the search button and the refresh gesture; it needs the Spinner adapter from
     * loadForwarders before getSelectedItem has an item to return.
     */
    public final void queryEntrusts() {
        SwipeRefreshLayout.setRefreshing(true);
        // 按所选货代名称取其代码
        String forwarderCode = null;
        // The last company whose name equals the selected text supplies the code; with nothing
        // matching, null is sent.
        for (LbCompany lb : forwarders) {
            if (FreightForwarder.getSelectedItem().toString().equals(lb.getLbCompName())) {
                forwarderCode = lb.getLbCompCode();
            }
        }
        ApiRequest<List<CargoRecord2>> entrust = new ClientScheduleRequest();
        entrust.setCallback(new DataCallback<List<CargoRecord2>>() {
            @Override
            public void onResult(boolean success, String message, List<CargoRecord2> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {

                    // Rows are replaced only by a non-empty success; an empty result or a failure
                    // keeps the previous rows, unlike HarbourDiversionActivity, which clears them
                    // first.
                    if (null != data && 0 != data.size()) {
                        entrustList.clear();
                        entrustList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // Three positional arguments: start date, end date, forwarder code; unlike the harbour
        // query there is no waybill number.
        entrust.execute(new String[]{startTime.getText().toString(), endTime.getText().toString(), forwarderCode});
    }

    /**
     * Rebuilds both lists and a new Spinner adapter on each successful call, with the placeholder
     * first; a null result on success leaves the Spinner unchanged.
     */
    public void loadForwarders() {
        ApiRequest<List<LbCompany>> loader = new UserInfoRequest();
        loader.setCallback(new DataCallback<List<LbCompany>>() {
            @Override
            public void onResult(boolean success, String message, List<LbCompany> items) {
                if (success) {
                    if (null != items) {
                        forwarders.clear();
                        forwarderNames.clear();
                        forwarders.addAll(items);
                        forwarderNames.add("请选择");
                        for (LbCompany forwarder : forwarders) {
                            if (forwarder.getLbCompName() != null) {
                                forwarderNames.add(forwarder.getLbCompName());
                            }
                        }
                        String[] array = forwarderNames.toArray(new String[forwarderNames.size()]);
                        ArrayAdapter<String> forwarderAdapter = new ArrayAdapter<>(Global.getContext(), android.R.layout.simple_spinner_item, array);
                        forwarderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FreightForwarder.setAdapter(forwarderAdapter);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        loader.execute(new String[0]);
    }


    /**
     * Unlike the harbour screen, search runs without checking the dates, so empty fields are sent
     * as empty strings.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                pickDate(startTime);
                break;
            case R.id.end_time:
                pickDate(endTime);
                break;
            case R.id.btn_search:
                queryEntrusts();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlin_entrustment);
        ButterKnife.bind(this);
        // initView needs the views bound just above.
        initView();
    }


    /**
     * 时间控件
     */
    public void pickDate(final TextView textView) {
        // Stays null when the field is empty or its text does not parse as yyyyMMdd, since the
        // ParsePosition overload returns null instead of throwing.
        Date initDate = null;
        if (!textView.getText().toString().equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            initDate = simpleDateFormat.parse(textView.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(initDate);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                // Same pattern as the parse above, so the written text opens again as the selected
                // date.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = simpleDateFormat.format(selectedDate);
                textView.setText(date);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
