/*
 * Shows the contract templates returned for UserSession.getUserId() in a pull-to-refresh list, and
 * lets the user open or delete one from a bottom menu. initView wires the list and starts the
 * first load. loadContracts refills contractList in place, so the adapter, which holds that same
 * list, sees each change. Tapping a row opens showContractMenu for that index. Delete sends the
 * template id to SubmitMbId and reloads on success, while view opens
 * TemplateContractDetailsActivity with the id under "mb_id". The view fields must be bound by
 * ButterKnife.bind in onCreate before initView runs.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.TemplateContractAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.MemberBill;
import app.notify.ToastUtils;
import app.api.trade.QueryMbOwnerList;
import app.api.trade.SubmitMbId;

import java.util.ArrayList;
import java.util.List;

public class TemplateContractActivity extends AppCompatActivity{

    public RecyclerView TemplateContractRecycleView;
    public TemplateContractAdapter adapter;
    public SwipeRefreshLayout TemplateContractSwipeRefreshLayout;
    /**
     * Shared with the adapter: it is created once in initView and afterwards only cleared and
     * refilled, so the adapter keeps the same instance, and row positions index into it.
     */
    public List<MemberBill> contractList;
    public Button finish;
    public TextView title;
    public TextView addData;
    /**
     * Inflated once and reused as the custom view of every dialog that showContractMenu builds;
     * its three rows are looked up once into the fields below.
     */
    public View menuView;
    public LinearLayout deleteView;
    public LinearLayout modifyView;
    public LinearLayout seeView;


    public void initView() {
        title.setText("合同模板");
        addData.setText("新增");

        // Inflated with no parent because it is attached later as the dialog's content.
        menuView = LayoutInflater.from(this).inflate(R.layout.choice_item_contract,null);
        deleteView=(LinearLayout)menuView.findViewById(R.id.delete);
        modifyView=(LinearLayout) menuView.findViewById(R.id.modify);
        seeView=(LinearLayout) menuView.findViewById(R.id.see);
        contractList= new ArrayList<>();
        // The adapter receives the contractList reference itself, which is why loadContracts must
        // mutate the list rather than replace it.
        adapter = new TemplateContractAdapter(R.layout.list_item_template_contract, contractList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, 0, 20,
                ContextCompat.getColor(TemplateContractActivity.this, R.color.background));

        TemplateContractRecycleView.addItemDecoration(dividerItemDecoration);
        // A pull gesture reruns the same load as startup; loadContracts turns the spinner on and
        // off itself.
        TemplateContractSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContracts();
            }
        });
        TemplateContractRecycleView.setLayoutManager(linearLayoutManager);
        TemplateContractRecycleView.setHasFixedSize(true);
        TemplateContractRecycleView.setAdapter(adapter);
        // 设置Item点击监听器
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                showContractMenu(position);
            }
        });

        loadContracts();

    }

    /**
     * Builds a fresh dialog on each tap but reuses menuView and its rows. The listeners are set
     * again on every call, replacing the previous ones, so they capture this call's position and
     * dialog.
     */
    public void showContractMenu(int position) {
        MaterialDialog.Builder dialogBuilder=new MaterialDialog.Builder(this);
        dialogBuilder.customView(menuView,false);
        dialogBuilder.backgroundColorRes(R.color.white);
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        MaterialDialog dialog=dialogBuilder.build();
        // The window is adjusted after build() and before show(): full width, content height,
        // pinned to the bottom, with its own background and animation.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();
        // Only the delete and view rows stay visible in this menu.
        modifyView.setVisibility(View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is resolved against contractList at click time, so it refers to
                // whatever row holds that index then.
                deleteContract(contractList.get(position).getMbId());
                dialog.dismiss();
            }
        });
        seeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The key "mb_id" must match the one TemplateContractDetailsActivity reads in its
                // initView.
                intent.putExtra("mb_id", contractList.get(position).getMbId());
                intent.setClass(TemplateContractActivity.this, TemplateContractDetailsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }


    /**
     * Turns the spinner on, queries with the user id as the single argument, and stops the spinner
     * whatever the outcome. A failed reply leaves the current rows in place and toasts the
     * returned message.
     */
    public final void loadContracts() {
        TemplateContractSwipeRefreshLayout.setRefreshing(true);
        ApiRequest apiRequest = new QueryMbOwnerList();
        apiRequest.setCallback(new DataCallback<List<MemberBill>>() {
            @Override
            public void onResult(boolean repl, String mesg, List<MemberBill> data) {
                TemplateContractSwipeRefreshLayout.setRefreshing(false);
                if (repl) {
                    // A null or empty result clears contractList, refreshes the adapter and shows
                    // a toast.
                    if (data == null || data.size() == 0) {
                        contractList.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("暂无数据！");
                    } else {
                        // Clearing and then adding keeps the adapter's list instance, so the
                        // following notify redraws every row from the new data.
                        contractList.clear();
                        contractList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(mesg);
                }
            }
        });
        apiRequest.execute(new String[]{UserSession.getUserId()});

    }

/*
* 合同删除
* */

    public final void deleteContract(final String mb_id) {
        // Sends the template id as the only argument. On success the list is reloaded from the
        // server rather than the row being removed locally, so the shown rows match the server.
        ApiRequest apiRequest = new SubmitMbId();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean repl, String mesg, String data) {
                if (repl) {
                    ToastUtils.showShortRes(R.string.prompt_delete_success);
                    loadContracts();
                } else {
                    ToastUtils.showShort(mesg);
                }
            }
        });
        apiRequest.execute(new String[]{mb_id});
    }


    /**
     * Reached through the click listeners that the binding class sets on the finish and add_data
     * views; any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.add_data:
                Intent intent = new Intent();
                intent.setClass(TemplateContractActivity.this, AddTemplateContractActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_contract);
        // Must follow setContentView so the ids can be found, and precede initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, for example after
        // AddTemplateContractActivity or the details screen closes, so templates added elsewhere
        // appear.
        this.loadContracts();
    }



}
