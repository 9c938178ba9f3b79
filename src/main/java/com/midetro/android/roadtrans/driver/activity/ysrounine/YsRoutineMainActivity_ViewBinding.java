/*
 * Connects YsRoutineMainActivity's menuGridView to the grid in its layout when bound, and clears
 * it on unbind; the required-view lookup throws if that view is missing or is not a GridView.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class YsRoutineMainActivity_ViewBinding implements Unbinder {
    public YsRoutineMainActivity target;

    @UiThread
    public YsRoutineMainActivity_ViewBinding(YsRoutineMainActivity target, View source) {
        this.target = target;

        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.yscoutinemain_menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YsRoutineMainActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuGridView = null;
    }
}
