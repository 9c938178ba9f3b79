/*
 * ButterKnife binding for ShipSellReleaseActivity. Its constructor looks up each required view in
 * source by id and stores it in the activity's fields. For the four clickable views it also keeps
 * the view here and attaches a debouncing listener that forwards the click to the activity's
 * onClick. unbind clears the activity's fields and detaches those listeners, and it can succeed
 * only once per binding.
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

public class ShipSellReleaseActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being bound; unbind sets it to null, and a null value is how a second unbind is
     * detected.
     */
    public ShipSellReleaseActivity target;

    /**
     * Clickable views are kept here as well as in the activity, so unbind can still remove their
     * listeners after it has cleared the activity's fields.
     */
    public View buildDateView;
    public View deliveryDateView;
    public View commitView;
    public View closeView;

    @UiThread
    public ShipSellReleaseActivity_ViewBinding(final ShipSellReleaseActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception carrying the quoted description when the id
        // is missing from the layout or the view has a different type.
        target.boatType = Utils.findRequiredViewAsType(source, R.id.boatType, "field 'boatType'", Spinner.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
        target.draftCap = Utils.findRequiredViewAsType(source, R.id.draftCap, "field 'draftCap'", EditText.class);
        target.sailingArea = Utils.findRequiredViewAsType(source, R.id.sailingArea, "field 'sailingArea'", Spinner.class);
        target.buildPlace = Utils.findRequiredViewAsType(source, R.id.buildPlace, "field 'buildPlace'", EditText.class);
        // Clickable views are found first as a plain View and then cast, so one reference serves
        // the activity field, the listener and the field kept here.
        view = Utils.findRequiredView(source, R.id.buildDate, "field 'buildDate' and method 'onClick'");
        target.buildDate = Utils.castView(view, R.id.buildDate, "field 'buildDate'", TextView.class);
        buildDateView = view;
        // The debouncing listener ignores repeated clicks arriving in quick succession. It passes
        // the clicked view itself, so its id selects the branch in onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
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
        // The layout id is delivery_date while the field is deliveryDate; onClick switches on the
        // same R.id.delivery_date.
        view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'onClick'");
        target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
        deliveryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        target.linker = Utils.findRequiredViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
        // Layout id link_no maps to the field linkNo.
        target.linkNo = Utils.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    /**
     * Throws IllegalStateException when the bindings were already cleared. Clearing this.target
     * first marks the binding as released for any later call.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        ShipSellReleaseActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Listeners are detached so these views no longer call back into the released activity.
        buildDateView.setOnClickListener(null);
        buildDateView = null;
        deliveryDateView.setOnClickListener(null);
        deliveryDateView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
