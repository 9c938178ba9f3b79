/*
 * Builds a list of cargo orders that starts empty, filled by insertGoods at a position and emptied
 * by clearGoods. Each bind writes status, cargo mark, time, quote count, summary and route, then
 * uses the source flag to toggle the check code block and the appoint flag to toggle the quote
 * count. When a listener is set, a click hands it the whole list and the holder.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.goods.ShipperMyGoodsViewHolder;

import app.core.Global;
import app.listener.ItemClickListener;
import app.driver.task.format.ClaimTextUtils;
import app.cargo.order.CargoOrder;

import java.util.ArrayList;
import java.util.List;

public class ShipperGoodsRecyclerViewAdapter extends RecyclerView.Adapter<ShipperMyGoodsViewHolder> {


    private List<CargoOrder> goodsList;

    /**
     * Loaded once from string resources at construction; every bind appends it to the quote count.
     */
    private String quotesNumberSuffix;

    private ItemClickListener<List<CargoOrder>, ShipperMyGoodsViewHolder> listener = null;

    public ShipperGoodsRecyclerViewAdapter() {
        goodsList = new ArrayList<>();
        quotesNumberSuffix = Global.getContext().getString(R.string.suffix_quotes_number_text);
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * The inclusive upper bound allows appending: with 8 rows, position 8 and 2 orders adds rows 8
     * and 9 and notifies that range. Null batches are ignored.
     */
    public void insertGoods(int position, List<CargoOrder> addedGoods) {
        if (position >= 0 && position <= goodsList.size() && null != addedGoods) {
            goodsList.addAll(position, addedGoods);
            notifyItemRangeInserted(position, addedGoods.size());
        }
    }

    @Override
    public ShipperMyGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_shipper_my_goods, parent, false);
        return new ShipperMyGoodsViewHolder(view);
    }

    public void clearGoods() {
        goodsList.clear();
        // A full refresh is used because every row disappears at once.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<List<CargoOrder>, ShipperMyGoodsViewHolder> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ShipperMyGoodsViewHolder holder, int position) {
        CargoOrder itemLab = goodsList.get(position);
        holder.statusText.setText(ClaimTextUtils.formatPalletStatus(itemLab.getCodePalletStatus()));
        holder.nameText.setText(itemLab.getCargoMark());
        holder.timeText.setText(itemLab.getMsgTime());
        // Example: a count of 2 gives 2 followed by the suffix; whether this view shows at all is
        // decided further down by the appoint flag.
        holder.quotesNumberText.setText(itemLab.getBjCount() + quotesNumberSuffix);
        holder.cargoInfoText.setText(ClaimTextUtils.buildCargoSummary(itemLab));
        holder.startText.setText(itemLab.getCodeStartCity());
        holder.endText.setText(itemLab.getCodeEndCity());


        /* 来源标识为0时隐藏查货码布局，否则显示查货码和委托号 */
        if ("0".equals(itemLab.getMarkSource())) {
            // Hiding leaves the previous check code and entrust text in place; both are
            // overwritten whenever the layout is shown again, so stale text never becomes visible.
            holder.chkcodeLayout.setVisibility(View.GONE);
        } else {
            holder.chkcodeLayout.setVisibility(View.VISIBLE);
            holder.chkcodeText.setText(itemLab.getPalletChkCode());
            holder.wtnoText.setText(itemLab.getWtnoInfo());
        }

        /* 指定标识为0时显示报价数量，否则隐藏 */
        if ("0".equals(itemLab.getMarkAppoint())) {
            holder.quotesNumberText.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility since recycled holders keep the previous row's state; a
            // null flag compares unequal to "0" and hides the count.
            holder.quotesNumberText.setVisibility(View.GONE);
        }

        // Attached only when a listener exists at bind time; rows bound earlier get no handler
        // until they are bound again.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(goodsList, holder);
                }
            });
        }
    }

}
