/*
 * Applies one page of month cards to the card list screen: it appends the rows, sets the adapter's
 * load-more state and redraws. The refresh flag only controls whether the spinner is stopped.
 */
package shared.transport.android.app.driver.activity.monthcard;

import java.util.List;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthlyCardListAdapter;

import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.net.http.DataCallback;
import app.notify.ToastHelper;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 一页月卡：追加到列表；不足一页（50 条）时结束加载更多；失败时提示
 */
public class CardListCallback implements DataCallback<List<VehicleMonthCard>> {
    public final BuyMonthlyCardActivity activity;
    public final boolean isRefresh;

    public CardListCallback(BuyMonthlyCardActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(boolean success, String message, List<VehicleMonthCard> data) {
        if (isRefresh) {
            BuyMonthlyCardActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        // The adapter is taken from the recycler view and cast; any other adapter type there
        // throws ClassCastException.
        BuyMonthlyCardListAdapter adapter =
                (BuyMonthlyCardListAdapter) BuyMonthlyCardActivity.getRecyclerView(activity).getAdapter();
        if (success) {
            if (data != null) {
                // Rows are only appended here; nothing in this callback clears the list.
                BuyMonthlyCardActivity.getCards(activity).addAll(data);
            }
            // The page size is 50: a full page of 50 allows another load, while 12 rows or null
            // end loading more.
            if (data == null || data.size() < 50) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreFail();
            ToastHelper.show(message);
        }
        // Runs on success and failure alike, so the load-more footer shows its new state.
        adapter.notifyDataSetChanged();
    }
}
