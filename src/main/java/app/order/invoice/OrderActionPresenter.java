/*
 * Handles payment and refund actions for the orders of one activity. Payment checks for an active
 * network and a local IPv4 address, resolves the order type label through DictionaryLoader, and
 * opens the matching payment screen with the order id, price, address and type. A refund starts
 * from a reason dialog and fetches the order's details. It keeps the details in state "0" and
 * submits their comma-joined ids with their summed price. A successful submission fires the
 * callback set through setCallback.
 */
package app.order.invoice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.activity.order.OrderOtherPayActivity;
import com.midetro.android.roadtrans.driver.activity.order.PayActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderDetailActivity;

import com.blankj.utilcode.util.StringUtils;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.api.ticket.OrderDetailPageQuery;
import app.api.ticket.OrderReturnApply;
import app.ui.dialog.EditInputDialog;
import app.popup.DictionaryLoader;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.toast.CommonUtil;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Order表示层
 */

public class OrderActionPresenter implements ResultCallback2<Void> {
    /**
     * Connectivity state and local address, rewritten on each startPayment call, which is the only
     * place that sets or reads them.
     */
    private ConnectivityManager cm = null;
    private NetworkInfo ni = null;
    private String localIp = null;
    /**
     * Notified with null after a successful refund submission; while it is null, nothing is
     * notified.
     */
    private ResultCallback<Void> callback = null;
    private AppCompatActivity activity = null;

    public OrderActionPresenter(AppCompatActivity activity) {
        new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public void setCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    public void finishActivity() {
        activity.finish();
    }

    public void openPortOrderDetail(String orderId) {
        if (orderId != null) {
            Intent intent = new Intent(activity, PortOrderDetailActivity.class);
            // A non-numeric id makes Integer.valueOf throw here, as in the invoice header
            // presenter.
            intent.putExtra("id_tag", Integer.valueOf(orderId));
            activity.startActivity(intent);
        }
    }

    public void payOrder(Order order) {
        //支持JGYY订单和FZHY、GTK订单
        startPayment(order);
    }

    private void startPayment(Order order) {
        cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network is active, and payment stops
        // at that point.
        ni = cm.getActiveNetworkInfo();

        //首先检查网络状态，如果网络不可用，则提示用户检查网络
        if (ni == null) {
            showNetworkError();
            return;
        }

        // The address becomes the "ip" extra, so payment also stops when no non-loopback IPv4
        // address is found.
        localIp = getLocalIp();
        if (localIp == null) {
            showNetworkError();
            return;
        }

        Intent intent = null;
        // Branching uses the dictionary label, not the raw type. An exact "JGYY" opens
        // PayActivity, a label containing "GTK" or "FZHY" opens OrderOtherPayActivity, and any
        // other label, null included, only shows a toast.
        String orderTypeCode = DictionaryLoader.findLabel("ORDERTYPE", order.getOrderType());
        if ("JGYY".equals(orderTypeCode)) {
            intent = new Intent(activity, PayActivity.class);
        } else if (contains(orderTypeCode, "GTK") || contains(orderTypeCode, "FZHY")) {
            intent = new Intent(activity, OrderOtherPayActivity.class);
        } else {
            //不支持此类订单
            CommonUtil.showToast(activity, "不支持此订单类型", Toast.LENGTH_LONG);
            return;
        }

        // The raw order type, not its label, is passed on as "ordertype".
        intent.putExtra("type_tag", 0);
        intent.putExtra("productId", order.getOrderId());
        intent.putExtra("totalFee", order.getOrderPrice());
        intent.putExtra("ip", localIp);
        intent.putExtra("ordertype", order.getOrderType());

        activity.startActivity(intent);
    }

    /**
     * Uses the same lookup as startPayment; a null order gives false without any lookup.
     */
    public boolean isJgyyOrder(Order order) {
        String orderTypeCode = null;

        if (order != null) {
            orderTypeCode = DictionaryLoader.findLabel("ORDERTYPE", order.getOrderType());
            return "JGYY".equals(orderTypeCode);
        } else {
            return false;
        }
    }

    /**
     * Substring test that treats a null value as no match; the boxed result is unboxed at the call
     * site.
     */
    private Boolean contains(String value, String substr) {
        if (value != null && value.indexOf(substr) != -1) {
            return true;
        } else {
            return false;
        }
    }

    private void showNetworkError() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("注意")
                .setMessage("当前网络不可用，请检查网络！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Walks the interfaces in enumeration order and returns the first address that is IPv4 and not
     * loopback, so loopback and IPv6 addresses are skipped. It returns null when no such address
     * exists or when enumeration throws, which includes getNetworkInterfaces returning null.
     */
    public String getLocalIp() {
        String ipaddress = null;

        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        ipaddress = ip.getHostAddress();
                        return ipaddress;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * An empty or null reason only shows a toast and sends nothing, a non-empty reason starts the
     * refund, and the negative button does nothing.
     */
    public void showRefundReasonDialog(String orderId) {
        final EditInputDialog editInputDialog = new EditInputDialog(activity, true, "请填写申请原因");
        editInputDialog.show();
        editInputDialog.setListener(new EditInputDialog.EditInputListener() {
            @Override
            public void onNegative(String content) {

            }

            @Override
            public void onConfirm(String reason) {
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showLong("请填写退款原因");
                } else {
                    //启动退款流程
                    loadRefundItems(orderId, reason);
                }
            }
        });
    }

    /**
     * Shows progress, then requests the order's details, passing 1 and 10000 as text ahead of the
     * order id and a trailing null. The reason is carried into the callback for submitRefund.
     */
    private void loadRefundItems(String orderId, String reason) {
        final String theOrderId = orderId;
        final String theReason = reason;

        ProgressHelper.showProgress(activity, "发起退款中...");

        ApiRequest request = new OrderDetailPageQuery();
        request.setCallback(new DataCallback<List<OrderDetail>>() {
            @Override
            public void onComplete(boolean success, String msg, List<OrderDetail> data) {
                if (success) {
                    // A successful call with a null or empty list clears the busy flag, shows a
                    // message and submits nothing.
                    if (data != null && data.size() > 0) {
                        String detailIds = "";
                        BigDecimal amount = new BigDecimal("0");
                        int counter = 0;

                        // Only details in state "0" are refunded: each adds its id plus a comma
                        // and adds its price to the sum. For example, details 11 and 13 in state
                        // "0" and 12 in another state give "11,13," before trimming.
                        for (OrderDetail item : data) {
                            if ("0".equals(item.getDetailState())) {
                                counter ++;
                                detailIds += item.getOrderDetailId() + ",";
                                amount = amount.add(new BigDecimal(item.getAllPrice()));
                            }
                        }
                        if (!StringUtils.isEmpty(detailIds)) {
                            // Drops the final comma, leaving "11,13" in that example.
                            detailIds = detailIds.substring(0, detailIds.length() - 1);

                            //需要检查详单情况，并根据情况执行退款
                            submitRefund(theOrderId, detailIds, theReason, amount);
                        } else {
                            ProgressHelper.setBusy(true);

                            if (counter == 0) {
                                ToastUtils.showLong("不存在可退款的记录，无法申请退款！");
                            } else {
                                ToastUtils.showLong("获取商品信息失败，无法申请退款！");
                            }
                        }
                    } else {
                        ProgressHelper.setBusy(false);
                        ToastUtils.showLong("不存在可退款的记录，无法申请退款！");
                    }
                } else {
                    ProgressHelper.setBusy(true);
                    ToastUtils.showLong("获取商品信息失败，无法申请退款！");
                }
            }
        });
        request.execute(
                String.valueOf(1),
                String.valueOf(10000),
                orderId,
                null
        );
    }

    /**
     * Sends the order id, the reason, the amount as BigDecimal text, the comma-joined detail ids
     * and the fixed "ANDROID" marker. On completion it clears the busy flag and shows the server
     * message whatever the outcome; on success it also notifies the callback if one is set.
     */
    public void submitRefund(String orderId, String detailIds, String reason,BigDecimal amount) {
        ApiRequest request = new OrderReturnApply();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onComplete(boolean ok, String resultMessage, String data) {
                ProgressHelper.setBusy(false);

                if (ok) {
                    ToastUtils.showLong(resultMessage);

                    if (callback != null) {
                        callback.onResult(null);
                    }
                } else {
                    ToastUtils.showLong(resultMessage);
                }
            }
        });
        request.execute(
                orderId,
                reason,
                String.valueOf(amount),
                detailIds,
                "ANDROID"
        );
    }
}
