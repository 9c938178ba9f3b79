/*
 * Shows ship-source statistics that the user filters by a spinner choice and a start and end date,
 * and reloads them on pull-to-refresh or the search button. onCreate binds the views and then
 * calls init, which fills the spinner from a string array, attaches the shared items list to the
 * adapter and starts a first load. loadData sends the spinner position and both date texts through
 * QueryRecordList; its callback then replaces the contents of items and refreshes the adapter.
 * Tapping either date field opens a day picker that writes the chosen day back as yyyy-MM-dd text,
 * which the next load sends.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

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
import com.midetro.android.roadtrans.driver.adapter.freshwater.StatisticalShipListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.CargoStatistic;
import app.notify.ToastUtils;
import app.api.trade.QueryRecordList;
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
 * 描述：船源统计
 */

public class ShipSourceStatisticsActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate assigns all six view fields; they are null until then, so
     * nothing may use them before init runs.
     */
    public Spinner StatisticalType;
    public TextView startTime;
    public TextView endTime;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * The adapter receives this instance in init; after that, loadData only clears and refills it
     * in place before calling notifyDataSetChanged, and the field is never reassigned.
     */
    public List<CargoStatistic> items;
    public StatisticalShipListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_source_statistics);
        // This must run before init, because init uses the bound spinner, list and refresh layout
        // straight away.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        ToolbarHelper.setupToolbar(this, R.string.title_source_of_ship);
        ArrayAdapter<CharSequence> sourceType = ArrayAdapter.createFromResource(
                this,
                R.array.Statistical_type_ship,
                android.R.layout.simple_spinner_item
        );
        sourceType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        StatisticalType.setAdapter(sourceType);


        items = new ArrayList<>();
        adapter = new StatisticalShipListAdapter(R.layout.list_item_statistical_goods, items);
        LinearLayoutManager shipLinearLayoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(
                new DividerItemDecoration(
                        this,
                        0,
                        20,
                        ContextCompat.getColor(this, R.color.background)
                )
        );
        RecycleView.setLayoutManager(shipLinearLayoutManager);
        // This tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the rows do not trigger a relayout of the list view itself.
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        // Pull-to-refresh repeats the query with whatever spinner choice and date texts are
        // current.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load uses the spinner's initial selection and whatever text the date fields
        // start with.
        loadData();
    }

    public void loadData() {
        // 显示“正在刷新”动画
        SwipeRefreshLayout.setRefreshing(true);

        // The position is captured as a final local before the request, so the callback tags
        // records with the type that was queried even if the spinner changes while the request is
        // pending.
        final int statisticalType = StatisticalType.getSelectedItemPosition();
        ApiRequest request = new QueryRecordList();
        request.setOnResultListener(new DataCallback<List<CargoStatistic>>() {
            @Override
            public void onResult(boolean isSuccess, String errorMessage, List<CargoStatistic> records) {
                // In every outcome the refresh spinner stops and the old rows are dropped first,
                // so a failure or an empty result leaves an empty list rather than stale rows.
                SwipeRefreshLayout.setRefreshing(false);
                items.clear();

                if (isSuccess) {
                    // A null list and an empty list are handled the same way: a no-data toast and
                    // an emptied list.
                    if (records == null || records.size() == 0) {
                        ToastUtils.showShort("暂无数据！");
                        adapter.notifyDataSetChanged();
                    } else {
                        for (CargoStatistic cargoStatistic : records) {
                            // Each record gets the spinner position read when the request was
                            // sent, for the adapter to use.
                            cargoStatistic.setStatisticalType(statisticalType);
                        }
                        items.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure, the message passed to the callback is shown without change.
                    ToastUtils.showShort(errorMessage);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The arguments are, in order: the spinner position as a decimal string, then the raw
        // start and end texts, so empty date fields go out as empty strings. The position is read
        // again here, but it equals statisticalType because both reads happen in the same call on
        // the UI thread.
        request.beginExecute(new String[]{
                String.valueOf(StatisticalType.getSelectedItemPosition()),
                startTime.getText().toString(),
                endTime.getText().toString()
                });
    }

    /**
     * Click target for the two date fields and the search button, which the binding class routes
     * here; any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.end_time:
                showDatePicker(endTime);
                break;
            case R.id.btn_search:
                loadData();
                break;
        }
    }

    /**
     * Opens a day picker that starts from the date currently in the given field and writes the
     * picked day back into that field.
     */
    public void showDatePicker(final TextView date) {
        Date currentDate = null;
        // Parsing with a ParsePosition returns null instead of throwing when the text is not a
        // yyyy-MM-dd date, so an unparsable field gives the dialog null, just as an empty field
        // does.
        if (!date.getText().toString().equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition position = new ParsePosition(0);
            currentDate = formatter.parse(date.getText().toString(), position);
        }

        final DateTimeDialog dialog = new DateTimeDialog(
                this,
                PickerType.YEAR_MONTH_DAY,
                false,
                ""
        );
        dialog.setCurrentDate(currentDate);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date d) {
                // The picked day is written in the same pattern that is parsed above, so reopening
                // the picker starts on that day.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                date.setText(df.format(d));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
