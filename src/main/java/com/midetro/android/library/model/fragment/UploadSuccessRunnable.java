/*
 * Finishes an upload on the UI thread. For a 2xx response it toasts a success message for the
 * image type, shows the decoded bitmap in the matching image view and records the server's
 * "result" value in the register info; otherwise it toasts the body's "message" value.
 */
package com.midetro.android.library.model.fragment;

import android.widget.Toast;

import app.toast.CommonUtil;

import java.util.Map;

public class UploadSuccessRunnable implements Runnable {
    public final UploadCallback callback;
    public final boolean success;
    public final Map map;

    public UploadSuccessRunnable(UploadCallback callback, boolean success, Map map) {
        this.callback = callback;
        this.success = success;
        this.map = map;
    }

    @Override
    public void run() {
        // Types 0, 1, 2 and 8 each get their own message and image view; any other type shows
        // nothing here but is still recorded below.
        if (success) {
            if (callback.requestType == 0) {
                //上传成功
                Toast.makeText(callback.fragment.getActivity(), "身份证正面上传成功！", Toast.LENGTH_LONG).show();
                BaseRegisterCredentialsInfoFragment.getViews(callback.fragment).idCardFrontImage.setImageBitmap(callback.bitmap);
            } else if (callback.requestType == 1) {
                Toast.makeText(callback.fragment.getActivity(), "身份证反面上传成功！", Toast.LENGTH_LONG).show();
                BaseRegisterCredentialsInfoFragment.getViews(callback.fragment).idCardBackImage.setImageBitmap(callback.bitmap);
            } else if (callback.requestType == 2) {
                Toast.makeText(callback.fragment.getActivity(), "营业执照上传成功！", Toast.LENGTH_LONG).show();
                BaseRegisterCredentialsInfoFragment.getViews(callback.fragment).busLicenseImage.setImageBitmap(callback.bitmap);
            } else if (callback.requestType == 8) {
                Toast.makeText(callback.fragment.getActivity(), "道路运输许可证上传成功！", Toast.LENGTH_LONG).show();
                BaseRegisterCredentialsInfoFragment.getViews(callback.fragment).transLicenseImage.setImageBitmap(callback.bitmap);
            }
            // Recording happens only on success and after the view update, so a failed upload
            // leaves registerInfo's images unchanged.
            BaseRegisterCredentialsInfoFragment.updateAttachmentFor(callback.fragment, callback.fileName,
                    map.get("result").toString(), callback.requestType);
        } else {
            CommonUtil.showToast(callback.fragment.getActivity(), map.get("message").toString(), Toast.LENGTH_SHORT);
        }
    }
}
