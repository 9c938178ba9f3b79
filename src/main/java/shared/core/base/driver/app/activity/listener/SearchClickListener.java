/*
 * Reloads the deal list with the refresh flag when the search button is clicked.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

/**
 * 查询：按输入的用户名从第一页重新载入
 */
public class SearchClickListener implements View.OnClickListener {
    public final TbPreferentialDealListActivity activity;

    public SearchClickListener(TbPreferentialDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The username is not read here; only the refresh call is made.
        TbPreferentialDealListActivity.accessLoadDeals(activity, true);
    }
}
