/*
 * Builds a full-size vertical layout whose only child is a centred close label; a tap on it calls
 * the registered CloseMenuCallback, and with none registered the tap does nothing.
 */
package app.road.core.driver.main.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 侧滑筛选菜单：在抽屉中显示，点击“关闭”时通知宿主关闭抽屉
 */
public class FilterMenu extends LinearLayout {

    /**
     * 关闭菜单的回调
     */
    public interface CloseMenuCallback {
        void onCloseMenu();
    }

    /**
     * Read at click time, so a callback set after construction is still used.
     */
    public CloseMenuCallback closeMenuCallback = null;

    public TextView closeView;

    public FilterMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not density-scaled.
        closeView.setPadding(0, 24, 0, 24);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeMenuCallback != null) {
                    closeMenuCallback.onCloseMenu();
                }
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces any earlier callback; passing null makes the close label do nothing.
     */
    public void setCloseMenuCallBack(CloseMenuCallback callback) {
        this.closeMenuCallback = callback;
    }
}
