/*
 * Runs on every scroll callback of the goods list, reading the activity's item list and type
 * adapter through its static getters. The type selection changes only when the top item's type
 * differs from it.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import android.widget.AbsListView;

import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.PurchaseTypeAdapter;

import java.util.List;

import app.roadtrans.core.driver.main.model.purchase.PurchaseItem;

/**
 * Scrolling the goods marks the type of the first visible item in the type list and brings it
 * into view.
 */
public class ShoppingCartScrollListener implements AbsListView.OnScrollListener {
    private final ShoppingCartActivity activity;

    public ShoppingCartScrollListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        List items = ShoppingCartActivity.getItemList(activity);
        // Skips positions outside the item list, such as any position while the list is empty.
        if (firstVisibleItem < 0 || firstVisibleItem >= items.size()) {
            return;
        }
        int typeId = ((PurchaseItem) items.get(firstVisibleItem)).getTypeId();
        PurchaseTypeAdapter typeAdapter = ShoppingCartActivity.getTypeAdapter(activity);
        // onScroll fires many times per scroll, so the type list is redrawn and scrolled only when
        // the type actually changes; findTypePosition turns the type id into a row of that list.
        if (typeAdapter.selectedId != typeId) {
            typeAdapter.selectedId = typeId;
            typeAdapter.notifyDataSetChanged();
            ShoppingCartActivity.getTypeRecyclerView(activity).smoothScrollToPosition(activity.findTypePosition(typeId));
        }
    }
}
