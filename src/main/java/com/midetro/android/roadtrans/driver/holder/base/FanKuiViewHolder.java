/*
 * Caches four text views of a list item once, so a RecyclerView adapter can fill them on each bind
 * without new lookups; it sets no text itself.
 */
package com.midetro.android.roadtrans.driver.holder.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 反馈信息布局项Holder
 * @describe 用于反馈信息布局项中的控件存储
 */

public class FanKuiViewHolder extends RecyclerView.ViewHolder
{
    /** 状态文本控件 **/
    public TextView stateText = null;

    /** 类型文本控件 **/
    public TextView typeText = null;

    /** 时间文本控件 **/
    public TextView timeText = null;

    /** 内容文本控件 **/
    public TextView contentText = null;

    /** 构造器 **/
    public FanKuiViewHolder(View itemView)
    {
        super(itemView);

        // An id absent from itemView leaves its field null; a view of another type throws
        // ClassCastException here.
        stateText = (TextView)itemView.findViewById(R.id.list_item_fankui_state_textView);
        typeText = (TextView)itemView.findViewById(R.id.list_item_fankui_type_textView);
        timeText = (TextView)itemView.findViewById(R.id.list_item_fankui_time_textView);
        contentText = (TextView)itemView.findViewById(R.id.list_item_fankui_content_textView);
    }
}
