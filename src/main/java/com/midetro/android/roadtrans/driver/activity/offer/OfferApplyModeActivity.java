/*
 * Lets the user pick an application mode from a radio group and then opens one of two follow-up
 * screens. onCreate reads the shared TruckApplication from the DriverApplication parameter store
 * under "main_tag", and initUi wires the toolbar, the radio group and the confirm button. Each
 * checked change turns the button's label into a code with TextFormatUtils.labelToCode and writes
 * that code to both applyMode and mainData. On confirm, proceed checks that a mode was picked,
 * puts mainData back under the same key, and starts OfferSuitcaseModeActivity for code "0" or
 * OfferTransportModeActivity for any other code.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.notify.DriverApplication;
import app.driver.task.label.TextFormatUtils;
import app.transport.model2.TruckApplication;

/**
 * 优惠申请模式选择界面。
 */
public class OfferApplyModeActivity extends AppCompatActivity {

    // 模式单选框组
    public RadioGroup modeGroup = null;

    // 确定按钮
    public TextView confirmTextView = null;

    // 优惠申请主体数据模型
    public TruckApplication mainData = null;

    // 申请模式代码，为 "0" 时进入货柜模式界面。
    public String applyMode = null;


    /**
     * 判断优惠申请模式是否选择。
     */
    public final boolean isModeSelected() {
        // applyMode stays null until the radio group reports a check, so a confirm before any
        // selection only shows a long toast and proceed stops.
        if (applyMode == null) {
            String message = "请选择优惠申请模式！";
            CommonUtil.showToast(this, message, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    /**
     * 初始化确认按钮。
     */
    public final void initConfirmButton() {
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });

        // The button is enabled from the start; the selection check runs on each click in proceed
        // instead of by disabling the button.
        confirmTextView.setEnabled(true);
        confirmTextView.getBackground().setLevel(1);
    }

    /**
     * 初始化优惠申请模式监听。
     */
    public final void initModeListener() {
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A negative id means the selection was cleared; that case is skipped, so
                // applyMode keeps the last code it had.
                if (checkedId >= 0) {
                    // The checked button's label text decides the code, not its id, so changing a
                    // label in the layout changes what labelToCode receives.
                    RadioButton button = findViewById(modeGroup.getCheckedRadioButtonId());
                    applyMode = TextFormatUtils.labelToCode(button.getText().toString());
                    // Keeps the shared model in step with the selection, so the chosen code
                    // travels with mainData to the next screen.
                    mainData.setGlyhModel(applyMode);
                }
            }
        });
    }

    /**
     * 初始化视图。
     */
    public final void initUi() {
        // 工具栏
        ToolbarHelper.setupToolbar(this, R.string.title_apply_mode);

        // 模式单选框组
        modeGroup = findViewById(R.id.rg_apply_mode);

        // 确定按钮
        confirmTextView = findViewById(R.id.activity_offer_apply_mode_confirm_textView);

        initConfirmButton();

        // 选择模式监听
        initModeListener();
    }

    /**
     * 选择优惠申请模式。
     */
    public final void proceed() {
        if (!isModeSelected()) {
            return;
        }

        ((DriverApplication) getApplication()).putParam("main_tag", mainData);

        // Any code other than "0" goes to the transport-mode screen; applyMode is known to be
        // non-null here because isModeSelected passed.
        if ("0".equals(applyMode)) {
            Intent intent = new Intent(this, OfferSuitcaseModeActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OfferTransportModeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer_apply_mode);

        DriverApplication application = (DriverApplication) getApplication();
        // mainData has to be set before initUi runs, because the mode listener writes into it on
        // every selection.
        mainData = (TruckApplication) application.getParam("main_tag");

        initUi();
    }
}
