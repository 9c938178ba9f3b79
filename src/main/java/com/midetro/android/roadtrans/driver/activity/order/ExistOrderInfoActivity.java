/*
 * Shows the order items for the id passed as "id_tag", totals the items of type 1, and opens
 * OrderOtherPayActivity with that total, the id, the device IP and the first item's order type.
 * onCreate finds the views, sets up the list, starts the tree query and wires the pay button. The
 * query callback appends the items and shows the summary bar when any came back; on failure it
 * shows the reason and closes the activity. resolveIp checks mobile data first, then Wi-Fi.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.ExistOrderRecyclerAdapter;

import app.api.ticket.OrderDetailTreeQuery;
import app.listener.SingleClickListener;
import app.model.invoice.MultiTypeItem;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 已选订单activity
 */
public class ExistOrderInfoActivity extends AppCompatActivity {
    /**
     * Assigned to the current activity in onCreate, so it refers to the most recently created one.
     */
    public static ExistOrderInfoActivity instance;
    /**
     * Shared with the adapter, so appending to it and notifying the adapter updates the list.
     */
    List<MultiTypeItem> orderList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ExistOrderRecyclerAdapter adapter;
    private Button payButton;

    /**
     * 订单汇总栏
     */
    private TextView countText = null;
    private TextView amountText = null;
    private LinearLayout totalLayout = null;

    /**
     * Both totals are filled in by updateSummary. BigDecimal adds the prices exactly, with no
     * binary floating-point rounding.
     */
    private int orderCount = 0;
    private BigDecimal totalFee = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        String type_tag = getIntent().getStringExtra("type_tag");
        setContentView(R.layout.activity_port_order_order_info);
        recyclerView = findViewById(R.id.activity_port_order_order_info_order_recyclerView);
        countText = findViewById(R.id.activity_port_order_order_info_count_textView);
        amountText = findViewById(R.id.activity_port_order_order_info_amount_textView);
        totalLayout = findViewById(R.id.activity_port_order_order_info_total_linearLayout);
        payButton = findViewById(R.id.activity_port_order_order_info_pay_button);
        ToolbarHelper.setupToolbar(this, "订单信息");        // 绘制工具栏
        setupRecycler();
        // The query callback runs later, so the summary and totalFee stay at zero until it
        // succeeds.
        loadOrders();
        setupPayButton();
    }

    /**
     * 获取本机ip地址，移动数据或WIFI都未连接时返回null
     */
    private String resolveIp() {
        String ip = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data is checked first, so when both are connected the address comes from scanning
        // the network interfaces.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // 检测手机移动数据连接
        if (networkInfo != null && networkInfo.isConnected()) {
            ip = getInetIpv4();
            System.out.println("本地ip-----" + ip);
        } else if (networkInfo2 != null && networkInfo2.isConnected()) {        // 检测WIFI连接
            //获取wifi服务
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte,
            // which intToIp decodes.
            int ipAddress = wifiInfo.getIpAddress();
            ip = intToIp(ipAddress);
            System.out.println("wifi_ip地址为------" + ip);
        }
        return ip;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public String getInetIpv4() {
        try {
            // Returns the first non-loopback IPv4 address, in the order the interfaces are listed;
            // IPv6 addresses are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        if (ip instanceof Inet4Address) {
                            return ip.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // Ignore
        }

        // Returned when no address matched or a SocketException was caught; resolveIp passes the
        // null on.
        return null;

    }

    private void setupRecycler() {
        adapter = new ExistOrderRecyclerAdapter(this, orderList);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more is switched on, but no load-more listener is set on this adapter.
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);//设置空布局
    }

    private void loadOrders() {
        ApiRequest request = new OrderDetailTreeQuery();
        request.setCallback(new DataCallback<List<MultiTypeItem>>() {
            @Override
            public void onResult(boolean success, String reason, List<MultiTypeItem> data) {
                if (success) {
                    // The items are appended to the shared list before the adapter is notified.
                    orderList.addAll(data);
                    adapter.notifyDataSetChanged();                         // 通知数据更新
                    // 如果有订单，则显示订单汇总
                    if (data != null && data.size() > 0) {
                        totalLayout.setVisibility(View.VISIBLE);
                        ExistOrderInfoActivity.this.updateSummary(orderList);
                    }
                } else {
                    MessageUtil.showMessage(ExistOrderInfoActivity.this, reason);      // 弹出提示
                    // On failure the reason is shown and the screen closes.
                    ExistOrderInfoActivity.this.finish();                       // 关闭自己
                }
            }
        });

        // The "id_tag" extra is the only argument; the pay button forwards the same value as
        // productId.
        request.execute(getIntent().getStringExtra("id_tag"));

    }

    private void setupPayButton(){
        payButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(ExistOrderInfoActivity.this,OrderOtherPayActivity.class);
                intent.putExtra("productId",getIntent().getStringExtra("id_tag"));
                // Sends the BigDecimal total as its string form, at the scale produced by the
                // additions.
                intent.putExtra("totalFee",String.valueOf(totalFee));
                // Called when the button is clicked, so the IP reflects the connection at that
                // moment; it is null when neither network is connected.
                intent.putExtra("ip",resolveIp());
                // The order type is read from the first item of orderList.
                intent.putExtra("ordertype", orderList.get(0).getOrder().getOrderType());
                // "type_tag" is read as an int here, with 0 when it is absent.
                intent.putExtra("type_tag",getIntent().getIntExtra("type_tag",0));
                startActivity(intent);
            }
        });
    }

    private void updateSummary(List<MultiTypeItem> orders) {
        for (MultiTypeItem itemData : orders) {
            // Only items of type 1 are counted and priced; items of any other type are skipped.
            if (itemData.type == 1) {
                this.orderCount++;
                this.totalFee = this.totalFee.add(new BigDecimal(itemData.getOrder().getOrderPrice()));
            }
        }
        // The totals are not reset first, so they add up every call; here that means one call for
        // each successful load.
        this.countText.setText(String.valueOf(this.orderCount));
        this.amountText.setText("￥" + this.totalFee);
    }

}
