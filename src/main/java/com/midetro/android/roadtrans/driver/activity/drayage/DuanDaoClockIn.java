/*
 * Drives the short-haul driver's clock-in screen: it shows the driver's online or offline state
 * and a status message, and sends clock-in and clock-out requests through asynchronous API calls.
 * refreshState fires two independent requests whose callbacks update the labels and button states
 * and share one modal progress dialog. Clock-in is gated by a local time-window check. Clock-out
 * first fetches a comma-separated task count pair, which decides whether to go offline at once,
 * ask for confirmation, or refuse. A separate button checks notification permission and can open
 * the system settings page.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.toast.CommonUtil;
import f.n.a.b.a.o.dispatch.TruckInfo;
import app.notify.NotifyHelper;
import app.transport.api.TruckDriverRequest;
import app.transport.api.TruckInfoRequest;
import app.transport.api.StatusRequest;
import app.transport.api.TruckStateRequest;

public class DuanDaoClockIn extends AppCompatActivity implements View.OnClickListener {
    public Button clockInButton;
    public Button clockOutButton;
    public TextView driverStateText;
    public TextView driverNowState;
    /**
     * One spinner shared by every request on this screen; each path that shows it relies on some
     * later callback or dialog cancel to dismiss it.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Holds the last "a,b" task-count pair returned by the clock-out check, starting at zero
     * tasks.
     */
    public String splitInfo="0,0";
    /**
     * Lets onResume skip the first call, because onCreate has already refreshed the state through
     * initViews.
     */
    public boolean firstResume=true;
    public Button messagePowerButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duandaoclockin);
        ToolbarHelper.setupToolbar(this,R.string.ddclock_in_text);
        initViews();

    }

    public final void initViews(){
        clockInButton =(Button)findViewById(R.id.duandao_clock_in_but);
        clockOutButton = (Button) findViewById(R.id.duandao_clock_out_but);
        driverStateText = (TextView) findViewById(R.id.duandao_driver_state_text);
        driverNowState= (TextView) findViewById(R.id.duandao_driver_now_state);
        messagePowerButton = (Button)findViewById(R.id.open_message_power);
        clockInButton.setOnClickListener(this);
        clockOutButton.setOnClickListener(this);
        messagePowerButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // With both cancel paths disabled, the spinner leaves only when code dismisses it, which
        // blocks input while a request is in flight.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载数据，请稍候...");
        // Loading starts as soon as the views are bound, so the callbacks never touch null fields.
        refreshState();
    }

    /**
     * Starts both requests without waiting; whichever callback finishes first dismisses the shared
     * spinner.
     */
    public final void refreshState(){
        loadDriverStatus();
        loadStateText();
    }

    /**
     * Fetches a status string and renders it through buildStatusText; the spinner is dismissed
     * whether or not the call succeeds.
     */
    public final void loadStateText() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        ApiRequest request = new StatusRequest();
        DataCallback<String> callback = new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                if (success && data != null) {
                    driverStateText.setText(buildStatusText(data));
                }
                progressDialog.dismiss();
            }
        };
        request.setCallback(callback);
        request.execute(new String[0]);

    }
    /**
     * Two specific status strings are shown unchanged in black at size 100. Any other value,
     * including an unknown one, is replaced by a fixed warning whose first three characters are
     * red at size 100 and whose remainder is black at size 50.
     */
    public SpannableString buildStatusText(String status){
        if(status.equals("清闲") || status.equals("正常")){
            SpannableString message = new SpannableString(status);
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Black)),0,message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new AbsoluteSizeSpan(100),0,message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return message;
        }
        else{
            SpannableString message = new SpannableString("非常忙.请保持在线");
            // The span end index 3 marks the first three characters of the fixed warning; changing
            // that text means changing these offsets too.
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Red)),0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new AbsoluteSizeSpan(100),0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Black)),3,message.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new AbsoluteSizeSpan(50),3,message.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return message;
        }
    }

    /**
     * Reads the truck state and sets exactly one of the two buttons enabled, so the driver can
     * only clock in while offline and only clock out while online.
     */
    public final void loadDriverStatus() {
        ApiRequest request= new TruckInfoRequest();
        DataCallback<TruckInfo> callback = new DataCallback<TruckInfo>() {
            @Override
            public void onResult(boolean success, String msg, TruckInfo data) {
                if (success) {
                    progressDialog.dismiss();
                    if (data != null) {
                        // State "1" is the same code clockOut sends as its first argument, and it
                        // gets the offline label; every other value is treated as online.
                        if(data.getTruckState().equals("1")){
                            driverNowState.setText("已下线");
                            clockOutButton.setBackground(getResources().getDrawable(R.drawable.search_btn_background));
                            clockOutButton.setEnabled(false);
                            clockInButton.setEnabled(true);
                            clockInButton.setBackground(getResources().getDrawable(R.drawable.btn_pressed));

                        }
                        else {
                            driverNowState.setText("已上线");
                            clockOutButton.setBackground(getResources().getDrawable(R.drawable.btn_pressed));
                            clockInButton.setEnabled(false);
                            clockOutButton.setEnabled(true);
                            clockInButton.setBackground(getResources().getDrawable(R.drawable.search_btn_background));
                        }

                    }

                } else {
                    // A failed request leaves the buttons as they were and only reports the
                    // network error.
                    progressDialog.dismiss();
                    MessageUtil.show(DuanDaoClockIn.this, "网络数据请求失败！");
                }
            }
        };
        request.setCallback(callback);
        request.execute(new String[0]);
   }

    /**
     * Returns whether the current local time lies in the window from begin to end, with both
     * bounds inclusive. The begin and end points are built from today's date with the given hour
     * and minute.
     */
    public static boolean isInClockTime(int beginHour, int beginMinute,int endHour,int endMinute){
        // 1000 × 60 × 60 × 24 = 86,400,000 ms.
        final long aDayInMillis=1000 * 60 * 60 * 24;
        final long currentTimeMillis= System.currentTimeMillis();

        Time now=new Time();
        now.set(currentTimeMillis);

        Time startTime=new Time();
        startTime.set(currentTimeMillis);
        startTime.hour=beginHour;
        startTime.minute=beginMinute;

        Time endTime=new Time();
        endTime.set(currentTimeMillis);
        endTime.hour=endHour;
        endTime.minute=endMinute;

        boolean inClockTime=false;
        // A start that is not before the end means the window wraps midnight, for example 22:00 to
        // 06:00.
        if(!startTime.before(endTime)){
            // the interval crosses midnight, so it starts on the previous day
            startTime.set(startTime.toMillis(true)-aDayInMillis);
            // Example for 22:00–06:00: start becomes yesterday 22:00. At 03:00 today the time lies
            // between start and end, so the flag is set to true.
            if(!now.before(startTime) && !now.after(endTime)){
                inClockTime=true;
            }
            Time endPoint=new Time();
            // endPoint is today's start again. At 10:00 now is before it, so the method returns
            // the flag, which is false. At 23:00 now is not before it, so execution falls through
            // to return true.
            endPoint.set(startTime.toMillis(true)+aDayInMillis);
            if(now.before(endPoint)){
                return inClockTime;
            }
        }
        else if(now.before(startTime) || now.after(endTime)){
            // Handles a same-day window such as 08:00–17:00: a time at 07:59 or 17:01 is rejected.
            return false;
        }

        // Reached for a same-day window when the time lies inside it, or for a wrapping window
        // once today's start has passed.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.duandao_clock_in_but:
                // The window begins at 3:30; outside it no request is sent and only a message is
                // shown.
                if(isInClockTime(3,30,24,0)) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    ApiRequest request = new TruckStateRequest();
                    DataCallback<String> callback = new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String msg, String data) {
                            if (success) {
                                MessageUtil.show(DuanDaoClockIn.this, "打卡上线成功，请去我的任务中接取任务！");
                            } else {
                                MessageUtil.show(DuanDaoClockIn.this, "打卡上线失败！");
                            }
                            refreshState();
                        }
                    };
                    request.setCallback(callback);
                    // "2" is the state code sent for going online, paired with "0" for the second
                    // argument.
                    request.execute(new String[]{"2", "0"});
                }
                else{
                    MessageUtil.show(this,"当前不在打卡时间，早上三点三十后可以打卡！");
                }
                break;
            case R.id.duandao_clock_out_but:
                // Clock-out does not go straight to the state request; the task check decides
                // whether it happens.
                checkTaskAndClockOut();
                break;
            case R.id.open_message_power:
                showNotificationPermissionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Expects data of the form "a,b" with two integers. Example: "0,0" clocks out at once with
     * "0". "2,2" (equal and nonzero) asks for confirmation. "3,1" refuses. On the paths that call
     * clockOut or open the dialog, the spinner is left showing, and a later callback or cancel
     * dismisses it.
     */
    public final void checkTaskAndClockOut() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        ApiRequest request= new TruckDriverRequest();
        DataCallback<String> callback = new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                if (success) {
                    if (data != null) {
                        splitInfo=data;
                        if(splitInfo.contains(",")) {
                            // A string with a comma but nothing after it, such as "3,", gives one
                            // element and fails at split[1]. A part that is not an integer makes
                            // Integer.valueOf throw.
                            String split[] = splitInfo.split(",");
                            String s1 = split[0];
                            String s2 = split[1];
                            if (Integer.valueOf(s1) == 0) {//没任务直接下线
                                clockOut("0");
                            } else {
                                // Integer.equals compares values here; == on two separately boxed
                                // Integers would compare identity.
                                if (Integer.valueOf(s1).equals(Integer.valueOf(s2))) {//有未分流任务
                                    showUnfinishedTaskDialog();
                                } else {   //正在执行任务
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    MessageUtil.show(DuanDaoClockIn.this, "您有未完成任务，请完成任务后下线，特殊情况请先联系客服12345678！");
                                }
                            }

                        }
                        else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            MessageUtil.show(DuanDaoClockIn.this, "获取任务拆分出错，请更新至APP最新版本！");
                        }
                    } else {
                        // Null data ends the flow silently, with no message.
                        progressDialog.dismiss();
                    }


                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // On failure the server's own message is shown to the driver.
                    MessageUtil.show(DuanDaoClockIn.this, msg);
                }
            }
        };
        request.setCallback(callback);
        request.execute(new String[0]);

    }

    /**
     * Confirmation for clocking out while tasks are still pending. Continuing sends clockOut("1");
     * every other way of closing the dialog cancels it, which hides the spinner.
     */
    public void showUnfinishedTaskDialog(){
        AlertDialog dialog=new AlertDialog.Builder(this).setTitle("您有未确认的短倒任务，是否继续下线？")
                                                        .setMessage("1.选择继续下线，会正常下线并且会撤销当前未确认的任务。\n2.点击取消，弹窗消失。")
                                                        .setPositiveButton("继续下线", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // dismiss does not fire the cancel listener, so the
                                                                // spinner stays up until the clockOut callback
                                                                // refreshes the state.
                                                                dialog.dismiss();
                                                                clockOut("1");
                                                            }
                                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel, unlike dismiss, fires the cancel listener below, which hides the
                        // spinner that was left showing.
                        dialog.cancel();
                    }
                }).create();
        dialog.setCancelable(true);
        // Covers the Cancel button, the back key and an outside touch, because the dialog is
        // cancelable.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends state "1" together with noDeal: "0" when there are no tasks, "1" when the driver
     * confirmed leaving unconfirmed tasks. Success or failure, it refreshes the state, and that
     * refresh is what finally dismisses the spinner.
     */
    public void clockOut(String noDeal){
        ApiRequest request=new TruckStateRequest();
        DataCallback<String> callback = new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String data) {
                if (success) {
                    MessageUtil.show(DuanDaoClockIn.this, "打卡下线成功！");
                } else {
                    MessageUtil.show(DuanDaoClockIn.this, "打卡失败！请检查网络！");
                }
                refreshState();
            }
        };
        request.setCallback(callback);
        request.execute(new String[]{"1", noDeal});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from the settings screen, reload both the status and
        // the button state.
        if (firstResume) {
            firstResume = false;
        } else {
            refreshState();
        }
    }
    /**
     * Only prompts when notifications are off; otherwise it just confirms with a toast.
     */
    public void showNotificationPermissionDialog(){
        if(NotifyHelper.areNotificationsEnabled(this)==false){
            AlertDialog messagePowerDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // On Android 8.0+ the app notification settings page takes the package
                            // through the standard extra.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // On 5.0 to 7.1 the same action takes extras keyed "app_package"
                                // and "app_uid". This branch starts the activity itself and
                                // returns early.
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                                startActivity(intent);
                                return;

                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                //4.4
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // On 4.4 the app details page is opened instead, with the app
                                // chosen through a package: URI.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                // Below 4.4 (and from 4.0.3) the app details page opens as a new
                                // task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            }

                            // Launches the intent built by the 8.0+, 4.4 or older branches.
                            startActivity(intent);
                        }
                    }).create();
            messagePowerDialog.show();
            // The dialog's buttons exist only once it has been shown, so recoloring has to happen
            // after show().
            Button backBtn = messagePowerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            backBtn.setTextColor(Color.BLACK);
            Button goBtn= messagePowerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            goBtn.setTextColor(Color.BLACK);
        }
        else {
            CommonUtil.showToast(this,"已开启通知权限",Toast.LENGTH_LONG);
        }

    }
}
