/*
 * Shows goods-source statistics filtered by a spinner choice and an optional start and end date,
 * reloaded by pull-to-refresh or the search button. onCreate binds the views; init then fills the
 * spinner from a string array, attaches the shared items list to the adapter and runs a first
 * load. loadData maps the spinner position to a query type in typeIndex and sends it with the
 * dates through TimeRangeListRequest; its callback replaces the contents of items and refreshes
 * the adapter. The date fields open a day picker that writes yyyy-MM-dd text back, which the next
 * load reads.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.StatisticalGoodsListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.CargoStatistic;
import app.notify.ToastUtils;
import app.api.trade.TimeRangeListRequest;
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
 * 描述：货源统计
 */

public class SourceOfGoodsStatisticsActivity extends AppCompatActivity {
    public Spinner StatisticalType;
    /**
     * Query type sent with the request, set from the spinner position in loadData. A position
     * other than 0, 1 or 2 leaves the previous value, which is 0 before the first load.
     */
    public int typeIndex;
    public TextView startTime;
    public TextView endTime;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    /**
     * The adapter receives this instance in init; loadData only clears and refills it in place, so
     * the list is never reassigned after that.
     */
    public List<CargoStatistic> items;
    public StatisticalGoodsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_of_goods_statistics);
        // This must come before init, because init uses the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        ToolbarHelper.setupToolbar(this, R.string.title_source_of_goods);
        ArrayAdapter<CharSequence> sourceType = ArrayAdapter.createFromResource(
                this,
                R.array.Statistical_type,
                android.R.layout.simple_spinner_item
        );
        sourceType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        StatisticalType.setAdapter(sourceType);

        items = new ArrayList<>();
        adapter = new StatisticalGoodsListAdapter(R.layout.list_item_statistical_goods, items);

        LinearLayoutManager ldmLinearLayoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(
                new DividerItemDecoration(
                        this,
                        0,
                        20,
                        ContextCompat.getColor(this, R.color.background)
                )
        );
        RecycleView.setLayoutManager(ldmLinearLayoutManager);
        // This tells RecyclerView that its own size does not follow the adapter's contents, so
        // changes to the rows do not trigger a relayout of the list itself.
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the query with the current spinner choice and dates.
                loadData();
            }
        });

        // The first load uses the spinner's initial selection and the date fields' starting text.
        loadData();
    }

    public void loadData() {
        // 将下拉选项位置转换为查询类型参数
        switch (StatisticalType.getSelectedItemPosition()){
            // The last two entries swap: position 0 sends 0, position 1 sends 2, and position 2
            // sends 1.
            case 0:typeIndex = 0;
                break;
            case 1:typeIndex = 2;
                break;
            case 2:typeIndex = 1;
                break;
        }

        // The unmapped position is captured before the request so the callback tags records with
        // what was selected at send time, even if the spinner changes while the request is
        // pending.
        final int requestedPosition = StatisticalType.getSelectedItemPosition();

        // 显示“正在刷新”动画
        SwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new TimeRangeListRequest();
        request.setOnResultListener(new DataCallback<List<CargoStatistic>>() {
            @Override
            public void onResult(boolean isSuccess, String errorMessage, List<CargoStatistic> records) {
                // For every outcome the refresh spinner stops and old rows are removed first, so a
                // failure or an empty result shows an empty list rather than stale rows.
                SwipeRefreshLayout.setRefreshing(false);
                items.clear();

                if (isSuccess) {
                    // A null list and an empty list both lead to a no-data toast and an emptied
                    // list.
                    if (records == null || records.size() == 0) {
                        ToastUtils.showShort("暂无数据！");
                        adapter.notifyDataSetChanged();
                    } else {
                        for (CargoStatistic cargoStatistic : records) {
                            // Records get the spinner position taken when the request was sent,
                            // not the mapped typeIndex. With position 1, the request carries 2 but
                            // each record carries 1.
                            cargoStatistic.setStatisticalType(requestedPosition);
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
        // Arguments in order: the mapped type, start date and end date. An empty date field is
        // sent as null instead of an empty string, so with no start date picked the second
        // argument is null.
        request.beginExecute(new String[]{
                String.valueOf(typeIndex),
                startTime.getText().toString().isEmpty() ? null : startTime.getText().toString(),
                endTime.getText().toString().isEmpty() ? null : endTime.getText().toString()

        });
    }

    /**
     * Click target for the two date fields and the search button, which the binding class routes
     * here; other ids do nothing.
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
     * Opens a day picker that starts from the date already in the field and writes the chosen day
     * back into it.
     */
    public void showDatePicker(final TextView date) {
        Date currentDate = null;
        // parse with a ParsePosition returns null instead of throwing on text that is not
        // yyyy-MM-dd, so a malformed field gives the dialog null, as an empty one does.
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
                // Uses the same pattern as the parse above, so the written text can seed the
                // picker next time.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                date.setText(df.format(d));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
