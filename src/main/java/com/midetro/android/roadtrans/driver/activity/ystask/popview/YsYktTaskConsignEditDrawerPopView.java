/*
 * A drawer popup that collects a consign number, a worker account and two radio choices. When it
 * is created, it pushes its content below the status bar, finds its views and attaches listeners.
 * It then chains two requests. The consign request fills consignList and wtNoNames. Its finish
 * handler then starts the worker account request, which fills grList. The two picker methods build
 * selection dialogs from those lists. The listener objects are handed this instance and work
 * through its public fields, which validate() checks before submission. dismiss() cancels both
 * pending requests, hides the progress dialog and notifies the owner.
 */
package com.midetro.android.roadtrans.driver.activity.ystask.popview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.DrawerPopupView;
import com.midetro.android.roadtrans.driver.R;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.OnFinishListener;
import app.notify.ToastUtils;
import framework.roadtrans.app.driver.module.activity.ystask.popview.ConsignSelectListener;
import framework.roadtrans.app.driver.module.activity.ystask.popview.GrClickListener;
import framework.roadtrans.app.driver.module.activity.ystask.popview.GrSelectListener;
import framework.roadtrans.app.driver.module.activity.ystask.popview.SubmitClickListener;
import framework.roadtrans.app.driver.module.activity.ystask.popview.WtNoClickListener;
import framework.roadtrans.app.driver.module.dialog.select.GrSelectDialogBuilder;
import app.consign.ticket.ConsignInfo;
import framework.roadtrans.app.driver.module.model.worker.GrAccountInfo;
import app.notify.ProgressHelper;
import app.notify.PercentDialog;
import app.notify.ToastHelper;
import confirm.TypeListTask;
import framework.roadtrans.app.driver.module.work.ystask.assign.GetGrAccountListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

// 一卡通修改或设置委托内容抽屉弹窗
@SuppressLint("ViewConstructor")
public class YsYktTaskConsignEditDrawerPopView extends DrawerPopupView {

    /**
     * Used for toasts and progress dialogs, and cast to Activity when a picker is shown, so the
     * popup must be built with an Activity context.
     */
    public Context context;
    /**
     * Passed as the first argument of the consign list request, together with "SG".
     */
    public String taskType;
    public OnDismissCallback dismissCallback;

    // 委托单号
    public String consignNo = "";
    public String wtNoText = "";

    // 工人账号
    public String grNameText = "";
    public String grAccount = "";


    public AppCompatButton cancelButton;
    public AppCompatButton submitButton;
    public TextView closeTextView;
    public TextView wtNoTextView;

    public TextView grTextView;

    public RadioButton usefulRadio;
    public RadioButton unUsefulRadio;

    public RadioButton handConfirmRadio;
    public RadioButton autoConfirmRadio;
    /**
     * Each field holds the request still in flight so that a newer request or dismiss() can cancel
     * it; dismiss() sets both back to null.
     */
    public Cancellable wtNoTask = null;
    public Cancellable grTask = null;

    /**
     * consignList and wtNoNames stay index-aligned: the name at index i is getConsign() of the
     * consign at index i, and both are rebuilt together only on a successful response.
     */
    public List<ConsignInfo> consignList = new ArrayList<>();
    public List<String> wtNoNames = new ArrayList<>();

    /**
     * Holds only entries with a non-blank account; it is replaced only when a non-empty response
     * arrives, so an empty or failed response keeps the earlier entries.
     */
    public List<GrAccountInfo> grList = new ArrayList<>();


    // 构造方法
    public YsYktTaskConsignEditDrawerPopView(@NonNull Context context, String taskType, OnDismissCallback dismissCallback) {
        super(context);
        this.context = context;
        this.taskType = taskType;
        this.dismissCallback = dismissCallback;
    }


    // 委托页面窗口关闭接口
    public interface OnDismissCallback {
        void onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        // DrawerPopupView inflates this layout; the ids looked up in bindViews must exist in it.
        return R.layout.layout_ykt_task_consign_edit_drawer;
    }


    // 验证
    public boolean validate() {
        // The checks run in a fixed order and return false at the first failure with a toast
        // naming it. For example, with consignNo set and grAccount blank, the worker toast shows
        // and the radios are never checked. result is never changed, so reaching the end means all
        // four checks passed.
        boolean result = true;

        if (StringUtils.isBlank(consignNo)) {
            ToastUtils.show(context, "请选择委托信息", Toast.LENGTH_LONG);
            return false;
        }

        if (StringUtils.isBlank(grAccount)) {
            ToastUtils.show(context, "请选择工人信息", Toast.LENGTH_LONG);
            return false;
        }

        // 是否立即生效
        if (!usefulRadio.isChecked() && !unUsefulRadio.isChecked()) {
            ToastUtils.show(context, "请选择是否立即生效", Toast.LENGTH_LONG);
            return false;
        }

        // 确认类型
        if (!handConfirmRadio.isChecked() && !autoConfirmRadio.isChecked()) {
            ToastUtils.show(context, "请选择确认类型", Toast.LENGTH_LONG);
            return false;
        }
        return result;
    }


    // 显示委托信息选择弹窗
    public void showConsignPicker() {
        // 显示弹窗
        if (wtNoNames.size() > 0) {
            // A picker opens only when there is something to pick; an empty list shows a toast
            // instead.
            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(context);
            builder.setItems(wtNoNames);
            builder.setTitle("请选择未完成的委托");
            builder.setListener(new ConsignSelectListener(this));

            // The dialog is scaled to 0.9 of the screen in both directions, and the cast to
            // Activity is where the context precondition applies.
            builder.build().showScaled(0.9, 0.9, (Activity) context);
        } else {
            ToastUtils.show(context, "不存在未完成的委托", Toast.LENGTH_LONG);
        }
    }


    // 显示工人信息列表
    public void showGrPicker() {
        // 显示弹窗
        if (grList.size() > 0) {
            // Same pattern as the consign picker, but built from grList and cancelable by the
            // user.
            GrSelectDialogBuilder builder = new GrSelectDialogBuilder(context);
            builder.setGrItems(grList);
            builder.setCancelable(true);
            builder.setTitle("请选择工人信息");
            builder.setListener(new GrSelectListener(this));

            builder.build().showScaled(0.9, 0.9, (Activity) context);
        } else {
            ToastUtils.show(context, "不存在工人信息", Toast.LENGTH_LONG);
        }
    }


    @Override
    public void dismiss() {
        // The callback runs after super.dismiss() on every path that calls dismiss(), including the
        // close text and the cancel button, so dismissCallback must not be null.
        if (wtNoTask != null) {
            // The requests are cancelled before the popup closes. The progress dialog is hidden
            // here because, in the normal chain, only the worker request's finish handler hides
            // it.
            wtNoTask.cancel();
            wtNoTask = null;
        }
        if (grTask != null) {
            grTask.cancel();
            grTask = null;
        }
        ProgressHelper.hide(false);
        super.dismiss();
        dismissCallback.onDismiss();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The top margin equals the status bar height, so the drawer content starts below the
        // status bar.
        LinearLayout containLinear = findViewById(R.id.layout_ykt_task_consign_edit_info_linear);
        setViewMargins(containLinear, 0, getStatusBarHeight(context), 0, 0);
        // bindViews must run before bindClickListeners, because the listeners are attached to the
        // fields it assigns. bindViews also starts the request chain.
        bindViews((View) this);
        bindClickListeners();
    }


    // 绑定监听
    public final void bindClickListeners() {
        // The close text and the cancel button both go through the overridden dismiss(); the other
        // three listeners receive this popup.
        wtNoTextView.setOnClickListener(new WtNoClickListener(this));
        grTextView.setOnClickListener(new GrClickListener(this));
        closeTextView.setOnClickListener(v -> dismiss());
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }


    // 获取视图
    public final void bindViews(View view) {
        // Views are looked up inside the given view, and the consign request starts only after
        // every field is assigned.
        wtNoTextView = view.findViewById(R.id.layout_ykt_task_consign_edit_wtNo_textView);
        grTextView = view.findViewById(R.id.layout_ykt_task_consign_edit_gr_textView);

        usefulRadio = view.findViewById(R.id.layout_ykt_task_consign_edit_mark_useful_radio);
        unUsefulRadio = view.findViewById(R.id.layout_ykt_task_consign_edit_mark_unUseful_radio);

        handConfirmRadio = view.findViewById(R.id.layout_ykt_task_consign_edit_mark_hand_confirm_radio);
        autoConfirmRadio = view.findViewById(R.id.layout_ykt_task_consign_edit_mark_auto_confirm_radio);

        closeTextView = view.findViewById(R.id.layout_ykt_task_consign_edit_close_tv);

        cancelButton = view.findViewById(R.id.layout_ykt_task_consign_edit_cancel_btn);
        submitButton = view.findViewById(R.id.layout_ykt_task_consign_edit_submit_btn);


        // 获取委托信息列表
        requestConsignNo();
    }


    // 获取工人账号信息
    public void getGrAccountInfo() {
        // 显示进度框
        ProgressHelper.show(context, "获取工人信息中...");

        // 执行请求
        if (grTask != null) {
            // Cancels any earlier worker request before a new one replaces it in grTask.
            grTask.cancel();
        }
        ApiRequest nextTask = new GetGrAccountListTask();
        nextTask.setOnFinishListener((OnFinishListener<List<GrAccountInfo>>) (result, msg, data) -> {
            if (result) {
                // On success with rows, grList is cleared and refilled with the rows whose account
                // is non-blank. For example, three returned rows with one blank account leave two
                // entries.
                if (data == null || data.size() == 0) {
                    ToastUtils.show(context, "不存在对应的工人信息", Toast.LENGTH_LONG);
                } else {
                    grList.clear();
                    for (GrAccountInfo item : data) {
                        if (StringUtils.isNotBlank(item.getAccount())) {
                            grList.add(item);
                        }
                    }
                }
            } else {
                ToastUtils.show(context, msg, Toast.LENGTH_LONG);
            }
            // Runs on every outcome and closes the progress dialog opened by this method and by
            // requestConsignNo.
            ProgressHelper.hide(false);
        });
        nextTask.beginExecute();

        // grTask is assigned after beginExecute, so dismiss() can cancel the request while it
        // runs.
        grTask = nextTask;
    }


    /**
     * 设置控件的外边距
     *
     * @param left   左边距
     * @param top    上边距
     * @param right  右边距
     * @param bottom 下边距
     */
    public void setViewMargins(final View view, final int left, final int top, final int right, final int bottom) {
        // Margins are applied only when the layout params support them; otherwise the view is left
        // unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    // 获取状态栏高度
    public final int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform dimension is not found, and the height then
        // stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }


    // 获取委托信息
    public final void requestConsignNo() {
        // 显示进度框
        ProgressHelper.show(context, "获取委托号中...");

        // 强制停止
        if (wtNoTask != null) {
            // Cancels any earlier consign request; wtNoTask is replaced once the new one starts.
            wtNoTask.cancel();
        }
        ApiRequest wtNoNextTask = new TypeListTask();
        wtNoNextTask.setOnFinishListener((OnFinishListener<List<ConsignInfo>>) (result, msg, data) -> {
            if (result) {
                // Both lists are cleared only on success, and null data leaves them empty; on
                // failure the earlier lists stay.
                consignList.clear();
                wtNoNames.clear();
                if (data != null) {
                    consignList.addAll(data);
                }
                for (ConsignInfo item : consignList) {
                    wtNoNames.add(item.getConsign());
                }
            } else {
                // The worker request follows on both success and failure, so the progress dialog
                // shown here stays up until that request finishes.
                ToastHelper.show(msg);
            }

            // 获取工人账号列表
            getGrAccountInfo();
        });
        // wtNoTask is assigned after the request starts, which lets dismiss() cancel it.
        wtNoNextTask.beginExecute(taskType, "SG");
        wtNoTask = wtNoNextTask;
    }

}
