/*
 * Shows trucks awaiting dock-exit confirmation in a paged, swipe-refreshable list, filtered by the
 * truck number typed in the autocomplete box. Swipe, the search button, clearing or picking in the
 * box, onResume, the checkbox, the auto-refresh thread and a successful confirmation all reload
 * from page one through loadVehicles(true), while scrolling to the end appends the next page
 * through loadVehicles(false). loadVehicles shares the page counter, the vehicles list and
 * pendingRequest across calls, and the adapter displays that same list object. Tapping an item's
 * confirm button opens a dialog whose confirm action sends the record through submitConfirmation,
 * which reloads on success.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.MTViewVehicleListConfirmAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.ui.adapter.FilterableListAdapter;
import app.consign.ticket.TruckRecord;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import confirm.ApplySubmitTask;
import app.truck.request.FetchTypeListRequest;
import app.truck.request.PagedTruckListRequest;

import java.util.ArrayList;
import java.util.List;

public class MTViewVechicleConfiormListActivity extends AppCompatActivity {


    /*车辆信息相关*/
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MTViewVehicleListConfirmAdapter adapter;
    /**
     * Next page number to send; loadVehicles sends it and then increments it, so after a reset's
     * first request it holds 2.
     */
    public volatile int page = 1;
    /**
     * Most recent list request; it is cancelled only when a reset starts, so a reset drops an
     * earlier load still in flight.
     */
    public Cancellable pendingRequest = null;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the list shows once the adapter is notified.
     */
    public List<TruckRecord> vehicles = new ArrayList<>();
    /**
     * Built only after the truck-number list request succeeds; until then the autocomplete box has
     * no suggestions.
     */
    public FilterableListAdapter dropdownAdapter;

    /*   UI相关  */
    public SwAutoCompleteTextView truckAutoText;
    public AppCompatButton truckNoButton;
    public CheckBox autoRefreshCheckBox;
    // 是否启动了自动刷新,如果被设置为false,则刷新线程将退出
    public boolean autoRefreshEnabled = true;
    // 当前的自动刷新线程，被新线程替换后旧线程将退出
    private volatile Thread autoRefreshThread;

    /**
     * 设置UI绑定及事件
     */
    public final void setupViews() {
        ToolbarHelper.setupToolbar(this, "码头出门贴条查验");
        // Views must be looked up before setupTruckSearch and the button listener use them;
        // setupRecyclerView creates the swipe layout and adapter that loadVehicles touches.
        initTruckViews();
        setupTruckSearch();
        setupRecyclerView();

        // Checking reloads at once and starts a fresh timer thread; unchecking only clears the
        // flag, and the running thread stops at its next check.
        autoRefreshCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoRefreshEnabled = true;
                    loadVehicles(true);
                    startAutoRefresh();
                } else {
                    autoRefreshEnabled = false;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, since every findViewById call depends on it.
        setContentView(R.layout.activity_view_vehilcelist_confirm);
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 通知自动刷新线程退出
        autoRefreshEnabled = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load of the list happens here
        // rather than in onCreate.
        loadVehicles(true);
        // onPause cleared the flag, so the timer thread is restarted here only if the user left
        // auto-refresh checked.
        if (autoRefreshCheckBox.isChecked()) {
            autoRefreshEnabled = true;
            startAutoRefresh();
        } else {
            autoRefreshEnabled = false;
        }
    }

    /**
     * 启动自动刷新线程
     */
    public final void startAutoRefresh() {
        // Each call starts its own thread and wakes the one it replaces. A thread exits at its
        // next check after autoRefreshEnabled turns false or a newer thread has taken its place.
        if (autoRefreshThread != null) {
            // Interrupting cuts the old thread's sleep short so it notices it has been replaced
            // and leaves its loop.
            autoRefreshThread.interrupt();
        }
        autoRefreshThread = new Thread(new Runnable() {
            @Override
            public void run() {

                while (autoRefreshEnabled && autoRefreshThread == Thread.currentThread()) {
                    try {
                        // The wait comes before the first reload because every caller has just
                        // loaded the list itself.
                        Thread.sleep(60_000);
                    } catch (InterruptedException e) {
                        // An interrupt only ends the sleep early; the check below decides whether
                        // a reload is posted and the loop goes on.
                        e.printStackTrace();
                    }
                    if (!autoRefreshEnabled || autoRefreshThread != Thread.currentThread()) {
                        break;
                    }

                    // 在UI线程中更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadVehicles(true);
                        }
                    });
                }
            }
        });
        autoRefreshThread.start();
    }


    /**
     * 初始化UI元素
     */
    public final void initTruckViews() {
        truckAutoText = findViewById(R.id.activity_view_vehiclelist_confirm_truck_autotext);
        truckNoButton = findViewById(R.id.activity_view_vehiclelist_confirm_truckno_forinfo);
        autoRefreshCheckBox = findViewById(R.id.activity_view_vehiclelist_confirm_infolist_auto_refresh_checkBox);
        // Called here because it needs truckNoButton, which is assigned on the line above.
        setupTruckNoButton();
    }

    /**
     * 设置搜索功能
     */
    public final void setupTruckSearch() {
        setupTruckAutoComplete();
    }


    /**
     * 设置车辆列表
     */
    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.activity_view_vehiclelist_confirm_infolist_recyclerview);
        swipeRefreshLayout = findViewById(R.id.activity_view_vehiclelist_confirm_infolist_swip);
        // The adapter is given the activity's own vehicles list, so positions reported by the
        // adapter index straight into it.
        adapter = new MTViewVehicleListConfirmAdapter(R.layout.list_item_mtview_vehicle_confirm, vehicles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVehicles(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter); // 在UI线程中指定适配器
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        //当列表为空时，显示的界面
        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after a one-second delay, through
                // loadVehicles(false), which appends rather than clears.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVehicles(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 列表中某Item的子控件被点击后触发的事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button inside an item reacts; other child clicks are ignored.
                if (view.getId() == R.id.list_item_mtview_vehicle_for_confirm_btn) {
                    TruckRecord vehicle = vehicles.get(position);
                    XPopup.Builder inputDialog = new XPopup.Builder(MTViewVechicleConfiormListActivity.this);
                    // The dialog is limited to 90% of the screen width.
                    inputDialog.maxWidth((int) (ScreenUtils.getScreenWidth() * 0.9));
                    inputDialog.asConfirm("确认信息",
                            "确认验核车辆:" + vehicle.getTruckNo() + "的信息吗？",
                            "取消", "确认",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The vehicle captured when the button was tapped is
                                    // submitted, not a fresh lookup by position.
                                    submitConfirmation(vehicle);
                                }
                            },
                            new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false, R.layout.my_confim_popup).show();
                }
            }
        });
    }

    /**
     * 初始化卡车按钮
     */
    public final void setupTruckNoButton() {
        truckNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the list is reloaded with the box's current text
                // as the filter.
                KeyboardUtil.hideKeyboard(MTViewVechicleConfiormListActivity.this);
                // 按输入的车号重新查询车辆列表
                loadVehicles(true);
            }
        });
    }

    /**
     * 设置车号输入框，包括自动联想搜索
     */
    public final void setupTruckAutoComplete() {
        // 在获取到数据前，disable该控件
        truckAutoText.setEnabled(false);
        // Android raises a threshold below 1 to 1, so suggestions show from the first typed
        // character.
        truckAutoText.setThreshold(0);

        // 选中联想项后触发搜索
        truckAutoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the search button's handler, so picking a suggestion hides the keyboard
                // and reloads from page one.
                truckNoButton.performClick();
            }
        });

        // 当输入框文本被清空为0字符时触发自动搜索
        truckAutoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads the list with an empty truck-number argument.
                if (s.length() == 0) {
                    truckNoButton.performClick();
                }
            }
        });

        // 获取车牌号列表
        ApiRequest request = new FetchTypeListRequest();
        // The box is re-enabled whether or not the request succeeded; suggestions are attached
        // only when a non-null list came back.
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> truckNos) {
                // 启动该控件
                truckAutoText.setEnabled(true);
                if (success && truckNos != null) {
                    dropdownAdapter = new FilterableListAdapter(
                            MTViewVechicleConfiormListActivity.this,
                            android.R.layout.simple_dropdown_item_1line,
                            truckNos
                    );
                    truckAutoText.setAdapter(dropdownAdapter);
                }
            }
        });
        request.execute();
    }

    /**
     * 提交验核信息的网络请求
     */
    public final void submitConfirmation(TruckRecord vehicle) {
        // A null record gets a toast and no request.
        if (vehicle != null) {
            ProgressHelper.showProgress(this, "确认中...");

            ApiRequest request = new ApplySubmitTask();
            request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean success, String msg, String extraData) {
                    ProgressHelper.setBusy(true);
                    if (success) {
                        CommonUtil.showToast(MTViewVechicleConfiormListActivity.this, "确认成功", Toast.LENGTH_SHORT);
                        // A successful confirmation reloads from page one so the list reflects the
                        // server's current state.
                        loadVehicles(true);
                    } else {
                        CommonUtil.showToast(MTViewVechicleConfiormListActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                }
            });
            // Arguments are record id, truck number, place, type, then three empty strings.
            request.execute(vehicle.getRecordId(),
                    vehicle.getTruckNo(),
                    vehicle.getZyPlace(),
                    vehicle.getType(),
                    "",
                    "",
                    ""
            );
        } else {
            ToastUtils.showLong("确认信息为空");
        }
    }

    /**
     * 向服务器请求可验核的车辆信息
     *
     * @param reset 是否从第一页重新加载
     */
    public final void loadVehicles(final boolean reset) {
        // A reset starts again at page one with an emptied list and shows the refresh spinner.
        if (reset) {
            page = 1;
            swipeRefreshLayout.setRefreshing(true);
            vehicles.clear();
            adapter.notifyDataSetChanged();
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
        }

        ApiRequest request = new PagedTruckListRequest();
        request.setCallback(new DataCallback<List<TruckRecord>>() {
            @Override
            public void onResult(boolean success, String msg, List<TruckRecord> newVehicles) {
                // Only a reset turned the spinner on, so only a reset turns it off.
                if (reset) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (success) {
                    // A null or empty result ends load-more in the else branch below.
                    if (newVehicles != null && newVehicles.size() != 0) {
                        vehicles.addAll(newVehicles);
                        if (reset) {
                            // setNewData receives the same list that already holds the new rows.
                            adapter.setNewData(vehicles);
                            adapter.notifyDataSetChanged();
                            // 50 matches the page size sent below. A first page shorter than that,
                            // e.g. 37 rows, takes the adapter.loadMoreEnd() path.
                            if (vehicles.size() < 50) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            // For an appended page, a full page of 50 means more may follow and
                            // load-more stays open; a page of, say, 12 ends it.
                            if (50 > newVehicles.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUtil.showToast(MTViewVechicleConfiormListActivity.this, msg, Toast.LENGTH_LONG);
                    // A failed load-more undoes the increment made when the request was sent, so a
                    // retry asks for the same page: page 3 is sent, the counter becomes 4, the
                    // failure sets it back to 3.
                    if (!reset) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Post-increment sends the current page and then advances the counter; the page size is 50
        // and the box's text is the filter.
        request.execute(String.valueOf(page++),
                String.valueOf(50),
                truckAutoText.getText().toString());

        // Stored so that the next reset can cancel it.
        pendingRequest = request;
    }

}
