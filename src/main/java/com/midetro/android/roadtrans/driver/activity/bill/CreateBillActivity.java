/*
 * Builds a new settlement bill from deal tasks the user selects. A filter fragment delivers
 * matching deals that replace the list's items. Each selection change recomputes the selected
 * count and the fee sum, and shows or hides the bottom bar. The bottom bar slides by translation.
 * BottomLinearLayoutBehavior also hides it on downward scroll and shows it on upward scroll when
 * something is selected, using static state that updateSummary feeds. Submitting gathers the deal
 * ids of selected rows and the edited actual fee into a SettlementDetail and sends them with
 * SubmitCheckTask; success closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.bill;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.bill.CreateBillTaskRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.bill.CreateBillFilterFragment;

import app.res.callback.OnResultListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.model.settlement.SettlementDetail;
import app.transport.deal.DealDetail;
import task.SubmitCheckTask;

import java.util.ArrayList;
import java.util.List;

public class CreateBillActivity extends AppCompatActivity {
    /**
     * Assigned in setupRecyclerView. The filter listener registered earlier only uses it when
     * results arrive.
     */
    public CreateBillTaskRecyclerViewAdapter taskAdapter = null;
    public TextView amountText = null;
    public String selectedFormat = null;
    public EditText totalFeeEdit = null;

    public LinearLayout bottomLayout = null;

    /**
     * Holds the filter fragment's selected id from the latest result and is sent as the bill's
     * remark.
     */
    public String remark = null;
    /**
     * Sum of getDjAmount over selected rows, rebuilt by updateSummary. It is sent as the total
     * fee, while the edit field supplies the actual fee.
     */
    public float totalFee = 0.0F;

    /**
     * Acts only on a GONE view. It animates the translation back to 0 over 200 ms and makes the
     * view visible when the animation starts, so the slide-up can be seen. This relies on the view
     * having been pushed down first, either by animateHide or by onWindowFocusChanged.
     */
    public static void animateShow(final View v) {
        if (v.getVisibility() == View.GONE) {
            v.animate()
                    .translationY(0)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            v.setVisibility(View.VISIBLE);
                        }
                    }).start();
        }
    }

    /**
     * Acts only on a VISIBLE view. It slides the view down by its own height and sets it to GONE
     * only once the animation ends, so the slide can be seen before it disappears.
     */
    public static void animateHide(final View v) {
        if (v.getVisibility() == View.VISIBLE) {
            v.animate()
                    .translationY(v.getHeight())
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    public final void bindViews() {
        bottomLayout = findViewById(R.id.activity_create_bill_bottom_layout);

        amountText = findViewById(R.id.activity_create_bill_amount_textView);
        // Format with one integer argument, filled with the selected count in updateSummary.
        selectedFormat = getString(R.string.format_current_selected_text);

        totalFeeEdit = findViewById(R.id.activity_create_bill_total_fee_editText);

        TextView confirmText = findViewById(R.id.activity_create_bill_bottom_confirm_textView);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitBill(view);
            }
        });
    }

    public final void setupFilter() {
        final CreateBillFilterFragment filterFragment = (CreateBillFilterFragment) getSupportFragmentManager().findFragmentById(R.id.activity_create_bill_filter_fragment);
        filterFragment.setListener(new OnResultListener<List<DealDetail>>() {
            @Override
            public void onReceived(List<DealDetail> data) {
                // New filter results replace every item. The summary is then recomputed and the
                // bar hidden until the user selects again.
                taskAdapter.clear();
                taskAdapter.addItems(0, data);

                updateSummary();
                hideView(bottomLayout);

                remark = filterFragment.getSelectedFyerId();
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_create_bill_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(DividerItemDecoration.VERTICAL));

        taskAdapter = new CreateBillTaskRecyclerViewAdapter();
        // The summary is refreshed first, then the adapter's Boolean decides whether the bar
        // slides in or out.
        taskAdapter.setSelectionListener(new OnResultListener<Boolean>() {
            @Override
            public void onReceived(Boolean data) {
                updateSummary();

                if (data) {
                    showView(bottomLayout);
                } else {
                    hideView(bottomLayout);
                }
            }
        });

        recyclerView.setAdapter(taskAdapter);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_create_bill);

        setupFilter();
        bindViews();
        setupRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_bill);

        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);

        // When the window gains focus and the bar is GONE, this pushes it below its resting place
        // by its own height, so the first animateShow slides it up from off-screen. The height is
        // known here after layout, which is not yet the case in onCreate.
        if (b && bottomLayout.getVisibility() == View.GONE) {
            bottomLayout.setTranslationY(bottomLayout.getHeight());
        }
    }

    public final void updateSummary() {
        int count = taskAdapter.getSelectedKeys().size();
        // Passes the count to the behavior's static field so scroll handling knows whether there
        // is anything to show.
        CreateBillActivity.BottomLinearLayoutBehavior.setSelectedCount(count);

        totalFee = 0.0F;

        // Selected keys are positions into the adapter's items. For example, rows with amounts
        // 10.5 and 20 give a totalFee of 30.5, and the field then shows "30.5".
        for (int pos : taskAdapter.getSelectedKeys()) {
            totalFee += taskAdapter.getItems().get(pos).getDjAmount();
        }

        amountText.setText(String.format(selectedFormat, count));
        // Overwrites any manual edit in the fee field each time the selection or the filter
        // results change.
        totalFeeEdit.setText(String.valueOf(totalFee));
    }

    public final void submitBill(final View view) {
        // Disabled to stop repeat submits. It is enabled again when parsing fails or when the
        // result arrives.
        view.setEnabled(false);

        SettlementDetail detail = new SettlementDetail();

        detail.setRemark(remark);
        detail.setUserId(UserSession.getUserId());
        detail.setTotalFee(totalFee);
        // The actual fee comes from the editable field. Text that is not a float, including an
        // empty field, shows the failure message and returns before any request is made.
        try {
            detail.setActualFee(Float.parseFloat(totalFeeEdit.getText().toString()));
        } catch (NumberFormatException e) {
            view.setEnabled(true);
            MessageUtil.showMessage(CreateBillActivity.this, R.string.prompt_execute_failed);
            return;
        }
        detail.setAccount(UserSession.getAccount());
        // New bills are sent with status "0".
        detail.setStatus("0");

        // Turns the selected adapter positions into deal ids, which is the form the task receives
        // alongside the detail.
        List<Integer> keys = new ArrayList<>(taskAdapter.getSelectedKeys().size());
        for (int pos : taskAdapter.getSelectedKeys()) {
            keys.add(taskAdapter.getItems().get(pos).getDealId());
        }

        ApiRequest task = new SubmitCheckTask();

        task.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean result, String message) {
                view.setEnabled(true);

                if (result) {
                    finish();
                } else {
                    MessageUtil.showMessage(CreateBillActivity.this, R.string.prompt_execute_failed);
                }
            }
        });

        task.request(detail, keys);
    }

    /**
     * Both fields are static, so they are shared by every instance and by updateSummary. Each
     * constructor resets them.
     */
    public static class BottomLinearLayoutBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

        public static int selectedCount = 0;
        public static boolean hidden = false;

        public BottomLinearLayoutBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            selectedCount = 0;
            hidden = false;
        }

        public BottomLinearLayoutBehavior() {
            selectedCount = 0;
            hidden = false;
        }

        /**
         * Hidden tracks only scroll-driven hiding. It is reset when nothing is selected, so the
         * next downward scroll is not skipped as already hidden.
         */
        public static void setSelectedCount(int pSelectedCount) {
            selectedCount = pSelectedCount;
            if (pSelectedCount == 0) {
                hidden = false;
            }
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int axes) {
            // Only vertical nested scrolls reach onNestedPreScroll.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }


        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dx, int dy, int[] consumed) {
            // For example, dy=15 with hidden false sets hidden and slides the bar out. dy=-15 then
            // clears hidden and shows the bar only if selectedCount is above 0. Further scrolls in
            // the same direction do nothing.
            if (((dy > 0 && !hidden) || (dy < 0 && hidden))) { //Only when a hidden change is needed it will operate
                // Cancels any running slide so the new one starts from the bar's current position.
                child.animate().cancel();
                if (dy > 0) {
                    hidden = true;
                    hideView(child);
                }
                if (dy < 0) { //Scroll up
                    hidden = false;
                    if (selectedCount > 0) {
                        showView(child);
                    }
                }
            }
        }
    }

    public static void showView(final View v) {
        animateShow(v);
    }

    public static void hideView(final View v) {
        animateHide(v);
    }
}
