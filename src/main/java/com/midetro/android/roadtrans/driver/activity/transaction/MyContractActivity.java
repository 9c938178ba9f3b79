/*
 * Shows the signed-in user's contracts as a paged, pull-to-refresh list and lets the user act on
 * one of them. Tapping a row opens a bottom dialog whose delete, supplement and view entries
 * depend on the contract's state. Delete and supplement each call the server and then reload page
 * one, while view opens the goods-contract screen with the deal and pallet ids. refreshContracts
 * owns the page counter shared by the swipe, load-more and resume paths. The contracts list is the
 * same instance the adapter displays, so it is changed in place and followed by a notify call.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsContractActivity;
import com.midetro.android.roadtrans.driver.adapter.freshwater.ContractListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.request.contract.ContractIdRequest;
import app.api.trade.QueryCarrierList;
import app.api.trade.SubmitContractBc;
import cargo.model.CarrierRecord;
import cargo.model.DealContract;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class MyContractActivity extends AppCompatActivity {
    /**
     * Backing list handed to the adapter by reference; refreshContracts clears it and appends to
     * it in place, and the dialog handlers index into it by adapter position.
     */
    public List<DealContract> contracts;
    public ContractListAdapter adapter;
    /**
     * Next page number to request; refreshContracts sends the current value and then
     * post-increments it, so after a refresh that fetched page 1 it holds 2.
     */
    public volatile int pageIndex = 1;

    /**
     * Entries of the operation dialog, looked up once from choiceView and given new click
     * listeners on each row tap.
     */
    public LinearLayout deleteLayout, modifyLayout, seeLayout;

    /**
     * Dialog content views inflated once in initViews and reused by every dialog built from them,
     * so state such as entered supplement text stays between showings.
     */
    public View choiceView, supplementView;

    public EditText supplementInput;

    public Button commitButton, cancelButton;

    public TextView toolbarTitle;
    public Toolbar toolbar;
    public RecyclerView MyContractRecycleView;
    public SwipeRefreshLayout MyContractSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contract2);
        // Binding fills the toolbar, list and refresh-layout fields through
        // MyContractActivity_ViewBinding, and initViews dereferences them, so it has to run after
        // this; the first data load happens in onResume, not here.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Builds the reusable dialog views and wires the list: a swipe reloads page one, reaching the
     * end asks for the next page, and a tap opens the operation dialog for that row.
     */
    public void initViews() {

        ToolbarHelper.setupToolbar(this, R.string.title_contract_me);

        contracts = new ArrayList<>();

        // Inflated without a parent so it can be set as the custom view of each new dialog.
        choiceView = LayoutInflater.from(this).inflate(R.layout.choice_item_contract, null);

        deleteLayout = choiceView.findViewById(R.id.delete);
        modifyLayout = choiceView.findViewById(R.id.modify);
        seeLayout = choiceView.findViewById(R.id.see);

        supplementView = LayoutInflater.from(this).inflate(R.layout.choice_bucong_contract,null);


        supplementInput = supplementView.findViewById(R.id.buCong_data);

        commitButton = supplementView.findViewById(R.id.commit);

        cancelButton = supplementView.findViewById(R.id.cancel);


        // Setup contract list
        adapter = new ContractListAdapter(R.layout.list_item_contract, contracts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyContractRecycleView.addItemDecoration(
                new DividerItemDecoration(this, 0, 20,
                        ContextCompat.getColor(this, R.color.background)));
        // Pull-to-refresh restarts from page one and replaces the list.
        MyContractSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContracts(true);
            }
        });
        MyContractRecycleView.setLayoutManager(layoutManager);
        MyContractRecycleView.setHasFixedSize(true);
        MyContractRecycleView.setAdapter(adapter);

        //点击合同item　选择删除，修改，查看
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showOperationDialog(position);
            }
        });

        // Load more contracts
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends the page at pageIndex without resetting it.
                refreshContracts(false);
            }
        }, MyContractRecycleView);
    }

    /**
     * Shows the row-action dialog anchored at the bottom at full width and picks the applicable
     * actions from the contract's state string: delete only for "0", supplement for "0" or "1",
     * and view always. Because the layouts are shared, their click listeners are replaced on each
     * call so that they capture this position.
     */
    public void showOperationDialog(final int position){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(choiceView,false);
        builder.backgroundColorRes(R.color.white);            //设置mBuilder背景色

        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        // The window layout is set after build so the dialog spans the screen width and sits at
        // the bottom; the animation style is applied through the window attributes.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;

        dialog.show();


        // Example: state "1" hides delete but keeps supplement, and state "2" leaves only view.
        if (contracts.get(position).getState().equals("0")){
            deleteLayout.setVisibility(View.VISIBLE);
        }else {

            deleteLayout.setVisibility(View.GONE);
        }

        if (contracts.get(position).getState().equals("0") || contracts.get(position).getState().equals("1")){

            modifyLayout.setVisibility(View.VISIBLE);
        }else {

            modifyLayout.setVisibility(View.GONE);
        }

        //删除操作按钮
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends this row's contract id; the list reloads from page one on success.
                deleteContract(contracts.get(position).getId());
                dialog.dismiss();
            }
        });

        //查看操作按钮
        seeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent gotoContractIntent = new Intent();
                // The detail screen receives the tapped contract's deal id and pallet id under
                // these keys.
                gotoContractIntent.putExtra("deal_id", contracts.get(position).getDealId());
                gotoContractIntent.putExtra("pallet_id", contracts.get(position).getPalletId());
                gotoContractIntent.setClass(MyContractActivity.this, MyGoodsContractActivity.class);
                startActivity(gotoContractIntent);
                dialog.dismiss();

            }
        });

        //补充按钮
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the supplement dialog for the same row before closing this one.
                showSupplementDialog(position);
                dialog.dismiss();
            }
        });

    }

    /**
     * Centered dialog that collects supplement text and submits it for the contract at position as
     * a CarrierRecord serialized to JSON.
     */
    public void showSupplementDialog(final int position){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(supplementView,false);
        builder.backgroundColorRes(R.color.white);            //设置mBuilder背景色
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;

        dialog.show();

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input is rejected with a toast, and the dialog stays open.
                if (supplementInput.getText().toString().isEmpty()){
                    ToastUtils.showShort("补充内容不能空！");
                    return;
                }

                // One timestamp is shared by whichever party time fields are set below.
                String nowTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                CarrierRecord r = new CarrierRecord();
                r.setContractId(contracts.get(position).getId());
                r.setContent(supplementInput.getText().toString());
                // The record copies the contract id and its current state; which party's name,
                // company and time get filled depends on the user type.
                r.setState(contracts.get(position).getState());

                // User type 6 fills party one and type 11 fills party two; any type other than 6,
                // 10 or 11 sends neither side.
                if (UserSession.getUserType() == 6){

                    r.setPartyOneName(contracts.get(position).getPartyOneName());
                    r.setPartyOneCompany(contracts.get(position).getPartyOneCompany());
                    r.setPartyOneTime(nowTime);

                }

                if (UserSession.getUserType() == 11){
                    r.setPartyTwoName(contracts.get(position).getPartyTwoName());
                    r.setPartyTwoCompany(contracts.get(position).getPartyTwoCompany());
                    r.setPartyTwoTime(nowTime);
                }

                // Type 10 picks the side by comparing the user id with each party id: if it
                // matches both ids, both sides are filled, and if it matches neither, none is.
                if (UserSession.getUserType() == 10){

                    // Fill in the side of the contract that belongs to the current user
                    if (UserSession.getUserId().equals(contracts.get(position).getPartyOneId())){

                        r.setPartyOneName(contracts.get(position).getPartyOneName());
                        r.setPartyOneCompany(contracts.get(position).getPartyOneCompany());
                        r.setPartyOneTime(nowTime);

                    }

                    if (UserSession.getUserId().equals(contracts.get(position).getPartyTwoId())){
                        r.setPartyTwoName(contracts.get(position).getPartyTwoName());
                        r.setPartyTwoCompany(contracts.get(position).getPartyTwoCompany());
                        r.setPartyTwoTime(nowTime);
                    }

                }

                // Gson writes the record's non-null fields as a JSON string, which submitOperation
                // sends as its only request argument.
                Gson gson = new Gson();
                String record = gson.toJson(r);
                submitOperation(record);
                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog; the entered text stays in the reused input.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display as well as on return from the detail screen, so every visit
        // reloads page one.
        refreshContracts(true);
    }

    /**
     * Requests one page of 10 contracts for the current user and merges it into contracts: true
     * resets to page 1 and replaces the list, and false appends the next page. A page shorter than
     * 10 tells the adapter there is nothing more to load. Example with 23 contracts: pages 1 and 2
     * return 10 each and load-more completes, then page 3 returns 3 and load-more ends.
     */
    public final void refreshContracts(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        // The spinner is shown for load-more too and is hidden as soon as any result arrives.
        MyContractSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new QueryCarrierList();
        request.setCallback(new DataCallback<List<DealContract>>() {
            @Override
            public void onResult(boolean success, String message, List<DealContract> data) {
                MyContractSwipeRefreshLayout.setRefreshing(false);
                if (success) {
                    // A null or empty page sets the empty view. A refresh also clears the existing
                    // items, and a later page ends load-more.
                    if (data == null || data.size() == 0) {
                        adapter.setEmptyView(R.layout.layout_view_empty, MyContractRecycleView);
                        if (refresh) {
                            contracts.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            contracts.clear();
                            contracts.addAll(data);
                            // A refresh turns load-more on again before the new page size is
                            // checked.
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(contracts);
                            adapter.notifyDataSetChanged();
                            if(data.size() < 10)
                                adapter.loadMoreEnd();
                        } else {
                            contracts.addAll(data);
                            adapter.notifyDataSetChanged();
                            if(10 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    // On failure the empty view is set; only a failed load-more undoes the
                    // increment, so the same page is asked again, and marks the load-more as
                    // failed.
                    adapter.setEmptyView(R.layout.layout_view_empty, MyContractRecycleView);
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                }
            }
        });
        // Arguments in order are the page number, the page size 10 and the user id twice; the
        // post-increment runs when the array is built, before the request is sent.
        request.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                UserSession.getUserId(), UserSession.getUserId()});
    }

    /**
     * Deletes the contract with the given id on the server; success reloads page one, and failure
     * toasts the server's message.
     */
    public final void deleteContract(final String recordId) {
        ApiRequest request = new ContractIdRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    Toast.makeText(MyContractActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT)
                            .show();
                    refreshContracts(true);
                } else {
                    Toast.makeText(MyContractActivity.this, message, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        request.execute(new String[]{
                recordId});
    }

    //提交合同补充
    public final void submitOperation(final String recordId) {
        // Sends the supplement JSON, with the same reload on success and message toast on failure
        // as deleteContract.
        ApiRequest request = new SubmitContractBc();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    ToastUtils.showShort("操作成功！");
                    refreshContracts(true);
                } else {
                    Toast.makeText(MyContractActivity.this, message, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        request.execute(new String[]{
                recordId});
    }
}
