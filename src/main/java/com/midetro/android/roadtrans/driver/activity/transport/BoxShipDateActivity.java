/*
 * Shows a list of container arrival records found by a start date and a ship name. onCreate
 * inflates the layout, binds the views and then calls initView, which wires up the list and the
 * pull-to-refresh. Both the refresh gesture and the search button run loadShipDates, which reads
 * the two input fields at call time and refills one shared list in place. Tapping the start-date
 * field opens a picker through pickDate, which writes the chosen day back into the field as eight
 * digits: year, month, day.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.BoxShipDateAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.ui.wheel.PickerType;
import app.notify.ToastUtils;
import app.shipping.request.ArrivalPlanRequest;
import cargo.model.ArrivalRecord;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BoxShipDateActivity extends AppCompatActivity {

    //   控件对象声明

    public TextView startTime;
    public EditText shipName;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    //    变量声明

    public BoxShipDateAdapter adapter;
    public List<ArrivalRecord> shipDates;

    //    初始化控件

    public void initView() {
        // 初始化Toolbar
        ToolbarHelper.setupToolbar(this, "集装箱船期");

        // The adapter is built over this one list instance, and loadShipDates clears and refills
        // it rather than assigning a new list, so the shown rows stay tied to this field.
        shipDates = new ArrayList<>();
        adapter = new BoxShipDateAdapter(R.layout.box_ship_date, shipDates);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(
                this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        // A pull re-runs the same query with whatever the two input fields hold at that moment.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShipDates();
            }
        });
        RecycleView.setLayoutManager(manager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    //    数据加载函数

    public final void loadShipDates() {
        // 显示刷新
        SwipeRefreshLayout.setRefreshing(true);
        // 请求数据
        final ApiRequest apiRequest = new ArrivalPlanRequest();
        apiRequest.setCallback(new DataCallback<List<ArrivalRecord>>() {
            @Override
            public void onResult(boolean status, String informationMessage, List<ArrivalRecord> data) {
                // The spinner is stopped before any branch, so it ends on success, on an empty
                // result and on failure alike.
                SwipeRefreshLayout.setRefreshing(false);
                if (status) {
                    // A null or empty result clears the rows from the previous search and shows a
                    // toast.
                    if (data == null || data.size() == 0) {
                        shipDates.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    } else {
                        shipDates.clear();
                        shipDates.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the list is left as it was and only the server message is shown.
                    ToastUtils.showShort(informationMessage);
                }
            }
        });
        // The first argument slot is sent as null. The second is the start-date text, in the
        // yyyyMMdd form written by pickDate or empty if nothing was picked, and the third is the
        // ship name text.
        apiRequest.execute(new String[]{null, startTime.getText().toString(), shipName.getText().toString()});
    }

    //    控件OnClick事件

    public void onClick(View view) {
        // Only the date field and the search button are handled; any other id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.start_time:
                pickDate(startTime);
                break;
            case R.id.btn_search:
                loadShipDates();
                break;
        }
    }

    //    普通方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_ship_date);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it dereferences the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    public void pickDate(final TextView textView) {
        Date dt = null;
        // Only a non-empty field is parsed, so a fresh field opens the picker with a null date.
        if (!textView.getText().toString().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            // The ParsePosition overload returns null instead of throwing when the text does not
            // parse, so dt may still be null here.
            dt = sdf.parse(textView.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(dt);
        dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Using the same pattern as the parse above keeps a picked value readable when the
                // picker is reopened on this field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                textView.setText(sdf.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
