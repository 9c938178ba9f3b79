/*
 * Handles the OkHttp reply of a plate recognition request. Both outcomes switch to the main thread
 * with runOnUiThread, because OkHttp calls back on a background thread and views may only be
 * touched on the main thread. Each outcome clears the busy state there. A transport failure or a
 * blank plate only shows a toast. A plate read from the JSON "result" field is written to the
 * activity's fields and plate view, and then a vehicle lookup starts.
 */
package app.module.core.driver.main.activity.listener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import java.io.IOException;

import app.notify.ProgressHelper;
import app.toast.CommonUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The plate recognition of an uploaded photo answered ("result": the plate). A plate read is put
 * in the plate field and looked up; with none the user types the plate.
 */
public class PlateRecognizeCallback implements Callback {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public PlateRecognizeCallback(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        activity.runOnUiThread(() -> {
            ProgressHelper.setBusy(false);
            CommonUtil.showToast(activity, "车牌识别失败，请输入车牌号", Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        String plate = null;
        try {
            // The body is read here, off the main thread, because string() blocks on I/O.
            // optString with a null fallback yields null when "result" is absent. A null or
            // non-JSON body throws, is caught below and leaves plate null.
            plate = new JSONObject(response.body().string()).optString("result", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local because the lambda can capture only effectively final
        // variables, and plate is reassigned inside the try.
        final String plateNumber = plate;
        activity.runOnUiThread(() -> {
            ProgressHelper.setBusy(false);
            // isBlank covers null, empty and whitespace-only text, so "  " also shows this toast.
            if (StringUtils.isBlank(plateNumber)) {
                CommonUtil.showToast(activity, "未识别出车牌，请输入车牌号", Toast.LENGTH_SHORT);
                return;
            }
            activity.plateNumber = plateNumber;
            activity.views.truckAutoText.setText(plateNumber);
            // vehicleNo is set before fetchVehicleData, just as the query button does before its
            // lookup.
            activity.vehicleNo = plateNumber;
            activity.fetchVehicleData();
        });
    }
}
