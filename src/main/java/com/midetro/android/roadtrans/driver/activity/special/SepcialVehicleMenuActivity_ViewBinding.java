/*
 * Connects SepcialVehicleMenuActivity's menuGridView to the layout view
 * special_vehicle_menuGridView and fails if that view is absent. unbind clears the field again.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class SepcialVehicleMenuActivity_ViewBinding implements Unbinder {

    public SepcialVehicleMenuActivity target;

    @UiThread
    public SepcialVehicleMenuActivity_ViewBinding(SepcialVehicleMenuActivity target, View source) {
        this.target = target;

        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.special_vehicle_menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SepcialVehicleMenuActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuGridView = null;

    }
}
