/*
 * Drives a swipe-to-delete list of cached deal orders inside a given activity. setupView must run
 * before any other method, since it finds the RecyclerView and creates the adapter that every
 * later call uses. A left swipe on an order in state "0" sends a delete request and removes the
 * row once the request succeeds. For any other state, or a failed request, the row is put back.
 * New orders are inserted at the top, and the list scrolls there so they can be seen.
 */
package app.dispatch.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.dispatch.DispatchCacheRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.transport.deal.DealOrder;
import app.order.request.ClassignQueryRequest;

import java.util.List;

/**
 * 运单缓存视图
 */
public class DispatchCacheView {
    /**
     * Activity 引用
     */
    private AppCompatActivity activity = null;

    /**
     * 列表视图的适配器
     */
    private DispatchCacheRecyclerViewAdapter adapter = null;

    /**
     * 列表视图
     */
    private RecyclerView recyclerView = null;

    /**
     * 构造器
     *
     * @param activity Activity引用
     */
    public DispatchCacheView(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置列表视图
     *
     * @param listViewId       列表视图控件ID
     * @param supportSelection 传给适配器的选项
     */
    public void setupView(@IdRes int listViewId, boolean supportSelection) {
        // findViewById returns null if the id is not in the activity's layout, and the next line
        // would then throw.
        recyclerView = activity.findViewById(listViewId);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        // A fixed size lets RecyclerView skip relaying itself out when the items change.
        recyclerView.setHasFixedSize(true);
        adapter = new DispatchCacheRecyclerViewAdapter(supportSelection);
        recyclerView.setAdapter(adapter);

        // A long snackbar hints at swipe-left delete; its action handler is empty because clicking
        // a Snackbar action already dismisses the bar.
        Snackbar.make(recyclerView, R.string.doc_left_slip_delete, Snackbar.LENGTH_LONG)
                .setAction(R.string.name_know_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
        // 设置列表项的水平的侧滑删除
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // SimpleCallback(0, LEFT) allows no drag and only left swipes, so onMove below simply
            // returns false.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    final View itemView = viewHolder.itemView;
                    final float width = itemView.getWidth();
                    // Fades the row as it slides: width 400 and dX -100 give ratio 0.25 and alpha
                    // 0.75, and alpha reaches 0 at a full-width swipe.
                    final float ratio = Math.abs(dX) / width;
                    final float alpha = 1.0F - ratio;
                    viewHolder.itemView.setAlpha(alpha);
                }
                // The superclass still moves the row by dX; only the alpha is added here.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped item is kept so the async callback can find its current position,
                // even if the list changes while the request is pending.
                final int position = viewHolder.getAdapterPosition();
                final DealOrder swipedItem = adapter.getItems().get(position);
                // Only orders in state "0" may be deleted; any other state is refused with a
                // toast.
                if ("0".equals(adapter.getItems().get(position).getState())) {
                    ApiRequest request = new ClassignQueryRequest();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean result, String message, String errorCode) {
                            if (result) {
                                // The item is looked up again because rows may have been inserted
                                // or cleared since the swipe; -1 means it is gone, and then
                                // nothing is removed.
                                int currentPosition = adapter.getItems().indexOf(swipedItem);
                                if (currentPosition >= 0) {
                                    adapter.removeItem(currentPosition);
                                }
                                CommonUtil.showToast(activity, R.string.prompt_delete_success, Toast.LENGTH_LONG);
                            } else {
                                CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);
                                // Setting the adapter again makes the list rebind its rows, so the
                                // swiped-away row is drawn back after a failed request.
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    });
                    request.execute(new Integer[]{adapter.getItems().get(position).getClassignId()});
                } else {
                    // The same rebinding restores the row before the refusal toast is shown.
                    recyclerView.setAdapter(adapter);
                    CommonUtil.showToast(activity, R.string.prompt_classign_running, Toast.LENGTH_LONG);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 设置列表项点击事件监听
     *
     * @param listener 列表项点击事件监听
     */
    public void refreshList(ItemClickListener<List<DealOrder>, DispatchCacheViewHolder> listener) {
        // Only installs the item click listener on the adapter; it loads no data.
        adapter.setClickListener(listener);
    }

    /**
     * 添加一个列表项
     *
     * @param item 列表项
     */
    public void addItem(DealOrder item) {
        // The new item goes to position 0 and the list scrolls there, since a list scrolled
        // further down would hide it.
        adapter.insertItem(0, item);
        recyclerView.scrollToPosition(0);
    }

    /**
     * 添加多个列表项
     *
     * @param items 列表项集合
     */
    public void addItems(List<DealOrder> items) {
        // The whole batch goes in at position 0, ahead of the existing rows.
        adapter.insertItems(0, items);
        recyclerView.scrollToPosition(0);
    }

    /**
     * 清空列表项
     */
    public void clearItems() {
        // Needs setupView to have run first, like every other adapter call here.
        adapter.clearItems();
    }
}
