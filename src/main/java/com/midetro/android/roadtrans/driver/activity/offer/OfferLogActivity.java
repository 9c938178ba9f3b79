/*
 * Shows a list of records fetched for the id passed in the "id_tag" intent extra, with
 * pull-to-refresh and load-more. onCreate reads that id and builds the toolbar, list and refresh
 * layout. onResume calls startRefresh, so every return to the screen reloads from scratch.
 * loadData(true) empties the adapter before requesting and loadData(false) appends. Both send an
 * ApplyDetailListTask with idTag; the callback stops the matching indicator, then appends the
 * results or shows a failure toast. The adapter and refresh layout are created in initViews and
 * must exist before loadData runs.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferLogRecyclerViewAdapter;

import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.transport.model2.ContainerWriteRecord;
import app.trade.query.ApplyDetailListTask;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.List;

public class OfferLogActivity extends AppCompatActivity {
    /**
     * Set in initRefreshLayout; loadData and its callback use it to stop the indicators, so
     * initViews must have run first.
     */
    public RefreshLayout refreshLayout=null;
    public OfferLogRecyclerViewAdapter adapter = null;
    /**
     * Sent as the only request parameter; stays 0 when the launching intent has no "id_tag" extra.
     */
    public int idTag = 0;
    /**初始化Views */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_offer_log);
        initRecyclerView();
        initRefreshLayout();


    }

    /**显示记录列表的Recyclerview*/
    public final void initRecyclerView(){
        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.activity_offer_log_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter=new OfferLogRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);

    }



    /**初始化RefreshLayout */
    public final void initRefreshLayout(){
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_offer_log_refreshLayout);
        // Reads the theme's colorPrimary resource id for the spinner colour; getResourceId falls
        // back to 0 when the attribute is absent, and the TypedArray is recycled once the id is
        // read.
        TypedArray typedArray=obtainStyledAttributes(new int[]{R.attr.colorPrimary});
         refreshLayout.setColorSchemeResources(typedArray.getResourceId(0,0));
        typedArray.recycle();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                  loadData(false);
            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_log);
        // Read before initViews, so the first load triggered from onResume already has the id.
        idTag = getIntent().getIntExtra("id_tag", 0);
        initViews();
    }

    /**界面显示的时候，就加载数据*/
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the activity returns to the foreground,
        // so the list is cleared and reloaded every time.
        startRefresh();
    }


    /**开始更新，显示下拉刷新，并加载数据*/
    public final void startRefresh(){
        refreshLayout.setRefreshing(true);
        loadData(true);

    }



    /**加载记录数据 */
    public final void loadData(final boolean clear) {
        if(clear){
            // On a full refresh, load-more is switched off and the rows are emptied before the
            // request goes out, so the callback's results replace the old rows instead of joining
            // them.
            refreshLayout.setEnabledLoad(false);
            adapter.clearLogs();
        }

        //发起请求加载数据，并将数据返回给回调方法
        ApiRequest request = new ApplyDetailListTask();

        request.setCallback(new ResultCallback<List<ContainerWriteRecord>>(){
            /**加载数据后，刷新UI */
            @Override
            public void onResult(boolean succeeded, List<ContainerWriteRecord> result) {
                // The clear flag picks which indicator to stop: the pull-to-refresh spinner for
                // true, the load-more indicator for false.
                if (clear){
                    refreshLayout.setRefreshing(false);//刷新信息
                }else{
                    refreshLayout.setLoading(false);//刷新信息
                }

                if (succeeded && result != null){
                    // Inserting at getItemCount() appends after the existing rows; after a refresh
                    // the list was emptied first, so the insert position is 0.
                    adapter.addLogs(adapter.getItemCount(), result);
                }
                else{
                    // Both a failed request and a null list end here; a successful but empty list
                    // adds nothing and shows no toast.
                    CommonUtil.showToast(OfferLogActivity.this, "数据加载失败，请重试！", Toast.LENGTH_LONG);
                }
            }
        });
        request.execute(new Integer[]{idTag});

    }
}
