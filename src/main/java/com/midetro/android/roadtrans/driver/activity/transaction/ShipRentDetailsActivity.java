/*
 * Shows one boat listing in full. init reads the listing id from the "id" extra that the list
 * screen sets, and loadShipDetail requests that listing. The callback copies each text value of
 * the returned BoatInfo into its own TextView. The views are filled by
 * ShipRentDetailsActivity_ViewBinding during ButterKnife.bind, which is why binding runs before
 * init. A failed request shows the server message, and a successful one with no data leaves the
 * screen as laid out.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;

import cargo.model.BoatInfo;
import app.api.trade.ItemByIdRequest;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;

public class ShipRentDetailsActivity extends AppCompatActivity {


    /**
     * Listing id taken from the launching intent; unlike the fields below, it is not bound to a
     * view.
     */
    public String shipId;
    public TextView boatType;
    public TextView weight;
    public TextView draftCap;
    public TextView sailingArea;
    public TextView buildPlace;
    public TextView buildDate;
    public TextView boatClass;
    public TextView boatFlag;
    public TextView chief;
    public TextView beam;
    public TextView deepType;
    public TextView capacity;
    public TextView cargoNumber;
    public TextView hatch;
    public TextView host;
    public TextView speed;
    public TextView boatAge;
    public TextView deliveryPlace;
    public TextView deliveryDate;
    public TextView price;
    public TextView remark;
    public TextView publisherCompName;
    public TextView linker;
    public TextView linkNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_rent_details);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_rent_details);
        // The list's row tap and its dialog's view action both put the id under this key.
        shipId= getIntent().getStringExtra("id");
        loadShipDetail();
    }



    public final void loadShipDetail() {
        ApiRequest apiRequest = new ItemByIdRequest();
        apiRequest.setCallback(new DataCallback<BoatInfo>() {
            @Override
            public void onResult(boolean isSuccess, String message, BoatInfo extra) {
                if (isSuccess) {
                    // A success with no body returns early, leaving every field as the layout left
                    // it.
                    if (extra == null) {
                        return;
                    }
                    boatType.setText(extra.getBoatType());
                    weight.setText(extra.getWeight());
                    draftCap.setText(extra.getDraftCap());
                    sailingArea.setText(extra.getSailingArea());
                    buildPlace.setText(extra.getBuildPlace());
                    // The build-date view is filled from the build time value as the server
                    // returns it.
                    buildDate.setText(extra.getBuildTime());
                    boatClass.setText(extra.getBoatClass());
                    boatFlag.setText(extra.getBoatFlag());
                    chief.setText(extra.getChief());
                    beam.setText(extra.getBeam());
                    deepType.setText(extra.getDeepType());
                    capacity.setText(extra.getCapacity());
                    cargoNumber.setText(extra.getCargoNumber());
                    hatch.setText(extra.getHatch());
                    host.setText(extra.getHost());
                    speed.setText(extra.getSpeed());
                    boatAge.setText(extra.getBoatAge());
                    deliveryPlace.setText(extra.getDeliveryPlace());
                    deliveryDate.setText(extra.getDeliveryDate());
                    price.setText(extra.getPrice());
                    remark.setText(extra.getRemark());
                    publisherCompName.setText(extra.getPublisherCompName());
                    linker.setText(extra.getLinker());
                    linkNo.setText(extra.getLinkNo());
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        //参数为:id
        apiRequest.execute(new String[]{shipId});
    }
}
