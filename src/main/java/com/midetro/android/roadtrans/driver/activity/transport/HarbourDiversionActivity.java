/*
 * Shows a searchable list of harbour-transfer waybill records in a swipe-to-refresh RecyclerView.
 * onCreate binds the views and then calls initView, which builds the adapter and starts
 * loadForwarders to fill the forwarder Spinner. The search button (after checking both dates) and
 * the pull-to-refresh gesture both run queryWaybills. queryWaybills maps the chosen forwarder name
 * back to its code and sends dates, code and waybill text to GbnoDateRangeRequest. The results
 * replace the rows of diversionList, which the adapter shares. The two date fields are filled
 * through pickDate in yyyyMMdd form.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.HarbourDiversionListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.core.Global;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.shipping.request.GbnoDateRangeRequest;
import app.shipping.request.UserInfoRequest;
import app.notify.ToastUtils;
import app.ui.wheel.PickerType;
import cargo.model.GbnoListRecord;
import cargo.model.LbCompany;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 海港转场
 */
public class HarbourDiversionActivity extends AppCompatActivity {
    /**
     * Assigned by HarbourDiversionActivity_ViewBinding during ButterKnife.bind in onCreate, and
     * set back to null by its unbind, so none of these may be touched before binding.
     */
    public TextView startTime;
    public TextView endTime;
    public EditText Waybill;
    public Spinner FreightForwarder;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;


    /**
     * The adapter holds the same diversionList instance, so the list is changed in place and then
     * notified, never reassigned.
     */
    public HarbourDiversionListAdapter adapter;
    public List<GbnoListRecord> diversionList;
    /**
     * Kept side by side: forwarderNames feeds the Spinner and has a placeholder at index 0 and
     * skips null names, so Spinner positions do not line up with forwarders indices.
     */
    public List<LbCompany> forwarders;
    public List<String> forwarderNames;

    /**
     * Dereferences the bound views, so it must run after ButterKnife.bind.
     */
    public void initView() {
        ToolbarHelper.setupToolbar(this, "海港转场");
        diversionList = new ArrayList<>();
        forwarders = new ArrayList<>();
        forwarderNames = new ArrayList<>();
        adapter = new HarbourDiversionListAdapter(R.layout.list_item_harbour_diversion, diversionList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(HarbourDiversionActivity.this);
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        // Asynchronous; the Spinner stays without an adapter until the company callback succeeds.
        loadForwarders();
    }

    /**
     * Static entry point used by the refresh listener; it simply forwards to queryWaybills on the
     * given activity.
     */
    public static void refreshList(final HarbourDiversionActivity activity) {
        activity.queryWaybills();
    }

    public final void queryWaybills() {
        // The spinner is turned off again only inside the callback, on both the success and the
        // failure path.
        SwipeRefreshLayout.setRefreshing(true);
        // 按所选货代名称取其代码
        String forwarderCode = null;
        // Matching is by display name and the loop does not stop early, so if several companies
        // share a name the last one's code wins; with the placeholder selected and no company of
        // that name, forwarderCode stays null.
        for (LbCompany lb : forwarders) {
            if (FreightForwarder.getSelectedItem().toString().equals(lb.getLbCompName())) {
                forwarderCode = lb.getLbCompCode();
            }
        }
        ApiRequest<List<GbnoListRecord>> waybills = new GbnoDateRangeRequest();
        waybills.setCallback(new DataCallback<List<GbnoListRecord>>() {
            @Override
            public void onResult(boolean success, String message, List<GbnoListRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                // Cleared before success is checked, so a failure or an empty result leaves the
                // list empty rather than showing the previous rows.
                diversionList.clear();
                if (success) {
                    if (null != data && 0 != data.size()) {
                        diversionList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Positional arguments in order: start date, end date, forwarder code (may be null),
        // waybill text (may be empty).
        waybills.execute(new String[]{startTime.getText().toString(), endTime.getText().toString(), forwarderCode, Waybill.getText().toString()});
    }


    /**
     * Replaces both lists and rebuilds the Spinner adapter on each successful call; a null list on
     * success changes nothing, and a failure only shows the server message.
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
                        // Example: companies A, one with a null name, and C give the names
                        // placeholder, A, C, so position 1 is A and position 2 is C.
                        forwarderNames.add("请选择");
                        for (LbCompany forwarder : forwarders) {
                            if (forwarder.getLbCompName() != null) {
                                forwarderNames.add(forwarder.getLbCompName());
                            }
                        }
                        String[] array = forwarderNames.toArray(new String[forwarderNames.size()]);
                        // Built on the context from Global rather than on this activity.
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
     * Click target for the two date fields and the search button, dispatched by view id.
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
                // Only checks that both fields are non-empty; the order of the two dates is not
                // compared.
                if (startTime.getText().toString().isEmpty()|| endTime.getText().toString().isEmpty()){
                    ToastUtils.showShort("起始时间不能为空！");
                }else {
                    queryWaybills();
                }
                break;
        }
    }

    /**
     * setContentView must come before bind so the ids can be found, and bind must come before
     * initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harbour_diversion);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 时间控件
     */
    public void pickDate(final TextView textView) {
        // Pre-selects the dialog with the field's current date when there is one; otherwise it
        // passes null.
        Date initDate = null;
        if (!textView.getText().toString().equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            // The ParsePosition overload returns null instead of throwing on text that does not
            // match yyyyMMdd.
            initDate = simpleDateFormat.parse(textView.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(initDate);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                // Uses the same yyyyMMdd pattern as the parse above, so a picked date can be read
                // back the next time the dialog opens.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = simpleDateFormat.format(selectedDate);
                textView.setText(date);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
