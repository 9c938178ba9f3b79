/*
 * Shows the detail of one freight capacity listing and lets the user edit, delete, confirm, match
 * it with goods or share it. Each resume calls startLoading, which opens a spinner and runs
 * loadCapacity. The detail request's answer stores the listing in capacity, binds it to the layout
 * and, through the pendingLoads count, closes the spinner. The edit, delete, confirm and match
 * handlers all read that capacity field, so they depend on a load having succeeded first. Sharing
 * goes from the menu through a lazily built ShareBoard to shareCallback, which builds the text and
 * link for the share SDK; platformListener passes each outcome to messageHandler, which toasts it
 * and closes the progress dialog.
 */
package com.midetro.android.roadtrans.driver.activity.capacity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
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
import com.midetro.android.roadtrans.driver.activity.goods.MyGoodsActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityCapacityDetailBinding;

import app.api.request.ToolbarHelper;
import app.model.freightorder.FreightOrder;
import app.request.listing.ListingDetailRequest;
import app.request.listing.ListingIdRequest;
import app.request.listing.ListingUpdateRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import common.app.core.lib.widget.share.ShareBoardItem;
import common.app.core.lib.widget.share.OnShareItemClickListener;
import common.app.core.lib.widget.share.ShareBoard;
import app.vehicle.format.VehicleDescriber;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CapacityDetailActivity extends AppCompatActivity {

    /**
     * startLoading sets the count to 1, loadCapacity raises it and startLoading's own finishLoading
     * call lowers it again, so on each load only the request's answer brings it to 0 and closes
     * the dialog.
     */
    public AtomicInteger pendingLoads = new AtomicInteger(1);

    /**
     * Spinner used by both loading and sharing: startLoading replaces it on each resume,
     * finishLoading and onLoadFailed cancel it, and the share callback shows it again until
     * messageHandler dismisses it after a share result.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Set by the first failed load and never cleared, so the load-failed message appears at most
     * once for this activity instance, even if later reloads on resume also fail.
     */
    public boolean failureShown = false;

    public ActivityCapacityDetailBinding binding = null;

    /**
     * Null until a detail request succeeds; the edit, delete, confirm and match handlers read it
     * without a null check, while the share callback skips the share when it is null.
     */
    public FreightOrder capacity = null;

    /**
     * The share callback only acts while this is 9; the share menu item sets it to 9 again before
     * opening the board.
     */
    public int shareState  = 9; // 分享状态

    /**
     * Built by share() on its first call and reused afterwards.
     */
    public ShareBoard shareManager; //分享组件

    //分享窗口组件点击的回调
    public OnShareItemClickListener shareCallback = new OnShareItemClickListener() {

        @Override
        public void onItemClick(ShareBoardItem platform, String platformName) {

            // Taps are ignored until a capacity has loaded, because the share text and link are
            // built from it.
            if (shareState == 9 && capacity != null) {

                // Stays up until messageHandler receives the success, failure or cancel result.
                progressDialog.show();

                final ShareParams shareParams = new ShareParams();

                shareParams.setShareType(3);
                shareParams.setTitle("运力信息");

                // Route text: the start city code, an arrow, then the end city code, or 不限 when
                // the end code is empty, followed by the vehicle description.
                String source = capacity.getStartCityCode() + " → " +
                        ((TextUtils.isEmpty(capacity.getEndCityCode()) ? "不限" : capacity.getEndCityCode()));
                source += " " + VehicleDescriber.describeVehicle(capacity);
                // Only QQ text is shortened; every other platform gets the full route text.
                String description = truncateShareText(platformName, 3, source);
                shareParams.setText(description);
                shareParams.setShareType(3);
                // The link carries the listing id as the pallet_id query parameter.
                shareParams.setUrl("https://www.roadtrans.example/weiweb/cargoinfo?pallet_id=" + capacity.getId());
                JShareInterface.share(platformName, shareParams, platformListener);
            }
        }
    };

    //分享结果回调处理
    public PlatActionListener platformListener = new PlatActionListener() {

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e("ssss", "error:" + errorCode + ",msg:" + error);

            // Each outcome is sent as a Message whose obj is the toast text, so the toast and the
            // dialog dismissal run on the handler's thread rather than in this callback.
            if (messageHandler != null) {
                Message message = messageHandler.obtainMessage();
                message.obj = "分享失败:" + error.getMessage();
                messageHandler.sendMessage(message);
            }
        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> data) {

            if (messageHandler != null) {
                Message message = messageHandler.obtainMessage();
                message.obj = "分享成功";
                messageHandler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {

            if (messageHandler != null) {
                Message message = messageHandler.obtainMessage();
                message.obj = "分享取消";
                messageHandler.sendMessage(message);
            }
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity; it toasts the string in message.obj and closes the progress dialog
     * if it is showing.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {

            String toastText = (String) message.obj;

            Toast.makeText(CapacityDetailActivity.this, toastText, Toast.LENGTH_SHORT).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_capacity_detail);
        // Lets the layout's binding expressions reach this activity and its public members.
        binding.setActivity(this);

        ToolbarHelper.setupToolbar(this, R.string.title_capacity_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Setting shareState to 9 re-enables the share callback before the board opens; the item
        // is still passed on to super.
        if (itemId == R.id.item_share) {
            shareState = 9;
            share();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so coming back from another screen refreshes the detail.
        startLoading();
    }

    public void onEditClick(View view) {
        // Passes the current capacity to the editor under capacity_tag, then closes this screen
        // once the editor has been started.
        Intent intent = new Intent(this, CapacityEditActivity.class);
        intent.putExtra("capacity_tag", capacity);
        startActivity(intent);

        finish();
    }

    public void onDeleteClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_capacity)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirmation, sends a request whose parameter is the capacity id in a
                        // one-element Integer array; success closes the screen, failure only shows
                        // a toast.
                        ApiRequest apiRequest = new ListingIdRequest();

                        apiRequest.execute(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String result) {
                                if (success) {
                                    Toast.makeText(CapacityDetailActivity.this,
                                            R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();

                                    finish();
                                } else {
                                    Toast.makeText(CapacityDetailActivity.this,
                                            R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, true);
                        apiRequest.setParams(new Integer[]{capacity.getId()});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void onConfirmClick(final View view) {
        // Disabled until the update answers, so repeated taps cannot send overlapping requests.
        view.setEnabled(false);

        // The state is changed before sending so the request carries "0"; on failure it is set
        // back to "1", on success the binding is refreshed with the changed object.
        capacity.setState("0");
        ApiRequest apiRequest = new ListingUpdateRequest();

        apiRequest.execute(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String result) {
                view.setEnabled(true);

                if (success) {
                    Toast.makeText(CapacityDetailActivity.this,
                            R.string.prompt_update_success, Toast.LENGTH_SHORT).show();

                    binding.setCapacityDetail(capacity);
                } else {
                    Toast.makeText(CapacityDetailActivity.this,
                            R.string.prompt_update_failed, Toast.LENGTH_SHORT).show();

                    capacity.setState("1");
                }
            }
        }, true);
        apiRequest.setParams(capacity);
    }

    public void onMatchClick(View view) {
        Intent intent = new Intent(this, MyGoodsActivity.class);
        // Passes this capacity's start and end city codes to the goods list under startcity_tag
        // and endcity_tag.
        intent.putExtra("startcity_tag", capacity.getStartCityCode());
        intent.putExtra("endcity_tag", capacity.getEndCityCode());
        startActivity(intent);
    }

    /**
     * Adds one pending load, then fetches the listing whose id came in the starting intent under
     * capacityid_tag, or -1 when that extra is absent.
     */
    public final void loadCapacity() {
        pendingLoads.incrementAndGet();

        ApiRequest apiRequest = new ListingDetailRequest();

        apiRequest.execute(new ResultCallback<FreightOrder>() {
            @Override
            public void onResult(boolean success, FreightOrder result) {
                // A successful answer with a null body is handled like a failure.
                if (success && result != null) {
                    capacity = result;
                    binding.setCapacityDetail(capacity);

                    finishLoading();
                } else {
                    onLoadFailed();
                }
            }
        });
        apiRequest.setParams(new Integer[]{getIntent().getIntExtra("capacityid_tag", -1)});
    }

    public final String truncateShareText(String platformKey, int shareType, String text) {

        // For QQ with share type 3, text longer than 40 characters is cut to its first 37 plus
        // "...": a 50-character text becomes 37 + 3 = 40 characters, while a text of 40 or fewer
        // comes back unchanged.
        if (shareType == 3 && platformKey.equals(QQ.Name) && text.length() > 40) {
            return text.substring(0, 37) + "...";
        } else {
            return text;
        }
    }

    /**
     * Maps each known share platform name to its label and icon resource names; any other platform
     * uses its own name as the label and empty icon names. Both icon arguments get the same name
     * in every branch.
     */
    public static ShareBoardItem createPlatformConfig(String platformKey) {
        String imageId1, imageId2, labelLiteralId;

        if (platformKey.equals(Wechat.Name)) {
            labelLiteralId = "jiguang_socialize_text_weixin_key";
            imageId1 = "jiguang_socialize_wechat";
            imageId2 = "jiguang_socialize_wechat";
        } else if (platformKey.equals(WechatMoments.Name)) {
            labelLiteralId = "jiguang_socialize_text_weixin_circle_key";
            imageId1 = "jiguang_socialize_wxcircle";
            imageId2 = "jiguang_socialize_wxcircle";
        } else if (platformKey.equals(WechatFavorite.Name)) {
            labelLiteralId = "jiguang_socialize_text_weixin_favorite_key";
            imageId1 = "jiguang_socialize_wxfavorite";
            imageId2 = "jiguang_socialize_wxfavorite";
        } else if (platformKey.equals(SinaWeibo.Name)) {
            labelLiteralId = "jiguang_socialize_text_sina_key";
            imageId1 = "jiguang_socialize_sina";
            imageId2 = "jiguang_socialize_sina";
        } else if (platformKey.equals(SinaWeiboMessage.Name)) {
            labelLiteralId = "jiguang_socialize_text_sina_msg_key";
            imageId1 = "jiguang_socialize_sina";
            imageId2 = "jiguang_socialize_sina";
        } else if (platformKey.equals(QQ.Name)) {
            labelLiteralId = "jiguang_socialize_text_qq_key";
            imageId1 = "jiguang_socialize_qq";
            imageId2 = "jiguang_socialize_qq";
        } else if (platformKey.equals(QZone.Name)) {
            labelLiteralId = "jiguang_socialize_text_qq_zone_key";
            imageId1 = "jiguang_socialize_qzone";
            imageId2 = "jiguang_socialize_qzone";
        } else {
            labelLiteralId = platformKey;
            imageId1 = "";
            imageId2 = "";
        }

        return ShareBoard.createItem(labelLiteralId, platformKey, imageId2, imageId1, 0);
    }

    public final void share() {

        // The board and its items are built only on the first call, so the platform list is read
        // once and reused for later shares; a null list leaves the board without items.
        if (shareManager == null) {

            // 创建分享组件
            shareManager = new ShareBoard(this);

            // 为组件添加可用的平台列表
            List<String> shareItems = JShareInterface.getPlatformList();
            if (shareItems != null) {
                for (String platformKey : shareItems) {
                    ShareBoardItem platformConfig = createPlatformConfig(platformKey);
                    shareManager.addItem(platformConfig);
                }
            }

            //设置分享组件的回调
            shareManager.setItemListener(shareCallback);
        }

        //调用组件显示
        shareManager.show();
    }

    /**
     * Lowers the pending count but closes the dialog at once, whatever the count, so the spinner
     * does not wait for the remaining finishLoading call.
     */
    public final void onLoadFailed() {
        pendingLoads.decrementAndGet();
        progressDialog.cancel();
        if (!failureShown) {
            failureShown = true;

            MessageUtil.showMessage(this, R.string.load_failed);
        }
    }

    public final void startLoading() {
        // Dismisses any dialog left from an earlier resume before replacing it, so no old spinner
        // stays on screen without a reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        pendingLoads.set(1);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        loadCapacity();
        // If the answer arrives before this call, the count goes from 2 to 1 in the callback and
        // from 1 to 0 here, so the dialog still closes in either order.
        finishLoading();
    }

    public final void finishLoading() {
        // Cancels the spinner only on the decrement that reaches exactly 0; after startLoading's 1
        // plus one request, two calls are needed.
        if (pendingLoads.decrementAndGet() == 0) {
            progressDialog.cancel();
        }
    }
}
