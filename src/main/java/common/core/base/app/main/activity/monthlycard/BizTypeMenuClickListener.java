/*
 * Applies a business-type pick from the popup. The chosen title is shown in the text view, the
 * activity's bizType is set to the code of the ORDERTYPE dictionary entry with that name, and the
 * detail list is requested again from the first page.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

import app.popup.DictionaryItem;
import app.popup.DictionaryUtil;

import java.util.List;

/**
 * 选择业务类型：“不限”清空条件，其余按字典 ORDERTYPE 的名称找到代码；随后重新查询第一页
 */
public class BizTypeMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MonthCardCustomDetailActivity activity;
    public final String unlimited;
    public final TextView textView;

    public BizTypeMenuClickListener(MonthCardCustomDetailActivity activity, String unlimited, TextView textView) {
        this.activity = activity;
        this.unlimited = unlimited;
        this.textView = textView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String name = String.valueOf(item.getTitle());
        textView.setText(name);
        // bizType is reset first, so the "unlimited" entry, an unknown name or a missing
        // dictionary all leave the filter cleared.
        activity.bizType = null;
        if (!unlimited.equals(name)) {
            List<DictionaryItem> list = DictionaryUtil.getItems("ORDERTYPE");
            if (list != null) {
                for (DictionaryItem dictionaryItem : list) {
                    // The first name match wins; later entries with the same name are ignored.
                    if (name.equals(dictionaryItem.getName())) {
                        activity.bizType = dictionaryItem.getCode();
                        break;
                    }
                }
            }
        }
        activity.requestPage(true);
        // Returns false, so the click is reported as not consumed.
        return false;
    }
}
