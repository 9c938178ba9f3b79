/*
 * Binds each of TemplateContractDetailsActivity's eleven view fields to the view with the matching
 * id in the source view. A lookup fails if that view is missing or of the wrong type. unbind nulls
 * the same fields and may run only once. No click listener is set here; the activity attaches its
 * close handler itself in initView.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class TemplateContractDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value marks the bindings as already cleared.
     */
    public TemplateContractDetailsActivity target;

    @UiThread
    public TemplateContractDetailsActivity_ViewBinding(TemplateContractDetailsActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the description, so a failure reports which view was
        // missing or mistyped.
        target.mbname = Utils.findRequiredViewAsType(source, R.id.mbname, "field 'mbname'", TextView.class);
        target.mbownercompname = Utils.findRequiredViewAsType(source, R.id.mbownercompname, "field 'mbownercompname'", TextView.class);
        target.fyercreator = Utils.findRequiredViewAsType(source, R.id.fyercreator, "field 'fyercreator'", TextView.class);
        target.djje = Utils.findRequiredViewAsType(source, R.id.djje, "field 'djje'", TextView.class);
        target.huosun = Utils.findRequiredViewAsType(source, R.id.huosun, "field 'huosun'", TextView.class);
        target.wypc = Utils.findRequiredViewAsType(source, R.id.wypc, "field 'wypc'", TextView.class);
        target.ddsj = Utils.findRequiredViewAsType(source, R.id.ddsj, "field 'ddsj'", TextView.class);
        target.fksj = Utils.findRequiredViewAsType(source, R.id.fksj, "field 'fksj'", TextView.class);
        target.yfjsfs = Utils.findRequiredViewAsType(source, R.id.yfjsfs, "field 'yfjsfs'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final TemplateContractDetailsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views after unbinding.
        target.mbname = null;
        target.mbownercompname = null;
        target.fyercreator = null;
        target.djje = null;
        target.huosun = null;
        target.wypc = null;
        target.ddsj = null;
        target.fksj = null;
        target.yfjsfs = null;
        target.remark = null;
        target.close = null;
    }
}
