/*
 * Shows the current user's vehicles from a remote list request in a searchable, multi-select list,
 * and writes the chosen ones into the shared RecordCache. onCreate wires the views, then
 * fetchVehicles starts a request. Its callback fills a fresh record list, and filterVehicles
 * builds TextValue rows from the records whose text plus value contains the typed key, ignoring
 * case. Every edit of the key box starts a new fetch, and only the newest fetch's callback is
 * applied. The confirm button slides in when the adapter reports a selection and slides away on
 * downward scrolls; tapping it merges the selection into RecordCache and closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.dispatch.HistoryDispatchVehicleRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import app.popup.RecordCache;
import app.order.request.VehicleListRequest;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryDispatchVehicleActivity extends AppCompatActivity implements ResultCallback2<List<TextValue>>
{
    /**
     * 历史派车车辆列表适配器
     */
    private HistoryDispatchVehicleRecyclerAdapter adapter = null;

    /**
     * 确定按钮
     */
    private TextView confirmButton = null;

    //关键字过滤输入框
    private EditText keyEditText;

    //所有车辆列表
    private List<Map<String,String>> vehicleRecords = null;

    //加载提示框
    private ProgressDialog dialog;

    //显示的车辆列表
    private List<TextValue> displayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_dispatch_vehicle);

        // The views must be found and the adapter created before the first fetch starts, because
        // the fetch callback reads keyEditText and fills the adapter.
        this.initView();
        this.loadInitialData();
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing here keeps a loading dialog that is still showing from outliving the
        // activity's window.
        this.hideLoading();
        super.onDestroy();
    }

    /**
     * 初始化View
     *
     */
    private void initView()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_history_dispatch_vehicle);

        //关键字搜索输入框
        this.findKeyEditText();

        //为按钮"确定"设定点击事件
        this.setupConfirmButton();

        //设置列表
        this.setupRecyclerView();

        //搜索输入框事件监听
        this.addKeyTextWatcher();
    }

    /**
     * 设置列表
     */
    private void setupRecyclerView()
    {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.activity_history_dispatch_vehicle_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item animator and the one-pixel divider only change how rows look. The rows
        // themselves come from filterVehicles through the adapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        this.adapter = new HistoryDispatchVehicleRecyclerAdapter();

        // The adapter reports true when there is a selection to confirm, which slides the button
        // into view, and false otherwise, which slides it out.
        adapter.setSelectionListener(new ResultCallback<Boolean>()
        {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    showView(confirmButton);
                } else {
                    hideView(confirmButton);
                }
            }
        });

        recyclerView.setAdapter(this.adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            // This remembers the last scroll direction so the button is animated only when the
            // direction changes, not on every scroll event.
            boolean scrollingDown = false;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if ((dy > 0 && !scrollingDown) || (dy < 0 && scrollingDown)) {
                    if (dy > 0) {
                        scrollingDown = true;
                        hideView(confirmButton);
                    }
                    if (dy < 0) {
                        scrollingDown = false;
                        // Scrolling back up brings the button back only when at least one row is
                        // selected. With nothing selected it stays hidden.
                        if (!adapter.getSelectedPositionSet().isEmpty()) {
                            showView(confirmButton);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示加载框
     */
    public void showLoading(){
        // The dialog is created once and reused by every later fetch. Being cancelable, it can be
        // closed with the back key while the request is still running.
        if(this.dialog == null){
            this.dialog = new ProgressDialog(this);
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.dialog.setMessage("加载数据...");
            this.dialog.setCancelable(true);
        }
        this.dialog.show();
    }

    /**
     * 隐藏加载框
     */
    private void hideLoading(){
        // The dialog is still null if showLoading never ran, so there is nothing to dismiss.
        if(this.dialog != null){
            this.dialog.dismiss();
        }
    }

    /**
     * 加载初始数据
     */
    private void loadInitialData()
    {
        this.fetchVehicles();
    }

    /**
     * 为按钮"确定"设定点击事件
     */
    private void setupConfirmButton()
    {
        this.confirmButton = (TextView) this.findViewById(R.id.activity_history_dispatch_vehicle_confirm_textView);

        //设置确定按钮事件
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                saveSelectedVehicles();
            }
        });
    }

    /**
     * 搜索输入框
     */
    private void findKeyEditText(){
        this.keyEditText = (EditText) this.findViewById(R.id.activity_history_dispatch_vehicle_key_editText);
    }

    /**
     * 搜索输入框事件监听
     */
    private void addKeyTextWatcher(){
        this.keyEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            }

            @Override
            public void afterTextChanged(Editable s){
                //重新加载车辆
                fetchVehicles();
            }
        });
    }

    /**
     * 异步查询车辆并加载到列表
     */
    private void fetchVehicles(){
        this.showLoading();

        // Each fetch installs a new list object. The callback compares its own list against the
        // field to tell whether a newer fetch has replaced it since.
        final List<Map<String, String>> records = new ArrayList<>();
        this.vehicleRecords = records;

        //异步请求获取车辆列表，并执行回调方法
        ApiRequest request = new VehicleListRequest();
        request.setCallback(new RequestCallback<List<Map<String, String>>>()
        {
            @Override
            public void onResult(boolean successful, List<Map<String, String>> object)
            {
                // A result from an earlier fetch is dropped. Only a successful, non-null result
                // reaches filterVehicles. On failure the dialog is hidden and a message is shown.
                if(records != vehicleRecords)
                {
                    return;
                }
                if(successful && object!=null)
                {
                    records.addAll(object);
                    filterVehicles();
                }
                else
                {
                    hideLoading();
                    Toast.makeText(HistoryDispatchVehicleActivity.this, "加载数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The request takes four positional arguments. Only the second one, the logged-in user's
        // id, is filled in.
        request.execute(new String[]{
                null,
                UserSession.getUserId(),
                null,
                null,
               });
    }

    /**
     * 按关键字过滤车辆
     */
    private void filterVehicles(){
        // vehicleRecords is null only before the first fetch. hideLoading runs either way.
        if(this.vehicleRecords != null){
            this.displayList.clear();
            for (Map<String, String> item : this.vehicleRecords)
            {
                //包含关键字
                String driverName = (item.get("text") + item.get("value")).toUpperCase();
                String key = this.keyEditText.getText().toString().toUpperCase();
                if (driverName.contains(key)) {
                    TextValue textValue = new TextValue();
                    textValue.setText(item.get("text"));
                    textValue.setValue(item.get("value"));
                    this.displayList.add(textValue);
                }
            }

            //添加到车辆列表
            this.adapter.clearItems();
            this.adapter.addItems(this.displayList);
        }
        this.hideLoading();
    }

    /**
     * 保存选中的车辆
     */
    private void saveSelectedVehicles(){

        //所有的车辆
        List<TextValue> allVehicles = this.adapter.getItems();

        // Each selected position is an index into the adapter's current items.
        for (int position : this.adapter.getSelectedPositionSet()) {
            TextValue item = allVehicles.get(position);

            //是否不在记录缓存中
            Boolean isNotIn = true;

            //从记录缓存中查找车辆车牌号
            for (Map<String, String> record : RecordCache.getRecords()) {
                if(TextUtils.equals(record.get("truckno"), item.getText())){
                    //保存司机
                    record.put("driver", item.getValue().split("/",-1)[0]);
                    //保存linkno
                    record.put("linkno", item.getValue().split("/",-1)[1]);

                    // Only the first cached record with this truckno is updated.
                    isNotIn = false;
                    break;
                }
            }

            //从记录缓存中没有查到车辆车牌号，新增
            if(isNotIn){
                Map<String, String> record = new HashMap<>();

                //保存车辆车牌号
                record.put("truckno", item.getText());
                //保存司机
                record.put("driver", item.getValue().split("/",-1)[0]);
                //保存linkno
                record.put("linkno", item.getValue().split("/",-1)[1]);

                // A truck not found in the cache is appended as a new record holding the same
                // three keys.
                RecordCache.getRecords().add(record);
            }
        }
        // The screen closes after the merge and returns no result.
        finish();
    }

    private void hideView(View view) {
        // This slides the view down by its own height, out of its normal position.
        view.animate().translationY(view.getHeight()).start();
    }

    private void showView(View view) {
        // This slides the view back to its laid-out position over 200 ms.
        view.animate().translationY(0).setDuration(200).start();
    }
}
