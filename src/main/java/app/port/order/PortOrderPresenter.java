/*
 * Turns port-appointment codes into display text and yes/no rules for the screen's buttons, and
 * runs order actions for a hosting activity. The status helpers are pure checks on string codes,
 * with place and status names looked up through DictionaryLoader. The actions either open another
 * activity directly or first confirm in a dialog, then send an ApiRequest whose DataCallback
 * reports back on the same activity. The shared callback field, set through setCallback or
 * setRefreshListener, is notified after a successful cancel, guide lookup or weight-edit lookup; a
 * successful delete finishes the activity instead.
 */
package app.port.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderWeightEditActivity;

import app.popup.DictionaryLoader;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.truck.order.model.ContainerItem;
import app.truck.order.model.UnitInfo;
import app.net.cargo.ApplyIdRequest;
import app.net.cargo.ApplyPost;
import app.net.cargo.OrderTruckQuery;
import app.net.cargo.TruckQueueList;

import app.listener.RefreshListener;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackHolder;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import base.qrcode.core.util.QrCodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every dialog, toast and intent is built on the stored activity, and close and deleteOrder finish
 * that same activity.
 */
public class PortOrderPresenter implements ResultCallbackHolder<Void> {
    public AppCompatActivity activity;
    /**
     * Single optional listener shared by all actions; null means success is only shown to the
     * user. setCallback and setRefreshListener each replace whatever was set before.
     */
    public ResultCallback<Void> callback = null;

    public PortOrderPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false for every clientType, including null.
     */
    public boolean isHidden(String clientType) {
        return false;
    }

    /**
     * Only the exact string "1" yields true; null, "01" or " 1" yield false. The boxed Boolean
     * returned is never null.
     */
    public Boolean isEnabledFlag(String cutomerScope) {
        if ("1".equals(cutomerScope)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every pair of arguments.
     */
    public Boolean isRemindable(String zy, String payCategory) {
        return false;
    }

    /**
     * 获取客户端类型名称
     */
    public String getClientTypeName(String clientType) {

        // Null input returns the empty string, while any other unknown value returns "error".
        // Matching is case-sensitive, so "android" gives "error" rather than the Android label.
        String domains = "";
        if (clientType != null) {
            if ("ANDROID".equals(clientType)) {
                domains = "安卓端";
            } else if ("WEB".equals(clientType)) {
                domains = "网页端";
            } else if ("IOS".equals(clientType)) {
                domains = "苹果端";
            } else {
                domains = "error";
            }
        }

        return domains;
    }

    /**
     * 按预约状态和客户类型判断
     *
     * @param intron
     * @param clientType
     * @return
     */
    public boolean isEditableByPort(String intron, String clientType) {
        // True only when the client type is XDF or PSA and intron is "01" or "02"; for example PSA
        // with "03" gives false, as does LYGDT with "01".
        if (("XDF".equals(clientType) ||
                "PSA".equals(clientType)) &&
                ("01".equals(intron) || "02".equals(intron))) {
            return true;
        }
        return false;
    }

    /**
     * 按预约状态和放行状态判断
     *
     * @param intron
     * @param releaseStatus
     * @return
     */
    public boolean canCancel(String intron, String releaseStatus) {
        // A blank releaseStatus (null, empty or only spaces) skips the release check. Example:
        // null with intron "05" gives true, "10" with "01" gives true, and "12" with "01" gives
        // false, because release status "12" blocks cancelling for every intron.
        if (StringUtils.isBlank(releaseStatus)) {
            if ("00".equals(intron) || "01".equals(intron) || "05".equals(intron) || "06".equals(intron)) {
                return true;
            }
        } else {
            // 码头已放行
            if (StringUtils.equals("12", releaseStatus)) {
                return false;
            }
            // Any other non-blank release status allows cancelling for the same four intron codes
            // as the blank case.
            if ("00".equals(intron) || "01".equals(intron) || "05".equals(intron) || "06".equals(intron)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断，是否应已去磅
     *
     * @param intron
     * @param clientType
     * @param makeWeight
     * @param qrcode
     * @return
     */
    public boolean canWeigh(String intron, String clientType, String makeWeight, String qrcode) {
        // There are two independent routes to true, both limited to intron "01" or "02": XDF or
        // PSA with makeWeight "1", or XDF alone with qrcode "1". Example: PSA, makeWeight "0",
        // qrcode "1", intron "01" gives false, while XDF with the same values gives true.
        if (("XDF".equals(clientType) ||
                "PSA".equals(clientType)) && "1".equals(makeWeight) &&
                ("01".equals(intron) || "02".equals(intron))) {
            return true;
        }
        if ("XDF".equals(clientType) && "1".equals(qrcode) &&
                ("01".equals(intron) || "02".equals(intron))) {
            return true;
        }
        return false;
    }

    public boolean isSubmittedStatus(String intron) {
        // StringUtils.equals is null-safe, so a null intron gives false instead of throwing.
        if (StringUtils.equals(intron, "01")) {
            return true;
        }
        return false;
    }

    public boolean isAwaitingRelease(String flag, String status) {
        // Both codes must match exactly; either argument being null gives false.
        return "0".equals(flag) && "05".equals(status);
    }

    /**
     * 获取称重状态
     *
     * @param intron
     * @return
     */
    public String getWeightStatusText(String intron) {
        // Null and any code other than "10", "11" or "12" give the empty string. The checks are
        // separate ifs, but at most one can match.
        String statusText = "";
        if (intron != null) {

            if ("10".equals(intron)) {
                statusText = "待放行";
            }
            if ("11".equals(intron)) {
                statusText = "放行不通过";
            }
            if ("12".equals(intron)) {
                statusText = "已放行";
            }
        }
        return statusText;
    }

    /**
     * 获取作业地点
     *
     * @param operatePlace
     * @return
     */
    public String getOrderPlaceText(String operatePlace) {
        // Whatever comes back for an unknown or null place code is decided by DictionaryLoader.
        return DictionaryLoader.findCode("ORDER_PLACE", operatePlace);
    }

    /**
     * 格式化预约状态
     *
     * @param intron
     * @param status
     * @param clientType
     * @return
     */
    public String formatOrderStatus(String intron, String status, String clientType) {

        // The dictionary text for intron is the starting point, which the four-client branch below
        // may overwrite.
        String statusText = DictionaryLoader.findCode("ORDER_STATUS", intron);

        // For these four client types a submitted order ("01") gets a fixed label in place of the
        // dictionary text, with the port release state from status appended. Example: LYGKY,
        // intron "01", status "11" gives "预约已提交-放行不通过"; with status null only "预约已提交" remains.
        if (("XDF".equals(clientType) || "PSA".equals(clientType) || "LYGDT".equals(clientType) || "LYGKY".equals(clientType)) && "01".equals(intron)) {
            statusText = "预约已提交";

            if ("10".equals(status)) {
                statusText += "-待码头放行";
            }

            if ("11".equals(status)) {
                statusText += "-放行不通过";
            }
            if ("12".equals(status)) {
                statusText += "-码头已放行";
            }
        }

        // 对其他状态加括号
        if ("02".equals(intron) || "03".equals(intron)) {
            // Intron "02" or "03" with dictionary text T gives "预约成功（T）".
            statusText = "预约成功（" + statusText + "）";
        } else if ("-1".equals(intron) || "00".equals(intron) || "05".equals(intron) || "06".equals(intron)) {
            // Intron "-1", "00", "05" or "06" give "预约未成功（T）". "01" and any other code skip both
            // wrappers, so the submitted label built above is returned unwrapped.
            statusText = "预约未成功（" + statusText + "）";
        }

        return statusText;
    }


    /**
     * 显示车牌二维码
     */
    public void showPlateQrCode(String plateNumber) {
        // Builds a 400 by 400 QR bitmap of the plate number, also handing QrCodeUtils the decoded
        // driver drawable.
        Bitmap bitmap = QrCodeUtils.generateQrCode(plateNumber, 400, 400
                , BitmapFactory.decodeResource(activity.getResources(), R.drawable.driver));

        // The dialog_show_image layout must contain the title, image and close-button ids looked
        // up below, or findViewById returns null and the following call throws.
        final Dialog dialog = new Dialog(activity, R.style.selectDialog);
        dialog.setContentView(R.layout.dialog_show_image);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_image_title);
        tvTitle.setText("车牌二维码");

        ImageView imQrCode = (ImageView) dialog.findViewById(R.id.im_dialog_show_image);
        imQrCode.setImageBitmap(bitmap);

        /*二维码弹出窗口的关闭按钮*/
        ImageButton imb_dialog_select_close = (ImageButton) dialog.findViewById(R.id.imb_dialog_select_close);
        imb_dialog_select_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Besides the close button, a touch outside the dialog also dismisses it.
        dialog.setCanceledOnTouchOutside(true);

        //调出对象属性值
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置位置
        lp.x = 0;
        lp.y = 40;
        // Applies the changed offsets (x 0, y 40) to the shown dialog's window.
        dialog.onWindowAttributesChanged(lp);
    }

    /**
     * 作废预约
     *
     * @param orderTag
     */
    public void cancelOrder(final int orderTag) {
        // Nothing is sent until the user confirms; the negative button's empty handler only closes
        // the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_cancel_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest task;
                        // The order id goes to ApplyIdRequest as the single element of an Integer
                        // array.
                        task = new ApplyIdRequest();
                        task.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String description, String data) {
                                // On success a message is shown and the callback, if set, is
                                // notified so the screen can refresh. On failure the server's
                                // description is shown and no callback fires.
                                if (isSuccess) {
                                    MessageUtil.showMessage(activity, "预约作废成功");
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(activity, description);
                                }

                            }
                        });
                        task.execute(new Integer[]{orderTag});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 删除预约
     *
     * @param orderTag
     */
    public void deleteOrder(final int orderTag) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest task;
                        // Same confirm-then-send flow as cancelOrder, but with ApplyPost.
                        task = new ApplyPost();
                        task.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean status, String description, String data) {
                                if (status) {
                                    CommonUtil.showToast(activity, R.string.prompt_delete_success, Toast.LENGTH_SHORT);
                                    // After a successful delete the hosting activity is finished,
                                    // and the callback is not notified.
                                    activity.finish();
                                } else {
                                    MessageUtil.showMessage(activity, description);
                                }
                            }
                        });
                        task.execute(new Integer[]{orderTag});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 关闭
     */
    public void close() {
        // Finishes the hosting activity without any request.
        activity.finish();
    }

    public void setCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    /**
     * 操作成功后刷新
     */
    public void setRefreshListener(final RefreshListener listener) {
        // Replaces any earlier callback with one whose onResult calls listener.onRefresh. A null
        // listener is only noticed when that call runs, as a NullPointerException.
        setCallback(new ResultCallback<Void>() {
            @Override
            public void onResult(Void value) {
                listener.onRefresh();
            }
        });
    }

    /**
     * 查看收提箱模式
     */
    public void openGuide(String truckNumber, String pickupBoxNum, String zyType) {
        ApiRequest task = new TruckQueueList();

        task.setCallback(new DataCallback<List<UnitInfo>>() {
            @Override
            public void onResult(boolean status, String description, List<UnitInfo> data) {
                // A successful reply opens PortOrderGuideActivity even for an empty list, because
                // only null is checked; a null list shows a toast instead.
                if (status) {
                    if (data != null) {
                        Intent intent = new Intent(activity, PortOrderGuideActivity.class);
                        // The list reaches the intent through a Serializable cast, so the list
                        // object the request returns must implement Serializable or the cast
                        // throws ClassCastException.
                        intent.putExtra("item_tag", (Serializable) data);
                        activity.startActivity(intent);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        CommonUtil.showToast(activity, "未查到相关收提箱信息！", Toast.LENGTH_LONG);
                    }
                } else {
                    MessageUtil.showMessage(activity, description);
                }
            }
        });
        // The request receives box number, truck number and type in that order, which differs from
        // this method's parameter order; keep the array order when changing either side.
        task.execute(new String[]{pickupBoxNum, truckNumber, zyType});
    }

    /**
     * 查看预约订单
     *
     * @param orderId
     */
    public void openOrderInfo(String orderId) {

        // Opens the detail screen directly with the order id under id_tag; no request is made
        // here.
        Intent intent = new Intent(activity, PortOrderOrderInfoActivity.class);
        intent.putExtra("id_tag", orderId);
        activity.startActivity(intent);
    }

    /**
     * 更改重量
     */
    public void loadBoxesAndEdit(final String boxNo, final String plateNumber, final String zyType) {

        ApiRequest request = new OrderTruckQuery();

        request.setCallback(new DataCallback<List<ContainerItem>>() {
            @Override
            public void onResult(boolean status, String description, List<ContainerItem> data) {
                if (status) {
                    // Unlike openGuide, an empty list is treated like null and only shows a toast.
                    if (data != null && data.size() > 0) {

                        Intent intent = new Intent(activity, PortOrderWeightEditActivity.class);
                        // The list is cast to ArrayList for putExtra, so any other List
                        // implementation from the request would throw ClassCastException here. The
                        // three query values travel along under their own keys for the edit
                        // screen.
                        intent.putExtra("item_tag", (ArrayList<ContainerItem>) data);
                        intent.putExtra("order_no_tag", boxNo);
                        intent.putExtra("truck_number", plateNumber);
                        intent.putExtra("zy_place_tag", zyType);
                        activity.startActivity(intent);

                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        CommonUtil.showToast(activity, "未查到相关箱信息！", Toast.LENGTH_LONG);
                    }
                } else {
                    // Failures here show the server description as a long toast instead of a
                    // MessageUtil message.
                    CommonUtil.showToast(activity, description, Toast.LENGTH_LONG);
                }
            }
        });

        // The query order is box number, plate number, type, the same as the parameters.
        request.execute(new String[]{boxNo, plateNumber, zyType});
    }
}
