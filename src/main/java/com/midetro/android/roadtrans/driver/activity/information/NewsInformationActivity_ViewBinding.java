/*
 * Binds and clears NewsInformationActivity's grid view for ButterKnife. The constructor looks up
 * menuGridView in the source view and fails if it is missing or not a GridView. unbind nulls both
 * the field and the stored target, so a second call throws IllegalStateException.
 */
package com.midetro.android.roadtrans.driver.activity.information;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class NewsInformationActivity_ViewBinding implements Unbinder {
    public NewsInformationActivity target;

    @UiThread
    public NewsInformationActivity_ViewBinding(NewsInformationActivity target, View source) {
        this.target = target;

        target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuGridView = null;
    }
}
