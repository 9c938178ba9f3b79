/*
 * Shows a list of port loading and unloading ship records, filtered by a start date, an end date
 * and a freight-forwarder text. onCreate binds the views and builds the list. Tapping either date
 * field opens a picker that writes the chosen day back as yyyyMMdd. The search button sends the
 * three field texts to a TaskClientRangeRequest, whose callback clears and refills loadingShips
 * (the list passed to the adapter) and then notifies the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.ZgLoadingShipAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.LoadingShip;
import app.notify.ToastUtils;
import app.shipping.request.TaskClientRangeRequest;
import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主港区装卸船信息列表
 **/
public class ZhuGangLoadShipActivity extends AppCompatActivity {
	@BindView(R.id.start_time)
	public TextView startTime;
	@BindView(R.id.end_time)
	public TextView endTime;
	@BindView(R.id.Freight_forwarder)
	public EditText FreightForwarder;
	@BindView(R.id.btn_search)
	public Button btnSearch;
	@BindView(R.id.RecycleView)
	public RecyclerView RecycleView;
	@BindView(R.id.SwipeRefreshLayout)
	public SwipeRefreshLayout SwipeRefreshLayout;

	/**
	 * Created once in initRecyclerView and passed to the adapter; searchShips changes it in place
	 * with clear and addAll rather than assigning a new list.
	 */
	public List<LoadingShip> loadingShips;

	public ZgLoadingShipAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhu_gang_load_ship);
		// Must run after setContentView so the views exist to be found, and before
		// initRecyclerView, which uses RecycleView and SwipeRefreshLayout.
		ButterKnife.bind(this);
		initRecyclerView();
	}

	//点击事件
	@OnClick({R.id.start_time, R.id.end_time, R.id.btn_search})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.start_time:
				pickDate(startTime);
				break;
			case R.id.end_time:
				pickDate(endTime);
				break;
			case R.id.btn_search:
				searchShips();
				break;
		}
	}

	//选择日期
	public void pickDate(final TextView textView) {
		// The field's current text, if any, is parsed so the picker can start from the day already
		// shown.
		Date date = null;
		// An empty field leaves date null. The ParsePosition overload returns null instead of
		// throwing when the text does not match yyyyMMdd.
		if (!textView.getText().toString().equals("")) {
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			ParsePosition position = new ParsePosition(0);
			date = df.parse(textView.getText().toString(), position);
		}
		final DateTimeDialog dialog = new DateTimeDialog(ZhuGangLoadShipActivity.this,
				PickerType.YEAR_MONTH_DAY, false, "");
		dialog.setDate(date);
		dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
			@Override
			public void onDateSelected(Date selectedDate) {
				// Uses the same yyyyMMdd pattern that pickDate parses, so reopening the picker
				// reads this value back.
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				String s = format.format(selectedDate);
				textView.setText(s);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	//初始化列表
	public void initRecyclerView() {
		ToolbarHelper.setupToolbar(ZhuGangLoadShipActivity.this, "主港区装卸船");
		//创建集合
		loadingShips = new ArrayList<>();
		adapter = new ZgLoadingShipAdapter(R.layout.list_item_zg_load_ship, loadingShips);
		//创建管理器
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		//设置分隔线
		RecycleView.addItemDecoration(new DividerItemDecoration(this,
				0, 20,
				ContextCompat.getColor(this, R.color.background)));
		// Pulling to refresh only turns the spinner off; it does not call searchShips.
		SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				SwipeRefreshLayout.setRefreshing(false);
			}
		});

		RecycleView.setLayoutManager(layoutManager);
		// Tells RecyclerView that adapter changes do not alter its own size, so it can skip
		// resizing itself when rows change.
		RecycleView.setHasFixedSize(true);
		RecycleView.setAdapter(adapter);
	}

	//搜索船舶
	public final void searchShips() {
		// The spinner is shown here and turned off first thing in the callback, on success and
		// failure alike.
		SwipeRefreshLayout.setRefreshing(true);
		ApiRequest request = new TaskClientRangeRequest();
		request.setCallback(new DataCallback<List<LoadingShip>>() {
			@Override
			public void onComplete(boolean workSucceeded, String outMessage, List<LoadingShip> outData) {
				ZhuGangLoadShipActivity.this.SwipeRefreshLayout.setRefreshing(false);
				if (workSucceeded) {
					// On a null or empty result the previous rows are cleared and a toast is shown.
					if (outData == null || outData.size() == 0) {
						loadingShips.clear();
						adapter.notifyDataSetChanged();
						ToastUtils.showShort("暂无数据！");
					} else {
						loadingShips.clear();
						loadingShips.addAll(outData);
						adapter.notifyDataSetChanged();
					}
				} else {
					ToastUtils.showShort(outMessage);
				}
			}
		});
		// Arguments go in the order start date, end date, forwarder text, then null; the texts are
		// sent as they stand, empty ones included.
		request.execute(new String[]{startTime.getText().toString(),
				endTime.getText().toString(), FreightForwarder.getText().toString(),
				null});
	}
}
