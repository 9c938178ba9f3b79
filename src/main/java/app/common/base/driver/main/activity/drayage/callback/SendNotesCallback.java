/*
 * Acts first as the result callback of the shipping-note query and then as the location library's
 * listener. On a successful query the notes replace the contents of the list passed in, and a
 * non-empty list is handed to LocationOpenApi.send with this object as listener. The report's code
 * and message are logged under the receiver's tag.
 */
package app.common.base.driver.main.activity.drayage.callback;

import android.content.Context;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.midetro.android.roadtrans.driver.activity.drayage.receiver.SendReceiver;

import java.util.List;

import app.net.request.ResultCallback;

/**
 * 查询到的运单存入运单列表，再交给定位 SDK 上报；上报结果记入日志
 */
public class SendNotesCallback implements ResultCallback<List<ShippingNoteInfo>>, OnResultListener {

    private final SendReceiver receiver;
    private final List<ShippingNoteInfo> shippingLists;
    private final Context context;

    public SendNotesCallback(SendReceiver receiver, List<ShippingNoteInfo> shippingLists, Context context) {
        this.receiver = receiver;
        this.shippingLists = shippingLists;
        this.context = context;
    }

    @Override
    public void onResult(boolean success, List<ShippingNoteInfo> data) {
        // A failure or null data leaves the shared list untouched, so it keeps the notes from the
        // previous query.
        if (!success || data == null) {
            Log.e(receiver.tag, "运单查询失败");
            return;
        }
        shippingLists.clear();
        shippingLists.addAll(data);
        // An empty result still clears the shared list, but nothing is sent to the library.
        if (!shippingLists.isEmpty()) {
            LocationOpenApi.send(context, shippingLists, this);
        }
    }

    @Override
    public void onResponseCode(int code) {
        Log.e(receiver.tag, "运单上报结果:" + code);
    }

    @Override
    public void onResponseString(String str) {
        Log.e(receiver.tag, "运单上报信息:" + str);
    }

    @Override
    public void onResponseEntity(List list, String monitorType) {
    }
}
