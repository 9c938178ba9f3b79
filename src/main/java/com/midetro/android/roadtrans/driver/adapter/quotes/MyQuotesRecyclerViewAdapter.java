/*
 * Shows bid quotes in a RecyclerView. The public quotes list is the only backing store:
 * insertQuotes adds a batch at a checked position and clearQuotes empties it, and both notify the
 * adapter so rows are redrawn. onBindViewHolder copies one quote's fields into the holder's views.
 * If a listener is set, onBindViewHolder also attaches a click handler that passes the whole list
 * and the holder to it. The handler is attached at bind time, so rows bound before a listener is
 * set get no handler until they are bound again.
 */
package com.midetro.android.roadtrans.driver.adapter.quotes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.QuotesViewHolder;

import app.popup.DictionaryLoader;
import app.bidding.cargo.BidCargo;
import app.core.Global;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyQuotesRecyclerViewAdapter
        extends RecyclerView.Adapter<QuotesViewHolder> {

    /**
     * 报价金额后缀
     */
    public String suffix = Global.getContext().getString(R.string.suffix_yuan_text);

    /**
     * 报价单数据集
     */
    public List<BidCargo> quotes = new ArrayList<>();

    /**
     * 项目点击监听器
     */
    public ItemClickListener<List<BidCargo>, QuotesViewHolder> itemClickListener = null;

    /**
     * constructor
     *
     */
    public MyQuotesRecyclerViewAdapter() {
        super();
    }

    @Override
    public QuotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_quotes, parent, false);

        return new QuotesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * 在特定的位置批量插入报价单
     *
     * @param position 插入位置
     * @param adds 待插入的更多数据项
     */
    public void insertQuotes(int position, List<BidCargo> adds) {

        // validate
        if (position < 0 || position > quotes.size() || adds == null) { return; }

        // insert
        quotes.addAll(position, adds);

        // notify
        notifyItemRangeInserted(position, adds.size());
    }

    /**
     * clear
     *
     */
    public void clearQuotes() {

        // clear
        quotes.clear();

        // notify
        notifyDataSetChanged();
    }

    /**
     * 绑定项目点击监听器
     *
     * @param itemClickListener 用于绑定的项目点击监听器
     */
    public void setItemClickListener(
            ItemClickListener<List<BidCargo>, QuotesViewHolder> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final QuotesViewHolder holder, int position) {

        // position always lies in 0..getItemCount()-1, so get stays in range as long as every
        // change to quotes is reported through the notifying methods.
        BidCargo quote = quotes.get(position);

        // bind
        holder.statusView.setText(DictionaryLoader.findCode("quotes_status", quote.getBidState()));
        // The price text is the getBidder value followed by the suffix, which is read from
        // resources once when the adapter is constructed; e.g. a value of 1200 shows as 1200 plus
        // that suffix.
        holder.priceView.setText(quote.getBidder() + suffix);
        holder.timeView.setText(quote.getApplyTime());
        holder.shipperView.setText(quote.getPublisher());
        holder.cargoView.setText(quote.getCargoMark());
        holder.startView.setText(quote.getStartCity());
        holder.endView.setText(quote.getEndCity());

        // A null or empty description hides the remark view, and GONE frees its space. The else
        // branch must set VISIBLE again because a recycled holder may still be GONE from an
        // earlier row.
        if (TextUtils.isEmpty(quote.getCargoDescribe())) {

            holder.remarkView.setVisibility(View.GONE);

        } else {

            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(quote.getCargoDescribe());
        }

        // treat as item click listener binding
        if (null != itemClickListener) {

            // bind item click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The listener gets the full list and the holder rather than a single quote,
                    // so it must work out the clicked entry from the holder.
                    itemClickListener.onItemClick(quotes, holder);
                }
            });
        }
    }
}
