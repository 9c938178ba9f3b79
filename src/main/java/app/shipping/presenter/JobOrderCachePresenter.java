/*
 * Shows a list of cached vehicle job orders that can be deleted by swiping left, and gives the
 * activity methods to fill, click and clear it. setupList builds the RecyclerView, adapter and
 * ItemTouchHelper and must be called before any other method, since each of them uses the adapter
 * or list view it assigns. A swipe on an order whose state is "0" sends a JobOrderQueryRequest
 * with its job order number, and the reply removes or restores the row and toasts the server
 * message. Orders in any other state are restored at once with a fixed prompt.
 */
package app.shipping.presenter;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.JobOrderCacheRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.wccy.JobOrderCacheViewHolder;

import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.transport.joborder.VehicleJobOrder;
import app.network.request.JobOrderQueryRequest;

import java.util.List;

public class JobOrderCachePresenter {

    public AppCompatActivity activity = null;

    public JobOrderCacheRecyclerViewAdapter adapter = null;

    public RecyclerView recyclerView = null;

    public JobOrderCachePresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * primaryIdName and secondaryIdName go straight to the adapter constructor, and the swipe hint
     * Snackbar is shown each time this runs.
     */
    public void setupList(@IdRes int resId, String primaryIdName, String secondaryIdName) {
        // 绑定列表视图
        recyclerView = activity.findViewById(resId);

        // 设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // 设置性能优化
        // 如果确定每个item的内容不会改变RecyclerView的大小，这个设置可以提高性能
        recyclerView.setHasFixedSize(true);

        // 创建并设置数据源适配器
        adapter = new JobOrderCacheRecyclerViewAdapter(primaryIdName, secondaryIdName);
        recyclerView.setAdapter(adapter);

        // 显示提示
        Snackbar.make(recyclerView, R.string.doc_left_slip_delete, Snackbar.LENGTH_LONG)
                .setAction(R.string.name_know_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                })
                .show();

        // 设置列表项的左滑删除功能
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {

                // Returning false tells ItemTouchHelper that no move is ever accepted.
                return false;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                // 滑动时随位移逐渐变透明
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row in step with swipe distance: on a 1000 px wide row, dX = -250
                    // gives 1 - 250/1000 = 0.75, and a full-width swipe reaches 0. Math.abs lets
                    // the negative dX of a leftward swipe count as distance.
                    float alpha = 1 - Math.abs(dX)/(float) viewHolder.itemView.getWidth() ;
                    viewHolder.itemView.setAlpha(alpha);
                }

                // The super call still draws the sideways translation; the alpha set above only
                // adds the fade.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // 获取正在滑动的列表项的索引
                final int position = viewHolder.getAdapterPosition();

                // 获取对应的出车记录
                final VehicleJobOrder jobOrder = adapter.getItemList().get(position);

                // 状态为"0"时才允许删除
                if ("0".equals(jobOrder.getState())) {
                    // 发送请求删除该缓存单据
                    ApiRequest apiRequest = new JobOrderQueryRequest();
                    apiRequest.setCallback(new DataCallback<String>() {

                        @Override
                        public void onResult(boolean issued, String message, String data) {
                            // 按记录重新查找当前索引
                            int current = getAdapter().getItemList().indexOf(jobOrder);
                            if (issued) {
                                // 成功则从列表中移除该项
                                if (current >= 0) {
                                    getAdapter().removeItem(current);
                                }
                            } else if (current >= 0) {
                                // 失败则恢复该列表项
                                getAdapter().notifyItemChanged(current);
                            }

                            //显示消息提示
                            CommonUtil.showToast(getActivity(), message, Toast.LENGTH_LONG);
                        }
                    });
                    apiRequest.request(adapter.getItemList().get(position).getJobOrderNumber());
                } else {
                    // 不允许删除，重新设置适配器以恢复列表项
                    recyclerView.setAdapter(getAdapter());
                    CommonUtil.showToast(getActivity(), R.string.prompt_classign_running, Toast.LENGTH_LONG);
                }
            }
        };

        // 创建ItemTouchHelper, 获取帮助对象,并设置给原有列表视图
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Only installs the item click listener on the adapter; it passes no data.
     */
    public void setDataSource(ItemClickListener<List<VehicleJobOrder>, JobOrderCacheViewHolder> listener) {
        adapter.setItemClickListener(listener);
    }

    /**
     * 新增一条数据记录至列表
     */
    public void addItem(VehicleJobOrder jobOrder) {
        // The newest order goes to index 0, and the scroll keeps it in view even when the list was
        // scrolled down.
        adapter.insertItem(0, jobOrder);

        // 主动滚动到列表的顶部
        recyclerView.scrollToPosition(0);
    }

    /**
     * 在列表顶部插入一批数据
     */
    public void addItems(List<VehicleJobOrder> jobOrderList) {
        adapter.insertItems(0, jobOrderList);

        // 主动滚动到列表的顶部
        recyclerView.scrollToPosition(0);
    }

    public void clear() { adapter.clearItems(); }

    /**
     * These private getters let the anonymous callbacks reach the outer fields with a plain call.
     */
    private JobOrderCacheRecyclerViewAdapter getAdapter() { return this.adapter; }

    private AppCompatActivity getActivity() { return this.activity; }
}
