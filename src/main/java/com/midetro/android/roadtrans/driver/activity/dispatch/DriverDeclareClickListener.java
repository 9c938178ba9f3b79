/*
 * Opens the declaration screen for a dispatch the server has accepted, and serves as the snackbar
 * action that SubmitResultTask attaches. It reaches the submitted order and the activity through
 * SubmitResultTask and then SubmitCallback. An order whose isMulti is "1" goes to
 * MultiDeclareListActivity; any other value, null included, goes to CreateTaskDeclareActivity.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;

public class DriverDeclareClickListener implements View.OnClickListener {
    public final SubmitResultTask submitResultTask;

    public DriverDeclareClickListener(SubmitResultTask submitResultTask) {
        this.submitResultTask = submitResultTask;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if ("1".equals(this.submitResultTask.submitCallback.dealOrder.getIsMulti())) {
            intent = new Intent(this.submitResultTask.submitCallback.activity, MultiDeclareListActivity.class);
        } else {
            intent = new Intent(this.submitResultTask.submitCallback.activity, CreateTaskDeclareActivity.class);
        }
        // The truck number comes from the live text field at click time, so an edit made after
        // submitting is what is passed.
        intent.putExtra("truck_number", this.submitResultTask.submitCallback.activity.views.vehicleNumberTextView.getText().toString());
        // The classign id is the one SubmitResultTask set from the server result; it stays unset
        // when the response carried none.
        intent.putExtra("task_id_tag", this.submitResultTask.submitCallback.dealOrder.getClassignId());
        this.submitResultTask.submitCallback.activity.startActivity(intent);
    }
}
