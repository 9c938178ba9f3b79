/*
 * Lists date-range records between a start day and an end day in a pull-to-refresh list. initViews
 * builds the rows list and its adapter. Both the search button and the swipe gesture run search,
 * which sends the two date texts to DateRangeListRequest and replaces rows with the result.
 * Tapping either date field opens a day picker that writes the choice back as yyyyMMdd text, the
 * form search then sends.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.BoxRailwayListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.notify.ToastUtils;
import app.shipping.request.DateRangeListRequest;
import cargo.model.DateRangeRecord;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BoxRailwayCollectionPortActivity extends AppCompatActivity {

    public TextView startTime;
    public TextView endTime;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;


    /**
     * Backing list held by adapter. search changes it in place and notifies the adapter, so the
     * list must not be replaced after initViews.
     */
    public List<DateRangeRecord> rows;

    public BoxRailwayListAdapter adapter;


    /**
     * Static entry point used by the swipe listener; it runs search on the given activity.
     */
    public static void refreshList(BoxRailwayCollectionPortActivity activity) {
        activity.search();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout inflated here must contain the ids the view binding looks up: start_time,
        // end_time, btn_search, RecycleView and SwipeRefreshLayout. Otherwise bind throws.
        setContentView(R.layout.activity_box_river_sea_intermodal_transport);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        ToolbarHelper.setupToolbar(this, "集装箱集港");
        rows = new ArrayList<>();
        adapter = new BoxRailwayListAdapter(R.layout.list_item_box_railway_collection_port, rows);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this,
                0, 20,
                ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(BoxRailwayCollectionPortActivity.this);
            }
        });
        RecycleView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents don't change
        // its own size.
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    /**
     * Receives clicks forwarded by BoxRailwayCollectionPortActivity_ViewBinding; each date field
     * opens the picker for itself.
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
                search();
                break;
        }
    }

    /**
     * Shows the refresh indicator before the request; the callback hides it on every outcome,
     * including failure.
     */
    public final void search() {
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new DateRangeListRequest();
        request.execute(new DataCallback<List<DateRangeRecord>>() {
            @Override
            public void onResult(boolean success, String message, List<DateRangeRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {
                    // A null or empty result clears the previous rows and shows a toast.
                    if (data != null && data.size() != 0) {
                        BoxRailwayCollectionPortActivity.this.rows.clear();
                        BoxRailwayCollectionPortActivity.this.rows.addAll(data);
                        BoxRailwayCollectionPortActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        BoxRailwayCollectionPortActivity.this.rows.clear();
                        BoxRailwayCollectionPortActivity.this.adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // Both dates are sent as the raw field text, either eight-digit yyyyMMdd or an empty
        // string when not yet picked.
        request.execute(startTime.getText().toString(), endTime.getText().toString());
    }

    /**
     * Opens a year-month-day dialog started at the date in target's current text and writes the
     * picked day back into target, so one method serves both date fields.
     */
    public void showDatePicker(final TextView target) {
        Date selectedDate = null;

        if (!target.getText().toString().equals("")) {
            // 将文本转换为日期
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            ParsePosition position = new ParsePosition(0);
            // parse with a ParsePosition returns null instead of throwing when the text doesn't
            // match, so unreadable text starts the dialog with a null date, like an empty field.
            selectedDate = dateFormat.parse(target.getText().toString(), position);
        }

        final DateTimeDialog dateTimeDialog =
                new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dateTimeDialog.setDate(selectedDate);
        dateTimeDialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // 显示选择的日期
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                // The yyyyMMdd pattern keeps only the day, dropping any time part of the picked
                // Date.
                target.setText(dateFormat.format(date));
                dateTimeDialog.dismiss();
            }
        });

        dateTimeDialog.show();
    }
}
