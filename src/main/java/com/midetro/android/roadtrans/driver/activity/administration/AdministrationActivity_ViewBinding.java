/*
 * Connects an AdministrationActivity to its layout: the constructor fills the menu grid field from
 * the given root view, and unbind clears it again, after which the binder cannot be reused.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class AdministrationActivity_ViewBinding implements Unbinder {
    public AdministrationActivity target;

    @UiThread
    public AdministrationActivity_ViewBinding(AdministrationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view is not a GridView.
        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministrationActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.menuGridView = null;
    }
}
