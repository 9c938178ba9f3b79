package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

/**
 * Search button: reloads the list from page 1 with the typed truck and the picked times.
 */
public class SearchClickListener implements View.OnClickListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public SearchClickListener(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(true);
    }
}
