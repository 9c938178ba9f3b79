/*
 * Builds a statement from chosen bill numbers. The chosen numbers are turned into a list of
 * orders, and from the ticked orders the bill is submitted with its account period, amount and
 * remarks. Tapping the bill-number view starts a query whose dialog writes the choice into
 * billNos, checkedItems and selectedBillNos. Each change to that view's text reloads the order
 * list through ShippingNoteStrRequest. Each selection change in the adapter calls updateSummary,
 * which sets the count, the amount field and the static count read by BottomLinearLayoutBehavior.
 * That count decides whether scrolling may bring the bottom bar back, and the confirm button sends
 * everything through BillSubmitRequest.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.BillCreateRecyclerViewAdapter;

import app.transport.joborder.GoodsItem;
import app.transport.joborder.WaybillInfo;
import fleet.model.TextValue;
import app.network.request.BillSubmitRequest;
import app.network.request.ShippingNoteStrRequest;
import app.res.callback.ResultCallback;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Its public fields are read and written directly by BillNoClickListener, BillQueryCallback and
 * BillSelectConfirmListener, so they act as shared state for the whole selection flow.
 */
public class BillInfoCreateActivity extends AppCompatActivity {

    public BillCreateRecyclerViewAdapter adapter = null;

    //底部浮层
    public LinearLayout bottomLayout = null;

    /**
     * Parallel arrays rebuilt by initBillChoices: index i holds the label and the ticked state of
     * the same choice.
     */
    public String[] billNos;
    public boolean[] checkedItems;
    public TextView countTextView = null;// 显示当前选中订单数
    public String selectedCountFormat = null;
    public EditText amountEditText = null;// 金额输入框
    public Spinner accountPeriodSpinner = null; // 账期选择
    public EditText remarksEditText = null;// 备注输入框
    /**
     * Float copy of the decimal sum; the amount field shows the exact BigDecimal text instead.
     */
    public float totalAmount = 0;// 当前订单费用合计
    /**
     * Chosen bill values, each followed by a comma, e.g. "A1,B2,"; empty when nothing is chosen.
     */
    public String selectedBillNos = "";
    public String selectedBillNames = "";

    /**
     * Shows or hides the bottom bar as the list is scrolled vertically, without consuming any
     * scroll distance.
     */
    public static class BottomLinearLayoutBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
        /**
         * Static, so every instance and updateSummary share one count and one hidden flag.
         */
        public static int selectedCount = 0;
        public static boolean isBarHidden = false;

        /**
         * Both constructors reset the shared static state, so a newly inflated layout starts with
         * the bar treated as shown and nothing selected.
         */
        public BottomLinearLayoutBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            selectedCount = 0;
            isBarHidden = false;
        }

        public BottomLinearLayoutBehavior() {
            selectedCount = 0;
            isBarHidden = false;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int axes) {
            // Only vertical nested scrolls are followed; a horizontal scroll returns false and no
            // pre-scroll calls follow.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dx, int dy, int[] consumed) {
            // dy > 0 hides and dy < 0 shows, each acting only when the flag says the bar is in the
            // other state, so a long fling runs one animation, not one per scroll step.
            boolean hideBar = dy > 0 && !isBarHidden;

            boolean showBar = dy < 0 && isBarHidden;

            if (hideBar || showBar) {
                //停止相应属性动画工作
                child.animate().cancel();

                if (dy > 0) {
                    isBarHidden = true;
                    slideOutView(child);
                }

                if (dy < 0) {
                    isBarHidden = false;

                    // The flag is cleared even with no selection, but the bar only slides back in
                    // when at least one order is ticked.
                    if (selectedCount > 0) {
                        slideInView(child);
                    }
                }
            }
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }

        /**
         * A count of 0 clears the hidden flag, so the next scroll down does not try to hide a bar
         * that selection handling already hid.
         */
        public static void setSelectedCount(int selectedCount) {
            BottomLinearLayoutBehavior.selectedCount = selectedCount;

            if (0 == selectedCount) {
                isBarHidden = false;
            }
        }
    }

    /**
     * 隐藏View动画（下移）
     *
     * @param view 目标View
     */
    public static void slideOutView(final View view) {
        // Only a visible view is slid down by its own height, then set GONE when the 200 ms
        // animation ends.
        if (view.getVisibility() == View.VISIBLE) {
            view.animate()
                    .translationY(view.getHeight())
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    /**
     * 显示View动画（上移）
     *
     * @param view 目标View
     */
    public static void slideInView(final View view) {
        // Only a GONE view is slid in: it becomes VISIBLE when the animation starts, then moves
        // back to translation 0 over 200 ms.
        if (view.getVisibility() == View.GONE) {
            view.animate()
                    .translationY(0)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }

                    }).start();
        }
    }

    /**
     * 设置底部浮层组件
     */
    public final void initBottomViews() {
        this.bottomLayout = (LinearLayout) this.findViewById(R.id.activity_wccy_bill_info_create_bottom_layout);
        this.countTextView = (TextView) this.findViewById(R.id.activity_wccy_bill_info_create_count_textView);
        // Format string later filled with the selected count in updateSummary.
        selectedCountFormat = this.getString(R.string.format_current_selected_text);

        this.amountEditText = (EditText) this.findViewById(R.id.activity_wccy_bill_info_create_amount_editText);
        this.accountPeriodSpinner = (Spinner) this.findViewById(R.id.activity_wccy_bill_info_create_account_period_spinner);
        this.remarksEditText = (EditText) this.findViewById(R.id.activity_wccy_bill_info_create_remarks_editText);

        TextView confirmTextView = (TextView) this.findViewById(R.id.activity_wccy_bill_info_create_bottom_confirm_textView);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is passed on so submitBill can disable it while the request
                // runs.
                submitBill(view);
            }
        });
    }

    /**
     * 设置提单选择框
     */
    public final void initBillNoInput() {
        TextView billNoView = (TextView) this.findViewById(R.id.activity_wccy_bill_info_blno_textView);
        // Text set on this view by BillQueryCallback or BillSelectConfirmListener triggers the
        // watcher below.
        billNoView.setOnClickListener(new BillNoClickListener(this, billNoView));

        billNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ApiRequest request = new ShippingNoteStrRequest();
                request.setCallback(new DataCallback<List<GoodsItem>>() {

                    @Override
                    public void onResult(boolean isOK, String msg, List<GoodsItem> data) {
                        // The list is cleared before isOK is checked, so a failed load leaves it
                        // empty and only shows the message.
                        adapter.clearAll();
                        if (isOK) {
                            adapter.insertBills(0, data);
                            updateSummary();
                            // New data starts with the bar slid away; it comes back through the
                            // selection listener once an order is ticked.
                            slideOutView(bottomLayout);
                        } else {
                            MessageUtil.showMessage(BillInfoCreateActivity.this, msg);
                        }
                    }
                });
                // Drops the trailing comma before sending, e.g. "A1,B2," becomes "A1,B2"; an empty
                // choice sends "".
                String selectedBillNos = TextUtils.isEmpty(BillInfoCreateActivity.this.selectedBillNos) ? "" : BillInfoCreateActivity.this.selectedBillNos.substring(0, BillInfoCreateActivity.this.selectedBillNos.length() - 1);
                request.execute(selectedBillNos);
            }
        });
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.activity_wccy_bill_info_create_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size is allowed because item changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //设置分隔线
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        adapter = new BillCreateRecyclerViewAdapter();
        adapter.setSelectionListener(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSelected) {
                // Recomputes totals on every tick or untick, then shows the bar when the change
                // was a selection and hides it otherwise.
                updateSummary();
                if (isSelected) {
                    slideInView(bottomLayout);
                } else {
                    slideOutView(bottomLayout);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter is created last, but it is only used by callbacks that fire after setup, so this
     * order is fine.
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(BillInfoCreateActivity.this, R.string.title_wccy_bill_info_create);

        //设置提单选择框
        this.initBillNoInput();

        //设置底部浮层
        this.initBottomViews();

        //设置列表
        this.initRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_bill_info_create);

        // Views exist only after setContentView, so setup must follow it.
        this.initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //设置底部浮层初始坐标
        if (hasFocus) {
            // Puts a hidden bar one height below its slot so that slideInView animates it up from
            // off-screen; getHeight is only measured by the time focus arrives.
            if (this.bottomLayout.getVisibility() == View.GONE) {
                this.bottomLayout.setTranslationY(this.bottomLayout.getHeight());
            }
        }
    }

    /**
     * 更新摘要栏（当前选中条数、运费合计）
     */
    public final void updateSummary() {
        // The size of the adapter's selected-position set is both the count shown and the value
        // that gates the bar in BottomLinearLayoutBehavior.
        int selectedCount = this.adapter.getSelectedPositionKeys().size();
        BottomLinearLayoutBehavior.setSelectedCount(selectedCount);

        //更新运费合计显示值
        totalAmount = 0;
        BigDecimal totalSum = BigDecimal.ZERO;
        for (Integer key : this.adapter.getSelectedPositionKeys()) {
            GoodsItem bill = this.adapter.getBills().get(key);
            // Throws if a carriage value is not numeric. For example, "12.5" and "7.5" add up to
            // 20.0. The sum is kept in decimal, so 0.1 + 0.2 gives exactly 0.3.
            totalSum = totalSum.add(new BigDecimal(bill.getZdCarriage().trim()));

        }
        // A one-order sum like "12.30" shows as "12.30" in the amount field, while totalAmount
        // holds the nearest float.
        totalAmount = totalSum.floatValue();

        //更新摘要栏显示值
        this.countTextView.setText(String.format(selectedCountFormat, selectedCount));

        //更新提交单表展示金额
        this.amountEditText.setText(totalSum.toPlainString());
    }

    /**
     * Rebuilds the dialog labels and their ticked states from the queried list, keeping indexes
     * aligned with billList.
     */
    public final void initBillChoices(List<TextValue> billList) {
        this.billNos = new String[billList.size()];
        this.checkedItems = new boolean[billList.size()];

        for (int i = 0; i < billList.size(); i++) {
            this.billNos[i] = billList.get(i).getText();

            // The commas on both sides match whole values only: with selectedBillNos "A1,B2," the
            // test string is ",A1,B2,", so "B2" matches and "B" does not.
            if (!TextUtils.isEmpty(selectedBillNos) && ("," + selectedBillNos).contains("," + billList.get(i).getValue() + ",")) {
                this.checkedItems[i] = true;
            } else {
                this.checkedItems[i] = false;
            }
        }
    }

    /**
     * 提交对账单
     *
     * @param view view
     */
    public final void submitBill(View view) {
        // The button stays disabled until the request answers, so a second tap cannot send the
        // same bill twice.
        view.setEnabled(false);

        //对账单一级信息
        WaybillInfo billInfo = new WaybillInfo();
        // Strips the unit from the chosen period text, e.g. "30天" becomes "30".
        String selectedAccountPeriod = this.accountPeriodSpinner.getSelectedItem().toString().replace("天", "");
        billInfo.setAccountPeriod(selectedAccountPeriod);

        // The field text is sent as it is, so an amount the user typed over the computed sum is
        // what gets submitted.
        String amount = this.amountEditText.getText().toString();
        billInfo.setAmount(amount);

        String remarks = this.remarksEditText.getText().toString();
        billInfo.setRemarks(remarks);

        billInfo.setCreator(UserSession.getAccount());
        billInfo.setPartners(UserSession.getNickname());
        // Fixed values set for each new statement; they are the same on every submit.
        billInfo.setBillType("P");
        billInfo.setStatus("0");
        billInfo.setIsPrint("0");
        billInfo.setInvoiceStatus("0");
        billInfo.setIsAudit("0");
        billInfo.setSubmitFlag("0");

        //填充订单列表
        List<GoodsItem> waybills = new ArrayList<>(this.adapter.getSelectedPositionKeys().size());
        // Orders are collected in the order the adapter's selected-key collection yields them.
        for (Integer key : adapter.getSelectedPositionKeys()) {
            GoodsItem bill = this.adapter.getBills().get(key);
            waybills.add(bill);
        }

        //提交对账单
        ApiRequest request = new BillSubmitRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isOK, String msg, String data) {
                // Re-enabled on both outcomes; on success the activity then finishes.
                view.setEnabled(true);

                if (isOK) {
                    //成功创建对账单
                    CommonUtil.showToast(BillInfoCreateActivity.this, msg, Toast.LENGTH_SHORT);

                    //关闭当前页面
                    BillInfoCreateActivity.this.finish();
                } else {
                    MessageUtil.showMessage(BillInfoCreateActivity.this, msg);
                }
            }
        });

        // The bill header and its orders go together in one request.
        request.execute(billInfo, waybills);
    }
}
