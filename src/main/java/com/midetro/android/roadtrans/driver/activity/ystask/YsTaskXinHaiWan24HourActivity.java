/*
 * Fetches a list of ShipWeighingRecord using the stored token and shows a filtered view of it.
 * loadData runs a TokenListTask with the token from the "xinHaiWanToken" preferences, fills
 * allOrders and calls filterOrders. filterOrders rebuilds filteredOrders from the type popup and
 * the free-text query. The adapter is built from filteredOrders, and that list object is never
 * replaced, only cleared and refilled, each time followed by notifyDataSetChanged. Pull-to-refresh
 * reloads, the latest request is tracked so it can be cancelled, and tapping a row opens the
 * detail screen with the record as a parcel extra.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ystask.YsTaskXinHaiWan24HourAdapter;

import app.consign.ticket.ShipWeighingRecord;
import confirm.TokenListTask;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YsTaskXinHaiWan24HourActivity extends AppCompatActivity {

    public RefreshLayout refreshLayout;
    public TextView searchTypeView;
    public TextView localSearchView;
    public YsTaskXinHaiWan24HourAdapter adapter;

    public String token = null;

    public Cancellable currentRequest = null;

    /**
     * allOrders holds the records of the last response, and filteredOrders the subset the list
     * shows.
     */
    public List<ShipWeighingRecord> allOrders = new ArrayList<>();
    public List<ShipWeighingRecord> filteredOrders = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystask_xinhaiwan_24hour);

        // initViews has to run before loadData, because loadData uses refreshLayout and its
        // callback uses adapter.
        initViews();

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels and drops the tracked request. Apart from this, only loadData replaces it.
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }

        ProgressHelper.setBusy(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this,"24小时历史数据");

        searchTypeView = findViewById(R.id.activity_xinhaiwan_24hour_searchtype_textView);
        localSearchView = findViewById(R.id.ctivity_xinhaiwan_24hour_localsearch_textView);
        setupFilters();

        initRefreshLayout();

        setupRecyclerView();
    }

    /**
     * The popup titles are the type filter values. The first one, which is also the initial text,
     * turns off the type filter in filterOrders.
     */
    public final void setupFilters() {
        searchTypeView.setText("全部");

        final PopupMenu popupMenu = new PopupMenu(this, searchTypeView);
        popupMenu.getMenu().add("全部");
        popupMenu.getMenu().add("疏港");
        popupMenu.getMenu().add("集港");
        popupMenu.getMenu().add("内转");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The chosen title becomes the view's text, and filterOrders reads it back from
                // there as the type.
                searchTypeView.setText(item.getTitle().toString());
                filterOrders();
                adapter.notifyDataSetChanged();;
                return true;
            }
        });
        searchTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });

        localSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });
    }

    /**
     * The dialog starts with the current query. The confirm button stores the entered text in
     * localSearchView, which is the only place the query is kept, and then refilters. The cancel
     * button leaves everything unchanged.
     */
    public final void showSearchDialog() {
        final EditText searchedit = new EditText(this);
        searchedit.setText(localSearchView.getText().toString());
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("输入船名、提单、剁位、车号、确认人进行筛选").setView(searchedit);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        localSearchView.setText(searchedit.getText().toString());
                        filterOrders();
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

    }

    /**
     * Three cases. Type "全部" with a blank query copies every record. A specific type keeps records
     * whose getTypeNew contains it, narrowed further by matchesOrder when the query is not blank.
     * "全部" with a non-blank query uses matchesOrder alone. A whitespace-only query counts as
     * blank. Example: with type "集港" and query "A1", a record whose type contains "集港" and whose
     * truck is "A1-23" is kept. One with ship "A1" but another type is dropped.
     */
    public final void filterOrders() {
        filteredOrders.clear();
        String type = searchTypeView.getText().toString();
        String query = localSearchView.getText().toString();
        if (StringUtils.equals("全部", type) && StringUtils.isBlank(query)) {
            filteredOrders.addAll(allOrders);
        } else if (!StringUtils.equals("全部", type)) {
            for (ShipWeighingRecord s : allOrders) {
                if (StringUtils.isBlank(query)) {
                    if (s.getTypeNew().contains(type)) {
                        filteredOrders.add(s);
                    }
                } else {
                    if (s.getTypeNew().contains(type) && matchesOrder(query, s)) {
                        filteredOrders.add(s);
                    }
                }
            }
        } else {
            for (ShipWeighingRecord s : allOrders) {
                if (matchesOrder(query, s)) {
                    filteredOrders.add(s);
                }
            }
        }
    }

    /**
     * Case-sensitive substring match of the query against six fields. Any field is enough.
     */
    public final boolean matchesOrder(String query, ShipWeighingRecord s) {
        return orEmpty(s.getShip()).contains(query)
                || orEmpty(s.getBillNumber()).contains(query)
                || orEmpty(s.getBerth()).contains(query)
                || orEmpty(s.getTruck()).contains(query)
                || orEmpty(s.getConfirmUserName()).contains(query)
                || orEmpty(s.getConfirmUserName2()).contains(query);
    }

    /**
     * Turns null, empty and whitespace-only values into "", so a blank field can never contain the
     * non-blank queries that filterOrders passes in.
     */
    public String orEmpty(String s) {
        return StringUtils.isBlank(s) ? "" : s;
    }

    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_ystask_xinhaiwan_24hour_refreshLayout);

        // Reads the theme's colorPrimary resource id for the refresh spinner, with 0 as the
        // fallback when the attribute is not set. The TypedArray is recycled right after the read.
        TypedArray ta = this.obtainStyledAttributes(new int[] { R.attr.colorPrimary });
        refreshLayout.setColorSchemeResources(ta.getResourceId(0, 0));
        ta.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_ystask_xinhaiwan_24hour_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new YsTaskXinHaiWan24HourAdapter(filteredOrders);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new YsTaskXinHaiWan24HourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, ShipWeighingRecord item) {
                Intent intent = new Intent(
                        YsTaskXinHaiWan24HourActivity.this,
                        YsTaskXinHaiWan24HourDetailActivity.class
                );
                intent.putExtra("item_tag", item);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the preferences only while the cached field is blank. Once it holds a value, that
     * value is reused for the rest of this activity's life, even if another screen stores a new
     * token. Returns "" when nothing is stored.
     */
    public String getToken() {
        if (StringUtils.isBlank(token)) {

            SharedPreferences sharedPreferences = getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
            token = sharedPreferences.getString("token", "");
        }

        return token;
    }

    public final void loadData() {
        refreshLayout.setRefreshing(true);

        // The earlier request is cancelled, and the new request then takes its place in
        // currentRequest.
        if (currentRequest != null) {
            currentRequest.cancel();;
        }

        ApiRequest<List<ShipWeighingRecord>> request = new TokenListTask();
        request.setCallback(new DataCallback<List<ShipWeighingRecord>>() {
            @Override
            public void onResult(boolean success, String message, List<ShipWeighingRecord> result) {
                refreshLayout.setRefreshing(false);;
                // allOrders is cleared before the success check. On failure filteredOrders is not
                // rebuilt, so the list keeps its previous rows until the next filter change.
                allOrders.clear();
                if (success) {
                    allOrders.addAll(result);
                    filterOrders();
                } else {
                    ToastUtils.showLong(message);
                }

                adapter.notifyDataSetChanged();;
            }
        });
        // The request is recorded after execute, so onDestroy or the next loadData can cancel it.
        request.execute(new String[] {getToken()});
        currentRequest = request;
    }
}
