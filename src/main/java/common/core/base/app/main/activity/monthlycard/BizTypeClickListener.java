/*
 * Shows the business-type popup menu passed in when the filter box is tapped; the menu's own item
 * listener handles the choice.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

/**
 * 点击业务类型框：弹出类型菜单
 */
public class BizTypeClickListener implements View.OnClickListener {
    public final MonthCardCustomDetailActivity activity;
    public final PopupMenu popupMenu;

    public BizTypeClickListener(MonthCardCustomDetailActivity activity, PopupMenu popupMenu) {
        this.activity = activity;
        this.popupMenu = popupMenu;
    }

    @Override
    public void onClick(View v) {
        popupMenu.show();
    }
}
