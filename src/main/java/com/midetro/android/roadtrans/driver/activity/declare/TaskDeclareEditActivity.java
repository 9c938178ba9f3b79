/*
 * Lets the driver complete declaration details for one or more transport tasks passed in through
 * the application's parameter store, then submits them with any cached files as one multipart
 * POST. Loading is coordinated by pendingRequests, which starts at 1. Each asynchronous load
 * increments it and each success decrements it through onLoadCompleted. loadInitialData makes the
 * final decrement itself, so the progress dialog closes and the spinner adapters reach the list
 * only after setup and every load have finished. Any load failure instead closes the dialog and
 * shows one message. Submission checks every row with validateInputs, posts through the dedicated
 * OkHttpClient, and on a server code of 200 clears the task, name and file caches before an
 * optional notice dialog and finish. The confirm button is disabled on tap and re-enabled on every
 * failure path.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.DeclareTaskEditRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.core.UserSession;
import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.TaskCache;
import app.popup.TextListCache;
import fleet.model.TextValue;
import app.dispatch.task.TransportTask;
import app.data.model.message.MessageType;
import app.notify.ProgressHelper;
import app.notify.DriverApplication;
import app.api.request2.CompanyListRequest;
import app.truck.api.WeightBalanceQuery;
import message.MessageTypeTask;
import app.net.api.ApiUrls;
import app.ui.dialog.CommonDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class TaskDeclareEditActivity extends AppCompatActivity {

    public TextView truckNoTextView = null;
    public TextView confirmButton = null;
    public DeclareTaskEditRecyclerAdapter adapter = null;
    /**
     * Used only for the declaration upload in submitDeclare. The other loads go through
     * ApiRequest.
     */
    public OkHttpClient httpClient;
    /**
     * Keyed "declare" for the company list and "wherecode" for the whereabouts codes, and handed
     * to the row adapter once loading completes.
     */
    public Map<String, ArrayAdapter<TextValue>> spinnerAdapters = new HashMap<>();
    /**
     * Starts at 1 so the count can only reach zero after loadInitialData's own call to
     * onLoadCompleted, whatever order the callbacks arrive in.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(1);
    public ProgressDialog progressDialog = null;
    /**
     * Makes sure several failing loads produce only one message and one dialog cancel.
     */
    public boolean loadFailed = false;
    public RecyclerView recyclerView = null;
    public List<TransportTask> declareTasks = new ArrayList<>();
    /**
     * Read from the application's "type_tag" parameter and sent as the "type" form field.
     */
    public String typeTag = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_task_edit);

        initHttpClient();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ProgressHelper.setBusy(true);
    }

    /**
     * 初始化HTTP客户端
     */
    public final void initHttpClient() {
        // Sets the response cache to 10 MiB (10 × 1024 × 1024 bytes) in the external cache
        // directory.
        int MAX_UPLOAD_TOTAL_SIZE = 10 * 1024 * 1024;
        File externalCacheDir = getExternalCacheDir();

        // Connecting may take 15 seconds, while sending the multipart body and reading the reply
        // may each take 20.
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .cache(new Cache(externalCacheDir.getAbsoluteFile(), MAX_UPLOAD_TOTAL_SIZE))
            .build();
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_declare_edit);

        findViews();
        bindConfirmButton();
        initRecyclerView();
        loadInitialData();
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.activity_declare_task_edit_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new DeclareTaskEditRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public final void findViews() {
        truckNoTextView = (TextView) findViewById(R.id.activity_declare_task_truck_no_textview);
        confirmButton = (TextView) findViewById(R.id.activity_declare_task_confirm_textView);
    }

    public final void bindConfirmButton() {
        confirmButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled before submitting to block a second tap from sending the same
                    // declaration twice. Every failure path enables it again.
                    confirmButton.setEnabled(false);

                    onConfirmSubmit();
                }
            }
        );

        confirmButton.setEnabled(true);

        Drawable submitButtonBg = confirmButton.getBackground();
        submitButtonBg.setLevel(1);
    }

    public final void onConfirmSubmit() {
        submitDeclare();
    }

    public final void loadInitialData() {
        progressDialog = new ProgressDialog(TaskDeclareEditActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        // The task list and type come from the application's parameter store rather than the
        // intent, so whoever starts this screen must have stored both. At least one task is
        // needed, because the truck number is taken from the first.
        declareTasks = (List<TransportTask>) ((DriverApplication) getApplication()).getParam("declare_task_tag");
        typeTag = ((DriverApplication) getApplication()).getParam("type_tag").toString();

        truckNoTextView.setText(declareTasks.get(0).getTruckNo());
        adapter.setItems(declareTasks);

        // All loads start before onLoadCompleted below. For example, with two tasks the counter
        // goes 1, then +1 for companies and +2 for weights, making 4. The setup call brings it to
        // 3, and the three callbacks bring it to 0. The whereabouts list loads synchronously and
        // does not touch the counter.
        loadDeclareSpinner();
        loadAllowWeights();
        loadWhereaboutsSpinner();

        onLoadCompleted();
    }

    public final void onLoadCompleted() {
        // Only the decrement that reaches zero hands over the adapters, refreshes the rows and
        // closes the dialog.
        if (pendingRequests.decrementAndGet() == 0) {
            if (spinnerAdapters != null) {
                adapter.setSpinnerAdapters(spinnerAdapters);
            }

            adapter.notifyDataSetChanged();

            progressDialog.cancel();
        }
    }

    /**
     * A failed load never decrements the counter, so the dialog is closed here instead. If a
     * failure comes first, the list is never populated.
     */
    public final void onLoadFailed() {
        if (!loadFailed) {
            loadFailed = true;

            progressDialog.cancel();

            MessageUtil.show(
                TaskDeclareEditActivity.this,
                R.string.load_failed);
        }
    }

    /**
     * 加载各任务允许的装载重量
     */
    public final void loadAllowWeights() {
        // Sends one weight query per task. Each callback writes into its own row through the
        // captured index finalI.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            final int finalI = i;
            pendingRequests.incrementAndGet();
            ApiRequest apiRequest = new WeightBalanceQuery();
            apiRequest.setCallback(new DataCallback<Map<String, Object>>() {
                @Override
                public void onResult(boolean success, String message, Map<String, Object> data) {
                    if (success && data != null) {
                        // The "allow_weight" value is cast to Double. validateInputs later
                        // compares the entered weight against it.
                        adapter.getItems().get(finalI).setAllowWeight(((Double) data.get("allow_weight")).doubleValue());
                        onLoadCompleted();
                    }
                    else {
                        onLoadFailed();
                    }
                }
            });

            // Each query is keyed by the task's getNbwtNo value.
            apiRequest.execute(new String[]{adapter.getItems().get(i).getNbwtNo()});
        }
    }

    /**
     * 加载申报下拉列表
     */
    public final void loadDeclareSpinner() {
        pendingRequests.incrementAndGet();

        ApiRequest apiRequest = new CompanyListRequest();
        apiRequest.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    spinnerAdapters.put("declare", new ArrayAdapter<TextValue>(TaskDeclareEditActivity.this, android.R.layout.simple_spinner_dropdown_item, data));
                    onLoadCompleted();
                }
                else {
                    onLoadFailed();
                }
            }
        });

        // The company list is requested with a single empty-string argument. On success it becomes
        // the "declare" spinner adapter.
        apiRequest.execute(new String[]{""});
    }

    /**
     * 加载离连去向列表
     */
    public final void loadWhereaboutsSpinner() {
        // The codes come synchronously from DictionaryLoader, so no pending-request count is
        // taken.
        List list = DictionaryLoader.getCodeList("WHEREABOUTS");
        spinnerAdapters.put("wherecode", new ArrayAdapter<TextValue>(this,
            android.R.layout.simple_spinner_dropdown_item, list));

    }

    /**
     * Nothing is sent unless every row passes validateInputs. The rows are sent as one JSON
     * string, together with the type, the user's company and account, and every cached file.
     */
    public final void submitDeclare() {
        if (validateInputs()) {
            String url = ApiUrls.insertYsTaskDeclareUrl;
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Gson gson = new GsonBuilder().create();
            String tasksJson = gson.toJson(adapter.getItems());
            multiBuilder.addFormDataPart("taskDeclareListStr", tasksJson);
            multiBuilder.addFormDataPart("type", typeTag);
            multiBuilder.addFormDataPart("origin_mark", "4");
            multiBuilder.addFormDataPart("compcode", UserSession.getUserId());
            multiBuilder.addFormDataPart("username", UserSession.getAccount());

            List<File> files = FileCache.getFiles();
            RequestBody fileBody;

            for (File file : files) {
                fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // Each file is attached under the "uploadFiles" part, named by the part of its
                // path after the last '/'.
                multiBuilder.addFormDataPart("uploadFiles", file.getPath().substring(file.getPath().lastIndexOf("/") + 1), fileBody);
            }

            ProgressHelper.showProgress(this, "数据提交中...");

            Request request = new Request.Builder().url(url).post(multiBuilder.build()).build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelper.setBusy(false);
                            MessageUtil.show(TaskDeclareEditActivity.this, e.toString());
                            confirmButton.setEnabled(true);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // onResponse runs on an OkHttp worker thread, so the body is read and parsed
                    // here and only the UI work is posted to the main thread.
                    ProgressHelper.setBusy(false);
                    final String data = response.body().string();

                    Map parsed = null;
                    try {
                        // If the body is not a JSON object, parsing fails and result stays null,
                        // which sends the UI step to the failure branch.
                        parsed = new Gson().fromJson(data, HashMap.class);
                    }
                    catch (RuntimeException ex) {
                        parsed = null;
                    }
                    final Map result = parsed;
                    final boolean success = response.isSuccessful();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Object code = result != null ? result.get("code") : null;
                            // Gson reads untyped JSON numbers as Double, so the code is compared
                            // numerically. For example, 200 becomes "200.0" and parses to 200.0. A
                            // string "200" also passes.
                            if (success && code != null && Double.parseDouble(code.toString()) == 200.0) {
                                showSuccessDialog();
                                // The task, name and file caches are cleared only after a
                                // confirmed success, so a failed submit keeps the entered data and
                                // files for a retry.
                                TaskCache.clearTasks();
                                TextListCache.clearNames();
                                FileCache.clearFiles();
                            }
                            else {
                                // Uses the server's "message" when there is one, and otherwise the
                                // generic load-failed text.
                                Object message = result != null ? result.get("message") : null;
                                if (message != null) {
                                    MessageUtil.show(TaskDeclareEditActivity.this, message.toString());
                                }
                                else {
                                    MessageUtil.show(TaskDeclareEditActivity.this, R.string.load_failed);
                                }
                                confirmButton.setEnabled(true);
                            }
                        }
                    });
                }
            });
        }
        else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * After a successful declaration, asks the server for the "JGSB_DIALOG" notice. If the call
     * fails or returns no data, or the show flag is not "1", it shows the default success message
     * and finishes at once.
     */
    public void showSuccessDialog() {
        ApiRequest apiRequest = new MessageTypeTask();
        apiRequest.setCallback(new DataCallback<MessageType>() {
            @Override
            public void onResult(boolean succeed, String errors, MessageType data) {
                if (succeed && data != null && StringUtils.equals(data.getShowFlag(), "1")) {
                    CommonDialog commonDialog = new CommonDialog(TaskDeclareEditActivity.this, R.style.dialog);
                    commonDialog.setCanceledOnTouchOutside(false);
                    // With canceling disabled, the dialog's confirm listener is the only way to
                    // leave, and it finishes the activity.
                    commonDialog.setCancelable(false);
                    // A blank title or content from the server falls back to the built-in text.
                    String title = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : "进港申报提示";
                    String msg = StringUtils.isNotBlank(data.getContent()) ? data.getContent() : "进港申报成功！";
                    commonDialog.setTitle(title);
                    commonDialog.setMessage(msg);
                    commonDialog.show();
                    commonDialog.setListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MessageUtil.show(TaskDeclareEditActivity.this, "运输任务申报成功！");
                            finish();
                        }
                    });
                }
                else {
                    MessageUtil.show(TaskDeclareEditActivity.this, "运输任务申报成功！");
                    finish();
                }
            }
        });

        apiRequest.execute(new String[]{"JGSB_DIALOG"});
    }

    /**
     * Stops at the first rule broken by the first failing row and shows that rule's message. Rows
     * are checked in list order.
     */
    public boolean validateInputs() {
        for (int i = 0; i < adapter.getItems().size(); i++) {

            TransportTask assign = adapter.getItems().get(i);

            if (TextUtils.isEmpty(assign.getWeight())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "预装重量不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            else if (("39".equals(assign.getZyPlace()) || "111".equals(assign.getZyPlace()) || "77".equals(assign.getZyPlace()))
                && assign.getAllowWeight() != -1
                && Double.parseDouble(assign.getWeight()) > assign.getAllowWeight()) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "预装重量不能大于委托的剩余吨数" + assign.getAllowWeight() + "！", Toast.LENGTH_LONG);
                return false;
            }
            else if (Double.parseDouble(assign.getWeight()) <= 0
                    || Double.parseDouble(assign.getWeight()) >= 1000) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, R.string.hint_input_load_large_text, Toast.LENGTH_LONG);
                return false;
            }
            else if ("J".equals(assign.getHpType()) && TextUtils.isEmpty(assign.getAmount())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "预装件数不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            else if (TextUtils.isEmpty(assign.getStartAddress())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "起运地点不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            else if (TextUtils.isEmpty(assign.getStarUser())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "请选择行程卡是否带星！", Toast.LENGTH_LONG);
                return false;
            }
            else if (TextUtils.isEmpty(assign.getWhereabouts())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "请选择离连去向！", Toast.LENGTH_LONG);
                return false;
            }
            else if (TextUtils.isEmpty(assign.getArriveTime())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "请选择预计到连时间！", Toast.LENGTH_LONG);
                return false;
            }
            else if (TextUtils.isEmpty(assign.getConfirmCompany()) && !isSpecialVehicleType(assign.getZyPlace())) {
                CommonUtil.showToast(TaskDeclareEditActivity.this, "确认企业不能为空！", Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }

    // 这些作业地点不要求填写确认企业
    public final boolean isSpecialVehicleType(String zyPlace) {
        // A null zyPlace matches none of the codes, so the row then needs a confirming company.
        return "2200".equals(zyPlace) || "2102".equals(zyPlace) || "5409".equals(zyPlace) || "6913".equals(zyPlace) || "693".equals(zyPlace);
    }

}
