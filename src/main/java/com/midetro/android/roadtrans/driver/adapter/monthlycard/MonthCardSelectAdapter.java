/*
 * Lists the month cards chosen for purchase. Each row shows a name built from the card label and
 * plate colour, the count, and the line cost formatted as currency. Rows do not change the data
 * themselves: after a ClickThrottle check, the minus and plus buttons pass the bound MonthCardItem
 * to the owning AddMonthCardByVehicleActivity through removeItem or addItem. The constructor
 * stores the goods list as it was passed in, so once the adapter is refreshed the rows show
 * whatever the activity has done to that list.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.AddMonthCardByVehicleActivity;

import app.notify.ClickThrottle;
import common.core.lib.app.module.model.monthcard.MonthCardItem;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class MonthCardSelectAdapter extends RecyclerView.Adapter<MonthCardSelectAdapter.SelectItemViewHolder> {

    public List<MonthCardItem> goods;
    public LayoutInflater inflater;
    public NumberFormat priceFormat;
    public AddMonthCardByVehicleActivity activity;



    public MonthCardSelectAdapter(AddMonthCardByVehicleActivity activity, List<MonthCardItem> goods) {
        this.activity = activity;
        this.goods = goods;
        // Takes the currency symbol and grouping from the device's default locale and shows costs
        // with at most two decimal places.
        this.priceFormat = NumberFormat.getCurrencyInstance();
        this.priceFormat.setMaximumFractionDigits(2);

        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull MonthCardSelectAdapter.SelectItemViewHolder holder, int position) {
        holder.bind(goods.get(position));
    }

    @NonNull
    @Override
    public MonthCardSelectAdapter.SelectItemViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_selected_purchase_goods, parent, false);
        return new MonthCardSelectAdapter.SelectItemViewHolder(v);
    }

    public String getColorName(String color) {

        // Maps plate colour codes 1 to 5 to blue, yellow, black, white and green, and any other
        // code to 其他 (other). The code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (color) {
            case "1":
                return "蓝色";
            case "2":
                return "黄色";
            case "3":
                return "黑色";
            case "4":
                return "白色";
            case "5":
                return "绿色";
            default:
                return "其他";
        }
    }

    public BigDecimal calculateCost(int count, BigDecimal price) {
        // Starts from zero, adds price, then multiplies by count. For count 3 and price 12.50 the
        // result is 37.50, and price keeps its scale of two because count has scale zero.
        BigDecimal cost = new BigDecimal("0");
        cost = cost.add(price);

        BigDecimal c = BigDecimal.valueOf(count);

        cost = cost.multiply(c);

        return cost;
    }

    class SelectItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public TextView costView;
        public TextView countView;

        public TextView minusButton;
        public TextView addButton;

        public MonthCardItem goods;

        public SelectItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvName);
            costView = itemView.findViewById(R.id.tvCost);
            countView = itemView.findViewById(R.id.count);
            minusButton = itemView.findViewById(R.id.tvMinus);
            addButton = itemView.findViewById(R.id.tvAdd);

            minusButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
        }

        public void bind(MonthCardItem item) {
            // The holder keeps the item for onClick, so each button acts on the card last bound to
            // this row.
            this.goods = item;
            // The title joins the label, the colour name and the 月卡 suffix with no spaces between
            // them.
            nameView.setText(item.getLabel() + getColorName(item.getPlateColor()) + "月卡");
            // The cost is worked out again on every bind from count and unit price, so it changes
            // as soon as the count changes and the row is rebound.
            costView.setText(priceFormat.format(calculateCost(item.getCount(), item.getPrice())));
            countView.setText(String.valueOf(item.getCount()));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMinus:
                    // If the throttle rejects the click, the method returns without calling the
                    // activity.
                    if (!ClickThrottle.canClick())
                        return;
                    activity.removeItem(goods, true);
                    break;
                case R.id.tvAdd:
                    if (!ClickThrottle.canClick())
                        return;
                    // The true flag is passed the same way for add and remove; the activity
                    // decides what it means.
                    activity.addItem(goods, true);
                    break;
            }
        }
    }
}
