package support.core.module.app.client.activity.base.yck;

import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import android.widget.TextView;

import java.util.List;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import app.popup.DictionaryItem;
import app.popup.DictionaryUtil;

/**
 * 服务类型选项的点击：“不限”清空条件，其余按订单类型字典取代码，然后重新加载
 */
public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final YckDeductionHistoryListActivity activity;
    public final String allBizTypes;
    public final TextView textView;

    public MenuItemClickListener(YckDeductionHistoryListActivity activity, String allBizTypes, TextView textView) {
        this.activity = activity;
        this.allBizTypes = allBizTypes;
        this.textView = textView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = item.getTitle().toString();
        // The code stays empty in three cases: the title is the all-types entry, the dictionary is
        // null, or no entry's name equals the title. Each of these loads without a type filter.
        String code = "";
        if (!allBizTypes.equals(title)) {
            List<DictionaryItem> bizTypes = DictionaryUtil.getDictionary("ORDERTYPE");
            if (bizTypes != null) {
                for (DictionaryItem bizType : bizTypes) {
                    // Matching is by exact display name, and the first matching entry wins.
                    if (title.equals(bizType.getName())) {
                        code = bizType.getCode();
                        break;
                    }
                }
            }
        }
        activity.bizType = code;
        textView.setText(title);
        activity.loadDeductions(true);
        // Returning true tells the popup menu that the click was handled.
        return true;
    }
}
