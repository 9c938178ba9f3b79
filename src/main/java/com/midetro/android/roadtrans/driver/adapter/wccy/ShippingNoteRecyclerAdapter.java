/*
 * Binds ShippingNote rows for the waybill list. convert shows the status name looked up in the
 * SHIPPINGNOTE_STATUS dictionary, the add time, the deal number and the note number. It then shows
 * either a container section or a bulk-cargo section, chosen by hp type.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.transport.joborder.ShippingNote;

import java.util.List;

/**
 * 运单列表 的 Adapter
 */
public class ShippingNoteRecyclerAdapter extends BaseQuickAdapter<ShippingNote, BaseViewHolder> {

    public ShippingNoteRecyclerAdapter(int layoutResId, @Nullable List<ShippingNote> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    /**
     * The deal number is masked as "****" while the status code is "0", "-1", "-2" or "2". Any
     * other code, null included, shows the real deal number; for example, code "1" shows it.
     */
    @Override
    public void convert(BaseViewHolder helper, ShippingNote item) {

        // 状态
        helper.setText(R.id.list_item_wccy_shipping_note_info_state_textView,
                DictionaryLoader.findCode("SHIPPINGNOTE_STATUS", item.getShippingNoteStatusCode()));
        // 日期信息
        helper.setText(R.id.list_item_wccy_shipping_note_info_time_textView, item.getShippingNoteAddDateTime());
        // 成交编号，部分状态下隐藏
        helper.setText(R.id.list_item_wccy_shipping_note_info_dealno_textView,
                ("0".equals(item.getShippingNoteStatusCode())
                        || "-1".equals(item.getShippingNoteStatusCode())
                        || "-2".equals(item.getShippingNoteStatusCode())
                        || "2".equals(item.getShippingNoteStatusCode()))
                ? "****" : item.getDealNo());
        // 运单编号
        helper.setText(R.id.list_item_wccy_shipping_note_info_shipping_note_number_textView, item.getShippingNoteNumber());

        // 集装箱/散货
        if ("C".equals(item.getHpType())) {
            // Only hp type "C" counts as container. BaseViewHolder's setGone treats true as
            // visible, so the container block shows and the bulk block is removed from the layout.
            helper.setText(R.id.list_item_wccy_shipping_note_info_hptype_textView, "集装箱");
            helper.setGone(R.id.list_item_wccy_shipping_note_info_container_linearLayout, true);
            helper.setGone(R.id.list_item_wccy_shipping_note_info_bulk_cargo_linearLayout, false);

            helper.setText(R.id.list_item_wccy_shipping_note_info_ship_name_textView, item.getShipName());
            helper.setText(R.id.list_item_wccy_shipping_note_info_voyage_textView, item.getVgNo());
            helper.setText(R.id.list_item_wccy_shipping_note_info_blno_textView, item.getBlNo());


        } else {
            // Any other hp type, null included, is drawn as bulk cargo with goods name and weight.
            // For example, a weight of 12.5 reads "12.5 吨".
            helper.setText(R.id.list_item_wccy_shipping_note_info_hptype_textView, "散货");
            helper.setGone(R.id.list_item_wccy_shipping_note_info_container_linearLayout, false);
            helper.setGone(R.id.list_item_wccy_shipping_note_info_bulk_cargo_linearLayout, true);

            helper.setText(R.id.list_item_wccy_shipping_note_info_cargo_name_textView,
                    item.getDescriptionOfGoods());
            helper.setText(R.id.list_item_wccy_shipping_note_info_weight_textView,
                    item.getZdWeight() + " 吨");

        }

    }

}
