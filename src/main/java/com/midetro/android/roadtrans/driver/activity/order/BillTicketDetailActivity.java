/*
 * Shows one bill, fetched by the id passed in the launching intent, with a row for each of its
 * order records. onResume and the presenter's refresh callback both call loadBill, which shows a
 * spinner, sends the detail query, binds the returned Bill to the layout and rebuilds the order
 * rows. loadingCount goes up for each request and down in onRequestDone, so the spinner closes
 * only when the last outstanding request ends; onLoadError shows the reason in a toast. onCreate
 * must run first, because it creates the dialog and the binding that loadBill uses.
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
import com.midetro.android.roadtrans.driver.databinding.ActivityJcyyBillInfoDetailBinding;

import app.api.ticket.TakeBillDetailQuery;
import app.model.invoice.Bill;
import app.model.invoice.OrderRecord;
import app.order.invoice.InvoiceStatusPresenter;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 账单详情
 */
public class BillTicketDetailActivity extends AppCompatActivity {

    /**
     * Read from the "takebillid" extra in onCreate and sent as the third request argument.
     */
    private String takeBillId;
    /**
     * Reused across loads: each successful response clears it and refills it, and addOrderViews
     * copies it into orderListLayout.
     */
    private List<OrderRecord> orderList = new ArrayList<>();
    /**
     * createOrderView reassigns these for every row, so after a rebuild they hold the views of the
     * last row created.
     */
    private TextView orderIdText, endTimeText;
    private LinearLayout orderListLayout;

    /**
     * Assigned in onCreate; loadBill's callback writes the Bill into it, so loadBill depends on
     * onCreate having run.
     */
    private ActivityJcyyBillInfoDetailBinding binding = null;

    // 加载请求个数，存在的意义：保证最后一个加载请求完成时才取消进度提示框
    private AtomicInteger loadingCount = new AtomicInteger(0);
    /**
     * Created in onCreate; shown at the start of loadBill and cancelled by onRequestDone or
     * onLoadError.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Once set it stays true for this activity, so only the first error cancels the dialog here
     * and later errors only show a toast.
     */
    private boolean errorShown = false;

    /**
     * Sent as the page index; nothing shown changes it, so every request asks for page 1.
     */
    private volatile int pageIndex = 1;

    // 把订单数据添加到页面中
    private void addOrderViews() {
        // Replaces the child views with one view per entry of orderList, in list order.
        orderListLayout = (LinearLayout) findViewById(R.id.jcyy_bill_info_order_list);
        // Clearing first keeps repeated loads, such as one on each onResume, from stacking
        // duplicate rows.
        orderListLayout.removeAllViews();
        for (int i = 0; i < orderList.size(); i++) {
            orderListLayout.addView(createOrderView(orderList.get(i)));
        }
    }

    // 加载账单基本信息
    public void loadBill() {
        // The check skips show() when an earlier load is still pending; the counter below decides
        // when the dialog closes.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

        // Incremented before execute so the matching decrement cannot reach zero early. With two
        // overlapping loads the count goes to 2, the first finish leaves 1 and keeps the dialog
        // up, and the second brings it to 0 and cancels it.
        this.loadingCount.incrementAndGet();
        ApiRequest request = new TakeBillDetailQuery();
        request.setCallback(new DataCallback<Bill>() {
            @Override
            public void onResult(boolean success, String reason, Bill data) {

                if (success) {
                    if (data != null) {
                        binding.setBillInfo(data);

                        // The list is replaced rather than appended to, so it matches only the
                        // latest response.
                        orderList.clear();
                        orderList.addAll(data.getOrderMainDtos());
                        // When the response has no order records, the row layout is left as it
                        // was.
                        if(data.getOrderMainDtos().size()>0){
                            addOrderViews();
                        }
                    }
                    // A success with null data still counts as finished, so the spinner can close.
                    onRequestDone();
                } else {
                    onLoadError(reason);
                    // The decrement still happens after an error, so the count stays balanced for
                    // later loads.
                    onRequestDone();
                }
            }
        });

        String pageIndexStr = String.valueOf(pageIndex);
        String pageSizeStr = String.valueOf(10);
        // Arguments are positional: the page index, the page size "10", then the bill id.
        request.execute(pageIndexStr, pageSizeStr, this.takeBillId);
    }

    // 一个请求结束时调用，最后一个请求结束时取消进度提示框
    private void onRequestDone() {
        // decrementAndGet returns the new value, so only the call that brings the count to 0
        // cancels the dialog.
        if (this.loadingCount.decrementAndGet() == 0) {
            this.progressDialog.cancel();
        }
    }

    // 当列表加载过程中，出错时调用。
    private void onLoadError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        if (!this.errorShown) {
            this.errorShown = true;
            this.progressDialog.cancel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jcyy_bill_info_detail);
        // Passed to the query as it is; it is null when the intent carries no such extra.
        this.takeBillId = this.getIntent().getStringExtra("takebillid");

        // 创建进度提示框
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // 初始化数据绑定
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_jcyy_bill_info_detail);
        // The presenter's refresh callback reloads the bill, so actions wired through the bound
        // layout can trigger a new detail query.
        InvoiceStatusPresenter presenter = new InvoiceStatusPresenter(this);
        presenter.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                BillTicketDetailActivity.this.loadBill();
            }
        });
        binding.setBillDetail(presenter);

        // 绘制工具栏
        ToolbarHelper.setupToolbar(this, "账单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the bill is fetched
        // again each time the screen returns to the foreground.
        this.loadBill();
    }

    //创建订单视图
    private View createOrderView(OrderRecord orderInfo) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent, so the view is unattached until addOrderViews adds it to
        // orderListLayout.
        View v = layoutInflater.inflate(R.layout.view_item_jcyy_order_info, null);
        orderIdText = v.findViewById(R.id.view_list_item_jcyy_bill_info_orderid);
        TextView orderDetailIdText = v.findViewById(R.id.view_list_item_jcyy_bill_info_orderdetailid);
        TextView detailNameText = v.findViewById(R.id.view_list_item_jcyy_bill_info_detailname);
        TextView quantityText = v.findViewById(R.id.view_list_item_jcyy_bill_info_quantity);
        TextView allPriceText = v.findViewById(R.id.view_list_item_jcyy_bill_info_allprice);
        TextView invoiceUserNameText = v.findViewById(R.id.view_list_item_jcyy_bill_info_invoiceusername);
        TextView remarkText = v.findViewById(R.id.view_list_item_jcyy_bill_info_remark);
        TextView orderTypeText = v.findViewById(R.id.view_list_item_jcyy_bill_info_ordertype);
        TextView payTimeText = v.findViewById(R.id.view_list_item_jcyy_bill_info_paytime);
        endTimeText = v.findViewById(R.id.view_list_item_jcyy_bill_info_endtime);
        orderIdText.setText(orderInfo.getOrderId());
        orderDetailIdText.setText(orderInfo.getOrderDetailId());
        detailNameText.setText(orderInfo.getDetailName());
        quantityText.setText(orderInfo.getQuantity());
        allPriceText.setText(orderInfo.getAllPrice());
        invoiceUserNameText.setText(orderInfo.getInvoiceUserName());
        remarkText.setText(orderInfo.getRemark());
        endTimeText.setText(orderInfo.getEndTime());
        orderTypeText.setText(orderInfo.getOrderType());
        payTimeText.setText(orderInfo.getPayTime());
        return v;
    }
}
