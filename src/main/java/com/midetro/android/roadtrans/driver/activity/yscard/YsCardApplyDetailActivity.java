/*
 * Shows the details and audit progress of one card application, reloading them from the server
 * each time the screen resumes. onCreate sets the layout, reads the application id from the
 * intent, caches the views in DetailViews and prepares a spinner dialog. onResume then calls
 * asyncRequest, which shows the spinner, raises a shared counter and sends a CardDetailRequest
 * with the id. On success the returned TruckPermit fills the text views through bindDetail and the
 * vertical step view through buildSteps, which both turn codes into labels with statusLabel,
 * formatDate and syncLabel. Each reply lowers the counter and the spinner closes at zero; a
 * failure also cancels it through cancelLoading.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.baoyachi.stepview.VerticalStepView;
import com.midetro.android.roadtrans.driver.R;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import app.api.request.ToolbarHelper;
import app.core.Global;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.transport.model.TruckPermit;
import app.request.card.CardDetailRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class YsCardApplyDetailActivity extends AppCompatActivity {

    /**
     * Number of detail requests sent but not yet answered; asyncRequest raises it and
     * hideLoadingIfDone lowers it, closing the dialog when it reaches zero.
     */
    public AtomicInteger requestFinishCount = new AtomicInteger(0);
    /**
     * Read from the "id_tag" intent extra in onCreate and passed as the only argument of every
     * detail request; it is null if the extra is absent.
     */
    public String applyId;
    /**
     * Created in onCreate, so it exists before onResume, where asyncRequest calls isShowing on it.
     */
    public ProgressDialog dialog = null;
    public boolean netErr = false;
    /**
     * bindDetail writes into these views, so bindViews must have filled the holder before any
     * reply arrives.
     */
    public DetailViews vh = new DetailViews();
    public VerticalStepView stepView;

    /**
     * Holds the detail screen's views; bindViews fills it once and bindDetail writes to it on each
     * successful reply.
     */
    public class DetailViews {
        public TextView truckNo;
        public TextView applyDate;
        public TextView company;
        public TextView insuranceExpDate;
        public TextView codeState;
        public TextView state;
        public LinearLayout returnReasonLayout;
        public TextView returnReason;
        public TextView markDueView;
        public TextView axles;
        public TextView markRely;
        public TextView roadPermitNumber;
        public TextView markWork;
        public TextView remark;
        public AppCompatButton backButton;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since findViewById searches this content.
        setContentView(R.layout.activity_yscard_apply_infoview);

        Intent intent = getIntent();
        applyId = intent.getStringExtra("id_tag");

        // The first request starts only in onResume, after onCreate has bound the views and built
        // the dialog.
        bindViews();

        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        ToolbarHelper.setupToolbar(this, R.string.order_detail_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on every return to the screen, so the detail is reloaded
        // each time; overlapping requests are tracked by the counter.
        asyncRequest();
    }

    public final void bindViews() {

        vh.truckNo = findViewById(R.id.yscard_apply_detail_truckno);
        vh.applyDate = findViewById(R.id.yscard_apply_detail_applydate);
        vh.company = findViewById(R.id.yscard_apply_detail_company);
        vh.insuranceExpDate = findViewById(R.id.yscard_apply_detail_insuranceexpdate);
        vh.codeState = findViewById(R.id.yscard_apply_detail_codestate);
        vh.state = findViewById(R.id.yscard_apply_detail_state);
        vh.returnReasonLayout = findViewById(R.id.yscard_apply_detail_returnreason_linear);
        vh.returnReason = findViewById(R.id.yscard_apply_detail_returnreason);
        vh.markDueView = findViewById(R.id.activity_yscard_apply_detail_markdue_view);
        vh.axles = findViewById(R.id.yscard_apply_detail_axles);
        vh.markRely = findViewById(R.id.yscard_apply_detail_markRely);
        vh.roadPermitNumber = findViewById(R.id.yscard_apply_detail_roadpermitnumber);
        vh.markWork = findViewById(R.id.yscard_apply_detail_markWork);
        vh.remark = findViewById(R.id.yscard_apply_detail_remark);
        // The step view is kept outside the holder but is found here the same way and filled later
        // by buildSteps.
        stepView = findViewById(R.id.yscard_apply_detail_step_view);
        // back button
        vh.backButton = findViewById(R.id.yscard_apply_detail_back_btn);
        // The button only finishes the activity.
        vh.backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    public final void asyncRequest() {
        // Skips a second show call while an earlier request is still pending.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Each request adds one to the counter and each reply takes one away, so the spinner
        // stays up until every request started by repeated onResume calls has been answered.
        requestFinishCount.incrementAndGet();
        ApiRequest request = new CardDetailRequest();
        request.setCallback(new DataCallback<TruckPermit>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, TruckPermit object) {

                if (isSuccess) {
                    // A success with a null object leaves the views as they were, but the reply is
                    // still counted below.
                    if (object != null) {
                        bindDetail(object);
                        buildSteps(object);
                    }
                    hideLoadingIfDone();
                } else {
                    // The counter is lowered before cancelLoading, so a failed reply also counts
                    // as answered.
                    hideLoadingIfDone();
                    cancelLoading(errMsg);
                }
            }
        });
        request.execute(new String[]{applyId});
    }

    public final void hideLoadingIfDone() {
        // Hide the loading spinner
        if (requestFinishCount.decrementAndGet() == 0) {
            dialog.cancel();
        }
    }

    /**
     * Copies the permit's fields into the views; several values are codes that are turned into
     * labels or colors here.
     */
    public final void bindDetail(TruckPermit permit) {
        vh.truckNo.setText(permit.getPlateNumber());
        vh.applyDate.setText(formatDate(permit.getApplyDate()));
        vh.company.setText(permit.getCompany());
        vh.insuranceExpDate.setText(formatDate(permit.getInsuranceExpDate()));
        String codeStateStr = permit.getCodeState();
        String apply_state = statusLabel(codeStateStr);
        // The color follows the same codes as statusLabel: "0" gray, "6" and "-1" red, and every
        // other value, null included, green.
        if ("0".equals(codeStateStr)) {
            vh.codeState.setTextColor(Global.getContext().getResources().getColor(R.color.gray));
        } else if ("6".equals(codeStateStr) || "-1".equals(codeStateStr)) {
            vh.codeState.setTextColor(Global.getContext().getResources().getColor(R.color.red));
        } else {
            vh.codeState.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
        }
        vh.codeState.setText(apply_state);
        // The raw state text appears in parentheses next to the label, or nothing when it is null
        // or empty.
        vh.state.setText(TextUtils.isEmpty(permit.getState()) ? "" : "(" + permit.getState() + ")");
        String reasons = permit.getReturnReason();
        // The reason row is hidden when there is no reason, so a reload without one hides a row
        // shown by an earlier reply.
        if (!TextUtils.isEmpty(reasons)) {
            vh.returnReasonLayout.setVisibility(View.VISIBLE);
            vh.returnReason.setText(reasons);
        } else {
            vh.returnReasonLayout.setVisibility(View.GONE);
        }

        // Only "0" gives the first label with a green filter; any other value, null included,
        // gives the second label with a red one. DARKEN keeps the darker of filter and background
        // for each channel.
        if ("0".equals(permit.getMarkDue())) {
            vh.markDueView.setText("未到期");
            int greenColor = Color.parseColor("#ff008f00");
            vh.markDueView.getBackground().setColorFilter(greenColor, PorterDuff.Mode.DARKEN);
        } else {
            vh.markDueView.setText("已到期");
            int redColor = Color.parseColor("#e51c23");
            vh.markDueView.getBackground().setColorFilter(redColor, PorterDuff.Mode.DARKEN);
        }
        vh.axles.setText(String.valueOf(permit.getAxles()));
        String markRelyStr = permit.getMarkRely();
        // Only "0" and "1" set a label; any other value leaves whatever text the view already had.
        if ("0".equals(markRelyStr)) {
            vh.markRely.setText("非挂靠");
        } else if ("1".equals(markRelyStr)) {
            vh.markRely.setText("挂靠");
        }
        vh.roadPermitNumber.setText(permit.getRoadPermitNumber());
        // An empty or null flag gives a blank, "0" one label and any other value the other.
        vh.markWork.setText(syncLabel(permit.getMarkWork()));

        vh.remark.setText(permit.getRemark());
    }

    /**
     * Maps the status code to its label: null gives an empty string, while an empty or
     * unrecognized code gives the error label, so "7" and "" read the same.
     */
    public String statusLabel(String stateCode) {
        if (null == stateCode) {
            return "";
        }
        if (StringUtils.isEmpty(stateCode)) {
            return "状态error";
        }

        if ("0".equals(stateCode)) {
            return "待审核";
        } else if ("1".equals(stateCode)) {
            return "平台已预审";
        } else if ("2".equals(stateCode)) {
            return "码头已初审";
        } else if ("3".equals(stateCode)) {
            return "港公安已审核";
        } else if ("4".equals(stateCode)) {
            return "分区已复审";
        } else if ("5".equals(stateCode)) {
            return "业务处已终审";
        } else if ("6".equals(stateCode)) {
            return "已作废";
        } else if ("-1".equals(stateCode)) {
            return "审核未通过";
        }
        return "状态error";
    }

    /**
     * Returns the timestamp in the yyyy-MM-dd HH:mm:ss pattern, or the no-date placeholder for
     * null, empty or unparseable input.
     */
    public String formatDate(String applyDate) {

        String format_date = "";

        if (applyDate == null) {
            return "暂无日期";
        }

        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (StringUtils.isEmpty(applyDate)) {
                format_date = "暂无日期";
                return format_date;
            }
            // parse reads from the start of the text and ignores anything after a match, and the
            // default lenient parsing rolls out-of-range fields over; reformatting then writes the
            // result with zero-padded fields.
            Date date = mSimpleDateFormat.parse(applyDate);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format_date = formatter.format(date);

            return format_date;
        } catch (ParseException e) {
            e.printStackTrace();
            return "暂无日期";
        }

    }

    /**
     * Turns the sync flag into a label for the markWork view.
     */
    public String syncLabel(String syncState) {
        if (StringUtils.isEmpty(syncState)) {
            return "";
        }
        if ("0".equals(syncState)) {
            return "未同步";
        } else {
            return "已同步";
        }
    }

    /**
     * Builds the step texts and the current step index from the status code, then configures the
     * step view with both, replacing whatever an earlier reply set.
     */
    public final void buildSteps(TruckPermit permit) {
        List<String> steps = new ArrayList<>();
        // Stays 0 with an empty list for any code other than -1 and 0 to 6.
        int currentStep = 0;

        // This value picks the branch below; a missing or non-numeric code picks none, as an
        // unknown code does.
        int stateCode = NumberUtils.toInt(permit.getCodeState(), Integer.MIN_VALUE);

        // Codes 0, 1, 2, 4 and 5 each list five stages, passed ones with their audit times and
        // later ones as pending, and currentStep rises with the code; for example code 2 gives two
        // audited lines and currentStep 3.
        if (stateCode >= 0 && stateCode <= 5) {
            switch (stateCode) {

                case 0: // 0 待审核
                    currentStep = 1;
                    steps.add("待审核");
                    steps.add("待平台预审");
                    steps.add("待码头初审");
                    steps.add("待分管单位复审");
                    steps.add("待业务处终审");
                    break;
                case 1: // 1 已预审（平台）
                    currentStep = 2;
                    steps.add("待审核");
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("待码头初审");
                    steps.add("待分管单位复审");
                    steps.add("待业务处终审");
                    break;
                case 2: // 2 已初审（码头）
                    currentStep = 3;
                    steps.add("待审核");
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("码头已初审,审核时间【" + formatDate(permit.getMtAuditTime()) + "】\n");
                    steps.add("待分管单位复审");
                    steps.add("待业务处终审");
                    break;
                case 3: // 3 已审核（港公安)
                    break;
                case 4: // 4 已复审（分区）
                    currentStep = 4;
                    steps.add("待审核");
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("码头已初审,审核时间【" + formatDate(permit.getMtAuditTime()) + "】\n");
                    steps.add("分管单位已复审，审核时间【" + formatDate(permit.getFqAuditTime()) + "】\n");
                    steps.add("待业务处终审");
                    break;
                case 5: // 5 已终审(业务处)
                    currentStep = 5;
                    steps.add("待审核");
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("码头已初审,审核时间【" + formatDate(permit.getMtAuditTime()) + "】\n");
                    steps.add("分管单位已复审,审核时间【" + formatDate(permit.getFqAuditTime()) + "】\n");
                    steps.add("业务处已终审,审核时间【" + formatDate(permit.getYwcAuditTime()) + "】\n");
                    break;
            }

        } else if (stateCode == -1) { // -1 已审核，未通过
            // For a rejection the step list depends on how far the audit got, read from which
            // auditor fields are filled.
            currentStep = buildPendingSteps(permit, steps);

        } else if (stateCode == 6) { // 6  已作废
            // A voided application shows two steps with currentStep 1.
            currentStep = 1;
            steps.add("待审核");
            steps.add("已作废");

        }
        // Show the audit progress in the step view
        stepView
                .setStepsViewIndicatorComplectingPosition(currentStep)
                .reverseDraw(true)
                .setStepViewTexts(steps)
                .setLinePaddingProportion(1.0f)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.gray))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.black))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.gray))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_step_icon))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.step_complete))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));
    }

    /**
     * Fills the steps for a rejected application and returns the current step. The auditor fields
     * are checked in stage order and the first empty one marks where the rejection happened; that
     * stage's line joins the status label, the state and the return reason.
     */
    public final int buildPendingSteps(TruckPermit permit, List<String> steps) {
        int currentStep = 0;

        // With no first auditor nothing is added and 0 is returned, leaving the step view empty.
        if (StringUtils.isEmpty(permit.getAuditer())) {
            return currentStep;
        }

        steps.add("待审核");
        if (StringUtils.isEmpty(permit.getMtAuditer())) {
            currentStep = 1;
            // Example: Auditer set and MtAuditer empty gives two lines, the pending start and the
            // rejection line, with currentStep 1.
            steps.add(statusLabel(permit.getCodeState()) + "-" + permit.getState() + "\n" + permit.getReturnReason());
        } else {
            if (StringUtils.isEmpty(permit.getFqAuditer())) {
                currentStep = 2;
                steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                steps.add(statusLabel(permit.getCodeState()) + "-" + permit.getState() + "\n" + permit.getReturnReason());

            } else {
                if (StringUtils.isEmpty(permit.getYwcAuditer())) {
                    currentStep = 3;
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("码头已初审,审核时间【" + formatDate(permit.getMtAuditTime()) + "】\n");
                    steps.add(statusLabel(permit.getCodeState()) + "-" + permit.getState() + "\n" + permit.getReturnReason());

                } else {
                    // All four auditors set gives the start line, three audit lines and the
                    // rejection line, five in all, with currentStep 4.
                    currentStep = 4;
                    steps.add("平台已预审,审核时间【" + formatDate(permit.getAuditTime()) + "】\n");
                    steps.add("码头已初审,审核时间【" + formatDate(permit.getMtAuditTime()) + "】\n");
                    steps.add("分管单位已复审,审核时间【" + formatDate(permit.getFqAuditTime()) + "】\n");
                    steps.add(statusLabel(permit.getCodeState()) + "-" + permit.getState() + "\n" + permit.getReturnReason());
                }

            }
        }

        return currentStep;
    }

    /**
     * Called after hideLoadingIfDone on a failed reply; errMsg is passed in but not shown or used
     * here.
     */
    public final void cancelLoading(String errMsg) {
        // netErr is never reset in this class, so only the first failed request over the
        // activity's life cancels the dialog here; hideLoadingIfDone also hides it for later ones.
        if (!netErr) {
            netErr = true;
            dialog.cancel();
        }
    }

}
