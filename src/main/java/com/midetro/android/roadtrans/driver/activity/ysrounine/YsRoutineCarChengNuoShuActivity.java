/*
 * Shows a screen where the user attaches one photo of a commitment letter and uploads it together
 * with the company record. onCreate adds or restores the PicSelector fragment, builds an OkHttp
 * client and wires the submit and cancel buttons. The first window focus change triggers
 * loadCommitment, which fetches a CompanyInfo, keeps it in commitment and shows its attachment.
 * Submit requires a selected photo, then uploadCommitment posts a multipart form and reloads the
 * record when the reply carries code 200. The submit button is disabled while a submission runs
 * and re-enabled on network failure, on an error reply and after success.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;
import app.net.api.ApiUrls;
import app.notify.ProgressHelper;
import app.vehicle.insurance.CompanyInfo;
import app.vehicle.QueryCompanyInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class YsRoutineCarChengNuoShuActivity extends AppCompatActivity {

    public PicSelector picSelector;
    public AppCompatButton submitButton;
    public AppCompatButton cancelButton;
    public OkHttpClient httpClient;

    // 控制加载
    public Boolean needsLoad = true;

    /**
     * Last record fetched from the server. It stays null until a successful load returns data, and
     * while it is null uploadCommitment builds a fresh one from the session.
     */
    public CompanyInfo commitment = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengnuoshu_layout);
        // 初始化Toolbar标题
        ToolbarHelper.setupToolbar(this, "承诺书");

        // 初始化图片选择器
        initPicSelector(savedInstanceState);
        // HTTP Client初始化
        initHttpClient();
        // 初始化控件
        initViews();
        // 绑定点击监听
        bindClickListeners();
    }

    /**
     * 初始化图片选择器Fragment
     */
    public final void initPicSelector(Bundle savedInstanceState) {
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, so it is looked up by the same "picture" tag instead of adding a second
        // copy.
        if (savedInstanceState == null) {
            picSelector = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_routinecar_chengnuoshu_fragment, picSelector, "picture")
                    .show(picSelector)
                    .commit();
        } else {
            picSelector = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
        }
    }

    /**
     * HTTP Client初始化
     */
    public final void initHttpClient() {
        File sdCache = getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (sdCache == null) {
            sdCache = getCacheDir();
        }
        // This client is used by uploadCommitment. It allows 15 s to connect and 20 s each to
        // write the upload and read the reply, and it caches responses in up to 10 * 1024 * 1024 =
        // 10,485,760 bytes under the chosen folder.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdCache.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        submitButton = findViewById(R.id.activity_yscoutinecar_chengnuoshu_submit_button);
        cancelButton = findViewById(R.id.activity_yscoutinecar_chengnuoshu_cancel_button);
        FrameLayout fa = findViewById(R.id.activity_routinecar_chengnuoshu_fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // needsLoad makes the fetch run once, on the first focus change, whether focus was gained
        // or lost. Later focus changes do not reload.
        if (needsLoad) {
            needsLoad = false;
            // 加载所有页面数据
            loadCommitment();
        }
    }

    /**
     * 服务端拉取承诺信息
     */
    public final void loadCommitment() {
        // The progress indicator is shown here, and the callback calls
        // ProgressHelper.setBusy(false) whether or not the request succeeded.
        ProgressHelper.showProgress(this, "数据加载中...");
        final ApiRequest apiRequest = new QueryCompanyInfo();
        apiRequest.setCallback(new DataCallback<CompanyInfo>() {
            @Override
            public void onResult(boolean success, String message, CompanyInfo data) {
                // A failed request leaves commitment and the shown picture untouched. A successful
                // one with null data keeps the old commitment but clears the picture through
                // showPictures(null).
                if (success) {
                    if (data != null) {
                        commitment = data;
                    }
                    // 显示数据
                    showPictures(data);
                }
                ProgressHelper.setBusy(false);
            }
        });
        apiRequest.execute(new String[0]);
    }

    /**
     * 绑定点击监听
     */
    public final void bindClickListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 向服务端提交数据
                submitButton.setEnabled(false);
                // The button is disabled just above so that repeated taps cannot start a second
                // upload. It is re-enabled here when no photo is selected; otherwise the upload
                // callbacks re-enable it.
                if (picSelector.getSelectedRealPaths() == null || picSelector.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(YsRoutineCarChengNuoShuActivity.this, "请上传承诺书照片", Toast.LENGTH_LONG);
                    submitButton.setEnabled(true);
                } else {
                    uploadCommitment();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 显示图片
     */
    public final void showPictures(CompanyInfo commitment) {
        if (commitment != null) {
            picSelector.setAttachmentImage(commitment.getAttachment());
        } else {
            picSelector.setAttachmentImage((String) null);
        }
    }

    /**
     * 上传承诺书
     */
    public final void uploadCommitment() {
        // When no record has been loaded yet, the new one carries only the session's user id and
        // nickname, as company code and company name.
        if (commitment == null) {
            commitment = new CompanyInfo();
            commitment.setCompanyCode(UserSession.getUserId());
            commitment.setCompany(UserSession.getNickname());
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 添加文本数据
        Gson gson = new GsonBuilder().create();
        // The form sends the record as JSON in the "ysFile" part and the account in "username";
        // the photo follows as "cnsFiles".
        builder.addFormDataPart("ysFile", gson.toJson(commitment));
        builder.addFormDataPart("username", UserSession.getAccount());
        // 上传照片
        if (picSelector.getSelectedRealPaths() != null && picSelector.getSelectedRealPaths().size() > 0) {
            // Only the first selected path is uploaded. The part's file name is the text after the
            // last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg", and a path without a slash is
            // sent whole because lastIndexOf returns -1.
            @SuppressWarnings("all")
            String tempPath = picSelector.getSelectedRealPaths().get(0);
            File file = new File(tempPath);
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("cnsFiles", tempPath.substring(tempPath.lastIndexOf("/") + 1), body);
        }

        ProgressHelper.showProgress(this, "数据提交中...");
        final Request request = new Request.Builder()
                .url(ApiUrls.uploadCompanyFileUrl)
                .post(builder.build())
                .build();
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // so each UI update below is posted through runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(YsRoutineCarChengNuoShuActivity.this, e.toString());
                        submitButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressHelper.setBusy(true);
                // A response body can be read only once, so it is kept in responseData before
                // parsing.
                final String responseData = response.body().string();
                final Map result;
                try {
                    // Gson reads a JSON object into a HashMap with numbers as Double, so a reply
                    // code of 200 arrives as 200.0. That is why the code is compared through
                    // Double.parseDouble.
                    result = new Gson().fromJson(responseData, HashMap.class);
                } catch (final JsonParseException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageUtil.showMessage(YsRoutineCarChengNuoShuActivity.this, e.toString());
                            submitButton.setEnabled(true);
                        }
                    });
                    return;
                }
                final boolean success = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both an HTTP error status and a reply code other than 200 show the
                        // reply's message text and re-enable the button so the user can retry.
                        if (!success || Double.parseDouble(result.get("code").toString()) != 200) {
                            MessageUtil.showMessage(YsRoutineCarChengNuoShuActivity.this, result.get("message").toString());
                            submitButton.setEnabled(true);
                        } else {
                            // After success the record is fetched again, so the screen shows the
                            // record as returned by a fresh query.
                            CommonUtil.showToast(YsRoutineCarChengNuoShuActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                            // 刷新数据
                            loadCommitment();
                            submitButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }
}
