/*
 * Shows one order's header, payment info, line items and refund records, and lets the user change
 * a line item's ticket handler or apply for a refund on it. onResume calls reload, which starts
 * three queries at once. When the order-detail query succeeds with a non-null order, it chains a
 * fourth query for the line items, because refreshOrderItems reads the header stored in
 * orderDetail. Every query raises pendingRequests, and its callback lowers it through hideProgress
 * or showErrorAndHide, so the shared spinner is cancelled only when the count returns to zero. A
 * successful refund or handler change calls reload to rebuild the whole page.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderListInfoDetailBinding;

import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;
import app.api.ticket.InvoiceRecordList;
import app.api.ticket.InvoiceUsernameUpdate;
import app.api.ticket.OrderDetailPageQuery;
import app.api.ticket.OrderDetailQuery;
import app.api.ticket.OrderInfoQuery;
import app.api.ticket.OrderLogQuery;
import app.api.ticket.OrderReturnApply;
import app.popup.DictionaryLoader;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.model.invoice.OrderInfo;
import app.model.invoice.OrderReturn;
import app.model.invoice.SelectOption;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.notify.PercentDialog.SelectDialogBuilder;
import app.order.invoice.OrderActionPresenter;
import app.ui.dialog.EditInputDialog;
import app.toast.StringUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 订单详情
 */
public class JcyyOrderListDetailInfoActivity extends AppCompatActivity {

    /**
     * Read from the "orderid" intent extra in onCreate and passed as the key to every load query.
     * It is null if the extra is absent. startRefund declares a local of the same name that
     * shadows this field.
     */
    public String orderId;

    /**
     * Header of the order from the last successful OrderDetailQuery, and null until then. It is
     * assigned before loadOrderItems starts, because refreshOrderItems, createOrderItemView and
     * the refund confirm handler read its type, state and id.
     */
    public Order orderDetail; // 订单明细；

    /* 选择的票务处理人ID */
    public String invoiceUserId = null;

    /* 票务处理人姓名列表信息 */
    public List<String> invoiceUserNames = new ArrayList<>();

    /**
     * Sent as the page number, with a page size of 50, by both paged queries (return records and
     * line items). Nothing in this class changes it from 1.
     */
    public volatile int pageNo = 1;

    /**
     * Looked up in onCreate. refreshOrderItems shows or hides it each time the line items are
     * redrawn. No click handler is attached to it in this class.
     */
    public AppCompatButton allOrderOffButton;// 整单退款按钮

    /**
     * Created in onCreate. The header and payment data reach the layout only through
     * setOrderDetail and setOrderInfo on this binding.
     */
    public ActivityOrderListInfoDetailBinding binding = null;

    // 等待完成的异步任务计数；
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    // 进度对话框
    public ProgressDialog progressDialog = null;

    // 操作句柄
    public OrderActionPresenter actionHandler = null;

    // 订单明细项目；
    public LinearLayout orderDetailLayout = null;
    /**
     * Refilled in place by loadOrderItems. Entry i corresponds to child view i of
     * orderDetailLayout, and the button wiring in refreshOrderItems depends on that pairing.
     */
    public List<OrderDetail> orderItems = new ArrayList<>();

    // 退款记录
    public List<OrderReturn> returnList = new ArrayList<>();
    /**
     * Stays null until the first refreshReturnViews looks it up. After that it is cleared before
     * each refill so that rows are not duplicated.
     */
    public LinearLayout returnsLayout = null;

    @Override
    public void onCreate(@Nullable Bundle instance) {

        super.onCreate(instance);
        setContentView(R.layout.activity_order_list_info_detail);

        // 获取当前订单；
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");

        // 进度对话框；
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // 页面装载；
        binding = DataBindingUtil.setContentView(JcyyOrderListDetailInfoActivity.this, R.layout.activity_order_list_info_detail);
        // The presenter receives this activity and a RefreshListener that calls reload, so any
        // action completed through the presenter redraws the page.
        actionHandler = new OrderActionPresenter(JcyyOrderListDetailInfoActivity.this);
        actionHandler.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // Exposes the presenter to the layout's data-binding expressions.
        binding.setOrderListItem(actionHandler);

        // 子按钮加载；
        allOrderOffButton = (AppCompatButton) findViewById(R.id.btn_allorderoff);

        // 设置标题栏；
        ToolbarHelper.setupToolbar(this, R.string.order_detail_info);
    }

    /**
     * Runs after onCreate and again on every return to the screen, so the first load and later
     * refreshes both go through reload.
     */
    @Override
    public void onResume() {

        super.onResume();
        reload();
    }

    /**
     * 刷新页面数据；
     */
    public void reload() {

        // The three requests are started without waiting for each other, and their callbacks may
        // arrive in any order. The counter makes the spinner wait for all of them. The line-item
        // query is not started here because it needs orderDetail first.
        loadOrderDetail();
        loadPaymentInfo();
        loadReturnList();
    }

    //-----------------------------
    // 页面辅助方法
    //-----------------------------

    /**
     * 加载当前订单的订单明细信息；
     */
    public final void loadOrderDetail() {

        // 加载指示
        if (!progressDialog.isShowing()) progressDialog.show();
        // The count is raised before the request starts, so a fast callback cannot bring it to
        // zero while other requests are still outstanding.
        pendingRequests.incrementAndGet();

        // 加载数据
        ApiRequest apiRequest = new OrderDetailQuery();
        apiRequest.setCallback(new DataCallback<Order>() {

            @Override
            public void onResult(boolean success, String message, Order order) {

                // A successful result with a null order skips the line-item query but still lowers
                // the counter.
                if (success) {
                    if (order != null) {
                        //把订单信息显示刷新在订单头上
                        binding.setOrderDetail(order);
                        // Must be assigned before loadOrderItems, because its callback passes
                        // through refreshOrderItems, which reads this header.
                        orderDetail = order;

                        // 刷新订单的明细列表
                        loadOrderItems();
                    }

                    // 完成
                    hideProgress();
                } else {
                    // The failure path shows the server message and lowers the counter exactly as
                    // hideProgress does, so one failed query does not keep the spinner open.
                    showErrorAndHide(message);
                }
            }
        });
        apiRequest.execute(new String[]{orderId});
    }

    /**
     * 加载当前订单的支付数据；
     */
    public final void loadPaymentInfo() {

        if (!progressDialog.isShowing()) progressDialog.show();
        pendingRequests.incrementAndGet();

        ApiRequest apiRequest = new OrderInfoQuery();
        apiRequest.setCallback(new DataCallback<OrderInfo>() {

            @Override
            public void onResult(boolean success, String message, OrderInfo orderInfo) {

                if (success) {
                    // A null payload leaves whatever payment data the binding already holds.
                    if (orderInfo != null) binding.setOrderInfo(orderInfo);
                    hideProgress();
                } else {
                    showErrorAndHide(message);
                }
            }
        });
        apiRequest.execute(new String[]{orderId});
    }

    /**
     * 退款记录显示；
     */
    public final void loadReturnList() {

        // 加载指示
        if (!progressDialog.isShowing()) progressDialog.show();
        pendingRequests.incrementAndGet();

        // 加载数据
        ApiRequest apiRequest = new OrderLogQuery();
        apiRequest.setCallback(new DataCallback<List<OrderReturn>>() {

            @Override
            public void onResult(boolean success, String message, List<OrderReturn> orderList) {

                if (success) {
                    // An empty or null list does not redraw the views, so rows already built in
                    // returnsLayout stay on screen.
                    if (orderList != null) {
                        returnList.clear();
                        returnList.addAll(orderList);
                        if (returnList.size() > 0) refreshReturnViews();

                    }
                    hideProgress();
                } else {
                    showErrorAndHide(message);
                }
            }
        });
        // Arguments in order: page number, page size 50, order id.
        apiRequest.execute(new String[]{String.valueOf(pageNo), String.valueOf(50), orderId});
    }

    /**
     * 加载当前订单的订单明细信息；
     */
    public final void loadOrderItems() {

        // 加载指示
        if (!progressDialog.isShowing()) progressDialog.show();
        // This runs inside loadOrderDetail's callback before that callback calls hideProgress, so
        // the spinner stays up across the chain. For example, reload leaves the count at 3, this
        // raises it to 4, and the detail callback then lowers it back to 3.
        pendingRequests.incrementAndGet();

        // 加载数据
        ApiRequest apiRequest = new OrderDetailPageQuery();
        apiRequest.setCallback(new DataCallback<List<OrderDetail>>() {

            @Override
            public void onResult(boolean success, String message, List<OrderDetail> orderList) {

                if (success) {
                    if (orderList != null) {
                        orderItems.clear();
                        orderItems.addAll(orderList);
                        if (orderItems.size() > 0) {
                            // 只有当新的订单明细记录数量大于0才刷新页面；
                            refreshOrderItems();
                        }

                    }
                    hideProgress();
                } else {
                    showErrorAndHide(message);
                }
            }
        });
        // Arguments in order: page number, page size 50, order id, and null as the fourth value.
        apiRequest.execute(new String[]{String.valueOf(pageNo), String.valueOf(50), orderId, null});
    }

    /**
     * 一个异步任务完成，全部完成时关闭进度对话框；
     */
    public final void hideProgress() {
        // Example: after reload the count is 3. The first two completions bring it to 2 and then
        // 1, and only the third, reaching 0, cancels the dialog.
        if (pendingRequests.decrementAndGet() == 0) progressDialog.cancel();
    }

    /**
     * 发起退款
     *
     * @param orderid
     * @param orderDetailId
     * @param faqimemo
     */
    public final void startRefund(String orderid, OrderDetail orderDetailId, String faqimemo) {
        // The parameter named orderDetailId holds the whole line item. Its id becomes the detail
        // id sent to the server, and its all-price becomes the refund amount.
        ProgressHelper.showProgress(JcyyOrderListDetailInfoActivity.this, "发起退款中...");
        BigDecimal orderAllPrice = new BigDecimal("0");
        String orderId = String.valueOf(orderDetailId.getOrderDetailId());
        // The amount is zero plus the item's all-price converted to BigDecimal, so it equals that
        // price. For example, a price of 12.50 gives 12.50.
        BigDecimal allPrice = orderAllPrice.add(new BigDecimal(orderDetailId.getAllPrice()));

        // The refund is submitted only when the detail id text is non-empty according to
        // StringUtils2.isEmpty. Otherwise a toast is shown and no request is made.
        if (!StringUtils2.isEmpty((CharSequence) orderId)) {
            submitRefund(orderid, orderId, faqimemo, allPrice);
        } else {
            ProgressHelper.setBusy(true);
            ToastUtils.showLong("获取商品信息失败，无法申请退款！");
        }
    }

    /**
     * 异常处理
     *
     * @param message
     */
    public final void showErrorAndHide(String message) {

        // Shares hideProgress's counting rule, so the spinner closes once every query has either
        // succeeded or failed.
        ToastUtils.showLong(message);
        if (pendingRequests.decrementAndGet() == 0) progressDialog.cancel();
    }

    /**
     * 申请退款步骤
     *
     * @param orderId
     * @param detailID
     * @param memo
     * @param allPrice
     */
    public void submitRefund(String orderId, String detailID, String memo, BigDecimal allPrice) {
        ApiRequest apiRequest = new OrderReturnApply();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {

                // The busy flag is cleared on both outcomes before the message toast.
                ProgressHelper.setBusy(false);
                if (success) {
                    ToastUtils.showLong(message);
                    // A successful application reloads every section, so new refund records and
                    // changed item states are shown.
                    reload();
                } else {
                    ToastUtils.showLong(message);
                }
            }
        });
        // Arguments in order: order id, reason text, amount as plain text, detail id, and the
        // fixed value "ANDROID".
        apiRequest.execute(new String[]{orderId, memo, String.valueOf(allPrice), detailID, "ANDROID"});

    }

    //-----------------------------
    // 页面辅助方法
    //-----------------------------

    /**
     * 刷新订单明细列表；
     */
    public final void refreshOrderItems() {


        // On the first call the layout field is still null and nothing is cleared. Later calls
        // remove the old rows before rebuilding.
        if (orderDetailLayout != null) {
            orderDetailLayout.removeAllViews();
        }

        // 订单类型转化
        String orderTypeName = DictionaryLoader.findLabel("ORDERTYPE", orderDetail.getOrderType());

        // 刷新订单明细项目显示
        orderDetailLayout = (LinearLayout) findViewById(R.id.order_detail_linearLayout);
        // Becomes true if at least one line item has detail state "0". This is one of the three
        // conditions for showing the whole-order button.
        boolean mTag = false;
        for (int i = 0; i < orderItems.size(); i++) {
            if ("0".equals(orderItems.get(i).getDetailState())) {
                mTag = true;
            }
            // Rows are added in list order, so child index i always pairs with orderItems.get(i)
            // in the wiring loop below.
            View orderDetailView = createOrderItemView(orderItems.get(i), orderTypeName);
            orderDetailLayout.addView(orderDetailView);
        }
        // 整单退款按钮：订单类型含GTK、存在明细状态为0的明细且订单状态为1时显示
        if (contains(orderTypeName, "GTK") && mTag && "1".equals(orderDetail.getOrderState())) {
            allOrderOffButton.setVisibility(View.VISIBLE);
        } else {
            allOrderOffButton.setVisibility(View.GONE);
        }

        // 绑定实际订单明细按钮点击事件
        for (int i = 0; i < orderDetailLayout.getChildCount(); i++) {
            final Button changeBtn = (AppCompatButton) orderDetailLayout.getChildAt(i).findViewById(R.id.order_detail_list_change_button);
            final Button tuikuanBtn = (AppCompatButton) orderDetailLayout.getChildAt(i).findViewById(R.id.order_detail_list_tuikuan_button);
            final OrderDetail temOrderInfo = orderItems.get(i);
            changeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enables the change button in every row before opening the dialog for this
                    // row's item.
                    for (int j = 0; j < orderDetailLayout.getChildCount(); j++) {
                        orderDetailLayout.getChildAt(j).findViewById(R.id.order_detail_list_change_button).setEnabled(true);
                    }
                    showChangeInvoiceDialog(temOrderInfo);
                }
            });
            tuikuanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enables every row's refund button, then asks for a reason in an input
                    // dialog.
                    for (int j = 0; j < orderDetailLayout.getChildCount(); j++) {
                        orderDetailLayout.getChildAt(j).findViewById(R.id.order_detail_list_tuikuan_button).setEnabled(true);
                    }
                    final EditInputDialog dialog = new EditInputDialog(JcyyOrderListDetailInfoActivity.this, Boolean.valueOf(true), "请填写申请原因");
                    dialog.show();
                    dialog.setListener(new EditInputDialog.EditInputListener() {
                        @Override
                        public void onNegative(String name) {
                        }

                        @Override
                        public void onConfirm(String name) {
                            // An empty reason only shows a toast, and no refund is started. A
                            // non-empty reason passes the header's order id and this row's item to
                            // startRefund.
                            if (TextUtils.isEmpty(name)) {
                                ToastUtils.showLong("请填写退款原因");
                            } else {
                                startRefund(orderDetail.getOrderId(), temOrderInfo, name);
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * 刷新退款记录列表；
     */
    public final void refreshReturnViews() {

        // 先清空父视图，再进行显示
        if (returnsLayout != null) returnsLayout.removeAllViews();
        returnsLayout = (LinearLayout) findViewById(R.id.activity_order_list_info_detail_order_returns_list);
        for (int i = 0; i < returnList.size(); i++) {
            View orderReturnView = createReturnView(returnList.get(i));
            returnsLayout.addView(orderReturnView);
        }
    }


    /**
     * 检查字符串是否包含指定内容；
     *
     * @param message 待检索的描述信息；
     * @param phrase  指定内容；
     * @return 包含时为 true
     */
    public final Boolean contains(String message, String phrase) {

        // Returns false for a null message. Otherwise it does a plain substring test, so a message
        // "ABC" with phrase "B" gives true.
        if (message != null && message.indexOf(phrase) !=-1) {

            return true;
        } else
            return false;
    }

    /**
     * 生成代表订单明细的视图；
     *
     * @param orderDetail - 订单明细；
     * @param orderType
     * @return 代表订单明细的视图；
     */
    public final View createOrderItemView(final OrderDetail orderDetail, String orderType) {

        // 创建代表订单明细的视图；
        LinearLayout detailView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_order_detail_list, null);

        TextView orderIdView = (TextView) detailView.findViewById(R.id.order_detail_list_orderid);
        TextView detailNameView = (TextView) detailView.findViewById(R.id.order_detail_list_detailname);
        TextView quantityView = (TextView) detailView.findViewById(R.id.order_detail_list_quantity);
        TextView allPriceView = (TextView) detailView.findViewById(R.id.order_detail_list_allprice);
        LinearLayout piaoWuLinearLayout = (LinearLayout) detailView.findViewById(R.id.order_detail_list_piaowuchuli_linear);
        TextView invoiceUserNameView = (TextView) detailView.findViewById(R.id.order_detail_list_invoiceusername);
        LinearLayout piaoWuStateLinearLayout = (LinearLayout) detailView.findViewById(R.id.order_detail_list_piaowustate_linear);
        TextView invoiceStateView = (TextView) detailView.findViewById(R.id.order_detail_list_invoicestate);
        TextView remarkView = (TextView) detailView.findViewById(R.id.order_detail_list_remark);
        TextView detailStateView = (TextView) detailView.findViewById(R.id.order_detail_list_detailstate);
        Button changeBtn = (AppCompatButton) detailView.findViewById(R.id.order_detail_list_change_button);

        Button tuikuanBtn = (AppCompatButton) detailView.findViewById(R.id.order_detail_list_tuikuan_button);

        orderIdView.setText(orderDetail.getOrderDetailId().toString());
        detailNameView.setText(orderDetail.getDetailName());
        quantityView.setText(orderDetail.getQuantity().toString());
        // A missing price is shown as "无此信息". Otherwise the price is followed by "元".
        if (orderDetail.getAllPrice() == null) {
            allPriceView.setText("无此信息");
        } else {
            allPriceView.setText(orderDetail.getAllPrice() + "元");
        }
        invoiceUserNameView.setText(orderDetail.getInvoiceUserName());
        // The button is labelled "设置票务" when no handler name exists and "修改票务" when one does.
        if (orderDetail.getInvoiceUserName() == null) {
            changeBtn.setText("设置票务");
        } else {
            changeBtn.setText("修改票务");
        }
        //退款及修改票务按钮启动状态
        String InvoiceState = orderDetail.getInvoiceState();
        //  修改票务
        if ("未处理".equals(InvoiceState)) {
            // The change button starts visible only when the invoice state is "未处理" and neither
            // the item's detail state nor the order state is "-2".
            if (!orderDetail.getDetailState().equals("-2") && !(this.orderDetail.getOrderState().equals("-2"))) {
                changeBtn.setVisibility(View.VISIBLE);
            } else {
                changeBtn.setVisibility(View.GONE);
            }
        } else {
            changeBtn.setVisibility(View.GONE);
        }
        //退款按钮
        if ("1".equals(this.orderDetail.getOrderState()) && "0".equals(orderDetail.getDetailState())) {
            tuikuanBtn.setVisibility(View.VISIBLE);
        } else if ("-1".equals(this.orderDetail.getOrderState()) && "0".equals(orderDetail.getDetailState())) {

            tuikuanBtn.setVisibility(View.VISIBLE);
        } else {
            tuikuanBtn.setVisibility(View.GONE);
        }

        /* 按订单类型控制票务处理区域及按钮的显示 */
        if (contains(orderType, "GTK")) {
            piaoWuLinearLayout.setVisibility(View.GONE);
            piaoWuStateLinearLayout.setVisibility(View.GONE);
            changeBtn.setVisibility(View.GONE);
        } else if (contains(orderType, "FZHY")) {
            piaoWuLinearLayout.setVisibility(View.GONE);
            piaoWuStateLinearLayout.setVisibility(View.GONE);
            changeBtn.setVisibility(View.GONE);
            tuikuanBtn.setVisibility(View.GONE);
        } else {
            piaoWuLinearLayout.setVisibility(View.VISIBLE);
            piaoWuStateLinearLayout.setVisibility(View.VISIBLE);
            tuikuanBtn.setVisibility(View.GONE);
        }
        // A null invoice state is shown as "无".
        if (InvoiceState == null) {
            invoiceStateView.setText("无");
        } else {
            invoiceStateView.setText(InvoiceState);
        }
        remarkView.setText(orderDetail.getRemark());
        detailStateView.setText(orderDetail.getDetailStateName());

        return detailView;
    }

    /**
     * 修改票务处理人，显示修改票务处理人对话框
     *
     * @param orderDetail
     */
    public void showChangeInvoiceDialog(final OrderDetail orderDetail) {

        View alertView = LayoutInflater.from(this).inflate(R.layout.order_change_invoicename_dialog, null);
        final Button btnCancel = (Button) alertView.findViewById(R.id.order_dialog_btn_cancel);
        final Button btnConfirm = (Button) alertView.findViewById(R.id.order_dialog_btn_confirm);
        final TextView changeInvoiceUserNameView = (TextView) alertView.findViewById(R.id.order_dialog_change_invoiceusername);


        // Tapping the new-handler field fetches the handler options. The picker opens only when
        // that fetch succeeds and returns a non-null list.
        changeInvoiceUserNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequest request = new InvoiceRecordList();
                request.setCallback(new DataCallback<List<SelectOption>>() {
                    @Override
                    public void onResult(boolean success, String message, List<SelectOption> data) {
                        if (success) {
                            if (data != null) {
                                // Adds the current user as an extra option. Its text joins
                                // account, session key and address with "-", and its value is the
                                // account.
                                SelectOption invoiceNameOption = new SelectOption();
                                invoiceNameOption.setText(UserSession.getAccount() + "-" + UserSession.getSessionKey() + "-" + UserSession.getAddress());
                                invoiceNameOption.setValue(UserSession.getAccount());
                                data.add(invoiceNameOption);
                                // The name list is rebuilt in the same order as the options, so a
                                // picked label can be mapped back to its option.
                                invoiceUserNames.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    invoiceUserNames.add(data.get(i).getText());
                                }
                                showInvoicePicker(invoiceUserNames, data, changeInvoiceUserNameView);

                            }
                        }
                    }
                });
                // The option query takes no arguments.
                request.execute(new String[0]);

            }
        });

        final TextView oldOrderIdView = (TextView) alertView.findViewById(R.id.order_dialog_orderid);
        final TextView oldOrderTypeView = (TextView) alertView.findViewById(R.id.order_dialog_ordertype);
        final TextView oldOrderPriceView = (TextView) alertView.findViewById(R.id.order_dialog_orderprice);
        final TextView oldOrderStateView = (TextView) alertView.findViewById(R.id.order_dialog_orderstate);
        final TextView oldInvoiceUserName = (TextView) alertView.findViewById(R.id.order_dialog_old_invoiceusername);

        // The field with the orderid id shows the invoice owner, the ordertype field shows the
        // detail name, the price field shows the all-price, and the orderstate field shows the
        // quantity.
        oldOrderIdView.setText(orderDetail.getInvoiceOwner());
        oldOrderTypeView.setText(orderDetail.getDetailName());/*项目*/
        oldOrderPriceView.setText(orderDetail.getAllPrice() + "元");/*总价*/
        oldOrderStateView.setText(orderDetail.getQuantity().toString());/*数量*/
        oldInvoiceUserName.setText(orderDetail.getInvoiceUserName());/*现处理人*/
        // The new-handler field starts with the current handler name, so confirming without
        // picking anyone meets the equality check below.
        changeInvoiceUserNameView.setText(orderDetail.getInvoiceUserName());


        final AlertDialog alertDIalog = (new AlertDialog.Builder(this)).create();
        alertDIalog.setTitle("修改票务人");
        alertDIalog.setCancelable(true);
        alertDIalog.setView(alertView);
        alertDIalog.show();

        // 取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showToast(JcyyOrderListDetailInfoActivity.this, "取消修改！", Toast.LENGTH_LONG);
                alertDIalog.dismiss();

            }
        });

        // 修改票务处理人
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares the displayed names, not ids. Only a pick in
                // showInvoicePicker changes the new-handler text.
                final String oldInvoiceState = oldInvoiceUserName.getText().toString();
                final String changeInvoiceState = changeInvoiceUserNameView.getText().toString();
                // 修改票务处理人
                ApiRequest request = new InvoiceUsernameUpdate();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        // The dialog closes on every outcome before the result message is shown.
                        alertDIalog.dismiss();
                        if (success) {
                            // The change counts as successful only when the request succeeds and
                            // the message is exactly "success". Only then is the picked id reset
                            // and the page reloaded.
                            if (message.equals("success")) {
                                MessageUtil.show(JcyyOrderListDetailInfoActivity.this, "修改成功！");
                                invoiceUserId = null;
                                reload();
                            } else {
                                MessageUtil.show(JcyyOrderListDetailInfoActivity.this, "修改失败！");
                            }
                        } else {
                            MessageUtil.show(JcyyOrderListDetailInfoActivity.this, "修改失败！");
                        }
                    }
                });
                // The callback is attached before this check, but a request is only executed when
                // the names differ.
                if (oldInvoiceState.equals(changeInvoiceState)) {
                    MessageUtil.show(JcyyOrderListDetailInfoActivity.this, "修改的与原来的相同！");
                } else {
                    // Sends the handler id chosen in showInvoicePicker and this item's detail id.
                    request.execute(new String[]{invoiceUserId, String.valueOf(orderDetail.getOrderDetailId())});
                }
            }
        });

    }


    /**
     * 票务处理人选择对话框
     *
     * @param invoiceUserName
     * @param selectOptions
     * @param textView
     */
    public void showInvoicePicker(List<String> invoiceUserName, final List<SelectOption> selectOptions, final TextView textView) {

        final SelectDialogBuilder selDlg = new SelectDialogBuilder(this);
        selDlg.setItems(invoiceUserName);

        selDlg.setTitle("请选择更改的票务处理人");
        selDlg.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(final String selection, final int position) {
                // Maps the selected label back to its option by text and stores that option's
                // value as the handler id to submit.
                invoiceUserId = selectOptions.get(findInvoiceIndex(selection, selectOptions)).getValue().toString();
                // Keeps everything after the second "-", so "a-b-c-d" displays "c-d". This
                // requires each label to contain at least two dashes, and the appended
                // current-user label is built with two.
                String temSelection = selection.split("-", 3)[2];
                textView.setText(temSelection);

            }
        });
        selDlg.show().setSizeRatio(0.9, 0.9, this);
    }

    /**
     * 票务选择对话框辅助方法
     *
     * @param invoiceUserName
     * @param selectOption
     * @return 匹配项的位置，找不到时为0
     */
    public int findInvoiceIndex(String invoiceUserName, List<SelectOption> selectOption) {
        // The first option whose text equals the label wins, so duplicate labels all resolve to
        // the earliest one.
        for (int i = 0; i < selectOption.size(); i++) {
            if (selectOption.get(i).getText().equals(invoiceUserName)) {
                return i;
            }
        }
        // A label with no match therefore submits the first option's value.
        return 0;
    }

    /**
     * 显示退款记录；
     *
     * @param orderReturn
     * @return 代表退款记录的视图
     */
    public final View createReturnView(OrderReturn orderReturn) {
        // Builds one row per refund record by copying each record field into its own TextView. The
        // return price is shown through its toString.
        LinearLayout returnView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_list_detail_payrecorddatalist_layout, null);
        TextView returntype = (TextView) returnView.findViewById(R.id.order_returns_returntype);
        returntype.setText(orderReturn.getReturnType());

        TextView returnprice = (TextView) returnView.findViewById(R.id.order_returns_returnprice);
        returnprice.setText(orderReturn.getReturnPrice().toString());

        TextView returnstate = (TextView) returnView.findViewById(R.id.order_returns_returnstate);
        returnstate.setText(orderReturn.getReturnState());

        TextView businessstate = (TextView) returnView.findViewById(R.id.order_returns_businessstate);
        businessstate.setText(orderReturn.getBusinessState());

        TextView returnendtime = (TextView) returnView.findViewById(R.id.order_returns_returnendtime);
        returnendtime.setText(orderReturn.getReturnEndTime());

        TextView applyer = (TextView) returnView.findViewById(R.id.order_returns_applyer);
        applyer.setText(orderReturn.getApplicant());

        TextView reason = (TextView) returnView.findViewById(R.id.order_returns_reason);
        reason.setText(orderReturn.getReason());

        TextView applytime = (TextView) returnView.findViewById(R.id.order_returns_applytime);
        applytime.setText(orderReturn.getApplyTime());

        TextView checker = (TextView) returnView.findViewById(R.id.order_returns_checker);
        checker.setText(orderReturn.getChecker());

        TextView checktime = (TextView) returnView.findViewById(R.id.order_returns_checktime);
        checktime.setText(orderReturn.getCheckTime());

        TextView checkremark = (TextView) returnView.findViewById(R.id.order_returns_checkremark);
        checkremark.setText(orderReturn.getCheckRemark());

        return returnView;
    }
}
