/*
 * Displays month-card goods for vehicles in a RecyclerView, each row with plus and minus buttons
 * that change how many of that card are held by the owning AddMonthCardByVehicleActivity. The
 * activity owns the quantities: every bind asks activity.countOf for the row's truck number and
 * plate color, and every click calls addItem or removeItem on it before updating the row's own
 * label. Adding also passes the tapped button's window position to flyToCart. The minus button and
 * count label are hidden while the count is below 1 and animated in or out when it crosses that
 * boundary.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.AddMonthCardByVehicleActivity;

import common.core.lib.app.module.model.monthcard.MonthCardItem;
import app.notify.ClickThrottle;

import java.text.NumberFormat;
import java.util.List;

public class AddMonthCardAdapter extends RecyclerView.Adapter<AddMonthCardAdapter.ViewHolder> {

    // 上下文
    public AddMonthCardByVehicleActivity activity;
    // 商品列表
    public List<MonthCardItem> items;

    // 货币格式化
    public NumberFormat currencyFormat;
    public LayoutInflater inflater;

    public AddMonthCardAdapter(List<MonthCardItem> items, AddMonthCardByVehicleActivity activity) {
        this.items = items;
        this.activity = activity;
        // Uses the default locale's currency style. The cap of two fraction digits means a price
        // always prints with at most two decimals.
        this.currencyFormat = NumberFormat.getCurrencyInstance();
        this.currencyFormat.setMaximumFractionDigits(2);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so they identify slots rather than particular items.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        // Only the plus and minus buttons respond to taps; the row root itself is made
        // non-clickable.
        view.setClickable(false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView minusButton;
        public TextView addButton;
        public TextView count;
        public TextView name;
        public TextView futureTime;
        public TextView endTime;
        public TextView price;

        public MonthCardItem item;

        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.list_item_buy_month_card_tvName);
            price = itemView.findViewById(R.id.list_item_buy_month_card_tvPrice);
            count = itemView.findViewById(R.id.list_item_buy_month_card_count);
            minusButton = itemView.findViewById(R.id.list_item_buy_month_card_tvMinus);
            addButton = itemView.findViewById(R.id.list_item_buy_month_card_tvAdd);
            endTime = itemView.findViewById(R.id.list_item_buy_month_card_endtime);
            futureTime = itemView.findViewById(R.id.list_item_buy_month_card_future_time);
            // One holder serves as the listener for both buttons, and onClick tells them apart by
            // view id.
            minusButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
        }

        /**
         * The count is re-read from the activity on every bind and written into the item, so a
         * recycled holder never shows a quantity left over from another row.
         */
        public void bind(MonthCardItem item) {
            this.item = item;
            // The label is the truck number followed by the color name from getColorName, e.g.
            // plate color "2" appends "黄色".
            name.setText(item.getTruckNo() + getColorName(item.getPlateColor()));
            item.setCount(activity.countOf(item.getTruckNo(), item.getPlateColor()));
            count.setText(String.valueOf(item.getCount()));
            price.setText(currencyFormat.format(item.getPrice()));
            endTime.setText(toHalfWidth(item.getEndTime()));

            // 商品的加减状态
            if (item.getCount() < 1) {
                count.setVisibility(View.GONE);
                minusButton.setVisibility(View.GONE);
            } else {
                count.setVisibility(View.VISIBLE);
                minusButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Codes "1" through "5" map to fixed names ("4" is white); "9" and any other non-null code
         * give "其他". The switch needs a non-null code.
         */
        public String getColorName(String vehicle_color) {
            String colorName;
            switch (vehicle_color) {
                case "1":
                    colorName = "蓝色";
                    break;
                case "2":
                    colorName = "黄色";
                    break;
                case "3":
                    colorName = "黑色";
                    break;
                case "4":
                    colorName = "白色";
                    break;
                case "5":
                    colorName = "绿色";
                    break;
                case "9":
                    colorName = "其他";
                    break;
                default:
                    colorName = "其他";
                    break;
            }
            return colorName;
        }

        /**
         * 减少按钮出现动画效果
         */
        public final Animation showAnimation() {
            // Over 500 ms the button turns twice around its centre (720°), slides in from two of
            // its own widths to the right, and fades from 0 to 1. The true flag makes the three
            // parts share one interpolator.
            AnimationSet set = new AnimationSet(true);
            RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            set.addAnimation(rotate);
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            set.addAnimation(translate);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            set.addAnimation(alpha);
            set.setDuration(500);
            return set;
        }

        /**
         * 减少按钮消失动画效果
         */
        public final Animation hideAnimation() {
            // The mirror of showAnimation: the same spin and duration, but sliding out to two
            // widths right while fading from 1 to 0.
            AnimationSet set = new AnimationSet(true);
            RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            set.addAnimation(rotate);
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            set.addAnimation(translate);
            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            set.addAnimation(alpha);
            set.setDuration(500);
            return set;
        }

        @Override
        public void onClick(View v) {
            final AddMonthCardByVehicleActivity act = getActivity(AddMonthCardAdapter.this);
            switch (v.getId()) {
                case R.id.list_item_buy_month_card_tvMinus:
                    // A throttled tap returns before any count change or UI update.
                    if (!ClickThrottle.canClick()) {
                        return;
                    }
                    // This is the count before the removal, so c < 2 means this tap takes it to
                    // zero. For example, c = 1 hides the minus button and label, then c becomes 0.
                    int c = act.countOf(item.getTruckNo(), item.getPlateColor());
                    if (c < 2) {
                        this.minusButton.setAnimation(hideAnimation());
                        this.minusButton.setVisibility(View.GONE);
                        this.minusButton.setClickable(false);
                        count.setVisibility(View.GONE);
                    }
                    // 修改购物数量
                    c--;
                    act.removeItem(item, false);
                    act.countOf(item.getTruckNo(), item.getPlateColor());
                    this.count.setText(String.valueOf(c));

                    break;
                case R.id.list_item_buy_month_card_tvAdd:
                    if (!ClickThrottle.canClick()) {
                        return;
                    }
                    // The count is read before adding, so c1 < 1 marks the first unit. For
                    // example, c1 = 0 reveals the minus button, count and future-time views, and
                    // the label becomes "1".
                    int c1 = act.countOf(item.getTruckNo(), item.getPlateColor());
                    if (c1 < 1) {
                        this.minusButton.setAnimation(showAnimation());
                        this.minusButton.setClickable(true);
                        this.minusButton.setVisibility(View.VISIBLE);
                        this.count.setVisibility(View.VISIBLE);
                        futureTime.setVisibility(View.VISIBLE);
                    }
                    // 修改购物车数量
                    act.addItem(this.item, false);
                    // The label comes from the pre-click count plus one rather than a fresh lookup
                    // after addItem.
                    this.count.setText(String.valueOf(c1 + 1));
                    // 将点击位置传给界面
                    final int[] start_location = new int[2];
                    v.getLocationInWindow(start_location);
                    act.flyToCart(start_location);
                    break;
            }
        }
    }

    /**
     * 全角转换为半角
     */
    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // U+FF01 to U+FF5E sit exactly 65248 (0xFEE0) above ASCII 0x21 to 0x7E. For
                // example, U+FF21 minus 65248 gives U+0041, 'A'.
                c[i] -= 65248;
            }
        }
        return new String(c);
    }

    /**
     * A static accessor that onClick uses to reach the outer adapter's activity.
     */
    public static AddMonthCardByVehicleActivity getActivity(AddMonthCardAdapter adapter) {
        return adapter.activity;
    }

    public static NumberFormat getCurrencyFormat(AddMonthCardAdapter adapter) {
        return adapter.currencyFormat;
    }
}
