/*
 * Shows a first-run agreement screen with a title, a notice paragraph holding two tappable links,
 * an agree button and a not-agree text. onCreate sets the layout, then initViews binds the views
 * and builds the notice text, then setClickListeners attaches handlers. The order matters because
 * each step uses fields that the previous one filled.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.midetro.android.roadtrans.driver.R;

import app.core.modules.driver.ui.activity.common.FirstAgreeClickListener;
import app.core.modules.driver.ui.activity.common.FirstNotAgreeClickListener;
import app.core.modules.driver.ui.activity.common.PrivacyPolicyClickSpan;
import app.core.modules.driver.ui.activity.common.ServiceAgreementClickSpan;

public class FirstAgreeViewActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView contentView;
    public AppCompatButton agreeButton;
    public TextView notAgreeView;

    public final void initViews() {
        this.titleView = this.findViewById(R.id.activity_first_agree_title);
        this.contentView = this.findViewById(R.id.activity_first_agree_content);
        this.agreeButton = this.findViewById(R.id.activity_first_agree_btn);
        this.notAgreeView = this.findViewById(R.id.activity_first_not_agree_tv);
        this.initAgreementText();
    }

    public final void initAgreementText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String welcomeMsg = "\u3000本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，" +
                "本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读";
        ssb.append(welcomeMsg);
        SpannableString clickString = new SpannableString("服务协议");
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended right after the link, such as 和,
        // does not take on the click or colour span.
        clickString.setSpan(new ServiceAgreementClickSpan(this), 0, clickString.length(), 33);
        clickString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickString.length(), 33);
        ssb.append(clickString);
        ssb.append("和");
        SpannableString clickString2 = new SpannableString("隐私政策");
        clickString2.setSpan(new PrivacyPolicyClickSpan(this), 0, clickString2.length(), 33);
        clickString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickString2.length(), 33);
        ssb.append(clickString2);
        ssb.append("。");
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges, so neither
        // link would respond. The transparent highlight colour hides the tap highlight.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        this.contentView.setText(ssb);
        this.contentView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public final void setClickListeners() {
        // Needs initViews to have run first, since agreeButton and notAgreeView are null until
        // then.
        this.agreeButton.setOnClickListener(new FirstAgreeClickListener(this));
        this.notAgreeView.setOnClickListener(new FirstNotAgreeClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, or findViewById finds nothing.
        this.setContentView(R.layout.activity_first_agree_view);
        this.initViews();
        this.setClickListeners();
    }
}
