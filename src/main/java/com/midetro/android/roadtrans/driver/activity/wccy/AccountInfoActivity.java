/*
 * Shows and edits the user's bank receipt account record. On start it fetches the stored record
 * with CompanyInfoRequest, then either renders it read-only or, when the server returns no record,
 * switches to an empty entry form. A view layout and an edit layout share the screen, and each
 * mode method decides which of them and which of the seven buttons are visible. Bank choices come
 * from BankListRequest into two index-aligned lists: names go to a picker, and codes are resolved
 * back from the chosen name when a record is built. Create, modify, delete and delete-request
 * actions each run behind a shared progress dialog and, on success, reload through loadInfo so the
 * screen is rebuilt from server state.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.network.request.BankListRequest;
import app.network.request.CompanyInfoRequest;
import app.network.request.CompanyRequest;
import app.network.request.ReceiptCreateRequest;
import app.network.request.ReceiptUpdateRequest;
import app.toast.CommonUtil;
import app.transport.joborder.CompanyInfo;
import fleet.model.TextValue;
import app.notify.PercentDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the click listener for the bank field and all seven buttons in bindViews, and
 * onClick routes by view id. The view fields are filled only by bindViews, so none may be touched
 * before onCreate has run it.
 */
public class AccountInfoActivity extends AppCompatActivity implements View.OnClickListener{
    public TextView companyTypeTextView;
    public TextView userNameTextView;
    public LinearLayout viewLayout;
    public TextView receiptTextView;
    public TextView openingBankTextView;
    public TextView bankTextView;
    public TextView accountTextView;
    public LinearLayout taxIdViewLayout;
    public TextView taxIdTextView;
    public LinearLayout addressViewLayout;
    public TextView addressTextView;
    public TextView phoneTextView;
    public TextView stateTextView;
    public LinearLayout editLayout;
    public EditText receiptEditText;
    public EditText openingBankEditText;
    public TextView bankSpinner;
    public EditText accountEditText;
    public LinearLayout taxIdEditLayout;
    public EditText taxIdEditText;
    public LinearLayout addressEditLayout;
    public EditText addressEditText;
    public EditText phoneEditText;

    public Button submitButton;
    public Button modifyButton;
    public Button deleteButton;
    public Button applyButton;
    public Button closeButton;
    public Button submitModifyButton;
    public Button cancelModifyButton;

    /**
     * Bank options as text/value pairs from BankListRequest, where the value is the bank code
     * matched by getBankNameByCode and getSelectedBankCode. Filled lazily the first time the entry
     * or edit form needs it; both form paths test its size to decide whether to fetch.
     */
    public List<TextValue> bankList = new ArrayList<TextValue>();
    /**
     * Display names parallel to bankList by index, rebuilt from the whole of bankList after each
     * fetch and handed to the picker. Both lookup methods treat an empty list as data not loaded
     * and show a timeout toast.
     */
    public List<String> bankNames = new ArrayList<String>();
    /**
     * Last record assembled by buildInfo from the form, which submit or confirmModify then sends.
     */
    public CompanyInfo newInfo = null;
    /**
     * Record from the most recent successful load. enterModifyMode and the non-create branch of
     * loadBankList read it, so it must be non-null before the edit form opens; loadInfo clears it
     * before each fetch.
     */
    public CompanyInfo loadedInfo = null;
    /**
     * Shared by every request: each operation replaces it with a new dialog, and callbacks dismiss
     * whatever it references when they run. resetForm and loadBankList rely on the dialog opened
     * by loadInfo still being shown.
     */
    public ProgressDialog progressDialog = null;//请求数据进度弹框

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before loadInfo, because its callback writes to them. The toolbar is
        // set up in between.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_account_info);
        bindViews();
        setupTitle();

        // 加载账户信息
        loadInfo();
    }

    //绑定UI
    public final void bindViews(){
        // Each cast assumes the layout holds that id with the matching widget type. An id absent
        // from the layout leaves the field null, and the setOnClickListener calls below would then
        // throw.
        companyTypeTextView = (TextView) findViewById(R.id.activity_wccy_account_info_company_type_textView);
        userNameTextView = (TextView) findViewById(R.id.activity_wccy_account_info_user_name_textView);
        viewLayout = (LinearLayout) findViewById(R.id.activity_wccy_account_info_view_linearLayout);
        receiptTextView = (TextView) findViewById(R.id.activity_wccy_account_info_receipt_textView);
        openingBankTextView = (TextView) findViewById(R.id.activity_wccy_account_info_khbank_textView);
        bankTextView = (TextView) findViewById(R.id.activity_wccy_account_info_bank_textView);
        accountTextView = (TextView) findViewById(R.id.activity_wccy_account_info_account_textView);
        taxIdViewLayout = (LinearLayout) findViewById(R.id.nsrsbh_view_linearlayout);
        taxIdTextView = (TextView) findViewById(R.id.activity_wccy_account_info_nsrsbh_textView);
        addressViewLayout = (LinearLayout) findViewById(R.id.qydz_view_linearlayout);
        addressTextView = (TextView) findViewById(R.id.activity_wccy_account_info_qydz_textView);
        phoneTextView = (TextView) findViewById(R.id.activity_wccy_account_info_phone_textView);
        stateTextView = (TextView) findViewById(R.id.activity_wccy_account_info_state_textView);
        editLayout = (LinearLayout) findViewById(R.id.activity_wccy_account_info_edit_linearLayout);
        receiptEditText = (EditText) findViewById(R.id.activity_wccy_account_info_receipt_editText);
        openingBankEditText = (EditText) findViewById(R.id.activity_wccy_account_info_khbank_editText);
        bankSpinner = (TextView) findViewById(R.id.activity_wccy_account_info_bank_spinner);
        // A TextView that opens the bank picker on click rather than a platform Spinner; its text
        // is the chosen bank name, not the code.
        bankSpinner.setOnClickListener(this);
        accountEditText = (EditText) findViewById(R.id.activity_wccy_account_info_account_editText);
        taxIdEditLayout = (LinearLayout) findViewById(R.id.nsrsbh_edit_linearlayout);
        taxIdEditText = (EditText) findViewById(R.id.activity_wccy_account_info_nsrsbh_editText);
        addressEditLayout = (LinearLayout) findViewById(R.id.qydz_edit_linearlayout);
        addressEditText = (EditText) findViewById(R.id.activity_wccy_account_info_qydz_editText);
        phoneEditText = (EditText) findViewById(R.id.activity_wccy_account_info_phone_editText);
        //提交按钮
        submitButton = (Button) findViewById(R.id.activity_wccy_account_info_submit_button);
        submitButton.setOnClickListener(this);
        //删除按钮
        deleteButton = (Button) findViewById(R.id.activity_wccy_account_info_delete_button);
        deleteButton.setOnClickListener(this);
        //申请删除按钮
        applyButton = (Button) findViewById(R.id.activity_wccy_account_info_apply_button);
        applyButton.setOnClickListener(this);
        //关闭btn
        closeButton = (Button) findViewById(R.id.activity_wccy_account_info_close_button);
        closeButton.setOnClickListener(this);
        //修改账户信息btn
        modifyButton = (Button) findViewById(R.id.activity_wccy_account_info_xiugai_button);
        modifyButton.setOnClickListener(this);
        submitModifyButton = (Button) findViewById(R.id.activity_wccy_account_info_submitxiugai_button);
        submitModifyButton.setOnClickListener(this);
        cancelModifyButton = (Button) findViewById(R.id.activity_wccy_account_info_cancelxiugai_button);
        cancelModifyButton.setOnClickListener(this);
    }

    public final void setupTitle(){
        // Setup toolbar
        ToolbarHelper.setupToolbar(this, "账户信息");
        onSetupComplete();
    }
    public final void onSetupComplete(){

    }

    @Override
    public void onClick(View view) {
        // Each case maps one view id to an action. Ids not listed do nothing.
        switch (view.getId()){
            case R.id.activity_wccy_account_info_submit_button://提交新数据
                this.submit();
                break;
            case R.id.activity_wccy_account_info_delete_button://提交删除账户信息
                this.confirmDelete();
                break;
            case R.id.activity_wccy_account_info_apply_button://申请删除账户信息
                this.confirmApply();
                break;
            case R.id.activity_wccy_account_info_close_button://关闭
                this.finish();
                break;
            case R.id.activity_wccy_account_info_xiugai_button://修改账户信息
                // Swaps the modify button for the confirm/cancel pair before enterModifyMode,
                // which leaves these two alone. displayInfo later hides all three again.
                modifyButton.setVisibility(View.GONE);
                submitModifyButton.setVisibility(View.VISIBLE);
                cancelModifyButton.setVisibility(View.VISIBLE);
                this.enterModifyMode();
                break;
            case R.id.activity_wccy_account_info_submitxiugai_button://提交修改账户信息
                this.confirmModify();
                break;
            case R.id.activity_wccy_account_info_cancelxiugai_button://取消修改账户信息
                // Cancelling an edit discards form changes by refetching. On success, displayInfo
                // returns to the view layout and hides the edit buttons.
                this.loadInfo();
                break;
            case R.id.activity_wccy_account_info_bank_spinner://弹出选择银行代码
                bankSpinner.setClickable(false);// 限制重复点击
                showBankPicker(this.bankNames, this.bankList);
                bankSpinner.setClickable(true);// 点击结束后恢复可点击状态
                break;
        }
    }



    //加载当前账户信息
    public final void loadInfo(){
        // A "P" result from UserSession.getEmail() selects the 个体 label and anything else 企业. The
        // same test hides the tax-ID and address rows in the other methods.
        companyTypeTextView.setText("P".equals(UserSession.getEmail()) ? "个体" : "企业");
        userNameTextView.setText(UserSession.getNickname());
        // Cleared so that the upcoming callback stores this fetch's result instead of a record
        // kept from an earlier load.
        loadedInfo = null;

        // 初始化ProgressDialog
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("正在加载数据中，请稍等...");
        this.progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        this.progressDialog.show();// 显示进度对话框

        // 加载数据，显示数据
        ApiRequest getCompanyInfoTask = new CompanyInfoRequest();
        // 定义抓取数据结果回调函数
        getCompanyInfoTask.setCallback(new DataCallback<CompanyInfo>() {
            @Override
            public void onResult(boolean success, String errorMessage, CompanyInfo result) {
                // Three outcomes: success with a record renders it; success with null means there
                // is no account yet, so the create form is shown; failure shows the error.
                if(success){
                    if(result!=null){
                        // 加载用户信息成功，显示用户信息
                        progressDialog.dismiss();
                        // Normally null here because loadInfo cleared it, so a successful load
                        // refreshes loadedInfo before rendering.
                        if(loadedInfo==null){
                            loadedInfo = result;
                        }
                        displayInfo(result);
                    }else{
                        resetForm();
                    }
                }else{
                    // 加载用户信息失败，提示错误信息
                    progressDialog.dismiss();
                    // Acknowledging the error with the button finishes the activity instead of
                    // leaving an empty screen.
                    new AlertDialog.Builder(AccountInfoActivity.this)
                            .setTitle("提示")
                            .setMessage(errorMessage)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });
        // 执行数据抓取操作
        getCompanyInfoTask.execute(new String[0]);
    }

    //展示账户信息
    public final void displayInfo(CompanyInfo companyInfo) {
        // Fills the read-only rows, then hides every button except close before one branch
        // re-shows some. A deleteApplyFlag of "1" takes precedence over audit status: it shows
        // 申请删除 with only close. Otherwise auditStatus "0" shows 未审核 with modify and delete, and
        // any other status shows 已审核 with the delete-request button. Example: flag "0" with status
        // "1" gives 已审核 and the apply button.
        receiptTextView.setText(companyInfo.getReceiptName());
        accountTextView.setText(companyInfo.getAccountNumber());
        openingBankTextView.setText(companyInfo.getOpeningBank());
        // The view row shows the raw bank code, while the edit form shows the matching bank name.
        bankTextView.setText(companyInfo.getBankCode());

        // The edit-form rows are toggled here as well as the view rows, so both already match the
        // user type when the edit form opens.
        if("P".equals(UserSession.getEmail())){
            //个体
            taxIdViewLayout.setVisibility(View.GONE);
            addressViewLayout.setVisibility(View.GONE);
            taxIdEditLayout.setVisibility(View.GONE);
            addressEditLayout.setVisibility(View.GONE);
        }else{
            //企业
            taxIdViewLayout.setVisibility(View.VISIBLE);
            addressViewLayout.setVisibility(View.VISIBLE);
            taxIdEditLayout.setVisibility(View.VISIBLE);
            addressEditLayout.setVisibility(View.VISIBLE);
        }
        taxIdTextView.setText(companyInfo.getTaxId());
        addressTextView.setText(companyInfo.getAddress());
        phoneTextView.setText(companyInfo.getPhone());

        viewLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        modifyButton.setVisibility(View.GONE);
        submitModifyButton.setVisibility(View.GONE);
        cancelModifyButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        applyButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        if("1".equals(companyInfo.getDeleteApplyFlag())){
            stateTextView.setText("申请删除");
            deleteButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
        }else if("0".equals(companyInfo.getAuditStatus())){
            stateTextView.setText("未审核");
            modifyButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.GONE);

        }else{
            stateTextView.setText("已审核");
            deleteButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
            modifyButton.setVisibility(View.GONE);

        }
    }

    //加载银行代码数据
    public final void loadBankList(final boolean isCreate){
       // 加载银行代码数据
        ApiRequest getBankListTask = new BankListRequest();
        // 定义抓取数据结果回调函数
        getBankListTask.setCallback(new DataCallback<List<TextValue>>() {
            // Serves both form paths. When isCreate is true (from resetForm) the first bank is
            // preselected; when false (from enterModifyMode) the field shows the name matching
            // loadedInfo's bank code. The dialog dismissed here is whichever one the field holds:
            // loadInfo's on the create path, enterModifyMode's on the edit path.
            @Override
            public void onResult(boolean success, String errorMessage, List<TextValue> result) {
                // 关闭进度对话框
                progressDialog.dismiss();

                if(success && result!=null){
                    // bankList is appended to, while bankNames is cleared and rebuilt from every
                    // entry of bankList, which keeps the two index-aligned.
                    bankList.addAll(result);
                    if(bankNames.size()>0){
                        bankNames.clear();
                    }
                    for(TextValue item : bankList){
                        bankNames.add(item.getText());
                    }
                    if(isCreate){
                        // Example: with banks [A, B] and isCreate true, the field shows A's text.
                        bankSpinner.setText(bankList.get(0).getText());
                    }else{
                        // Needs loadedInfo to be non-null. On the edit path it was set by the load
                        // that made the modify button visible.
                        bankSpinner.setText(getBankNameByCode(loadedInfo.getBankCode()));
                    }
                }else{
                    // 加载银行代码失败，提示错误信息
                    new AlertDialog.Builder(AccountInfoActivity.this)
                            .setTitle("提示")
                            .setMessage(errorMessage)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });
        getBankListTask.execute(new String[0]);
    }

    //通过编码查找银行名称
    public String getBankNameByCode(String bankCode){
        // Linear search that compares bankCode with each entry's value and returns the first
        // match's text, or "" when nothing matches. With empty lists it shows a timeout hint and
        // also returns "". bankCode is the receiver of equals, so it must be non-null. Example:
        // entries (Bank A, A01) and (Bank B, B02) with code B02 give Bank B.
        if (bankNames.size()>0 && bankList.size()>0){
            for(int i=0;i<bankList.size();++i){
                if(bankCode.equals(bankList.get(i).getValue())){
                    return bankList.get(i).getText();
                    }
                }
            }else{
                CommonUtil.showToast(this,"加载数据超时，请退出重进",Toast.LENGTH_LONG);
                }
                return "";

    }

    //进入编辑账户信息模式
    public void enterModifyMode(){
       // Switches to the edit layout prefilled from loadedInfo, which must be non-null. The modify
       // button that leads here is shown by displayInfo only after a successful load. The
       // visibility of confirm and cancel is set by the caller in onClick.
       viewLayout.setVisibility(View.GONE);
       editLayout.setVisibility(View.VISIBLE);
       submitButton.setVisibility(View.GONE);
       modifyButton.setVisibility(View.GONE);
       deleteButton.setVisibility(View.GONE);
       applyButton.setVisibility(View.GONE);
       closeButton.setVisibility(View.VISIBLE);

        // 账户名称默认等于注册名称
        receiptEditText.setText(UserSession.getNickname());
        receiptEditText.setEnabled(false);

        // The bank list is fetched on the first edit only, and later edits reuse it. The fetch
        // sets the bank field asynchronously, while the lines below fill the other fields at once.
        if(bankList.size()==0){
            // 初始化ProgressDialog
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setMessage("正在加载数据中，请稍等...");
            this.progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
            this.progressDialog.show();// 显示进度对话框
            this.loadBankList(false);
        }else{
            bankSpinner.setText(getBankNameByCode(loadedInfo.getBankCode()));
        }
        openingBankEditText.setText(loadedInfo.getOpeningBank());
        accountEditText.setText(loadedInfo.getAccountNumber());

        if("P".equals(UserSession.getEmail())){
            //个体
            taxIdViewLayout.setVisibility(View.GONE);
            addressViewLayout.setVisibility(View.GONE);
            taxIdEditLayout.setVisibility(View.GONE);
            addressEditLayout.setVisibility(View.GONE);
        }else{
            //企业
            taxIdViewLayout.setVisibility(View.VISIBLE);
            addressViewLayout.setVisibility(View.VISIBLE);
            taxIdEditLayout.setVisibility(View.VISIBLE);
            addressEditLayout.setVisibility(View.VISIBLE);
        }

        taxIdEditText.setText(loadedInfo.getTaxId());
        addressEditText.setText(loadedInfo.getAddress());
        phoneEditText.setText(loadedInfo.getPhone());

    }

    //根据表单中的内容创建对象
    public final CompanyInfo buildInfo(){
        // Copies the form into a fresh CompanyInfo, trimming each text value, stores it in newInfo
        // and returns it. submit and confirmModify therefore each send a new object built at the
        // moment of sending.
        newInfo = new CompanyInfo();
        newInfo.setUserId(UserSession.getUserId());
        newInfo.setUserName(UserSession.getNickname());
        newInfo.setReceiptName(receiptEditText.getText().toString().trim());
        newInfo.setAccountNumber(accountEditText.getText().toString().trim());
        newInfo.setOpeningBank(openingBankEditText.getText().toString().trim());
        // The bank code is copied only when getSelectedBankCode yields something other than null
        // or the "" literal it returns when no name matches. Otherwise setBankCode is not called.
        if (getSelectedBankCode()!=null&&getSelectedBankCode()!=""){
        newInfo.setBankCode(getSelectedBankCode());
        }
        // Tax ID and address are set only for non-"P" users, matching the fields validateInput
        // requires for them.
        if(!"P".equals(UserSession.getEmail())){
            //企业
            newInfo.setTaxId(taxIdEditText.getText().toString().trim());
            newInfo.setAddress(addressEditText.getText().toString().trim());
        }
        newInfo.setPhone(phoneEditText.getText().toString().trim());

        // The creation time comes from the device's local clock in yyyy-MM-dd HH:mm:ss. Both flags
        // are set to "0", which displayInfo reads as 未审核 if the reloaded record keeps those
        // values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        newInfo.setCreateTime(sdf.format(new Date()));
        newInfo.setDeleteApplyFlag("0");
        newInfo.setAuditStatus("0");
        newInfo.setUserAccount(UserSession.getAccount());

        return newInfo;
    }

    //提交新账户数据
    public void submit(){
        // Disabled before validating so that repeated taps do not queue a second request. It is
        // re-enabled on validation failure, or after a failed response's dialog closes. On
        // success, closing the dialog triggers loadInfo, whose displayInfo hides the submit
        // button.
        this.submitButton.setEnabled(false);//先暂时禁用提交按钮，防止多次点击

        // 验证输入无误后将数据发送至服务器
        if(this.validateInput()){
            // 初始化ProgressDialog
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setMessage("正在提交数据，请稍等...");
            this.progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
            this.progressDialog.show();// 显示进度对话框

            // 提交数据到服务端
            ApiRequest addReceiptTask = new ReceiptCreateRequest();
            addReceiptTask.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(final boolean success, String errorMessage, String result) {
                    // 关闭进度对话框
                    progressDialog.dismiss();

                    // 提供结果到用户
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountInfoActivity.this)
                            .setTitle("提示")
                            .setMessage(errorMessage)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                // Acting on dismissal rather than on the button covers both the
                                // button and a back press closing the dialog.
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if(success){
                                        //重新加载数据
                                        loadInfo();
                                    }else{
                                        submitButton.setEnabled(true);//提交失败，重新启用提交按钮
                                    }
                                }
                            })
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    builder.show();
                }
            });

            // 执行数据抓取操作
            addReceiptTask.execute(new Object[]{buildInfo()});
        } else {
            this.submitButton.setEnabled(true);// 重新启用提交按钮
        }
    }

    //确认修改换账户信息
    public void confirmModify(){
        // Validates, asks for confirmation, then sends buildInfo() with ReceiptUpdateRequest. The
        // confirm button stays disabled through the dialog and the request. It is re-enabled on
        // invalid input, on cancel, or as soon as the result dialog is shown, whatever the
        // outcome. A success reloads the record when that dialog is dismissed.
        submitModifyButton.setEnabled(false);
        if (this.validateInput()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_execute)
                    .setMessage("确认修改该银行账户信息？")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 初始化ProgressDialog
                            progressDialog = new ProgressDialog(AccountInfoActivity.this);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setMessage("正在提交修改数据，请稍等...");
                            progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
                            progressDialog.show();// 显示进度对话框
                            // 提交数据到服务端
                            ApiRequest updateReceiptTask = new ReceiptUpdateRequest();
                            updateReceiptTask.setCallback(new DataCallback<String>() {
                                @Override
                                public void onResult(final boolean success, String errorMessage, String result) {
                                    // 关闭进度对话框
                                    progressDialog.dismiss();
                                    // 提供结果到用户
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountInfoActivity.this)
                                            .setTitle("提示")
                                            .setMessage(errorMessage)
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    if(success){
                                                        //重新加载数据
                                                        loadInfo();
                                                    }
                                                }
                                            })
                                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });

                                    builder.show();
                                    submitModifyButton.setEnabled(true);//重新启用提交按钮
                                }
                            });
                            // 执行数据抓取操作
                            updateReceiptTask.execute(new Object[]{buildInfo()});
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitModifyButton.setEnabled(true);
                        }
                    });
            builder.show();
        }else {
            submitModifyButton.setEnabled(true);
        }

    }

    //提交之前的输入校验
    public final boolean validateInput(){
        //开户人户名称必须与账户扥人姓名一致
        if(receiptEditText.getText().toString().isEmpty()){
            // Checks run in a fixed order and stop at the first failure, focusing that field and
            // showing its message. The order is: account name present and equal to the nickname,
            // opening bank, bank choice, account number, then tax ID and address for non-"P"
            // users, then phone. The checks read the raw, untrimmed text.
            receiptEditText.requestFocus();
            CommonUtil.showToast(this,"请输入开户名称",Toast.LENGTH_LONG);
            return false;
        }
        if(!receiptEditText.getText().toString().equals(UserSession.getNickname())){
            receiptEditText.requestFocus();
            CommonUtil.showToast(this,"与注册人姓名不一致，请绑定注册用户本人银行卡",Toast.LENGTH_LONG);
            return false;
        }

        // 开户行信息必填
        if(openingBankEditText.getText().toString().isEmpty()){
            openingBankEditText.requestFocus();
            CommonUtil.showToast(this,"请输入开户行信息",Toast.LENGTH_LONG);
            return false;
        }

        // 银行代码必填
        if(bankSpinner.getText() == null || bankSpinner.getText().length()==0){
            // A bank counts as chosen when the field's text is non-empty. Whether that text
            // matches a loaded bank is resolved later by getSelectedBankCode.
            bankSpinner.requestFocus();
            CommonUtil.showToast(this,"请选择银行代码",Toast.LENGTH_LONG);
            return false;
        }

        // 银行账户必填
        if(accountEditText.getText().toString().isEmpty()){
            accountEditText.requestFocus();
            CommonUtil.showToast(this,"请输入银行卡号",Toast.LENGTH_LONG);
            return false;
        }

        if(!"P".equals(UserSession.getEmail())){
            //企业
            // 纳税人识别号必填
            if(taxIdEditText.getText().toString().isEmpty()){
                taxIdEditText.requestFocus();
                CommonUtil.showToast(this,"请输入纳税人识别号",Toast.LENGTH_LONG);
                return false;
            }

            // 企业地址必填
            if(addressEditText.getText().toString().isEmpty()){
                addressEditText.requestFocus();
                CommonUtil.showToast(this,"请输入企业地址",Toast.LENGTH_LONG);
                return false;
            }
        }


        // 联系电话必填
        if(phoneEditText.getText().toString().isEmpty()) {
            phoneEditText.requestFocus();
            CommonUtil.showToast(this,"请输入电话号或手机号",Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    //获取选择的银行代码
    public String getSelectedBankCode(){
        // Reverse of getBankNameByCode: finds the entry whose text equals the bank field's text
        // and returns its code. It returns "" both when nothing matches and when the lists are
        // empty, and only the empty-list case shows the timeout toast.
        if (bankNames.size() > 0 && bankList.size() > 0) {
            for (int i = 0; i < bankList.size(); i++) {
                if (bankList.get(i).getText().equals(bankSpinner.getText())) {
                    return bankList.get(i).getValue();
                }
            }
            return "";
        } else {
            CommonUtil.showToast(this, "加载数据超时，请退出重进", Toast.LENGTH_LONG);
            return "";
        }
    }

    //确认删除账户信息
    public void confirmDelete(){
        // displayInfo offers delete only for unaudited records. The delete button is disabled from
        // the first tap until the user cancels or the result dialog appears. It sends
        // CompanyRequest with no arguments.
        deleteButton.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("确认删除该银行账户信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 初始化ProgressDialog
                        progressDialog = new ProgressDialog(AccountInfoActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在删除数据，请稍等...");
                        progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
                        progressDialog.show();// 显示进度对话框

                        // 提交数据到服务端
                        ApiRequest deleteReceiptTask = new CompanyRequest();
                        deleteReceiptTask.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(final boolean success, String errorMessage, String result) {
                                // 关闭进度对话框
                                progressDialog.dismiss();

                                // 提供结果到用户
                                AlertDialog.Builder builder = new AlertDialog.Builder(AccountInfoActivity.this)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // Reloading on success lets loadInfo choose the next
                                                // screen: if the next load returns no record,
                                                // resetForm shows the create form.
                                                if(success){
                                                    //重新加载数据
                                                    loadInfo();
                                                }
                                            }
                                        })
                                        .setTitle("提示")
                                        .setMessage(errorMessage)
                                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });

                                builder.show();
                                deleteButton.setEnabled(true);
                            }
                        });

                        // 执行数据抓取操作
                        deleteReceiptTask.execute(new String[0]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteButton.setEnabled(true);
                    }
                });
        builder.show();
    }

    //确认申请删除账户信息
    public void confirmApply(){
        // displayInfo shows this button only for audited records. It follows the same confirm,
        // progress and result flow as confirmDelete but guards applyButton. After a successful
        // request the reload runs; a record whose deleteApplyFlag then reads "1" displays 申请删除
        // with this button hidden.
        applyButton.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("确认申请删除该银行账户信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 初始化ProgressDialog
                        progressDialog = new ProgressDialog(AccountInfoActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在申请删除数据，请稍等...");
                        progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
                        progressDialog.show();// 显示进度对话框
                        // 提交数据到服务端
                        ApiRequest applyReceiptTask = new CompanyRequest();
                        applyReceiptTask.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(final boolean success, String errorMessage, String result) {
                                // 关闭进度对话框
                                progressDialog.dismiss();

                                // 提供结果到用户
                                AlertDialog.Builder builder = new AlertDialog.Builder(AccountInfoActivity.this)
                                        .setTitle("提示")
                                        .setMessage(errorMessage)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                if(success){
                                                    //重新加载数据
                                                    loadInfo();
                                                }
                                            }
                                        })
                                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });

                                builder.show();
                                applyButton.setEnabled(true);
                            }
                        });

                        // 执行数据抓取操作
                        applyReceiptTask.execute(new String[0]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyButton.setEnabled(true);
                    }
                });
        builder.show();
    }

    //重置表单到提交新数据状态
    public void resetForm(){
        //禁用或隐藏表单元素
        viewLayout.setVisibility(View.GONE);
        // Create-mode counterpart of enterModifyMode, reached from loadInfo when the load returns
        // no record. It shows an empty edit form with only submit and close, and the account name
        // locked to the nickname.
        editLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setEnabled(true);
        modifyButton.setVisibility(View.GONE);
        submitModifyButton.setVisibility(View.GONE);
        cancelModifyButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        applyButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        // 账户名称默认等于注册名称
        receiptEditText.setText(UserSession.getNickname());
        receiptEditText.setEnabled(false);

        //准备银行号数据
        if(bankList.size()==0){
            // loadInfo's progress dialog is still open at this point. On this path the bank-list
            // callback dismisses it, while the else branch dismisses it directly.
            this.loadBankList(true);
        }else{
            progressDialog.dismiss();
            // Preselects the first bank, as loadBankList does when isCreate is true.
            bankSpinner.setText(bankList.get(0).getText());
        }

        // 其他文本框置空
        openingBankEditText.setText(null);
        accountEditText.setText(null);


        if("P".equals(UserSession.getEmail())){
            //个体
            taxIdViewLayout.setVisibility(View.GONE);
            addressViewLayout.setVisibility(View.GONE);
            taxIdEditLayout.setVisibility(View.GONE);
            addressEditLayout.setVisibility(View.GONE);
        }else{
            //企业
            taxIdViewLayout.setVisibility(View.VISIBLE);
            addressViewLayout.setVisibility(View.VISIBLE);
            taxIdEditLayout.setVisibility(View.VISIBLE);
            addressEditLayout.setVisibility(View.VISIBLE);
        }


        taxIdEditText.setText(null);
        addressEditText.setText(null);
        phoneEditText.setText(null);
    }

    //弹出选择银行代码
    public void showBankPicker(List<String> list, List<TextValue> dataList){

        // Lists bank names in a PercentDialog select dialog. Picking one only writes the name into
        // the bank field; the code is resolved from that name by getSelectedBankCode when a record
        // is built.
        PercentDialog.SelectDialogBuilder selectDialogBuilder =new PercentDialog.SelectDialogBuilder(this);

        selectDialogBuilder.setItems(list);
        selectDialogBuilder.setTitle("请选择银行代码");
        selectDialogBuilder.dialog.setCancelable(Boolean.valueOf(true));
        selectDialogBuilder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                // 在View中绘制内容
               bankSpinner.setText(item);
            }
        });
        selectDialogBuilder.build().showScaled(0.9,0.9,this);
    }

}
