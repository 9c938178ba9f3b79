/*
 * Binds TimedTitle items into track rows, each showing a time and a title. Rows follow the list
 * order passed in, since nothing here sorts them.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.TimedTitle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

/**
 * 此处为控制展示轨迹界面列表展示适配器
 */
public class BoxTrackAdapter extends BaseQuickAdapter<TimedTitle, BaseViewHolder> {

    /**
     * 此处为控制展示轨迹界面列表展示适配器构造器
     *
     * @param layoutResId   单个列表项显示样式
     * @param timedTitleList     api返回的自定义显示数据项
     */
    public BoxTrackAdapter(int layoutResId, @Nullable List<TimedTitle> timedTitleList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, timedTitleList);

        // Rows fade in as they are bound.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示自定义列表项的详情
     *
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param timedTitle  自定义数据项的详情
     */
    @Override
    public void convert(BaseViewHolder helper, TimedTitle timedTitle) {
        // 通过BaseViewHolder中的子View对象来获得对应的元素对象，以及设置要显示的内容

        helper.setText(R.id.timedata,timedTitle.getTimeData());
        helper.setText(R.id.title,timedTitle.getTitle());
    }
}
