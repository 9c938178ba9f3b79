/*
 * Drawer popup holding order-list filter controls: status and category dictionary lists passed in
 * by the caller, a filter RecyclerView, start and end date fields, and clear and confirm buttons.
 * In onCreate it offsets its root layout by a fifth of the screen width on the left and by the
 * status bar height on top, then looks up the RecyclerView and wires the date fields and the
 * buttons. startTime and endTime are seeded from the date fields' current text, and both fields
 * share one date picker and one date format in their click listeners.
 */
package com.midetro.android.roadtrans.driver.activity.order.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.ui.wheel.PickerType;
import internal.roadtrans.android.driver.module.activity.order.popview.ClearClickListener;
import internal.roadtrans.android.driver.module.activity.order.popview.ConfirmClickListener;
import internal.roadtrans.android.driver.module.activity.order.popview.EndTimeClickListener;
import internal.roadtrans.android.driver.module.activity.order.popview.StartTimeClickListener;
import app.popup.DictionaryItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 简介：订单列表条件选择框
 */
public class OrderListFilterDrawerPopView extends DrawerPopupView {
    public Context context;
    public List<DictionaryItem> statusList;
    public List<DictionaryItem> categoryList;
    public RecyclerView filterRecyclerView;
    /**
     * Public so the listener classes, which receive this popup, can reach them.
     */
    public String startTime;
    public String endTime;

    public OrderListFilterDrawerPopView(@NonNull Context context, List<DictionaryItem> status, List<DictionaryItem> category) {
        super(context);
        this.context = context;
        this.statusList = status;
        this.categoryList = category;
    }

    // 获取状态栏高度的方法
    public final int statusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns 20% of the screen width in pixels, truncated; for example 1080 px gives 216, used
     * below as the left margin so the content starts that far in.
     */
    public final int drawerWidth(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return (int) (width * 0.2);
    }

    /**
     * One DateTimeDialog in year-month-day mode and one yyyy-MM-dd format are shared by the start
     * and end listeners.
     */
    public final void initDatePickers(View view) {
        TextView startTimeTV = view.findViewById(R.id.order_list_filter_start_time_tv);
        TextView endTimeTV = view.findViewById(R.id.order_list_filter_end_time_tv);

        DateTimeDialog datePicker = new DateTimeDialog(view.getContext(), PickerType.YEAR_MONTH_DAY,false,null);
        SimpleDateFormat dateTimeFmt = new SimpleDateFormat("yyyy-MM-dd");

        // Captures whatever text the layout gives the fields before any date is picked.
        this.startTime = startTimeTV.getText().toString();
        this.endTime = endTimeTV.getText().toString();

        startTimeTV.setOnClickListener(new StartTimeClickListener(
                this,
                startTimeTV,
                dateTimeFmt,
                datePicker
        ));
        endTimeTV.setOnClickListener(new EndTimeClickListener(
                this,
                endTimeTV,
                dateTimeFmt,
                datePicker
        ));

    }

    // ====================生命周期方法=================
    @Override
    public void onCreate() {
        super.onCreate();

        /* 调整popView的位置 */
        // 获取orderListFilterLinear
        LinearLayout orderListFilterLinear =
                findViewById(R.id.order_list_filter_linear);

        // 设置位置
        this.setViewMargins(
                orderListFilterLinear,
                this.drawerWidth(this.context),
                this.statusBarHeight(this.context),
                0,
                0
        );


        /* 获取recyclerView */
        this.filterRecyclerView = findViewById(R.id.order_list_filter_recyclerview);

        /* 初始化日期选择器 */
        this.initDatePickers(this);

        /* 初始化按钮 */
        this.initButtons(this);
    }

    @Override
    public int getImplLayoutId() {
        // The layout inflated by the popup base class; the findViewById calls in onCreate depend
        // on its ids.
        return R.layout.layout_order_list_search_drawer;
    }

    /* ==================通用工具方法=================== */
    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params are MarginLayoutParams are changed; others are left as
        // they are. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Both buttons are looked up on this popup itself, and each listener is given the popup.
     */
    public final void initButtons(View view) {
        AppCompatButton clearBtn = findViewById(R.id.order_list_filter_clear_btn);
        AppCompatButton confirmBtn = findViewById(R.id.order_list_filter_confirm_btn);

        clearBtn.setOnClickListener(new ClearClickListener(this));
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
    }


}
