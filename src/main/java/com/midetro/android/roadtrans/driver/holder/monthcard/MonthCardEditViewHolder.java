package com.midetro.android.roadtrans.driver.holder.monthcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * Holds the views of one month-card list row. They are looked up once here, so binding does not
 * search the view tree again.
 */
public class MonthCardEditViewHolder extends RecyclerView.ViewHolder {

    /**
     * truck number text view
     */
    public TextView truckNoText;

    /**
     * card plate color text view
     */
    public TextView plateColorText;

    /**
     * card type text view
     */
    public TextView typeText;

    /**
     * card effective time text view
     */
    public TextView effectiveTimeText;

    /**
     * card buy time text view
     */
    public TextView buyTimeText;

    /**
     * card buy num text view
     */
    public TextView buyNumText;

    /**
     * card total amount text view
     */
    public TextView totalAmountText;

    /**
     * edit delete layout
     */
    public LinearLayout editDeleteLayout;


    public MonthCardEditViewHolder(@NonNull View itemView) {
        super(itemView);

        // findViewById returns null for an id that is absent from the inflated layout, so the row
        // layout must contain every id used below.
        truckNoText = itemView.findViewById(R.id.list_item_buy_monthcard_truckNo);

        plateColorText = itemView.findViewById(R.id.list_item_buy_monthcard_plateColor_textView);

        typeText = itemView.findViewById(R.id.list_item_buy_monthcard_type_textView);

        effectiveTimeText = itemView.findViewById(R.id.list_item_buy_monthcard_hasEffectiveTime);

        buyTimeText = itemView.findViewById(R.id.list_item_buy_monthcard_buyTime);

        buyNumText = itemView.findViewById(R.id.list_item_buy_monthcard_buyNum_textView);

        totalAmountText = itemView.findViewById(R.id.list_item_buy_monthcard_totalamount_textview);

        editDeleteLayout = itemView.findViewById(R.id.list_item_buy_monthcard_edit_delete_linearLayout);
    }
}
