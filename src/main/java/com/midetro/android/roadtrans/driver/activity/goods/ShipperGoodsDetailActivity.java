/*
 * Shows one cargo pallet taken from the "goods_tag" intent extra, binds it to the data-binding
 * layout, and lets the shipper close, recycle, end or edit it, match capacity, view quotes or view
 * dispatch lists for it. Close, recycle and end each ask for confirmation in a dialog, then send
 * the pallet id through an ApiRequest; on success close and end set the status locally and rebind,
 * while recycle finishes the screen. Sharing runs from the menu item to showShareDialog, which
 * builds a ShareBoard once from the JShare platform list, then to shareListener, which builds
 * ShareParams from goods and calls JShareInterface.share. The outcome goes to platformListener,
 * which posts a text to messageHandler; that handler shows a toast and dismisses the progress
 * dialog opened when sharing began. goods, binding and progressDialog are set in onCreate and
 * shared by all these handlers.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.midetro.android.roadtrans.driver.activity.capacity.ShipperMyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.ClassignListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperGoodsDetailBinding;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import common.app.core.lib.widget.share.ShareBoard;
import common.app.core.lib.widget.share.OnShareItemClickListener;
import common.app.core.lib.widget.share.ShareBoardItem;
import app.driver.task.format.TruckTextFormatter;
import app.cargo.order.CargoOrder;
import app.entrust.request.PalletIdRequest;
import app.entrust.request.PalletStatusUpdateRequest;

import java.util.HashMap;
import java.util.List;

/**
 * 托运人：货盘详细界面
 *
 */
public class ShipperGoodsDetailActivity extends AppCompatActivity {
    /**
     * Set in onCreate; calling setGoodsInfo again after a local status change is what makes the
     * layout show the new status.
     */
    public ActivityShipperGoodsDetailBinding binding = null;

    /**
     * Stays null when the intent has no "goods_tag" extra; the layout is then not bound, but the
     * click and share handlers still read it directly.
     */
    public CargoOrder goods = null;
    /**
     * Comes from "type_tag" and is bound as the goods name; the recycle bin screen passes "1".
     */
    public String type = null;

    /**
     * Created in onCreate, before any share can start; shareListener shows it and only
     * messageHandler dismisses it.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Built on the first showShareDialog call and reused afterwards, so the platform list is read
     * only once.
     */
    public ShareBoard shareDialog;
    /**
     * shareListener acts only while this equals 9; it starts at 9, and selecting the share menu
     * item sets it to 9 again.
     */
    public int pendingAction = 9;

    /**
     * Built with the no-argument constructor, so it runs on the thread that created the activity;
     * platformListener posts here instead of touching views itself. msg.obj must be a String,
     * because it is cast for the toast.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(ShipperGoodsDetailActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            // The dialog is dismissed only if it is still showing, so a result that arrives after
            // it has closed does no harm.
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Maps a JShare platform name to the text and icon resource names used by ShareBoard, with the
     * same icon for light and dark. Both Sina variants share one icon. An unknown platform uses
     * its own name as the text and empty icon names.
     */
    public static ShareBoardItem buildShareItem(String platform) {
        String textRes = null;
        String lightIconRes = null;
        String darkIconRes = null;

        if (platform.equals(Wechat.Name)) {
            textRes = "jiguang_socialize_text_weixin_key";
            lightIconRes = "jiguang_socialize_wechat";
            darkIconRes = lightIconRes;
        } else if (platform.equals(WechatMoments.Name)) {
            textRes = "jiguang_socialize_text_weixin_circle_key";
            lightIconRes = "jiguang_socialize_wxcircle";
            darkIconRes = lightIconRes;
        }else if (platform.equals(WechatFavorite.Name)) {
            textRes = "jiguang_socialize_text_weixin_favorite_key";
            lightIconRes = "jiguang_socialize_wxfavorite";
            darkIconRes = lightIconRes;
        }
        else if (platform.equals(SinaWeibo.Name)) {
            textRes = "jiguang_socialize_text_sina_key";
            lightIconRes = "jiguang_socialize_sina";
            darkIconRes = lightIconRes;
        }else if (platform.equals(SinaWeiboMessage.Name)) {
            textRes = "jiguang_socialize_text_sina_msg_key";
            lightIconRes = "jiguang_socialize_sina";
            darkIconRes = lightIconRes;
        }
        else if (platform.equals(QQ.Name)) {
            textRes = "jiguang_socialize_text_qq_key";
            lightIconRes = "jiguang_socialize_qq";
            darkIconRes = lightIconRes;
        }
        else if (platform.equals(QZone.Name)) {
            textRes = "jiguang_socialize_text_qq_zone_key";
            lightIconRes = "jiguang_socialize_qzone";
            darkIconRes = "jiguang_socialize_qzone";
        }
        else {
            textRes = platform;
            lightIconRes = "";
            darkIconRes = "";
        }

        // Argument order is text, platform, dark icon, light icon, then 0, so the two icon names
        // must not be swapped.
        return ShareBoard.createItem(textRes, platform, darkIconRes, lightIconRes, 0);
    }

    public OnShareItemClickListener shareListener = new OnShareItemClickListener() {
        @Override
        public void onItemClick(ShareBoardItem config, String platName) {
            if (pendingAction == 9) {
                // Shown before the share starts and dismissed only when platformListener reports
                // complete, error or cancel through messageHandler.
                progressDialog.show();
                ShareParams params = new ShareParams();

                // Gives text of the form "start → end summary", built from the pallet's start and
                // end cities and the truck summary.
                String text = goods.getCodeStartCity() + " → " + goods.getCodeEndCity()+
                        " " + TruckTextFormatter.buildTruckSummary(goods);
                params.setShareType(3);
                params.setTitle("货盘信息");
                // Share type 3 is passed here so that the QQ length limit in truncateShareText
                // applies.
                params.setText(truncateShareText(platName, 3, text));

                params.setShareType(3);
                // The pallet id is appended as the pallet_id query parameter, so the shared link
                // points at this pallet.
                String shareUrl = "https://www.cargo-share.example/weiweb/cargoinfo?pallet_id=" + goods.getPalletId();
                params.setUrl(shareUrl);

                // The result comes back only through platformListener, which closes the progress
                // dialog.
                JShareInterface.share(platName, params, platformListener);
            }
        }
    };

    /**
     * Changes text only when type is 3 and the platform is QQ.Name. A 50-character text becomes
     * its first 37 characters plus "...", which is 40 in total. A 40-character text, or any other
     * platform or type, is returned unchanged.
     */
    public final String truncateShareText(String platName, int type, String text) {
        if (type != 3) {
            return text;
        }

        if (platName.equals(QQ.Name) && text.length() > 40) {
            text = text.substring(0, 37) + "...";
        }

        return text;
    }

    public PlatActionListener platformListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (null != messageHandler) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享成功";
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.e("ssss", "error:" + errorCode + ",msg:" + error);
            if (null != messageHandler) {
                Message msg = messageHandler.obtainMessage();
                // The failure toast includes the message of the throwable.
                msg.obj = "分享失败:" + error.getMessage();
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (null != messageHandler) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享取消";
                messageHandler.sendMessage(msg);
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(this.getString(R.string.web_view_spinner_progress_dialog_message));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipper_goods_detail);

        binding.setActivity(this);


        Intent relateIntent = getIntent();
        // CargoOrder travels as a Parcelable extra. If it is missing, goods stays null and nothing
        // is bound.
        goods = relateIntent.getParcelableExtra("goods_tag");
        type = relateIntent.getStringExtra("type_tag");
        if (goods != null) {
            binding.setGoodsInfo(goods);
            binding.setGoodsName(type);
        }

        // Sets the toolbar with the pallet detail title.
        ToolbarHelper.setupToolbar(this, R.string.title_pallet_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated share menu visible.
        return true;
    }

    /**
     * After confirmation, sends the pallet id with PalletIdRequest. On success it sets status "1"
     * and rebinds so the screen shows the change. On failure it only shows a toast, and the local
     * status is left unchanged.
     */
    public void onCloseClick(View view) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_execute)
            .setMessage(R.string.dialog_message_close_goods)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiRequest request = new PalletIdRequest();
                    request.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String result) {
                            if (success) {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_close_success, Toast.LENGTH_SHORT).show();

                                goods.setCodePalletStatus("1");    //1关闭
                                binding.setGoodsInfo(goods);
                            } else {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_close_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    // The request takes its arguments as strings, so the pallet id is converted
                    // first.
                    request.execute(new String[]{String.valueOf(goods.getPalletId())});
                }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
    }

    /**
     * Passes the pallet id to the edit screen. finish removes this screen from the back stack, so
     * pressing back from the editor does not return to this screen with the old data.
     */
    public void onEditClick(View view) {
        Intent relateIntent = new Intent(this, GoodsEditActivity.class);
        relateIntent.putExtra("palletid_tag",goods.getPalletId());
        startActivity(relateIntent);
        finish();

    }

    /**
     * Sends the pallet id with status "0" through PalletStatusUpdateRequest. On success this
     * screen finishes instead of rebinding; on failure it shows a toast only.
     */
    public void onRecycleClick(View view) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_execute)
            .setMessage(R.string.dialog_message_recycle_goods)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiRequest request = new PalletStatusUpdateRequest();
                    request.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String result) {
                            if (success) {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_recycle_success, Toast.LENGTH_SHORT).show();
                                ShipperGoodsDetailActivity.this.finish();
                            } else {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_recycle_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    request.execute(new String[]{String.valueOf(goods.getPalletId()), "0"});  //0回收
                }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
    }

    /**
     * Uses the same request as recycle, but with status "4". On success it stores "4" locally and
     * rebinds instead of closing the screen.
     */
    public void onEndClick(View view) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_execute)
            .setMessage(R.string.dialog_message_end_goods)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiRequest request = new PalletStatusUpdateRequest();
                    request.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String result) {
                            if (success) {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_end_success, Toast.LENGTH_SHORT).show();
                                goods.setCodePalletStatus("4");
                                binding.setGoodsInfo(goods);
                            } else {
                                Toast.makeText(ShipperGoodsDetailActivity.this, R.string.prompt_end_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    request.execute(new String[]{String.valueOf(goods.getPalletId()), "4"});
                }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
    }


    /**
     * Passes the route, cargo type and pallet id to capacity matching. Here the id is sent as a
     * String, while the quotes and dispatch screens receive it unconverted.
     */
    public void onMatchClick(View view) {
        Intent intent = new Intent(this, ShipperMyCapacityActivity.class);
        intent.putExtra("startcity_tag", goods.getCodeStartCity());
        intent.putExtra("endcity_tag", goods.getCodeEndCity());
        intent.putExtra("cargo_type_tag",goods.getCodePalletType());
        intent.putExtra("palletid_tag", String.valueOf(goods.getPalletId()));

        startActivity(intent);
    }

    public void onQuotesNumberClick(View view) {
		Intent intent = new Intent(this, ShipperQuotesListActivity.class);
		intent.putExtra("palletid_tag", goods.getPalletId());
        startActivity(intent);
    }

    public void onClassignClick(View view) {

        Intent intent = new Intent(this, ClassignListActivity.class);

        intent.putExtra("palletid_tag", goods.getPalletId());

        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Resets pendingAction to 9 so that shareListener acts on the next board tap.
        if (item.getItemId() == R.id.item_share) {
            pendingAction = 9;

            showShareDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the board once. If getPlatformList returns null, the board is still created, given
     * its listener and shown, but it has no items.
     */
    public final void showShareDialog() {
        if (null == shareDialog) {
            shareDialog = new ShareBoard(this);

            List<String> platforms = JShareInterface.getPlatformList();
            if (platforms != null)
                for (String p : platforms) {
                    shareDialog.addItem(buildShareItem(p));
                }
            shareDialog.setItemListener(shareListener);
        }

        shareDialog.show();
    }

}
