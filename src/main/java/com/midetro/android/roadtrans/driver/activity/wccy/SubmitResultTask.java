/*
 * Runs on the UI thread with the parsed submit response. A 200 code on a successful HTTP reply
 * shows the server's message and then looks the driver up by open id, with NavigationCallback
 * handling that lookup. Any other outcome shows the message and re-enables confirm.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.widget.Toast;

import app.net.http.ApiRequest;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.network.request.TruckWechatBindRequest;

import java.util.Map;

public class SubmitResultTask implements Runnable {

        public final UploadCallback uploadCallback;
        public final boolean successful;
        public final Map result;

        public SubmitResultTask(UploadCallback callback, boolean successful, Map result)
        {
            this.uploadCallback = callback;
            this.successful = successful;
            this.result = result;
        }

        @Override
        public void run()
        {
            // 服务器返回成功时
            if (successful && Double.parseDouble(result.get("code").toString()) == 200 ) {

                // 保存司机信息成功，开始拉取用户信息
                CommonUtil.showToast(uploadCallback.activity,result.get("message").toString(),Toast.LENGTH_LONG);

                ApiRequest request = new TruckWechatBindRequest();

                request.setCallback(new NavigationCallback(this)); // this(SubmitResultTask)

                // The lookup uses the open id bound on the activity, not the identity number.
                request.execute(uploadCallback.activity.openId);

            } else {
                MessageUtil.showMessage(uploadCallback.activity, result.get("message").toString());
                uploadCallback.activity.views.confirmButton.setEnabled(true);
            }

        }
    }
