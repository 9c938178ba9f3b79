/*
 * Shows the fields of one ShipWeighingRecord received in the "item_tag" extra from the 24-hour
 * list. onCreate reads the parcel, and initViews looks up each TextView into the DetailViews
 * holder and wires the back button to finish. bindOrderDetails then copies the record's getters
 * into those views. The order matters: the views must be found before binding, or setText would
 * run on null fields.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.consign.ticket.ShipWeighingRecord;
import app.api.request.ToolbarHelper;

public class YsTaskXinHaiWan24HourDetailActivity extends AppCompatActivity {

    /**
     * Holds the views that initViews looks up by id. They form three groups: the record details,
     * two weighing records with their weights, and two confirmations, each with a user name and a
     * time. Each view is filled from the ShipWeighingRecord getter of the same name in
     * bindOrderDetails.
     */
    public class DetailViews {
        public TextView shipTextView;
        public TextView ticketTextView;
        public TextView billNumberTextView;
        public TextView clientTextView;
        public TextView berthTextView;
        public TextView truckTextView;
        public TextView typeTextView;
        public TextView waitTimeTextView;
        public TextView waitTime2TextView;
        public TextView allocWeightTextView;
        public TextView netWeightTextView;

        public TextView record1TextView;
        public TextView weight1TextView;
        public TextView record2TextView;
        public TextView weight2TextView;

        public TextView confirmTextView;
        public TextView confirmUserNameTextView;
        public TextView confirmTimeTextView;
        public TextView confirm2TextView;
        public TextView confirmUserName2TextView;
        public TextView confirmTime2TextView;

        public AppCompatButton backButton;
    }

    /**
     * Null when the intent has no "item_tag" extra. In that case bindOrderDetails sets nothing and
     * the layout keeps its default text.
     */
    public ShipWeighingRecord order = null;
    public DetailViews views = new DetailViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystask_xinhaiwan_24hour_detail);

        // This key must match the one YsTaskXinHaiWan24HourActivity uses when it starts this
        // screen.
        order = (ShipWeighingRecord)getIntent().getParcelableExtra("item_tag");

        initViews();

        bindOrderDetails();
    }

    /**
     * Each getter's value is passed straight to setText without formatting, so the screen shows
     * the fields exactly as the record holds them.
     */
    public final void bindOrderDetails() {
        if (order != null) {
            views.shipTextView.setText(order.getShip());
            views.ticketTextView.setText(order.getTicket());
            views.billNumberTextView.setText(order.getBillNumber());
            views.clientTextView.setText(order.getClient());
            views.berthTextView.setText(order.getBerth());
            views.truckTextView.setText(order.getTruck());
            views.typeTextView.setText(order.getTypeNew());
            views.waitTimeTextView.setText(order.getWaitTime());
            views.waitTime2TextView.setText(order.getWaitTime2());
            views.allocWeightTextView.setText(order.getAllocWeight());
            views.netWeightTextView.setText(order.getNetWeight());

            views.record1TextView.setText(order.getRecord1());
            views.weight1TextView.setText(order.getWeight1());
            views.record2TextView.setText(order.getRecord2());
            views.weight2TextView.setText(order.getWeight2());

            views.confirmTextView.setText(order.getConfirm());
            views.confirmUserNameTextView.setText(order.getConfirmUserName());
            views.confirmTimeTextView.setText(order.getConfirmTime());
            views.confirm2TextView.setText(order.getConfirm2());
            views.confirmUserName2TextView.setText(order.getConfirmUserName2());
            views.confirmTime2TextView.setText(order.getConfirmTime2());
        }
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, "详细信息");

        views.shipTextView = (TextView)findViewById(R.id.activity_xinhaiwan_24hour_detail_ship_textView);
        views.ticketTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_ticket_textView);
        views.billNumberTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_billNumber_textView);
        views.clientTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_client_textView);
        views.berthTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_berth_textView);
        views.truckTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_truck_textView);
        views.typeTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_type_New_textView);
        views.waitTimeTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_waitTime_textView);
        views.waitTime2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_waitTime2_textView);
        views.allocWeightTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_allocWeight_textView);
        views.netWeightTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_netWeight_textView);

        views.record1TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_record1_textView);
        views.weight1TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_weight1_textView);
        views.record2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_record2_textView);
        views.weight2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_weight2_textView);

        views.confirmTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm_textView);
        views.confirmUserNameTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm_User_Name_textView);
        views.confirmTimeTextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm_Time_textView);
        views.confirm2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm2_textView);
        views.confirmUserName2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm_User_Name2_textView);
        views.confirmTime2TextView = (TextView) findViewById(R.id.activity_xinhaiwan_24hour_detail_confirm_Time2_textView);

        // The back button just finishes this activity, which returns to whatever activity started
        // it.
        views.backButton = findViewById(R.id.activity_xinhaiwan_24hour_detail_back_button);
        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YsTaskXinHaiWan24HourDetailActivity.this.finish();
            }
        });
    }


}
