/*
 * Binds a mixed transport list of ShipmentEntry rows, where each entry's item type picks one of
 * three layouts: a job order header, a shipping note detail, or the goods carried by a vehicle.
 * convert switches on the holder's view type and fills only the matching part of the entry: note
 * info, detail or vehicle. For job order rows it first hides every action button, then shows the
 * ones that fit the order's state and in/out flag. It registers those buttons as child clicks,
 * which the host receives through BaseQuickAdapter's item child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.ShipmentEntry;
import app.transport.joborder.VehicleLoad;

import java.util.List;

public class TransportRecyclerAdapter
        extends BaseMultiItemQuickAdapter<ShipmentEntry, BaseViewHolder> {

    /**
     * Types 1, 2 and 3 map to the job order, shipping note and vehicle goods layouts.
     * BaseMultiItemQuickAdapter picks the layout from the type number each entry reports.
     */
    public TransportRecyclerAdapter(Context ctx, List<ShipmentEntry> items) {
        super(items);
        this.addItemType(1, R.layout.list_item_wccy_transport_job_order);
        this.addItemType(2, R.layout.list_item_wccy_transport_shipping_note);
        this.addItemType(3, R.layout.list_item_wccy_transport_goods_of_vehicle);

    }

    @Override
    public void convert(BaseViewHolder holder, ShipmentEntry item) {

        // The view type equals the entry's item type, so each case reads only the part of
        // ShipmentEntry that its layout needs.
        switch (holder.getItemViewType()) {

            case 1:
                // With no note info, nothing in the row is set.
                if (null != item.getNoteInfo()) {

                    holder.setText(R.id.list_item_wccy_transport_job_order_msgtime_textView,
                            item.getNoteInfo().getMsgTime());
                    holder.setText(R.id.list_item_wccy_transport_job_order_truckno_textView,
                            item.getNoteInfo().getTruckNo());
                    holder.setText(R.id.list_item_wccy_transport_job_order_driver_textView,
                            item.getNoteInfo().getDriverName());
                    holder.setText(R.id.list_item_wccy_transport_job_order_plan_weight_textView,
                            item.getNoteInfo().getPlanWeight() + " 吨");
                    // Carrier and cargo name come from the first shipping note only. When there is
                    // no shipping note, or its source goods info is missing, the fields are set to
                    // null so that a recycled row shows empty text instead of an earlier order's
                    // values.
                    if (item.getNoteInfo().getShippingNotes() != null
                            && item.getNoteInfo().getShippingNotes().size() > 0) {
                        holder.setText(R.id.list_item_wccy_transport_job_order_carrier_textView,
                                item.getNoteInfo().getShippingNotes().get(0).getCarrierName());
                        if (item.getNoteInfo().getShippingNotes().get(0).getSourceGoodsInfo() != null) {
                            holder.setText(R.id.list_item_wccy_transport_job_order_cargo_name_textView,
                                    item.getNoteInfo().getShippingNotes().get(0).getSourceGoodsInfo().getDescriptionOfGoods());
                        } else {
                            holder.setText(R.id.list_item_wccy_transport_job_order_cargo_name_textView, null);
                        }
                    } else {
                        holder.setText(R.id.list_item_wccy_transport_job_order_carrier_textView, null);
                        holder.setText(R.id.list_item_wccy_transport_job_order_cargo_name_textView, null);
                    }

                    // The bulk cargo block is shown for every in/out flag except "C".
                    holder.setGone(R.id.list_item_wccy_transport_job_order_bulk_cargo_linearLayout,
                            !"C".equals(item.getNoteInfo().getInOutFlag()));

                    // All six action buttons are hidden first. Each state case below then turns on
                    // only what it needs, and a recycled row never keeps buttons from an earlier
                    // state.
                    holder.setGone(R.id.list_item_wccy_transport_job_order_receive_button, false);
                    holder.setGone(R.id.list_item_wccy_transport_job_order_delete_button, false);
                    holder.setGone(R.id.list_item_wccy_transport_job_order_departure_confirm_button, false);
                    holder.setGone(R.id.list_item_wccy_transport_job_order_arrive_confirm_button, false);
                    holder.setGone(R.id.list_item_wccy_transport_job_order_return_confirm_button, false);
                    holder.setGone(R.id.list_item_wccy_transport_job_order_complete_confirm_button, false);

                    // States other than "0" to "3" leave every button hidden. A null state throws
                    // NullPointerException, as Java's switch on a String does.
                    switch (item.getNoteInfo().getState()) {
                        // For a flag other than "C", an empty or null departure time shows the
                        // receive button and a set one shows departure confirm, so exactly one of
                        // the two appears. With flag "C", departure confirm always shows.
                        case "0":
                            // 已指派
                            if (!"C".equals(item.getNoteInfo().getInOutFlag())) {

                                // 决定显示接单还是发车确认
                                holder.setGone(R.id.list_item_wccy_transport_job_order_receive_button, TextUtils.isEmpty(item.getNoteInfo().getDepartureTime()));
                                // The click listener is registered whether or not the button is
                                // visible, but a gone button cannot be tapped.
                                holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_receive_button);
                                holder.setGone(R.id.list_item_wccy_transport_job_order_departure_confirm_button, !TextUtils.isEmpty(item.getNoteInfo().getDepartureTime()));
                                holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_departure_confirm_button);

                            } else {
                                holder.setGone(R.id.list_item_wccy_transport_job_order_departure_confirm_button, true);
                                holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_departure_confirm_button);
                            }
                            // For either flag, the delete button appears only once a departure
                            // time is set. For example, a non-empty departure time with flag "C"
                            // shows both departure confirm and delete.
                            holder.setGone(R.id.list_item_wccy_transport_job_order_delete_button, !TextUtils.isEmpty(item.getNoteInfo().getDepartureTime()));
                            holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_delete_button);

                            if ("C".equals(item.getNoteInfo().getInOutFlag())) {

                            } else {

                            }
                            break;
                        // Confirmed orders show arrive confirm for either flag. Hiding receive
                        // again only repeats the reset above.
                        case "1":
                            // 已确认
                            holder.setGone(R.id.list_item_wccy_transport_job_order_receive_button, false);
                            holder.setGone(R.id.list_item_wccy_transport_job_order_arrive_confirm_button, true);
                            holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_arrive_confirm_button);

                            if ("C".equals(item.getNoteInfo().getInOutFlag())) {

                            } else {

                            }
                            break;
                        // Arrived orders get return confirm only with flag "C"; other flags show
                        // no button.
                        case "2":
                            holder.setGone(R.id.list_item_wccy_transport_job_order_receive_button, false);
                            // 已到达
                            if ("C".equals(item.getNoteInfo().getInOutFlag())) {
                                holder.setGone(R.id.list_item_wccy_transport_job_order_return_confirm_button, true);
                                holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_return_confirm_button);
                            }
                            break;
                        // After return, only flag "C" shows complete confirm.
                        case "3":
                            // 已返空
                            holder.setGone(R.id.list_item_wccy_transport_job_order_receive_button, false);
                            if ("C".equals(item.getNoteInfo().getInOutFlag())) {
                                holder.setGone(R.id.list_item_wccy_transport_job_order_complete_confirm_button, true);
                                holder.addOnClickListener(R.id.list_item_wccy_transport_job_order_complete_confirm_button);
                            }
                            break;
                    }

                }
                break;

            case 2:
                // The detail block appears only when the detail exists, its hp type is "C" and it
                // has source goods info. In every other case the whole block is gone.
                if (item.getDetail() != null && "C".equals(item.getDetail().getHpType()) && item.getDetail().getSourceGoodsInfo() != null) {

                    // 展示
                    holder.setGone(R.id.list_item_wccy_transport_shipping_note_show_linearLayout, true);

                    holder.setText(R.id.list_item_wccy_transport_shipping_note_blno_textView,
                            item.getDetail().getSourceGoodsInfo().getBlNo());
                    holder.setText(R.id.list_item_wccy_transport_shipping_note_ship_name_textView,
                            item.getDetail().getSourceGoodsInfo().getShipName());
                    holder.setText(R.id.list_item_wccy_transport_shipping_note_vgno_textView,
                            item.getDetail().getSourceGoodsInfo().getVgNo());
                    holder.setText(R.id.list_item_wccy_transport_shipping_note_goods_name_textView,
                            item.getDetail().getSourceGoodsInfo().getDescriptionOfGoods());
                    holder.setText(R.id.list_item_wccy_transport_shipping_note_start_city_textView,
                            item.getDetail().getSourceGoodsInfo().getCountrySubdivisionName());
                    holder.setText(R.id.list_item_wccy_transport_shipping_note_end_city_textView,
                            item.getDetail().getSourceGoodsInfo().getConsiCountrySubdivisionName());

                } else {

                    holder.setGone(R.id.list_item_wccy_transport_shipping_note_show_linearLayout, false);

                }

                break;

            case 3:
                // Vehicle goods are shown only for a vehicle with in/out flag "C"; otherwise the
                // whole block is gone.
                if (item.getVehicle() != null
                        && "C".equals(item.getVehicle().getInOutFlag())) {

                    // 展示
                    holder.setGone(R.id.list_item_wccy_transport_goods_of_vehicle_show_linearLayout, true);

                    // Only a container count of exactly "0" hides the container card. Any other
                    // string, null included, shows it.
                    if ("0".equals(item.getVehicle().getCtnCount())) {

                        holder.setGone(R.id.list_item_wccy_transport_goods_of_vehicle_ctn_info_cardView, false);

                    } else {

                        holder.setGone(R.id.list_item_wccy_transport_goods_of_vehicle_ctn_info_cardView, true);
                        holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_ctnno_textView,
                                item.getVehicle().getCtnNo());
                        // Empty seal numbers become dashes. For example, seal 1 "A1" with no seal
                        // 2 reads "A1/ -", and two empty seals read "- / -".
                        holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_sealno_textView,
                                (TextUtils.isEmpty(item.getVehicle().getSealNo1()) ? "- " :
                                        item.getVehicle().getSealNo1()) + "/" +
                                        (TextUtils.isEmpty(item.getVehicle().getSealNo2()) ? " -" :
                                                item.getVehicle().getSealNo2()));

                        // setVisible(false) makes the four milestone rows invisible but keeps
                        // their space, unlike setGone. The loop below then reveals each row that
                        // has a matching load record.
                        holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_departure_linearLayout, false);
                        holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_arrive_linearLayout, false);
                        holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_return_linearLayout, false);
                        holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_complete_linearLayout, false);

                        // Each load's state picks a milestone: "1" departure, "2" arrival, "3"
                        // return and "4" complete, and other states are ignored. When several
                        // loads share a state, the last one's time is shown. A null load list or a
                        // null state throws NullPointerException.
                        for (VehicleLoad load : item.getVehicle().getVehicleLoads()) {

                            switch (load.getState()) {
                                case "1":
                                    holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_departure_linearLayout, true);
                                    holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_departure_time_textView,
                                            load.getMsgTime());
                                    break;
                                case "2":
                                    holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_arrive_linearLayout, true);
                                    holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_arrive_time_textView,
                                            load.getMsgTime());
                                    break;
                                case "3":
                                    holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_return_linearLayout, true);
                                    holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_return_time_textView,
                                            load.getMsgTime());
                                    break;
                                case "4":
                                    holder.setVisible(R.id.list_item_wccy_transport_goods_of_vehicle_complete_linearLayout, true);
                                    holder.setText(R.id.list_item_wccy_transport_goods_of_vehicle_complete_time_textView,
                                            load.getMsgTime());
                                    break;
                            }

                        }

                    }

                } else {

                    holder.setGone(R.id.list_item_wccy_transport_goods_of_vehicle_show_linearLayout, false);

                }
                break;

        }


    }


}
