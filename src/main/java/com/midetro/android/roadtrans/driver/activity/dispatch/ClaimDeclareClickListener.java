/*
 * Opens the declaration screen for the order just dispatched. It is the action of the snackbar
 * that ClaimDispatchResultRunnable shows after a single, non-batch claim dispatch succeeds.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;

/**
 * 立即申报点击事件
 */
public class ClaimDeclareClickListener implements View.OnClickListener {

    /**
     * Through its callback, gives access to the dispatching activity and to the order whose
     * classign id was set on success.
     */
    public final ClaimDispatchResultRunnable runnable;

    public ClaimDeclareClickListener(ClaimDispatchResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only an isMulti of exactly "1" picks the multi-declaration list; any other value, null
        // included, picks the single task declaration screen.
        if ("1".equals(this.runnable.callback.order.getIsMulti())) {  //多次申报
            intent = new Intent(this.runnable.callback.activity, MultiDeclareListActivity.class);
        } else {
            intent = new Intent(this.runnable.callback.activity, CreateTaskDeclareActivity.class);
        }

        // The truck number is read from the input when the action is tapped, not when the snackbar
        // was built.
        intent.putExtra("truck_number", this.runnable.callback.activity.views.vehicleNumberInput.getText().toString());
        intent.putExtra("task_id_tag", this.runnable.callback.order.getClassignId());
        this.runnable.callback.activity.startActivity(intent);
    }
}
