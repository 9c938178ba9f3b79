/*
 * Lets the user queue phone top-ups paid from the wallet balance and then submit them together.
 * onCreate looks up the views, sets up the toolbar and walletModel's list, and calls loadBalance.
 * loadBalance takes the starting balance from the "balance_tag" extra, wires walletModel's
 * listeners, then binds both buttons. The add button validates the phone and amount, deducts
 * cashAmount from the local balance and appends a record from buildRechargeOrder to walletModel.
 * The submit button fetches the balance from the server and checks it against
 * walletModel.getTotal(); only if the balance stays non-negative does it send the records with
 * WalletSaveRequest, and it closes the screen on success.
 */
package com.midetro.android.roadtrans.driver.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.WalletDetailViewHolder;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.listener.ItemClickListener;
import app.res.callback.ValueListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.transport.android.driver.main.function.list.WalletCashCallPage;
import fleet.model.WalletDetail;
import f.n.a.b.a.s.b.wallet.WalletConfigRequest;
import f.n.a.b.a.s.b.wallet.WalletSaveRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletCashCallActivity extends AppCompatActivity {
    /**
     * Holds the queued records that submit sends and whose total it checks; created with this
     * activity as a field initialiser, before onCreate runs.
     */
    public WalletCashCallPage walletModel = new WalletCashCallPage(this);
    /**
     * Local running balance shown in balanceView: lowered by each add, raised by walletModel's
     * listener, and replaced on submit by the server balance minus the queued total.
     */
    public double balance = 0.00;
    /**
     * Last amount parsed by validateInput; the add handler and buildRechargeOrder read it, so
     * validateInput must succeed before either uses it.
     */
    public int cashAmount = 0;

    public EditText phoneNumberInput;
    public EditText amountInput;
    public TextView balanceView;
    public Button addButton;
    public Button submitButton;

    /**
     * ① 绑定添加充值按钮.
     */
    public final void bindAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button stays disabled while the handler runs; the early return and the final
                // line both re-enable it.
                addButton.setEnabled(false);
                if (!validateInput()) {addButton.setEnabled(true); return;}
                // Example: balance 100.0 and cashAmount 120 gives -20, so the toast shows and
                // nothing is queued; with cashAmount 50 the balance becomes 50.0 and a record is
                // added.
                if(balance - cashAmount < 0){
                    CommonUtil.showToast(WalletCashCallActivity.this,R.string.hint_cash_big_text,Toast.LENGTH_LONG);
                }else {
                    balance=balance - cashAmount;
                    // String.valueOf on a double prints 50.0, not 50.00; the format string
                    // receives that text.
                    balanceView.setText(String.format(getString(R.string.format_surplus_amount_text),String.valueOf(balance)));
                    // buildRechargeOrder reads cashAmount and the phone field, so it must run
                    // after the validation above.
                    walletModel.addRecord(buildRechargeOrder());
                    CommonUtil.showToast(WalletCashCallActivity.this,"添加成功！",Toast.LENGTH_LONG);

                }
                addButton.setEnabled(true);
            }
        });
    }

    /**
     * ② 加载余额信息.
     */
    public final void loadBalance() {
        // Falls back to 0.00 when the starting activity passed no "balance_tag" extra.
        balance = getIntent().getDoubleExtra("balance_tag", 0.00);
        balanceView.setText(String.format(getString(R.string.format_surplus_amount_text),String.valueOf(balance)));

        // The click listener does nothing when an item is clicked.
        walletModel.setClickListener(new ItemClickListener<List<WalletDetail>, WalletDetailViewHolder>() {
            @Override
            public void onItemClick(List<WalletDetail> dataSource, WalletDetailViewHolder holder) {
            }
        });
        // Each Double that walletModel reports is added to balance; for example, balance 30.0 and
        // result 20.0 shows 50.0.
        walletModel.setListener(new ValueListener<Double>() {
            @Override
            public void onResult(Double result) {
                balance += result;
                balanceView.setText(String.format(getString(R.string.format_surplus_amount_text),String.valueOf(balance)));
            }
        });
        // Both buttons are bound only after balance has its starting value, because their handlers
        // read it.
        bindAddButton(); //① 绑定添加充值按钮.
        bindSubmitButton(); //② 绑定提交充值按钮.
    }

    /**
     * ③ 绑定提交充值按钮.
     */
    public final void bindSubmitButton() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every branch except a successful save re-enables the button; a successful save
                // closes the screen instead.
                submitButton.setEnabled(false);
                // 如果充值列表为空则提示，否则提交充值
                if (walletModel.getRecords().size() > 0) {
                    // Registers the callback with execute, then supplies the (empty) parameters
                    // afterwards.
                    ApiRequest walletConfigRequest = new WalletConfigRequest();
                    walletConfigRequest.execute(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message) {
                            if (success) {
                                // If the reply text does not parse, b stays 0.00. Example: queued
                                // total 40 gives balance -40, which takes the negative branch
                                // below.
                                double b = 0.00;
                                try {
                                    b = Double.valueOf(message);
                                }catch (Exception e){}
                                // Overwrites the running local balance with the server value minus
                                // the queued total. Example: reply "200.5" with total 150 gives
                                // 50.5, so the save goes ahead.
                                balance=b-walletModel.getTotal();
                                if(balance < 0.00){
                                    submitButton.setEnabled(true);
                                    CommonUtil.showToast(WalletCashCallActivity.this,R.string.hint_cash_bigger_text,Toast.LENGTH_LONG);
                                    balanceView.setText(String.format(getString(R.string.format_surplus_amount_text),String.valueOf(balance)));
                                }else {

                                    // The save request is set up the same way: the callback first,
                                    // then the whole record list as its only parameter.
                                    ApiRequest walletSaveRequest = new WalletSaveRequest();
                                    walletSaveRequest.execute(new ResultCallback<String>() {
                                        @Override
                                        public void onResult(boolean success, String message) {
                                            if (success) {
                                                CommonUtil.showToast(WalletCashCallActivity.this,
                                                        R.string.prompt_cash_success, Toast.LENGTH_LONG);
                                                // The screen is closed only after the server accepts
                                                // the records.
                                                WalletCashCallActivity.this.finish();
                                            } else {
                                                submitButton.setEnabled(true);
                                                CommonUtil.showToast(WalletCashCallActivity.this,
                                                        R.string.prompt_cash_failed, Toast.LENGTH_LONG);
                                            }
                                        }
                                    });
                                    walletSaveRequest.setParams(new Object[]{walletModel.getRecords()});
                                }
                            } else {
                                submitButton.setEnabled(true);
                                CommonUtil.showToast(WalletCashCallActivity.this, "查询余额失败，请重试！", Toast.LENGTH_LONG);
                            }
                        }
                    });
                    walletConfigRequest.setParams(new String[]{});

                } else {
                    // An empty queue sends no request; the toast asks the user to add an entry
                    // first.
                    submitButton.setEnabled(true);
                    CommonUtil.showToast(WalletCashCallActivity.this,
                            R.string.hint_add_cash_info_text, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * 初始化标题栏和充值列表.
     */
    public final void setupRecyclerView() {
        // The toolbar and walletModel's RecyclerView are set up before loadBalance binds anything
        // to them.
        ToolbarHelper.setupToolbar(this, R.string.title_wallet_withdrawals);
        walletModel.setupRecyclerView(R.id.activity_wallet_cash_call_recyclerview);
    }

    /**
     * 获取控件.
     */
    public final void findViews() {
        // Every other method uses these fields, so onCreate calls this first, right after
        // setContentView.
        phoneNumberInput = (EditText) findViewById(R.id.et_phone_number);
        amountInput = (EditText) findViewById(R.id.et_recharge_amount);
        balanceView = (TextView) findViewById(R.id.tv_recharge_balance);
        addButton = (Button) findViewById(R.id.btn_add);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash_call);

        findViews(); //① 获取控件.

        setupRecyclerView(); //② 初始化充值列表.
        loadBalance(); //③ 加载余额信息.
    }

    /**
     * 验证充值金额输入是否合法.
     *
     * @return true合法，false非法.
     */
    public final boolean validateInput() {
        // 手机号码非空验证
        if (phoneNumberInput.getText().toString().isEmpty()) {
            // Checks run in order: empty phone, phone format, empty amount, then amount parsing
            // and range. The first failure focuses its field, shows a toast and returns false.
            phoneNumberInput.requestFocus();
            CommonUtil.showToast(this, getString(R.string.hint_input_phone_number_text), Toast.LENGTH_LONG);
            return false;
        }
        // 手机号码格式验证
        else if (!phoneNumberInput.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            // The number must match the whole pattern, because of its ^ and $ anchors.
            phoneNumberInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_phone_not_current, Toast.LENGTH_LONG);
            return false;
        }
        // 金额非空验证
        else if (amountInput.getText().toString().isEmpty()) {
            amountInput.requestFocus();
            CommonUtil.showToast(this, getString(R.string.hint_input_cash_text), Toast.LENGTH_LONG);
            return false;
        } else {
            // 金额格式验证
            try {
                // Values under 20 are refused, so the smallest accepted entry is 20. Negative
                // entries also fall under 20.
                cashAmount = Integer.parseInt(amountInput.getText().toString());

                // 金额合理性验证
                if (cashAmount < 20) {
                    amountInput.requestFocus();
                    CommonUtil.showToast(this, getString(R.string.hint_cash_zero_text), Toast.LENGTH_LONG);
                    return false;
                }
            } catch (Exception ex) {
                // Integer.parseInt rejects text such as "20.5" or "abc" and lands here with the
                // type hint; an accepted value is left in cashAmount.
                amountInput.requestFocus();
                CommonUtil.showToast(this, getString(R.string.hint_cash_type_text), Toast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }

    /**
     * 根据验证后的数据创建充值记录.
     *
     * @return 充值记录.
     */
    public final WalletDetail buildRechargeOrder() {
        // Each call builds a new record from the current field values, so queued records do not
        // share state.
        WalletDetail rechargeOrder = new WalletDetail();
        // Stores cashAmount, the same value deducted from balance.
        rechargeOrder.setMoney(cashAmount);
        // Marked with the fixed in/out code "O" and the fixed type label used for every queued
        // top-up.
        rechargeOrder.setInOut("O");
        rechargeOrder.setType("充话费");
        rechargeOrder.setDetail(phoneNumberInput.getText().toString());
        // Time is formatted to the minute in the default time zone and locale.
        rechargeOrder.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // The adder comes from the session account and the company code from the session user id.
        rechargeOrder.setAdder(UserSession.getAccount());
        rechargeOrder.setCompCode(UserSession.getUserId());

        return rechargeOrder;
    }
}
