/*
 * Searches vessel schedules for the main port area by a date range and a vessel name, and lists
 * the results in a pull-to-refresh list. The start and end fields are filled through a date-picker
 * dialog as yyyyMMdd text. Their text, together with the typed vessel name, is sent unchanged as
 * the request arguments. A search runs only from the search button or a swipe-down, and none
 * starts when the screen opens. onCreate must bind views before initView, which creates shipList
 * and the adapter that loadShipDates later refills.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.ShipDateAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.BerthVessel;
import app.notify.ToastUtils;
import app.shipping.request.ShipDateRangeRequest;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
    主港区船期
 */

public class ShippingDateActivity extends AppCompatActivity {

    //------------------界面定义-------------------
    public TextView startTime;
    public TextView endTime;
    public EditText shipName;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * The same list instance is handed to the adapter, so loadShipDates updates the display by
     * changing it in place and calling notifyDataSetChanged; replacing the list object would
     * detach it from the adapter.
     */
    public List<BerthVessel> shipList;
    public ShipDateAdapter adapter;

    /**
     * Receives clicks for the start field, the end field and the search button, routed here by the
     * view binding; the view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                loadShipDates();
                break;
            case R.id.start_time:
                pickDate(startTime);
                break;
            case R.id.end_time:
                pickDate(endTime);
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期
     */
    public void pickDate(final TextView textView) {
        Date date = null;
        // An empty field leaves date null; a non-empty one is parsed with a ParsePosition, which
        // returns null instead of throwing when the text does not match the pattern.
        if (!textView.getText().toString().equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            ParsePosition pos = new ParsePosition(0);
            date = simpleDateFormat.parse(textView.getText().toString(), pos);
        }


        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setSelectedDate(date);
        dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                // Formats with the same yyyyMMdd pattern used for parsing above, so reopening the
                // picker on this field can preselect the stored date.
                final String dataStr = simpleDateFormat.format(date);
                textView.setText(dataStr);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void initView() {

        ToolbarHelper.setupToolbar(this, "主港区船期");

        shipList = new ArrayList<>();
        adapter = new ShipDateAdapter(R.layout.list_item_ship_date, shipList);

        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(this);

        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));

        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShipDates();
            }
        });

        RecycleView.setLayoutManager(linearLayoutManage);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_date);
        ButterKnife.bind(this);
        initView();

    }

    public final void loadShipDates() {
        // The spinner turns on for both button searches and swipes, and turns off at the start of
        // the callback whatever the outcome.
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest apiRequest = new ShipDateRangeRequest();
        apiRequest.setCallback(new DataCallback<List<BerthVessel>>() {
            @Override
            public void onResult(boolean succeeded, String message, List<BerthVessel> items) {
                ShippingDateActivity.this.SwipeRefreshLayout.setRefreshing(false);
                // A null or empty result clears the rows from the previous search and shows a toast.
                if (items == null || items.size() == 0) {
                    shipList.clear();
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort("暂无数据！");
                    return;
                }
                // A non-empty result replaces the previous rows rather than appending to them.
                shipList.clear();
                shipList.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
        // Arguments go in the order start date, end date, vessel name; empty fields are sent as
        // empty strings.
        apiRequest.send(new String[]{
                startTime.getText().toString(),
                endTime.getText().toString(),
                shipName.getText().toString()
        });
    }
}
