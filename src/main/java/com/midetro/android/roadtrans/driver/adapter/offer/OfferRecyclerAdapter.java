/*
 * Binds offer records to list rows: plate, time, status, container numbers, and an outbound and a
 * return route. onBindViewHolder maps the raw status string to a category that picks the status
 * colour. For one session province, category 0 can also show a double-code label and a tip. Each
 * route is built from its start and end station strings plus high and common station lists; the
 * whole section is hidden when either endpoint is missing. addOffers appends offers and
 * clearOffers removes them. A listener set before binding receives the full list and the clicked
 * holder.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferViewHolder;

import app.core.Global;
import app.core.UserSession;
import app.listener.ItemClickListener;
import app.popup.DictionaryLoader;
import app.driver.task.label.TextFormatUtils;
import app.transport.model2.OfferDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 运单适配器
 */
public class OfferRecyclerAdapter extends RecyclerView.Adapter<OfferViewHolder> {


    private List<OfferDetailInfo> offers = new ArrayList<>(); //用于展示的运单集合

    /**
     * The colours are resolved once, when the adapter is constructed, through the context from
     * Global rather than on every bind.
     */
    private int orangeColor = Global.getContext().getResources().getColor(android.R.color.holo_orange_light);
    private int greenColor = Global.getContext().getResources().getColor(R.color.hole_green);
    private int grayColor = Global.getContext().getResources().getColor(android.R.color.darker_gray);

    /**
     * Read only during binding, so rows bound before setClickListener get no handler until they
     * are rebound.
     */
    private ItemClickListener<List<OfferDetailInfo>, OfferViewHolder> clickListener = null;


    @Override
    public int getItemCount() {
        return offers.size();
    }

    @MainThread
    public void addOffers(List<OfferDetailInfo> items) {

        if (items != null) {
            int count = offers.size();
            offers.addAll(items);
            // Appends after the old last index. For example, 8 existing and 4 new notifies
            // positions 8 to 11.
            notifyItemRangeInserted(count, items.size());
        }
    }


    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.list_item_offer, parent, false);
        OfferViewHolder holder = new OfferViewHolder(viewItem);
        return holder;
    }



    @MainThread
    public void clearOffers() {
        offers.clear();
        // A full refresh is used because every position disappears at once.
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {

        OfferDetailInfo offer = offers.get(position);

        holder.licensePlateNumberText.setText(offer.getLicensePlateNumber());
        holder.timeText.setText(offer.getTime());
        holder.stateText.setText(DictionaryLoader.findCode("GLYH_MAIN_STATUS", offer.getStatus())); //运单状态
        // Optional views are reset to GONE first because holders are recycled; later branches turn
        // them on only when they apply.
        holder.writeInfoLayout.setVisibility(View.GONE);
        holder.ctnnoText.setText(offer.getCtnNo()); //柜号
        holder.ctnnoBackText.setText(offer.getCtnNoBack()); //后柜号
        holder.generateDateText.setText(offer.getGenerateDate()); //起运日期
        holder.doubleText.setVisibility(View.GONE);
        holder.tipsText.setVisibility(View.GONE);

        //根据运单状态，显示对应提示内容
        int statusType = -1;
        // Maps status strings to categories: "0"→0, "1"→1, "2"→2, "3"→5, "4"→3, "5"→4. Any other
        // value stays -1, matches no case below, and sets no colour.
        switch (offer.getStatus()) {
            case "0":
                statusType = 0;
                break;
            case "1":
                statusType = 1;
                break;
            case "2":
                statusType = 2;
                break;
            case "3":
                statusType = 5;
                break;
            case "4":
                statusType = 3;
                break;
            case "5":
                statusType = 4;
                break;
        }


            switch (statusType) {

                case 0:
                holder.stateText.setTextColor(orangeColor); //橙色
                    holder.writeInfoLayout.setVisibility(View.GONE);

                    // Extra hints apply only when the session province equals this code. The label
                    // shows unless the double code is "00", and the tip shows when the double list
                    // is null or empty.
                    if (UserSession.getProvince().equals("320703")) {
                        if (!"00".equals(offer.getDoubleCode())) {
                            holder.doubleText.setText(TextFormatUtils.codeToLabel(offer.getDoubleCode()));
                            holder.doubleText.setVisibility(View.VISIBLE);
                        }
                        if (offer.getDoubleList() == null || offer.getDoubleList().isEmpty()) {
                            holder.tipsText.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                // Categories 1 to 4 all get the same green.
                case 1:
                case 2:
                case 3:
                case 4:
                    holder.stateText.setTextColor(greenColor); //绿色
                    break;

                case 5:
                    holder.stateText.setTextColor(grayColor); //灰色
                    holder.writeInfoLayout.setVisibility(View.GONE);
                    break;
            }


        // outRoute stays null unless both endpoints exist, and that null later hides the whole
        // outbound section.
        String outRoute = null;
        String outCommonStations = "";
        String outHighStations = "";
        if (offer.getOutStartStation() != null && offer.getOutEndStation() != null) {

            // Keeps the text after the first '-' and strips any further '-', so "X-Y-Z" becomes
            // "YZ". With no '-', indexOf gives -1, so substring(0) keeps the whole string.
            String routeStartPoint = offer.getOutStartStation().substring(offer.getOutStartStation().indexOf("-") + 1).replace("-", "");
            String routeEndPoint = offer.getOutEndStation().substring(offer.getOutEndStation().indexOf("-") + 1).replace("-", "");
            outRoute = routeStartPoint + " → " + routeEndPoint;


            if (offer.getOutHighStations() != null && !offer.getOutHighStations().isEmpty()) {


                for (String station : offer.getOutHighStations()) {
                    outHighStations += station + " → ";
                }

                // Cuts the trailing " → " separator, so ["A","B"] gives "A → B".
                outHighStations = outHighStations.substring(0, outHighStations.length() - 3);
            }

            if (offer.getOutCommonStations() != null && !offer.getOutCommonStations().isEmpty()) {
                for (String station : offer.getOutCommonStations()) {
                    outCommonStations += station + "、";
                }

                // Trims the single trailing "、", so ["A","B"] gives "A、B".
                outCommonStations = outCommonStations.substring(0, outCommonStations.length() - 1);
            }
        }


        String backRoute = null;
        String backCommonStations = "";
        String backHighStations = "";
        // The return leg is built the same way as the outbound leg, from the back station fields.
        if (offer.getBackStartStation() != null && offer.getBackEndStation() != null) {

            String boackRouteStartPoint = offer.getBackStartStation().substring(offer.getBackStartStation().indexOf("-") + 1).replace("-", "");
            String boackRouteEndPoint = offer.getBackEndStation().substring(offer.getBackEndStation().indexOf("-") + 1).replace("-", "");
            backRoute = boackRouteStartPoint + " → " + boackRouteEndPoint;

            if (offer.getBackHighStations() != null && !offer.getBackHighStations().isEmpty()) {

                for (String station : offer.getBackHighStations()) {
                    backHighStations += station + " → ";
                }

                // Removes three characters: the space, arrow and space of the last separator.
                backHighStations = backHighStations.substring(0, backHighStations.length() - 3);
            }
            if (offer.getBackCommonStations() != null && !offer.getBackCommonStations().isEmpty()) {
                for (String station : offer.getBackCommonStations()) {
                    backCommonStations += station + "、";
                }

                backCommonStations = backCommonStations.substring(0, backCommonStations.length() - 1);
            }
        }


        //展示起运地和后送地
        if (outRoute != null) {

            holder.outText.setText(outRoute);
            // An empty station list shows the placeholder "无" rather than blank text.
            if (outHighStations != null && !outHighStations.isEmpty()) {
                holder.outHighStationText.setText(outHighStations);
            } else {
                holder.outHighStationText.setText("无");
            }

            if (outCommonStations != null && !outCommonStations.isEmpty()) {
                holder.outCommonStationText.setText(outCommonStations);
            } else {
                holder.outCommonStationText.setText("无");
            }

            // Visibility is set in both branches because recycled holders may carry the previous
            // row's state.
            holder.outLayout.setVisibility(View.VISIBLE);
        } else {
            holder.outLayout.setVisibility(View.GONE);
        }


        if (backRoute != null) {

            holder.backText.setText(backRoute);
            if (backHighStations != null && !backHighStations.isEmpty()) {
                holder.backHighStationText.setText(backHighStations);
            } else {
                holder.backHighStationText.setText("无");
            }

            if (backCommonStations != null && !backCommonStations.isEmpty()) {
                holder.backCommonStationText.setText(backCommonStations);
            } else {
                holder.backCommonStationText.setText("无");
            }

            holder.backLayout.setVisibility(View.VISIBLE);
        } else {
            holder.backLayout.setVisibility(View.GONE); //没有后送地，而隐藏项目
        }



        // The click handler receives the whole backing list rather than one offer, so the receiver
        // uses the holder's position to find the row.
        if (clickListener != null) {

            //每条点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(offers, holder);
                }
            });
        }

    }


    public void setClickListener(ItemClickListener<List<OfferDetailInfo>, OfferViewHolder> clickListener) {
        this.clickListener = clickListener;
    }
}
