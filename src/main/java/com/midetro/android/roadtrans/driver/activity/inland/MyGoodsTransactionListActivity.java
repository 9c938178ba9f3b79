/*
 * Lists the deal records of one pallet and lets the user act on a chosen record through a bottom
 * dialog. onCreate binds the recycler and swipe-refresh views through ButterKnife, then initViews
 * wires the adapter and starts the first load. loadTransactions fills the shared transactions list
 * that the adapter displays. Tapping a row opens showActionDialog, whose buttons start a contract
 * screen, open showWithdrawDialog to ask for a reason, or call submitDealStatus directly; each
 * successful status change reloads the list. The pallet id from the launching intent is sent with
 * every load and passed on to the contract screens.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.MyGoodsTransactionListRecycleViewAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.api.trade.PalletDetailListRequest;
import app.api.trade.SubmitDealDelete;
import cargo.model.DealRecord;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsTransactionListActivity extends AppCompatActivity {

    /**
     * The generated binding assigns these during ButterKnife.bind, so they stay null until
     * onCreate has called bind.
     */
    public RecyclerView GoodsTransactionListRecycleView;
    public SwipeRefreshLayout GoodsTransactionListSwipeRefreshLayout;

    /**
     * A single inflated action panel is reused by every action dialog, so showActionDialog must
     * reset its buttons' visibility and listeners each time it opens.
     */
    public View choiceItemView;
    public LinearLayout contractButton, withdrawButton, cancelWithdrawButton, agreeWithdrawButton, refuseWithdrawButton;
    /**
     * The adapter holds this same list instance, so loadTransactions replaces its contents in
     * place rather than assigning a new list.
     */
    public List<DealRecord> transactions;
    public MyGoodsTransactionListRecycleViewAdapter goodsAdapter;
    /**
     * Read from the "pallet_id" intent extra; it is the only parameter of each list load.
     */
    public String palletId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods_transaction_list);
        // Must run before initViews, which uses the two bound views; otherwise they would still be
        // null there.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        choiceItemView = LayoutInflater.from(this).inflate(R.layout.choice_item_goods_transaction, null);

        contractButton = choiceItemView.findViewById(R.id.contract);
        withdrawButton = choiceItemView.findViewById(R.id.withdraw);
        cancelWithdrawButton = choiceItemView.findViewById(R.id.cancle_withdraw);
        agreeWithdrawButton = choiceItemView.findViewById(R.id.agree_withdraw);
        refuseWithdrawButton = choiceItemView.findViewById(R.id.refuse_withdraw);

        ToolbarHelper.setupToolbar(this, R.string.title_transaction_edit);

        transactions = new ArrayList<>();
        palletId = getIntent().getStringExtra("pallet_id");

            // The adapter wraps transactions, so clear, addAll and notifyDataSetChanged are enough
            // to redraw the rows.
            goodsAdapter = new MyGoodsTransactionListRecycleViewAdapter(R.layout.list_item_transcation_goods, transactions);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            GoodsTransactionListRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));

            GoodsTransactionListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadTransactions();
                }
            });

            GoodsTransactionListRecycleView.setLayoutManager(manager);
            GoodsTransactionListRecycleView.setHasFixedSize(true);
            GoodsTransactionListRecycleView.setAdapter(goodsAdapter);
        // Only the index is forwarded; the record at that index is read again when a dialog button
        // is clicked.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showActionDialog(position);
            }
        });

            loadTransactions();

        }

    /**
     * Turns the spinner on, requests the records for palletId and turns the spinner off in both
     * callback branches. If data is null or empty, the current rows stay on screen and only a
     * no-data toast appears; otherwise the list is replaced and redrawn. The success flag is not
     * consulted, so the branch depends on data alone.
     */
    public final void loadTransactions() {
        GoodsTransactionListSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new PalletDetailListRequest();
        request.setRequestListener(new ResultCallback<List<DealRecord>>() {
            @Override
            public void onResult(boolean isSuccess, List<DealRecord> data) {
                if(data == null || data.size() == 0){
                    GoodsTransactionListSwipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort("暂无数据！");
                }else {
                    GoodsTransactionListSwipeRefreshLayout.setRefreshing(false);
                    transactions.clear();
                    transactions.addAll(data);
                    goodsAdapter.notifyDataSetChanged();
                }

            }
        });

        request.execute(new String[]{palletId});
    }

    /**
     * Sends a status change for one deal as a positional array: dealId, new status, optional
     * remark, current user id. On success it shows a toast and reloads the list so the rows show
     * the new state; on failure it shows the server's message and leaves the list as it is.
     */
    public final void submitDealStatus(String dealId, String delStatus, String delRemark) {
        ApiRequest request = new SubmitDealDelete();
        request.setRequestListener(new DataCallback<String>() {
            @Override
            public void onResult(final boolean isSuccess, final String message, final String result) {
                if (isSuccess) {
                    Toast.makeText(MyGoodsTransactionListActivity.this, R.string.prompt_do_success, Toast.LENGTH_SHORT).show();
                    loadTransactions();
                } else {
                    Toast.makeText(MyGoodsTransactionListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        request.execute(new String[]{dealId, delStatus, delRemark, UserSession.getUserId()});
    }
    /**
     * Builds a new dialog around the shared panel on every call, full width and anchored to the
     * bottom.
     */
    public void showActionDialog(final int position) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(choiceItemView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高可设置具体大小
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation; // 添加动画
        dialog.show();
        // The shared panel keeps the visibility left from the previous opening, so all four
        // conditional buttons are hidden first; the contract button is never hidden.
        withdrawButton.setVisibility(View.GONE);
        cancelWithdrawButton.setVisibility(View.GONE);
        agreeWithdrawButton.setVisibility(View.GONE);
        refuseWithdrawButton.setVisibility(View.GONE);

        // 根据撤回状态显示可用的操作
        switch (transactions.get(position).getDelType()) {
            // Example: with delType "1", the user whose id matches the applicant sees only cancel,
            // while anyone else sees agree and refuse; "2" or any other value leaves all four
            // hidden.
            case "0":
                withdrawButton.setVisibility(View.VISIBLE);
                break;
            case "1":
                if (UserSession.getUserId().equals(transactions.get(position).getApplyUserId())) {
                    cancelWithdrawButton.setVisibility(View.VISIBLE);
                } else {
                    agreeWithdrawButton.setVisibility(View.VISIBLE);
                    refuseWithdrawButton.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                break;
        }
        // Listeners are replaced on each opening so that they capture this call's position and
        // dialog instead of those of an earlier call.
        contractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A record with extra info opens the existing contract. Otherwise, delType "2" or
                // state "4" blocks creation with a toast, and any other record opens the
                // add-contract screen; every path then closes the dialog.
                if (transactions.get(position).getExtraInfo() != null) {
                    Intent intent = new Intent(MyGoodsTransactionListActivity.this, MyGoodsContractActivity.class);
                    intent.putExtra("deal_id", transactions.get(position).getDealId());
                    intent.putExtra("pallet_id", palletId);
                    startActivity(intent);

                } else if("2".equals(transactions.get(position).getDelType()) || "4".equals(transactions.get(position).getState())){
                    ToastUtils.showShort("该交易状态无法新增合同!");

                }else {
                    Intent intent = new Intent(MyGoodsTransactionListActivity.this, AddContractActivity.class);
                    intent.putExtra("deal_id", transactions.get(position).getDealId());
                    intent.putExtra("pallet_id", palletId);
                    startActivity(intent);

                }
                dialog.dismiss();
            }
        });
        // Withdrawing needs a reason, so it goes through showWithdrawDialog with status "1"
        // instead of submitting directly.
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWithdrawDialog(position, "1");
                dialog.dismiss();
            }
        });

        // Cancel and refuse both submit status "0" without a remark; agree submits "2".
        cancelWithdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDealStatus(transactions.get(position).getDealId(), "0", null);
                dialog.dismiss();
            }
        });

        agreeWithdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDealStatus(transactions.get(position).getDealId(), "2", null);
                dialog.dismiss();
            }
        });

        refuseWithdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDealStatus(transactions.get(position).getDealId(), "0", null);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for a remark, then submits withdrawStatus for the record at position. The centered
     * dialog stays open while the remark is empty. isEmpty checks only the length, so a remark of
     * spaces passes.
     */
    public void showWithdrawDialog(final int position, final String withdrawStatus) {
        View withdrawDialogView = LayoutInflater.from(this).inflate(R.layout.request_for_withdraw_dialog, null);
        final EditText remarkEdit = withdrawDialogView.findViewById(R.id.remark);
        Button commitButton = withdrawDialogView.findViewById(R.id.commit);
        Button cancelButton = withdrawDialogView.findViewById(R.id.cancel);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(withdrawDialogView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation; // 添加动画
        dialog.show();

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remarkEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort("撤回理由不能为空！");
                } else {
                    // The record is looked up by index when commit is clicked, so the list
                    // contents at that moment decide which deal is sent.
                    submitDealStatus(transactions.get(position).getDealId(), withdrawStatus, remarkEdit.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
