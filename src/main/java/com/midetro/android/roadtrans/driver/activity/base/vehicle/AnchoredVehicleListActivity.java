/*
 * Shows a list of anchored vehicles, where pull-to-refresh and load-more both lead to loadVehicles
 * and tapping a row opens VehicleEditActivity with that row's VehicleInfo under the "vehicle_tag"
 * extra. onCreate inflates the layout and runs initViews, which sets the toolbar, hides the
 * floating button, then wires the refresh layout and the recycler view. onResume then calls
 * loadVehicles(true). The list `vehicles` is the only data given to the adapter, and nothing in
 * this class adds to it.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.VehicleRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.data.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *  挂靠车辆列表
 */
public class AnchoredVehicleListActivity extends AppCompatActivity {

    /**
     * Found in the layout as activity_vehicle_list_refreshLayout. It is a separate widget from
     * swipeRefreshLayout (activity_vehicle_list_swip), and both trigger the same refresh.
     */
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VehicleRecyclerAdapter adapter = null;

    /**
     * This list is handed to the adapter's constructor and also indexed by row position in the
     * click handler, so both must keep referring to this same list.
     */
    private List<VehicleInfo> vehicles = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;


    // 隐藏浮动按钮
    private void hideFloatingButton() {
        // findViewById works here only because onCreate calls setContentView before initViews.
        FloatingActionButton button = findViewById(R.id.activity_vehicle_list_floatingActionButton);
        button.setVisibility(View.GONE);
    }

    // 当前不装载任何数据
    private void loadVehicles(boolean refresh) {
    }

    // 初始化下拉刷新布局
    private void initRefreshLayout() {
        this.refreshLayout = (RefreshLayout) findViewById(R.id.activity_vehicle_list_refreshLayout);

        // Resolves the theme's colorPrimary attribute to a resource id, falling back to 0 if the
        // attribute is not set. The TypedArray is recycled as soon as it has been read.
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimary = a.getResourceId(0, 0);
        a.recycle();

        // setColorSchemeResources expects resource ids, which is why getResourceId is used rather
        // than a resolved color.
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

    // 初始化列表框
    private void initRecyclerView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.activity_vehicle_list_recyclerview);
        this.adapter = new VehicleRecyclerAdapter(R.layout.list_item_vehicle, vehicles);
        // This second refresh widget gets its own listener below, so a pull on either layout calls
        // loadVehicles(true).
        swipeRefreshLayout = findViewById(R.id.activity_vehicle_list_swip);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVehicles(true);
            }
        });

        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, so it can
        // skip a relayout of its own bounds.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);

        // Binding the adapter to the RecyclerView comes before setEmptyView(int), which inflates
        // the empty layout against the bound RecyclerView.
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setEnableLoadMore(true);
        // Load-more is enabled first, then switched off again if the current items do not fill the
        // screen.
        this.adapter.disableLoadMoreIfNotFullPage();
        this.adapter.openLoadAnimation();

        // 配置空列表界面
        this.adapter.setEmptyView(R.layout.layout_view_empty);

        // 加载更多回调
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms after a load-more request before calling loadVehicles(false),
                // which means append rather than refresh.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVehicles(false);
                    }
                }, 1000);
            }
        }, this.recyclerView);

        // 提示信息并允许用户知晓后自动隐藏
        final Snackbar snackbar = Snackbar.make(
                this.recyclerView, R.string.doc_long_press_operation, Snackbar.LENGTH_LONG);
        // The action's listener does nothing itself; tapping a Snackbar action dismisses it, and
        // LENGTH_LONG hides it on its own otherwise.
        snackbar.setAction(R.string.name_know_text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes `vehicles` directly. The "vehicle_tag" key is the same one
                // ResetPasswordActivity and VehicleDetailActivity read with getParcelableExtra.
                Intent intent = new Intent(AnchoredVehicleListActivity.this, VehicleEditActivity.class);
                intent.putExtra("vehicle_tag", vehicles.get(position));
                startActivity(intent);
            }
        });
    }

    // 初始化界面
    private void initViews() {
        // 工具栏标题
        ToolbarHelper.setupToolbar(this, R.string.title_anchored_vehicle);

        // 隐藏浮动按钮
        hideFloatingButton();

        // 下拉刷新
        initRefreshLayout();

        // 车辆列表
        initRecyclerView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because every init step looks views up by
        // id.
        setContentView(R.layout.activity_vehicle_list);

        // 初始化界面
        initViews();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns, for example from
        // VehicleEditActivity, so a refresh is requested on every return.
        loadVehicles(true);
    }
}
