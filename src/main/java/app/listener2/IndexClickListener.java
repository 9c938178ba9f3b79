/*
 * Ties a fixed list position to a view's click, so one shared callback learns which item was
 * tapped and receives that position and the clicked view.
 */
package app.listener2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    // 点击后触发
    public final IndexClickCallback callback;

    // 点击项的位置
    public final int position;

    // 构造函数
    public IndexClickListener(IndexClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    // 设置点击后触发事件
    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface IndexClickCallback {
        void onItemClick(int position, View view);
    }

}
