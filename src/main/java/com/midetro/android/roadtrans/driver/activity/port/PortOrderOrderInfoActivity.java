/*
 * Shows the order detail tree for the id passed in the "id_tag" extra, totals the type-1 entries
 * and opens payment with that total. onCreate reads "type_tag", binds views and the toolbar, then
 * starts loadOrderInfo, whose callback fills orderList and calls updateSummary to accumulate count
 * and totalAmount. The pay button later reads totalAmount, the first list item's order type and an
 * IP address chosen by getConnectedIp. A static instance field points at the live activity.
 */
package com.midetro.android.roadtrans.driver.activity.port;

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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.PayActivity;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderOrderRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.model.invoice.MultiTypeItem;
import app.api.ticket.OrderDetailTreeQuery;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class PortOrderOrderInfoActivity extends AppCompatActivity {

    // 控件
    public RecyclerView orderRecyclerView;
    public PortOrderOrderRecyclerAdapter orderAdapter;
    public List<MultiTypeItem> orderList = new ArrayList<>();
    public TextView countTextView = null;
    public TextView amountTextView = null;
    public LinearLayout totalLayout = null;
    // 支付按钮
    public Button payButton;
    // 变量
    public int count = 0;
    /**
     * Starts at zero and only grows through updateSummary, which adds each type-1 price in turn.
     */
    public BigDecimal totalAmount = new BigDecimal(0);
    /**
     * Replaced in onCreate by the "type_tag" extra, which is null when absent; comparisons put the
     * literal first, so null is tolerated.
     */
    public String typeTag = "0";
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this object, so a newer
     * instance created before an older one is destroyed keeps its reference.
     */
    public static PortOrderOrderInfoActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        typeTag=getIntent().getStringExtra("type_tag");
        setContentView(R.layout.activity_port_order_order_info);

        // 控件
        orderRecyclerView = (RecyclerView) findViewById(R.id.activity_port_order_order_info_order_recyclerView);
        countTextView = (TextView) findViewById(R.id.activity_port_order_order_info_count_textView);
        amountTextView = (TextView) findViewById(R.id.activity_port_order_order_info_amount_textView);
        totalLayout = (LinearLayout)findViewById(R.id.activity_port_order_order_info_total_linearLayout);
        payButton = (Button)findViewById(R.id.activity_port_order_order_info_pay_button);

        // 工具条
        ToolbarHelper.setupToolbar(this, "订单信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For tags "4" and "5" the list screen is opened before finishing; any other tag
                // just finishes.
                if("4".equals(typeTag)||("5".equals(typeTag))){
                    Intent intent=new Intent(PortOrderOrderInfoActivity.this,
                            PortOrderListActivity.class);
                    startActivity(intent);
                }
                PortOrderOrderInfoActivity.this.finish();
            }
        });

        // 初始化列表
        initRecyclerView();

        // 载入运单信息
        loadOrderInfo();

        // 初始化支付按钮
        initPayButton();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化支付按钮
     */
    public final void initPayButton() {
        //点击按钮时，跳转到支付页面
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PortOrderOrderInfoActivity.this,
                        PayActivity.class);
                // Passes the same id used to load the details, the BigDecimal total as its string
                // form, and the current IP.
                intent.putExtra("productId", getIntent().getStringExtra("id_tag"));
                intent.putExtra("totalFee", String.valueOf(totalAmount));
                intent.putExtra("ip", getConnectedIp());
                // Reads the first entry of orderList, so the list must already hold loaded data
                // when the button is pressed.
                intent.putExtra("ordertype", orderList.get(0).getOrder().getOrderType());
                intent.putExtra("type_tag", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * 本地ip地址
     *
     * @return 第一个非回环的IPv4地址，未找到时为null
     */
    public String getLocalIpv4() {
        // Walks every network interface and returns the first non-loopback IPv4 address; returns
        // null if none is found or enumeration throws SocketException.
        String ipAddress;

        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements();) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {

                        ipAddress = inetAddress.getHostAddress();
                        return ipAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            // 获取失败时返回null
        }
        return null;
    }

    public final void initRecyclerView() {

        // 设置适配器
        orderAdapter = new PortOrderOrderRecyclerAdapter(PortOrderOrderInfoActivity.this, orderList);

        // RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // 初始化列表
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        orderRecyclerView.setHasFixedSize(true);
        orderRecyclerView.setAdapter(orderAdapter);

        // 适配器设置
        orderAdapter.bindToRecyclerView(orderRecyclerView);

        orderAdapter.setEnableLoadMore(true);

        orderAdapter.disableLoadMoreIfNotFullPage();

        orderAdapter.openLoadAnimation();

        // 为列表设置空Item
        orderAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    /**
     * Runs once from onCreate; items are appended to orderList without clearing it first.
     */
    public final void loadOrderInfo() {

        // 新建请求
        ApiRequest request = new OrderDetailTreeQuery();
        request.setCallback(new DataCallback<List<MultiTypeItem>>() {
            @Override
            public void onResult(boolean b, String msg, List<MultiTypeItem> o) {

                if(b) {
                    if(null != o) {
                        orderList.addAll(o);
                    }
                    orderAdapter.notifyDataSetChanged();
                    // The totals row is shown and computed only when the result has at least one
                    // item.
                    if(null != o && o.size() > 0) {
                        totalLayout.setVisibility(View.VISIBLE);
                        updateSummary(orderList);
                    }
                } else {

                    MessageUtil.showMessage(PortOrderOrderInfoActivity.this, msg);

                    // On failure the message is shown and the screen closes.
                    finish();
                }
            }
        });
        request.execute(getIntent().getStringExtra("id_tag"));
    }

    /**
     * Example: items of type 0, 1, 1 with prices 12.50 and 7.50 give count 2 and a total shown as
     * ￥20.00; items of any type other than 1 are skipped.
     */
    public final void updateSummary(List<MultiTypeItem> List) {
        for (MultiTypeItem item: List) {
            if(1 == item.getType()) {
                count++;
                totalAmount = totalAmount.add(new BigDecimal(item.getOrder().getOrderPrice()));
            }
        }

        countTextView.setText(String.valueOf(count));
        amountTextView.setText("￥"+totalAmount);
    }

    /**
     * Takes the lowest byte first, matching the int from WifiInfo.getIpAddress; 0x0100A8C0 gives
     * 192.168.0.1.
     */
    public static String formatIpAddress(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt& 0xFF).append(".");
        sb.append((ipInt>>8)& 0xFF).append(".");
        sb.append((ipInt>>16)& 0xFF).append(".");
        sb.append((ipInt>>24) & 0xFF) ;
        return sb.toString();
    }

    /**
     * Mobile data is checked first and resolved by scanning interfaces; Wi-Fi is used only when
     * mobile is not connected; if neither is connected the result is null.
     */
    public final String getConnectedIp(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String ip = null;
        if(mobileNetworkInfo != null && mobileNetworkInfo.isConnected()){
            ip=getLocalIpv4();
            System.out.println("本地ip-----"+ip);
        }else if(wifiNetworkInfo != null && wifiNetworkInfo.isConnected()){
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            ip = formatIpAddress(ipAddress);
            System.out.println("wifi_ip地址为------"+ip);
        }
        return ip;
    }

}
