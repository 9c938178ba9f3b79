/*
 * Shows one capacity listing, loaded by the id in the launching intent, and lets the user share
 * it, open the publisher's aptitude page or send the publisher a message. Each onResume resets the
 * pending-request counter and calls startLoading, which shows a spinner and starts loadCapacity.
 * The spinner closes when the counter reaches zero, or at once on failure. The loaded FreightOrder
 * is kept in capacity and pushed into the data binding. Sharing builds a ShareBoard once and turns
 * the chosen platform into web-link ShareParams. The share SDK's result goes through
 * messageHandler to a toast that also dismisses the progress dialog.
 */
package com.midetro.android.roadtrans.driver.activity.capacity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UserAptitudeActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperCapacityDetailBinding;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import common.app.core.lib.widget.share.OnShareItemClickListener;
import common.app.core.lib.widget.share.ShareBoard;
import common.app.core.lib.widget.share.ShareBoardItem;
import app.model.freightorder.FreightOrder;
import app.request.listing.ListingInfoRequest;
import message.SendMessageTask;
import app.vehicle.format.SimpleVehicleDescriber;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 显示运力的详细信息, 同时提供发布方的详细信息的链接
 */
public class ShipperCapacityDetailActivity extends AppCompatActivity {

    /**
     * 未完成的请求个数
     */
    public AtomicInteger pendingRequests = new AtomicInteger(1);

    /**
     * 正在加载数据的提示信息
     */
    public ProgressDialog progressDialog = null;

    /**
     * 信息加载失败, 且用户已得到通知.
     */
    public boolean loadFailed = false;

    /**
     * 视图数据
     */
    public ActivityShipperCapacityDetailBinding binding = null;

    /**
     * 本次显示的运力信息.
     */
    public FreightOrder capacity = null;

    /**
     * 候选的分享方式
     */
    public ShareBoard shareManager;
    /**
     * Checked by shareCallback. The menu handler sets it to 9 before opening the board, and only
     * that value produces a share.
     */
    public int shareMode = 9;

    /**
     * 用来接收分享成功与否的消息
     */
    public Handler messageHandler = new Handler() {
        // Runs on the looper of the thread that created the activity, so share results posted from
        // the SDK callbacks are shown there. msg.obj must be a String. It dismisses the same
        // progressDialog that startLoading created, which shareCallback reopens while a share is
        // in progress.
        @Override
        public void handleMessage(Message msg) {
            // 提取消息内容
            String message = (String) msg.obj;

            // 以Toast提示用户
            Toast.makeText(ShipperCapacityDetailActivity.this, message, Toast.LENGTH_SHORT).show();

            // 关闭进度条
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * 处理分享功能
     */
    public OnShareItemClickListener shareCallback = new OnShareItemClickListener() {
        // Does nothing until a capacity has loaded, so tapping a platform before the detail
        // arrives shows no dialog and shares nothing. progressDialog here is the instance built by
        // startLoading, which has already run because onResume calls it.
        @Override
        public void onItemClick(ShareBoardItem item, String platformName) {
            // 以网页方式分享
            if(shareMode == 9 && capacity != null) {
                // 显示进度条
                progressDialog.show();

                // 配置分享参数
                ShareParams msg = new ShareParams();
                // Type 3 is the same value trimForShare tests, so QQ gets the shortened text in
                // this mode.
                msg.setShareType(3);
                msg.setTitle("运力信息");
                // The text is the start city code, an arrow, then the end city code or 不限 when it
                // is empty, then the vehicle description. For QQ a result longer than 40
                // characters is cut to 37 plus an ellipsis.
                msg.setText(trimForShare(platformName, 3,
                        capacity.getStartCityCode() + " → " +
                                (TextUtils.isEmpty(capacity.getEndCityCode()) ? "不限" : capacity.getEndCityCode()) +
                                " " + SimpleVehicleDescriber.describeVehicle(capacity)));
                msg.setShareType(3);
                // The link carries the capacity id, so the shared page points at this listing.
                msg.setUrl("https://www.freight-portal.example/weiweb/cargoinfo?pallet_id=" + capacity.getId());

                // 发起分享
                JShareInterface.share(platformName, msg, shareListener);
            }
        }
    };

    /**
     * 分享操作的回调。
     */
    public PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // Each callback only posts a String message; the toast and the dialog handling happen
            // in messageHandler.
            if(messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享成功";
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e("ssss","error:"+errorCode+",msg:"+error);
            if(messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                // The failure text is the prefix followed by the Throwable's message.
                msg.obj = "分享失败:" + error.getMessage();
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if(messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享取消";
                messageHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 装载运力详细信息.
     */
    public final void loadCapacity() {
        // Raises the counter for this request. Its matching decrement is the hideLoadingWhenDone
        // call in the success branch, while the failure branch cancels the dialog directly
        // instead.
        pendingRequests.incrementAndGet();

        // 装载请求及回调处理
        ApiRequest request = new ListingInfoRequest();
        // The callback either stores the result and releases one pending count, or reports
        // failure. The request is sent with the capacityid_tag int extra, which is -1 when the
        // intent lacks it.
        request.setCallback(new ResultCallback<FreightOrder>() {
            @Override
            public void onResult(boolean success, FreightOrder data) {
                // A null result counts as failure even when success is true.
                if (success && data != null) {
                    // 更新显示内容
                    capacity = data;
                    // capacity is stored before the binding update because shareCallback reads it
                    // to build the share.
                    binding.setCapacity(capacity);

                    // 关闭数据加载进度条
                    hideLoadingWhenDone();
                } else {
                    // 警告用户，数据加载失败
                    showLoadFailed();
                }
            }
        });

        // 启动数据装载进程
        request.execute(new Integer[]{Integer.valueOf(getIntent().getIntExtra("capacityid_tag", -1))});
    }

    /**
     * 显示分享工具列表，并进行处理。
     */
    public final void share() {
        // 初始化分享平台和回调
        if(shareManager == null) {
            // Built only on the first call; later calls reuse the same board and its items.
            shareManager = new ShareBoard(this);

            // A null platform list leaves the board with no items. Each listed platform becomes
            // one item through buildPlatformConfig.
            List<String> platformList = JShareInterface.getPlatformList();
            if (null != platformList) {
                for (String platform : platformList) {
                    shareManager.addItem(buildPlatformConfig(platform));
                }
            }

            shareManager.setItemListener(shareCallback);
        }

        // 显示分享方式选择对话框
        shareManager.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize content view with binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipper_capacity_detail);

        // Bind activity
        binding.setActivity(this);

        // Setup toolbar
        ToolbarHelper.setupToolbar(this, R.string.title_capacity_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share action whose id onOptionsItemSelected looks for.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items fall through to the superclass. The share item is also passed on, and the
        // superclass result is returned in both cases.
        if(item.getItemId() == R.id.item_share) {
            shareMode = 9;
            share();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示运力发布方的详细信息
     * @param view View
     */
    public void onPublisherClick(View view) {
        // Show user's aptitude
        Intent intent = new Intent(this, UserAptitudeActivity.class);
        // Passes the publisher's company code, read from the binding, under comp_code_tag for
        // UserAptitudeActivity.
        intent.putExtra("comp_code_tag", binding.getPublisher().getCompCode());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh counter at 1 stands for startLoading itself. loadCapacity raises it to 2 and
        // startLoading's own hideLoadingWhenDone lowers it to 1. A successful response then brings
        // it to 0 and closes the spinner, whichever of the two finishes last.
        pendingRequests = new AtomicInteger(1);

        // 加载运力信息
        startLoading();
    }

    /**
     * 发送消息给发布方
     * @param view View
     */
    public void onSendMsgClick(View view) {
        // The publisher is the loaded capacity; after a failed load there is none to write to.
        if (binding.getPublisher() == null) {
            return;
        }
        String id = getIntent().getStringExtra("palletid_tag");
        String type;
        // With no palletid_tag extra, or an empty one, the message carries the current user's id
        // and type 7044. Otherwise it carries the pallet id and type 7043.
        if(id == null || id.isEmpty()) {
            id = UserSession.getUserId();
            type = "7044";
        }
        else {
            type = "7043";
        }

        // 发送消息的任务和回调
        ApiRequest request = new SendMessageTask();
        // The toast depends only on success. The task is run with these values in order: the fixed
        // 704 code, the chosen type and id, the publisher's company code, 0, and the user's
        // nickname.
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                if(success) {
                    CommonUtil.showToast(ShipperCapacityDetailActivity.this,
                            R.string.prompt_send_message_success, Toast.LENGTH_LONG);
                }
                else {
                    CommonUtil.showToast(ShipperCapacityDetailActivity.this,
                            R.string.prompt_send_message_failed, Toast.LENGTH_LONG);
                }
            }
        });

        // 触发任务
        request.execute(new String[]{"704", type, id,
                binding.getPublisher().getCompCode(), "0",
                UserSession.getNickname()});
    }

    public final void startLoading() {
        // Dismisses any dialog left from an earlier resume before the field is replaced, so the
        // old window is not left showing.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        // 显示数据加载中...
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        // 启动数据加载任务
        loadCapacity();
        // Releases the count the counter started with. See onResume for how the two decrements
        // together close the spinner.
        hideLoadingWhenDone();
    }

    /**
     * 加载任务失败, 取消进度提示框, 弹出告警信息
     */
    public final void showLoadFailed() {
        // Closes the spinner at once without decrementing pendingRequests. loadFailed is set on
        // the first failure and onResume does not clear it, so the alert appears at most once for
        // this activity instance.
        progressDialog.cancel();
        if(!loadFailed) {
            loadFailed = true;
            MessageUtil.showMessage(this, R.string.load_failed);
        }
    }

    /**
     * 在所有数据加载任务执行结束后关闭数据加载进度框
     */
    public final void hideLoadingWhenDone() {
        // Only the call that brings the counter exactly to zero closes the dialog. Any later call
        // takes it below zero and does nothing.
        if (pendingRequests.decrementAndGet() == 0) {
            progressDialog.cancel();
        }
    }

    /**
     * 以网页方式分享到QQ时, 将超过40个字符的内容截断为37个字符并追加省略号.
     * @param channel 要分享的平台名
     * @param shareMode 分享类型
     * @param text 原始的信息内容
     * @return 修剪后的内容文本.
     */
    public final String trimForShare(String channel, int shareMode, String text) {
        String result = text;

        // Only QQ in share type 3 is trimmed. For example, a 45-character text becomes its first
        // 37 characters plus "...", 40 in all, while a 40-character text is kept whole.
        if(shareMode == 3 && channel.equals(QQ.Name)) {
            result = text.length() > 40 ? text.substring(0, 37) + "..." : text;
        }

        return result;
    }

    /**
     * 设置平台及按钮参数
     * @param platform 平台名
     * @return 平台对象
     */
    public static ShareBoardItem buildPlatformConfig(String platform) {
        String name;
        String pNormal;
        String pPress;

        // Known platforms map to icon and label resource names, with the pressed icon equal to the
        // normal one. Both Weibo entries share an icon but have different labels.
        if (platform.equals(Wechat.Name)) {
            pNormal = "jiguang_socialize_wechat";
            pPress = pNormal;
            name = "jiguang_socialize_text_weixin_key";
        } else if (platform.equals(WechatMoments.Name)) {
            pNormal = "jiguang_socialize_wxcircle";
            pPress = pNormal;
            name = "jiguang_socialize_text_weixin_circle_key";
        } else if (platform.equals(WechatFavorite.Name)) {
            pNormal = "jiguang_socialize_wxfavorite";
            pPress = pNormal;
            name = "jiguang_socialize_text_weixin_favorite_key";
        } else if (platform.equals(SinaWeibo.Name)) {
            pNormal = "jiguang_socialize_sina";
            pPress = pNormal;
            name = "jiguang_socialize_text_sina_key";
        } else if (platform.equals(SinaWeiboMessage.Name)) {
            pNormal = "jiguang_socialize_sina";
            pPress = pNormal;
            name = "jiguang_socialize_text_sina_msg_key";
        } else if (platform.equals(QQ.Name)) {
            pNormal = "jiguang_socialize_qq";
            pPress = pNormal;
            name = "jiguang_socialize_text_qq_key";
        } else if (platform.equals(QZone.Name)) {
            pNormal = "jiguang_socialize_qzone";
            pPress = pNormal;
            name = "jiguang_socialize_text_qq_zone_key";
        } else {
            // An unknown platform gets empty icon names and its own name as the label.
            pNormal = "";
            pPress = "";
            name = platform;
        }

        return ShareBoard.createItem(name, platform, pNormal, pPress, 0);
    }
}
