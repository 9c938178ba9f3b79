/*
 * Shows a centered popup that asks how to proceed with a charge. It displays a supplied message
 * and up to three buttons: cancel, a yck option and continue. The constructor stores the message,
 * a button configuration map and a ChargeDialogListener. onCreate then looks up the views in the
 * layout from getImplLayoutId and reads the map to set button visibility, the continue button's
 * tint and whether a tip line shows. Last, an account check can hide the yck button, and each
 * button's click handler is given this dialog instance.
 */
package com.midetro.android.roadtrans.driver.activity.base.yck.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.midetro.android.roadtrans.driver.R;

import app.core.SubAccountHelper;
import app.core.modules.driver.ui.activity.base.yck.popview.DecideChargeCancelClickListener;
import app.core.modules.driver.ui.activity.base.yck.popview.DecideChargeContinueClickListener;
import app.core.modules.driver.ui.activity.base.yck.popview.DecideChargeYckClickListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DecideCahrgeCenterDialog extends CenterPopupView {
    public Context context;
    /**
     * Only the keys "yck_btn" and "confirm_btn" are read, each expected as "0" to hide or "1" to
     * show. The constructor replaces this default map with the caller's.
     */
    public Map<String, String> btnConfig = new HashMap();
    public DecideCahrgeCenterDialog.ChargeDialogListener listener;
    public String message = "";

    public DecideCahrgeCenterDialog(@NonNull Context context, String msg, Map<String, String> btnConfig,
            DecideCahrgeCenterDialog.ChargeDialogListener listener) {
        super(context);
        this.listener = listener;
        this.btnConfig = btnConfig;
        this.message = msg;
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_center_dialog_for_declare_charge;
    }

    /**
     * setBackgroundTintList on a View needs API 21, hence the annotation.
     */
    @Override
    @RequiresApi(
            api = 21
    )
    public void onCreate() {
        super.onCreate();
        TextView tv_msg = (TextView)this.findViewById(R.id.layout_declare_charge_dialog_message);
        TextView tv_tips = (TextView)this.findViewById(R.id.layout_declare_charge_dialog_tips);
        AppCompatButton cancelBtn = (AppCompatButton)this.findViewById(R.id.layout_declare_charge_dialog_cancel_btn);
        AppCompatButton yckBtn = (AppCompatButton)this.findViewById(R.id.layout_declare_charge_dialog_yck_btn);
        AppCompatButton confirmBtn = (AppCompatButton)this.findViewById(R.id.layout_declare_charge_dialog_continue_btn);
        tv_msg.setText(this.message);
        String yckBtnState = this.btnConfig.get("yck_btn");
        String confirmBtnState = this.btnConfig.get("confirm_btn");
        // StringUtils.equals is null-safe, so a missing yck_btn key lands in the final else: yck
        // is hidden and continue gets the same tint as the "0" case. Continue gets the darkGray
        // tint only when yck is shown.
        if (StringUtils.equals(yckBtnState, "0")) {
            yckBtn.setVisibility(View.GONE);
            confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.menu_item));
        } else if (StringUtils.equals(yckBtnState, "1")) {
            yckBtn.setVisibility(View.VISIBLE);
            confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.darkGray));
        } else {
            confirmBtn.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.menu_item));
            yckBtn.setVisibility(View.GONE);
        }

        // A missing or unrecognised confirm_btn value keeps continue visible, so only an explicit
        // "0" hides it.
        if (StringUtils.equals(confirmBtnState, "0")) {
            confirmBtn.setVisibility(View.GONE);
        } else if (StringUtils.equals(confirmBtnState, "1")) {
            confirmBtn.setVisibility(View.VISIBLE);
        } else {
            confirmBtn.setVisibility(View.VISIBLE);
        }

        // Example: with yck_btn "0" and confirm_btn absent, the continue button is visible yet the
        // tip still shows, because hiding the tip needs an explicit "1" for either key.
        if (!StringUtils.equals(yckBtnState, "1") && !StringUtils.equals(confirmBtnState, "1")) {
            tv_tips.setText("请联系主账号充值预存款！");
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.GONE);
        }

        // The yck button is only offered to account type 5 with the feature enabled
        if (SubAccountHelper.getAccountType() != 5 || !SubAccountHelper.isYckEnabled()) {
            // Runs after the tip decision. So when yck_btn is "1" but the account check fails, the
            // button is hidden and the tip stays hidden too.
            yckBtn.setVisibility(View.GONE);
        }

        // The handlers receive the dialog itself, whose public listener field holds the caller's
        // callbacks.
        cancelBtn.setOnClickListener(new DecideChargeCancelClickListener(this));
        yckBtn.setOnClickListener(new DecideChargeYckClickListener(this));
        confirmBtn.setOnClickListener(new DecideChargeContinueClickListener(this));
    }

    public interface ChargeDialogListener {
        void onCancel();

        void onYckSelected();

        void onContinue();
    }
}
