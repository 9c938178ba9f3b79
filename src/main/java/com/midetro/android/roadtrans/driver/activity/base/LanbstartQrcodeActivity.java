package com.midetro.android.roadtrans.driver.activity.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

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

import app.notify.AppUpdater;
import app.api.request.ToolbarHelper;
import common.app.core.lib.widget.share.OnShareItemClickListener;
import common.app.core.lib.widget.share.ShareBoard;
import common.app.core.lib.widget.share.ShareBoardItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the current app version and shares the app download link or QR code
 * image through JShare (QQ, QZone, Wechat and Sina Weibo).
 * 
 * @see ShareBoard
 * @see JShareInterface
 * @see ShareBoardItem
 * 
 */
public class LanbstartQrcodeActivity extends AppCompatActivity {

    /** Current APP version information */
    private TextView versionText = null;

    /** Share type indicator, 9 for web share , 2 for picture */
    private int shareType = 9;

    /** Button for download/share type */
    private AppCompatButton downloadButton;

    /** Button for picture/share type */
    private AppCompatButton pictureButton;

    /**
     * Share panel listing the available platforms;
     * <p>Created on first tap of a share button.
     */
    private ShareBoard shareManager;

    /**
     * Called with the platform chosen in the share panel;
     * <p>Builds the share parameters for the current share type and shares.
     */
    private OnShareItemClickListener shareListener = new OnShareItemClickListener() {
        // shareType is read when a platform is chosen, not when the panel opens. The last button
        // tapped therefore decides what is shared.
        @Override
        public void onItemClick(ShareBoardItem config, String platform) {

            // Share parameters
            final ShareParams shareParams = new ShareParams();
            shareParams.setTitle("示例APP下载"); // Share title
            // Type 3 is passed so the QQ truncation applies. It matches the web share type set on
            // the params below.
            shareParams.setText(truncateShareText(platform, 3,
                    "示例科技有限公司，公司网址：www.company.example；示例APP下载链接!")); // Share content

            // Switch on share type
            switch (shareType) {
                case 2: // Share a picture
                    shareParams.setShareType(2);
                    shareParams.setUrl("https://www.company-net.example/static/newstyle/img/erweima_app.png");
                    shareParams.setShareType(2);

                    // QQ receives a file path to the image; all other platforms receive a bitmap
                    // decoded from the mipmap resource.
                    if ("QQ".equals(platform)) { // Qq share
                        // Location 0 tries external storage first; getShareImageFile() falls back
                        // to internal storage on an IOException.
                        shareParams.setImagePath(getShareImageFile(
                                "erweima_lanbstarapp.png",
                                "erweima_app.png",
                                0)
                                        .getAbsolutePath());
                    } else { // Other platforms
                        shareParams.setImageData(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.erweima_lanbstarapp));
                    }

                    JShareInterface.share(platform, shareParams, platformListener);
                    break;

                case 9: // web share
                    shareParams.setUrl("https://www.company.example/home/AppDown/toAppDown/driver");
                    shareParams.setShareType(3);
                    JShareInterface.share(platform, shareParams, platformListener);
                    break;

                // Any other shareType issues no share.
                default:
                    break;
            }
        }
    };

    /**
     * Shows share results as toasts
     */
    private Handler messageHandler = new Handler() {
        // This Handler is created during activity construction on the main thread. Share results
        // posted from the listener are therefore toasted there, whatever thread the callbacks
        // arrive on.
        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            Toast.makeText(LanbstartQrcodeActivity.this, content, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Receives the result of a share action
     */
    private PlatActionListener platformListener = new PlatActionListener() {

        @Override
        public void onCancel(Platform platform, int action) {

            // Canceled event
            if (messageHandler != null) {
                // Each result is sent as a message whose obj is the toast text.
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享取消";
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

            // Succeeded event
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享成功";
                messageHandler.sendMessage(msg);
            }

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e("ssss", "error:" + errorCode + ",msg:" + error);

            // Failed event
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享失败:" + error.getMessage();
                messageHandler.sendMessage(msg);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanbstarapp_qrcode);
        initViews();
    }

    // Cache view references
    private void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_lanbstarapp_qrcode);

        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText(
                "当前版本：" + new AppUpdater(this).getVersionName());
        downloadButton = (AppCompatButton) findViewById(
                R.id.activity_share_download_button);
        pictureButton = (AppCompatButton) findViewById(
                R.id.activity_share_picture_button);

        setShareEvents();
    }

    // Bind share events on share button
    private void setShareEvents() {

        // Share as web 
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set share type
                shareType = 9;

                // The panel is built only once and then reused by both buttons. A null platform
                // list leaves it with no platforms, but it is still shown.
                if (shareManager == null) {
                    shareManager = new ShareBoard(LanbstartQrcodeActivity.this);
                    List<String> list = JShareInterface.getPlatformList(); // Sharing platform list
                    if (list != null) {
                        for (String string : list) {
                            // Set platform list
                            ShareBoardItem pc = buildPlatformConfig(string);
                            // Each platform reported by JShare gets one panel entry, in list
                            // order.
                            shareManager.addItem(pc);
                        }
                    }

                    // Callback pre-configured 
                    shareManager.setItemListener(shareListener);
                }
                // Show share options
                shareManager.show();
            }
        });

        // Share as picture
        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set share type
                shareType = 2;

                if (shareManager == null) {
                    shareManager = new ShareBoard(LanbstartQrcodeActivity.this);
                    List<String> list = JShareInterface.getPlatformList(); // Sharing platform list
                    if (list != null) {
                        for (String string : list) {
                            // Set platform list
                            ShareBoardItem pc = buildPlatformConfig(string);
                            shareManager.addItem(pc);
                        }
                    }

                    // Callback pre-configured 
                    shareManager.setItemListener(shareListener);
                }
                // Show share options
                shareManager.show();
            }
        });
    }

    /**
     * Build platform configuration data
     * @param platform name:Wechat.Name
     * @return Platform configuration data 
     */
    private static ShareBoardItem buildPlatformConfig(String platform) {
        String textResName;
        String imageResName;
        String iconResName;

        // Known platforms map to jiguang resource names, with the icon name reused as the image
        // name. SinaWeiboMessage shares the Sina icon with SinaWeibo.
        if (platform.equals(Wechat.Name)) {
            textResName = "jiguang_socialize_text_weixin_key";
            iconResName = "jiguang_socialize_wechat";
            imageResName = iconResName;
        } else if (platform.equals(WechatMoments.Name)) {
            textResName = "jiguang_socialize_text_weixin_circle_key";
            iconResName = "jiguang_socialize_wxcircle";
            imageResName = iconResName;
        } else if (platform.equals(WechatFavorite.Name)) {
            textResName = "jiguang_socialize_text_weixin_favorite_key";
            iconResName = "jiguang_socialize_wxfavorite";
            imageResName = iconResName;
        } else if (platform.equals(SinaWeibo.Name)) {
            textResName = "jiguang_socialize_text_sina_key";
            iconResName = "jiguang_socialize_sina";
            imageResName = iconResName;
        } else if (platform.equals(SinaWeiboMessage.Name)) {
            textResName = "jiguang_socialize_text_sina_msg_key";
            iconResName = "jiguang_socialize_sina";
            imageResName = iconResName;
        } else if (platform.equals(QQ.Name)) {
            textResName = "jiguang_socialize_text_qq_key";
            iconResName = "jiguang_socialize_qq";
            imageResName = iconResName;
        } else if (platform.equals(QZone.Name)) {
            textResName = "jiguang_socialize_text_qq_zone_key";
            iconResName = "jiguang_socialize_qzone";
            imageResName = iconResName;
        } else {
            // An unknown platform uses its own name as the text and empty icon and image names.
            textResName = platform;
            iconResName = "";
            imageResName = "";
        }

        ShareBoardItem config = ShareBoard.createItem(textResName, platform, iconResName, imageResName, 0);
        return config;
    }

    /**
     * Truncate a long share text for QQ
     * @param platform
     * @param shareType share type; text is only truncated for type 3
     * @param text Share content
     * @return Text-sharing content / Short text
     */
    private String truncateShareText(String platform, int shareType, String text) {
        String trunkText = text;

        // Truncation applies only to QQ with share type 3. For example, a 50-character text
        // becomes its first 37 characters plus "...", 40 in total. Text of 40 characters or fewer
        // is returned unchanged.
        if (shareType == 3 && platform.equals(QQ.Name)) {

            // Keep at most 40 characters including the ellipsis
            if (text.length() > 40) {
                trunkText = text.substring(0, 37) + "...";
            }
        }

        return trunkText;
    }

    /**
     * Prepare share image file, copied from the assets if it doesn't exist yet.
     * <p>Falls back to internal storage if external storage fails.
     * 
     * @param assetsName Image resources to be shared
     * @param imageName image  names saved in package or storage
     * @param location store location: 0 external storage, otherwise internal storage 
     * 
     * @return Share image file
     */
    private File getShareImageFile(final String assetsName, final String imageName,
            final int location) {

        File imageFile = null;

        try {
            // Check location for storage
            if (location == 0) {

                // From external storage
                imageFile = new File(
                        Environment.getExternalStorageDirectory().getAbsoluteFile() + "/lanbstar/"
                                + imageName);

                // Creates the "lanbstar" folder under the external storage root on first use.
                if (!imageFile.getParentFile().exists()) {
                    imageFile.getParentFile().mkdirs();
                }

            } else {

                // From internal storage
                imageFile = new File(getFilesDir(), imageName);
            }

            // Create share image file from asset
            if (!imageFile.exists()) {
                imageFile.createNewFile();

                InputStream is = getAssets().open(assetsName);
                FileOutputStream fos = new FileOutputStream(imageFile);

                // Copies in 4 KiB chunks; only the i bytes actually read are written, so a short
                // final read is handled.
                byte[] buffer = new byte[1024 * 4];
                int i;
                while ((i = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, i);
                }

                is.close();
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (imageFile != null) {
                imageFile.delete();
            }

            // Falls back to internal storage (location 1) at most once, because that call never
            // recurses again. If it also fails, the returned File may not contain the image.
            if (location == 0) {
                imageFile = getShareImageFile(assetsName, imageName, 1);
            }
        }

        return imageFile;
    }
}
