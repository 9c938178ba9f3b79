/*
 * Shows one freight order's detail and lets the user create a pallet carrier deal from it, then
 * continue to a dispatch claim screen. The order keys come from the launching intent. reloadAll
 * fetches the order and its cargo and deal items into the data binding; it runs from onCreate,
 * from every onResume, from the view model's refresh, and after a failed or cancelled deal. A
 * shared counter tracks the outstanding order fetches so the busy state clears when the last one
 * answers. Leaving through the toolbar arrow or back returns result code 3 with the row position.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentBulktransportTaskDetailBinding;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.trade.TradeDisplayHelper;
import app.cargo.order.CargoOrder;
import app.deal.dto.DealParcel;
import app.notify.ProgressHelper;
import app.transport.api.ItemDetailRequest;
import app.transport.api.TaskDetailRequest;
import app.net.requests.shipment.PalletCarrierRequest;
import app.freight.order.FreightOrder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

//货物详情界面
public class BulkTransportTaskDetailActivity extends AppCompatActivity {

    /**
     * Keys passed from the list screen: bulkId selects the order, while checkCode and wtNo select
     * its items.
     */
    public String checkCode;
    public String wtNo;

    public String bulkId;
    /**
     * Row index in the list, handed back unchanged on exit so the list can scroll to it.
     */
    public int position;
    public FragmentBulktransportTaskDetailBinding binding;
    /**
     * Counts order fetches whose reply hasn't arrived. Only loadDetail raises it, and hideProgress
     * or onRequestError lower it, clearing the busy state at 0. Because onCreate and the first
     * onResume each call reloadAll, it can reach 2 if neither fetch has answered yet.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    public TradeDisplayHelper viewModel = null;
    public AppCompatButton fulfilButton;

    public BulkTransportTaskDetailActivity() {
        binding = null;
        position = 0;
    }

    /* *
     * 加载详细信息
     * **/
    public final void loadDetail() {
        //创建请求信息
        ApiRequest request = new ItemDetailRequest();

        //回调函数
        request.setCallback(new DataCallback<FreightOrder>() {
            @Override
            public void onResult(boolean success, String message, FreightOrder result) {
                if (success) {
                    FreightOrder taskInfo = new FreightOrder();
                    taskInfo = result;
                    // Once the order is bound, getTaskInfo is non-null, which the fulfil button
                    // needs before it sends anything.
                    binding.setTaskInfo(result);
                    hideProgress();
                } else {
                    onRequestError(message);
                }
            }
        });

        //请求数据传递
        request.start(new String[]{bulkId});

        // The count rises only here, after the detail request starts. It falls in hideProgress on
        // success and in onRequestError on failure.
        this.pendingRequests.incrementAndGet();
    }
    public  void reloadAll()
    {
        // Shows the progress dialog, then starts both fetches. They run independently, and only
        // the order fetch is counted in pendingRequests.
        ProgressHelper.showProgress(this, getString(R.string.web_view_spinner_progress_dialog_message));
        this.loadDetail();
        this.loadDetailItems();
    }
    /* 加载详情物品*/
    public final void  loadDetailItems()
    {
        //请求信息
        ApiRequest request = new TaskDetailRequest();

        //回调函数
        request.setCallback(new DataCallback<Map<String, Object>>() {
            @Override
            public void onResult(boolean success, String message, Map<String, Object> result) {
                if (success) {

                    // The reply is a map keyed "jyitem" and "hpitem". Each value is cast to its
                    // type and bound, and a missing key binds null.
                    DealParcel jyItems = (DealParcel) result.get("jyitem");
                    CargoOrder hpItems = (CargoOrder) result.get("hpitem");
                    binding.setCargoItem(hpItems);
                    binding.setDealItem(jyItems);
                } else {
                    // A failed item fetch only shows a toast and leaves pendingRequests alone,
                    // since this fetch never raised it.
                    CommonUtil.showToast(BulkTransportTaskDetailActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });

        request.start(new String[]{checkCode,wtNo});
    }

    public final void hideProgress() {
        // Busy clears only when the count returns to 0, so with two order fetches in flight the
        // first reply leaves it set.
        if (this.pendingRequests.decrementAndGet() == 0) {
            ProgressHelper.setBusy(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bulktransport_task_detail);

        //行选择
        this.checkCode =  getIntent().getStringExtra("checkcode");
        this.wtNo =  getIntent().getStringExtra("wtno");
        this.bulkId =  getIntent().getStringExtra("bulkid");
        this.position = getIntent().getIntExtra("position",0);

        //binding
        this.binding = DataBindingUtil.setContentView(this, R.layout.fragment_bulktransport_task_detail );
        this.fulfilButton = this.findViewById(R.id.bulk_btn_trade_fulfil);

        this.viewModel = new TradeDisplayHelper(this);

        this.viewModel.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                reloadAll();
            }
        });

        this.binding.setViewModel(this.viewModel);

        // Starts the first load; onResume follows and calls reloadAll again.
        reloadAll();

        ToolbarHelper.setupToolbar(this, "详情页面");

        //获取当前Activity的工具条
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toolbar toobar = (Toolbar) this.findViewById(R.id.toolbar);
        // The toolbar arrow returns result 3 with the position, which is the reply the list's
        // onActivityResult waits for.
        toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("position",position);
                setResult(3,intent);
                finish();
            }
        });




        //拼托货物的托盘货物调车信息
        this.fulfilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No deal can be made before the order detail has been bound.
                if (binding.getTaskInfo() == null) {
                    return;
                }

                // The button stays disabled while the request runs, so repeated taps can't send it
                // twice. It is re-enabled only on failure, because success leads on to the dialog.
                BulkTransportTaskDetailActivity.this.fulfilButton.setEnabled(false);

                //创建请求
                ApiRequest request = new PalletCarrierRequest();
                //回调函数
                request.setCallback(new ResultCallback<String>() {
                    @Override
                    public void onResult(boolean success, String result) {
                        // Success needs a non-null reply. The dialog then carries the order's
                        // pallet check code, not the reply string.
                        if (success && null != result ) {
                            showConfirmDispatchDialog(binding.getTaskInfo().getPallentChkCode());
                        } else {
                            MessageUtil.toast(BulkTransportTaskDetailActivity.this, R.string.prompt_create_deal_failed);
                            reloadAll();
                            BulkTransportTaskDetailActivity.this.fulfilButton.setEnabled(true);
                        }
                    }
                });

                // This request takes the pallet id as an Integer array rather than strings.
                request.start(new Integer[]{binding.getTaskInfo().getPalletId()});
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    /* 调车弹窗
     * @param tradeId 交易编号
     * **/
    public void showConfirmDispatchDialog(final String tradeId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_create_deal_success_confirm_dispatch)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent;

                        // User type 5 goes to the dispatcher claim screen and every other type to
                        // the driver claim screen. Both receive the code under "tradeid_tag".
                        if (UserSession.getUserType() == 5) {
                            intent = new Intent(BulkTransportTaskDetailActivity.this, DispatcherDispatchClaimActivity.class);
                        } else {
                            intent = new Intent(BulkTransportTaskDetailActivity.this, DriverDispatchClaimActivity.class);
                        }

                        intent.putExtra("tradeid_tag", tradeId);

                        BulkTransportTaskDetailActivity.this.startActivity(intent);
                        // This path sets no result, so the list screen does not scroll back to the
                        // row.
                        BulkTransportTaskDetailActivity.this.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling reloads the detail but leaves the fulfil button disabled.
                        reloadAll();
                    }
                })
                .show();
    }

    public final void onRequestError(String message) {
        // Mirrors hideProgress, so a failed order fetch counts down the same way a successful one
        // does.
        if (this.pendingRequests.decrementAndGet() == 0) {
            ProgressHelper.setBusy(false);
        }

        CommonUtil.showToast(this, message, Toast.LENGTH_LONG);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed here and answers with result 3. The position goes in a Bundle,
        // which the list's getIntExtra reads the same as putExtra.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);

            setResult(3, intent.putExtras(bundle));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("position",position);
        setResult(3,intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume refetches both parts, including the first resume right after onCreate.
        reloadAll();

    }
}
