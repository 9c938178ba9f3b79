/*
 * Queries bills for a date range and an optional freight company, and shows them in a
 * pull-to-refresh list. onCreate binds the views, then setupRecyclerView builds the list and calls
 * loadFreightForwarders, which fills the company spinner from the server. The date fields open a
 * picker that writes each date as yyyyMMdd text. The search button checks that both dates are
 * filled and calls loadBills, which turns the chosen spinner name into a company code and sends
 * start, end and code. The bill, company and name lists are owned here and are cleared and
 * refilled in place, so the adapters built over them keep seeing the same list objects.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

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
import com.midetro.android.roadtrans.driver.adapter.freshwater.BillListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.ClientTaskRecord;
import cargo.model.LbCompany;
import app.shipping.request.ClientDateRangeRequest;
import app.shipping.request.UserInfoRequest;
import app.notify.ToastUtils;
import app.core.Global;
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
 * 新云台账单查询
 */


public class XinYunTaiBillActivity extends AppCompatActivity {
    public TextView startTime;
    public TextView endTime;
    public Spinner freightForwarder;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * Handed to billAdapter at setup and refilled in place, so the adapter always reads this same
     * list.
     */
    public List<ClientTaskRecord> billList;
    public BillListAdapter billAdapter;

    public List<LbCompany> freightForwarders;
    /**
     * Spinner labels: a placeholder first, then each non-null company name. Once a null name is
     * skipped, index i here no longer matches index i-1 in freightForwarders.
     */
    public List<String> freightForwarderNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xin_yun_tai_bill);
        // Must run before setupRecyclerView, which dereferences the RecycleView and
        // SwipeRefreshLayout fields that this binding fills.
        ButterKnife.bind(this);
        setupRecyclerView();

    }

    /**
     * 初始化recyclerView
     */
    public void setupRecyclerView() {
        ToolbarHelper.setupToolbar(XinYunTaiBillActivity.this, "新云台账单");

        billList = new ArrayList<ClientTaskRecord>();
        freightForwarders = new ArrayList<LbCompany>();
        freightForwarderNames = new ArrayList<String>();
        billAdapter = new BillListAdapter(R.layout.list_item_bill, billList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 定义列表项样式
        RecycleView.addItemDecoration(
                new DividerItemDecoration(this,
                        0,
                        20,
                        ContextCompat.getColor(this, R.color.background))
        );
        // Pulling to refresh calls loadBills directly, so it skips the empty-date check that
        // onClick performs.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                loadBills();
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(billAdapter);

        //加载下拉框
        loadFreightForwarders();
    }

    /**
     * 根据日期加载账单列表
     */

    public final void loadBills() {
        // The callback clears this indicator on success and on failure alike.
        SwipeRefreshLayout.setRefreshing(true);
        // Stays null, and is sent as null, when the placeholder is selected, when no name matches,
        // or while the company list is still empty.
        String billFreightForwarder = null;
        // Matching is by name, not spinner position, because skipped null names shift positions.
        // With duplicate names the last match's code is kept. If the list is empty the body never
        // runs, so getSelectedItem is never called.
        for(LbCompany company : freightForwarders) {
            String selectCompanyName = freightForwarder.getSelectedItem().toString();
            if (selectCompanyName.equals(company.getLbCompName())) {
                billFreightForwarder = company.getLbCompCode();
            }
        }
        ApiRequest request = new ClientDateRangeRequest();
        request.setCallback(new DataCallback<List<ClientTaskRecord>>() {
            @Override
            public void onResult(boolean success, String msg, List<ClientTaskRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {

                    // A null or empty result empties the list and shows a toast; a failure leaves
                    // the previous bills unchanged.
                    if (data != null && data.size() != 0) {
                        billList.clear();
                        billList.addAll(data);
                        billAdapter.notifyDataSetChanged();
                    } else {
                        billList.clear();
                        billAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
        // The dates go exactly as the yyyyMMdd text shown in the fields; onClick checks only that
        // they are non-empty, not their order.
        String starttime = startTime.getText().toString();
        String endtime=endTime.getText().toString();
        request.send(new String[]{
                starttime,
                endtime,
                billFreightForwarder,
        });

    }

    /**
     * 加载货运公司下拉框
     */
    public void loadFreightForwarders() {
        // Sends no arguments; the callback rebuilds both company lists and installs a new spinner
        // adapter.
        ApiRequest request = new UserInfoRequest();
        request.setCallback(new DataCallback<List<LbCompany>>() {
            @Override
            public void onResult(boolean success, String msg, List<LbCompany> data) {

                if (success) {
                    // A successful response with null data leaves the previous lists and spinner
                    // untouched and shows no toast.
                    if(data != null){
                        freightForwarders.clear();
                        freightForwarderNames.clear();
                        freightForwarders.addAll(data);
                        // The placeholder takes spinner position 0, so a freshly filled spinner
                        // selects it and loadBills then sends no company code.
                        freightForwarderNames.add("请选择");
                        for (LbCompany companyInfo: freightForwarders) {
                            if(companyInfo.getLbCompName() != null){
                                freightForwarderNames.add(companyInfo.getLbCompName());
                            }
                        }
                        int arraySize = freightForwarderNames.size();
                        String[] name = freightForwarderNames.toArray(new String[arraySize]);
                        ArrayAdapter adapter = new ArrayAdapter(Global.getContext(),
                                android.R.layout.simple_spinner_item, name);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        freightForwarder.setAdapter(adapter);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });

        request.send( new String[]{
        });
    }

    /**
     * Reached through the click listeners the binding sets on the two date fields and the search
     * button; it dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.end_time:
                showDatePicker(endTime);
                break;
            case R.id.btn_search:
                // An empty date field blocks the search with a toast; nothing checks that the
                // start date comes before the end date.
                if (startTime.getText().toString().isEmpty() || endTime.getText().toString().isEmpty()) {
                    ToastUtils.showShort("起始时间不能为空！");
                } else {
                    loadBills();
                }
                break;
        }
    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker(final TextView tv) {
        // Prefills the picker from the field's current text. Parsing with a ParsePosition returns
        // null instead of throwing when the text is not a yyyyMMdd date.
        Date defaultDate = null;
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
                // Writes the chosen day as eight digits, four for the year and then two each for
                // month and day, the same form that the code above parses back.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                tv.setText(formatter.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
