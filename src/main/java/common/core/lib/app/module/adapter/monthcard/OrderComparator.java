/*
 * Orders month strings in yyyy-MM form by plain string comparison. This matches calendar order
 * because the four-digit year and the zero-padded month sort digit by digit.
 */
package common.core.lib.app.module.adapter.monthcard;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;

import java.util.Comparator;

/**
 * 月份（yyyy-MM）按先后排序
 */
public class OrderComparator implements Comparator<String> {
    public final BuyMonthCardEditRecyclerAdapter adapter;

    public OrderComparator(BuyMonthCardEditRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
