/*
 * Centered popup showing a plugin's download progress, with cancel, an action button whose label
 * changes among download, pause, continue, retry and install, and a close view. onCreate looks up
 * the views, fills the title, info and upgrade texts, binds the click listeners and calls
 * refreshState. refreshState reads the DownloadManager task for the plugin's download key and sets
 * labels, the progress bar and button visibility from its sizes and state. refresh lets outside
 * code repeat that update, and formatSize renders byte counts as KB or MB.
 */
package com.midetro.android.roadtrans.driver.activity.plugin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.view.QProgress;

import internal.download.engine.DownloadManager;
import internal.download.engine.DownloadTask;
import internal.roadtrans.android.driver.module.activity.plugin.CancelClickListener;
import internal.roadtrans.android.driver.module.activity.plugin.CancelProgressClickListener;
import internal.roadtrans.android.driver.module.activity.plugin.DownloadProgressClickListener;
import internal.roadtrans.android.driver.module.model.plugin.PluginInfo;

import java.util.Formatter;

/**
 * 简介：下载插件的对话框
 */


public class DownloadPluginPopView extends CenterPopupView {
    public Context context;
    public String pluginName;
    public String titleText;
    public String infoText;
    public String upgradeText;
    public PluginInfo plugin;

    public TextView titleView;
    public TextView infoView;
    public TextView upgradeView;

    public TextView cancelView;
    public TextView processView;
    public TextView actionLabel;
    public TextView stateLabel;
    public QProgress cancelProgress;
    public FrameLayout cancelFrame;
    public QProgress downloadProgress;
    public boolean cancellable = false;
    /**
     * Caller's callbacks; the click listener classes get this popup and reach them through
     * getListener.
     */
    public DownloadListener listener;


    public DownloadPluginPopView(
            @NonNull Context context,
            boolean cancellable,
            String pluginName,
            String titleText,
            String infoText,
            String upgradeText,
            PluginInfo plugin,
            DownloadListener listener
    ) {
        super(context);
        this.context = context;
        this.titleText = titleText;
        this.infoText = infoText;
        this.upgradeText = upgradeText;
        this.listener = listener;
        this.plugin = plugin;
        this.cancellable = cancellable;
        this.pluginName = pluginName;
    }

    public static DownloadListener getListener(DownloadPluginPopView view) {
        return view.listener;
    }

    /**
     * Needs the views assigned in onCreate; each listener class receives this popup.
     */
    public final void bindClicks() {
        this.cancelProgress.setOnClickListener(new CancelProgressClickListener(this));
        this.downloadProgress.setOnClickListener(new DownloadProgressClickListener(this));
        this.cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Does nothing without a plugin. With no task for the key it shows the not-started state:
     * cancel hidden, zero progress on a max of 1 and the idle colour. Otherwise the state label
     * shows speed, processView shows downloaded/total, and the bar uses the real sizes once both
     * are non-zero.
     */
    public final void refreshState() {
        if (this.plugin == null) {
            return;
        }
        // The task is looked up again on every call; the popup keeps no copy of it.
        DownloadTask taskInfo = DownloadManager.getTask(this.plugin.getDownloadKey());

        if (null == taskInfo) {
            this.cancelView.setVisibility(View.GONE);
            this.actionLabel.setText("下载");
            this.processView.setText("未下载");
            this.stateLabel.setText("未开始");
            this.downloadProgress.setProgressBg(
                    this.getResources().getColor(R.color.menu_item)
            );
            this.downloadProgress.setMax(1);
            this.downloadProgress.updateProgress(0);
        } else {
            // The speed text is later overwritten by the PAUSED and DONE cases, so only those two
            // states show a fixed word here.
            this.stateLabel.setText(this.formatSize((long) taskInfo.speed) + "/s");
            this.processView.setText(
                    this.formatSize(taskInfo.downloadedSize) + "/" + this.formatSize(taskInfo.totalSize)
            );
            // A zero total or zero downloaded size draws an empty bar using max 1 and progress 0.
            if (0 == taskInfo.totalSize || 0 == taskInfo.downloadedSize) {
                this.downloadProgress.setProgressBg(
                        this.getResources().getColor(R.color.menu_item)
                );
                this.downloadProgress.setMax(1);
                this.downloadProgress.updateProgress(0);
            } else {
                this.downloadProgress.setProgressBg(
                        this.getResources().getColor(R.color.colB5B5B5)

                );
                // Sizes are cast to int, so the bar counts bytes; for example 3,145,728 of
                // 10,485,760 fills 30%.
                this.downloadProgress.setMax((int) taskInfo.totalSize);
                this.downloadProgress.updateProgress((int) taskInfo.downloadedSize);
            }
            // Idle or cancelled offers download; paused offers continue with cancel shown; error
            // offers retry; done offers install; wait shows waiting; connecting or downloading
            // hides the cancel frame and offers pause.
            switch (taskInfo.state) {
                case IDLE:
                case CANCELLED:
                    this.cancelFrame.setVisibility(View.VISIBLE);
                    this.cancelView.setVisibility(View.GONE);
                    this.actionLabel.setText("下载");
                    break;
                case PAUSED:
                    this.cancelFrame.setVisibility(View.VISIBLE);
                    this.cancelView.setVisibility(View.VISIBLE);
                    this.actionLabel.setText("继续");
                    this.stateLabel.setText("已暂停");
                    break;
                case ERROR:
                    this.cancelFrame.setVisibility(View.VISIBLE);
                    this.cancelView.setVisibility(View.VISIBLE);
                    this.actionLabel.setText("重试");
                    break;
                case DONE:
                    this.cancelFrame.setVisibility(View.VISIBLE);
                    this.cancelView.setVisibility(View.VISIBLE);
                    this.actionLabel.setText("安 装");
                    this.stateLabel.setText("已完成");
                    break;
                case WAIT:
                    this.cancelFrame.setVisibility(View.VISIBLE);
                    this.cancelView.setVisibility(View.GONE);
                    this.actionLabel.setText("等待");
                    break;
                case ING:
                case CONNECT:
                    this.cancelFrame.setVisibility(View.GONE);
                    this.cancelView.setVisibility(View.GONE);
                    this.actionLabel.setText("暂停");
                    break;
                default:
                    break;
            }
            // Applied after the switch, so whenever no bytes are known the cancel view stays
            // hidden regardless of state.
            if (0 == taskInfo.totalSize || 0 == taskInfo.downloadedSize) {
                this.cancelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the constructor texts into the views found in onCreate.
     */
    public final void fillTexts() {
        this.titleView.setText(this.titleText);
        this.infoView.setText(this.infoText);
        this.upgradeView.setText(this.upgradeText);
    }

    /**
     * Must only be called after onCreate has assigned the views, since refreshState writes to them
     * whenever a plugin is set.
     */
    public void refresh() {
        this.refreshState();
    }

    @Override
    public int getMaxWidth() {
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        return (int) (width * 0.99);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取控件
        this.titleView = this.findViewById(R.id.plugin_download_title);
        this.infoView = this.findViewById(R.id.plugin_download_info);
        this.upgradeView = this.findViewById(R.id.plugin_download_upgrade_info);
        this.processView = this.findViewById(R.id.plugin_download_process_tv);
        this.cancelView = this.findViewById(R.id.plugin_download_cancel);

        this.cancelFrame = this.findViewById(R.id.activity_plugin_download_dialog_cancel_frame);
        this.cancelProgress = this.findViewById(R.id.activity_plugin_download_dialog_cancel);
        this.downloadProgress = this.findViewById(R.id.activity_plugin_download_mDownloadProgress);
        this.actionLabel = this.findViewById(R.id.activity_plugin_download_mDownloadLabel);
        this.stateLabel = this.findViewById(R.id.plugin_download_mDownloadStateLabel);

        // 填充控件文本
        this.fillTexts();

        // 绑定点击事件
        this.bindClicks();

        // 刷新状态
        this.refreshState();
    }

    /**
     * Below 1024 bytes returns "0" with no unit, below 1024 KB returns whole KB, otherwise MB with
     * one decimal computed from the truncated KB. Example: 1536 gives 1.5 KB and then "1KB";
     * 5,242,880 gives 5120 KB and then "5.0MB". The decimal separator follows the default locale.
     */
    public final String formatSize(long size) {
        double kiloByte = size / 1024.0f;

        if (kiloByte < 1) {
            return "0";
        }

        long kiloByteLong = (long) kiloByte;
        String unit = "";
        String resultStr = kiloByteLong + "";

        if (kiloByteLong >= 1024) {
            float megaByte = kiloByteLong / 1024.0f;
            resultStr = new Formatter().format("%.1f", megaByte).toString();
            unit = "MB";
        } else {

            unit = "KB";
        }

        return resultStr + unit;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_plugin_download;
    }

    public interface DownloadListener {
        void onCancel();

        void onRetry();
    }
}
