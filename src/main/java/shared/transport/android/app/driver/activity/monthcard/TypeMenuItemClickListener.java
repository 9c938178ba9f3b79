/*
 * Popup menu handler for the card type filter: it shows the chosen title in typeView, turns that
 * title into a value with findLabel over the option list, stores the value through setCardType and
 * reloads the list with true.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import app.popup.DictionaryItem;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 选卡类型：显示所选名称，记下其代码（"不限"为空）并重新载入
 */
public class TypeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BuyMonthlyCardActivity activity;
    public final String noLimit;
    public final TextView typeView;
    public final List<DictionaryItem> options;

    public TypeMenuItemClickListener(BuyMonthlyCardActivity activity, String noLimit, TextView typeView,
            List<DictionaryItem> options) {
        this.activity = activity;
        this.noLimit = noLimit;
        this.typeView = typeView;
        this.options = options;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Matching is by the displayed title only, so the menu titles must match the names held in
        // options for findLabel to resolve them.
        String title = item.getTitle().toString();
        typeView.setText(title);
        BuyMonthlyCardActivity.setCardType(activity, BuyMonthlyCardActivity.findLabel(activity, options, title));
        BuyMonthlyCardActivity.reloadList(activity, true);
        return true;
    }
}
