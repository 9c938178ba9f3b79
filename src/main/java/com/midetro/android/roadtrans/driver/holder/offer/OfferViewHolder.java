/*
 * Caches every widget of one dispatch order list row: a state label, a plate number and a time, an
 * outbound group and a return group each with a place text and two station texts, a ctnno group, a
 * generated date text and two extra texts. The constructor fills all public fields in one pass.
 * The fields are declared after it, which Java permits because declaration order does not affect
 * access from the constructor.
 */
package com.midetro.android.roadtrans.driver.holder.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 派车单列表项holder。
 */
public class OfferViewHolder extends RecyclerView.ViewHolder {

    // 构造函数
    public OfferViewHolder(View view) {
        // This call must run first; every lookup below searches inside this row view.
        super(view);

        // view组件
        stateText = view.findViewById(R.id.list_item_offer_state_textView);

        licensePlateNumberText = view.findViewById(R.id.list_item_offer_license_plate_number_textView);
        timeText = view.findViewById(R.id.list_item_offer_time_textView);
        outText = view.findViewById(R.id.list_item_offer_out_textView);
        // The outbound place text and its two station texts mirror the three return texts looked
        // up just below, so both directions have the same shape.
        outHighStationText = view.findViewById(R.id.list_item_offer_out_high_station_textView);
        outCommonStationText = view.findViewById(R.id.list_item_offer_out_common_station_textView);
        backText = view.findViewById(R.id.list_item_offer_back_textView);
        backHighStationText = view.findViewById(R.id.list_item_offer_back_high_station_textView);
        backCommonStationText = view.findViewById(R.id.list_item_offer_back_common_station_textView);
        // These two ctnno texts belong to the group the field comments assign to writeInfoLayout,
        // whose layout is looked up separately below.
        ctnnoText = view.findViewById(R.id.list_item_offer_ctnno_textView);
        ctnnoBackText = view.findViewById(R.id.list_item_offer_ctnno_back_textView);
        generateDateText = view.findViewById(R.id.list_item_offer_generatedate_textView);
        // These two use short ids without the list_item_offer prefix, so they resolve only if the
        // row layout defines tv_tips and tv_double.
        tipsText = view.findViewById(R.id.tv_tips);
        doubleText = view.findViewById(R.id.tv_double);

        // linearlayout
        outLayout = view.findViewById(R.id.list_item_offer_out_linearLayout);
        backLayout = view.findViewById(R.id.list_item_offer_back_linearLayout);
        writeInfoLayout = view.findViewById(R.id.list_item_offer_write_info_linearlayout);

    }

    // 字段

    // 状态标识
    public TextView stateText;

    // 车牌号
    public TextView licensePlateNumberText;

    // 送/接货时间
    public TextView timeText;

    // 出发起点信息分组
    public LinearLayout outLayout;

    // 出发起点
    public TextView outText;

    // 出发起点是否有高速收费站
    public TextView outHighStationText;

    // 出发起点是否有普通收费站
    public TextView outCommonStationText;

    // 返程起点信息分组
    public LinearLayout backLayout;

    // 返程起点
    public TextView backText;

    // 返程起点是否有高速收费站
    public TextView backHighStationText;

    // 返程起点是否有普通收费站
    public TextView backCommonStationText;

    // 揽货单信息分组
    public LinearLayout writeInfoLayout;

    // 揽货单集装箱号
    public TextView ctnnoText;

    // 揽货单其他信息
    public TextView ctnnoBackText;

    // 生成日期
    public TextView generateDateText;

    /**
     * Assigned from tv_tips and tv_double in the constructor, and null if the layout lacks either
     * id.
     */
    public TextView tipsText;
    public TextView doubleText;
}
