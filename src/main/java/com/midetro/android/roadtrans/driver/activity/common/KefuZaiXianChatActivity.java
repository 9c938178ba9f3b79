/*
 * Hosts an online customer-service chat page in a WebView and bridges the page's file inputs to
 * the camera, the video recorder or a content picker. onCreate configures the WebView and installs
 * two clients. UrlOverrideWebClient inspects each navigated URL to set the videoAllowed,
 * cameraAllowed and fileAllowed flags and sends tel and document links to other apps.
 * FileChooserChromeClient uses those flags to pick a capture path when the page asks for files.
 * The page's pending callback is held in filePathCallbacks or filePathCallback until
 * onActivityResult or handleFileChooserResult delivers a result and clears it.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.midetro.android.roadtrans.driver.R;

import app.core.modules.common.permission.PermissionHelper;
import app.core.modules.driver.ui.activity.common.KefuCameraPermissionCallback;
import app.media.file.util.UriPathUtils;

import java.io.File;

public class KefuZaiXianChatActivity extends AppCompatActivity {
    /**
     * Loaded as-is in onCreate; the query ends with an empty uid parameter and nothing is appended
     * before loading.
     */
    public final String chatUrl = "https://www.bangwo8.com/osp2016/im/h5/index.php?vendorID=YOUR_VENDOR_ID&uid=";
    /**
     * Single-URI callback, checked alongside the array form in onActivityResult. It is nulled
     * after each delivery so a request is answered once.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback stored by FileChooserChromeClient.onShowFileChooser. It is nulled after each
     * delivery so a later request starts fresh.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Photo path checked in the request-130 branch of onActivityResult as a fallback when the
     * result Intent carries no data.
     */
    public String cameraImagePath;
    /**
     * URI returned by handleFileChooserResult when a successful request-100 result has no data.
     */
    public Uri cameraUri;
    public WebView webView;
    /**
     * Set on each navigation by UrlOverrideWebClient; in onShowFileChooser videoAllowed takes
     * precedence over cameraAllowed.
     */
    public boolean videoAllowed = false;
    public boolean cameraAllowed = false;
    public boolean fileAllowed = false;

    /**
     * Starts a picker for openable content of any MIME type under request code 130. It also builds
     * a camera intent and a timestamped cameraImagePath on external storage, the path that the 130
     * branch falls back to when the picker returns no data.
     */
    public final void openFileChooser() {
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("*/*");
        Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
        this.cameraImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= 24) {
            Uri photoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider",
                    new File(this.cameraImagePath));
            camera.putExtra("output", photoUri);
        } else {
            camera.putExtra("output", Uri.fromFile(new File(this.cameraImagePath)));
        }
        this.startActivityForResult(i, 130);
    }

    public final void captureCameraImage() {
        // Names the file from SystemClock.currentThreadTimeMillis, the calling thread's running
        // time, unlike the wall-clock stamp used in openFileChooser.
        String fileName = SystemClock.currentThreadTimeMillis() + ".jpg";
        File imgFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
        this.cameraUri = Uri.fromFile(imgFile);
        if (Build.VERSION.SDK_INT >= 24) {
            // Same FileProvider rule as in openFileChooser. The stored URI is returned by
            // handleFileChooserResult when a successful result has no Intent or no data.
            this.cameraUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", imgFile);
        }
        // Only requests CAMERA; what happens after a grant or denial is up to permissionCallback.
        this.requestCameraPermission();
    }

    public final void requestCameraPermission() {
        // Both cameraPermissions and permissionCallback are field initializers declared at the end
        // of the class. They run during construction, so they are set before this method can be
        // called.
        PermissionHelper.getInstance().requestPermissions(this, this.cameraPermissions,
                this.permissionCallback, "相机(摄像头)", false);
    }

    /**
     * Delivers null to whichever callbacks are pending and clears them, so the page's request is
     * closed out with no file.
     */
    public final void resetFileCallbacks() {
        if (this.filePathCallbacks != null) {
            this.filePathCallbacks.onReceiveValue(null);
            this.filePathCallbacks = null;
        }

        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }

    }

    public final void startVideoCapture() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        // Quality 1 asks for high quality and durationLimit caps recording at 10 seconds; the
        // result comes back under request code 120.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        intent.putExtra("android.intent.extra.durationLimit", 10);
        this.startActivityForResult(intent, 120);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri result;
        // Request 100: the array callback is passed on to handleFileChooserResult, while the
        // single callback gets the Intent's data URI, or null on cancel.
        if (requestCode == 100) {
            // Returns early when no page request is pending, so a result arriving after the
            // callbacks were answered is ignored.
            if (this.filePathCallback == null && this.filePathCallbacks == null) {
                return;
            }

            result = null;
            // A cancelled or failed result leaves result null.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }

            if (this.filePathCallbacks != null) {
                this.handleFileChooserResult(requestCode, resultCode, intent);
            } else if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(result);
                this.filePathCallback = null;
            }
        } else {
            Uri data2;
            Uri results;
            if (requestCode == 120) {
                if (this.filePathCallback == null && this.filePathCallbacks == null) {
                    return;
                }

                data2 = null;
                if (intent != null && resultCode == RESULT_OK) {
                    data2 = intent.getData();
                }

                // On cancel the array callback gets an empty array and the single callback gets
                // Uri.EMPTY, unlike request 100, which passes null.
                if (this.filePathCallbacks != null) {
                    if (resultCode == RESULT_OK) {
                        results = data2;
                        this.filePathCallbacks.onReceiveValue(new Uri[]{results});
                        this.filePathCallbacks = null;
                    } else {
                        this.filePathCallbacks.onReceiveValue(new Uri[0]);
                        this.filePathCallbacks = null;
                    }
                } else if (this.filePathCallback != null) {
                    if (resultCode == RESULT_OK) {
                        results = data2;
                        this.filePathCallback.onReceiveValue(results);
                        this.filePathCallback = null;
                    } else {
                        this.filePathCallback.onReceiveValue(Uri.EMPTY);
                        this.filePathCallback = null;
                    }
                }
            } else if (requestCode == 130) {
                results = null;
                if (intent != null && resultCode == RESULT_OK) {
                    results = intent.getData();
                }

                // Example: the picker is cancelled, so results is null. If a file exists at
                // cameraImagePath it is used instead and announced to the media scanner so other
                // apps can index it.
                if (results == null && !TextUtils.isEmpty(this.cameraImagePath)) {
                    File cameraFile = new File(this.cameraImagePath);
                    if (cameraFile.exists()) {
                        results = Uri.fromFile(cameraFile);
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                results);
                        this.sendBroadcast(mediaScanIntent);
                    }
                }

                if (results != null) {
                    String realPath = UriPathUtils.getPath(this, results);
                    if (!TextUtils.isEmpty(realPath)) {
                        File file = new File(realPath);
                        if (file.exists() && file.isFile()) {
                            Uri actualResult = Uri.fromFile(file);
                            // On API 21 and above only the array callback is answered here, below
                            // it only the single one. A pending callback of the other kind falls
                            // through and receives null.
                            if (Build.VERSION.SDK_INT >= 21) {
                                if (this.filePathCallbacks != null && actualResult != null) {
                                    this.filePathCallbacks.onReceiveValue(new Uri[]{actualResult});
                                    this.filePathCallbacks = null;
                                    return;
                                }
                            } else if (this.filePathCallback != null && actualResult != null) {
                                this.filePathCallback.onReceiveValue(actualResult);
                                this.filePathCallback = null;
                                return;
                            }
                        }
                    }
                }

                // Reached on every path that does not return early, including cancel, so any
                // pending callback is answered with null.
                this.resetFileCallbacks();
            }
        }

    }

    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and an absent array callback. A resultCode other than
        // RESULT_OK leaves results null.
        if (requestCode == 100 && this.filePathCallbacks != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                // A successful result with no Intent, or one with neither data nor clip data, is
                // treated as a camera capture into cameraUri.
                if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
                    results = new Uri[]{this.cameraUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        // Multi-select fills one slot per clip item; for example, two picked
                        // images give a two-element array.
                        results = new Uri[clipData.getItemCount()];

                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A data string overrides clip data, so when both are present the result is
                    // the single data URI.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            this.filePathCallbacks.onReceiveValue(results);
            this.filePathCallbacks = null;
        }

    }

    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        @RequiresApi(
                api = 21
        )
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
            Log.d("@@@@@@@@", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)" +
                    fileChooserParams.getFilenameHint());
            boolean captureEnabled = fileChooserParams.isCaptureEnabled();
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            // Stores the page's callback before any capture starts so onActivityResult can answer
            // it later.
            KefuZaiXianChatActivity.this.filePathCallbacks = filePathCallbacks;
            // Choice order: video if the last URL contained "vedio", else the camera if the URL
            // allowed it or the input asked for capture, else the generic picker.
            if (KefuZaiXianChatActivity.this.videoAllowed) {
                KefuZaiXianChatActivity.this.startVideoCapture();
            } else if (KefuZaiXianChatActivity.this.cameraAllowed || captureEnabled) {
                KefuZaiXianChatActivity.this.captureCameraImage();
            } else {
                KefuZaiXianChatActivity.this.openFileChooser();
            }

            // Returning true tells WebView that this client will invoke filePathCallbacks itself.
            return true;
        }
    }

    private class UrlOverrideWebClient extends WebViewClient {
        public UrlOverrideWebClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("@@@@@@@@@@@@@@@@@", url);
            // Flags are recomputed for each non-empty URL, so a navigation resets any flag whose
            // marker it lacks. Markers match as substrings anywhere in the URL.
            if (!TextUtils.isEmpty(url)) {
                KefuZaiXianChatActivity.this.videoAllowed = url.contains("vedio");
                KefuZaiXianChatActivity.this.cameraAllowed = url.contains("camera");
                KefuZaiXianChatActivity.this.fileAllowed = url.contains("file");
            }

            // tel links go to the system dialer through ACTION_VIEW instead of loading in the
            // page.
            if (url.trim().startsWith("tel")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                KefuZaiXianChatActivity.this.startActivity(intent);
            } else {
                String fileName = url.lastIndexOf("/") > url.lastIndexOf(":")
                        ? url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")) : "";
                // URLs ending in the listed document, video and audio extensions go to an external
                // viewer, and all others load in this WebView. Because the method returns true,
                // WebView never loads a URL on its own.
                if (!url.endsWith(".docx") && !url.endsWith(".mp4") && !url.endsWith(".doc") &&
                        !url.endsWith(".pdf") && !url.endsWith(".mp3")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    KefuZaiXianChatActivity.this.startActivity(intent);
                }
            }

            return true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_kefu_online_chat);
        this.webView = this.findViewById(R.id.kefu_webview);
        // Wide viewport with overview mode fits the page to the screen width; DOM storage and
        // JavaScript are enabled for the page.
        WebSettings settings = this.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        this.webView.setWebViewClient(new UrlOverrideWebClient());
        this.webView.setWebChromeClient(new FileChooserChromeClient());
        this.webView.loadUrl(this.chatUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both clients first so no callbacks reach the finishing activity, blanks the
        // page and clears history, then destroys the WebView and drops the reference.
        if (this.webView != null) {
            this.webView.setWebViewClient(null);
            this.webView.setWebChromeClient(null);
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.webView.clearHistory();
            this.webView.destroy();
            this.webView = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionHelper, the same helper that made the request in
        // requestCameraPermission.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Built with this activity during construction, before onCreate runs.
     */
    public PermissionHelper.PermissionCallback permissionCallback = new KefuCameraPermissionCallback(this);
    public String cameraPermissions[] = new String[]{"android.permission.CAMERA"};
}
