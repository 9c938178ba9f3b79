/*
 * Category list for the shopping cart. Each row shows a type name and, from the activity's
 * getCount, the number of chosen goods in that type; the number is hidden when it is below 1. The
 * row whose type id equals selectedId gets a white background and all other rows are transparent.
 * Tapping a row asks the activity to scroll to that type. The adapter never changes selectedId, so
 * the highlight moves only when outside code sets it and the rows are rebound.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;

import app.roadtrans.core.driver.main.model.purchase.PurchaseType;

import java.util.List;

public class PurchaseTypeAdapter extends RecyclerView.Adapter<PurchaseTypeAdapter.ViewHolder> {

    public ShoppingCartActivity activity;
    /**
     * Held by reference. A null list is shown as empty.
     */
    public List<PurchaseType> types;
    /**
     * bind compares this value with PurchaseType ids. It starts at 0, so a type with id 0 is
     * highlighted until the value is changed.
     */
    public int selectedId;

    public PurchaseTypeAdapter(ShoppingCartActivity activity, List<PurchaseType> types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(types.get(i));
    }

    @Override
    public int getItemCount() {
        if (types == null) {
            return 0;
        }
        return types.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_purchase_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView countView;     //显示的数量信息
        public TextView typeView;      //显示的分类信息

        public PurchaseType type;

        public ViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tvCount);
            typeView = itemView.findViewById(R.id.type);
            // The whole row is the click target, not only the text views.
            itemView.setOnClickListener(this);
        }

        public void bind(PurchaseType type) {
            this.type = type;
            typeView.setText(type.getName());
            // The count is read from the activity on each bind, so the shown number updates only
            // when the row is rebound.
            int count = activity.getCount(type.getId());
            countView.setText(String.valueOf(count));
            // A count of 0 or less hides the badge, while a count of 3 shows "3". Both branches
            // set visibility because a recycled row keeps the state of its previous position.
            if (count < 1) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
            }
            // Both branches set the background so that a recycled row does not keep the white
            // highlight of another category.
            if (type.getId() == selectedId) {
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the type stored by the latest bind, so after recycling it scrolls to the
            // category the row currently shows.
            activity.scrollToItem(type.getId());
        }
    }

}
