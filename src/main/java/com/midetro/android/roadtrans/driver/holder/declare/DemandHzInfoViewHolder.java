/*
 * Holds seven text views of a list item, each looked up once in the constructor so that later
 * binds only set text on stored references.
 */
package com.midetro.android.roadtrans.driver.holder.declare;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 货主信息条目Holder
 * @describe 用于保存货主信息条目布局项中的UI控件
 */

public class DemandHzInfoViewHolder extends RecyclerView.ViewHolder
{
    /**
     * All seven fields start null and are set only by the constructor; they are public, so any
     * caller can reassign them.
     */
    public TextView statusText = null;      //状态
    public TextView hasEntrustText = null;  //委托情况
    public TextView timeText = null;        //时间
    public TextView hzerText = null;        //货主
    public TextView cargoText = null;       //货物
    public TextView startText = null;       //起运地
    public TextView endText = null;         //目的地

    /** 构造器 **/
    public DemandHzInfoViewHolder(View itemView)
    {
        super(itemView);

        // Each cast assumes the layout declares a TextView, or a subclass, for the id; a missing
        // id leaves null, and a different type throws ClassCastException.
        statusText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_status_textView);
        hasEntrustText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_has_entrust_textView);
        timeText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_time_textView);
        hzerText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_hzer_textView);
        cargoText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_cargo_textView);
        startText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_start_textView);
        endText = (TextView)itemView.findViewById(R.id.list_item_demand_hzinfo_end_textView);
    }
}
