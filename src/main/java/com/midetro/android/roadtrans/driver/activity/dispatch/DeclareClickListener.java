/*
 * Follows the same flow as ClaimDeclareClickListener but is bound to DispatchResultRunnable. It
 * opens the multi or single declaration screen for the dispatched order, passing the truck number
 * and the classign id.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;

/**
 * 立即申报点击事件
 */
public class DeclareClickListener implements View.OnClickListener {

    public final DispatchResultRunnable runnable;

    public DeclareClickListener(DispatchResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only "1" selects the multi list; anything else, null included, selects the single
        // declaration.
        if ("1".equals(runnable.callback.order.getIsMulti())) {  //多次申报
            intent = new Intent(this.runnable.callback.activity, MultiDeclareListActivity.class);
        } else {
            intent = new Intent(this.runnable.callback.activity, CreateTaskDeclareActivity.class);
        }

        intent.putExtra("truck_number", this.runnable.callback.activity.views.vehicleNumberInput.getText().toString());
        // DispatchResultRunnable sets this id on the order before it shows the snackbar.
        intent.putExtra("task_id_tag", this.runnable.callback.order.getClassignId());
        this.runnable.callback.activity .startActivity(intent);
    }
}
