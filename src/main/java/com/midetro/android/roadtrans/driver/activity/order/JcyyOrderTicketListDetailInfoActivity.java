/*
 * Shows the detail screen for one order ticket passed in the launching intent, filling a
 * data-bound layout from four server queries: order summary, first detail row, payment info and
 * the list of returns. onResume and the presenter's refresh both go through loadAll, which starts
 * the four loads. Each load shows the shared spinner and raises a pending-request counter, and
 * each callback lowers it, closing the spinner when none remain. The first failure in a round
 * closes the spinner and shows a toast. Return rows are built by hand into a LinearLayout rather
 * than through the binding.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderTicketDetailInfoBinding;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.model.invoice.OrderInfo;
import app.model.invoice.OrderReturn;
import app.order.invoice.InvoiceHeaderPresenter;
import app.api.ticket.OrderDetailPageQuery;
import app.api.ticket.OrderDetailQuery;
import app.api.ticket.OrderInfoQuery;
import app.api.ticket.OrderLogQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class JcyyOrderTicketListDetailInfoActivity extends AppCompatActivity {

    /**
     * Order handed over by the caller under the extra key OrderMainDTO; every load reads its order
     * id from it, so the activity must be started with that extra.
     */
    public app.model.ticket.OrderDetail orderMain;
    /**
     * Page number sent by loadReturnList; nothing in this class changes it from 1.
     */
    public volatile int pageNo = 1;

    /**
     * Created in onCreate; the load callbacks write the order, driver and car data into its
     * variables.
     */
    public ActivityOrderTicketDetailInfoBinding binding = null;

    /**
     * Each load adds one here before its request starts and each callback takes one away,
     * so the shared dialog stays up until every pending load has finished.
     */
    public AtomicInteger totalRequests = new AtomicInteger(0);

    /**
     * 是否已经处理过一次请求错误
     */
    public boolean hasShownRedError = false;

    /**
     * One spinner shared by all four loads; a load shows it only if it is not already showing.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Handles the layout's click events and calls back into loadAll when the user asks for a
     * refresh.
     */
    public InvoiceHeaderPresenter toolbarHelper = null;

    //退货信息容器
    public LinearLayout orderListDetailPayRecordDataList;

    /**
     * Reads the order first, then builds the dialog, binding and presenter; no request starts
     * here, since loading is left to onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ticket_detail_info);

        orderMain = getIntent().getParcelableExtra("OrderMainDTO");

        // 配置进度条
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // 设置视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_ticket_detail_info);

        //设置回调
        toolbarHelper = new InvoiceHeaderPresenter(this);
        toolbarHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh runs the same four loads, and loadAll clears hasShownRedError first.
                loadAll();
            }
        });

        //绑定点击事件
        binding.setPresenter(toolbarHelper);

        // 设置标题栏
        ToolbarHelper.setupToolbar(this, R.string.order_detail_info);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen fetches all four sections again.
        loadAll();


    }

    /**
     * Starts the four loads one after another without waiting for any of them. If their callbacks
     * come later, totalRequests goes from 0 up to 4 and back down one per callback, and the
     * spinner closes when it reaches 0.
     */
    public void loadAll(){
        hasShownRedError = false;
        loadOrderSummary();
        loadOrderDetail();
        loadPayInfo();
        loadReturnList();

    }

    /**
     * Asks for page 1 with up to 10 rows by order id and code, and binds only the first row as
     * driver info; an empty or null list leaves the previous binding as it was.
     */
    public final void loadOrderDetail() {
        // 显示进度条
        if (!progressDialog.isShowing()) progressDialog.show();


        // 查询数据
        totalRequests.incrementAndGet();
        ApiRequest apiRequest = new OrderDetailPageQuery();
        apiRequest.setCallback(new DataCallback<List<OrderDetail>>() {
            @Override
            public void onResult(boolean isSuccess, String messageOnFail, List<OrderDetail> listObject) {
                if (isSuccess) {
                    if (listObject != null && !listObject.isEmpty()) {
                        OrderDetail orderPage=listObject.get(0) ;
                        binding.setDriverInfo(orderPage);

                    }

                    // Called on success whether or not data came back, so an empty result still
                    // counts as a finished request.
                    finishRequest();
                } else {
                    showErrorOnce(messageOnFail);
                }
            }
        });

        // 设置查询参数
        apiRequest.execute(new String[]{"1", "10", orderMain.getOrderId(),orderMain.getOrderCode()});


    }

    /**
     * 加载订单汇总信息
     */
    public final void loadOrderSummary() {
        // 显示进度条
        if (!progressDialog.isShowing()) progressDialog.show();


        // 查询数据
        totalRequests.incrementAndGet();
        ApiRequest apiRequest = new OrderDetailQuery();
        apiRequest.setCallback(new DataCallback<Order>() {
            @Override
            public void onResult(boolean isSuccess, String messageOnFail, Order listObject) {
                // Fetched by order id alone; a null result on success keeps the order info already
                // in the binding.
                if (isSuccess) {
                    if (listObject != null) {
                        Order order=listObject;
                       binding.setOrderInfo(order);

                    }

                    finishRequest();
                } else {
                    showErrorOnce(messageOnFail);
                }
            }
        });

        // 设置查询参数
        apiRequest.execute(new String[]{orderMain.getOrderId()});

    }

    //加载支付信息
    public final void loadPayInfo() {
        // 显示进度条
        if (!progressDialog.isShowing()) progressDialog.show();


        // 查询数据
        totalRequests.incrementAndGet();
        ApiRequest apiRequest = new OrderInfoQuery();
        apiRequest.setCallback(new DataCallback<OrderInfo>() {
            @Override
            public void onResult(boolean isSuccess, String messageOnFail, OrderInfo listObject) {
                // The pay info is bound to the layout's carInfo variable; a null result keeps the
                // previous value.
                if (isSuccess) {
                    if (listObject != null) {

                        OrderInfo orderPage=listObject ;
                        binding.setCarInfo(orderPage);

                    }

                    finishRequest();
                } else {
                    showErrorOnce(messageOnFail);
                }
            }
        });

        // 设置查询参数
        apiRequest.execute(new String[]{orderMain.getOrderId()});


    }


    /**
     * Rows last received for the returns section; each non-null result replaces it as a whole, and
     * showReturnRows reads it.
     */
    public List<OrderReturn> returnList=new ArrayList<>();

    //加载退货信息
    public final void loadReturnList() {
        // 显示进度条
        if (!progressDialog.isShowing()) progressDialog.show();

        // 查询数据
        totalRequests.incrementAndGet();
        // This fetches page pageNo with 50 rows. The cached list is replaced only when the result
        // is not null, and rows are redrawn whenever it is replaced.
        ApiRequest apiRequest = new OrderLogQuery();
        apiRequest.setCallback(new DataCallback<List<OrderReturn>>() {
            @Override
            public void onResult(boolean isSuccess, String messageOnFail, List<OrderReturn> listObject) {
                if (isSuccess) {
                    if (listObject != null) {
                        // Clearing first makes a refresh replace the rows instead of appending to
                        // them; with 3 old rows and 2 new ones the list ends with 2.
                        returnList.clear();
                        returnList.addAll(listObject);
                        showReturnRows();
                    }

                    finishRequest();
                } else {
                    showErrorOnce(messageOnFail);
                }
            }
        });

        // 设置查询参数
        apiRequest.execute(new String[]{String.valueOf(pageNo), String.valueOf(50), orderMain.getOrderId()});
    }



    /**
     * 一个请求结束，所有请求都结束时关闭进度条
     */
    public final void finishRequest() {
        // The dialog closes only when the count comes back to zero. Failure callbacks call this
        // through showErrorOnce, so they lower the count too.
        if (totalRequests.decrementAndGet() == 0) {
            // Reached only by the last callback of a round, so one slow load keeps the spinner up
            // for all of them.
            progressDialog.cancel();
        }
    }

    /**
     * 处理请求错误的情况，只在第一次出错时关闭进度条
     */
    public final void showErrorOnce(String message) {
        // loadAll resets this flag, so only the first failure of each load closes the dialog and
        // shows the message.
        if (!hasShownRedError) {
            hasShownRedError = true;
            // Closes the spinner at once even if other loads are still pending; their later
            // callbacks still lower the counter through finishRequest.
            progressDialog.cancel();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // Runs on every failure, not only the first, so each failed load still counts as done and
        // the counter can return to zero.
        finishRequest();
    }

    /**
     * Removes the rows from the container found last time, looks the container up again and
     * appends one inflated row per cached return, in list order; with 3 returns it ends with 3
     * rows.
     */
    public final void showReturnRows() {
        if(orderListDetailPayRecordDataList!=null)
        {
            orderListDetailPayRecordDataList.removeAllViews();
        }
        orderListDetailPayRecordDataList=findViewById(R.id.list_item_ticket_detail_returns);
        for(int i=0;i<returnList.size();i++) {

            orderListDetailPayRecordDataList.addView(getOrderReturnRow(returnList.get(i)));

        }

    }

    /**
     * Inflates one row with no parent and fills eleven text fields from the return; getReturnPrice
     * must not be null, because toString is called on it.
     */
    public final View getOrderReturnRow(OrderReturn orderReturn) {

        LinearLayout result = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.order_list_detail_payrecorddatalist_layout, null);

        //退货类型
        TextView listReturnType = result.findViewById(R.id.order_returns_returntype);
        listReturnType.setText(orderReturn.getReturnType());
        //退货金额
        TextView listReturnPrice = result.findViewById(R.id.order_returns_returnprice);
        listReturnPrice.setText(orderReturn.getReturnPrice().toString());

        //退货状态
        TextView listReturnState = result.findViewById(R.id.order_returns_returnstate);
        listReturnState.setText(orderReturn.getReturnState());


        //业务流状态
        TextView listReturnBusiness = result.findViewById(R.id.order_returns_businessstate);
        listReturnBusiness.setText(orderReturn.getBusinessState());


        //退货时间
        TextView listReturnEndTime = result.findViewById(R.id.order_returns_returnendtime);
        listReturnEndTime.setText(orderReturn.getReturnEndTime());


        //申请人
        TextView listReturnApplyer = result.findViewById(R.id.order_returns_applyer);
        listReturnApplyer.setText(orderReturn.getApplyer());


        //退货原因
        TextView listReturnReason = result.findViewById(R.id.order_returns_reason);
        listReturnReason.setText(orderReturn.getReason());

        //申请时间
        TextView listReturnApplyTime = result.findViewById(R.id.order_returns_applytime);
        listReturnApplyTime.setText(orderReturn.getApplyTime());


        //审批人
        TextView listReturnChecker = result.findViewById(R.id.order_returns_checker);
        listReturnChecker.setText(orderReturn.getChecker());

        //审批时间
        TextView listReturnCheckTime = result.findViewById(R.id.order_returns_checktime);
        listReturnCheckTime.setText(orderReturn.getCheckTime());


        //审核备注
        TextView listReturnCheckRemark = result.findViewById(R.id.order_returns_checkremark);
        listReturnCheckRemark.setText(orderReturn.getCheckRemark());


        return result;
    }
}
