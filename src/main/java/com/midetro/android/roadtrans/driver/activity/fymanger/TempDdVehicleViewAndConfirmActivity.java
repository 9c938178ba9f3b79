/*
 * Shows a searchable list of trucks with driver and phone, and lets the user confirm a truck's
 * whitelist entry or dial its driver. onCreate looks up the views, requests suggestion strings for
 * the search box, then builds the list adapter over the vehicles list. Searching, pulling to
 * refresh and a successful confirmation all go through loadVehicles. It sends the box text to the
 * list request, keeps that request in pendingCall and rebuilds vehicles from the response.
 * onDestroy cancels that request, and the menu opens the confirmation history screen.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityTempDdVehicleListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.KeyboardUtil;
import app.api.request.ToolbarHelper;
import app.ui.adapter.FilterableListAdapter;
import app.truck.request.CancelByIdRequest;
import app.truck.request.FetchNameListRequest;
import app.truck.request.PhoneTruckListRequest;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import f.n.a.b.a.o.dispatch.PhoneTruck;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TempDdVehicleViewAndConfirmActivity extends AppCompatActivity {


    public SwAutoCompleteTextView truckPhoneView;
    public AppCompatButton searchButton;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ActivityTempDdVehicleListAdapter vehicleAdapter;
    public FilterableListAdapter dropdownAdapter;

    /**
     * Holds the latest vehicle-list request. Only loadVehicles assigns it and it is never reset to
     * null, so onDestroy cancels the newest one whether or not it has finished.
     */
    public Cancellable pendingCall =null;

    /**
     * Given to the list adapter once, then only cleared and refilled in place, each time followed
     * by notifyDataSetChanged. Click positions from the adapter index straight into it.
     */
    public List<PhoneTruck> vehicles =new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_temp_dd_vehicle_view_and_confirm);

        // initViews must run first, because the other two init methods and the search click use
        // the views it looks up. initRecyclerView must create vehicleAdapter before any
        // loadVehicles call. Nothing loads the list here, so it shows the empty view until a
        // search or pull to refresh.
        initViews();
        initAutoComplete();
        initRecyclerView();

    }

    @Override
    protected void onDestroy() {
        if(pendingCall !=null){
            pendingCall.cancel();
            // A cancelled request no longer closes its spinner, so it is closed here.
            ProgressHelper.setBusy(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id=item.getItemId();
        if(id==R.id.temp_dd_vehicle_confirm_list){
            // Opens the history screen, then still falls through to super, whose return value is
            // used for every item.
            startActivity(new Intent(TempDdVehicleViewAndConfirmActivity.this,TempDdVehicleConfirmHistoryListActivity.class));

        }

       return super.onOptionsItemSelected(item);
    }

    //搜素车牌
    public final void initViews(){
        ToolbarHelper.setupToolbar(this,"短倒白名单确认");

        truckPhoneView =
                (SwAutoCompleteTextView) findViewById(R.id.temp_dd_vehicle_list_info_truck_pho_autotext);
        searchButton =
                (AppCompatButton) findViewById(R.id.temp_dd_vehicle_list_info_search_btn);
        refreshLayout =
                (SwipeRefreshLayout) findViewById(R.id.temp_dd_vehicle_list_info_list_swip);

        recyclerView =
                (RecyclerView) findViewById(R.id.temp_dd_vehicle_list_info_list_recyclerview);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(TempDdVehicleViewAndConfirmActivity.this);
                // Passing true clears the current rows and cancels the previous request before
                // querying with the box text.
                loadVehicles(true);

            }
        });

    }
    //搜索框
public final void initAutoComplete(){

    truckPhoneView.setThreshold(0);
    truckPhoneView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a suggestion runs the same path as tapping search, so the query uses
            // whatever text the box holds when this runs.
            searchButton.performClick();
        }
    });
    truckPhoneView.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    });
    // The suggestion request is not stored in pendingCall, so onDestroy does not cancel it.
    ProgressHelper.showProgress(this,"加载中。。。");
    ApiRequest req=new FetchNameListRequest();
    req.setCallback(new ResultCallback<List<String>>() {
        @Override
        public void onResult(boolean success, List<String> result) {
            ProgressHelper.setBusy(false);

            // On failure or a null result nothing is shown and no adapter is set, so the box
            // offers no suggestions, though searching by typed text still works.
            if(!success|| result==null){
                return;
            }
            dropdownAdapter=
                    new FilterableListAdapter(TempDdVehicleViewAndConfirmActivity.this,android.R.layout.simple_dropdown_item_1line,result);
            truckPhoneView.setAdapter(dropdownAdapter);

        }
    });
    req.execute();

}
    //拨打电话弹窗
    public final void showDialDialog(String phone){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要拨打:"+phone+"吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:"+phone));
                startActivity(it);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    public final void initRecyclerView(){
        vehicleAdapter =
                new ActivityTempDdVehicleListAdapter(R.layout.list_item_temp_dd_vehicle_viewconfrim,vehicles);
        LinearLayoutManager llm=
                new LinearLayoutManager(TempDdVehicleViewAndConfirmActivity.this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reruns the query with the box's current text, clearing rows
                // first like the search button.
                loadVehicles(true);
            }
        });
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(vehicleAdapter);
        vehicleAdapter.bindToRecyclerView(recyclerView);
        vehicleAdapter.setEnableLoadMore(true);
        // Load-more is switched on and then turned off again when the rows don't fill the screen.
        vehicleAdapter.disableLoadMoreIfNotFullPage();
        vehicleAdapter.openLoadAnimation();
        vehicleAdapter.setEmptyView(R.layout.layout_view_empty);
        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int  btID=view.getId();
                if(btID==R.id.list_item_temp_ddvechile_confirm_btn){
                    // position indexes vehicles directly, which matches the adapter's rows because
                    // that list is only edited in place.
                    showConfirmDialog(vehicles.get(position));
                } else if(btID==R.id.list_item_temp_ddvechile_tel_textView){
                    showDialDialog(vehicles.get(position).getPhone());
                }
            }
        });
    }

    public void loadVehicles(boolean isclearOldList){
        if(isclearOldList){
            refreshLayout.setRefreshing(true);
            // Old rows vanish before the request so they are not shown beside the spinner while
            // the new query runs.
            vehicles.clear();
            vehicleAdapter.notifyDataSetChanged();
            // The older request is cancelled here, before pendingCall is overwritten at the end of
            // the method, because only the newest request is tracked.
            if(pendingCall !=null){
                pendingCall.cancel();
            }
        }


        ProgressHelper.showProgress(this,"查询信息中。。。");
        ApiRequest req=new PhoneTruckListRequest();
        req.setCallback(new DataCallback<List<PhoneTruck>>() {
            @Override
            public void onResult(boolean success, String msg, List<PhoneTruck> data) {
                // Runs on success and failure alike, pairing with the showProgress call above.
                ProgressHelper.setBusy(false);
                refreshLayout.setRefreshing(false);
                // Clearing again here makes each response replace the rows rather than append,
                // even when called with false. On failure the list ends empty and the server
                // message is shown as a toast.
                vehicles.clear();
                if(!success){
                    ToastUtils.showLong(msg);

                }else{
                    vehicles.addAll(data);

                }
                vehicleAdapter.notifyDataSetChanged();
            }
        });
        req.execute(truckPhoneView.getText().toString());
        pendingCall=req;
    }



    //短倒白名单确认
    //确认
    public final void showConfirmDialog(final PhoneTruck item){

        XPopup.Builder builder=new XPopup.Builder(TempDdVehicleViewAndConfirmActivity.this);
        // dialog width is 90% of the screen width
        builder.maxWidth((int)(ScreenUtils.getScreenWidth()*.9));
        // Of the last two arguments, false keeps the cancel button visible and the layout id
        // supplies a custom popup layout.
        builder.asConfirm("确认执行",
                "确认车牌号：" + item.getTruckNo()
                        + ";司机：" + item.getDriverName() + "的白名单信息吗？","取消",
                "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This request shows no progress and is not kept in pendingCall, so
                        // leaving the screen does not cancel it.
                        ApiRequest req=
                        new CancelByIdRequest();
                        req.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String msg, String id) {
                                if(success){
                                    ToastUtils.showLong("确认成功！");
                                    // Success reloads with the box's current text, so the
                                    // confirmed truck's row is refreshed from the server.
                                    loadVehicles(true);

                                }else{
                                    ToastUtils.showLong(msg);
                                }
                            }
                        });
                        // The tapped item's id, not its plate number, is what the request sends.
                        req.execute(item.getId());
                    }
                }, new OnCancelListener() {
                    // Cancelling only closes the popup, and no request is sent.
                    @Override
                    public void onCancel() {
                    }
                },false,R.layout.my_confim_popup).show();
    }

}
