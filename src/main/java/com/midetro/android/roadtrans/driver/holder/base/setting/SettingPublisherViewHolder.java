/*
 * Holds a linear container and two text views of a list item, looked up once in the constructor
 * and reused each time RecyclerView rebinds the holder.
 */
package com.midetro.android.roadtrans.driver.holder.base.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 设置-信息来源设置Holder
 * @describe 用于保存信息来源布局项中的UI控件
 */
public class SettingPublisherViewHolder extends RecyclerView.ViewHolder
{
    /** 详情父布局 **/
    public LinearLayout publisherLayout = null;

    /** 信息来源名文本控件 **/
    public TextView publisherText = null;

    /** 备注 **/
    public TextView remarkText = null;

    /** 构造器 **/
    public SettingPublisherViewHolder(View itemView)
    {
        super(itemView);
        // The container is cast to LinearLayout, so the layout must declare that id as one, or
        // construction fails.
        publisherLayout = (LinearLayout)itemView.findViewById(R.id.lay_publisher_list);
        publisherText = (TextView)itemView.findViewById(R.id.tv_publisher);
        remarkText = (TextView)itemView.findViewById(R.id.tv_remark);
    }
}
