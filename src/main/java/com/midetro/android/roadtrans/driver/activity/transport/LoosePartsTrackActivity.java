/*
 * Shows loose-cargo tracking records in a swipe-to-refresh RecyclerView. The rows are looked up by
 * car number and two entrust numbers. onCreate binds the views and then calls initView, which only
 * sets up the list, so nothing loads until the user searches or pulls to refresh. Both paths end
 * in queryTrack, which sends the three text fields to TruckTaskRequest and copies the result into
 * trackList, which the adapter shares.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.LoosePartsTrackAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import app.shipping.request.TruckTaskRequest;
import cargo.model.TimedTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 散件追踪界面
 */
public class LoosePartsTrackActivity extends AppCompatActivity {

    /**
     * Bound by LoosePartsTrackActivity_ViewBinding and cleared by its unbind; sanHuoWeiTuoHao and
     * carNum are required by onClick, weiTuoNum is optional.
     */
    public EditText sanHuoWeiTuoHao;
    public EditText carNum;
    public EditText weiTuoNum;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;


    public LoosePartsTrackAdapter adapter;
    /**
     * Same instance the adapter renders; it is refilled in place.
     */
    public List<TimedTitle> trackList;

    public void initView() {
        ToolbarHelper.setupToolbar(this, "散件追踪");
        trackList = new ArrayList<>();
        adapter = new LoosePartsTrackAdapter(R.layout.list_item_box_track, trackList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 0, ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(LoosePartsTrackActivity.this);
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    /**
     * Static helper called by the refresh listener; it goes straight to queryTrack and skips the
     * empty-field check in onClick.
     */
    public static void refreshList(final LoosePartsTrackActivity activity) {
        activity.queryTrack();
    }

    public final void queryTrack() {
        SwipeRefreshLayout.setRefreshing(true);
        // Positional arguments are passed in execute below, and their order there matters.
        ApiRequest<List<TimedTitle>> truckRequest = new TruckTaskRequest();
        truckRequest.setCallback(new DataCallback<List<TimedTitle>>() {
            @Override
            public void onResult(boolean success, String msg, List<TimedTitle> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (success) {
                    // A null result only shows the no-data toast and keeps the old rows; a
                    // non-null empty list clears them with no toast.
                    if (null != data) {
                        trackList.clear();
                        trackList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("暂无数据！");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
        // Argument order: car number, weiTuoNum, then sanHuoWeiTuoHao, which differs from the
        // field order above.
        truckRequest.execute(new String[]{carNum.getText().toString(), weiTuoNum.getText().toString(), sanHuoWeiTuoHao.getText().toString()});
    }

    /**
     * Called with no view by the binding's listener; it queries only when both carNum and
     * sanHuoWeiTuoHao hold text.
     */
    public void onClick() {
        if (carNum.getText().toString().isEmpty() || sanHuoWeiTuoHao.getText().toString().isEmpty()) {
            ToastUtils.showShort("散货委托号或车号不能为空！");
        } else {
            queryTrack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loose_parts_track);
        // Binding must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }
}
