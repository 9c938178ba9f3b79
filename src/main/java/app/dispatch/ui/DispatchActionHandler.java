/*
 * Turns a driver's dispatch actions into confirmation dialogs, network requests and screen
 * launches, and supplies status lookups for display. Each dialog sends its request only when OK is
 * pressed and reports the outcome with a message. On success it calls the listener stored by
 * setCallback so the owning screen can refresh. Arrival confirmation then chains into
 * promptPublishFreight, which fetches deal data before offering to open the return-capacity
 * screen. The activity given to the constructor is the context for every dialog, message and
 * Intent created here.
 */
package app.dispatch.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDeliverActivity;
import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.offer.CreateWayOfferActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;

import app.core.UserSession;
import app.res.callback.ResultCallback2;
import app.res.callback.ResultListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.model.freightorder.FreightOrder;
import app.deal.dto.DealInfo;
import app.order.request.ClassignIdRequest;
import app.order.request.ClassignRecallRequest;
import app.order.request.CompanyInfoRequest;

import java.util.Date;

/**
 * 运输动作处理器
 */
public class DispatchActionHandler implements ResultCallback2<Void> {

    /**
     * Maps a pallet type code to its display text through the PALLET_TYPE dictionary.
     */
    public static String getPalletType(String code) {
        return DictionaryLoader.findCode("PALLET_TYPE", code);
    }

    /**
     * Same dictionary lookup, keyed by the lowercase classign_status table.
     */
    public static String getClassignStatus(String code) {
        return DictionaryLoader.findCode("classign_status", code);
    }

    /**
     * Collapses a status code into three levels: "0" gives 0, "1" and "2" give 1, and null or any
     * other code, such as "3", gives 2.
     */
    public static int toStatusLevel(String code) {
        // Null is handled before the switch because switching on a null String throws
        // NullPointerException.
        if (code == null)
            return 2;
        switch (code) {
            case "0":
                return 0;
            case "1":
            case "2":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * 所在的 Activity
     */
    private AppCompatActivity activity = null;

    /**
     * 运单处理回调
     */
    private ResultListener<Void> callback = null;

    /**
     * 构造器
     *
     * @param activity Activity实例
     */
    public DispatchActionHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; null turns notification
     * off, since every use checks for null first.
     */
    public void setCallback(ResultListener<Void> callback) {
        this.callback = callback;
    }

    /**
     * 确认交货
     */
    public void showExecuteDialog(final int classignId) {
        // 显示消息提示框
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delivery)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 确认交货的请求
                        ApiRequest request = new ClassignRecallRequest();
                        // The listener is told only on success, with null as the Void value; a
                        // failure only shows a message.
                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String data) {
                                if (result) {
                                    MessageUtil.show(activity, R.string.prompt_execute_success);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else {
                                    MessageUtil.show(activity, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        // The id goes in as the single element of an Integer array, which is the
                        // form execute takes its parameters in here.
                        request.execute(new Integer[]{classignId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel sends nothing; the dialog closes by itself on any button press.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /* ignore */
                    }
                })
                .show();
    }

    /**
     * 打开港口订单编辑页面
     */
    public void openPortOrderEdit(String truckLicence, int palletId, String palletType) {
        // Opens the port order editor for one pallet; type_tag is always "1" from here, next to
        // the truck plate, pallet type and pallet id.
        Intent intent = new Intent(activity, PortOrderEditActivity.class);
        intent.putExtra("truck_number", truckLicence);
        intent.putExtra("zy_place_tag", palletType);
        intent.putExtra("palletid_tag", palletId);
        intent.putExtra("type_tag", "1");
        activity.startActivity(intent);
    }

    /**
     * 确认到达
     */
    public void showArrivalDialog(final int classignId, final String truckLicence) {
        // 显示消息提示框
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_arrival)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 确认到达的请求
                        ApiRequest request = new ClassignIdRequest();
                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String data) {
                                // The listener is notified before promptPublishFreight runs, and
                                // that method shows the success message itself, so this branch
                                // shows none.
                                if (result) {
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                    promptPublishFreight(truckLicence);
                                } else {
                                    MessageUtil.show(activity, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        request.execute(new Integer[]{classignId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /* ignore */
                    }
                })
                .show();
    }

    /**
     * 获取状态等级
     */
    public int getStatusLevel(String status) {
        // Instance form of the static mapping for callers that hold a handler object; for example,
        // "2" gives 1.
        return toStatusLevel(status);
    }

    /**
     * 打开创建报价页面
     */
    public void openWayOffer(String truckNo, String zyPlaceCode) {
        // The zyPlaceCode value travels under the trade_no_tag key.
        Intent intent = new Intent(activity, CreateWayOfferActivity.class);
        intent.putExtra("truck_number", truckNo);
        intent.putExtra("trade_no_tag", zyPlaceCode);
        activity.startActivity(intent);
    }

    /**
     * 打开申报页面
     */
    public void openDeclare(String truckNo, int taskId, String type) {
        Intent intent;
        // Type "1" opens the multi-declare list, and anything else, null included, opens the
        // single task declare screen; both receive the same two extras.
        if ("1".equals(type)) {
            intent = new Intent(activity, MultiDeclareListActivity.class);
        } else {
            intent = new Intent(activity, CreateTaskDeclareActivity.class);
        }
        intent.putExtra("truck_number", truckNo);
        intent.putExtra("task_id_tag", taskId);
        activity.startActivity(intent);
    }

    /**
     * 获取申报状态文本
     */
    public static String getDeclareText(String type, String status, String declareType) {
        // Type "1" wins over the other arguments, so its text never depends on status.
        if ("1".equals(type)) {
            return "多趟任务";
        }
        // TextUtils.isEmpty already covers null, so a missing value in either argument gives 未申报;
        // for example, status "1" with declareType "" still gives 未申报.
        if (status == null || TextUtils.isEmpty(status) || declareType == null || TextUtils.isEmpty(declareType)) {
            return "未申报";
        } else if ("1".equals(status)) {
            return DictionaryLoader.findCode("SBZT", declareType);
        } else {
            return "待确认";
        }
    }

    public static int getPendingCount() {
        return UserSession.getUserType();
    }

    public void promptPublishFreight(final String truckNo) {
        // Fetches deal data for the truck; the prompt can only appear when this fetch succeeds.
        ApiRequest request = new CompanyInfoRequest();
        request.setCallback(new ResultCallback<DealInfo>() {
            @Override
            public void onResult(boolean result, final DealInfo dealInfo) {
                // result is tested first, so dealInfo is read only on success. Pallet type code
                // "C", like a failed fetch, skips the prompt and just shows the success message
                // for the arrival that was already confirmed.
                if (result && !"C".equals(dealInfo.getPalletTypeCode())) {
                    new AlertDialog.Builder(activity)
                            .setTitle("询问")
                            .setMessage("确认成功，是否发布返程运力？")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    FreightOrder cargo = new FreightOrder();
                                    // The return trip starts where the deal ends, and it is for
                                    // one vehicle.
                                    cargo.setStartCityCode(dealInfo.getEndCityCode());
                                    cargo.setVehicleCount(1);
                                    // 有效期为三天后
                                    Date date = new Date(new Date().getTime() + 259200000L);
                                    cargo.setValidity(CommonUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
                                    Intent intent = new Intent(activity, CapacityDeliverActivity.class);
                                    // Pages above an existing CapacityDeliverActivity in the task
                                    // are closed.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Passing FreightOrder as an Intent extra requires it to be
                                    // Serializable or Parcelable.
                                    intent.putExtra("capacity_tag", cargo);
                                    activity.startActivity(intent);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    /* ignore */
                                }
                            })
                            .show();
                } else {
                    MessageUtil.show(activity, R.string.prompt_execute_success);
                }
            }
        });
        // The truck plate is the only parameter of the fetch.
        request.execute(new String[]{truckNo});
    }
}
