/*
 * Caches the views of one ship archive row: a background layout, a state text and texts for user
 * name, company name, vessel, ship type and combined weight and length. The constructor fills the
 * public fields, which start as null, by looking each view up once in the row.
 */
package com.midetro.android.roadtrans.driver.holder.inland;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 船舶, RecyclerView ViewHolder
 */
public class ShipArchivesListViewHolder extends RecyclerView.ViewHolder {

    // 属性声明
    public LinearLayout backgroundLayout = null;
    public TextView stateText = null;
    public TextView usernameText = null;
    public TextView compnameText = null;
    public TextView vesselText = null;
    public TextView shipTypeText = null;
    public TextView weightLengthText = null;

    // 构造器
    public ShipArchivesListViewHolder(View view) {
        // There is no @NonNull marker here, yet a null view still fails, since the
        // RecyclerView.ViewHolder constructor rejects a null item view.
        super(view);
        this.backgroundLayout = view.findViewById(R.id.list_item_ship_archives_background_layout);
        this.stateText = view.findViewById(R.id.list_item_ship_archives_state_textView);
        this.usernameText = view.findViewById(R.id.list_item_ship_archives_username_textView);
        this.compnameText = view.findViewById(R.id.list_item_ship_archives_compname_textView);
        this.vesselText = view.findViewById(R.id.list_item_ship_archives_vessel_textView);
        this.weightLengthText = view.findViewById(R.id.list_item_ship_archives_weight_length_textView);
        this.shipTypeText = view.findViewById(R.id.list_item_ship_archives_shiptype_textView);

    }

}
