/*
 * Lists storage records for a forwarder chosen from a spinner. initView sets up the list and then
 * calls loadForwarders, which fills the spinner with a placeholder followed by the non-null
 * company names. The search button runs loadItems, which maps the selected name back to a company
 * code through the forwarders list and requests records for it. Pull-to-refresh only stops its
 * indicator and loads nothing. forwarders and forwarderNames are shared between the two loaders,
 * and items is the list the adapter was built over.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.GangCunListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.core.Global;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.LbCompany;
import cargo.model.StorageRecord;
import app.notify.ToastUtils;
import app.shipping.request.ClientListRequest;
import app.shipping.request.UserInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class GangCunActivity extends AppCompatActivity {

    //   控件对象声明

    public Spinner FreightForwarder;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    //    变量声明

    public GangCunListAdapter adapter;
    public List<StorageRecord> items;
    /**
     * Holds the full company objects from the last successful forwarder load; loadItems searches
     * it by name to find the code.
     */
    public List<LbCompany> forwarders;
    /**
     * Spinner labels: a placeholder at index 0, then the non-null names, so positions here don't
     * line up with forwarders indexes.
     */
    public List<String> forwarderNames;

    //    初始化控件

    public void initView() {
        // 初始化Toolbar
        ToolbarHelper.setupToolbar(this, "主港区港存");
        items = new ArrayList<>();
        forwarders = new ArrayList<>();
        forwarderNames = new ArrayList<>();
        adapter = new GangCunListAdapter(R.layout.list_item_gang_cun, items);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(
                this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新不做处理
                SwipeRefreshLayout.setRefreshing(false);
            }
        });
        RecycleView.setLayoutManager(manager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        // The forwarder request starts at the end of setup, and the spinner has no entries until
        // it returns.
        loadForwarders();
    }

    //    数据加载函数

    public final void loadItems() {
        // 显示刷新
        SwipeRefreshLayout.setRefreshing(true);
        // Stays null when nothing matches, such as when the placeholder is selected, and null is
        // then sent as the only argument.
        String ZBSADeliveryId = null;
        // The whole list is scanned with no break, so if two companies share a name, the last
        // one's code wins.
        for (LbCompany Forwarver : forwarders) {
            if (FreightForwarder.getSelectedItem().toString().equals(Forwarver.getLbCompName())) {
                ZBSADeliveryId = Forwarver.getLbCompCode();
            }
        }
        // 请求数据
        final ApiRequest apiRequest = new ClientListRequest();
        apiRequest.setCallback(new DataCallback<List<StorageRecord>>() {
            @Override
            public void onResult(boolean status, String informationMessage, List<StorageRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                // Cleared before status is checked, so a failure or an empty result leaves an
                // empty list rather than the previous rows.
                items.clear();
                if (status) {
                    if (data == null || data.size() == 0) {
                        ToastUtils.showShort("暂无数据！");
                        adapter.notifyDataSetChanged();
                    } else {
                        items.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {

                    ToastUtils.showShort(informationMessage);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        apiRequest.execute(new String[]{ZBSADeliveryId});
    }

    /**
     * 货代下拉列表数据加载函数
     */
    public void loadForwarders() {
        // 请求数据
        final ApiRequest apiRequest = new UserInfoRequest();
        apiRequest.setCallback(new DataCallback<List<LbCompany>>() {
            @Override
            public void onResult(boolean status, String informationMessage, List<LbCompany> data) {

                if (status) {

                    if (data != null) {
                        // Both lists are rebuilt only when data is non-null; a null result with
                        // success status leaves the spinner as it was.
                        forwarders.clear();
                        forwarderNames.clear();
                        forwarders.addAll(data);
                        forwarderNames.add("请选择");
                        for (LbCompany forwarder : forwarders) {
                            // Null names are skipped, so such a company can never be selected in
                            // the spinner or matched by loadItems.
                            if (forwarder.getLbCompName() != null) {
                                forwarderNames.add(forwarder.getLbCompName());
                            }
                        }

                        // For example, companies named A, null and B give the spinner entries
                        // placeholder, A, B, and selecting B makes loadItems find B's code by
                        // name.
                        String[] list = forwarderNames.toArray(new String[forwarderNames.size()]);
                        ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(Global.getContext(),
                                android.R.layout.simple_spinner_item, list);
                        _Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FreightForwarder.setAdapter(_Adapter);
                    }
                } else {
                    ToastUtils.showShort(informationMessage);
                }
            }
        });
        // The forwarder list request is sent with no arguments.
        apiRequest.execute(new String[0]);
    }

    //    控件OnClick事件

    public void onClick(View view) {
        // Only the search button id is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_search:
                loadItems();
                break;
        }
    }

    //    普通方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gang_cun);
        // Binding must follow setContentView; initView then uses the bound views and starts the
        // forwarder request.
        ButterKnife.bind(this);

        initView();
    }
}
