/*
 * Lets the user pick one payment record from a list and hands it back to the activity that started
 * this one. Records come from ContractMbListRequest, sent with an empty argument array. They fill
 * the contracts list the adapter shares, and each change is followed by notifyDataSetChanged.
 * onResume reloads with the spinner on every return, pull-to-refresh clears and reloads, and the
 * load-more gesture appends. Tapping a row sets RESULT_OK with the chosen record and finishes, so
 * the caller gets it only if it started this screen for a result.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;

import app.shared.kit.driver.business.adapter.contract.ContractMBAdapter;
import app.model.contract.PaymentRecord;
import app.request.contract.ContractMbListRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class ContractLoadMBActivity extends AppCompatActivity {

    public ContractMBAdapter adapter = null;
    public RefreshLayout refreshLayout;
    /**
     * Shared with the adapter, so it is mutated in place and never reassigned.
     */
    public List<PaymentRecord> contracts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_load_mb);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so refreshLayout and adapter are already set.
        reloadContracts();
    }

    public final void reloadContracts() {
        refreshLayout.setRefreshing(true);
        loadContracts(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_contract_load_mb);
        initListView();
        initRefreshLayout();
    }

    public final void initListView() {
        ListView listView = (ListView) findViewById(R.id.activity_contract_mb_listView);
        adapter = new ContractMBAdapter(this, contracts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast needs PaymentRecord to be Parcelable; the caller reads the record back
                // under contract_mb_tag.
                intent.putExtra("contract_mb_tag", (Parcelable) contracts.get(position));
                setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult delivers the record; backing out instead leaves
                // the default canceled result.
                finish();
            }
        });
    }

    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_contract_mb_refreshLayout);
        int[] attributes = new int[]{R.attr.colorPrimary};
        // Resolves the theme's colorPrimary, falling back to 0 when it is undefined; the array is
        // recycled once the id is read.
        TypedArray typedArray = obtainStyledAttributes(attributes);
        // 设置进度刷新的颜色
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));
        typedArray.recycle();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContracts(true);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContracts(false);
            }
        });
    }

    public final void loadContracts(final boolean refresh) {
        if (refresh) {
            // A refresh re-enables load-more and empties the list at once, before the request
            // returns.
            refreshLayout.setEnabledLoad(true);
            contracts.clear();
            adapter.notifyDataSetChanged();
        }

        ApiRequest request = new ContractMbListRequest();
        request.execute(new ResultCallback<List<PaymentRecord>>() {
            @Override
            public void onResult(boolean success, List<PaymentRecord> message) {
                // Stops whichever indicator started this call: the spinner for a reload, the
                // footer for load-more.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                if (success && message != null) {
                    contracts.addAll(message);
                }

                // The request is unpaged, so any response holds every row and disables load-more.
                // A null response leaves it enabled.
                if (message != null) {
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // An empty array, since this screen passes no arguments to the request.
        request.setArgs(new String[0]);
    }
}
