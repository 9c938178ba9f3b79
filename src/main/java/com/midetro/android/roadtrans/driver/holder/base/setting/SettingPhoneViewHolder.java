/*
 * Stores a frame container, two text views and an image of a list item, each found once when the
 * holder is built, so every later bind reuses the same references.
 */
package com.midetro.android.roadtrans.driver.holder.base.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * @title 通讯录展示项Holder
 * @describe 用于保存通讯录布局项中的UI控件
 */

public class SettingPhoneViewHolder extends RecyclerView.ViewHolder
{
    /** 详情父布局 **/
    public FrameLayout phoneRecordLayout = null;

    /** 通讯录登录标识文本控件 **/
    public TextView phoneRecordText = null;

    /** 备注 **/
    public TextView remarksText = null;

    /** 勾选控件*/
    public ImageView selectedImage = null;

    /** 构造器 **/
    public SettingPhoneViewHolder(View itemView)
    {
        super(itemView);
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException; a missing id leaves a null field.
        phoneRecordLayout = (FrameLayout)itemView.findViewById(R.id.lay_phone_record);
        phoneRecordText = (TextView) itemView.findViewById(R.id.tv_phone_record);
        remarksText = (TextView) itemView.findViewById(R.id.tv_remarks);
        selectedImage = (ImageView) itemView.findViewById(R.id.iv_selected);
    }
}
