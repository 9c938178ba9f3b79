/*
 * Wires a vertical RecyclerView in the host activity to a container-info adapter and fills it with
 * GoodsItem lists. bindRecyclerView must run before setData or clear, because both use the adapter
 * and list view it assigns and would hit null fields otherwise.
 */
package app.shipping.presenter;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.wccy.CtnInfoRecyclerViewAdapter;

import app.transport.joborder.GoodsItem;

import java.util.List;

public class CtnInfoPresenter {

    public AppCompatActivity activity = null;

    public CtnInfoRecyclerViewAdapter adapter = null;

    public RecyclerView recyclerView = null;

    public CtnInfoPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks the list up by id in the activity, so the content view must already be set; an unknown
     * id leaves recyclerView null and the next line throws.
     */
    public void bindRecyclerView(@IdRes int recyclerViewId) {
        // 绑定列表视图
        recyclerView = activity.findViewById(recyclerViewId);

        // 设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // 设置性能优化
        // 如果确定每个item的内容不会改变RecyclerView的大小，这个设置可以提高性能
        recyclerView.setHasFixedSize(true);

        // 创建并设置数据源适配器
        adapter = new CtnInfoRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 在列表顶部插入一批数据
     */
    public void setData(List<GoodsItem> itemList) {
        // New items go in at index 0 ahead of rows already shown rather than replacing them, so
        // call clear first for a full reload.
        adapter.insertItems(0, itemList);

        // 主动滚动到列表的顶部
        recyclerView.scrollToPosition(0);
    }

    public void clear() { adapter.clearItems(); }
}
