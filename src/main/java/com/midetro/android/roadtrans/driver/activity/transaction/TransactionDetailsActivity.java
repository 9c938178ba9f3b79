/*
 * Shows one transaction's cargo and deal details, and lets the user sign or view a contract,
 * request a withdrawal, cancel that request, or accept or refuse the other party's request.
 * onCreate inflates the layout and binds the view fields, then initFromIntent reads the deal and
 * pallet ids and calls loadDetails. loadDetails sends two requests whose callbacks fill the text
 * views and choose which action layouts are visible. Taps on those layouts reach onClick, which
 * starts another activity, opens the withdrawal dialog, or calls postTransactionOp. A successful
 * postTransactionOp reloads the details through reloadDetails, so the views and buttons show the
 * deal's new state.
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

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.AddContractActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsContractActivity;

import app.api.trade.PalletInfoRequest;
import app.api.trade.QueryDealDetail;
import app.api.trade.SubmitDealDelete;
import cargo.model.PalletInfo;
import cargo.model.DealDetail;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The view fields are public and unassigned here; the binding class fills them from
 * activity_transaction_details, and they must be set before any loadDetails callback runs, since
 * those callbacks write to them without null checks.
 */
public class TransactionDetailsActivity extends AppCompatActivity {
    public TextView codeStartCity;
    public TextView codeEndCity;
    public TextView cargomark;
    public TextView weight;
    public TextView cargoUnit;
    public TextView yxq;
    public TextView vesseltype;
    public TextView fhtime;
    public TextView duetime;
    public TextView price;
    public TextView goodsRemark;
    public TextView adder;
    public TextView goodsLinker;
    public TextView goodsLinkNo;
    public TextView fyerName;
    public TextView carrierName;
    public TextView jyDanjia;
    public TextView jyState;
    public TextView delcomp;
    public TextView delremark;
    /**
     * These seven LinearLayouts act as action buttons whose clicks the binding forwards to
     * onClick; all but close are hidden or shown by loadDetails.
     */
    public LinearLayout SignOffer;
    public LinearLayout seeOffer;
    public LinearLayout ToVoid;
    public LinearLayout ToVoidCancel;
    public LinearLayout agreeVoid;
    public LinearLayout refuseVoid;
    public LinearLayout close;



    /**
     * Read from the launching Intent's "deal_id" and "pallet_id" extras, each is null if its extra
     * is absent; dealId feeds the deal request and postTransactionOp, palletId the pallet request,
     * and both go to the contract screens.
     */
    public String dealId;
    public String palletId;


    /** 上下文初始化 */

    public void initFromIntent() {
        // The toolbar is set up first and loadDetails runs last, so both ids are assigned before
        // the requests receive them.
        ToolbarHelper.setupToolbar(this, R.string.title_transaction_edit);
        Intent intent = getIntent();
        this.dealId = intent.getStringExtra("deal_id");
        this.palletId = intent.getStringExtra("pallet_id");
        loadDetails();
    }

    /**
     * Sends two independent requests: pallet info fills the route, cargo and shipper fields, while
     * deal detail fills party names, unit price, status text and the action layouts. It runs on
     * first show and again after each successful postTransactionOp.
     */
    public final void loadDetails() {
        ApiRequest palletRequest = new PalletInfoRequest();
        palletRequest.execute(new DataCallback<PalletInfo>() {
            @Override
            public void onResult(boolean success, String message, PalletInfo data) {
                // A successful response with null data leaves the fields unchanged and shows no
                // message, unlike the deal request below, which shows a toast when its body is
                // null.
                if (success) {
                    // 运价货载信息
                    if (data != null) {
                        codeStartCity.setText(data.getCodeStartCity());
                        codeEndCity.setText(data.getCodeEndCity());

                        cargomark.setText(data.getCargoMark());
                        weight.setText(data.getWeight());
                        cargoUnit.setText(data.getCargoUnit());
                        yxq.setText(data.getValidity());
                        vesseltype.setText(data.getVesselType());
                        fhtime.setText(data.getFhTime());
                        duetime.setText(data.getDueTime());
                        price.setText(data.getPrice());
                        goodsRemark.setText(data.getGoodsRemark());

                        // 发货人信息
                        adder.setText(data.getAdder());
                        goodsLinker.setText(data.getGoodsLinker());
                        goodsLinkNo.setText(data.getGoodsLinkNo());
                    }
                }
                // 失败
                else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // palletId is the only parameter given to the pallet request.
        palletRequest.setParams(palletId);

        ApiRequest dealRequest = new QueryDealDetail();
        dealRequest.execute(new DataCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, String errorMessage, DealDetail deal) {
                if (success) {
                    // 客户
                    if (deal != null) {
                        fyerName.setText(deal.getFyer());
                        carrierName.setText(deal.getCarrier());

                        jyDanjia.setText(deal.getDjje());

                        // Every toggled action layout is hidden and both withdrawal labels are
                        // cleared first, so a reload after a state change leaves no buttons or
                        // text from the previous result.
                        ToVoid.setVisibility(View.GONE);
                        seeOffer.setVisibility(View.GONE);
                        SignOffer.setVisibility(View.GONE);
                        ToVoidCancel.setVisibility(View.GONE);
                        agreeVoid.setVisibility(View.GONE);
                        refuseVoid.setVisibility(View.GONE);

                        delcomp.setText("");
                        delremark.setText("");

                        // Example: delType "0", htId null, delState "1", state "0" shows ToVoid
                        // and SignOffer; the same deal with delState "2" or state "4" shows only
                        // ToVoid, and a non-null contract id shows seeOffer instead of SignOffer.
                        switch (deal.getDelType()){
                            case "0": //未撤回
                                ToVoid.setVisibility(View.VISIBLE);
                                if (deal.getHtId() != null){
                                    seeOffer.setVisibility(View.VISIBLE);
                                }
                                else if (!("2".equals(deal.getDelState()) || "4".equals(deal.getState())) ) {
                                    SignOffer.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "1": //申请撤回
                                // When the current user id equals delComp, this user made the
                                // request, so only the cancel action shows; otherwise the other
                                // party asked, and both agree and refuse show.
                                if (UserSession.getUserId().equals(deal.getDelComp())){
                                    delcomp.setText("已申请撤回交易");
                                    delremark.setText("原因：" + deal.getDelRemark());

                                    ToVoidCancel.setVisibility(View.VISIBLE);

                                }
                                else {
                                    delcomp.setText("对方申请撤回交易");
                                    delremark.setText("原因：" + deal.getDelRemark());

                                    agreeVoid.setVisibility(View.VISIBLE);
                                    refuseVoid.setVisibility(View.VISIBLE);
                                }
                                // This is the same contract rule as case "0", so a pending
                                // withdrawal still allows viewing or signing the contract.
                                if (deal.getHtId() != null){
                                    seeOffer.setVisibility(View.VISIBLE);
                                }
                                else if (!("2".equals(deal.getDelState()) || "4".equals(deal.getState())) ) {
                                    SignOffer.setVisibility(View.VISIBLE);
                                }
                                break;
                            // A voided deal shows no action layout except close, since all the
                            // others were hidden above.
                            case "2": //已作废
                                delremark.setText("已作废");
                                break;
                        }

                        // Maps status codes 0 to 4 and 10 to 12 to text; any other code leaves
                        // jyState with its previous text, because it is not cleared above.
                        switch (deal.getState()){
                            case "0":
                                jyState.setText("已达成交易");
                                break;
                            case "1":
                                jyState.setText("已开始运输");
                                break;
                            case "2":
                                jyState.setText("运输完成");
                                break;
                            case "3":
                                jyState.setText("交易完成");
                                break;
                            case "4":
                                jyState.setText("待确认定向");
                                break;
                            case "10":
                                jyState.setText("对方申请撤回");
                                break;
                            case "11":
                                jyState.setText("申请撤回");
                                break;
                            case "12":
                                jyState.setText("已撤回");
                                break;
                        }

                    } else {
                        // A success with no deal body is reported with the same toast as a
                        // failure.
                        ToastUtils.showShort(errorMessage);
                    }
                } else {
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
        dealRequest.setParams(dealId);
    }

    /**
     * state is the value sent to postTransactionOp on commit; onClick passes "1" from the To_void
     * layout.
     */
    public void showWithdrawDialog(final String state) {
        // Inflated with a null parent because the dialog supplies its own container.
        View mview = LayoutInflater.from(this).inflate(R.layout.request_for_withdraw_dialog, null);

        final EditText remark = mview.findViewById(R.id.remark);
        final Button commitButton = mview.findViewById(R.id.commit);
        final Button cancelButton = mview.findViewById(R.id.cancel);

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setContentView(mview, false);
        builder.setBackgroundColorRes(R.color.white);
        builder.setPosition(GravityEnum.CENTER);//设置弹窗的位置，底部，顶部，中间

        final MaterialDialog dialog = builder.build();//创建对话框对象
        // Window settings are applied after build and before show, so the dialog opens full width
        // and centred, with the custom background and animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();


        commitButton.setOnClickListener((view) -> {
            // An empty reason keeps the dialog open and shows a toast; a reason made only of
            // spaces is not empty and is sent.
            if (remark.getText().toString().isEmpty()){
                ToastUtils.showShort("撤回理由不能为空！");
            }else {
                // The request is sent and the dialog closes at once; the result toast comes later
                // from postTransactionOp's callback.
                postTransactionOp(dealId, state, remark.getText().toString());
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }


    /** 单击事件 */

    public void onClick(View view) {
        // Each case matches one of the seven ids whose clicks the binding forwards here; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.Sign_offer: {
                // Both contract screens get the same deal and pallet ids: Sign_offer opens
                // AddContractActivity, and see_offer opens MyGoodsContractActivity.
                Intent intent = new Intent(this,AddContractActivity.class);
                intent.putExtra("deal_id",dealId);
                intent.putExtra("pallet_id",palletId);
                startActivity(intent);
            }
            break;
            case R.id.see_offer: {
                Intent intent = new Intent(this, MyGoodsContractActivity.class);
                intent.putExtra("deal_id", dealId);
                intent.putExtra("pallet_id", palletId);
                startActivity(intent);
            }
            break;
            case R.id.To_void: {
                showWithdrawDialog("1");
            }
            break;
            case R.id.To_void_cancel: {
                // Cancelling one's own request and refusing the other party's both send "0" with
                // no remark, while agreeing sends "2"; these codes match the delType cases read in
                // loadDetails.
                postTransactionOp(dealId, "0", null);
            }
            break;
            case R.id.agree_void:
                postTransactionOp(dealId, "2", null);
                break;
            case R.id.refuse_void:
                postTransactionOp(dealId, "0", null);
                break;
            case R.id.close:
                finish();
                break;
        }
    }


    /** 重写 */

    @Override
    public void onCreate(Bundle state) {
        // The layout is set before ButterKnife.bind so the bound views exist, and binding comes
        // before initFromIntent because the loadDetails callbacks write to those fields.
        super.onCreate(state);
        setContentView(R.layout.activity_transaction_details);
        ButterKnife.bind(this);
        initFromIntent();
    }


    /**
     * Sends dealId, the target state, the remark (null except from the withdrawal dialog) and the
     * current user id. On success it shows a toast and reruns both detail requests; on failure it
     * shows only a toast and leaves the views as they were, and the message argument is never
     * displayed.
     */
    public final void postTransactionOp(String dealId, String state, String remark) {
        ApiRequest request = new SubmitDealDelete();
        request.execute(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String message) {
                if (success) {
                    Toast.makeText(TransactionDetailsActivity.this, R.string.prompt_do_success, Toast.LENGTH_SHORT).show();
                    reloadDetails(TransactionDetailsActivity.this);
                } else {
                    Toast.makeText(TransactionDetailsActivity.this, R.string.prompt_do_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.setParams(dealId, state, remark, UserSession.getUserId());
    }

    /**
     * A static helper that only calls loadDetails on the given activity; postTransactionOp's
     * callback passes the enclosing instance.
     */
    public static void reloadDetails(TransactionDetailsActivity context) {
        context.loadDetails();
    }

}
