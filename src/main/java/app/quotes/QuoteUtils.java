/*
 * Static helpers for quote screens: dictionary lookups that turn payment-mode and quote-state
 * codes into text, a confirmed-state test, and the same expand/collapse toggle that QuotePresenter
 * has.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import app.popup.DictionaryLoader;

public class QuoteUtils {
    /**
     * 获取报价费用支付方式
     *
     * @param yfjsfs
     * @return
     */
    public static String getDeliveryModeText(String yfjsfs) {
        return DictionaryLoader.findCode("YFJSFS", yfjsfs);
    }

    /**
     * 判断报价状态是否已确认
     */
    public static boolean isConfirmedState(String state) {
        // True only for "0" and "2"; null or any other code gives false.
        return "0".equals(state) || "2".equals(state);
    }

    /**
     * 获取招标标报价状态名称
     */
    public static String getBjStateText(String state) {
        return DictionaryLoader.findCode("quotes_status", state);
    }

    /**
     * 展开收缩效果
     *
     * @param dropTitle
     * @param collapseLayout
     */
    public static void toggleCollapse(View dropTitle, View collapseLayout) {
        // Behaves like QuotePresenter.toggleCollapse: a title that is not a TextView, or one with
        // no right-hand drawable, throws.
        TextView tvDropTrigger = (TextView) dropTitle;

        if (collapseLayout.getVisibility() == View.GONE) {
            tvDropTrigger.getCompoundDrawables()[2].setLevel(1);
            collapseLayout.setVisibility(View.VISIBLE);
        } else {
            tvDropTrigger.getCompoundDrawables()[2].setLevel(0);
            collapseLayout.setVisibility(View.GONE);
        }
    }
}
