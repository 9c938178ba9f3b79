/*
 * Lets the user pick month cards and tracks the picks in a cart. goodsRecycler shows cartItems
 * through AddMonthCardAdapter, which calls back countOf, addItem, removeItem and flyToCart. Every
 * change to selectedItems goes through refreshCart, which recomputes the item count and total
 * price, switches between the tips and submit views, and notifies the adapters. The bottom sheet's
 * MonthCardSelectAdapter is given the same selectedItems list object, so both views show one
 * shared selection. flyToCart adds a small ImageView to containerLayout and moves it along a
 * quadratic Bézier curve toward cartIcon, passing the view to FlyUpdateListener and
 * FlyAnimatorListener.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.AddMonthCardAdapter;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthCardSelectAdapter;

import app.api.request.TitleBarHelper;
import common.core.base.driver.app.activity.monthlycard.FlyAnimatorListener;
import common.core.base.driver.app.activity.monthlycard.FlyUpdateListener;
import common.core.lib.app.module.model.monthcard.MonthCardItem;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddMonthCardByVehicleActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * 已选商品数量
     */
    public TextView countView;
    /**
     * 提交按钮
     */
    public TextView submitView;
    /**
     * 提示
     */
    public TextView tipsView;

    /**
     * 已选商品金额
     */
    public TextView costView;
    /**
     * 商品分类列表
     */
    public RecyclerView goodsRecycler;

    /**
     * 购物车图标
     */
    public ImageView cartIcon;
    /**
     * 抛物线运动容器布局
     */
    public ViewGroup containerLayout;
    /**
     * 已选商品列表
     */
    public List<MonthCardItem> selectedItems = new ArrayList<>();
    /**
     * 商品数据源列表
     */
    public List<MonthCardItem> cartItems = new ArrayList<>();
    /**
     * Created on the main looper in onCreate, so it is null before that. Reached from outside
     * through the static accessor.
     */
    public Handler handler;
    /**
     * 价格格式化工具类
     */
    public NumberFormat priceFormat;
    public BottomSheetLayout bottomSheet;
    /**
     * Built on the first popBottomSheet call; selectAdapterr and selectRecycler stay null until
     * then, which is why refreshCart null-checks the adapter.
     */
    public View bottomSheetView;
    public AddMonthCardAdapter cartAdapter;
    public MonthCardSelectAdapter selectAdapterr;
    public RecyclerView selectRecycler;

    public static ViewGroup containerLayout(AddMonthCardByVehicleActivity activity) {
        return activity.containerLayout;
    }

    public static Handler handler(AddMonthCardByVehicleActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the count of the selected entry that matches both properties, or 0 when none is
     * selected.
     */
    public int getSelectedItemCount(String propI, String propII) {

        MonthCardItem cartItem = findItem(selectedItems, propI, propII);
        return cartItem == null ? 0 : cartItem.getCount();
    }

    /**
     * refreshCart(true) also refreshes the card list, and because the selection is now empty it
     * closes an open sheet.
     */
    public void cleanItems() {
        selectedItems.clear();
        refreshCart(true);
    }

    /**
     * Inflating against the decor view gives the sheet proper layout params while
     * attachToRoot=false keeps it detached until the sheet shows it.
     */
    public final View createBottomSheetView() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View bottomSheet = inflater.inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        selectRecycler = bottomSheet.findViewById(R.id.selectRecyclerView);
        selectRecycler.setLayoutManager(new LinearLayoutManager(this));
        TextView clear = bottomSheet.findViewById(R.id.clear);
        clear.setOnClickListener(this);
        selectAdapterr = new MonthCardSelectAdapter(this, selectedItems);
        selectRecycler.setAdapter(selectAdapterr);
        return bottomSheet;
    }

    public final void initViews() {

        TitleBarHelper.setTitle(this, "购买月卡");

        countView = findViewById(R.id.activity_buy_month_card_list_tvCount);
        costView = findViewById(R.id.activity_buy_month_card_list_tvCost);
        tipsView = findViewById(R.id.activity_buy_month_card_list_tvTips);
        submitView = findViewById(R.id.activity_buy_month_card_list_tvSubmit);
        goodsRecycler = findViewById(R.id.activity_common_buy_goods_RecyclerView);
        cartIcon = findViewById(R.id.activity_buy_month_card_list_imgCart);
        // The cast requires the container in this layout to be a RelativeLayout.
        containerLayout = (RelativeLayout) findViewById(R.id.activity_buy_month_card_containerLayout);
        bottomSheet = findViewById(R.id.activity_common_buy_goods_bottomSheetLayout);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new AddMonthCardAdapter(cartItems, this);
        goodsRecycler.setAdapter(cartAdapter);
    }

    /**
     * The sheet view is built once and reused. It is never handed to showWithSheetView() while the
     * selection is empty.
     */
    public final void popBottomSheet() {

        if (this.bottomSheetView == null) {
            this.bottomSheetView = createBottomSheetView();
        }
        // Tapping the bottom bar toggles: an open sheet is closed, a closed one is opened.
        if (this.bottomSheet.isSheetShowing()) {
            this.bottomSheet.dismissSheet();
        } else {
            if (this.selectedItems.size() != 0) {
                this.bottomSheet.showWithSheetView(this.bottomSheetView);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Only the clear button is registered with this
        // activity here.
        switch (v.getId()) {
            case R.id.activity_buy_month_card_list_tvSubmit:
                Toast.makeText(this, "结算", Toast.LENGTH_SHORT).show();
                break;
            case R.id.activity_buy_month_card_list_bottom:
                popBottomSheet();
                break;
            case R.id.clear:
                cleanItems();
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_month_card_by_vehicle);

        initViews();

        // Uses the device's default-locale currency format, with at most two fraction digits.
        this.priceFormat = NumberFormat.getCurrencyInstance();
        this.priceFormat.setMaximumFractionDigits(2);
        this.handler = new Handler(getMainLooper());
    }

    /**
     * Linear search that returns the first entry matching both properties, or null.
     * StringUtils.equals treats two nulls as equal, so an entry with null properties matches a
     * null query.
     */
    public MonthCardItem findItem(List<MonthCardItem> source,
                                  String propI, String propII) {

        for (MonthCardItem item : source) {
            if (StringUtils.equals(item.getPropI(), propI)
                    && StringUtils.equals(item.getPropII(), propII)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An entry with count 0 or 1 is removed entirely. Otherwise the passed item's count is lowered
     * by one. A query with no match changes nothing but still refreshes.
     */
    public void reduceItem(MonthCardItem item, boolean more) {

        MonthCardItem cartItem =
                findItem(selectedItems, item.getPropI(), item.getPropII());

        if (cartItem != null) {
            if (cartItem.getCount() < 2) {
                selectedItems.remove(cartItem);
            } else {
                item.setCount(item.getCount() - 1);
            }
        }
        refreshCart(more);
    }

    /**
     * A new pick adds the passed object itself with count 1, so the card list and selectedItems
     * may hold the same instance. A repeat pick increments the stored entry: adding the same card
     * twice leaves one entry with count 2.
     */
    public void addItem(MonthCardItem item, boolean more) {

        MonthCardItem cartItem =
                findItem(selectedItems, item.getPropI(), item.getPropII());

        if (cartItem == null) {
            item.setCount(1);
            this.selectedItems.add(item);
        } else {
            cartItem.setCount(cartItem.getCount() + 1);
        }
        refreshCart(more);
    }

    /**
     * Totals use BigDecimal, so prices do not pick up float rounding. Example: counts 2 and 1 at
     * prices 30.00 and 45.50 give an itemCount of 3 and a cartPrice of 105.50.
     */
    public final void refreshCart(boolean more) {

        int itemCount = 0;
        BigDecimal cartPrice = new BigDecimal("0");

        int size = this.selectedItems.size();
        for (int i = 0; i < size; i++) {

            MonthCardItem item = this.selectedItems.get(i);
            itemCount += item.getCount();
            cartPrice = cartPrice.add(new BigDecimal(item.getCount()).multiply(item.getPrice()));
        }

        // 选择商品数量更新
        if (itemCount < 1) {
            // The badge is hidden at zero, but its text is still set below, so it reads 0 if shown
            // again.
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
        }
        countView.setText(String.valueOf(itemCount));
        // 总金额和提交按钮的更新
        if ((cartPrice.compareTo(new BigDecimal(0)) >= 0)
                && this.selectedItems.size() > 0) {
            tipsView.setVisibility(View.GONE);
            submitView.setVisibility(View.VISIBLE);
        } else {
            submitView.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
        }
        costView.setText(this.priceFormat.format(cartPrice));

        onCartChanged();
        // The more flag controls whether the card list is redrawn. The sheet list, once it exists,
        // is refreshed every time.
        if (cartAdapter != null && more) {
            cartAdapter.notifyDataSetChanged();
        }
        if (selectAdapterr != null) {
            selectAdapterr.notifyDataSetChanged();
        }
        // Closes an open sheet once the last entry is removed, matching popBottomSheet's refusal
        // to open an empty sheet.
        if (this.bottomSheet.isSheetShowing()) {
            if (this.selectedItems.size() < 1) {
                this.bottomSheet.dismissSheet();
            }
        }
    }

    public final void onCartChanged() {
    }

    public void startFlyAnim(int[] start_location) {
        ImageView goods = new ImageView(this);
        goods.setImageResource(R.drawable.button_add);

        // Measuring with UNSPECIFIED makes getMeasuredHeight valid before layout;
        // createValueAnimatorOfFly uses that height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        goods.measure(widthSpec, heightSpec);
        startAnim(goods, start_location);
    }

    /**
     * Window coordinates are made container-relative by subtracting the container's window y. The
     * start point is lifted by the view's height, and the end is one third across the cart icon at
     * its top edge. Example: start (100,800), container y 200, height 40, cart at (600,1500) width
     * 90 give a start of (100,560), an end of (630,1300) and a control point of (315,60). The 500
     * px rise of the control point makes the path arc upward.
     */
    public final ValueAnimator createValueAnimatorOfFly(View goods,
                                                        ViewGroup container,
                                                        int x, int y) {

        int[] carLocation = new int[2];
        int[] startLocation = new int[2];
        cartIcon.getLocationInWindow(carLocation);
        container.getLocationInWindow(startLocation);

        Point mStartP, mEndP;
        mStartP = new Point(x, y - startLocation[1] - goods.getMeasuredHeight());
        mEndP = new Point(carLocation[0] + cartIcon.getWidth() / 3,
                carLocation[1] - startLocation[1]); // 购物车的坐标

        Point mControlP = new Point((mStartP.x + mEndP.x) / 2 - 50, (mStartP.y - 500));

        ValueAnimator mValueAnimator = ValueAnimator
                .ofObject(new BezierEvaluator(mControlP), mStartP, mEndP);
        mValueAnimator.setDuration(500);
        return mValueAnimator;
    }

    /**
     * Only y is converted from window to container coordinates; x is used as given.
     */
    public final void addGoodsView2Container(ViewGroup container, View goods, int[] startLocation) {

        int x = startLocation[0];
        int y = startLocation[1];

        int[] containerLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        goods.setX(x);
        goods.setY(y - containerLocation[1]);

        container.addView(goods);
    }

    public final void startAnim(View goods, int[] startLocation) {

        // The view must be in the container before animating, or position updates would move a
        // detached view.
        addGoodsView2Container(containerLayout, goods, startLocation);
        ValueAnimator mValueAnimator = createValueAnimatorOfFly(goods,
                containerLayout, startLocation[0], startLocation[1]);

        mValueAnimator.start();
        mValueAnimator.addUpdateListener(new FlyUpdateListener(this,goods));

        mValueAnimator.addListener(new FlyAnimatorListener(this ,goods));
    }

    /**
     * Quadratic Bézier: B(t) = (1−t)²·start + 2t(1−t)·control + t²·end, which gives the start at
     * t=0 and the end at t=1. With the points above, t=0.5 weights them 0.25, 0.5 and 0.25, giving
     * (340,495). The int casts truncate the fractions.
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {

        public Point controlPoint;

        public BezierEvaluator(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Point evaluate(float time, Point startPoint, Point endPoint) {

            float mTimeLeft = 1.0f - time;
            float mStartF = mTimeLeft * mTimeLeft;
            float mControlF = 2.0f * time * mTimeLeft;
            float endF = time * time;
            int x = (int) (startPoint.x * mStartF + controlPoint.x * mControlF + endPoint.x * endF);
            int y = (int) (startPoint.y * mStartF + controlPoint.y * mControlF + endPoint.y * endF);
            return new Point(x, y);
        }
    }

    /**
     * Names the card adapters use: the count in the cart of one vehicle, taking one out, and the
     * fly-to-cart animation.
     */
    public int countOf(String truckNo, String plateColor) {
        // truckNo is matched against propI and plateColor against propII.
        return getSelectedItemCount(truckNo, plateColor);
    }

    public void removeItem(MonthCardItem item, boolean more) {
        reduceItem(item, more);
    }

    public void flyToCart(int[] startLocation) {
        startFlyAnim(startLocation);
    }
}
