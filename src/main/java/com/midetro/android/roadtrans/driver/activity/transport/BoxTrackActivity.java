/*
 * Searches container tracking entries by box number, bill number and a third reference, and lists
 * the results. onCreate binds the views, then calls initView, which wires up the list and a
 * pull-to-refresh that calls loadTrackItems. The search button goes through onClick, which
 * requires the first two fields to be filled before loading. loadTrackItems reads all three fields
 * at call time and refills the one shared list that the adapter was built over.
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.BoxTrackAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import app.shipping.request.ContainerTaskRequest;
import cargo.model.TimedTitle;

import java.util.ArrayList;
import java.util.List;

public class BoxTrackActivity extends AppCompatActivity {

    //   控件对象声明

    public EditText boxNum;
    public EditText billNum;
    public EditText weiTuoNum;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;

    //    变量声明

    public BoxTrackAdapter adapter;
    public List<TimedTitle> trackItems;

    //    初始化控件

    public void initView() {
        // 初始化Toolbar
        ToolbarHelper.setupToolbar(this, "集装箱追踪");

        // The loader refills this same instance in place, so it must not be reassigned after the
        // adapter is created.
        trackItems = new ArrayList<>();
        adapter = new BoxTrackAdapter(R.layout.list_item_box_track, trackItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecycleView.addItemDecoration(new DividerItemDecoration(
                this, 0, 0, ContextCompat.getColor(this, R.color.background)));
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh calls the loader directly, so the empty-field checks in onClick are not
                // applied on this path.
                loadTrackItems();
            }
        });
        RecycleView.setLayoutManager(manager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
    }

    //    数据加载函数

    public final void loadTrackItems() {
        // 显示刷新
        SwipeRefreshLayout.setRefreshing(true);
        // 请求数据
        final ApiRequest apiRequest = new ContainerTaskRequest();
        apiRequest.setCallback(new DataCallback<List<TimedTitle>>() {
            @Override
            public void onResult(boolean status, String informationMessage, List<TimedTitle> data) {
                SwipeRefreshLayout.setRefreshing(false);
                if (status) {
                    // Only null counts as no data: the old rows stay and a toast shows. A non-null
                    // empty list takes the else branch and clears the rows without a toast.
                    if (data == null) {
                        ToastUtils.showShort("暂无数据！");
                    } else {

                        trackItems.clear();
                        trackItems.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {

                    // On failure the previous rows are kept and only the server message is shown.
                    ToastUtils.showShort(informationMessage);
                }
            }
        });
        // All three fields go as strings in this order; weiTuoNum may be empty because onClick
        // does not check it.
        apiRequest.execute(new String[]{boxNum.getText().toString(),
                billNum.getText().toString(), weiTuoNum.getText().toString()});
    }

    //    控件OnClick事件

    public void onClick() {
        // The box number is checked first, so when both fields are empty only the box-number
        // message shows.
        if (boxNum.getText().toString().isEmpty()) {
            ToastUtils.showShort("箱号不能为空！");
            return;
        } else if (billNum.getText().toString().isEmpty()) {
            ToastUtils.showShort("提单号不能为空！");
            return;
        }
        loadTrackItems();
    }

    //    普通方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_track);
        // Order matters: the layout must exist before binding, and initView uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

}
