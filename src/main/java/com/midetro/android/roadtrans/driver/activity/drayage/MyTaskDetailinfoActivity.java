/*
 * Shows a single transport task, passed in through the intent, through data binding. A progress
 * spinner is guarded by a counter of pending loads. The task is rebound on every resume and
 * whenever the bound presenter asks for a refresh. Load errors are reported at most once per
 * activity instance.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityDrayageDrivertaskInfoDetailBinding;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;
import app.toast.MessageUtil;
import app.freight.task.TransportTask;
import app.driver.task.presenter.TaskStatusPresenter;

import java.util.concurrent.atomic.AtomicInteger;

public class MyTaskDetailinfoActivity extends AppCompatActivity {
    public ActivityDrayageDrivertaskInfoDetailBinding binding =null;
    /**
     * Incremented per load and decremented when a load finishes; the spinner is cancelled only
     * when this count returns to zero.
     */
    public AtomicInteger pendingLoads =new AtomicInteger(0);//加载请求数
    public ProgressDialog progressDialog =null;//等待
    /**
     * Set after the first error message, so repeated failed loads, for example on every resume,
     * show just one message.
     */
    public boolean errorShown =false;//错误
    public TransportTask taskInfo = new TransportTask();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_drivertask_info_detail);
        // getParcelableExtra returns null when the extra is missing, which sends every later
        // loadTask call to the error branch.
        taskInfo =getIntent().getParcelableExtra("transporttask");

        progressDialog =new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        binding= DataBindingUtil.setContentView(this,R.layout.activity_drayage_drivertask_info_detail);
        TaskStatusPresenter presenter=new TaskStatusPresenter(this);
        // The presenter can ask for a refresh, which rebinds the same task object taken from the
        // intent.
        presenter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadTask(taskInfo);
            }
        });
        binding.setVehicleInfo(presenter);

        ToolbarHelper.setupToolbar(this, R.string.drivertaskinfodetail);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate too, so the initial bind happens here.
        loadTask(taskInfo);
    }

    public final void loadTask(TransportTask taskInfo) {

        progressDialog.show();
        pendingLoads.incrementAndGet();
        // Binding is synchronous, so the count goes up by one and straight back down; for example
        // 0 → 1 → 0 closes the spinner.
        if(taskInfo!=null){
            binding.setTaskInfo(taskInfo);
            onLoadFinished();
        }
        else{
            showLoadError("加载失败请退回重新进入该页面");
        }
    }
    public final void onLoadFinished() {
        int pendingCount = pendingLoads.decrementAndGet();
        if(pendingCount==0){
            progressDialog.cancel();
        }
    }


    /**
     * Cancels the spinner directly, without touching pendingLoads.
     */
    public final void showLoadError(String errorMessage){
        progressDialog.cancel();
        if(!errorShown){
            errorShown =true;
            MessageUtil.show(this,errorMessage);
        }
    }


}
