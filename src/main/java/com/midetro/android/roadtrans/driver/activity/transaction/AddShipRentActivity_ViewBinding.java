/*
 * Connects the layout's views to AddShipRentActivity. It finds each required view by id, casts it
 * to the field's type, assigns it to the activity's public field, and routes clicks on the build
 * date, delivery date, commit and close views to the activity's onClick. unbind reverses this by
 * nulling every field and removing the four click listeners, and it may run only once per binding.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

/**
 * The activity this binding fills. unbind sets it to null and uses that null to detect a second
 * call.
 */
public class AddShipRentActivity_ViewBinding implements Unbinder {
    public AddShipRentActivity target;

    /**
     * The four clickable views are kept here as well, because unbind nulls the activity's fields
     * before detaching listeners and still needs these references to do so.
     */
    public View viewBuildDate;
    public View viewDeliveryDate;
    public View viewCommit;
    public View viewClose;

    @UiThread
    public AddShipRentActivity_ViewBinding(final AddShipRentActivity target, View source) {
        this.target = target;

        View view;
        target.boatType = Utils.findRequiredViewAsType(source, R.id.boatType, "field 'boatType'", Spinner.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
        target.draftCap = Utils.findRequiredViewAsType(source, R.id.draftCap, "field 'draftCap'", EditText.class);
        target.sailingArea = Utils.findRequiredViewAsType(source, R.id.sailingArea, "field 'sailingArea'", Spinner.class);
        target.buildPlace = Utils.findRequiredViewAsType(source, R.id.buildPlace, "field 'buildPlace'", EditText.class);
        // For clickable views the plain View is found first, so the same instance receives both
        // the typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.buildDate, "field 'buildDate' and method 'onClick'");
        target.buildDate = Utils.castView(view, R.id.buildDate, "field 'buildDate'", TextView.class);
        viewBuildDate = view;
        // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.boatClass = Utils.findRequiredViewAsType(source, R.id.boatClass, "field 'boatClass'", EditText.class);
        target.boatFlag = Utils.findRequiredViewAsType(source, R.id.boatFlag, "field 'boatFlag'", EditText.class);
        target.chief = Utils.findRequiredViewAsType(source, R.id.chief, "field 'chief'", EditText.class);
        target.beam = Utils.findRequiredViewAsType(source, R.id.beam, "field 'beam'", EditText.class);
        target.deepType = Utils.findRequiredViewAsType(source, R.id.deepType, "field 'deepType'", EditText.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", EditText.class);
        target.cargoNumber = Utils.findRequiredViewAsType(source, R.id.cargoNumber, "field 'cargoNumber'", EditText.class);
        target.hatch = Utils.findRequiredViewAsType(source, R.id.hatch, "field 'hatch'", EditText.class);
        target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", EditText.class);
        target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", EditText.class);
        target.boatAge = Utils.findRequiredViewAsType(source, R.id.boatAge, "field 'boatAge'", EditText.class);
        target.deliveryPlace = Utils.findRequiredViewAsType(source, R.id.deliveryPlace, "field 'deliveryPlace'", EditText.class);
        // The id here is delivery_date while the field is deliveryDate. The activity's onClick
        // switch must test R.id.delivery_date for this view.
        view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'onClick'");
        target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
        viewDeliveryDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        target.linker = Utils.findRequiredViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
        // The layout id link_no differs from the field name linkNo. A renamed id must be changed
        // in both places.
        target.linkNo = Utils.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before any field is touched, so a repeated call fails at the null
        // check instead of running a second time.
        AddShipRentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boatType = null;
        target.weight = null;
        target.draftCap = null;
        target.sailingArea = null;
        target.buildPlace = null;
        target.buildDate = null;
        target.boatClass = null;
        target.boatFlag = null;
        target.chief = null;
        target.beam = null;
        target.deepType = null;
        target.capacity = null;
        target.cargoNumber = null;
        target.hatch = null;
        target.host = null;
        target.speed = null;
        target.boatAge = null;
        target.deliveryPlace = null;
        target.deliveryDate = null;
        target.price = null;
        target.linker = null;
        target.linkNo = null;
        target.email = null;
        target.address = null;
        target.remark = null;
        target.commit = null;
        target.close = null;

        // Removing the listeners drops the anonymous objects that reference target, and afterwards
        // clicks on these views no longer reach onClick.
        viewBuildDate.setOnClickListener(null);
        viewBuildDate = null;
        viewDeliveryDate.setOnClickListener(null);
        viewDeliveryDate = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
