/*
 * Builds a list of cargo orders that starts empty. insertGoods adds batches at a given position
 * and clearGoods empties the list. onBindViewHolder turns each CargoOrder into status, publisher,
 * time, quote count, summary and route text, and switches the recommend icon and the quoted
 * background by its flags. A listener given to setListener receives the whole list plus the
 * clicked holder.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.MyGoodsViewHolder;

import app.core.Global;
import app.listener.ItemClickListener;
import app.driver.task.format.ClaimTextUtils;
import app.cargo.order.CargoOrder;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecyclerViewAdapter extends RecyclerView.Adapter<MyGoodsViewHolder> {


    private List<CargoOrder> goodsList;

    /**
     * Read once from string resources in the constructor, so each bind only concatenates it.
     */
    private String quotesNumberSuffix;

    private ItemClickListener<List<CargoOrder>, MyGoodsViewHolder> listener = null;

    public GoodsRecyclerViewAdapter() {
        goodsList = new ArrayList<>();
        quotesNumberSuffix = Global.getContext().getString(R.string.suffix_quotes_number_text);
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Example: with 10 rows, position 10 and 5 new orders places them at indexes 10 to 14 and
     * notifies that range; an empty batch notifies a range of zero.
     */
    public void insertGoods(int position, List<CargoOrder> addedGoods) {
        if (position >= 0 && position <= goodsList.size() && null != addedGoods) {
            goodsList.addAll(position, addedGoods);
            notifyItemRangeInserted(position, addedGoods.size());
        }
    }

    @Override
    public MyGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_my_goods, parent, false);
        return new MyGoodsViewHolder(view);
    }

    public void clearGoods() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<List<CargoOrder>, MyGoodsViewHolder> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyGoodsViewHolder holder, int position) {
        CargoOrder itemLab = goodsList.get(position);
        holder.statusView.setText(ClaimTextUtils.formatPalletStatus(itemLab.getCodePalletStatus()));
        holder.publisherView.setText(itemLab.getNamePublisher());
        holder.timeView.setText(itemLab.getMsgTime());
        // Concatenating with the suffix yields a String, so setText always receives text whatever
        // type getBjCount returns.
        holder.quotesNumberView.setText(itemLab.getBjCount() + quotesNumberSuffix);
        holder.cargoInfoView.setText(ClaimTextUtils.buildCargoSummary(itemLab));
        holder.startView.setText(itemLab.getCodeStartCity());
        holder.endView.setText(itemLab.getCodeEndCity());


        /* 指定标识为0且审核标识为1时显示推荐图标 */
        if ("0".equals(itemLab.getMarkAppoint()) &&
            "1".equals(itemLab.getChkFlag())) {
            // Calling equals on the literal means a null flag counts as no match and hides the
            // icon; both branches set visibility because recycled holders keep the previous row's
            // state.
            holder.recommendImage.setVisibility(View.VISIBLE);
        } else {
            holder.recommendImage.setVisibility(View.GONE);
        }

        /* 已报价，设置布局背景 */
        if ("1".equals(itemLab.getBjTag())) {
            holder.linearLayout.setBackgroundResource(R.drawable.layout_bg);
        } else {
            // Resetting to white keeps a recycled holder from a quoted row from carrying its
            // highlight into an unquoted one.
            holder.linearLayout.setBackgroundResource(R.color.white);
        }

        // The handler is attached only if a listener exists at bind time; rows bound before
        // setListener get it only when they are bound again.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter's own list and the holder rather than a single item.
                    listener.onItemClick(goodsList, holder);
                }
            });
        }
    }

}
