/*
 * Shows port orders as a paged, pull-to-refresh list, filtered by license plate, order status and
 * a date range. It routes each row's buttons to delete, cancel, weighing, gate change, guide,
 * HuoYunXianActivity, order info or a QR code dialog. The status menu, the plate input and the
 * start/end time pick listeners write the public filter fields and then call loadOrders(true).
 * loadOrders is the only path to the list data. A refresh resets paging and clears the orders list
 * that the adapter displays, and a load-more appends the next page to it. The first load happens
 * in onResume, after onCreate has found the views and set the default dates.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.HuoYunXianActivity;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderRecyclerAdapter;

import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.truck.order.model.ContainerItem;
import app.truck.order.model.TruckOrder;
import app.truck.order.model.UnitInfo;
import app.net.cargo.ApplyIdRequest;
import app.net.cargo.ApplyPost;
import app.net.cargo.CompanyListQuery;
import app.net.cargo.OrderTruckQuery;
import app.net.cargo.TruckOrderListTask;
import app.net.cargo.TruckQueueList;
import app.notify.ToastUtils;
import app.ui.wheel.PickerType;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import base.qrcode.core.util.QrCodeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 港口作业订单列表
 */

public class PortOrderListActivity extends AppCompatActivity{
    private MySwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PortOrderRecyclerAdapter orderAdapter;
    private FloatingActionButton addButton =  null;

    /**
     * Rows per page sent to the server. A page that returns fewer rows than this ends load-more.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1. loadOrders sends it and then post-increments it, a
     * refresh resets it to 1, and a failed load-more steps it back by one.
     */
    private volatile int pageIndex = 1;

    /**
     * Last list request started. Only a refresh cancels it, just before issuing its replacement.
     */
    private Cancellable currentRequest = null;
    /**
     * Spinner shared by the row actions that call the server. Each shows it before its request and
     * dismisses it in the callback, and the user cannot cancel it.
     */
    private ProgressDialog progressDialog = null;

    /**
     * The same list object is handed to the adapter. loadOrders mutates it and then only notifies,
     * and click positions index straight into it.
     */
    protected List<TruckOrder> orders = new ArrayList<>();

    /**
     * Filter values sent with each list request. They are public so the time pick listeners can
     * set them. The no-limit status item sets orderStatus back to null, and startTime and endTime
     * hold text in the yyyy-MM-dd form.
     */
    public String orderStatus = null;
    public String licensePlate = null;
    public String startTime = null;
    public String endTime = null;

    /**
     * Binds orders to the adapter and wires refresh, load-more and click handlers. It needs the
     * RecyclerView and the refresh layout already found in onCreate.
     */
    private void setupAdapter() {
        orderAdapter = new PortOrderRecyclerAdapter(R.layout.list_item_port_order, orders);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //Define the action of SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down always reloads from page 1.
                loadOrders(true);
            }
        });

        //set the RecyclerListView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(orderAdapter);

        //define the action of load more
        orderAdapter.bindToRecyclerView(recyclerView);
        // Load-more is switched on, then the next call keeps it from triggering while the rows do
        // not fill the screen.
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.disableLoadMoreIfNotFullPage();
        orderAdapter.openLoadAnimation();
        orderAdapter.setEmptyView(R.layout.layout_view_empty);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched after a fixed 1000 ms delay, posted on the
                // RecyclerView.
                recyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadOrders(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        //define the action of list item click
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Opens the detail page by the row's apply id.
               openDetail(orders.get(position).getApplyId());
            }
        });

        //define the action of list item inner view click
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view. Ids not listed here are ignored.
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.list_item_port_order_delete_linearLayout:
                        deleteOrder(orders.get(position).getApplyId());
                        break;
                    case R.id.list_item_port_order_cancel_linearLayout:
                        cancelOrder(orders.get(position).getApplyId());
                        break;
                    case R.id.list_item_port_order_write_linearLayout:
                        // Weighing and gate change both pass the order number, truck number and
                        // dispatch place. They send these to OrderTruckQuery in that order.
                        openWeightEdit(orders.get(position).getOrderNo(),
                                orders.get(position).getTruckNo(),orders.get(position).getDispatchPlace());
                        break;
                    case R.id.list_item_port_order_unitTurning_linearLayout:
                        openGateChange(orders.get(position).getOrderNo(),orders.get(position).getTruckNo(),
                                orders.get(position).getDispatchPlace());
                        break;
                    case R.id.list_item_port_order_guide_linearLayout:
                        // Guide takes the truck number first, and openGuide reorders the values
                        // for its own request.
                        openGuide(orders.get(position).getTruckNo(),
                                orders.get(position).getDispatchPlace(),orders.get(position).getOrderNo());
                        break;
                    case R.id.list_item_port_order_huoyunxian_button://跳转货运险页面
                        Intent intent = new Intent(PortOrderListActivity.this,HuoYunXianActivity.class);
                        // The whole order is passed as a Parcelable extra under "DATA".
                        intent.putExtra("DATA", (Parcelable) orders.get(position));
                        startActivity(intent);
                        break;
                    case R.id.list_item_port_order_pay_linearLayout:
                        // Passes the sales order number, not the apply id, into openOrderInfo.
                        openOrderInfo(orders.get(position).getSalesOrderNo());
                        break;
                    case R.id.list_item_port_order_truckno_qrcode_linearLayout:
                        showQrCode(orders.get(position));//展示二维码图片
                        break;
                }
            }
        });
    }

    /**
     * Builds a popup menu anchored to the status text. It has a no-limit item first, then one item
     * per ORDER_STATUS dictionary entry, by that entry's text. With no dictionary data, only the
     * no-limit item appears.
     */
    private void setupStatusMenu() {
        final String noLimit = getString(R.string.name_no_limit_text);
        final TextView stateView = (TextView)findViewById(R.id.activity_port_order_list_state_textView);
        final PopupMenu menu = new PopupMenu(this, stateView);
        menu.getMenu().add(noLimit);

        List<TextValue> data = DictionaryLoader.getCodeList("ORDER_STATUS");

        //码表中有数据时添加菜单项
        if (data != null) {
            for (int index = 0; index < data.size(); index++) {
                menu.getMenu().add(data.get(index).getText());
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Selection is matched by title text. The no-limit item clears both the shown text
                // and the filter. Any other title is mapped back through the ORDER_STATUS
                // dictionary to the value sent to the server.
                if (noLimit.equals(item.getTitle().toString())) {
                    stateView.setText(null);
                    orderStatus = null;
                } else {
                    stateView.setText(item.getTitle().toString());
                    orderStatus = DictionaryLoader.findLabel("ORDER_STATUS", item.getTitle().toString());
                }

                // Every choice, including no-limit, reloads the list from page 1.
                loadOrders(true);
                return true;
            }
        });

        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Sets the default date range and hooks both date fields to one shared DateTimeDialog. Each
     * click listener installs its own select listener before showing the dialog, so the field
     * clicked last decides which filter a pick updates.
     */
    private void setupTimeFilters() {
        final TextView startTimeView = (TextView) findViewById(R.id.activity_port_order_list_start_time_textView);
        final TextView endTimeView = (TextView) findViewById(R.id.activity_port_order_list_end_time_textView);

        final DateTimeDialog pickDialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY,false,null);
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        long TimeNow = new Date().getTime();
        // 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 ms, which still fits in an int, so the start
        // date defaults to 15 days before now.
        startTimeView.setText(format.format(TimeNow - 15 * 24 * 60 * 60 * 1000));//默认前15天
        // Each filter field is copied from its view's text, so the filter holds exactly the
        // yyyy-MM-dd string shown.
        startTime = startTimeView.getText().toString();

        endTimeView.setText(format.format(new Date()));
        endTime = endTimeView.getText().toString();

        startTimeView.setOnClickListener(new StartTimeClickListener(this,startTimeView,format,pickDialog));
        endTimeView.setOnClickListener(new EndTimeClickListener(this, endTimeView,format,pickDialog));
    }

    /**
     * 设置车号的输入框
     */
    private void setupPlateInput() {
        // Picking a suggestion hides the keyboard, touching the field opens the suggestion list,
        // and every text change reloads the list.
        final AutoCompleteTextView plateView = (AutoCompleteTextView) findViewById(R.id.activity_port_order_list_license_plate_number_textView);
        plateView.setThreshold(0);//从0开始搜索
        plateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//Set the action of the item click listener
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //隐藏键盘
                KeyboardUtil.hideKeyboard(PortOrderListActivity.this);
            }
        });
        plateView.setOnTouchListener(new View.OnTouchListener() {//Set the action of clicking the view
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                plateView.showDropDown();//显示下拉框
                // Returning false lets the touch continue to normal handling, so focus and the
                // cursor still work.
                return false;
            }
        });
        plateView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Each edit sets the plate filter and reloads from page 1, and clearing the field
               // sends an empty string rather than null. The refresh cancels the request started
               // by the previous keystroke.
               licensePlate = s.toString();
               loadOrders(true);
            }
        });

        //Request
        ApiRequest request = new CompanyListQuery();
        // Suggestions come from CompanyListQuery, and ArrayAdapter shows and filters each
        // TextValue by its toString(). If the query fails or returns null, no adapter is set and
        // the field offers no suggestions.
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean succeeded, List<TextValue> companyList) {
                if (succeeded && companyList != null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>
                            (PortOrderListActivity.this, R.layout.spinner_item_layout, R.id.spinner_item_label, companyList);
                    plateView.setAdapter(adapter);
                }
            }
        });
        // The query takes no values, so an empty array is passed.
        request.start(new String[0]);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_list);

        // Created once here and reused by every row action.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在处理，请稍候...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //Find the views
        swipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.activity_port_order_list_swipeRefreshLayout);
        recyclerView = (RecyclerView)findViewById(R.id.activity_port_order_list_recyclerView);
        addButton = (FloatingActionButton)findViewById(R.id.activity_port_order_list_floatingActionButton);

        // Order matters here: setupAdapter needs the views found above, and setupFilters sets the
        // default dates before onResume makes the first load.
        ToolbarHelper.setupToolbar(this,R.string.title_port_order_list);
        setupAdapter();
        setupAddButton();
        setupFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again each time the screen comes back to the foreground. This is also
        // the first load.
        loadOrders(true);
    }

    private void setupAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PortOrderListActivity.this, PortOrderEditActivity.class);
                // The new-order page is opened with type_tag "0".
                intent.putExtra("type_tag","0");
                startActivity(intent);
            }
        });
    }

    private void setupFilters() {
        setupPlateInput();
        setupStatusMenu();
        // Time filters are set last, and they fill startTime and endTime before the first load.
        setupTimeFilters();
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final int id) {
        // Asks for confirmation in a dialog that back presses and outside taps cannot dismiss.
        // Only OK sends ApplyPost with the apply id.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_delete_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.show();
                        ApiRequest request = new ApplyPost();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onComplete(boolean succeeded, String message, String data) {
                                // Whether or not the call succeeded, the server message is shown
                                // and the list reloads from page 1.
                                progressDialog.dismiss();
                                CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                                loadOrders(true);//刷新列表
                            }
                        });
                        request.start(new Integer[]{Integer.valueOf(id)});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * 称重编辑
     */
    private void openWeightEdit(final String orderNo,String  truckNo,String  zyPlace) {
        // Fetches the order's containers with OrderTruckQuery, which takes the order number, truck
        // number and place. The weighing editor opens only when at least one container comes back.
        // An empty or null list gives a toast, and a failed call shows the server message.
        progressDialog.show();
        ApiRequest request = new OrderTruckQuery();
        request.setCallback(new DataCallback<List<ContainerItem>>() {
            @Override
            public void onComplete(boolean succeeded, String message,  List<ContainerItem> data) {
                progressDialog.dismiss();
                if (succeeded) {
                    if (data != null && data.size() > 0) {
                        Intent intent = new Intent(PortOrderListActivity.this, PortOrderWeightEditActivity.class);
                        // The container list is passed as an ArrayList extra, together with the
                        // three values the query was made with.
                        intent.putExtra("item_tag", (ArrayList) data);
                        intent.putExtra("order_no_tag",orderNo);
                        intent.putExtra("truck_number",truckNo);
                        intent.putExtra("zy_place_tag",zyPlace);
                        startActivity(intent);
                    } else {
                        CommonUtil.showToast(PortOrderListActivity.this,"未查到相关箱信息！", Toast.LENGTH_LONG);
                    }
                }else {
                    CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.start(new String[]{orderNo,truckNo,zyPlace});
    }


    /*
     **跳转至查看页面
     */
    private void openDetail(int orderId) {
        // The detail page receives the int apply id under "id_tag".
        Intent intent = new Intent(PortOrderListActivity.this, PortOrderDetailActivity.class);
        intent.putExtra("id_tag", orderId);
        startActivity(intent);
    }

    /**
     * Shows the truck number as a 400 x 400 QR code in a dialog, with the decoded driver drawable
     * passed along to the generator. If reading the truck number throws, a failure toast is shown
     * and no dialog opens.
     */
    private void showQrCode(TruckOrder order){
        Bitmap bitmap = null;
        String contentString;
        try {
            contentString = order.getTruckNo();//车牌号
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("二维码生成失败");
            return;
        }
        //根据字符串生成二维码图片并显示在界面上，图片大小为400*400
        bitmap = QrCodeUtils.createQrCode(contentString, 400, 400,
                BitmapFactory.decodeResource(getResources(), R.drawable.driver));

        // Custom dialog holding a title, the image and a close button. Tapping outside also closes
        // it once it is shown.
        final Dialog dialog = new Dialog(this, R.style.selectDialog);
        dialog.setContentView(R.layout.dialog_show_image);
        TextView title = (TextView)dialog.findViewById(R.id.tv_dialog_image_title);
        title.setText("车牌二维码");
        ImageView imageView = (ImageView) dialog.findViewById(R.id.im_dialog_show_image);
        imageView.setImageBitmap(bitmap);
        ImageButton closeButton = (ImageButton)dialog.findViewById(R.id.imb_dialog_select_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // After show() the dialog window exists, so its offset is set to x 0, y 40 and applied
        // through onWindowAttributesChanged.
        lp.x = 0;
        lp.y = 40;
        dialog.onWindowAttributesChanged(lp);
    }

    /*
    * 智慧引导
    **/
    private void openGuide(final String truckNo,final  String zyPlace,final  String orderNo) {
        // Queries with TruckQueueList, whose values go in the order place, truck number, order
        // number. Unlike the container lookups, any non-null list opens the guide page, even an
        // empty one; only null gives a toast. Only the list and the place are passed on.
        progressDialog.show();
        ApiRequest request = new TruckQueueList();
        request.setCallback(new DataCallback<List<UnitInfo>>() {
            @Override
            public void onComplete(boolean succeeded, String message, List<UnitInfo> data) {
                progressDialog.dismiss();
                if(succeeded){
                    if(data != null){
                        Intent intent = new Intent(PortOrderListActivity.this, PortOrderGuideActivity.class);
                        intent.putExtra("item_tag", (Serializable)data);
                        intent.putExtra("zyplace",zyPlace);
                        startActivity(intent);
                    } else {
                    CommonUtil.showToast(PortOrderListActivity.this,"未查到相关收提箱信息！", Toast.LENGTH_LONG);
                    }
                }else {
                    CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.start(new String[]{zyPlace,truckNo,orderNo});
    }
    /*
    **跳转至订单支付查看页面
     */
    private void openOrderInfo(String  applyId) {
        // Puts the given string, which the call site fills with the sales order number, under
        // "id_tag". openDetail uses the same key for an int.
        Intent intent = new Intent(PortOrderListActivity.this, PortOrderOrderInfoActivity.class);
        intent.putExtra("id_tag", applyId);
        startActivity(intent);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final int id) {
        // Same confirm-then-call flow as deleteOrder, but it sends ApplyIdRequest. The message is
        // shown and the list reloads whatever the outcome.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_cancel_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.show();
                        ApiRequest request = new ApplyIdRequest();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onComplete(boolean succeeded, String message, String data) {

                                progressDialog.dismiss();
                                CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                                loadOrders(true);
                            }
                        });
                        request.start(new Integer[]{Integer.valueOf(id)});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /*
    **跳转闸口更换列表页面
     */
    private void openGateChange(final String orderNo, final String  truckNo,final  String zyPlace) {
        // Same container lookup as openWeightEdit, but a non-empty result opens
        // PortOrderChageGateActivity with the same four extras.
        progressDialog.show();
        ApiRequest request = new OrderTruckQuery();
        request.setCallback(new DataCallback<List<ContainerItem>>() {
            @Override
            public void onComplete(boolean succeeded, String message,  List<ContainerItem> data) {
                progressDialog.dismiss();
                if(succeeded){
                    if(data != null && data.size() > 0){
                        Intent intent = new Intent(PortOrderListActivity.this, PortOrderChageGateActivity.class);
                        intent.putExtra("item_tag", (ArrayList) data);
                        intent.putExtra("order_no_tag",orderNo);
                        intent.putExtra("truck_number",truckNo);
                        intent.putExtra("zy_place_tag",zyPlace);
                        startActivity(intent);
                    }else {
                        CommonUtil.showToast(PortOrderListActivity.this,"未查到相关箱信息！", Toast.LENGTH_LONG);
                    }
                }else {
                    CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.start(new String[]{orderNo,truckNo,zyPlace});
    }

    /**
     * Load order from server
     * @param isRefresh true to reload from the first page, false to load the next page
     */
    void loadOrders(final boolean isRefresh) {
        // A refresh starts over: page 1, spinner on, and the list emptied and redrawn at once. The
        // earlier request is then cancelled, since its callback would otherwise add rows into the
        // list just cleared.
        if (isRefresh) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            orders.clear();//清空列表
            orderAdapter.notifyDataSetChanged();
            if (currentRequest != null) {
                currentRequest.cancel();//取消上一个请求
            }
        }

        ApiRequest request = new TruckOrderListTask();
        request.setCallback(new DataCallback<List<TruckOrder>>() {
            @Override
            public void onComplete(boolean succeeded, String message, List<TruckOrder> data) {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if (isRefresh) {
                    swipeRefreshLayout.setRefreshing(false);//取消SwipeRefreshLayout的刷新状态
                }

                if (succeeded) {
                    if (data != null && data.size() != 0) {// 如果查询到数据则添加到列表
                        orders.addAll(data);//把数据添加到列表中

                        if (isRefresh) {//如果是刷新数据，直接更新
                            orderAdapter.setNewData(orders);
                            orderAdapter.notifyDataSetChanged();

                            // A refresh checks the total size. For example, 7 rows is below
                            // PAGE_SIZE 10, so load-more ends at once.
                            if (orders.size() < PAGE_SIZE) {//如果查到来的数据小于PAGE_SIZE，显示加载完成
                                orderAdapter.loadMoreEnd();
                            }
                        } else {//如果是加载更多，渐进式更新（追加到尾部）
                            // The rows are already appended to the shared list, so notifying is
                            // enough. This page's size decides what follows: 4 new rows end
                            // load-more, while a full 10 re-arms it for the next page.
                            orderAdapter.notifyDataSetChanged();

                            if (PAGE_SIZE > data.size()) {//如果查到来的数据小于PAGE_SIZE，显示加载完成
                                orderAdapter.loadMoreEnd();
                            } else {//否则显示正在加载
                                orderAdapter.loadMoreComplete();
                            }
                        }
                    } else {// 如果查询到数据为空
                        // No rows ends load-more for both refresh and load-more.
                        orderAdapter.loadMoreEnd();
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUtil.showToast(PortOrderListActivity.this, message, Toast.LENGTH_LONG);
                    if (!isRefresh) {
                        // A failed load-more steps the page back and shows the adapter's retry
                        // state. For example, if page 3 was sent, pageIndex moved to 4, and this
                        // returns it to 3 for the retry.
                        pageIndex--;
                        orderAdapter.loadMoreFail();
                    }
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
        // Post-increment sends the current page and then advances it, so a refresh sends 1 and
        // leaves 2 for the next load-more. The values go in the order page, size, plate, null,
        // status, null, start, end.
        request.start(new String[]{String.valueOf(pageIndex++),
                String.valueOf(PAGE_SIZE),licensePlate,null,orderStatus,null,startTime,endTime});

        // Kept so the next refresh can cancel it.
        currentRequest = request;
    }
}
