/*
 * A form for recording a preferential deal against an item tag taken from the "item_tag" intent
 * extra. onCreate binds the views, attaches the click listeners and text watchers, then calls
 * submitDeal at once. submitDeal shows a progress indicator and fills the shared dealRequest with
 * the user code and item tag. It then serialises dealRequest with Gson and sends it through
 * DealCommitTask, with a DealCommitCallback. validateInput checks the form fields in a fixed
 * order. onDestroy dismisses the progress indicator and any popup.
 */
package com.midetro.android.roadtrans.driver.activity.aftermarket;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.midetro.android.roadtrans.driver.R;

import shared.core.base.driver.app.activity.listener.AmountTextWatcher;
import shared.core.base.driver.app.activity.listener.CancelClickListener;
import shared.core.base.driver.app.activity.listener.DealCommitCallback;
import shared.core.base.driver.app.activity.listener.PriceTextWatcher;
import shared.core.base.driver.app.activity.listener.RemarkTextWatcher;
import shared.core.base.driver.app.activity.listener.SubmitClickListener;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;
import shared.core.base.driver.app.task.aftermarket.DealCommitTask;
import app.notify.ProgressHelper;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.api.request.TitleBarHelper;
import app.toast.PhoneUtil;
import app.notify.ToastUtils;

import org.apache.commons.lang3.StringUtils;

public class TbPreferentialDealCommitActivity extends AppCompatActivity {

    public TextView usernameTv;

    public TextView actionTypeTv;

    public EditText linkerEdit;

    public EditText linkNoEdit;

    public EditText priceEdit;

    public EditText amountEdit;

    public AutoCompleteTextView remarkEdit;

    public TextView remarkLengthTv;

    public AppCompatButton submitButton;

    public AppCompatButton cancelButton;

    //弹窗
    public BasePopupView popupView;

    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which is null
     * when the extra is absent.
     */
    public String itemTag = "";

    public String promoType = "";

    /**
     * One request object per activity. submitDeal sets fields on this same instance, so values set
     * earlier stay in it across calls.
     */
    public TbPreferentialDeal dealRequest = new TbPreferentialDeal();

    /**
     * Static pass-through to validateInput for code that holds a reference to the activity.
     */
    public static boolean accessValidateInput(TbPreferentialDealCommitActivity activity) {
        return activity.validateInput();
    }

    public final void bindViews() {
        TitleBarHelper.setTitle(this, "添加记录");
        usernameTv = findViewById(R.id.activity_add_tb_preferential_deal_username_tv);
        actionTypeTv = findViewById(R.id.activity_add_tb_preferential_deal_actiontype_tv);
        linkerEdit = findViewById(R.id.activity_add_tb_preferential_deal_linker_edit);
        linkNoEdit = findViewById(R.id.activity_add_tb_preferential_deal_linkno_tv);
        priceEdit = findViewById(R.id.activity_add_tb_preferential_deal_price_edit);
        amountEdit = findViewById(R.id.activity_add_tb_preferential_deal_amount_edit);
        remarkEdit = findViewById(R.id.activity_add_tb_preferential_deal_remark_tv);
        remarkLengthTv = findViewById(R.id.activity_add_tb_preferential_deal_remarklength_textview);
        submitButton = findViewById(R.id.activity_add_tb_preferential_deal_submit_button);
        cancelButton = findViewById(R.id.activity_add_tb_preferential_deal_cancel_button);
    }


    /**
     * Needs bindViews to have run first, because the watchers are attached to the fields it fills.
     */
    public final void bindTextWatchers() {
        remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
        priceEdit.addTextChangedListener(new PriceTextWatcher(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    /**
     * The progress indicator shown here is dismissed in onDestroy. The callback is given this
     * activity.
     */
    public final void submitDeal() {
        ProgressHelper.show(this, "获取数据中...");

        dealRequest.setUserCode(SubAccountHelper.getUserCode());
        dealRequest.setItemTag(itemTag);
        String dealRequestString = new Gson().toJson(dealRequest);

        ApiRequest apiTask = new DealCommitTask();
        apiTask.setCallback(new DealCommitCallback(this));
        apiTask.execute(dealRequestString);
    }

    /**
     * The checks run in order, and the first failure shows a long toast and returns false. isBlank
     * treats null and whitespace-only text as blank, so a price of "  " fails. The contact number
     * is optional: a blank value skips the phone check, and any other value must pass
     * PhoneUtil.isValidPhone.
     */
    public final boolean validateInput() {
        if (StringUtils.isBlank(itemTag)) {
            ToastUtils.show(this, "用户名不存在，请重新扫码", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isBlank(promoType)) {
            ToastUtils.show(this, "优惠类型获取错误，请重新扫码", Toast.LENGTH_LONG);
            return false;
        }
        if (!StringUtils.isBlank(linkNoEdit.getText().toString())) {
            if (!PhoneUtil.isValidPhone(linkNoEdit.getText().toString())) {
                ToastUtils.show(this, "联系方式填写错误，请修改或删除", Toast.LENGTH_LONG);
                return false;
            }
        }
        if (StringUtils.isBlank(priceEdit.getText().toString())) {
            ToastUtils.show(this, "请填写单价！", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isBlank(amountEdit.getText().toString())) {
            ToastUtils.show(this, "请填写单价！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Like bindTextWatchers, this depends on bindViews having assigned the buttons.
     */
    public final void bindClickListeners() {
        //取消按钮
        cancelButton.setOnClickListener(new CancelClickListener(this));

        //提交按钮
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_deal_commit );

        // A missing extra leaves itemTag null, which validateInput's isBlank check treats the same
        // as empty.
        itemTag = this.getIntent().getStringExtra("item_tag");
        bindViews();
        bindClickListeners();
        bindTextWatchers();
        // submitDeal runs once during creation, after all listeners are attached, without going
        // through validateInput.
        submitDeal();
    }

    /**
     * popupView is only destroyed if one has been assigned; otherwise it stays null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.dismiss(true);
        if (popupView != null) {
            popupView.destroy();
        }
    }
}
