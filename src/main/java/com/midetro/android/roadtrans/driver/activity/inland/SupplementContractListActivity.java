/*
 * Lists the supplementary contract records for the contract id passed in the intent as ht_id, and
 * saves or deletes a record on the server through the OrderListener callbacks. onCreate binds the
 * two views with ButterKnife before setupViews uses them. setupViews then wires the list and
 * pull-to-refresh and runs the first load. Each successful save or delete reloads the whole list,
 * and a failed one shows the server's error message.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.SupplementContractAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.trade.QueryContractList;
import app.api.trade.SubmitBcId;
import app.api.trade.SubmitContractBcSign;
import cargo.model.CarrierRecord;
import app.notify.DateUtils;
import app.notify.OrderListener;
import app.notify.ToastUtils;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class SupplementContractListActivity extends AppCompatActivity implements OrderListener {

    public RecyclerView SupplementContractListRecycleView;
    public SwipeRefreshLayout SupplementContractListSwipeRefreshLayout;
    /**
     * Taken from the ht_id intent extra; it is null if the extra is missing and is passed as is to
     * each query.
     */
    public String htId;
    /**
     * The same list instance is handed to the adapter, so loads must change its contents rather
     * than replace it.
     */
    public List<CarrierRecord> contracts;
    public SupplementContractAdapter adapter;

    public void setupViews() {

        ToolbarHelper.setupToolbar(this,R.string.title_contract_supplement);

        contracts = new ArrayList<>();
        Intent intent = getIntent();

        htId = intent.getStringExtra("ht_id");

        // The adapter is given the shared contracts list and this activity, which implements
        // OrderListener.
        adapter = new SupplementContractAdapter(R.layout.list_item_supplement_contract,
                contracts, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        SupplementContractListRecycleView.addItemDecoration(new DividerItemDecoration(SupplementContractListActivity.this,
                0, 20,
                ContextCompat.getColor(SupplementContractListActivity.this, R.color.background)));

        SupplementContractListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContracts(htId);
            }
        });

        SupplementContractListRecycleView.setLayoutManager(linearLayoutManager);
        SupplementContractListRecycleView.setHasFixedSize(true);
        SupplementContractListRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        loadContracts(htId);
    }

    /**
     * Deletes the record with the given bcId; on success it shows a toast and reloads the list,
     * otherwise it shows errorMessage.
     */
    public final void deleteContract( String bcId) {
        ApiRequest deleteRequest = new SubmitBcId();
        deleteRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onData(boolean success, String errorMessage, String data) {
                if (success){
                    ToastUtils.showShortRes(R.string.prompt_do_success);

                    loadContracts(htId);
                }
                else{
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
        deleteRequest.setParams(new String[]{bcId});
    }

    /**
     * Shows the spinner, and on success swaps the list's contents in place and redraws. On failure
     * or a null result the old rows stay and only the spinner stops.
     */
    public final void loadContracts(String htId) {
        SupplementContractListSwipeRefreshLayout.setRefreshing(true);
        ApiRequest queryRequest = new QueryContractList();
        queryRequest.setCallback(new ResultCallback<List<CarrierRecord>>() {
            @Override
            public void onResult(boolean success, List<CarrierRecord> result) {
                SupplementContractListSwipeRefreshLayout.setRefreshing(false);

                if (success && result != null) {
                    contracts.clear();
                    contracts.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        queryRequest.setParams(new String[]{htId});
    }

    /**
     * Sends one record serialized as JSON; on success it shows a toast and reloads the list for
     * htId.
     */
    public final void saveContract(String jsonStr) {
        ApiRequest saveRequest = new SubmitContractBcSign();
        saveRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onData(boolean success, String errorMessage, String data) {
                if (success){
                    ToastUtils.showShortRes(R.string.prompt_do_success);
                    loadContracts(htId);
                }
                else{
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
        saveRequest.setParams(new String[]{jsonStr});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_conatract_list);
        // Must run before setupViews, which reads the fields that this binding fills.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Deletes the reported record on the server by its bcId.
     */
    @Override
    public void onOrderFailed(CarrierRecord carrierRecord) {
        deleteContract(carrierRecord.getBcId());
    }

    /**
     * Fills in each side's creator details only while that side's creator is still null, so
     * existing values are kept. Both sides get the same timestamp, the session address as real
     * name and the session account as creator. The record is then saved as JSON.
     */
    @Override
    public void onOrderLoaded(CarrierRecord carrierRecord) {
        String now = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        if (carrierRecord.getCarrierCreator()==null){
            carrierRecord.setCarrierCreateTime(now);
            carrierRecord.setCarrierRealName(UserSession.getAddress());
            carrierRecord.setCarrierCreator(UserSession.getAccount());
        }
        if (carrierRecord.getFyerCreator()==null){
            carrierRecord.setFyerCreateTime(now);
            carrierRecord.setFyerRealName(UserSession.getAddress());
            carrierRecord.setFyerCreator(UserSession.getAccount());
        }
        saveContract(new Gson().toJson(carrierRecord));
    }
}
