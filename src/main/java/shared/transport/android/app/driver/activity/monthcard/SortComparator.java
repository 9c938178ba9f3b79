/*
 * Comparator that orders strings with String.compareTo, character by character; for zero-padded
 * yyyy-MM months this matches calendar order, and a null argument throws NullPointerException.
 */
package shared.transport.android.app.driver.activity.monthcard;

import java.util.Comparator;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

/**
 * 文字按先后排序（如月份 yyyy-MM）
 */
public class SortComparator implements Comparator<String> {
    public final BuyMonthCardInBulkActivity activity;

    public SortComparator(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
