/*
 * Shows a paged list of the user's deals with search filters: a free-text field, the cyr field, a
 * state spinner, and start and end dates. It also opens contract or detail screens for a chosen
 * deal. onCreate binds the views and then initViews wires the spinner, the RecyclerView adapter,
 * pull-to-refresh and load-more, each of which ends in refreshList. A refresh restarts at page 1
 * and replaces the list, while a load-more request asks for the page in pageIndex and appends it.
 * The transactions list is owned here and shared with the adapter, and date fields are filled
 * through showDatePicker in yyyy-MM-dd form.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.midetro.android.roadtrans.driver.activity.inland.AddContractActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsContractActivity;
import com.midetro.android.roadtrans.driver.adapter.freshwater.TransactionListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.DealDetail;
import app.notify.LoginCallback;
import app.notify.ToastUtils;
import app.api.trade.QueryDealList;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionActivity extends AppCompatActivity implements LoginCallback {
    /**
     * Status code sent as the query's state filter, set from the spinner selection; null means no
     * state filter.
     */
    public String stateFilter;
    /**
     * Next page number to request; refreshList sends the current value and then increments it, so
     * after a refresh it holds 2.
     */
    public volatile int pageIndex = 1;

    public TransactionListAdapter transactionAdapter;

    /**
     * Backing list shared with transactionAdapter; refreshList clears and appends to it in place,
     * and the adapter picks up the changes after notifyDataSetChanged.
     */
    public List<DealDetail> transactions;

    public View choiceView;

    public EditText querycargo;
    public TextView startTime;
    public TextView endTime;
    public Spinner state;
    public EditText cyr;
    public Button btnSearch;

    public RecyclerView TransactionRecycleView ;

    public SwipeRefreshLayout TransactionSwipeRefreshLayout;

    /**
     * Click handler wired by the view binding for the search button and the two date fields.
     * Search reloads from page 1 with the current filters, and a date field opens a picker that
     * writes into that field.
     */
    public void onClick(View View){
        switch (View.getId()){
            case R.id.btn_search:
                refreshList(true);
                break;
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.end_time:
                showDatePicker(endTime);
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // Binding must run before initViews, which dereferences state, TransactionRecycleView and
        // TransactionSwipeRefreshLayout.
        ButterKnife.bind(this);
        initViews();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, so coming back from a
        // contract or detail screen shows current data.
        refreshList(true);
    }
    public void initViews(){
        ToolbarHelper.setupToolbar(this, R.string.title_transaction_edit);
        choiceView= LayoutInflater.from(this).inflate(R.layout.choice_item_transaction,null);
        final LinearLayout see_details = (LinearLayout) choiceView.findViewById(R.id.see_details);
        final LinearLayout see_contract = (LinearLayout) choiceView.findViewById(R.id.see_contract);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.transaction_state_value, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(adapter);
        transactions = new ArrayList<>();
        // The adapter receives the same list instance that refreshList mutates.
        transactionAdapter = new TransactionListAdapter(R.layout.list_item_transcation,transactions,this);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        TransactionRecycleView.addItemDecoration(new DividerItemDecoration
                (this,0,20, ContextCompat.getColor(this,R.color.background)));

        TransactionSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }
        });

        TransactionRecycleView.setLayoutManager(mLayoutManager);
        TransactionRecycleView.setHasFixedSize(true);
        TransactionRecycleView.setAdapter(transactionAdapter);
        // Reaching the end of the list requests the next page, which is appended to the rows
        // already shown.
        transactionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshList(false);
            }
        },TransactionRecycleView);

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the selected label text to the code stored in stateFilter; labels must
                // match the strings in transaction_state_value exactly, otherwise no case matches
                // and stateFilter keeps its previous value. Every selection then reloads from page
                // 1.
                switch (state.getItemAtPosition(i).toString()){
                    case "全部":
                        stateFilter=null;
                        break;
                    case "已达成交易":
                        stateFilter="0";
                        break;
                    case "已开始运输":
                        stateFilter="1";
                        break;
                    case "运输完成":
                        stateFilter="2";
                        break;
                    case "交易完成":
                        stateFilter="3";
                        break;
                    case "待确认定向":
                        stateFilter="4";
                        break;
                    case "对方申请撤回":
                        stateFilter="10";
                        break;
                    case "申请撤回":
                        stateFilter="11";
                        break;
                    case "已撤回":
                        stateFilter="12";
                        break;
                }
                refreshList(true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    /**
     * The page size is fixed at 10, and a page with fewer than 10 rows turns off further load-more
     * requests.
     */
    public final void refreshList(final boolean refresh){
        if (refresh)
        {
            pageIndex = 1;
        }
        // The refresh indicator is shown for both first-page and next-page requests and hidden
        // when the callback runs.
        TransactionSwipeRefreshLayout.setRefreshing(true);
        ApiRequest mApiRequest = new QueryDealList();
        mApiRequest.setCallback(new DataCallback<List<DealDetail>>() {
            @Override
            public void onResult(final boolean isSuccess, final String msg, final List<DealDetail> data) {
                TransactionSwipeRefreshLayout.setRefreshing(false);
                // loading more pages appends to the current list
                if (refresh) {
                    // The clear happens only once the response arrives, so old rows stay visible
                    // while loading; a failed refresh still empties the list.
                    transactions.clear();
                }
                if (isSuccess) {
                    // A null or empty page shows the empty layout, and for a load-more call also
                    // stops further paging.
                    if (data == null || data.size() == 0){
                        transactionAdapter.notifyDataSetChanged();
                        transactionAdapter.setEmptyView(R.layout.layout_view_empty, TransactionRecycleView);
                        if (!refresh) {
                            transactionAdapter.loadMoreEnd();
                        }
                    } else{
                        if (refresh){
                            transactions.addAll(data);
                            // Re-enables paging, which an earlier loadMoreEnd may have switched
                            // off, then points the adapter back at the shared list.
                            transactionAdapter.setEnableLoadMore(true);
                            transactionAdapter.setNewData(transactions);
                            transactionAdapter.notifyDataSetChanged();
                            // Example: a first page of 7 rows is under 10, so loadMoreEnd stops
                            // paging; a page of 10 leaves paging on.
                            if ( data.size() < 10){
                                transactionAdapter.loadMoreEnd();
                            }
                        }
                        else {
                            transactions.addAll(data);
                            transactionAdapter.notifyDataSetChanged();
                            // A full page of 10 calls loadMoreComplete so the next page can be
                            // requested; 9 or fewer ends paging.
                            if (10 > data.size()) {
                                transactionAdapter.loadMoreEnd();
                            } else {
                                transactionAdapter.loadMoreComplete();
                            }
                        }
                    }
                }
                else {
                    transactionAdapter.notifyDataSetChanged();
                    if (!refresh) {
                        // Undoes the increment made when the request was built, so a retry asks
                        // for the same page: a failed request for page 3 leaves pageIndex at 3
                        // rather than 4.
                        pageIndex--;
                        transactionAdapter.loadMoreFail();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        });
        // The 17 positional arguments are: page number (incremented as the array is built), page
        // size 10 and user id. The cyr text, stateFilter, start date, end date and querycargo text
        // follow at fixed slots, and the remaining slots are always null. Empty text fields are
        // sent as null so they apply no filter.
        mApiRequest.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                UserSession.getUserId(),
                null,
                null,
                cyr.getText().toString().isEmpty()?null:cyr.getText().toString(),
                stateFilter,
                null,
                null,
                startTime.getText().toString().isEmpty()?null:startTime.getText().toString(),
                endTime.getText().toString().isEmpty()?null:endTime.getText().toString(),
                querycargo.getText().toString().isEmpty()?null:querycargo.getText().toString(),
                null,
                null,
                null,
                null,
                null
        });
    }


    /**显示选择时间控件*/
    public void showDatePicker(final TextView date){

        // Empty text gives the picker no preset date. Parsing with a ParsePosition returns null
        // instead of throwing when the text doesn't match yyyy-MM-dd, so unparseable text also
        // leaves currentno null.
        String temp = date.getText().toString();
        Date currentno=null ;
        if(!temp.equals("")){
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            currentno = simpleDateFormat1.parse(date.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(TransactionActivity.this,PickerType.YEAR_MONTH_DAY,false,"");
        dialog.setSelectedDate(currentno);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                // Writes the choice back in the same yyyy-MM-dd form that the parse above reads
                // and refreshList sends. Picking a date doesn't reload the list; it takes effect
                // on the next search or refresh.
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                String timeString =simpleDateFormat.format(selectedDate);
                date.setText(timeString);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called through LoginCallback. A non-null contract number opens the existing contract screen.
     * Without one, a deal whose dealState is "2" or whose createDate argument is "4" gets a toast
     * and no screen, and any other deal opens AddContractActivity. Both screens receive deal_id
     * and pallet_id extras.
     */
    @Override
    public void onLoginSuccess(String dealId, String palletId1, String CC_CGTS_CONTRACTNO, String dealState, String createDate) {
        if (CC_CGTS_CONTRACTNO!=null){
            Intent intent1=new Intent(this, MyGoodsContractActivity.class);
            intent1.putExtra("deal_id", dealId);
            intent1.putExtra("pallet_id", palletId1);
            startActivity(intent1);
        }
        else {
            if ("2".equals(dealState)||"4".equals(createDate)) {
                ToastUtils.showShort("该交易状态无法新增合同!");
            }
            else {
                Intent intent1=new Intent(this, AddContractActivity.class);
                intent1.putExtra("deal_id", dealId);
                intent1.putExtra("pallet_id", palletId1);
                startActivity(intent1);
            }
        }
    }

    /**
     * Opens the deal's detail screen with the same deal_id and pallet_id extras the contract
     * screens receive.
     */
    @Override
    public void onLoginFailed(String dealId, String palletId1) {
        Intent intent1=new Intent(this, TransactionDetailsActivity.class);
        intent1.putExtra("deal_id", dealId);
        intent1.putExtra("pallet_id", palletId1);
        startActivity(intent1);
    }
}
