/*
 * Lists the goods already chosen in the shopping cart activity. Each row shows the name, a
 * currency-formatted subtotal of price times count, the count itself, and minus and plus buttons.
 * The buttons do not change the item here: they call the activity's removeItem or addItem, gated
 * by ClickThrottle, so the activity owns the cart and a row changes only when it is rebound. The
 * item list is held by reference, and a null list is shown as empty.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;

import app.notify.ClickThrottle;
import app.roadtrans.core.driver.main.model.purchase.PurchaseItem;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

//装载已选择购买的商品的适配器
public class PurchaseSelectAdapter extends RecyclerView.Adapter<PurchaseSelectAdapter.GoodsViewHolder>  {

    public List<PurchaseItem> items;
    public ShoppingCartActivity activity;
    public NumberFormat priceFormat;
    public LayoutInflater inflater;

    public PurchaseSelectAdapter(ShoppingCartActivity activity, List<PurchaseItem> goodsList) {
        this.activity = activity;
        this.items = goodsList;
        // Uses the currency format of the default locale, capped at two fraction digits, so a
        // subtotal with more decimals is rounded to two when shown.
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Static accessors that read the activity and the price format from a given adapter.
     */
    public static ShoppingCartActivity getActivity(PurchaseSelectAdapter adapter) {
        return adapter.activity;
    }

    public static NumberFormat getPriceFormat(PurchaseSelectAdapter adapter) {
        return adapter.priceFormat;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never called with a null list.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_selected_purchase_goods, parent, false);
        return new GoodsViewHolder(itemView);
    }

    //计算小计的金额
    public BigDecimal computeSubtotal(int goodsCount, BigDecimal goodsPrice) {
        // Starts from zero, adds the price, then multiplies by the count. A price of 2.50 with
        // count 3 gives 7.50, and a count of 0 gives 0. A null price makes add throw.
        BigDecimal subtotal = new BigDecimal("0");
        subtotal = subtotal.add(goodsPrice);
        subtotal = subtotal.multiply(BigDecimal.valueOf(goodsCount));
        return subtotal;
    }

    /**
     * A non-static inner class, so it can reach the adapter's activity, priceFormat and
     * computeSubtotal.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;     //名称显示的textView
        public TextView costView;     //小计显示的textView
        public TextView countView;    //数量显示的textView
        public TextView minusView;    //数量自减的textView
        public TextView addView;      //数量自增的textView
        /**
         * Set by bind. The click handler acts on this field, so after recycling it refers to the
         * goods the row currently shows.
         */
        public PurchaseItem item;         //单个购买的项目商品

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            costView = itemView.findViewById(R.id.tvCost);
            countView = itemView.findViewById(R.id.count);
            minusView = itemView.findViewById(R.id.tvMinus);
            addView = itemView.findViewById(R.id.tvAdd);

            // The holder listens to both buttons itself, and onClick tells them apart by view id.
            minusView.setOnClickListener(this);
            addView.setOnClickListener(this);
        }

        public void bind(PurchaseItem cartItem) {
            item = cartItem;
            nameView.setText(cartItem.getName());
            costView.setText(priceFormat.format(computeSubtotal(cartItem.getCount(), cartItem.getPrice())));
            countView.setText(String.valueOf(cartItem.getCount()));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tvMinus:
                    // When ClickThrottle.isAllowed returns false the tap is dropped, and nothing
                    // in the cart or the row changes.
                    if(ClickThrottle.isAllowed()){
                        activity.removeItem(item,true);
                    }
                    break;
                case R.id.tvAdd:
                    if(ClickThrottle.isAllowed()){
                        activity.addItem(item,true);
                    }
                    break;
            }
        }

    }

}
