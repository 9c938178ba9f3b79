/*
 * OkHttp callback for sending the apply form. A network failure and a server answer both end by
 * hiding the progress dialog and showing a toast on the UI thread, and a successful answer closes
 * the form. successText is the hook by which the update variant changes only its message.
 */
package app.shared.core.driver.main.activity.ystask;

import android.widget.Toast;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 新增申请的提交结果。OkHttp在后台线程回调，界面操作都交给runOnUiThread；
 * 应答为 {"code":200,"message":...}，成功时关闭页面
 */
public class PostInfoApplyCallback implements Callback {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public PostInfoApplyCallback(AddAndEditAndViewInfoApplyAlterActivity activity) {
        this.activity = activity;
    }

    public String successText() {
        return "申请提交成功！";
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> {
            ProgressHelper.dismiss(false);
            ToastUtils.show(activity, "提交失败，请检查网络！", Toast.LENGTH_LONG);
        });
    }

    @Override
    public void onResponse(Call call, Response resp) throws IOException {
        // The body is read here, on OkHttp's thread, and can be read only once.
        String body = resp.body().string();
        boolean ok = resp.isSuccessful();
        Map map = null;
        // Only a 2xx answer is parsed; any other status leaves map null, which leads to the
        // fallback message.
        if (ok) {
            map = new Gson().fromJson(body, HashMap.class);
        }
        // Gson reads the untyped number 200 as 200.0.
        final boolean success = map != null && map.get("code") != null
                && ((Number) map.get("code")).intValue() == 200;
        // The fallback message is used when nothing was parsed or the answer carries no message;
        // otherwise the message is shown as text.
        final String message = map == null || map.get("message") == null ? "提交失败" : String.valueOf(map.get("message"));
        activity.runOnUiThread(() -> {
            ProgressHelper.dismiss(false);
            if (success) {
                Toast.makeText(activity, successText(), Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                ToastUtils.show(activity, message, Toast.LENGTH_LONG);
            }
        });
    }
}
