package app.core.modules.driver.ui.activity.common;

import android.content.Intent;
import android.provider.MediaStore;

import com.midetro.android.roadtrans.driver.activity.common.KefuZaiXianChatActivity;

import app.core.modules.common.permission.PermissionHelper;

/**
 * Camera permission of the online chat: when granted the camera takes a photo into the prepared
 * cameraUri (result code 100); when refused the page's pending file request is answered empty.
 */
public class KefuCameraPermissionCallback implements PermissionHelper.PermissionCallback {

    public final KefuZaiXianChatActivity activity;

    public KefuCameraPermissionCallback(KefuZaiXianChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onDenied() {
        activity.resetFileCallbacks();
    }
}
