/*
 * Shows the details of one ship lease entry, picked by the "id" string extra the list screen puts
 * in its intent. onCreate sets the layout, binds the twenty-four text views and calls initData.
 * initData sets up the toolbar, reads the id and starts loadDetails. loadDetails sends the id
 * through ItemByIdRequest, and when the call succeeds with an entry it copies each field of the
 * returned BoatInfo into its text view.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.api.trade.ItemByIdRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import cargo.model.BoatInfo;

/**
 * 船舶出租
 */
public class ShipLeaseDetailsActivity extends AppCompatActivity {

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

    /**
     * Taken from the intent's "id" extra; it is null when the extra is missing and is passed to
     * the request as it is.
     */
    public String shipId;

    /**
     * Must run after binding, since the loadDetails callback writes to the bound views.
     */
    public void initData() {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_lease_details);
        shipId = getIntent().getStringExtra("id");
        loadDetails();
    }

    /**
     * A successful response with null data leaves every view at its layout text; a failure only
     * toasts errMsg.
     */
    public final void loadDetails() {
        ApiRequest request = new ItemByIdRequest();
        request.setCallback(new DataCallback<BoatInfo>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, BoatInfo data) {
                if (isSuccess) {
                    if (data != null) {
                        boatType.setText(data.getBoatType());
                        weight.setText(data.getWeight());
                        draftCap.setText(data.getDraftCap());
                        sailingArea.setText(data.getSailingArea());
                        buildPlace.setText(data.getBuildPlace());
                        // The build date view is filled from getBuildTime.
                        buildDate.setText(data.getBuildTime());
                        boatClass.setText(data.getBoatClass());
                        boatFlag.setText(data.getBoatFlag());
                        chief.setText(data.getChief());
                        beam.setText(data.getBeam());
                        deepType.setText(data.getDeepType());
                        capacity.setText(data.getCapacity());
                        cargoNumber.setText(data.getCargoNumber());
                        hatch.setText(data.getHatch());
                        host.setText(data.getHost());
                        speed.setText(data.getSpeed());
                        boatAge.setText(data.getBoatAge());
                        deliveryPlace.setText(data.getDeliveryPlace());
                        deliveryDate.setText(data.getDeliveryDate());
                        price.setText(data.getPrice());
                        remark.setText(data.getRemark());
                        publisherCompName.setText(data.getPublisherCompName());
                        linker.setText(data.getLinker());
                        linkNo.setText(data.getLinkNo());
                    }
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
        request.execute(new String[]{shipId});
    }

    /**
     * The layout must be set before ButterKnife.bind looks up views in it, and binding must finish
     * before initData starts the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_lease_details);

        ButterKnife.bind(this);

        initData();
    }
}
