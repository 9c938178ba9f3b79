/*
 * Backs order list and detail screens for one host activity. It opens the detail, existing-order
 * and payment screens, cancels an order through a network request, and turns raw status, confirm,
 * in/out and cargo codes into display labels. Cancellation is the only asynchronous path, and on
 * success it reports through a single stored callback. setCallback replaces that callback, and the
 * RefreshListener overload wraps a listener into it. The label helpers are plain lookups, and the
 * short methods at the end forward to them under the names the detail-page binding uses.
 */
package app.order;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.activity.order.ExistOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListDetailInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;

import app.listener.RefreshListener;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import app.popup.DictionaryLoader;
import app.request.task.UsernameIdRequest;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import task.model.TaskInfo;

import java.math.BigDecimal;

/*
 * 货源操作类
 */
public class OrderActionHandler implements ResultCallback2<Void> {
    /**
     * Host screen: it is the intent context, the owner of toasts, progress and messages, and the
     * activity that close finishes.
     */
    public AppCompatActivity activity;
    /**
     * Single listener slot, notified only after a successful cancel; null means nobody is told,
     * and each setCallback call overwrites it.
     */
    public ResultCallback<Void> callback = null;

    /**
     * Only the activity is stored; callback stays null until setCallback is called.
     */
    public OrderActionHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    // 查看货源
    public void openDetail(String id) {
        // Opens the detail screen without the click guard that cancelOrder and openOrder use.
        Intent intent = new Intent(activity, JcyyOrderListDetailInfoActivity.class);
        intent.putExtra("orderid", id);
        intent.putExtra("type", "order");
        ActivityUtils.startActivity(intent);
    }

    // 作废货源
    public void cancelOrder(String id) {
        // Work happens only when ClickThrottle.isFastClick() returns true; otherwise the tap is
        // dropped with no feedback.
        if (ClickThrottle.isFastClick()) {
            ProgressHelper.showProgress(this.activity, "正在作废。。。");

            ApiRequest request = new UsernameIdRequest();
            request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean success, String message, String data) {
                    // Busy state is cleared before either outcome is shown, so the progress
                    // indicator ends on success and on failure alike.
                    ProgressHelper.setBusy(false);
                    if (success) {
                        // Success shows the server message as a long toast, then notifies the
                        // stored callback with null, since its result type is Void.
                        CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);

                        // The field is read when the response arrives, not when the request
                        // started, so a callback set in the meantime still receives it.
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                    else {
                        // A failure shows the message through MessageUtil and leaves the callback
                        // untouched, so no refresh follows.
                        MessageUtil.showMessage(activity, message);
                    }
                }
            });
            request.execute(id);
        }
    }

    // 设置操作完成后的回调
    @Override
    public void setCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    // 打开订单
    public void openOrder(TaskInfo taskInfo) {
        // Same guard as cancelOrder: nothing opens unless ClickThrottle.isFastClick() returns
        // true.
        if (ClickThrottle.isFastClick()) {
            // When StringUtils.isEmpty(orderId) is false, the existing order screen opens keyed by orderId.
            // Otherwise the payment screen opens keyed by infoId.
            if (!StringUtils.isEmpty(taskInfo.getOrderId())) {
                Intent intent = new Intent(activity, ExistOrderInfoActivity.class);
                intent.putExtra("id_tag", taskInfo.getOrderId());
                // Both target screens get type_tag 2; only the payment screen also receives
                // payType 1 and OrderType "FZHY".
                intent.putExtra("type_tag", 2);
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, OrderInfoToPayActivity.class);
                intent.putExtra("type_tag", 2);
                intent.putExtra("payType", 1);
                intent.putExtra("OrderType", "FZHY");
                intent.putExtra("id_tag", taskInfo.getInfoId());
                ActivityUtils.startActivity(intent);

            }
        }
    }

    // 能否处于能被打开的状态
    public Boolean allowOpen(TaskInfo taskInfo) {
        return false;
    }

    // 判断是否能够作废
    public Boolean canCancel(TaskInfo taskInfo) {
        return false;
    }

    // 空值时返回空白字符串
    public String nullToEmpty(String value) {
        return (value != null) ? value : "";
    }

    // 根据订单状态返回文字描述
    public String getStatusText(String value) {
        // Codes match as exact strings, so "00" gives 预报 while "0" falls to the default 暂无; null
        // also gives 暂无.
        if (value != null) {
            String status = "";
            switch (value) {
                case "-1":
                    status = "已删除";
                    break;
                case "00":
                    status = "预报";
                    break;
                case "01":
                    status = "确报";
                    break;
                case "1":
                    status = "放行";
                    break;
                case "2":
                    status = "办业务";
                    break;
                case "3":
                    status = "入港";
                    break;
                case "4":
                    status = "进门";
                    break;
                case "5":
                    status = "过磅中";
                    break;
                case "6":
                    status = "作业中";
                    break;
                case "7":
                    status = "过完磅";
                    break;
                case "8":
                    status = "出门";
                    break;
                case "9":
                    status = "离港";
                    break;
                case "10":
                    status = "超时作废";
                    break;
                default:
                    status = "暂无";
                    break;
            }

            return status;
        }

        return "暂无";
    }

    // 返回确认状态对应的文本描述
    public String getConfirmText(String confirmFlag) {
        // Unlike getStatusText, a null or unlisted flag yields an empty string; for example "2"
        // returns "".
        if (confirmFlag != null) {
            if (StringUtils.equals(confirmFlag, "0")) {
                return "待确认";

            } else if (StringUtils.equals(confirmFlag, "1")) {
                return "已确认";

            } else if (StringUtils.equals(confirmFlag, "-1")) {
                return "拒绝";

            } else if (StringUtils.equals(confirmFlag, "-2")) {
                return "作废";
            }
        }

        return "";
    }

    // 返回出重类型描述
    public String getOutTypeLabel(String value) {
        if (value != null) {
            // Only "1" and "2" are mapped; any other value, null included, returns an empty
            // string, and getInTypeLabel follows the same rule.
            if ("1".equals(value)) {
                return "空出";

            } else if ("2".equals(value)) {
                return "重出";
            }
        }

        return "";
    }

    // 返回进重类型描述
    public String getInTypeLabel(String value) {
        if (value != null) {
            if ("1".equals(value)) {
                return "空进";

            } else if ("2".equals(value)) {
                return "重进";
            }
        }

        return "";
    }

    // 获取不支付描述
    public String getNoPayLabel(String value) {
        // Returns the same label for any argument, null included; getPayStateLabel forwards here.
        return "免支付";
    }

    // 获取免收费描述
    public String getFreeFeeLabel(BigDecimal value) {
        // Also constant for any BigDecimal, null included; getFeeLabel forwards here.
        return "免收费";
    }

    // 获取货物类型
    public String getCargoTypeName(String cargoType) {
        if (cargoType != null) {
            // A non-null code is looked up in the CARGO_TYPE dictionary, and whatever
            // DictionaryLoader.findCode returns is passed through unchanged.
            String name = DictionaryLoader.findCode("CARGO_TYPE", cargoType);
            return name;
        }

        return "";
    }

    public String getCargoTypeLabel(String value) {
        if (value != null) {
            // Same lookup as getCargoTypeName; getInCargoTypeLabel and getOutCargoTypeLabel both
            // route through this method.
            String result = DictionaryLoader.findCode("CARGO_TYPE", value);
            return result;
        }

        return "";
    }

    // 判断字符串是否有值
    public Boolean isFilled(String value) {
        // Null is false; otherwise the result is the negation of StringUtils.isEmpty(value).
        Boolean result = false;
        if (value != null && !StringUtils.isEmpty(value)) {
            result = true;
        }

        return result;
    }

    // 关闭当前页面
    public void close() {
        // Finishes the activity given to the constructor, which is the host screen, not any screen
        // this class opened.
        this.activity.finish();
    }

    // 能否能操作
    public Boolean isActionable(TaskInfo task) {
        // True only when the task state is 00, 01, 1 or 2 (or passes StringUtils.isEmpty) and the order state is
        // "1" or "0". A null task gives false.
        Boolean result = false;

        if (task != null) {
            String taskState = task.getState();

            // For example, state "3" with order state "1" gives false, while a null state with
            // order state "0" gives true.
            if ("00".equals(taskState) || "01".equals(taskState) || "1".equals(taskState)
                    || "2".equals(taskState) || StringUtils.isEmpty(taskState)) {
                if ("1".equals(task.getOrderState()) || "0".equals(task.getOrderState())) {
                    result = true;
                }
            }
        }

        return result;
    }

    // 有值时返回蓝色，否则返回红色
    public int getTextColor(String value) {
        // Any non-null value, even "", gives blue; only null gives red.
        if (value != null) {
            return Color.BLUE;
        } else {
            return Color.RED;
        }
    }

    // 数据变化后刷新页面的回调
    public void setCallback(final RefreshListener listener) {
        // Wraps the listener so that a successful cancel calls onRefresh; this replaces any
        // callback set earlier.
        setCallback(new ResultCallback<Void>() {
            @Override
            public void onResult(Void value) {
                listener.onRefresh();
            }
        });
    }

    // 以下为明细页绑定所用的名称
    public Boolean isCancelVisible(TaskInfo taskInfo) {
        // The binding methods from here on add no logic; each passes its argument to one earlier
        // method.
        return canCancel(taskInfo);
    }

    public Boolean isOpenOrderVisible(TaskInfo taskInfo) {
        return allowOpen(taskInfo);
    }

    public Boolean isDetailVisible(TaskInfo taskInfo) {
        return isActionable(taskInfo);
    }

    public String getInCargoTypeLabel(String value) {
        return getCargoTypeLabel(value);
    }

    public String getOutCargoTypeLabel(String value) {
        return getCargoTypeLabel(value);
    }

    public String getTodoLabel(String value) {
        return nullToEmpty(value);
    }

    public String getFeeLabel(BigDecimal value) {
        return getFreeFeeLabel(value);
    }

    public Boolean isConfirmed(String value) {
        // True only for a non-null, non-empty value, so "" reads as not confirmed.
        return isFilled(value);
    }

    public String getPayStateLabel(String value) {
        return getNoPayLabel(value);
    }

    public String getCheckText(String value) {
        return getConfirmText(value);
    }
}
