/*
 * Handles the OK button of the delete-confirmation dialog. It shows a progress indicator and sends
 * a cancel-record request for the chosen vehicle. It passes itself to DeleteResultCallback so the
 * reply can reach the list screen and the row position.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.content.DialogInterface;

import app.net.http.ApiRequest;
import app.bidding.vehicle.VehicleDetail;
import app.net.requests.fleet.CancelRecordRequest;
import app.notify.ProgressHelper;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final SpecialVechicleListInfoActivity activity;
    /**
     * The adapter row removed on success. It must still refer to the same vehicle when the reply
     * arrives.
     */
    public final int position;
    public final VehicleDetail vehicle;

    public DeleteClickListener(SpecialVechicleListInfoActivity activity, int position, VehicleDetail vehicle) {
        this.activity = activity;
        this.position = position;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressHelper.showProgress(activity, "数据处理中...");

        ApiRequest dbRequest = new CancelRecordRequest();
        dbRequest.setCallback(new DeleteResultCallback(this));
        dbRequest.execute(new String[] {
                vehicle.getRecordId(),
        });
    }
}
