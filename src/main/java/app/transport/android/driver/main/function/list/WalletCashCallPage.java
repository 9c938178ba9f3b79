/*
 * Shows WalletDetail entries in a vertical RecyclerView, lets the user remove one by swiping it
 * left, and sums the money of the entries still listed. Removal stays local: onSwiped reads the
 * entry's money, passes it to the optional listener and then drops the row, with no request sent.
 * setupRecyclerView creates the adapter that getRecords, setClickListener, addRecord and getTotal
 * read, so it has to run first.
 */
package app.transport.android.driver.main.function.list;

import android.graphics.Canvas;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.wallet.WalletCashCallRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.base.WalletDetailViewHolder;

import app.listener.ItemClickListener;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import fleet.model.WalletDetail;

import java.util.List;

public class WalletCashCallPage implements ResultCallback2<Double> {

    /**
     * Receives the amount of each entry swiped away; if it stays null, swipes only remove rows.
     */
    public ResultCallback<Double> listener = null;

    public AppCompatActivity activity = null;

    public WalletCashCallRecyclerViewAdapter adapter = null;

    public RecyclerView recyclerView = null;

    public WalletCashCallPage(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setListener(ResultCallback<Double> listener) {
        this.listener = listener;
    }

    public List<WalletDetail> getRecords() {
        return adapter.getItemList();
    }

    public void setupRecyclerView(@IdRes int id) {
        this.recyclerView = this.activity.findViewById(id);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager( activity );
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);

        this.adapter = new WalletCashCallRecyclerViewAdapter();
        this.recyclerView.setAdapter(this.adapter);

        // Drag flags are 0 and only left swipes are enabled.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Fade the row out while it is swiped
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    float w = viewHolder.itemView.getWidth();
                    // Same fade as the swipe grows: an 800 px row dragged 400 px left is drawn at
                    // alpha 0.5.
                    float alpha = 1.0f - Math.abs(dX) / w;
                    viewHolder.itemView.setAlpha(alpha);
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();

                // Report the amount of the removed record before it goes
                if( listener != null ) {
                    // The entry is read before removeItem, because after removal this position
                    // holds the next entry or lies past the end.
                    WalletDetail detail = adapter.getItemList().get( position );
                    listener.onResult(detail.getMoney());
                }

                // The row is removed whether or not a listener is set, so getTotal afterwards no
                // longer counts this amount.
                adapter.removeItem(position);
            }
        });

        helper.attachToRecyclerView( this.recyclerView );
    }

    public void setClickListener(ItemClickListener<List<WalletDetail>, WalletDetailViewHolder> listener) {
        this.adapter.setItemClickListener(listener);
    }

    public void addRecord(WalletDetail record) {
        // New entries go on top, and the view scrolls there to show them.
        this.adapter.insertItem(0, record);
        this.recyclerView.scrollToPosition(0);
    }

    public double getTotal() {
        double total = 0.0D;
        // Adds getMoney of every entry currently in the adapter; an empty list gives 0.0, and
        // entries of 12.5 and 7.5 give 20.0.
        for(WalletDetail record : this.adapter.getItemList()) {
            total += record.getMoney();
        }
        return total;
    }

}
