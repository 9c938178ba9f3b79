/*
 * Checks the server for a newer build of the app, asks the user whether to update, downloads the
 * package with a progress dialog and then launches the system installer. checkVersion sends an
 * AppVersionRequest. Its callback stores the reply in versionInfo and calls compareVersion, which
 * posts message 0 to updateHandler to show the update dialog when the server's version code is
 * higher. Accepting that dialog builds the progress dialog and starts downloadApk on a worker
 * thread. When the copy finishes, notifyDownloadComplete posts to installHandler, which closes the
 * progress dialog and calls installApk. Every step after the check reads versionInfo, so a
 * successful check must come first.
 */
package app.notify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.notify.ToastHelper;
import app.api.request2.AppVersionRequest;
import app.api.model.item.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;


public class AppUpdater {
    /**
     * Used for every dialog, toast, package lookup and activity start in this class.
     */
    public Context context;

    /**
     * Created by showProgressDialog, shown by downloadApk, updated from the download thread and
     * closed by installHandler.
     */
    public ProgressDialog progressDialog = null; // 下载进度dialog
    public int progress; //下载进度
    public ProgressBar progressBar;
    /**
     * Directory that openApkFile searches, with the server's version name as the file name.
     */
    public String apkDirectory; // 安装包的存储路径
    /**
     * Stays null until a successful version check; compareVersion, both dialogs, the download and
     * the install all dereference it.
     */
    public VersionInfo versionInfo = null;

    public AppUpdater(Context context){
        this.context = context;
    }

    /**
     * Dispatches on msg.what: 0 shows the update dialog, 1 copies progress into progressBar, and 2
     * shows the dialog and opens the package found under apkDirectory; other codes are ignored.
     * The no-argument Handler runs on the looper of the thread that builds this object.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 如果服务器上有新的版本，弹出对话框提醒用户下载新版本
                case 0:
                    showUpdateDialog();
                    break;
                // 更新下载的进度条
                case 1:
                    progressBar.setProgress(progress);
                    break;
                // 打开安装包
                case 2:
                    showUpdateDialog();
                    openApkFile();
                    break;
                default:
                    break;
            }
        }
    };

    // 检查客户端是否需要更新
    public void checkVersion(final String isRequireLogin){
        // The request runs asynchronously; isRequireLogin is only passed on to compareVersion.
        ApiRequest versionRequest = new AppVersionRequest();
        versionRequest.setResultCallback(new ResultCallback<VersionInfo>() {
            @Override
            public void onResult(boolean b, VersionInfo appVersion) {

                // A failed call or an empty body shows a short toast and leaves versionInfo
                // unchanged.
                if(b && appVersion != null){
                    versionInfo = appVersion;
                    compareVersion(isRequireLogin);
                }else{
                    Toast.makeText(context, "获取服务器版本失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        versionRequest.execute();
    }

    /**
     * Returns -1 if the package lookup throws, so any server code of 0 or more then counts as
     * newer.
     */
    public final int getVersionCode(){
        int versionCode = -1;
        String pkName = context.getPackageName();
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Falls back to an empty name if the package lookup throws.
     */
    public String getVersionName(){
        String versionName = "";
        String pkName = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Example: server code 12 against client code 11 posts message 0, so the dialog is built on
     * the handler's thread. With equal or lower codes, the "already latest" toast appears only
     * when isRequireLogin is "1"; otherwise nothing happens.
     */
    public final void compareVersion(String isRequireLogin){
        int serverVersion = versionInfo.getVersionCode();
        int clientVersion = getVersionCode();
        if (serverVersion > clientVersion) {
            updateHandler.sendEmptyMessage(0);
        } else if("1".equals(isRequireLogin)){
            ToastHelper.showToast(this.context, "当前版本是最新版", Toast.LENGTH_LONG);
        }
    }

    // 打开APK程序
    public final void openApkFile() {
        // If no file is found, the method returns without notice.
        File apkfile = new File(apkDirectory, versionInfo.getVersionName());
        if (!apkfile.exists()) {
            return;
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(
                    Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }

    // 显示下载进度框
    public final void showProgressDialog() {
        // Builds a new non-cancellable dialog on each call; only installHandler's cancel closes
        // it. downloadApk is what shows it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        downloadApk();
    }

    // 弹出对话框通知用户更新程序
    public final void showUpdateDialog() {
        String.format("dialog");
        // Example: for version name 2.1 the message reads 发现新版本：2.1, 是否立即更新?
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        StringBuffer sb = new StringBuffer();
        builder.setIcon(R.drawable.ic_alert);
        builder.setTitle("软件更新");
        sb.append("发现新版本：")
                .append(versionInfo.getVersionName())
                .append(", 是否立即更新?");
        builder.setMessage(sb.toString());
        //更新
        builder.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This is the only entry into the download path.
                showProgressDialog();
            }
        });
        builder.setNegativeButton("暂不更新" , new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The login screen opens only when the server's login flag is "1"; otherwise the
                // user stays where they are.
                if("1".equals(versionInfo.getLoginFlag())){
                    //跳转登录
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(mainIntent);
                }
            }
        });
        final Dialog noticeDialog = builder.create();
        // Neither the back key nor an outside tap closes the dialog, so the user must pick one of
        // the two buttons.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }

    //下载安装包
    public void downloadApk() {
        // Shown on the calling thread before the worker starts; the worker then only updates it.
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Uses a 10-second connect timeout; no read timeout is set.
                    URL url = new URL(versionInfo.getDownloadUrl());
                    //连接网络
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(10000);
                    //文件大小
                    int length = connection.getContentLength();
                    //获取输入流
                    InputStream is = connection.getInputStream();
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        //创建文件
                        File file = new File(Environment.getExternalStorageDirectory(), versionInfo.getDownloadUrl().substring(versionInfo.getDownloadUrl().lastIndexOf("/")+1));
                        // Directories and the file are created only when absent; opening the
                        // FileOutputStream overwrites any existing content.
                        if(!file.exists()){
                            if(!file.getParentFile().exists())
                                file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        //定义缓冲区
                        byte[] buff = new byte[1024];
                        //已下载字节数
                        int total = 0;
                        while (true) {
                            //返回读取的字节个数，当读取结束时返回-1
                            int result = is.read(buff);
                            if (result == -1)
                                break;
                            //写入本次读到的字节
                            fileOutputStream.write(buff, 0, result);
                            total += result;
                            // The float division keeps partial progress. Example: 256000 of
                            // 1024000 bytes gives 25; integer division would stay at 0 until the
                            // end.
                            int percent = (int) (total / (float) length * 100);
                            progressDialog.setProgress(percent);
                        }
                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    // Reached only when the whole copy succeeds. Any exception is just printed, so
                    // the installer is not started.
                    notifyDownloadComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 下载完成后在主线程关闭进度框并安装
    public Handler installHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, closes the progress dialog and starts the
            // installer on this handler's thread rather than the download thread.
            progressDialog.cancel();
            installApk();
        }
    };

    /**
     * The short thread only posts an empty message, and installHandler then handles it on its own
     * looper.
     */
    public void notifyDownloadComplete(){
        new Thread(){
            @Override
            public void run() {
                Message msg = installHandler.obtainMessage();
                installHandler.sendMessage(msg);
            }
        }.start();
    }

    //安装软件
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Same path that downloadApk wrote to.
        File file = new File(Environment.getExternalStorageDirectory(),
                versionInfo.getDownloadUrl().substring(versionInfo.getDownloadUrl().lastIndexOf("/")+1));
        //Android7.0以上版本需通过FileProvider安装apk
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
