/*
 * Searches vehicles by truck number as the user types. Once the all-caps-filtered field holds
 * three or more characters, each edit clears the list, cancels the previous request and starts a
 * VehicleListRequest with the trimmed text. Pull-to-refresh repeats the same search. Results are
 * appended to HhlyVehicleRecyclerAdapter, with a toast for an empty result or a failed query. The
 * field `request` keeps the latest request, so that a newer search or a too-short input can cancel
 * it.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.HhlyVehicleRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.data.model.VehicleInfo;
import app.toast.CommonUtil;
import app.net.call.Cancellable;
import app.net.request.ResultCallback;
import f.n.a.b.a.s.b.fleet.VehicleListRequest;

import java.util.Arrays;
import java.util.List;

public class HhlyVehicleListActivity extends AppCompatActivity {

    private HhlyVehicleRecyclerAdapter adapter = null;
    private RefreshLayout refreshLayout;
    /**
     * Holds the most recently executed request. It is replaced on every load and cancelled on
     * refresh or when the text drops below three characters.
     */
    private Cancellable request = null;
    private EditText truckNoEditText = null;

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_vehicle_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.adapter = new HhlyVehicleRecyclerAdapter();
        recyclerView.setAdapter(this.adapter);
    }

    private void initRefreshLayout() {
        this.refreshLayout = (RefreshLayout) findViewById(R.id.activity_vehicle_list_refreshLayout);

        TypedArray a = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimary = a.getResourceId(0, 0);
        a.recycle();

        this.refreshLayout.setColorSchemeResources(colorPrimary);

        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVehicles(true);
            }
        });

        // 不设置加载更多监听
        this.refreshLayout.setOnLoadListener(null);
    }

    private void initViews() {
        // 工具栏标题
        ToolbarHelper.setupToolbar(this, R.string.title_hhly_vehicle);
        // Assigned before the helpers below run, since setAllCapsFilter and the text watcher both
        // use this field.
        this.truckNoEditText = (EditText)findViewById(R.id.activity_vehicle_list_truck_no_editText);

        // 下拉刷新
        initRefreshLayout();

        // 车辆查询列表
        initRecyclerView();

        // 限制所有字符都为大写
        setAllCapsFilter();

        this.truckNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The threshold counts the untrimmed text, while loadVehicles sends it trimmed.
                // For example "AB" clears the list, "ABC" searches, and "AB " passes the check but
                // queries "AB".
                if (truckNoEditText.getText().toString().length() >= 3) {
                    loadVehicles(true);
                } else {
                    // Below the threshold the list is emptied and any pending request is
                    // cancelled, so a late response cannot refill it.
                    adapter.clear();
                    if (request != null) {
                        request.cancel();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_hhly_list);

        // 初始化界面
        initViews();
    }

    private void loadVehicles(final boolean refresh) {
        if (refresh) {
            // On refresh the list is cleared before the request, so the callback's addAll replaces
            // the old rows instead of appending to them.
            this.adapter.clear();

            // Loading is switched back on for the refresh layout at the start of every refresh.
            this.refreshLayout.setEnabledLoad(true);

            if (request != null) {
                request.cancel();
            }
        }

        VehicleListRequest apiRequest = new VehicleListRequest();

        apiRequest.setCallback(new ResultCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, List<VehicleInfo> vehicles) {
                // Stops whichever indicator matches this kind of load: the refreshing spinner for
                // a refresh, the loading footer otherwise.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A failure or a null list shows the error toast. A successful empty list adds
                // nothing and shows the "no data" toast instead.
                if (success && vehicles != null) {
                    adapter.addAll(vehicles);
                    if(vehicles.size() == 0)
                        CommonUtil.showToast(HhlyVehicleListActivity.this, "未查询到相关数据！", Toast.LENGTH_SHORT);
                } else {
                    CommonUtil.showToast(HhlyVehicleListActivity.this, "查询出错，请重试！", Toast.LENGTH_SHORT);
                }
            }
        });

        String strTruckNo = this.truckNoEditText.getText().toString().trim();
        // The request takes a one-element array holding the trimmed truck number.
        apiRequest.execute(new String[] {strTruckNo});
        // Stored after execute so that the next refresh or a shortened input can cancel this
        // request.
        this.request = apiRequest;
    }
    /**
     * Copies the field's existing filters into an array one slot longer and puts AllCaps in the
     * last slot, so filters already on the field keep working. For example, one existing filter
     * becomes an array of two, with AllCaps at index 1.
     */
    private void setAllCapsFilter(){
        InputFilter[] inputFilters = truckNoEditText.getFilters();
        InputFilter[] newInputFilters = Arrays.copyOf(inputFilters, inputFilters.length+1);
        newInputFilters[inputFilters.length] = new InputFilter.AllCaps();
        this.truckNoEditText.setFilters(newInputFilters);
    }
}
