/*
 * Shows the goods being bought, lets the user decide on an invoice and pick an invoice title, then
 * submits an order and opens a payment screen for it. Goods come either as a serializable list in
 * the launch intent (payType 0) or from a server query (payType 1), and both paths end in
 * goodsList, which feeds the list adapter, the total from calculateTotal and the order from
 * buildOrder. The spinner listeners and the title picker keep invoiceType and invoiceHeader
 * current. The submit handler validates, builds the Order, sends it with those values and, once
 * the server returns the created order, calls goToPay, which needs an active network and a local
 * IPv4 address before starting the payment activity.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.OrderInfoGoodsListAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.model.invoice.GoodsItem;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.model.invoice.SelectOption;
import app.request.card.CardOrderTypeRequest;
import app.api.ticket.InvoiceOwnerList;
import app.api.ticket.OrderItemListQuery;
import app.api.ticket.OrderSubmit;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.notify.PercentDialog.SelectDialogBuilder;
import app.listener.SingleClickListener;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 订单确认/订单提交，展示确认商品购买信息，提交订单、支付
 */
public class OrderInfoToPayActivity extends AppCompatActivity {

    /*是否有网络连接*/
    public ConnectivityManager connectivityManager = null;
    /**
     * Set in goToPay; null there means the device has no active network, and the user gets the
     * network error dialog instead of the payment screen.
     */
    public NetworkInfo activeNetworkInfo = null;

    /**
     * Filled by goToPay from getLocalIp and passed to the payment screen as the "ip" extra.
     */
    public String localIp;//本机 ip

    /*商品订单信息*/
    public TextView goodsPriceView;//商品总价
    public TextView sumPriceView;//商品总价
    public Spinner invoiceSpinner;//发票选项
    public Spinner invoiceTypeSpinner;//发票类型
    public LinearLayout invoiceLayout;//开发票下拉列表布局
    public LinearLayout invoiceTypeLayout;//开发票类型下拉列表布局
    public LinearLayout selectInvoiceLayout;//选择发票布局
    public TextView invoiceNameView;//发票抬头名称
    public RecyclerView goodsRecyclerView;
    public OrderInfoGoodsListAdapter goodsAdapter;
    public TextView totalPriceView;//总计价格
    public AppCompatButton submitButton;//订单提交按钮

    /*业务变量*/
    public List<GoodsItem> goodsList = new ArrayList<>();
    /**
     * Parallel to invoiceNames: entry i of invoiceNames is the text of entry i here, and the
     * picker maps a chosen text back to its option.
     */
    public List<SelectOption> invoiceTitles = new ArrayList<>();
    public List<String> invoiceNames = new ArrayList<>();
    public float totalPrice = 0.0f;//商品总价格
    /**
     * Stays "" while no invoice is wanted; becomes "4" or "5" from the type spinner's position
     * (first position gives "4", any other gives "5").
     */
    public String invoiceType = "";//发票类型,
    /**
     * Holds the chosen option's value as a string; it is reset to "" on every change of the
     * invoice spinner, so a title must be picked again after each change.
     */
    public String invoiceHeader = "";//发票抬头
    /**
     * Read from the intent for payType 1 and used in the goods query; buildOrder then overwrites
     * it with the first goods item's type before submission.
     */
    public String orderType = null;//订单类型

    /*动态调整订单信息*/
    public int payType = 0;//0-直接提交 1-需要查询订单详情


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_orderinfo_topay);

        // The view fields must be filled before the bind methods below attach listeners to them.
        initViews();

        bindInvoiceSpinners();

        bindClickListeners();

        payType = getIntent().getIntExtra("payType", -1);

        if (payType == 0) {
            goodsList = (List<GoodsItem>) getIntent().getSerializableExtra("goodsinfo");
        } else if (payType == 1) {
            orderType = getIntent().getStringExtra("OrderType");
            // The query is asynchronous and its callback sets up the list and total itself, which
            // is why loadGoodsInfo runs only for payType 0; the pending-order check therefore
            // happens only on the payType 0 path.
            fetchGoodsInfo();
        }


        if (this.payType == 0) {
            loadGoodsInfo();
        }


        // Titles load for both payTypes; until the reply arrives the picker has empty lists.
        loadInvoiceTitles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ProgressHelper.setBusy(true);
    }


    /**
     * Walks every interface and each of its addresses and returns the text form of the first IPv4
     * address that is not loopback. It returns null when none exists or when enumeration throws,
     * and goToPay treats null as a network failure.
     */
    public String getLocalIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // 跳过环回地址，返回第一个 ipv4 地址
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 检测订单信息合法性
     */
    public final Boolean validateOrder() {
        // An empty goods list blocks submission with a toast asking the user to go back and
        // refresh.
        int goodsCount = goodsList.size();
        if (goodsCount <= 0) {
            ToastUtils.showLong("商品数量为0，请返回刷新重试！");
            return false;
        }

        // When the invoice spinner's selected item id is 1, a title is required; because every
        // spinner change clears invoiceHeader, a title picked before the change does not count.
        if (invoiceSpinner.getSelectedItemId() == 1L
                && (invoiceHeader == null || "".equals(invoiceHeader))) {
            ToastUtils.showLong("请选择发票抬头人");
            return false;
        }

        return true;
    }

    /**
     * 创建订单实例
     */
    public final Order buildOrder() {
        Order order = new Order();//订单信息初始化
        // The whole order takes the type of the first item, so the goods list must not be empty;
        // the submit handler guarantees this by calling validateOrder first.
        orderType = goodsList.get(0).getType();//订单类型为商品类型
        order.setOrderFrom("ANDROID");//订单来源为app
        order.setOrderManUserId(UserSession.getUserId());//订单提交人用户id

        List<OrderDetail> detailList = new ArrayList<OrderDetail>();
        //组装订单详情，一条商品信息：一条订单明细详情
        for (GoodsItem goodsItem : goodsList) {
            OrderDetail detail = new OrderDetail();
            detail.setDetailName(goodsItem.getDescription());//描述信息
            // This is a substring test, so any type containing "GTK" takes this branch and is
            // checked before "FZHY". Remarks follow the pattern nickname-title-suffix, and the
            // suffix depends on the item's fee type.
            if (orderType.indexOf("GTK") != -1) {
                //长期卡服务费
                if ("GTK_1".equals(goodsItem.getFeeOrderType())) {
                    detail.setRemark(UserSession.getNickname() + "-" + goodsItem.getTitle() + "长期卡订单-新买卡");
                } else if ("GTK_2".equals(goodsItem.getFeeOrderType())) {
                    detail.setRemark(UserSession.getNickname() + "-" + goodsItem.getTitle() + "长期卡订单-换卡");
                } else {
                    detail.setRemark(UserSession.getNickname() + "-" + goodsItem.getTitle() + "长期卡订单");
                }
            } else if (orderType.indexOf("FZHY") != -1) {

                // Only the fee types "FZHY_L" and "FZHY_S" get a remark; any other fee type, or an
                // order type that matches neither branch, leaves the remark unset.
                if ("FZHY_L".equals(goodsItem.getFeeOrderType())) {
                    detail.setRemark(UserSession.getNickname() + "-" + goodsItem.getTitle() + "辅助货运申报服务订单-长期费用");
                }

                if ("FZHY_S".equals(goodsItem.getFeeOrderType())) {
                    detail.setRemark(UserSession.getNickname() + "-" + goodsItem.getTitle() + "辅助货运申报服务订单-短期费用");
                }
            }
            detail.setDetailId(null);//服务记录id 没有
            // The detail carries the goods id in the second id slot, while the first stays null.
            detail.setDetailIdTwo(goodsItem.getId());//商品id，在不同服务中具有不同含义

            detailList.add(detail);
        }

        //获取订单金额
        order.setOrderPrice(totalPriceView.getText().toString());
        //设置订单详情列表
        order.setOrderDetails(detailList);
        // The price is the text calculateTotal wrote, for example "12.50". The order type is not
        // set on the Order; it is sent separately with the submit request.
        return order;
    }


    /**
     * 绑定界面元素事件，选择发票及提交按钮
     */
    public final void bindClickListeners() {
        // The picker reads the two title lists at click time, so it shows whatever
        // loadInvoiceTitles has filled so far.
        selectInvoiceLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInvoiceTitlePicker(invoiceNames, invoiceTitles);
                    }
                });

        submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabling first stops a second submission while the request runs. Each path
                // turns it back on: a failed validation does so at once, and the callback does so
                // after both success and failure.
                submitButton.setEnabled(false);

                if (validateOrder()) {
                    Order order = buildOrder();

                    //提交订单
                    ProgressHelper.showProgress(OrderInfoToPayActivity.this, "订单提交中...");
                    ApiRequest req = new OrderSubmit();
                    req.setCallback(new DataCallback<Order>() {
                        @Override
                        public void onResult(boolean success, String msg, Order data) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                // A success reply with no order data means the order cannot be
                                // paid from here, so the dialog sends the user to the order list
                                // with type_tag "yscard" and closes this screen.
                                if (data != null) {
                                    goToPay(data);
                                } else {
                                    android.app.AlertDialog ad = new android.app.AlertDialog.Builder(OrderInfoToPayActivity.this)
                                            .setTitle("提示").setMessage("请前往订单列表检查是否生成订单。")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(OrderInfoToPayActivity.this, JcyyOrderListActivity.class);
                                                    intent.putExtra("type_tag", "yscard");
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }).create();
                                    ad.setCancelable(true);
                                    ad.show();
                                }
                            } else
                                MessageUtil.showMessage(OrderInfoToPayActivity.this, msg);
                            submitButton.setEnabled(true);
                        }
                    });
                    // Arguments are the order, the goods, the invoice type and header, and the
                    // order type that buildOrder just set.
                    req.execute(order, goodsList, invoiceType, invoiceHeader, orderType);
                } else {
                    submitButton.setEnabled(true);
                }
            }
        });

    }

    /**
     * 加载商品数据
     */
    public final void loadGoodsInfo() {
        // An empty list (payType 0 with an empty extra) shows a dialog whose button closes the
        // screen; the dialog can also be cancelled, which leaves the screen open.
        if (goodsList.size() > 0) {
            //设置商品信息
            setupGoodsList();
            //计算价格
            calculateTotal();
            //拼接商品id
            String id = "";
            for (GoodsItem item : goodsList) {
                id += item.getId() + ",";
            }
            // Each id adds a trailing comma, so the last one is cut off: ids 3 and 7 become "3,7,"
            // and then "3,7". The list is non-empty here, so the string is never empty.
            id = id.substring(0, id.length() - 1);
            //检查是否存在待支付订单
            checkPendingOrders(id);

        } else {
            android.app.AlertDialog ad = new android.app.AlertDialog.Builder(OrderInfoToPayActivity.this)
                    .setTitle("提示").setMessage("获取商品信息失败！请退回重试。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            ad.setCancelable(true);
            ad.show();
        }
    }

    public final void setupGoodsList() {
        //设置显示列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter wraps the current goodsList reference; fetchGoodsInfo calls this again after
        // refilling the list.
        goodsAdapter = new OrderInfoGoodsListAdapter(R.layout.list_item_orderinfo_goodslist, goodsList);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsRecyclerView.setHasFixedSize(true);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(goodsRecyclerView);
        // Loading more is turned off because the whole goods list is shown at once; an empty list
        // shows the empty layout.
        goodsAdapter.setEnableLoadMore(false);
        goodsAdapter.disableLoadMoreIfNotFullPage();
        goodsAdapter.openLoadAnimation();
        goodsAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    /**
     * 绑定发票下拉框选择事件
     */
    public final void bindInvoiceSpinners() {

        invoiceSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 means no invoice, so type and header are cleared and both
                        // invoice sections are hidden.
                        if (position == 0) {
                            invoiceType = "";//不开发票
                            invoiceHeader = "";
                            invoiceLayout.setVisibility(View.GONE);
                            invoiceTypeLayout.setVisibility(View.GONE);
                        } else {
                            // Choosing an invoice resets the type spinner to its first entry, sets
                            // the matching type "4" and clears the header, so a fresh title choice
                            // is needed before submission.
                            invoiceTypeSpinner.setSelection(0);
                            invoiceType = "4";//开发票
                            invoiceHeader = "";
                            invoiceLayout.setVisibility(View.VISIBLE);
                            invoiceTypeLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        invoiceTypeSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            invoiceType = "4";
                        } else {
                            invoiceType = "5";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

    }

    /**
     * 初始化/绑定界面元素
     */
    public final void initViews() {
        //设置工具条
        ToolbarHelper.setupToolbar(this, "订单信息");

        // These lookups depend on setContentView having run first in onCreate.
        goodsPriceView = (TextView) findViewById(R.id.orderinfo_goods_price);
        sumPriceView = (TextView) findViewById(R.id.orderinfo_sum_price);
        invoiceSpinner = (Spinner) findViewById(R.id.orderinfo_iskaifapiao);
        invoiceTypeSpinner = (Spinner) findViewById(R.id.orderinfo_fapiao_type);
        invoiceLayout = (LinearLayout) findViewById(R.id.activity_orderinfo_kaifapiao_linear);
        invoiceTypeLayout = (LinearLayout) findViewById(R.id.activity_orderinfo_fapiaotype_linear);
        selectInvoiceLayout = (LinearLayout) findViewById(R.id.activity_orderinfo_select_invoice_linear);
        invoiceNameView = (TextView) findViewById(R.id.activity_orderinfo_invoiceName_textview);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.activity_orderinfo_buygoodslist_recyclerview);
        totalPriceView = (TextView) findViewById(R.id.orderinfo_theend_price);
        submitButton = (AppCompatButton) findViewById(R.id.activity_orderinfo_submit_btn);
    }

    /**
     * 计算商品总金额
     */
    public final void calculateTotal() {
        // Each step adds the item's BigDecimal price to the running total, read back through
        // Float.toString, and stores the result as a float. For prices 10.10 and 2.40, the first
        // step gives 10.1, the second adds 2.40 to 10.1 to give 12.5, and all three views show
        // "12.50".
        totalPrice = 0.0f;
        for (GoodsItem goodsItem : goodsList) {
            totalPrice = (goodsItem.getPrice().add(new BigDecimal(Float.toString(totalPrice)))).floatValue();
        }

        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        goodsPriceView.setText(df.format(totalPrice));
        sumPriceView.setText(df.format(totalPrice));
        totalPriceView.setText(df.format(totalPrice));
    }

    /**
     * 获取商品详情
     */
    public final void fetchGoodsInfo() {

        // The progress dialog appears before the request; the callback then calls setBusy(false)
        // before handling the result.
        ProgressHelper.showProgress(OrderInfoToPayActivity.this, "获取商品信息。。。");
        ApiRequest req = new OrderItemListQuery();
        req.setCallback(new DataCallback<List<GoodsItem>>() {
            @Override
            public void onResult(boolean success, String msg, List<GoodsItem> data) {
                ProgressHelper.setBusy(false);
                // Both a success flag and non-null data are required. The list is cleared and
                // refilled in place rather than replaced.
                if (success && data != null) {
                    if (goodsList.size() > 0) {
                        goodsList.clear();
                    }
                    goodsList.addAll(data);
                    //设置显示列表
                    setupGoodsList();
                    calculateTotal();
                } else {
                    // On failure the server message is appended to the dialog text, and confirming
                    // closes the screen.
                    android.app.AlertDialog ad = new android.app.AlertDialog.Builder(OrderInfoToPayActivity.this)
                            .setTitle("提示").setMessage("获取商品信息失败！请退回重试。" + msg)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    ad.setCancelable(true);
                    ad.show();
                }

            }
        });
        // The query sends the "id_tag" intent extra and the order type read in onCreate.
        req.execute(new String[]{getIntent().getStringExtra("id_tag"), orderType});
    }

    /**
     * The two lists are expected to be parallel, as loadInvoiceTitles builds them.
     */
    public void showInvoiceTitlePicker(final List<String> dataList, final List<SelectOption> options) {

        final SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(dataList);
        builder.setTitle("请选择");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {

            @Override
            public void onItemSelected(String value, int index) {
                // The chosen text is matched back to its option, and the option's value becomes
                // the header that is sent with the order.
                int pos = indexOfInvoiceTitle(value, options);
                invoiceHeader = options.get(pos).getValue().toString();
                String[] companys = value.split("-");
                // The third dash-separated segment of the chosen text is shown, so "A-B-C"
                // displays "C"; for the entry built from the session this is the address.
                invoiceNameView.setText(companys[2]);
            }
        });

        builder.show().setSizeRatio(0.9, 0.9, this);
    }

    /**
     * 查询选项所在序列
     */
    public int indexOfInvoiceTitle(String value, List<SelectOption> options) {
        // This is a linear search by exact text match, and the first match wins among duplicates.
        // When no option matches, index 0 is returned, so the first option is used.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getText().equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 订单提交跳转到支付接口
     *
     * @param order 订单实例
     */
    public final void goToPay(Order order) {
        //网络与IP判定
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network; the user stays on this screen with the
        // error dialog.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            showNetworkError();
        } else {
            localIp = getLocalIp();

            // A device with no non-loopback IPv4 address gets the same network error as one with
            // no network.
            if (localIp != null) {
                Intent intent = new Intent(OrderInfoToPayActivity.this, OrderOtherPayActivity.class);
                intent.putExtra("productId", order.getOrderId());
                intent.putExtra("totalFee", order.getOrderPrice());
                intent.putExtra("ip", localIp);
                // The order's type is translated through the "ORDERTYPE" dictionary before it is
                // passed on, and type_tag is forwarded from this screen's own intent with a
                // default of 0.
                intent.putExtra("ordertype", DictionaryLoader.findCode("ORDERTYPE", order.getOrderType()));
                intent.putExtra("type_tag", getIntent().getIntExtra("type_tag", 0));

                startActivity(intent);
                // Closing this screen keeps Back from returning to an order that has already been
                // submitted.
                finish();

            } else {
                showNetworkError();
            }
        }
    }

    public final void checkPendingOrders(String id) {
        // The joined goods ids are always sent with "GTK", whatever the goods' own type.
        ApiRequest req = new CardOrderTypeRequest();
        req.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String type) {
                if (success) {
                    // The reply string is parsed as a count. Any positive count shows a warning
                    // that submitting will close the earlier unpaid orders, but submission itself
                    // is not blocked, and a failed reply shows nothing.
                    int intType = Integer.valueOf(type);
                    if (intType > 0) {
                        //弹出提示对话框
                        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(OrderInfoToPayActivity.this)
                                .setTitle("提示").setMessage("当前选择的记录中存在待支付的订单，在继续提交新的订单后，之前的待支付订单将被关闭。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        ad.setCancelable(true);
                        ad.show();
                    }
                }
            }
        });
        req.execute(new String[]{id, "GTK"});
    }

    public final void showNetworkError() {

        // The dialog only informs the user; dismissing it leaves the screen as it was.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("注意")
                .setMessage("当前网络不可用，请检查网络！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create()
                .show();
    }

    //获取发票抬头
    public final void loadInvoiceTitles() {
        // A failed reply or null data leaves both lists unchanged, so the picker stays empty until
        // a later successful load.
        ApiRequest req = new InvoiceOwnerList();
        req.setCallback(new DataCallback<List<SelectOption>>() {
            @Override
            public void onResult(boolean success, String msg, List<SelectOption> data) {
                if (success && data != null) {
                    // Both lists are cleared together so their indexes stay aligned.
                    if (invoiceNames.size() > 0 || invoiceTitles.size() > 0) {
                        invoiceNames.clear();
                        invoiceTitles.clear();
                    }

                    // An extra option is built from the session, with text
                    // account-sessionKey-address and the user id as its value, and added to the
                    // end of the reply, so it is always the last choice.
                    SelectOption selectOption = new SelectOption();
                    selectOption.setText(UserSession.getAccount() + "-" + UserSession.getSessionKey() + "-" + UserSession.getAddress());
                    selectOption.setValue(UserSession.getUserId());
                    data.add(selectOption);

                    // Texts are copied in order before the options are added, so entry i of each
                    // list refers to the same title.
                    for (int i = 0; i < data.size(); i++) {
                        invoiceNames.add(data.get(i).getText());
                    }

                    invoiceTitles.addAll(data);
                }


            }
        });
        req.execute(new String[0]);
    }

}
