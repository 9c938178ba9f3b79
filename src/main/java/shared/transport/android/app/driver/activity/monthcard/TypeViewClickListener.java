/*
 * Click handler for the card type field; every tap shows the same PopupMenu instance passed to the
 * constructor, so its items and item listener are set up by whoever builds it.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 点击卡类型：弹出类型菜单
 */
public class TypeViewClickListener implements View.OnClickListener {
    public final BuyMonthlyCardActivity activity;
    public final PopupMenu popupMenu;

    public TypeViewClickListener(BuyMonthlyCardActivity activity, PopupMenu popupMenu) {
        this.activity = activity;
        this.popupMenu = popupMenu;
    }

    @Override
    public void onClick(View v) {
        popupMenu.show();
    }
}
