/*
 * Shows the quote records for one demand in a ListView and opens the quote screen in read-only
 * mode for a tapped record. onCreate reads the demand id as an int from the id_tag extra. Each
 * onResume then reloads the list by clearing the shared costs list and requesting the records for
 * that id. The adapter is built over that same costs list, so changes to it appear once
 * notifyDataSetChanged is called.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import core.app.base.driver.main.adapter.quotes.QuoteListAdapter;
import app.dispatch.deal.DealSummary;
import app.freight.request.ListHzInfoByIdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 需求单报价记录活动
 */
public class DemandQuotesListActivity extends AppCompatActivity {
    // 报价记录列表数据
    public List<DealSummary> costs = new ArrayList<DealSummary>();

    // 报价记录列表适配器
    public QuoteListAdapter adapter = new QuoteListAdapter(costs);

    // 需求单id
    public int demandId = 0;

    /**********************************************************************************************
     *
     * 初始化方法
     *
     **********************************************************************************************/

    // 加载数据
    public final void loadQuotes( ) {
        // 清空列表数据
        costs.clear();
        // The adapter is notified right after the clear so the ListView stops showing rows that
        // have been removed from costs while the request runs.
        adapter.notifyDataSetChanged();

        // A failed request leaves the list empty.
        ApiRequest request = new ListHzInfoByIdRequest();
        request.setCallback(new ResultCallback<List<DealSummary>>() {
            @Override
            public void onResult(boolean success, List<DealSummary> result) {
                // On success the records are added to costs, and the adapter reads them from that
                // list.
                if (success && result != null) {
                    // 添加到报价记录列表
                    costs.addAll(result);
                }
                // 通知适配器
                adapter.notifyDataSetChanged();
            }
        });
        // The id is passed as a one-element Integer array; it is 0 when onCreate found no id_tag
        // extra.
        request.execute(new Integer[]{Integer.valueOf(demandId)});
    }

    // 初始化列表控件
    public final void initListView() {
        // 将适配器挂接到列表控件上
        ListView listView = findViewById(R.id.activity_demand_quotes_list_listView);
        listView.setAdapter(adapter);

        // 启动列表项的点击监听（点击后展示报价信息）
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes costs directly because the adapter was built over that list.
                // The demand and quote ids both travel as Strings.
                Intent intent = new Intent(DemandQuotesListActivity.this,
                        DemandQuotesActivity.class);
                // 需求单id
                intent.putExtra( "id_tag",
                        String.valueOf(costs.get(position).getMainId()));
                // 报价单id
                intent.putExtra( "bjid_tag" ,
                        String.valueOf(costs.get(position).getHzId()));
                // false 表示显示片段
                intent.putExtra( "flag_tag" , false);
                startActivity(intent);
            }
        });
    }

    // 初始化视图及状态（被onCreate()调用）
    public final void initViews() {
        // 工具条
        ToolbarHelper.setupToolbar(this, R.string.title_quotes_record);
        initListView();
    }


    /**********************************************************************************************
     * 覆写
     **********************************************************************************************/

    // 覆写方法onCreate():创建活动
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_quotes_list);
        // The id is read before initViews and before onResume, so loadQuotes already has it. An
        // absent extra gives 0.
        demandId = this.getIntent().getIntExtra( "id_tag",0);
        initViews();
    }

    // 覆写方法onResume(): 每次进入活动时执行
    @Override
    public void onResume() {
        // 会调用父类onResume()
        super.onResume();
        // 每次进入活动都重新加载数据
        loadQuotes( );
    }
}
