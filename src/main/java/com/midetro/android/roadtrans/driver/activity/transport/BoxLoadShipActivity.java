/*
 * Searches container records by the text fields and shows them in a pull-to-refresh list. onCreate
 * binds the views, and initViews creates the shared rows list and its adapter. Both the search
 * button and the swipe gesture end in search, which sends the field texts to ContainerQueryRequest
 * and replaces rows with the result. Tapping stime opens a day picker that writes the chosen day
 * back as yyyyMMdd text, the same form search then sends.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.BoxLoadShipListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.notify.ToastUtils;
import app.shipping.request.ContainerQueryRequest;
import cargo.model.ContainerRecord;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BoxLoadShipActivity extends AppCompatActivity {

    public EditText tiDanNum;
    public EditText boxNum;
    public EditText shipName;
    public TextView stime;
    public EditText hangCi;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;


    /**
     * Backing list held by adapter. search changes it in place and notifies the adapter, so the
     * list must not be replaced after initViews.
     */
    public List<ContainerRecord> rows;

    public BoxLoadShipListAdapter adapter;


    /**
     * Static entry point used by the swipe listener; it runs search on the given activity.
     */
    public static void refreshList(BoxLoadShipActivity activity) {
        activity.search();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_load_ship);
        // Views must be bound before initViews uses them.
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        ToolbarHelper.setupToolbar(this, "集装箱装卸船");
        rows = new ArrayList<>();
        adapter = new BoxLoadShipListAdapter(R.layout.list_item_box_load_ship, rows);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this,
                0, 20,
                ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(BoxLoadShipActivity.this);
            }
        });
        RecycleView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents don't change
        // its own size, so it can skip relayout requests.
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    /**
     * Receives clicks on stime and btn_search forwarded by BoxLoadShipActivity_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stime:
                showDatePicker(stime);
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Shows the refresh indicator before the request; the callback hides it on every outcome, so
     * it doesn't stay on after a failure.
     */
    public final void search() {
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new ContainerQueryRequest();
        request.execute(new DataCallback<List<ContainerRecord>>() {
            @Override
            public void onResult(boolean success, String message, List<ContainerRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {
                    // A null or empty result clears the previous rows and shows a toast.
                    if (null != data && data.size() != 0) {
                        BoxLoadShipActivity.this.rows.clear();
                        BoxLoadShipActivity.this.rows.addAll(data);
                        BoxLoadShipActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        BoxLoadShipActivity.this.rows.clear();
                        BoxLoadShipActivity.this.adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // The first argument is null and the rest are the raw field texts, so an empty field is
        // sent as an empty string and the date as yyyyMMdd text, or empty when none has been
        // picked.
        request.execute(null, tiDanNum.getText().toString(), boxNum.getText().toString(), stime.getText().toString(),
                shipName.getText().toString(), hangCi.getText().toString());
    }

    /**
     * Opens a year-month-day dialog started at the date in target's current text and writes the
     * picked day back into target.
     */
    public void showDatePicker(final TextView target) {
        Date selectedDate = null;

        if (!target.getText().toString().equals("")) {
            // 将文本转换为日期
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            ParsePosition position = new ParsePosition(0);
            // parse with a ParsePosition returns null instead of throwing when the text doesn't
            // match, so unreadable text starts the dialog with a null date, just like an empty
            // field.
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
                target.setText(dateFormat.format(date));
                // dateTimeDialog is final so this listener can dismiss it once the date is
                // written.
                dateTimeDialog.dismiss();
            }
        });

        dateTimeDialog.show();
    }
}
