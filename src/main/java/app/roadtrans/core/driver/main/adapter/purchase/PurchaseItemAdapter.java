/*
 * Binds the goods list of the cart screen. Each row reads its picked count from the activity, not
 * from the item, and hands + and - taps back to the activity's addItem and removeItem. getHeaderId
 * groups rows by type id, so the list must keep each type's goods next to each other to get one
 * header per type.
 */
package app.roadtrans.core.driver.main.adapter.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;

import java.text.NumberFormat;
import java.util.List;

import app.roadtrans.core.driver.main.model.purchase.PurchaseItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The goods of the cart screen, grouped under a sticky header per type. Each row shows the picked
 * count, read from the cart; + adds one (and flies a mark to the cart), - takes one back.
 */
public class PurchaseItemAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final List<PurchaseItem> items;
    private final ShoppingCartActivity activity;
    /**
     * Currency format of the device's default locale, cut to at most two decimals.
     */
    private final NumberFormat priceFormat;
    private final LayoutInflater inflater;

    public PurchaseItemAdapter(List<PurchaseItem> items, ShoppingCartActivity activity) {
        this.items = items;
        this.activity = activity;
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public PurchaseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every field and both listeners are set anew on each bind; otherwise
        // a reused row would show or change the goods it last held.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_goods, parent, false);
        final PurchaseItem item = getItem(position);
        int count = activity.getCountByName(item.getName());
        ((TextView) view.findViewById(R.id.list_item_buy_month_card_tvName)).setText(item.getName());
        ((TextView) view.findViewById(R.id.list_item_buy_month_card_tvPrice)).setText(priceFormat.format(item.getPrice()));
        TextView countView = view.findViewById(R.id.list_item_buy_month_card_count);
        TextView minusView = view.findViewById(R.id.list_item_buy_month_card_tvMinus);
        countView.setText(String.valueOf(count));
        // With no picks, the count and the minus button are hidden, so - is offered only once at
        // least one item is picked.
        countView.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
        minusView.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
        minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeItem(item, true);
            }
        });
        view.findViewById(R.id.list_item_buy_month_card_tvAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The + button's position in window coordinates becomes the start point of the
                // fly-to-cart animation.
                int[] start = new int[2];
                v.getLocationInWindow(start);
                activity.addItem(item, true);
                activity.animateAddToCart(start);
            }
        });
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_purchase_header, parent, false);
        ((TextView) view.findViewById(R.id.type)).setText(getItem(position).getTypeName());
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal type ids share one sticky header, whose text getHeaderView takes from
        // that row's type name.
        return getItem(position).getTypeId();
    }
}
