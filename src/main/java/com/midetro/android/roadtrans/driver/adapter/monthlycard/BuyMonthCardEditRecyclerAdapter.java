/*
 * Shows the month cards queued for purchase in an editable list. Each row shows the truck number,
 * a plate-color name from the dictionary, a card-type label, and the sorted effective and purchase
 * times, plus the count and total amount. A delete control on each row gets an
 * EditDeleteClickListener that holds both this adapter and the holder. An optional Callback is
 * stored here and exposed through the static getCallback.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.monthcard.MonthCardEditViewHolder;

import common.core.lib.app.module.adapter.monthcard.EditDeleteClickListener;
import common.core.lib.app.module.adapter.monthcard.OrderComparator;
import app.popup.DictionaryUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuyMonthCardEditRecyclerAdapter extends BuyMonthCardBaseEditRecyclerAdapter<MonthCardEditViewHolder> {

    public Callback callback;

    public BuyMonthCardEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public MonthCardEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_buy_monthcard_edit, parent, false);
        final MonthCardEditViewHolder holder = new MonthCardEditViewHolder(view);

        // The listener is attached once per created holder, not on each bind, and receives this
        // adapter and the holder.
        holder.editDeleteLayout.setOnClickListener(new EditDeleteClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MonthCardEditViewHolder holder, int position) {
        holder.truckNoText.setText(items.get(position).getTruckNo());

        // The raw plate-color code is turned into a display name through the
        // "VEHICLELICENSEPLATECOLOR" dictionary.
        String plateColor = DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", items.get(position).getPlateColor());
        holder.plateColorText.setText(plateColor);

        // Only ML and MC set the type text. Any other card type clears it.
        if (StringUtils.equals("ML", items.get(position).getCardType())) {
            holder.typeText.setText("大月卡");
        }
        else if (StringUtils.equals("MC", items.get(position).getCardType())) {
            holder.typeText.setText("小月卡");
        } else {
            holder.typeText.setText("");
        }
        holder.effectiveTimeText.setText(joinItems(items.get(position).getEffectiveTimes()));
        holder.buyTimeText.setText(joinItems(items.get(position).getBuyTimes()));
        holder.buyNumText.setText(String.valueOf(items.get(position).getBuyNum()));
        // getTotalAmount must be non-null here, since toString is called on it directly.
        holder.totalAmountText.setText(items.get(position).getTotalAmount().toString());

        // The current adapter position is written back into the item on each bind, so the item
        // records the slot it was last shown in.
        items.get(position).setPosition(position);
        super.onBindViewHolder(holder, position);
    }

    public interface Callback {
        void onResult();
    }

    public static Callback getCallback(BuyMonthCardEditRecyclerAdapter adapter) {
        return adapter.callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns "无" when the list is null or empty. Otherwise the list is sorted in place, which
     * reorders the caller's own list.
     */
    public String joinItems(List<String> items) {
        String resultStr = "";
        if (items != null && items.size() > 0) {
            // 首先排序
            Collections.sort(items, new OrderComparator(this));
            for (String item : items) {
                resultStr += item + ", ";
            }
            // Each entry was followed by ", ", so this trims the trailing space and the next step
            // the trailing comma. For example, ["a", "b"] becomes "a, b, ", then "a, b,", then "a,
            // b".
            resultStr = resultStr.substring(0, resultStr.length() - 1);
            if (resultStr.endsWith(",")) {
                resultStr = resultStr.substring(0, resultStr.length() - 1);
            }
        } else {
            resultStr = "无";
        }
        return resultStr;
    }
}
