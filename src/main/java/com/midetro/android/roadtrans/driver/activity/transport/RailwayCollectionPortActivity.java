/*
 * Lists date-summary records between a start date and an end date, both held as yyyyMMdd text in
 * two TextViews. onCreate sets the layout, binds the views and calls initView, which sets up the
 * list, adapter and pull-to-refresh but loads nothing. Data arrives only from a pull or from
 * onClick on the search button. The view binding routes clicks on the two date fields to onClick
 * as well, which opens a date picker that writes the chosen day back into the field. loadData
 * sends both field texts as request arguments and refills railwayList in place.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.RailwayListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.shipping.request.DateSummaryRequest;
import app.ui.wheel.PickerType;
import cargo.model.DateSummaryRecord;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RailwayCollectionPortActivity extends AppCompatActivity {
    public TextView startTime;
    public TextView endTime;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * Shared with the adapter, so it is only changed in place and then followed by
     * notifyDataSetChanged.
     */
    public List<DateSummaryRecord> railwayList;
    public RailwayListAdapter adapter;

    public void initView() {
        ToolbarHelper.setupToolbar(this, "铁路集港");

        railwayList = new ArrayList<>();
        adapter = new RailwayListAdapter(R.layout.list_item_railway_collection_port, railwayList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(
                this, 0, 20,
                ContextCompat.getColor(this, R.color.background)));

        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        // No load here: the list stays empty until a search click or a pull to refresh.
        RecycleView.setAdapter(adapter);
    }

    public final void loadData() {
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new DateSummaryRequest();
        request.setCallback(new DataCallback<List<DateSummaryRecord>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<DateSummaryRecord> records) {
                SwipeRefreshLayout.setRefreshing(false);

                if (success) {
                    // A null or empty result clears the previously shown rows and shows a toast.
                    if (records == null || records.size() == 0) {
                        railwayList.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                        return;
                    }

                    railwayList.clear();
                    railwayList.addAll(records);

                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
        // The start and end texts are sent as shown, in that order, and either can be an empty
        // string if no date was picked.
        request.execute(new String[]{startTime.getText().toString(), endTime.getText().toString()});
    }

    /**
     * Ids other than these three fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                loadData();
                break;
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.end_time:
                showDatePicker(endTime);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_railway_collection_port);

        ButterKnife.bind(this);
        initView();
    }

    public void showDatePicker(final TextView view){
        //读取输入框中已有的日期作为初始值
        Date time = null;
        // An empty field leaves time null, so the picker gets no initial date.
        if(!view.getText().toString().equals("")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            // Parsing with a ParsePosition returns null instead of throwing, so text such as "abc"
            // gives null, the same as an empty field.
            time = formatter.parse(view.getText().toString(),pos);
        }
        final DateTimeDialog dateTimeDialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dateTimeDialog.setDate(time);
        dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // The same yyyyMMdd pattern that showDatePicker parses, so a chosen date is read
                // back as the initial value the next time the picker opens.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                view.setText(dateFormat.format(date));
                // The dialog is closed only after a date is picked, and this listener is what
                // closes it.
                dateTimeDialog.dismiss();
            }
        });
        dateTimeDialog.show();
    }
}
