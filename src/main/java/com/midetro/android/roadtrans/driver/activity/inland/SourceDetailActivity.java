/*
 * Displays one pallet order passed in under "item_tag", shows how many offers and deals it has,
 * and provides delete, edit, offer and list actions. onCreate reads the order, hands it to the
 * data-binding layout and lets ButterKnife fill the two count views; loadCounts then fills those
 * views, and it runs again on each onResume. The on...Click methods each take a View and act on
 * item, so they and loadCounts need item to be non-null.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.transaction.GoodsOfferActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivitySourceDetailBinding;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import cargo.model.DealRecord;
import cargo.model.MyGoodsOfferItem;
import cargo.listing.model.PalletOrder;
import app.notify.ToastUtils;
import app.cargo.request.ApplyRevokeRequest;
import app.api.trade.PalletDetailListRequest;
import app.api.trade.PalletListRequest;
import app.core.UserSession;

import java.util.List;

public class SourceDetailActivity extends AppCompatActivity {
    /**
     * Order read from the launching intent; null if the extra is missing.
     */
    public PalletOrder item = null;
    /**
     * True when the order's publisher code equals the session user id; it is set only in onCreate.
     */
    public boolean isOwner = false;

    public TextView  transactionNum;
    public TextView  offerNum;

    /**
     * 加载页面数据和其他控件
     */
    public final void loadCounts(){
        //加载报价数
        ApiRequest<List<MyGoodsOfferItem>> list_request = new PalletListRequest();

        list_request.setCallback(new ResultCallback<List<MyGoodsOfferItem>>() {
            @Override
            public void onResult(boolean success, List<MyGoodsOfferItem> data) {
                // A null list, for example after a failed request, shows 0 instead of leaving the
                // previous text.
                if (data != null)
                    offerNum.setText(""+data.size());
                else
                    offerNum.setText("0");
            }
        });
        // Both count requests take the pallet id as their single string argument.
        list_request.execute(new String[]{""+ item.getPalletId()});

        //加载成交数
        ApiRequest<List<DealRecord>> list_request2 = new PalletDetailListRequest();

        list_request2.setCallback(new DataCallback<List<DealRecord>>() {
            @Override
            public void onDataResult(boolean success, String errorCode, List<DealRecord> data) {
                if (data != null){
                    transactionNum.setText(""+data.size());
                }else{
                    transactionNum.setText("0");
                }



            }
        });
        list_request2.execute(new String[]{""+ item.getPalletId()});
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and sets it as content; ButterKnife.bind then
        // fills transactionNum and offerNum from that view tree.
        ActivitySourceDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_source_detail);
        ButterKnife.bind(this);
        // Gives the layout binding a reference to this activity.
        binding.setSourceActivity(this);

        // 获取货源待处理信息
        item = getIntent().getParcelableExtra("item_tag");


        if(item != null){
            // equals is called on the publisher code, so that code must be non-null here.
            isOwner = item.getCodePublisher().equals(UserSession.getUserId());
            binding.setSourceInfo(item);    // binding数据绑定
        }

        // 初始化ActionBar
        ToolbarHelper.setupToolbar(this,R.string.title_source_detail);

        // 加载页面数据和其他控件
        loadCounts();
    }
    /**
     * Asks for confirmation first; once confirmed, the tapped view stays disabled while the revoke
     * request is pending and is re-enabled if it fails.
     */
    public void onDeleteClick(final View view){
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("确认要删除该货源信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disabling here blocks a second delete while the first is still running.
                        view.setEnabled(false); // 提交之后，禁用按钮

                        // 发起Request
                        ApiRequest<String> request = new ApplyRevokeRequest();

                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String errorCode) {
                                if(success){
                                    Toast.makeText(SourceDetailActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                                    // 结束当前页面
                                    SourceDetailActivity.this.finish();
                                } else {
                                    // On failure the screen stays open and the button is
                                    // re-enabled so the user can try again.
                                    Toast.makeText(SourceDetailActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                                    view.setEnabled(true);
                                }
                            }
                        },true);

                        // The revoke request takes the pallet id as an Integer, unlike the count
                        // requests, which take it as a string.
                        request.execute(new Integer[]{item.getPalletId()});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.setEnabled(true);
                    }
                })
                .show();
    }

    public void onEditClick(View view){
        Intent intent = new Intent(SourceDetailActivity.this, SourceEditActivity.class);
        intent.putExtra("item_tag", item);
        SourceDetailActivity.this.startActivity(intent);
        // Finishing here means the user does not come back to this now-outdated detail page when
        // the edit screen closes.
        SourceDetailActivity.this.finish();
    }

    public void onOfferClick(View view){
        // Offering requires the session city to equal the fixed string or the user type to be 11;
        // the current user must then not be the publisher, and the pallet status must be "0", "2"
        // or "3". Every other combination only shows the same no-permission toast.
        if(UserSession.getCity().equals("内河管理员") || UserSession.getUserType() == 11){
            if(item.getCodePublisher().equals(UserSession.getUserId())){
                ToastUtils.showShort("权限不足，无法报价！");
            }
            else if(item.getPalletStatus().equals("0") || item.getPalletStatus().equals("2") || item.getPalletStatus().equals("3")){
                Intent intent = new Intent();   // 跳转页面
                // The offer screen receives the pallet id as a string under "id".
                intent.putExtra("id", "" + item.getPalletId());
                intent.setClass(this, GoodsOfferActivity.class);
                this.startActivity(intent);
            }
            else{
                ToastUtils.showShort("权限不足，无法报价！");
            }
        }
        else{
            ToastUtils.showShort("权限不足，无法报价！");
        }
    }

    public void onOfferListClick(View view){
        Intent intent = new Intent(this, MyGoodsIdOfferListActivity.class);
        // Both list screens receive the pallet id as a string under "pallet_id".
        intent.putExtra("pallet_id", "" + item.getPalletId());
        this.startActivity(intent);
    }

    public void onTransactionListClick(View view){
        Intent intent = new Intent(this, MyGoodsTransactionListActivity.class);
        intent.putExtra("pallet_id", "" + item.getPalletId());
        this.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts whenever the screen comes back to the front; on first start this
        // follows the call already made in onCreate.
        loadCounts();
    }
}
