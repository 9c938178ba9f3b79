/*
 * Lists the approval records of one contract, identified by the "contract_id_tag" extra, and lets
 * the user open or add records. The contracts list is the same instance the adapter displays, so
 * loadContracts changes it and then calls notifyDataSetChanged. onResume reloads with the refresh
 * spinner every time the screen becomes visible. That also picks up a record added on
 * ContractBCAddActivity once it finishes. Pull-to-refresh clears and reloads, while the load-more
 * gesture appends without clearing.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;

import app.shared.base.driver.module.adapter.contract.ContractBCAdapter;
import app.model.contract.ContractApproval;
import app.request.contract.ContractBcListRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class ContractBCActivity extends AppCompatActivity {

    public ContractBCAdapter adapter = null;
    public RefreshLayout refreshLayout;
    /**
     * Shared with the adapter; replacing this reference instead of mutating it would leave the
     * adapter showing the old list.
     */
    public List<ContractApproval> contracts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_bc);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the adapter and refreshLayout that reloadContracts uses
        // already exist.
        reloadContracts();
    }

    public final void reloadContracts() {
        // Shows the spinner from code, since no pull gesture started this load.
        refreshLayout.setRefreshing(true);
        loadContracts(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_contract_bc);
        initListView();
        initRefreshLayout();
        initFloatingButton();
    }

    public final void initListView() {
        ListView listView = (ListView) findViewById(R.id.activity_contract_bc_listView);
        adapter = new ContractBCAdapter(this, contracts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ContractBCActivity.this, ContractBCDetailActivity.class);
                // The cast needs ContractApproval to be Parcelable, or the tap throws
                // ClassCastException; ContractBCDetailActivity reads it back under the same key.
                intent.putExtra("contract_bc_tag", (Parcelable) contracts.get(position));
                startActivity(intent);
            }
        });
    }

    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_contract_bc_refreshLayout);
        int[] attributes = new int[]{R.attr.colorPrimary};
        // Resolves the theme's colorPrimary to a resource id, falling back to 0 when the theme
        // does not define it.
        TypedArray typedArray = obtainStyledAttributes(attributes);
        // 设置进度刷新的颜色
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));
        // Recycled only after the id has been read, since a TypedArray must not be used after
        // recycle.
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

    public final void initFloatingButton() {
        FloatingActionButton floatingButton = findViewById(R.id.activity_contract_bc_floatingActionButton);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContractBCActivity.this, ContractBCAddActivity.class);
                // The add screen gets the same contract id, defaulting to 0 when this screen was
                // opened without one.
                intent.putExtra("contract_id_tag",
                        getIntent().getIntExtra("contract_id_tag", 0));
                startActivity(intent);
            }
        });
    }

    public final void loadContracts(final boolean refresh) {
        if (refresh) {
            // A refresh re-enables load-more, which the previous response turned off. It also
            // empties the list before the request, so old rows vanish at once.
            refreshLayout.setEnabledLoad(true);
            contracts.clear();
            adapter.notifyDataSetChanged();
        }

        ApiRequest request = new ContractBcListRequest();
        request.execute(new ResultCallback<List<ContractApproval>>() {
            @Override
            public void onResult(boolean success, List<ContractApproval> message) {
                // Stops whichever indicator started this call: the refresh spinner for a reload,
                // the loading footer for load-more.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                if (success && message != null) {
                    contracts.addAll(message);
                }

                // The request is unpaged, so any response holds every row and disables load-more.
                // A null response leaves load-more enabled, and a failed one adds no rows.
                if (message != null) {
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });
        // The only argument is the contract id from the launching intent, or 0 if it is absent.
        request.setArgs(new Integer[]{getIntent().getIntExtra("contract_id_tag", 0)});
    }
}
