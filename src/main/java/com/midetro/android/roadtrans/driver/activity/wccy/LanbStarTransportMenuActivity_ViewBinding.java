/*
 * Binds LanbStarTransportMenuActivity's menu grid from a given root view and clears it again on
 * unbind.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class LanbStarTransportMenuActivity_ViewBinding implements Unbinder {
    public LanbStarTransportMenuActivity target;

    @UiThread
    public LanbStarTransportMenuActivity_ViewBinding(LanbStarTransportMenuActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from source or is not a GridView.
        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.lanbstar_transport_menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanbStarTransportMenuActivity target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuGridView = null;
    }
}
