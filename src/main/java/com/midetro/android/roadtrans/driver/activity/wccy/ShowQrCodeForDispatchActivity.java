/*
 * Shows a dispatch QR code built from the id_tag extra, along with the WTNO number and the time
 * the screen was created. Both buttons render the QR layout into a PNG in the app's external
 * cache. Download then adds the image to the gallery, while share opens a share board listing the
 * platforms reported by JShareInterface. Click listeners, a QrCodeHandler and the share callbacks
 * all hold this activity, and the static accessors let outside code read shareType, the platform
 * listener and the handler, or trigger a capture. onCreate must bind views before reading the
 * extras, because reading them writes straight into those views.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.midetro.android.roadtrans.driver.R;

import common.app.core.driver.module.callback.wccy.QrCodeHandler;
import common.app.core.driver.module.callback.wccy.ShareBoardClickListener;
import common.app.core.driver.module.callback.wccy.SharePlatActionListener;
import app.notify.DateUtils;
import app.api.request.TitleBarHelper;
import common.app.core.lib.util.screen.WindowSize;
import app.notify.ToastUtils;
import common.app.core.lib.widget.share.ShareBoard;
import common.app.core.lib.widget.share.ShareBoardItem;
import common.app.core.lib.widget.share.ShareBoardListener;
import base.qrcode.core.util.QrCodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 派车任务二维码展示界面
 */
public class ShowQrCodeForDispatchActivity extends AppCompatActivity {

    public LinearLayout qrCodeLayout;      //二维码布局，方便生成截图

    /**
     * Shown as text and also part of the saved file name; null if the WTNO extra is missing.
     */
    public String wtno = "";   //运单号

    /**
     * The string encoded in the QR code, and also part of the saved file name.
     */
    public String idTag = "";  //标签

    public ImageView qrCodeImage;  //二维码显示框

    public TextView wtnoView;  //运单号显示框

    public TextView createTimeView;    //生成时间显示框

    public AppCompatButton downloadButton;         //下载按钮

    public AppCompatButton sharePictureButton;     //分享按钮

    /**
     * Absolute path of the last PNG written; set before the bitmap is written and reset to empty
     * when saving fails.
     */
    public String picturePath = "";    //二维码截图路径

    /**
     * Built on the first share and reused afterwards, so its items and listener are set only once.
     */
    public ShareBoard shareBoard;     //分享面板

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_wccy_shippingnote_qrcode);

        //初始化控件
        initViews();

        //显示传递数据
        readIntentExtras();

        //绑定事件监听
        bindClickListeners();
    }

    /**
     * 绑定事件监听
     */
    public final void bindClickListeners() {

        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons use the same capture; the flag only decides what happens after the
                // file is written.
                saveViewAsImage(qrCodeLayout, false);       //保存二维码到本地图片文件夹
            }
        });

        sharePictureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveViewAsImage(qrCodeLayout, true);        //调用分享接口
            }
        });
    }

    /**
     * 读取上一界面传递信息，并显示二维码和运单号等信息
     */
    public final void readIntentExtras() {

        idTag = getIntent().getStringExtra("id_tag");
        wtno = getIntent().getStringExtra("WTNO");

        showQrCode(idTag);     //显示二维码

        wtnoView.setText(wtno);        //运单号

        // The time is read when the screen opens, so it also appears in any later capture of the
        // layout.
        createTimeView.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));   //生成时间
    }

    /**
     * 初始化控件
     */
    public final void initViews() {

        TitleBarHelper.setTitle(this, R.string.title_wccy_dispatch_qr_code);
        qrCodeImage = findViewById(R.id.activity_show_wccy_dispatch_qrcode_img);

        wtnoView = findViewById(R.id.activity_show_wccy_dispatch_qrcode_wtno);

        createTimeView = findViewById(R.id.activity_show_wccy_dispatch_qrcode_createtime);

        downloadButton = findViewById(R.id.activity_show_wccy_dispatch_qrcode_download_button);

        sharePictureButton = findViewById(R.id.activity_show_wccy_dispatch_qrcode_share_picture_button);

        qrCodeLayout = findViewById(R.id.activity_show_wccy_dispatch_qrcode_linear);
    }

    /**
     * 显示二维码
     *
     * @param orderId
     */
    public final void showQrCode(String orderId) {

        WindowSize windowSize = new WindowSize(this);
        int screenWidth = windowSize.getWidth();

        Bitmap bmpLogo = BitmapFactory.decodeResource(getResources(), R.drawable.driver);
        // Square, with a side of 60% of the screen width: a 1080 px wide screen gives a 648 x 648
        // px code.
        int qrCodeSize = (int)(screenWidth * 0.6);

        // The driver drawable is passed in as a logo; the encoded content is orderId, which
        // readIntentExtras supplies as idTag.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(orderId, qrCodeSize, qrCodeSize, bmpLogo);

        qrCodeImage.setImageBitmap(qrCodeBitmap);

    }

    /**
     * Holds 9 from construction until share sets it to 2; outside code reads it through
     * getShareType.
     */
    public int shareType = 9;

    public Handler handler = new QrCodeHandler(this);

    /**
     * 显示分享面板
     */
    public final void share(String picturePath) {

        // Set on every call, before the board is shown.
        shareType = 2;
        if (shareBoard == null) {
            shareBoard = new ShareBoard(this);

            List<String> forCode = JShareInterface.getPlatformList();
            // A null platform list leaves the board with no items, but it is still shown.
            if (forCode != null) {
                for (String name : forCode) {
                    ShareBoardItem shareItem = ShowQrCodeForDispatchActivity.buildShareItem(name);
                    shareBoard.addItem(shareItem);
                }
            }

            shareBoard.setItemListener(shareCallback);
        }
        shareBoard.show();
    }

    public ShareBoardListener shareCallback = new ShareBoardClickListener(this);

    public PlatActionListener PlatActionListener = new SharePlatActionListener(this);

    public static int getShareType(ShowQrCodeForDispatchActivity activity) {
        return activity.shareType;
    }

    public static PlatActionListener getPlatActionListener(ShowQrCodeForDispatchActivity activity) {
        return activity.PlatActionListener;
    }

    public static Handler getHandler(ShowQrCodeForDispatchActivity activity) {
        return activity.handler;
    }

    public static void captureViewAsImage(ShowQrCodeForDispatchActivity activity, View view, boolean okShare) {
        activity.saveViewAsImage(view, okShare);
    }

    /**
     * A platform name not listed here keeps the name as both title and text, with empty icon
     * names. A listed platform gets its resource key strings, with the same key used for both icon
     * states.
     */
    public static ShareBoardItem buildShareItem(String platform) {

        String title = platform;
        String itemText = platform;
        String racingHighImg = "";
        String racingNormalImg = "";
        if (platform.equals(Wechat.Name)) {
            title = "jiguang_socialize_text_weixin_key";
            itemText = Wechat.Name;
            racingHighImg = "jiguang_socialize_wechat";
            racingNormalImg = "jiguang_socialize_wechat";
        } else if (platform.equals(WechatMoments.Name)) {
            title = "jiguang_socialize_text_weixin_circle_key";
            itemText = WechatMoments.Name;
            racingHighImg = "jiguang_socialize_wxcircle";
            racingNormalImg = "jiguang_socialize_wxcircle";
        } else if (platform.equals(WechatFavorite.Name)) {
            title = "jiguang_socialize_text_weixin_favorite_key";
            itemText = WechatFavorite.Name;
            racingHighImg = "jiguang_socialize_wxfavorite";
            racingNormalImg = "jiguang_socialize_wxfavorite";
        } else if (platform.equals(SinaWeibo.Name)) {
            title = "jiguang_socialize_text_sina_key";
            itemText = SinaWeibo.Name;
            racingHighImg = "jiguang_socialize_sina";
            racingNormalImg = "jiguang_socialize_sina";
        } else if (platform.equals(SinaWeiboMessage.Name)) {
            title = "jiguang_socialize_text_sina_msg_key";
            itemText = SinaWeiboMessage.Name;
            racingHighImg = "jiguang_socialize_sina";
            racingNormalImg = "jiguang_socialize_sina";
        } else if (platform.equals(QQ.Name)) {
            title = "jiguang_socialize_text_qq_key";
            itemText = QQ.Name;
            racingHighImg = "jiguang_socialize_qq";
            racingNormalImg = "jiguang_socialize_qq";
        } else if (platform.equals(QZone.Name)) {
            title = "jiguang_socialize_text_qq_zone_key";
            itemText = QZone.Name;
            racingHighImg = "jiguang_socialize_qzone";
            racingNormalImg = "jiguang_socialize_qzone";
        }

        return ShareBoard.createItem(title, itemText, racingHighImg,
                racingNormalImg, 0);
    }

    /**
     * 保存View保存为图片
     *
     * @param view 需要保存的view
     */
    public final void saveViewAsImage(View view, boolean okShare) {
        // The bitmap copies the view's current size, so the view must already be laid out; drawing
        // onto the canvas captures exactly what the layout shows.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);  //根据界面大小创建bitmap
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        // The leading milliseconds keep successive saves of the same order from overwriting each
        // other, e.g. 12345-W1-A7-云帆派车二维码.png.
        String picName = System.currentTimeMillis() + "-" + wtno + "-" + idTag +
                "-云帆派车二维码.png";
        String directory = this.getExternalCacheDir() + "/WCCY/QRCODE";
        try {

            File dirPath = new File(directory);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }

            File file = new File(directory, picName);

            if (!file.exists()) {
                file.createNewFile();
            }

            // Recorded before writing; the outer catch clears it again if anything after this
            // point fails.
            picturePath = file.getAbsolutePath();
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            // The finally closes the stream even when compress or flush throws, and that exception
            // still reaches the outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            if (okShare) {
                //分享功能
                share(picturePath);
            } else {
                //保存到相册处理
                try {
                    //保存图片到系统相册
                    MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), picName, null);

                    // A FileNotFoundException from insertImage is handled just below, so the
                    // media-scan broadcast after it still runs.
                    ToastUtils.show(ShowQrCodeForDispatchActivity.this,
                            "保存成功,请在相册中查看", Toast.LENGTH_LONG);

                } catch (FileNotFoundException e) {

                    ToastUtils.show(ShowQrCodeForDispatchActivity.this,
                            "保存图片出错:" + e.toString(), Toast.LENGTH_LONG);
                    e.printStackTrace();
                }

                // Sent whether or not the gallery insert succeeded, asking the media scanner to
                // index the cache file.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            }

        } catch (Exception e) {
            // Any failure in creating the directory, writing, sharing or broadcasting ends here:
            // the path is cleared, and the error text is shown in a toast and logged.
            picturePath = "";

            ToastUtils.show(ShowQrCodeForDispatchActivity.this,
                    "保存图片出错:" + e.toString(), Toast.LENGTH_LONG);
            Log.e("保存图片出错", e.toString());
        }
    }

}
