/*
 * Generated ButterKnife binding that fills MyInlandRiverActivity's menuGridView from the source
 * view and clears it again on unbind.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class MyInlandRiverActivity_ViewBinding implements Unbinder {
    public MyInlandRiverActivity target;

    @UiThread
    public MyInlandRiverActivity_ViewBinding(MyInlandRiverActivity target, View source) {
        this.target = target;

        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInlandRiverActivity target = this.target;
        // Throws on a repeated unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuGridView = null;
    }
}
