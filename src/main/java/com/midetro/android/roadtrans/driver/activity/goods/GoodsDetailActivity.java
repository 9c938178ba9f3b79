/*
 * Shows one pallet whose id comes from the "palletid_tag" extra, reloading it on every resume
 * behind a spinner and binding the loaded CargoOrder into the data-bound layout. The layout calls
 * the public on...Click methods. The quote button either asks the server whether a quote may be
 * made or sends an entrust request. Delete looks up the bid for this pallet, removes it and
 * reloads. The publisher button opens the publisher's aptitude screen. The share menu item opens a
 * ShareBoard of JShare platforms, and picking one shares text built from the bound cargo. The
 * share outcome reaches the user through messageHandler, which shows a toast and closes the
 * spinner. pendingLoads counts detail loads in flight so the spinner closes only when none remain,
 * and pallet stays null until the first load succeeds.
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
import com.midetro.android.roadtrans.driver.activity.base.UserAptitudeActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityGoodsDetailBinding;

import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import common.app.core.lib.widget.share.ShareBoard;
import common.app.core.lib.widget.share.OnShareItemClickListener;
import common.app.core.lib.widget.share.ShareBoardItem;
import app.cargo.order.CargoOrder;
import app.bidding.cargo.BidDetail;
import app.entrust.request.PalletCargoDetailRequest;
import app.net.pallet.BjDetailTask;
import app.net.pallet.GzidCommitTask;
import app.net.pallet.PalletInfoTask;
import message.SendMessageTask;
import app.driver.task.format.ClaimTextUtils;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GoodsDetailActivity extends AppCompatActivity
{
    /**
     * Holds the bound layout; getGoods returns the last CargoOrder set by loadPallet and is read
     * by the publisher, quote and share handlers.
     */
    private ActivityGoodsDetailBinding binding;

    /**
     * Raised by loadPallet before each request and lowered by onLoadFinished or onLoadFailed when
     * its callback arrives.
     */
    private AtomicInteger pendingLoads = new AtomicInteger(0);

    private ProgressDialog progressDialog = null;

    /**
     * Set on the first failed load and never reset, so the load-failed message appears at most
     * once while this activity lives.
     */
    private boolean loadFailed = false;

    /**
     * Falls back to 0 when the extra is absent; it is sent to the detail, bid-info and quote
     * requests.
     */
    private int palletId = 0;

    /**
     * Stays null until a detail load succeeds; onQuotesClick returns early while it is null.
     */
    private CargoOrder pallet = null;

    private ShareBoard shareDialog;

    private final int SHARE_CUSTOM = 9;

    /**
     * SHARE_CUSTOM is the only value assigned anywhere here; the share item listener does nothing
     * unless the field still equals it.
     */
    private int shareMode = SHARE_CUSTOM;

    /**
     * Each callback turns the share outcome into a string message for messageHandler, so the toast
     * and the spinner dismissal happen in handleMessage rather than in the callback itself.
     */
    private PlatActionListener platActionListener = new PlatActionListener()
    {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data)
        {
            if(messageHandler!=null)
            {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享成功";
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int error, Throwable throwable)
        {
            // Logs the platform error code together with the throwable before reporting the
            // failure.
            Logger.e("ssss","error:"+error+",msg:"+throwable);
            if(messageHandler!=null)
            {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享失败:"+throwable.getMessage();
                messageHandler.sendMessage(msg);
            }

        }

        @Override
        public void onCancel(Platform platform, int action)
        {
            if(messageHandler!=null)
            {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享取消";
                messageHandler.sendMessage(msg);
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            // The three platActionListener callbacks are the only senders here, and each puts a
            // String in obj.
            String msgString = (String) msg.obj;
            Toast.makeText(GoodsDetailActivity.this, msgString, Toast.LENGTH_SHORT).show();
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);

        // Gives the layout this activity so its click bindings can call the public on...Click
        // methods.
        binding.setActivity(this);

        Intent intent = getIntent();

        palletId = intent.getIntExtra("palletid_tag", 0);

        ToolbarHelper.setupToolbar(this, R.string.title_pallet_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The inflated menu supplies item_share, which onOptionsItemSelected answers by opening
        // the share board.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * Deletion takes two requests: PalletInfoTask fetches the bid detail for palletId, then
     * BjDetailTask removes that bid by its id. If the first request fails or returns no detail,
     * nothing further happens and no message is shown.
     */
    public void onDeleteClick(View view)
    {
        (new AlertDialog.Builder(this)).setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_quotes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        final ApiRequest<BidDetail> apiRequest = new PalletInfoTask();

                        apiRequest.setCallback(new ResultCallback<BidDetail>() {

                            @Override
                            public void onResult(boolean success, BidDetail detail)
                            {
                                if (success && detail != null)
                                {
                                    ApiRequest<String> request = new BjDetailTask();

                                    // executeSync blocks the callback's thread until the removal
                                    // answers; onDeleteResult hops to the UI thread itself, so it
                                    // works from whichever thread this runs on.
                                    boolean result = request.executeSync(new Integer[] { detail.getBidId() });

                                    onDeleteResult(result);
                                }
                            }
                        }, false);

                        apiRequest.execute(new Integer[] { palletId });
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // User cancelled the dialog
                    }
                })

                .show();

    }

    /**
     * Calls super for every item, so items other than share, such as toolbar navigation, keep
     * their default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == R.id.item_share)
        {
            shareMode = SHARE_CUSTOM;
            showShareDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPublisherClick(View view)
    {
        Intent intent = new Intent(this, UserAptitudeActivity.class);
        // Reads the publisher code from the order currently bound to the layout.
        String code = binding.getGoods().getCodePublisher();
        intent.putExtra("comp_code_tag", code);
        startActivity(intent);
    }


    /**
     * Opens quotes with flag_tag false and no server check, unlike onQuotesClick, which passes
     * true only after the check allows it.
     */
    public void onQuotedClick(View view)
    {
        Intent intent = new Intent(this, QuotesActivity.class);
        intent.putExtra("palletid_tag", palletId);

        String carType = pallet.getCodePalletType();
        intent.putExtra("cargo_type_tag", carType);
        intent.putExtra("flag_tag", false);
        startActivity(intent);
    }


    public void onQuotesClick(View view)
    {
        if(pallet == null)
        {
            return;
        }

        // Only "C" type pallets, or pallets with a nonzero wtNo, get the server check. Any other
        // pallet gets an entrust request and a tip, and the quotes screen is not opened.
        if("C".equals(pallet.getCodePalletType())||pallet.getWtNo()!=0)
        {
            final ApiRequest<String> request = new GzidCommitTask();

            request.setCallback(new ResultCallback<String>() {

                @Override
                public void onResult(boolean success, String result)
                {
                    if (success)
                    {
                        // An empty result means the quote may be made
                        if (result.isEmpty()) {

                            Intent intent = new Intent(GoodsDetailActivity.this, QuotesActivity.class);
                            intent.putExtra("palletid_tag", palletId);

                            String carType = pallet.getCodePalletType();
                            intent.putExtra("cargo_type_tag", carType);
                            intent.putExtra("flag_tag", true);
                            startActivity(intent);

                        } else {
                            CommonUtil.showToast(GoodsDetailActivity.this, result, Toast.LENGTH_LONG);
                        }
                    } else {
                        // The request itself failed, so a generic problem message is shown instead
                        // of a server reason.
                        CommonUtil.showToast(GoodsDetailActivity.this, R.string.prompt_has_problems, Toast.LENGTH_LONG);
                    }
                }
            });


            // The check is keyed by the bound order's gzId, sent as text, and its publisher code.
            request.execute(new String[] { String.valueOf(binding.getGoods().getGzId()), binding.getGoods().getCodePublisher() });
        }
        else {

            requestEntrustCheck();

            CommonUtil.showToast(this, R.string.prompt_no_entrust_tips, Toast.LENGTH_LONG);
        }

    }

    /**
     * Sends a message request with fixed codes, the pallet id and the publisher code, and ignores
     * the answer. It reads pallet, so it relies on a loaded order, which onQuotesClick guarantees
     * before calling it.
     */
    public void requestEntrustCheck() {

        // This local string shadows the int field of the same name.
        String palletId = String.valueOf(this.palletId);

        ApiRequest<String> request = new SendMessageTask();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String result)
            {
                // The result is not used
            }
        });

        request.execute(new String[] { "701", "7013", palletId, pallet.getCodePublisher(), "0", null});
    }



    protected void onResume()
    {
        super.onResume();

        // Reloading on each resume means returning from quotes or another screen shows fresh
        // pallet data.
        startLoading();
    }

    private void startLoading()
    {
        // A new dialog is built on every resume and replaces the earlier one, which is dismissed.
        // The share item listener reuses this one.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        // Shows the spinner before the request so a fast reply cannot try to cancel a dialog that
        // is not yet shown.
        loadPallet();
    }

    private void onLoadFinished()
    {
        // Closes the spinner only when no loads remain. For example, a resume load (count 1) and a
        // reload after delete (count 2) overlap: the first reply leaves 1 and keeps the spinner,
        // and the second reaches 0 and cancels it.
        if(pendingLoads.decrementAndGet() == 0)
        {
            progressDialog.cancel();
        }

    }

    /**
     * This gives back the failed load's count and closes the dialog directly.
     */
    private void onLoadFailed()
    {
        // The decrement keeps later successes counting correctly even though the dialog is already
        // closed here.
        pendingLoads.decrementAndGet();
        progressDialog.cancel();
        if(!loadFailed)
        {
            loadFailed = true;

            MessageUtil.show(this, R.string.load_failed);
        }
    }


    private void loadPallet()
    {
        // Counting before execute keeps the count from reaching zero early if another load
        // finishes first.
        pendingLoads.incrementAndGet();

        final ApiRequest<CargoOrder> request = new PalletCargoDetailRequest() ;

        request.setCallback(new ResultCallback<CargoOrder>()
        {
            @Override
            public void onResult(boolean success, CargoOrder te)
            {
                if (success && te!=null)
                {
                    // Binding refreshes the layout, and pallet keeps the same order for the click
                    // handlers.
                    binding.setGoods(te);

                    pallet = te;

                    onLoadFinished();
                }
                else
                {
                    onLoadFailed();
                }
            }
        });

        request.execute(new Integer[] { palletId });
    }

    /**
     * Builds the board lazily on first use and reuses it afterwards, with one item per platform
     * name from JShareInterface. A null platform list leaves the board empty but still shows it.
     */
    void showShareDialog()
    {
        if(shareDialog==null)
        {
           shareDialog = new ShareBoard(this);

            List<String> platformList = JShareInterface.getPlatformList();

            if(platformList!=null)
            {
                for (String platform : platformList)
                {
                    ShareBoardItem item = getPlatformInfo(platform);
                    shareDialog.addItem(item);
                }
            }

            // Set once, so every later show of the board uses shareListener.
            shareDialog.setItemListener(shareListener);
        }
        shareDialog.show();
    }

    /**
     * The shareMode parameter is the picked platform's name and shadows the field, which is why
     * the field is read through GoodsDetailActivity.this. Nothing is shared until an order has
     * been bound.
     */
    private OnShareItemClickListener shareListener = new OnShareItemClickListener()
    {
        @Override
        public void onItemClick(ShareBoardItem platformInfo, String shareMode)
        {
            CargoOrder cargo = binding.getGoods();

            if (GoodsDetailActivity.this.shareMode == SHARE_CUSTOM && cargo != null)
            {

                // Reuses the spinner built by startLoading; handleMessage dismisses it once the
                // platform reports an outcome.
                progressDialog.show();

                String start = cargo.getCodeStartCity();
                String end = cargo.getCodeEndCity();

                String desc = ClaimTextUtils.buildCargoSummary(cargo);

                // With start "A", end "B" and summary "X", the text is "A → B X".
                String subject = String.format("%s → %s %s", start, end, desc);

                ShareParams shareParams = new ShareParams();

                shareParams.setShareType(3);

                shareParams.setTitle("货盘信息");

                // The same share type value is handed to buildShareText, so the QQ length rule
                // applies to this share.
                subject = buildShareText(shareMode, 3, subject);
                shareParams.setText(subject);
                shareParams.setShareType(3);

                // The link points to a web page for this pallet, identified by the cargo's pallet
                // id as a query parameter.
                shareParams.setUrl("https://www.cargo-portal.example/weiweb/cargoinfo"+ "?pallet_id=" + cargo.getPalletId());

                // The picked platform's name selects where JShare sends the share, and its outcome
                // comes back through platActionListener.
                JShareInterface.share(shareMode, shareParams, platActionListener);

            }
        }
    };

    // QQ shortens long texts of this share type to 40 characters
    private String buildShareText(String platform, int shareType, String content)
    {
        // A 50-character QQ text becomes its first 37 characters plus "...", 40 in all, and a text
        // of exactly 40 is left alone. Other platforms and share types pass through unchanged.
        if (shareType == 3 && platform.equals(QQ.Name))
        {
            if (content.length() > 40)
            {
                content = content.substring(0, 37) + "...";
            }
        }

        return content;
    }

    /**
     * Maps a JShare platform name to the board item's label key and icon id. An unrecognised name
     * uses itself as the label with empty ids, and both Sina Weibo entries share one icon.
     */
    private static ShareBoardItem getPlatformInfo(String shareMode)
    {
        String displayText = shareMode;
        int clickDismiss = 0;

        String id = "";
        String selectedId = "";

    if (shareMode.equals(Wechat.Name)) {
        displayText = "jiguang_socialize_text_weixin_key";
        selectedId = "jiguang_socialize_wechat";
        id = selectedId;

    } else if (shareMode.equals(WechatMoments.Name)) {
        displayText = "jiguang_socialize_text_weixin_circle_key";
        selectedId = "jiguang_socialize_wxcircle";
        id = selectedId;

    } else if (shareMode.equals(WechatFavorite.Name)) {
        displayText = "jiguang_socialize_text_weixin_favorite_key";
        selectedId = "jiguang_socialize_wxfavorite";
        id = selectedId;

    } else if (shareMode.equals(SinaWeibo.Name)) {
        displayText = "jiguang_socialize_text_sina_key";
        selectedId = "jiguang_socialize_sina";
        id = selectedId;

    } else if (shareMode.equals(SinaWeiboMessage.Name)) {
        displayText = "jiguang_socialize_text_sina_msg_key";
        selectedId = "jiguang_socialize_sina";
        id = selectedId;

    } else if (shareMode.equals(QQ.Name)) {
        displayText = "jiguang_socialize_text_qq_key";
        selectedId = "jiguang_socialize_qq";
        id = selectedId;

    } else if (shareMode.equals(QZone.Name)) {
        displayText = "jiguang_socialize_text_qq_zone_key";
        selectedId = "jiguang_socialize_qzone";
        id = selectedId;

    }

        return ShareBoard.createItem(displayText, shareMode, id, selectedId, clickDismiss);

    }


    /**
     * Called from a request callback, so the UI work is posted to the main thread. A successful
     * delete reloads the pallet without building a new spinner, while a failure only shows a short
     * toast.
     */
    private void onDeleteResult(final boolean result)
    {
        runOnUiThread(new Runnable(){

            @Override
            public void run()
            {
                if(result)
                {
                    Toast.makeText(GoodsDetailActivity.this, R.string.prompt_delete_success, Toast.LENGTH_LONG).show();

                    loadPallet();
                }
                else
                {
                    Toast.makeText(GoodsDetailActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
