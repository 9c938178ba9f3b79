/*
 * Displays one deal's transport contract and lets the signed-in party confirm it, request or
 * withdraw voiding, or answer a void request. initData reads the deal id from the intent, and
 * loadContractDetails then sends two queries. The first fills the contract fields, decides from
 * state and creators which action panels appear, and triggers loadContractCount. The second fills
 * the route and cargo fields. Taps reach updateState through onClick, which edits the cached
 * contract according to user type and submits it as Gson JSON through submitUpdate; on success the
 * details are reloaded.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.notify.DateUtils;
import app.notify.ToastUtils;
import app.request.contract.ContractSaveRequest;
import app.api.trade.QueryContractList;
import app.api.trade.QueryDealDetail;
import app.api.trade.QueryDealInfo;

import cargo.model.CarrierRecord;
import cargo.model.DealContract;
import cargo.model.DealDetail;

import java.util.List;

/**
 * ClassName    : MyGoodsContractActivity
 * Description  : 物流交易合同
 */
public class MyGoodsContractActivity extends AppCompatActivity {
    //收货单位名称
    @BindView(R.id.jCarrierName)
    public TextView jCarrierName;
    @BindView(R.id.vesseltype)
    public TextView vesseltype;
    //交易合同编码
    @BindView(R.id.dealNo)
    public TextView dealNo;
    @BindView(R.id.remark)
    public TextView remark;
    //运费结算方式
    @BindView(R.id.yfjsfs)
    public TextView yfjsfs;
    //货损率
    @BindView(R.id.huosun)
    public TextView huosun;
    @BindView(R.id.delremark)
    public TextView delremark;
    //物运品名
    @BindView(R.id.cargomark)
    public TextView cargomark;
    //单位
    @BindView(R.id.cargoUnit)
    public TextView cargoUnit;
    //订单日期
    @BindView(R.id.ddsj)
    public TextView ddsj;
    //发放日期
    @BindView(R.id.ffrq)
    public TextView ffrq;
    //发货单位
    @BindView(R.id.yFyerName)
    public TextView yFyerName;
    //始发港
    @BindView(R.id.codeStartCity)
    public TextView codeStartCity;
    //目的港
    @BindView(R.id.codeEndCity)
    public TextView codeEndCity;
    //单价
    @BindView(R.id.danjia)
    public TextView danjia;
    //金额
    @BindView(R.id.djje)
    public TextView djje;
    //无猜破冲
    @BindView(R.id.wypc)
    public TextView wypc;
    //状态布局
    @BindView(R.id.state_LinearLayout)
    public LinearLayout stateLinearLayout;

    //查询更多
    @BindView(R.id.query_btn)
    public LinearLayout queryBtn;

    @BindView(R.id.contraction_data_num)
    public TextView contractionDataNum;

    //关闭
    @BindView(R.id.close)
    public LinearLayout close;

    @BindView(R.id.state)
    public TextView stateText;

    //收货单位
    @BindView(R.id.CarrierName)
    public TextView carrierName;

    //发货单位
    @BindView(R.id.FyerName)
    public TextView fyerName;

    @BindView(R.id.jCarrierRealName)
    public TextView carrierRealName;

    @BindView(R.id.yfyerRealName)
    public TextView fyerRealname;

    @BindView(R.id.carriercreatetime)
    public TextView carriercreatetime;

    @BindView(R.id.fyercreatetime)
    public TextView fyercreatetime;

    @BindView(R.id.To_void)
    public LinearLayout ToVoid;

    @BindView(R.id.To_void_cancel)
    public LinearLayout ToVoidCancel;

    @BindView(R.id.agree_void)
    public LinearLayout agreeVoid;

    @BindView(R.id.refuse_void)
    public LinearLayout refuseVoid;

    @BindView(R.id.delcomp)
    public TextView delcomp;

    // 合同已选中的对象
    public DealContract contract;

    /**
     * Taken from the "deal_id" extra and passed as the only parameter of both detail queries.
     */
    public String dealId;//订单id

    /**
     * Copied from htId in the details response; query_btn forwards it to
     * SupplementContractListActivity and is null until that response arrives.
     */
    public String contractId;//合同id


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods_contract);
        // Must come before initData, because the query callbacks write into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     *描述：获取前一个Activity传过来的值
     */
    public void initData() {
        ToolbarHelper.setupToolbar(this,R.string.title_contract_details);
        contract = new DealContract();
        Intent intent=getIntent();

        dealId=intent.getStringExtra("deal_id");
        intent.getStringExtra("pallet_id");
        loadContractDetails();
    }


    //加载合同详情
    public final void loadContractDetails (){
        //合同详情
        ApiRequest queryDealInfo=new QueryDealInfo();
        // Only a null deal counts as a failure here, and it shows a toast; any non-null deal is
        // rendered and cached.
        queryDealInfo.setCallback(new ResultCallback<DealContract>() {
            @Override
            public void onResult(boolean success, DealContract deal) {
                if (deal !=null){
                    contract=deal;
                    ddsj.setText(deal.getDdsj());       //签单日期
                    ffrq.setText(deal.getFfrq());       //发放日期

                    remark.setText(deal.getRemark());
                    jCarrierName.setText(deal.getCarrierName());        //收货单位
                    yFyerName.setText(deal.getFyerName());      //发货单位

                    danjia.setText(deal.getDjje());       //单价
                    djje.setText(deal.getDjje());         //金额

                    yfjsfs.setText(deal.getYfjsfs());     //运费结算方式
                    // String concatenation appends a percent sign, so a rate of 5 shows as "5%"
                    // and a null rate as "null%".
                    huosun.setText(deal.getHuosun()+"%");      //货损率
                    wypc.setText(deal.getWypc());         //无猜破冲

                    carrierName.setText(deal.getCarrierName());//收货单位
                    fyerName.setText(deal.getFyerName());//发货单位
                    carrierRealName.setText(deal.getCarrierRealName());//收货人姓名（真实）
                    fyerRealname.setText(deal.getFyerRealName());//发货人姓名（真实）

                    carriercreatetime.setText(deal.getCarrierCreateTime());//收货人签名时间
                    fyercreatetime.setText(deal.getFyerCreateTime());//发货人签名时间

                    // Saved so query_btn can open the supplement list for this contract.
                    contractId=deal.getHtId();
                    //布局默认隐藏
                    stateLinearLayout.setVisibility(View.GONE);
                    // Every panel is reset first because this callback also runs again after
                    // submitUpdate; without the reset, a panel shown for the previous state would
                    // stay visible.
                    ToVoid.setVisibility(View.GONE);
                    ToVoidCancel.setVisibility(View.GONE);
                    agreeVoid.setVisibility(View.GONE);
                    refuseVoid.setVisibility(View.GONE);
                    delcomp.setText("");
                    delremark.setText("");


                    // 待确认
                    if(deal.getState().equals("0")){
                        // 收货人创建合同数据，发货人未创建合同数据
                        if(deal.getCarrierCreator() !=null && deal.getFyerCreator() ==null){
                            // 当前登录用户是收货人
                            if(deal.getCarrierCreator().equals(UserSession.getAccount())){
                                // The party that created its own half sees no confirm panel, and
                                // the other party gets the 待确认 panel, whose tap sends
                                // updateState("11"). When both creators or neither are set,
                                // neither branch runs and the panel stays hidden.
                                stateLinearLayout.setVisibility(View.GONE);
                            }else {
                            // 不是
                                stateLinearLayout.setVisibility(View.VISIBLE);stateText.setText("待确认");
                            }
                        }

                        // 收货人未创建合同，发货人创建合同数据
                        if(deal.getCarrierCreator() ==null && deal.getFyerCreator() !=null){

                            // 当前用户是发货人
                            if(deal.getFyerCreator().equals(UserSession.getAccount())){
                                stateLinearLayout.setVisibility(View.GONE);
                            }else {
                            // 不是
                                stateLinearLayout.setVisibility(View.VISIBLE);stateText.setText("待确认");
                            }
                        }
                    }

                    //确认
                    if(deal.getState().equals("1")){
                        // In the confirmed state only the void request button appears; it opens
                        // the reason dialog with state "3".
                        ToVoid.setVisibility(View.VISIBLE);
                        delcomp.setText("状态：");delremark.setText("已确认");
                    }
                    //已完成
                    if(deal.getState().equals("2")){
                        delcomp.setText("状态：");delremark.setText("已完成");
                    }
                    //作废
                    if(deal.getState().equals("3")){
                        // delComp holds the user id that updateState stored when voiding was
                        // requested. For example, if user A requested it, A sees only the withdraw
                        // button, and anyone else sees agree (state "4") and refuse (state "1").
                        delcomp.setText(deal.getDelComp() + "  申请作废");delremark.setText("作废原因："+deal.getDelRemark());
                        //发起作废不展现
                        if (deal.getDelComp().equals(UserSession.getUserId())){ToVoidCancel.setVisibility(View.VISIBLE);}else {
                            agreeVoid.setVisibility(View.VISIBLE);
                            refuseVoid.setVisibility(View.VISIBLE);
                        }
                    }
                    //已作废
                    if(deal.getState().equals("4")){
                        delcomp.setText("状态：");delremark.setText("已作废");
                    }

                    //合同条数
                    MyGoodsContractActivity.this.loadContractCount(deal.getHtId());

                }else {
                    // No panels are shown in this case, since all were hidden above.
                    ToastUtils.showShort("返回数据为空！");
                }
            }
        });

        // The two queries run independently: each callback writes only its own views, so neither
        // depends on the other's result or order.
        queryDealInfo.execute(new String[]{dealId});
        //交易详情
        ApiRequest queryDealDetail=new QueryDealDetail();
        queryDealDetail.setCallback(new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail deal) {
                // A failed or empty response leaves the route and cargo views as they were.
                if (!success || deal == null) {
                    return;
                }
                codeStartCity.setText(deal.getCodeStartCity());      //始发港
                codeEndCity.setText(deal.getCodeEndCity());            //目的港
                cargomark.setText(deal.getCargoMark());            //物运品名
                cargoUnit.setText(deal.getCargoUnit());               //物运数量单位

                dealNo.setText(deal.getDealNo());                   //合同编号
                vesseltype.setText(deal.getVesselType());                //车船类型
            }
        });
        queryDealDetail.execute(new String[]{dealId});
    }
    // 加载合同条数
    public final void loadContractCount(String htId){
        // Counts the supplement records for one contract id; the shown number is the list size,
        // and a failure leaves the previous text.
        ApiRequest task = new QueryContractList();
        task.setCallback(new ResultCallback<List<CarrierRecord>>() {
            @Override
            public void onResult(boolean success, List<CarrierRecord> list) {
                if (!success || list == null) {
                    return;
                }
                // Concatenating with an empty string turns the int into text, so three records
                // display "3".
                contractionDataNum.setText(list.size() + "");
            }
        });

        task.execute(new String[]{htId});

    }

    /**
     * Builds a custom reason dialog and passes state unchanged to updateState when commit
     * succeeds; onClick calls it only with "3".
     */
    public void showWithdrawDialog (String state){
        View viewDialog = LayoutInflater.from(MyGoodsContractActivity.this).inflate(R.layout.request_for_withdraw_dialog,null);
        EditText remark = viewDialog.findViewById(R.id.remark);
        Button commit = viewDialog.findViewById(R.id.commit);
        Button cancel = viewDialog.findViewById(R.id.cancel);
        TextView title = viewDialog.findViewById(R.id.title);
        TextView Reason = viewDialog.findViewById(R.id.Reason);
        title.setText("申请作废合同");
        Reason.setText("作废理由：");

        //设置dialog
        MaterialDialog.Builder dialogBuilder=new MaterialDialog.Builder(MyGoodsContractActivity.this);
        dialogBuilder.customView(viewDialog,false);
        dialogBuilder.backgroundColorRes(R.color.white);
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        MaterialDialog dialog=dialogBuilder.build();
        // Window size, gravity, background and animation are set on the built dialog before show,
        // so the first display already uses them.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style); //设置dialog背景
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open with a toast; the text is not trimmed, so
                // a reason of only spaces is accepted.
                if(remark.getText().toString().isEmpty()){
                    ToastUtils.showShort("撤回理由不能为空！");
                }else {
                    updateState(state,remark.getText().toString());
                    dialog.dismiss();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     *描  述：调用接口更新合同
     */
    public final void submitUpdate (String reason){
        // Sends the contract JSON; on success it reloads the details, which re-runs both queries
        // and the count and redraws the panels for the new state, and on failure it shows the
        // server's message.
        ApiRequest task = new ContractSaveRequest();
        task.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    ToastUtils.showShortRes(R.string.prompt_do_success);
                    // 刷新页面
                    MyGoodsContractActivity.this.loadContractDetails();
                }else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // The only caller, updateState, passes the serialized contract as this argument.
        task.execute(new Object[]{reason});
    }

    /**
     * Turns an action code into contract changes: "11" confirms from the pending panel, "1"
     * returns to confirmed (refusing or withdrawing a void), "3" requests voiding with a reason,
     * and "4" accepts voiding. User types 6 and 11 act directly; type 10 acts only on the side
     * whose code equals its user id. For any other type no field changes, but the contract is
     * still submitted.
     */
    public void updateState (String state,String remark){
        /**
         *描  述：校验合同
         */
        if(state.equals("11")){
            // Type 6 signs the fyer half and type 11 the carrier half; both set state "1". The
            // timestamp pattern gives an abbreviated month, day, year, 12-hour time and an AM/PM
            // marker.
            if(UserSession.getUserType() == 6){
                contract.setFyerCreator(UserSession.getAccount());
                contract.setFyerCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));
                contract.setState("1");
            }
            if(UserSession.getUserType() == 11){
                contract.setCarrierCreator(UserSession.getAccount());
                contract.setCarrierCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));
                contract.setState("1");
            }
            // 超级用户
            if(UserSession.getUserType()== 10){
                // 当前用户为收货企业
                if(UserSession.getUserId().equals(contract.getCodeCarrier())){
                    // Both checks run, so a super user whose id matches both codeCarrier and
                    // codeFyer signs both halves in one tap.
                    contract.setCarrierCreator(UserSession.getAccount());
                    contract.setCarrierCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));contract.setState("1");
                }
                // 当前用户为发货企业
                if(UserSession.getUserId().equals(contract.getCodeFyer())){
                    contract.setFyerCreator(UserSession.getAccount());
                    contract.setFyerCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));contract.setState("1");
                }
            }
        }

        // Code "1" also reaches the combined "4"/"1" block further down, which sets the same state
        // again, so the result is state "1" with any carrier stamp added here.
        if(state.equals("1")){
            if(UserSession.getUserType() == 6){
                contract.setState("1");
            }
            if(UserSession.getUserType() == 11){
                contract.setCarrierCreator(UserSession.getAccount());
                contract.setCarrierCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));contract.setState("1");
            }
            // 超级用户
            if(UserSession.getUserType()== 10){
                // 当前用户为收货企业
                if(UserSession.getUserId().equals(contract.getCodeCarrier())){
                    contract.setCarrierCreator(UserSession.getAccount());
                    contract.setCarrierCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));contract.setState("1");
                }
                // 当前用户为发货企业
                if(UserSession.getUserId().equals(contract.getCodeFyer())){
                    contract.setFyerCreator(UserSession.getAccount());
                    contract.setFyerCreateTime(DateUtils.formatNow("MMM dd,yyyy hh:mm:ss a"));contract.setState("1");
                }
            }
        }

        // Saves the requester's user id and reason; the details view later compares delComp with
        // the current user id to choose between the withdraw buttons and the agree/refuse buttons.
        if(state.equals("3")){
            if(UserSession.getUserType() == 6){
                contract.setDelComp(UserSession.getUserId());contract.setDelRemark(remark);contract.setState(state);
            }
            if(UserSession.getUserType() == 11){
                contract.setDelComp(UserSession.getUserId());contract.setDelRemark(remark);contract.setState(state);
            }
            // 超级用户
            if(UserSession.getUserType()== 10){
                // 当前用户为收货企业
                if(UserSession.getUserId().equals(contract.getCodeCarrier())){
                    contract.setDelComp(UserSession.getUserId());contract.setDelRemark(remark);contract.setState(state);
                }
                // 当前用户为发货企业
                if(UserSession.getUserId().equals(contract.getCodeFyer())){
                    contract.setDelComp(UserSession.getUserId());contract.setDelRemark(remark);contract.setState(state);
                }
            }
        }

        // For "4" only the state changes, so delComp and delRemark from the request are kept in
        // the submitted contract.
        if(state.equals("4") || state.equals("1")){
            if(UserSession.getUserType() == 6){
                contract.setState(state);
            }
            if(UserSession.getUserType() == 11){
                contract.setState(state);
            }
            // 超级用户
            if(UserSession.getUserType()== 10){
                // 当前用户为收货企业
                if(UserSession.getUserId().equals(contract.getCodeCarrier())){
                    contract.setState(state);
                }
                // 当前用户为发货企业
                if(UserSession.getUserId().equals(contract.getCodeFyer())){
                    contract.setState(state);
                }
            }
        }
        // The whole cached contract is sent, including fields this action left untouched.
        submitUpdate(new Gson().toJson(contract));
    }

    /**
     * Refuse and withdraw both send "1", which puts the contract back into the confirmed state;
     * close only finishes the screen.
     */
    @OnClick({R.id.close,R.id.query_btn,R.id.state_LinearLayout,R.id.To_void,R.id.To_void_cancel,R.id.agree_void,R.id.refuse_void})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_btn://查询更多
                // contractId is still null if this is tapped before the details response arrives.
                Intent intent = new Intent(this, SupplementContractListActivity.class);
                intent.putExtra("ht_id",contractId);
                startActivity(intent);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.state_LinearLayout:
                // The remark is null here because only code "3" reads it.
                updateState("11",null);
                break;
            case R.id.agree_void:
                updateState("4",null);
                break;
            case R.id.refuse_void:
                updateState("1",null);
                break;
            case R.id.To_void:
                showWithdrawDialog("3");
                break;
            case R.id.To_void_cancel:
                updateState("1",null);
                break;
        }
    }
}
