/*
 * Shows a paged, filterable list of the driver's auxiliary freight declarations and lets the user
 * refresh, page through, open, void or pay for each entry. All loading goes through loadOrders:
 * the truck-number box, the two date fields (through the separate Start/End listener classes),
 * pull-to-refresh, onResume and a successful void all call it with isRefresh true, while the
 * adapter's load-more callback calls it with false. The fields truckNo, startTime and endTime hold
 * the current filters and are sent with every request. pageIndex and infoList hold the paging
 * state shared by refreshes and appends. initViews must run before any load, because loadOrders
 * uses swipeRefreshLayout and adapter.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.ExistOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight.ActivityAuxiliaryFreightListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.MarqueeTextView;

import fleet.model.TextValue;
import task.model.TaskInfo;
import app.request.task.StringListRequest;
import app.request.task.TruckPageListRequest;
import app.request.task.UsernameIdRequest;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.toast.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AuxiliaryFreightInfoListActivity extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ActivityAuxiliaryFreightListAdapter adapter;
    public FloatingActionButton addButton;
    public LinearLayout tipsLayout;
    public ImageView closeTipsView;
    public MarqueeTextView tipsTextView;

    /**
     * Page number sent with the next list request. A refresh resets it to 1, every request
     * advances it after reading it, and a failed load-more steps it back to the failed page.
     */
    public volatile int pageIndex = 1;

    /**
     * Last list request sent. A refresh calls cancel on it before clearing and reloading the list,
     * so a reply still in flight for an older filter or page is cancelled first. It is only
     * assigned after execute and never reset to null.
     */
    public Cancellable currentRequest = null;

    /**
     * Backing list shared with the adapter. A refresh clears it and each successful page is
     * appended, so the positions passed to the click callbacks index straight into it.
     */
    public List<TaskInfo> infoList = new ArrayList<>();

    /**
     * Current filters, passed as they are to every list request and null until the user sets them.
     * The date filters are written by the Start/End listener classes as the text of their fields,
     * in yyyy-MM-dd form.
     */
    public String truckNo = null;
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliaryfreight_infolist);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_auxilliary_white, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.auxiliary_white:
                Intent intent=new Intent(this,AuxiliaryWhiteInfoListActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 销毁活动时重置 BUSY
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders(true);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_auxiliary_freight);
        tipsLayout=findViewById(R.id.activity_auxiliaryFreight_tips_linear);
        tipsTextView=findViewById(R.id.activity_auxiliaryFreight_tips);
        closeTipsView=findViewById(R.id.activity_auxiliaryFreight_closetips);
        closeTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsLayout.setVisibility(View.GONE);
            }
        });
        tipsTextView.setContent("申报一次收取信息服务费10元，疫情期间暂免收取服务费。(危险品等特殊车辆不在此申报)");

        initFilters();
        initList();
        initAddButton();
    }

    public final void initFilters() {
        initTruckNoInput();
        initDatePickers();
    }

    public final void initTruckNoInput() {

        final AutoCompleteTextView truckNoView = findViewById(R.id.activity_auxiliaryFreight_list_truckNo_textView);

        // 设置弹出下拉列表所需的输入字符数
        truckNoView.setThreshold(0);
        // 选中列表项
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 收起键盘
                KeyboardUtil.hideKeyboard(AuxiliaryFreightInfoListActivity.this);
            }
        });
        // 触摸展开下拉列表
        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                truckNoView.showDropDown();
                // Returning false leaves the touch to the view's normal handling, so focus and
                // cursor placement still work.
                return false;
            }
        });
        // 编辑框文本发生变化时的回调
        truckNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, whether a typed character or a chosen suggestion, stores the filter
                // and restarts the list from page 1.
                truckNo = editable.toString();
                loadOrders(true);
            }
        });

        // 加载车牌列表
        StringListRequest request = new StringListRequest();

        request.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean succeeded, String message, List<String> data) {
                // On failure or null data no adapter is set, and the box still works as a plain
                // text filter without suggestions.
                if (succeeded && data != null) {
                    List<TextValue> items = new ArrayList<>();

                    for (String plate : data) {
                        // 增加当前项目
                        TextValue option = new TextValue();
                        // Each plate serves as both the text and the value of its option.
                        option.setText(plate);
                        option.setValue(plate);

                        items.add(option);
                    }
                    ArrayAdapter adapter = new ArrayAdapter(
                            AuxiliaryFreightInfoListActivity.this, R.layout.spinner_item_layout,
                            R.id.spinner_item_label, items);
                    truckNoView.setAdapter(adapter);
                }
            }
        });
        request.execute();
    }


    /**
     * 初始化日期选择框
     */
    public final void initDatePickers() {
        // 初始化编辑框
        final TextView startTimeView = findViewById(R.id.activity_auxiliaryFreight_declare_startTime_textView);
        final TextView endTimeView = findViewById(R.id.activity_auxiliaryFreight_declare_endTime_textView);

        // 初始化对话框

        final DateTimeDialog dialog = new DateTimeDialog(AuxiliaryFreightInfoListActivity.this,
                PickerType.YEAR_MONTH_DAY, false, null, true);

        // 定义日期格式化对象
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // 设置日期监听
        startTimeView.setOnClickListener(new StartTimeClickListener(this, startTimeView, format, dialog));
        endTimeView.setOnClickListener(new EndTimeClickListener(this, endTimeView,format,dialog));
    }

    public final void initList() {
        swipeRefreshLayout = findViewById(R.id.activity_auxiliaryFreight_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_auxiliaryFreight_list_recyclerView);
        // The adapter wraps infoList itself, so rows change by clearing or appending to infoList
        // and then notifying the adapter.
        adapter = new ActivityAuxiliaryFreightListAdapter(R.layout.list_item_activity_auxiliary_freight, infoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        //swipe
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 绑定列表，配置加载更多与空布局
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              // The next page is requested 1000 ms after the
                                              // adapter asks for more. loadOrders(false) then
                                              // sends pageIndex as it stands at that moment.
                                              recyclerView.postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      loadOrders(false);
                                                  }
                                              }, 1000);
                                          }
                                      }, recyclerView
        );

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Valid only because infoList is the adapter's own data list, so position matches
                // the tapped row.
                openDetail(infoList.get(position).getInfoId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons act only when ClickThrottle.isFastClick returns true; otherwise the
                // tap is ignored.
                if (ClickThrottle.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.list_item_auxiliary_freight_invalid_btn:
                            showCancelDialog(infoList.get(position).getInfoId());
                            break;
                        case R.id.list_item_auxiliary_freight_pay_btn:
                            //点击立即缴费，判断订单id是否为空，不为空则跳转到订单详情，为空则跳转到补登订单界面
                            if (!StringUtils2.isEmpty(infoList.get(position).getOrderId()))
                            {
                                // 跳转到订单信息界面
                                Intent intent = new Intent(AuxiliaryFreightInfoListActivity.this, ExistOrderInfoActivity.class);
                                intent.putExtra("id_tag", infoList.get(position).getOrderId());//限定传值必须是orderId
                                intent.putExtra("type_tag", 2);
                                startActivity(intent);
                            }else{
                                // With no order yet, payment starts from the declaration id with
                                // payType 1 and the FZHY order type, instead of from the order id
                                // used above.
                                Intent intent = new Intent(AuxiliaryFreightInfoListActivity.this, OrderInfoToPayActivity.class);
                                intent.putExtra("type_tag", 2);
                                intent.putExtra("payType", 1);//1没有订单id
                                intent.putExtra("OrderType", "FZHY");//附加信息标识
                                intent.putExtra("id_tag", infoList.get(position).getInfoId());//限定传值必须是infoId
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public final void initAddButton() {
        addButton = findViewById(R.id.activity_auxiliaryFreight_list_floatingActionButton);

        // 设置按钮点击后的动作
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AuxiliaryFreightInfoListActivity.this, AddAuxiliaryFreightInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载列表数据
     */
    public final void loadOrders(final boolean isRefresh) {
        if (isRefresh) {
            this.pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            // 清空原来列表中的所有数据
            infoList.clear();

            // 如果仍然处于加载过程，取消当前请求
            if (currentRequest != null) currentRequest.cancel();
        }

        TruckPageListRequest request = new TruckPageListRequest();

        request.setCallback(new DataCallback<List<TaskInfo>>() {
            @Override
            public void onResult(boolean succeeded, String message, List<TaskInfo> data) {
                if (isRefresh) {
                    // Only a refresh turned the spinner on, so only a refresh turns it off,
                    // whatever the outcome.
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (succeeded) {
                    // Must match the page size sent with the request below. A page shorter than
                    // this is taken as the last one.
                    int pageSize = 20;
                    if (data == null || data.size() == 0) {
                        // 无数据，结束尾部加载
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        infoList.addAll(data);

                        if (isRefresh) {
                            // 刷新时重置数据
                            adapter.setNewData(infoList);
                            adapter.notifyDataSetChanged();

                            // 本页不足 pageSize 个订单，则禁用尾部加载
                            if (infoList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // 追加数据，修改尾部加载器状态
                            adapter.notifyDataSetChanged();

                            // Example: 20 returned entries keep load-more open, while 13 close it.
                            if (pageSize > data.size()) {
                                // 已经无更多数据，禁用尾部加载
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                } else {
                    // 加载失败
                    CommonUtil.showToast(AuxiliaryFreightInfoListActivity.this, message, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                    // A failed refresh leaves pageIndex at 2 and the list empty. Only a failed
                    // append rolls the page back.
                    if (!isRefresh) {
                        // 回退页码，允许再次加载同一页
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                }
            }
        });
        // pageIndex++ sends the current page and advances the counter in one step. The filters may
        // be null when they have never been set.
        request.execute(String.valueOf(pageIndex++), String.valueOf(20), truckNo, startTime,endTime);
        // Stored after execute so the next refresh can cancel it.
        currentRequest = request;
    }

    /**
     * 显示取消对话框
     */
    public final void showCancelDialog(final String infoId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage("确认作废申请？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ProgressHelper.showProgress(AuxiliaryFreightInfoListActivity.this, "正在作废。。。");
                        UsernameIdRequest request = new UsernameIdRequest();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean succeeded, String message, String data) {
                                ProgressHelper.setBusy(false);

                                if (succeeded) {
                                    CommonUtil.showToast(AuxiliaryFreightInfoListActivity.this, message, Toast.LENGTH_LONG);
                                    loadOrders(true);

                                } else {
                                    MessageUtil.showMessage(AuxiliaryFreightInfoListActivity.this, message);
                                }

                            }
                        });
                        request.execute(infoId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //NOTHING
                    }
                }).show();
    }

    /**
     * Passes the declaration id and type_tag as the string "0", whereas both pay paths above pass
     * type_tag as the int 2.
     */
    public final void openDetail(String infoId) {
        Intent intent = new Intent(this, AuxiliaryFreightDetailActivity.class);
        intent.putExtra("id_tag",infoId);
        intent.putExtra("type_tag","0");
        this.startActivity(intent);
    }
}
