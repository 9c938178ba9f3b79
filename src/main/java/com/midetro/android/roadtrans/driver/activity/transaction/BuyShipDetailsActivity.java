/*
 * Shows the details of one item fetched by id. The id comes from the launching intent's "id" extra
 * and is sent in a request; a successful reply fills twenty-four text views from the returned
 * BoatInfo. onCreate inflates the layout, binds the view fields through ButterKnife, and then
 * calls initView, which sets up the toolbar and starts the load. Because of that order, the fields
 * are bound before any reply can use them.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import cargo.model.BoatInfo;
import app.api.trade.ItemByIdRequest;
import app.notify.ToastUtils;

public class BuyShipDetailsActivity extends AppCompatActivity {

    public TextView toolbarTitle;
    public Toolbar toolbar;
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
     * Null when the intent carries no "id" extra; null is then sent as the request's only
     * argument.
     */
    public String itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ship_details);

        // Binding must follow setContentView, because the view lookups search the layout that has
        // just been inflated.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_buy_details);

        itemId = getIntent().getStringExtra("id");

        // Loading is started here and not in onCreate directly, so the toolbar is set up before
        // the request goes out.
        loadShipDetails();
    }

    public final void loadShipDetails() {
        // A new request is built on each call, and the callback is attached before execute so that
        // the reply has a handler.
        ApiRequest apiRequest = new ItemByIdRequest();
        apiRequest.setCallback(new DataCallback<BoatInfo>() {
            @Override
            public void onResult(boolean isSuccess, String msg, BoatInfo data) {
                // There are three outcomes. Success with data fills the views. Success with null
                // data changes nothing and shows no message. Failure shows the returned message as
                // a short toast.
                if (isSuccess) {
                    if (data != null) {
                        // Each getter's value goes into setText unchanged, with no formatting or
                        // defaults, so the view shows exactly what the reply held.
                        boatType.setText(data.getBoatType());
                        weight.setText(data.getWeight());
                        draftCap.setText(data.getDraftCap());
                        sailingArea.setText(data.getSailingArea());
                        buildPlace.setText(data.getBuildPlace());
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
                    ToastUtils.showShort(msg);
                }
            }
        });
        // The id is passed as the only element of the request's argument array.
        apiRequest.execute(new String[]{itemId});
    }
}
