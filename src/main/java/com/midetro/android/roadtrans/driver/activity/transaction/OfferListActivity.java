/*
 * Lists the user's cargo offers in pages of 10 with pull-to-refresh, filtered by a state chosen in
 * a spinner, a goods name and a start and end date. The spinner and the date fields only update
 * filter values. A request goes out on first setup, on a swipe, on load-more, or when the search
 * button is pressed, and each request reads the current filters at send time. Tapping an offer
 * opens OfferListDetailsActivity with two ids from that row.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.MyOfferListRecycleViewAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.cargo.request.QueryCargoListRequest;
import cargo.model.CargoItem;
import app.notify.ToastUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OfferListActivity extends AppCompatActivity {

    /**
     * Backing list shared with the adapter; refreshOffers clears it on every refresh response and
     * appends later pages in place.
     */
    public List<CargoItem> offers;
    public MyOfferListRecycleViewAdapter adapter;
    /**
     * State code sent as the fifth request argument; it holds "" until the spinner reports a
     * selection, and null after the first label is chosen.
     */
    public String stateFilter = "";
    /**
     * Next page to request; refreshOffers sends it and then post-increments it, and decrements it
     * after a failed load-more.
     */
    public volatile int pageIndex = 1;

    public RecyclerView OfferListRecycleView;
    public SwipeRefreshLayout OfferListSwipeRefreshLayout;
    public Spinner state;
    public EditText goodsName;
    public TextView startTime;
    public TextView endTime;
    public Button btnSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_offer_list);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        ToolbarHelper.setupToolbar(this, R.string.title_offer_me);

        offers = new ArrayList<>();

        // Spinner entries come from the offerState array, and their text is matched in the
        // selection switch below, so the labels there must equal the array's strings.
        ArrayAdapter<CharSequence> stateAdapter = ArrayAdapter.createFromResource(this,
                R.array.offerState,
                android.R.layout.simple_spinner_item);

        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        state.setAdapter(stateAdapter);

        // Setup offer list
        adapter = new MyOfferListRecycleViewAdapter(R.layout.list_item_offer_me, offers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        OfferListRecycleView.addItemDecoration(
                new DividerItemDecoration(this, 0, 20,
                        ContextCompat.getColor(this, R.color.background)));
        OfferListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOffers(true);
            }
        });
        OfferListRecycleView.setLayoutManager(layoutManager);
        OfferListRecycleView.setHasFixedSize(true);
        OfferListRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent mIntent = new Intent();
                // Opens details with the offer's pallet id under "id" and the offer's id under "bjid".
                mIntent.putExtra("id",offers.get(position).getOfferId());
                mIntent.putExtra("bjid",offers.get(position).getId());
                mIntent.setClass(OfferListActivity.this,OfferListDetailsActivity.class);
                startActivity(mIntent);
            }
        });


        // Load more offers
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshOffers(false);
            }
        }, OfferListRecycleView);

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // Reads the selected label, which the switch then replaces with its code; a label
                // not listed in the switch is sent unchanged.
                stateFilter = (String) state.getItemAtPosition(i);

                // Map the displayed state to the value the server expects
                switch (stateFilter){

                    // Example: choosing "成交" sends "3", and choosing "全部" sends null in the state
                    // slot. Selecting a state does not reload the list; that waits for the next
                    // search or refresh.
                    case "全部": stateFilter = null;
                        break;

                    case "进行中": stateFilter = "0";
                        break;

                    case "作废（删除）": stateFilter = "1";
                        break;

                    case "被拒绝": stateFilter = "2";
                        break;

                    case "成交": stateFilter = "3";
                        break;

                    case "交易结束" :stateFilter = "4";
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Load offers
        refreshOffers(true);
    }

    /**
     * Dispatches by view id to the two date fields and the search button, and ignores any other
     * id; search reloads from page one with the current filters.
     */
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.start_time:

                showDatePicker(startTime);

                break;

            case R.id.end_time:

                showDatePicker(endTime);

                break;

            case R.id.btn_search:


                refreshOffers(true);

                break;

        }

    }

    /**
     * Fetches one page of 10 offers with the current filters. A refresh resets to page 1 and
     * empties offers before looking at the result, so a failed or empty refresh leaves the list
     * empty. Load-more appends, ends once a page has fewer than 10 items, and on failure rolls
     * pageIndex back so the same page is asked for again.
     */
    public final void refreshOffers(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        OfferListSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new QueryCargoListRequest();
        request.setCallback(new DataCallback<List<CargoItem>>() {
            @Override
            public void onResult(boolean success, String message, List<CargoItem> data) {
                OfferListSwipeRefreshLayout.setRefreshing(false);
                if (refresh) offers.clear();
                if (success) {
                    if (data == null || data.size() == 0) {
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, OfferListRecycleView);
                        if (!refresh) adapter.loadMoreEnd();
                    } else {
                        if (refresh) {
                            offers.addAll(data);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(offers);
                            adapter.notifyDataSetChanged();
                            if(data.size() < 10)
                                adapter.loadMoreEnd();
                        } else {
                            offers.addAll(data);
                            adapter.notifyDataSetChanged();
                            if(10 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                }
            }
        });
        // Argument order is page, size 10, user id, null, state code, start date, end date and
        // goods name; the text fields are read when the array is built, so empty fields send "".
        request.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                UserSession.getUserId(),
                null,
                stateFilter,
                startTime.getText().toString(),
                endTime.getText().toString(),
                goodsName.getText().toString()});
    }

    /**
     * Opens a year-month-day picker preset from the field's text and writes the picked date back
     * as yyyy-MM-dd. Empty text or text that fails to parse leaves the preset null, because parse
     * with a ParsePosition returns null instead of throwing.
     */
    public void showDatePicker(final TextView currentTextView) {
        // 显示时间选择
        Date pickedTime = null;
        if (!currentTextView.getText().toString().equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition position = new ParsePosition(0);
            pickedTime = formatter.parse(currentTextView.getText().toString(), position);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(pickedTime);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Uses the same pattern as the parse above, so a written date reads back as the
                // preset the next time the picker opens.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                currentTextView.setText(formatter.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
