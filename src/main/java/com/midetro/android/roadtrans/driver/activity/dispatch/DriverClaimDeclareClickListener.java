/*
 * Opens the declare screen for a dispatch that was just saved. ResponseRunnable attaches it as the
 * Snackbar action after a submit made without declaring. The order's multi-pass flag picks the
 * screen: "1" opens the multi-declare list, and any other value opens single declare creation.
 * Both screens receive the truck number now in the form and the id the server returned for the
 * dispatch.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;

public class DriverClaimDeclareClickListener implements View.OnClickListener {
    public final ResponseRunnable responseRunnable;

    public DriverClaimDeclareClickListener(final ResponseRunnable responseRunnable) {
        this.responseRunnable = responseRunnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if ("1".equals(responseRunnable.uploadCallback.dealOrder.getIsMulti())) {
            intent = new Intent(responseRunnable.uploadCallback.activity, MultiDeclareListActivity.class);
        } else {
            intent = new Intent(responseRunnable.uploadCallback.activity, CreateTaskDeclareActivity.class);
        }

        intent.putExtra("truck_number",
                responseRunnable.uploadCallback.activity.vh.truckNumber.getText().toString());
        intent.putExtra("task_id_tag", responseRunnable.uploadCallback.dealOrder.getClassignId());
        responseRunnable.uploadCallback.activity.startActivity(intent);
    }
}
