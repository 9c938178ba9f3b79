/*
 * A JobScheduler job with fixed id 10 that restarts the app's services each time it runs.
 * scheduleJob registers it to survive reboots, and onStartJob starts the services through
 * ServiceStarter. On API 24 and up the job is one-shot, so onStartJob schedules it again; below
 * that it is periodic. The service stays registered with KeepAliveManager from onCreate to
 * onDestroy.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.service;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.keepalive.screen.KeepAliveManager;
import app.keepalive.service.ServiceStarter;

@SuppressLint("NewApi")
public class MyJobService extends JobService {
    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The fixed job id 10 means scheduling again replaces the pending job instead of adding a
        // second one.
        JobInfo.Builder builder = new JobInfo.Builder(10, new ComponentName(context.getPackageName(), MyJobService.class.getName()))
                .setPersisted(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 it runs once after at least 1000 ms; below that it repeats with a 1000
            // ms period.
            builder.setMinimumLatency(1000);
        } else {
            builder.setPeriodic(1000);
        }
        scheduler.schedule(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KeepAliveManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        KeepAliveManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The one-shot job must queue its next run here, or it would stop after this run.
            scheduleJob(this);
        }
        ServiceStarter.startServices(this);
        // false tells the system the work finished synchronously, so the job ends without a
        // jobFinished call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        //task returns true when it did not finish, and gets rescheduled after failure,
        //task returns false when it did finish.
        return false;
    }
}
