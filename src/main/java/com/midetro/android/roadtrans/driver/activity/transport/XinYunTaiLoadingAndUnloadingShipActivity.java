/*
 * Queries records by a date range and a typed company text, and shows them in a list. onCreate
 * binds the views and builds the list. The date fields open a picker that writes yyyyMMdd text.
 * Once both dates are set, the search button calls loadShips, which sends the dates and company
 * text and refills shipList from the response. Pull-to-refresh only hides its indicator and does
 * not reload.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.LoadingShipAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.LoadingShipItem;
import app.shipping.request.TaskDateRangeRequest;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新云台装卸船信息查询
 */


public class XinYunTaiLoadingAndUnloadingShipActivity extends AppCompatActivity {
    public TextView startTime;
    public TextView endTime;
    /**
     * Free text typed by the user and sent as is; unlike the bill screen, there is no company list
     * or code lookup.
     */
    public EditText FreightForwarder;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;



    /**
     * Refilled in place so that shipAdapter, built over this same list, sees each new result.
     */
    public List<LoadingShipItem> shipList;
    public LoadingShipAdapter shipAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xin_yun_tai_loading_andunloading_ship);
        // Must come before setupRecyclerView, which uses the bound RecycleView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    /**
     * 初始化recyclerView
     */
    public void setupRecyclerView() {
        ToolbarHelper.setupToolbar(XinYunTaiLoadingAndUnloadingShipActivity.this, "新云台装卸船");

        shipList = new ArrayList<LoadingShipItem>();
        shipAdapter = new LoadingShipAdapter(R.layout.list_item_load_ship, shipList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 定义列表项样式
        RecycleView.addItemDecoration(
                new DividerItemDecoration(this,
                        0,
                        20,
                        ContextCompat.getColor(this, R.color.background))
        );
        // Only stops the indicator; pulling sends no request, so new data needs the search button.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                SwipeRefreshLayout.setRefreshing(false);
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(shipAdapter);
    }

    /**
     * 根据日期加载装卸船列表
     */

    public final void loadShips() {
        // The callback hides this indicator on success and on failure alike.
        SwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new TaskDateRangeRequest();
        request.setCallback(new DataCallback<List<LoadingShipItem>>() {
            @Override
            public void onResult(boolean success, String msg, List<LoadingShipItem> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {

                    // A null or empty result clears the previous ships and shows a toast; a failure
                    // leaves them unchanged.
                    if (data != null && data.size() != 0) {
                        shipList.clear();
                        shipList.addAll(data);
                        shipAdapter.notifyDataSetChanged();
                    } else {
                        shipList.clear();
                        shipAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
        String starttime = startTime.getText().toString();
        String endtime=endTime.getText().toString();
        // Sends four arguments in order: start date, end date, the company text (an empty string
        // if nothing was typed) and a null fourth slot.
        request.send(new String[]{
                starttime,
                endtime,
                FreightForwarder.getText().toString(),
                null,
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.end_time:
                showDatePicker(endTime);
                break;
            case R.id.btn_search:
                // Both dates must be non-empty. Their order is not checked, and the company field
                // may be left empty.
                if (startTime.getText().toString().isEmpty() || endTime.getText().toString().isEmpty()) {
                    ToastUtils.showShort("起始时间不能为空！");
                } else {
                    loadShips();
                }
                break;
        }
    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker(final TextView tv) {
        Date defaultDate = null;
        // Prefills the picker from the field. Parsing with a ParsePosition yields null instead of
        // throwing when the text is not yyyyMMdd.
        if (!tv.getText().toString().equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            defaultDate = formatter.parse(tv.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setSelectedDate(defaultDate);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Writes the chosen day as eight digits, year then month then day, the same
                // pattern that is parsed back above.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                tv.setText(formatter.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
