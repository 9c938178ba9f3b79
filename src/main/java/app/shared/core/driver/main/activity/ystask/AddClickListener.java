/*
 * Opens the apply form in ADD mode, passing the list screen's business id and apply type under the
 * YWID and APPLYTYPE keys, which the form also receives on edit and view.
 */
package app.shared.core.driver.main.activity.ystask;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

/**
 * 新增申请：已有待审核或审核通过的申请时不可新增
 */
public class AddClickListener implements View.OnClickListener {
    public final InfoApplyAlterListActivity activity;

    public AddClickListener(InfoApplyAlterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The form opens only when hasPendingRecord returns true; otherwise the tap does nothing.
        if (activity.hasPendingRecord()) {
            Intent intent = new Intent(activity, AddAndEditAndViewInfoApplyAlterActivity.class);
            intent.putExtra("type", "ADD");
            intent.putExtra("YWID", activity.ywId);
            intent.putExtra("APPLYTYPE", activity.applyType);
            activity.startActivity(intent);
        }
    }
}
