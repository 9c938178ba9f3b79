/*
 * Handles taps on the bill-number view by requesting the list of choices with
 * CompanyBankListRequest; BillQueryCallback handles the answer and reaches the activity and the
 * view through this listener.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.view.View;
import android.widget.TextView;

import app.network.request.CompanyBankListRequest;
import app.net.http.ApiRequest;
import app.listener.SingleClickListener;

public class BillNoClickListener extends SingleClickListener {
    public final TextView billNoView;
    /**
     * Kept so the callback chain can update the activity's shared selection fields.
     */
    public final BillInfoCreateActivity activity;

    public BillNoClickListener(BillInfoCreateActivity activity, TextView billNoView) {
        super();
        this.activity = activity;
        this.billNoView = billNoView;

    }

    @Override
    public void onClick(View v) {
        ApiRequest request = new CompanyBankListRequest();
        request.setCallback(new BillQueryCallback(this));
        // Sent with no arguments; the dialog appears only when the answer arrives.
        request.execute();
    }
}
