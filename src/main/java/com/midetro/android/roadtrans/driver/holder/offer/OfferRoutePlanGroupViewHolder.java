/*
 * Holds the single group title text of a header row in a grouped route plan list.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

public class OfferRoutePlanGroupViewHolder extends RecyclerView.ViewHolder {

    // 字段

    // 分组名称
    public TextView groupText = null;

    public OfferRoutePlanGroupViewHolder(View view) {

        super(view);
        // The title is found once here, so rebinding a recycled header only sets its text.
        groupText = view.findViewById(R.id.list_item_offer_route_plan_group_textView);
    }
}
