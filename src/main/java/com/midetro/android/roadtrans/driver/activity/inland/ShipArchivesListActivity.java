/*
 * Shows a paged, searchable list of ship archive entries loaded from the server. Tapping an entry
 * opens a follow-up screen, and the floating button opens the editor. onCreate wires the views,
 * and onResume starts a refresh each time the screen becomes visible, so coming back from another
 * screen reloads page 1. Pull-down refresh and the search button both call loadArchives(true),
 * which resets paging and clears the list; pull-up calls loadArchives(false) to append the next
 * page. The page counter and the last request handle are shared between these calls and the
 * asynchronous result callback.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UserAccountInfoActivity;
import com.midetro.android.roadtrans.driver.adapter.inland.ShipArchivesListRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import cargo.listing.model.ShipApply;
import app.cargo.request.VesselListRequest;

import java.util.List;

public class ShipArchivesListActivity extends AppCompatActivity {
    private RefreshLayout refreshLayout;

    /**
     * Created in setupRecyclerView. loadArchives clears it and appends pages to it, so it must
     * exist before the first load, which onResume triggers.
     */
    private ShipArchivesListRecyclerAdapter adapter=null;

    // 当前页码
    private volatile int page = 1;

    // 服务器请求相关
    private Cancellable request = null;

    /**
     * These five fields are read on every load, not only on search, and are sent as filters in
     * this order after the null argument: vessel, ship type, loading place, unloading place,
     * company name.
     */
    private TextView vesselView=null;//搜索字段-船名
    private TextView shipTypeView=null;//搜索字段-类型
    private TextView startCityView=null;//搜索字段-装货地
    private TextView endCityView=null;//搜索字段-卸货地
    private TextView rzNameView=null;//搜索字段-企业名
    private Button searchButton=null;//搜索按钮

    /**
     * 浮动按钮初始化
     */
    private void setupFloatingButton() {
        FloatingActionButton floatingActionButton = findViewById(R.id.activity_ship_archives_list_floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no item_tag extra, so the editor starts a new record.
                Intent intent = new Intent(ShipArchivesListActivity.this, ShipArchivesEditActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * RecyclerView初始化
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_ship_archives_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 加载列表适配器
        adapter = new ShipArchivesListRecyclerAdapter();
        recyclerView.setAdapter(adapter);

        // 点击项目跳转至详情界面
        adapter.setItemClickListener(new ShipArchivesListRecyclerAdapter.ShipArchivesItemClickListener() {
            @Override

            public void onItemClick(View view, ShipApply item) {
                Intent intent;
                // Only an item whose state equals the reviewed label opens the detail screen;
                // every other state goes to the account info screen. Either way the tapped
                // ShipApply is passed as the item_tag extra.
                if (item.getState().equals("已审核")){//已审核跳转至详情界面
                    intent=new Intent(ShipArchivesListActivity.this,ShipArchivesDetailActivity.class );
                }else {//其它状态跳转至账户信息页
                    intent=new Intent(ShipArchivesListActivity.this,UserAccountInfoActivity.class);
                }
                intent.putExtra("item_tag", item);
                startActivity(intent);
            }
        });
    }

    /**
     * 上拉下拉刷新控件初始化
     */
    private void setupRefreshLayout() {
        // 基本配置
        refreshLayout = findViewById(R.id.activity_ship_archives_list_refreshLayout);
        // Reads the theme's colorPrimary as a resource id for the spinner colour. getResourceId
        // returns 0 when the attribute is not a resource, and recycle releases the TypedArray once
        // it has been read.
        TypedArray obtain = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(obtain.getResourceId(0, 0));
        obtain.recycle();

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1 with the current search fields.
                loadArchives(true);
            }
        });

        // 上拉加载
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-up fetches the page after the last one requested and appends it to the
                // list.
                loadArchives(false);
            }
        });
    }

    /**
     * 搜索按钮初始化
     */
    private void setupSearchButton(){
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArchives(true);//加载搜索条件返回内容
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_archives);

        // bindViews must come first, because setupSearchButton uses searchButton and every load
        // reads the search fields it assigns.
        bindViews();
        setupFloatingButton();
        setupRefreshLayout();
        setupRecyclerView();
        setupSearchButton();
    }

    /**
     * 界面元素初始化
     */
    private void bindViews() {
        vesselView=findViewById(R.id.tv_vessel);
        shipTypeView=findViewById(R.id.tv_ship_type);
        startCityView=findViewById(R.id.tv_start_city);
        endCityView=findViewById(R.id.tv_end_city);
        rzNameView=findViewById(R.id.tv_rzname);
        searchButton=findViewById(R.id.btn_search);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_archives_list);

        // 初始化UI
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 刷新数据
        refreshLayout.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // the load is started explicitly here.
        loadArchives(true);
    }

    // 加载档案列表项
    private void loadArchives(final boolean refresh) {
        // 刷新开始
        if (refresh) {
            // 恢复页码
            page = 1;
            // 重设加载按钮
            refreshLayout.setEnabledLoad(true);
            // 清空列表
            adapter.clear();
            // 终止前次加载或刷新
            if (request != null) {
                // Cancels the previous request so a late result from an older query cannot append
                // to the freshly cleared list. Pull-up loads skip this and run alongside.
                request.cancel();
            }
        }

        // 请求并显示结果
        final int requestPage = page++;
        // This local shadows the field of the same name; it is stored in the field once it has
        // been executed.
        ApiRequest request = new VesselListRequest();
        request.setResultCallback(new ResultCallback<List<ShipApply>>() {
            @Override
            public void onResult(boolean success, List<ShipApply> shipApplies) {
                // Stops the indicator that matches the kind of load, either the pull-down spinner
                // or the pull-up loading state.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // A page shorter than 10 items means the end of the data. For example, 7 items
                // turn pull-up off until the next refresh turns it back on. A null list leaves the
                // setting unchanged.
                if (shipApplies != null && shipApplies.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }

                // The page counter is rolled back on failure only when no later load has advanced
                // it. A failed refresh of page 1 leaves page at 2 and resets it to 1. If another
                // pull-up has since moved page to 3, it is left alone.
                if (success&&shipApplies!=null) {
                    adapter.addItems(shipApplies);
                } else if (!success && page == requestPage + 1) {
                    page = requestPage;
                }
            }
        });
        // requestPage is the current page, and page has already advanced, so a refresh sends "1"
        // and the next pull-up sends "2". A failed load moves page back so it is asked for again.
        // The "10" is the page size that the short-page check in the callback relies on.
        request.execute(String.valueOf(requestPage), String.valueOf(10),
                null,vesselView.getText().toString()
                ,shipTypeView.getText().toString()//搜索条件
                ,startCityView.getText().toString()
                ,endCityView.getText().toString()
                ,rzNameView.getText().toString());
        // Kept so that the next refresh can cancel this request if it is still running.
        this.request = request;
    }
}
