/*
 * Runs a demo ordering screen on generated data: four categories of six items each. A category
 * list and a sticky-header item list sit beside a bottom bar showing the unit count, the total
 * cost and a submit or tips view. A bottom sheet lists the selected items. Cart state lives in two
 * structures, selectedItems and countArray, which addItem and removeItem keep in step. Both then
 * call updateSummary, which recomputes the totals and refreshes the adapters. animateAddToCart
 * places a marker at a window position and moves it along a quadratic Bezier curve toward the cart
 * icon. The static getters expose fields to the listener classes built with this activity.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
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
import com.midetro.android.roadtrans.driver.adapter.fkmanger.PurchaseSelectAdapter;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.PurchaseTypeAdapter;

import app.api.request.TitleBarHelper;
import app.roadtrans.core.driver.main.activity.fymanger.ShoppingCartScrollListener;
import app.roadtrans.core.driver.main.activity.fymanger.FlyAnimationUpdateListener;
import app.roadtrans.core.driver.main.activity.fymanger.FlyAnimationListener;
import app.roadtrans.core.driver.main.adapter.purchase.PurchaseItemAdapter;
import app.roadtrans.core.driver.main.model.purchase.PurchaseType;
import app.roadtrans.core.driver.main.model.purchase.PurchaseItem;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced with generated data in onCreate.
     */
    public List<PurchaseType> typeList = new ArrayList<>();
    public List<PurchaseItem> itemList = new ArrayList<>();
    /**
     * Holds the same PurchaseItem objects the caller passes to addItem, so the cart count is
     * stored on the item itself.
     */
    public List<PurchaseItem> selectedItems;
    /**
     * Keyed by item type id, valued by the number of units of that type in the cart; a missing key
     * reads as 0.
     */
    public SparseIntArray countArray;

    // 底部栏视图
    public TextView countView;
    public TextView costView;
    public TextView tipsView;
    public TextView submitView;
    public RecyclerView typeRecyclerView;
    public RecyclerView selectRecyclerView;
    public ImageView cartIcon;
    public ViewGroup containerLayout;


    public BottomSheetLayout bottomSheet;
    public StickyListHeadersListView itemListView;
    public PurchaseTypeAdapter typeAdapter;
    public PurchaseSelectAdapter selectAdapter;
    public PurchaseItemAdapter cartAdapter;
    public View bottomSheetView;
    public NumberFormat priceFormat;
    public Handler mHandler;

    // 供外部监听器访问的字段
    public static List getItemList(ShoppingCartActivity activity) {
        return activity.itemList;
    }

    public static PurchaseTypeAdapter getTypeAdapter(ShoppingCartActivity activity) {
        return activity.typeAdapter;
    }

    public static RecyclerView getTypeRecyclerView(ShoppingCartActivity activity) {
        return activity.typeRecyclerView;
    }

    public static ViewGroup getContainerLayout(ShoppingCartActivity activity) {
        return activity.containerLayout;
    }

    public static Handler getHandler(ShoppingCartActivity activity) {
        return activity.mHandler;
    }

    /**
     * Builds 24 items in six-item runs per type, with id = i * 6 + j. For example, i = 2 and j = 3
     * give id 15, type 2, sort index 3 and price 15. The price always equals the id, so item 0
     * costs 0.
     */
    public List<PurchaseItem> createItems() {
        List<PurchaseItem> result = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                PurchaseItem food = new PurchaseItem();
                List<String> tags = new ArrayList<>();
                food.setCount(0);
                food.setDescription("测试描述" + j);
                int foodId = i * 6 + j;
                food.setId(String.valueOf(foodId));
                food.setTypeId(i);
                food.setTypeName("测试" + i);
                food.setName("测试名" + String.valueOf(foodId));
                food.setPrice(new BigDecimal(String.valueOf(foodId)));
                food.setSortIndex(Integer.valueOf(j));
                tags.add("1人份");
                tags.add("500g");
                tags.add("1份起购");
                food.setTags(tags);
                result.add(food);
            }
        }

        return result;
    }


    /**
     * Type ids 0 to 3 match the typeId values produced by createItems, and the names match their
     * typeName values.
     */
    public List<PurchaseType> createTypes() {
        List<PurchaseType> result = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            PurchaseType type = new PurchaseType();
            type.setId(Integer.valueOf(i));
            type.setSort(Integer.valueOf(i));
            type.setName("测试" + i);
            type.setStatus("1");
            result.add(type);
        }

        return result;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);
        // Uses the default locale's currency format, capped at two fraction digits, for the cost
        // text.
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
        mHandler = new Handler(getMainLooper());
        typeList = createTypes();
        itemList = createItems();


        // Each creation of the activity starts with an empty cart.
        selectedItems = new ArrayList<>();
        countArray = new SparseIntArray();

        initViews();
    }


    public final void initViews() {
        TitleBarHelper.initTitleBar(this, "订餐测试");

        countView = (TextView) findViewById(R.id.activity_shopping_cart_tvCount);
        costView = (TextView) findViewById(R.id.activity_shopping_cart_tvCost);
        tipsView = (TextView) findViewById(R.id.activity_shopping_cart_tvTips);
        submitView = (TextView) findViewById(R.id.activity_shopping_cart_tvSubmit);
        typeRecyclerView = (RecyclerView) findViewById(R.id.activity_shopping_cart_typeRecyclerView);
        cartIcon = (ImageView) findViewById(R.id.imgCart);
        containerLayout = (RelativeLayout) findViewById(R.id.activity_shopping_cart_containerLayout);

        bottomSheet = (BottomSheetLayout) findViewById(R.id.activity_shopping_cart_bottomSheetLayout);
        itemListView = (StickyListHeadersListView) findViewById(R.id.activity_shopping_cart_itemListView);
        itemListView.setVerticalScrollBarEnabled(false);

        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new PurchaseTypeAdapter(this, typeList);
        typeRecyclerView.setAdapter(typeAdapter);
        typeRecyclerView.addItemDecoration(new DividerDecoration(this));

        cartAdapter = new PurchaseItemAdapter(itemList, this);
        itemListView.setAdapter(cartAdapter);
        itemListView.setOnScrollListener(new ShoppingCartScrollListener(this));
    }


    /**
     * The sheet view is built once, on the first call, and reused afterward. A showing sheet is
     * always dismissed. A hidden one is shown only when the cart has items, so on an empty cart
     * this does nothing.
     */
    public final void toggleBottomSheet() {
        if (bottomSheetView == null) {
            bottomSheetView = createBottomSheetView();
        }

        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
            return;
        }

        if (selectedItems.size() == 0) {
            return;
        }

        bottomSheet.showWithSheetView(bottomSheetView);
    }

    /**
     * The decor view is passed only so the inflated layout gets parent layout params; attachToRoot
     * is false. selectAdapter and selectRecyclerView stay null until this first runs, which is why
     * updateSummary null-checks selectAdapter.
     */
    public final View createBottomSheetView() {
        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);

        selectRecyclerView = (RecyclerView) sheetView.findViewById(R.id.selectRecyclerView);
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TextView clearView = (TextView) sheetView.findViewById(R.id.clear);
        clearView.setOnClickListener(this);
        selectAdapter = new PurchaseSelectAdapter(this, selectedItems);
        selectRecyclerView.setAdapter(selectAdapter);

        return sheetView;
    }


    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.activity_shopping_cart_bottom:
                toggleBottomSheet();
                break;
            case R.id.activity_shopping_cart_tvSubmit:
                Toast.makeText(this, "结算", Toast.LENGTH_SHORT).show();
                break;

            case R.id.clear:
                clearCart();
                break;
        }
    }

    /**
     * Linear search by name; StringUtils.equals tolerates null names. Returns the first match, or
     * null when none is found, so two items sharing a name count as one cart entry.
     */
    public PurchaseItem findItem(List<PurchaseItem> items, String foodName) {
        for (PurchaseItem item : items) {
            if (StringUtils.equals(item.getName(), foodName)) {
                return item;
            }
        }
        return null;
    }


    /**
     * The type count drops by one. At 1 the key is removed, so getCount then reads 0; at 0 or
     * absent it is left untouched. For the selected entry, a count of 1 or less removes it from
     * the list without resetting its count field; otherwise the count on the passed item is
     * lowered by one.
     */
    public void removeItem(PurchaseItem item, boolean notifyCart) {

        int currentCount = countArray.get(item.getTypeId());

        if (currentCount == 1) {
            countArray.delete(item.getTypeId());
        } else if (currentCount > 1) {
            countArray.append(item.getTypeId(), currentCount - 1);
        }

        PurchaseItem selectedItem = findItem(selectedItems, item.getName());
        if (selectedItem != null) {
            if (selectedItem.getCount() < 2) {
                selectedItems.remove(selectedItem);
            } else {
                item.setCount(item.getCount() - 1);
            }
        }

        updateSummary(notifyCart);
    }

    /**
     * Returns the list index of the type with this id. An unknown id falls back to 0, the first
     * row.
     */
    public int findTypePosition(final int typeId) {
        int typeListSize = typeList.size();
        for (int index = 0; index < typeListSize; index++) {
            if (typeId == typeList.get(index).getId().intValue()) {
                return index;
            }
        }

        return 0;
    }

    /**
     * Compares against each item's type id, not its own id, and returns the index of the first
     * item of that type, or 0 if none. With the generated data, type 2 gives index 12.
     */
    public final int findItemPosition(final int itemId) {
        int itemPos = 0;
        int itemListSize = itemList.size();
        for (int index = 0; index < itemListSize; index++) {
            if (itemList.get(index).getTypeId() == itemId) {
                itemPos = index;
                break;
            }
        }

        return itemPos;
    }

    /**
     * Scrolls the item list to the first row of the given type, as found by findItemPosition.
     */
    public void scrollToItem(final int foodId) {
        itemListView.setSelection(findItemPosition(foodId));
    }


    /**
     * Both branches store value + 1, so a new type starts at 1. For a name not yet in the cart,
     * the passed item's count is set to 1 and the item itself is appended; otherwise the existing
     * entry's count rises. For example, adding item 5 twice leaves one entry with count 2 and the
     * type-0 counter at 2.
     */
    public void addItem(PurchaseItem item, boolean notifyCart) {
        int value = countArray.get(item.getTypeId());

        if (value == 0) {
            countArray.append(item.getTypeId(), 1);
        } else {
            countArray.append(item.getTypeId(), value + 1);
        }


        PurchaseItem selectedItem = findItem(selectedItems, item.getName());
        if (selectedItem == null) {
            item.setCount(1);
            selectedItems.add(item);
        } else {
            selectedItem.setCount(selectedItem.getCount() + 1);
        }

        updateSummary(notifyCart);
    }


    /**
     * Count fields on the removed items are not reset; passing true makes updateSummary refresh
     * the item list as well.
     */
    public void clearCart() {
        selectedItems.clear();
        countArray.clear();
        updateSummary(true);
    }

    /**
     * Keys are type ids, so this is the cart unit count for a type; it is 0 when the type has no
     * units.
     */
    public int getCount(final int foodId) {
        return countArray.get(foodId);
    }

    /**
     * Sums units and count × price over the cart. For example, 2 of item 5 and 1 of item 7 give a
     * count of 3 and a cost of 17. Only the item-list refresh depends on the flag; the sheet and
     * type adapters are refreshed whenever they exist.
     */
    public final void updateSummary(boolean notifyDataSetChanged) {
        int selectedSize = selectedItems.size();
        int count = 0;
        BigDecimal totalCost = new BigDecimal("0");

        for (int i = 0; i < selectedSize; i++) {
            PurchaseItem food = selectedItems.get(i);
            count += food.getCount();
            totalCost = totalCost.add(new BigDecimal(food.getCount()).multiply(food.getPrice()));
        }

        //显示 选中数量
        if (count < 1) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
        }

        countView.setText(String.valueOf(count));

        //判断是否可以提交订单
        if (totalCost.compareTo(new BigDecimal(0)) < 0 || selectedItems.size() <= 0) {
            submitView.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
            submitView.setVisibility(View.VISIBLE);
        }

        //原始费用
        costView.setText(priceFormat.format(totalCost));

        if(cartAdapter!=null && notifyDataSetChanged) {
            cartAdapter.notifyDataSetChanged();
        }
        if(selectAdapter!=null){
            selectAdapter.notifyDataSetChanged();
        }

        if(typeAdapter!=null){
            typeAdapter.notifyDataSetChanged();
        }

        // Closes the sheet automatically once the last entry is removed.
        if(bottomSheet.isSheetShowing() && selectedItems.size() < 1) {
            bottomSheet.dismissSheet();
        }
    }

    /**
     * Returns 0 for names not in the cart.
     */
    public int getCountByName(String itemName){
        PurchaseItem selectedItem = findItem(selectedItems, itemName);
        if(selectedItem == null){
            return 0;
        }else {
            return selectedItem.getCount();
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the new view a measured height before any layout
     * pass, which createFlyAnimator uses to lift the start point.
     */
    public void animateAddToCart(int[] start) {
        ImageView goods = new ImageView(this);
        goods.setImageResource(R.drawable.button_add);

        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        goods.measure(w, h);

        flyToCart(goods, start);
    }


    /**
     * The view is added to the container first, then the animator runs. The update and lifecycle
     * listeners both receive the flying view.
     */
    public final void flyToCart(View goods, int[] start) {
        placeViewAt(containerLayout, goods, start);

        ValueAnimator valueAnimator = createFlyAnimator(goods, containerLayout, start[0], start[1]);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new FlyAnimationUpdateListener(this, goods));
        valueAnimator.addListener(new FlyAnimationListener(this, goods));
    }


    /**
     * Only the container's vertical window offset is subtracted, turning the window y into a
     * container y; x is used unchanged.
     */
    public final void placeViewAt(ViewGroup container, View view, int[] position) {
        int x = position[0];
        int y = position[1];

        int[] containerPosition = new int[2];
        container.getLocationInWindow(containerPosition);
        view.setX(x);
        view.setY(y - containerPosition[1]);
        container.addView(view);
    }

    /**
     * Builds a 500 ms animation with all points in container coordinates. For example, a start at
     * (300, 1000), a container at window y 100 and a view height of 40 give a start point of (300,
     * 860). A cart icon at (60, 1800) with width 90 gives an end point of (90, 1700). The control
     * point is ((300 + 90) / 2 - 50, 860 - 500) = (145, 360), which puts the peak of the arc above
     * the start.
     */
    public final ValueAnimator createFlyAnimator(final View view,
                                            final ViewGroup container,
                                            int x,
                                            int y) {

        int[] cartPosition = new int[2];
        cartIcon.getLocationInWindow(cartPosition);

        int[] containerPosition = new int[2];
        container.getLocationInWindow(containerPosition);

        Point startP = new Point(x, y - containerPosition[1] - view.getMeasuredHeight());
        Point endP = new Point(cartPosition[0] + cartIcon.getWidth() / 3,
                cartPosition[1] - containerPosition[1]);
        Point controlP = new Point((startP.x + endP.x) / 2 - 50, startP.y - 500);


        //通过BezierPointEvaluator来获取中间过渡的点
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(controlP), startP, endP);
        valueAnimator.setDuration(500);

        return valueAnimator;
    }

    //使用贝塞尔曲线 记录几个点 生成先行路径
    public class BezierPointEvaluator implements TypeEvaluator<Point> {
        /**
         * Fixed for the whole animation; start and end points come from the animator on each
         * frame.
         */
        public Point controlPoint;

        public BezierPointEvaluator(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            float tScale = 1 - t;
            float tScalePow2 = tScale * tScale;
            float tpow2 = t * t;

            Point point = new Point();

            float x = tScalePow2 * startValue.x + 2 * t * tScale * controlPoint.x
                    + tpow2 * endValue.x;
            int newX = (int) x;

            // 二阶贝塞尔曲线: (1-t)²*起点 + 2*t*(1-t)*控制点 + t²*终点
            float y = tScalePow2 * startValue.y + 2 * t * tScale * controlPoint.y
                    + tpow2 * endValue.y;
            int newY = (int) y;

            point.set(newX, newY);
            return point;
        }
    }


}
