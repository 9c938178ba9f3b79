/*
 * Shows a paged, filterable list of waybills. Resuming the screen, a swipe, an edit to the number
 * box or a pick from the state menu all call loadBills(true). That call restarts at page 1,
 * empties the shared bills list and cancels the previous request. Scrolling to the end makes the
 * adapter call loadBills(false) one second later, which appends the next page. A page of 10 items
 * means more may follow, and fewer ends paging. Tapping a row opens the detail screen with that
 * row's record id, and the floating button opens the create screen.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.BillRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import app.transport.joborder.WaybillInfo;
import fleet.model.TextValue;
import app.network.request.ShippingNotePageRequest;

import java.util.ArrayList;
import java.util.List;

public class BillInfoListActivity extends AppCompatActivity {
    /**
     * Next page to request, starting at 1. A refresh resets it to 1 and each request moves it on
     * by one; a failed load-more moves it back.
     */
    public volatile int pageIndex = 1;
    /**
     * The last request issued, kept so that a refresh can cancel it. Only a refresh cancels; a
     * load-more never does.
     */
    public Cancellable request = null;

    public RecyclerView recyclerView;
    public MySwipeRefreshLayout refreshLayout;
    public BillRecyclerAdapter adapter = null;
    public FloatingActionButton addButton = null;

    /**
     * The same list object is handed to the adapter, so clearing or adding to it and then calling
     * notifyDataSetChanged updates the rows.
     */
    public List<WaybillInfo> bills = new ArrayList<WaybillInfo>();
    /**
     * Sent as the fourth request argument. It is null when "no limit" is chosen.
     */
    public String stateFilter = null;
    /**
     * Sent as the third request argument. It is null until the user types, and becomes an empty
     * string once the box is cleared.
     */
    public String numberFilter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_bill_info_list);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 every time the screen comes to the front, so records added in the
        // create screen show up on return.
        loadBills(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_bill_info_list);

        refreshLayout = findViewById(R.id.activity_wccy_bill_info_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_wccy_bill_info_list_recyclerView);
        addButton = findViewById(R.id.activity_wccy_bill_info_list_floatingActionButton);

        setupRecyclerView();
        setupListeners();
        setupAddButton();
    }

    public final void setupListeners() {
        // 绑定编号输入框事件
        bindNumberInput();
        // 设置状态筛选菜单
        setupStateMenu();
    }

    public final void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillInfoListActivity.this, BillInfoCreateActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void setupRecyclerView() {
        adapter = new BillRecyclerAdapter(R.layout.list_item_wccy_bill_info, bills);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //设置列表的下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBills(true);
            }
        });
        //设置列表
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        //设置列表的加载更多
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms before fetching the next page.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBills(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        //设置列表项点击监听器
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BillInfoListActivity.this, BillInfoDetailActivity.class);
                // The id is read from bills at the clicked position, which works because the
                // adapter shows that same list.
                intent.putExtra("id_tag", bills.get(position).getRecordId());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches one page and updates the list and paging state. With refresh true it starts over at
     * page 1. Worked example: a refresh sends page "1" and leaves pageIndex at 2. The next
     * load-more sends "2" and leaves 3. If that load-more fails, pageIndex drops back to 2, so a
     * retry asks for page 2 again.
     */
    public final void loadBills(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            bills.clear();
            adapter.notifyDataSetChanged();

            // Cancelling the previous request stops its late results from being appended after the
            // list was just cleared.
            if (request != null) {
                request.cancel();
            }
        }

        // This local variable hides the field of the same name. The field is set at the end of the
        // method.
        ApiRequest request = new ShippingNotePageRequest();
        request.setCallback(new DataCallback<List<WaybillInfo>>() {
            @Override
            public void onResult(boolean flag, String bundle, List<WaybillInfo> list) {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if (refresh) refreshLayout.setRefreshing(false);
                if (flag) {
                    // With a page size of 10, a refresh returning 7 items ends paging, while one
                    // returning 10 leaves load-more open. A load-more returning 10 marks the load
                    // complete, and one returning 4 ends paging. A null or empty page also ends
                    // paging.
                    if ((list != null) && (list.size() != 0)) {
                        bills.addAll(list);
                        if (refresh) {
                            adapter.setNewData(bills);
                            if (list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (10 <= list.size()) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }

                // The message from the callback is shown on every result, whether it succeeded or
                // failed.
                CommonUtil.showToast(BillInfoListActivity.this, bundle, Toast.LENGTH_LONG);
                adapter.notifyDataSetChanged();
            }
        });
        // The arguments are page number, page size 10, number filter, state filter and two nulls.
        // pageIndex++ sends the current page and then moves to the next.
        request.execute(new String[]{
                String.valueOf(pageIndex++), String.valueOf(10),
                numberFilter, stateFilter, null, null
        });
        // Kept so that the next refresh can cancel this request.
        this.request = request;
    }

    public final void bindNumberInput() {
        AutoCompleteTextView numberView = findViewById(R.id.activity_wccy_bill_info_list_number_textView);
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, each keystroke included, starts a new reload from page 1 with the
                // whole current text.
                numberFilter = editable.toString();
                loadBills(true);
            }
        });
    }

    public final void setupStateMenu() {
        final String allText = getString(R.string.name_no_limit_text);
        final TextView stateView = findViewById(R.id.activity_wccy_bill_info_list_state_textView);
        final PopupMenu menu = new PopupMenu(BillInfoListActivity.this, stateView);

        // Builds the menu from the BILLSTATUS code list. Entry 0 is shown as the "no limit" text
        // instead of its own text. If the list is null, the menu has no items.
        List<TextValue> billStatusList = DictionaryLoader.getCodeList("BILLSTATUS");
        if (null != billStatusList) {
            for (int i = 0; i < billStatusList.size(); i++) {
                if (i == 0) {
                    menu.getMenu().add(allText);
                } else {
                    menu.getMenu().add(billStatusList.get(i).getText());
                }
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The choice is matched by title. The "no limit" title clears the field and the
                // filter. Any other title sets stateFilter to what DictionaryLoader.findLabel
                // returns for it.
                if (allText.equals(item.getTitle().toString())) {
                    stateView.setText(null);
                    stateFilter = null;
                } else {
                    stateView.setText(item.getTitle().toString());
                    stateFilter = DictionaryLoader.findLabel("BILLSTATUS", item.getTitle().toString());
                }
                loadBills(true);

                return true;
            }
        });
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }
}
