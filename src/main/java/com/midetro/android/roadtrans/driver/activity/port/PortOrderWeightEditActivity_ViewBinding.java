/*
 * Connects the ten view fields of PortOrderWeightEditActivity to views under a given root, and
 * later clears them. The constructor looks up each view by id in source and assigns it to the
 * matching activity field. unbind nulls every field and drops the target, and a second unbind
 * throws.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class PortOrderWeightEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private PortOrderWeightEditActivity target;

    @UiThread
    public PortOrderWeightEditActivity_ViewBinding(PortOrderWeightEditActivity target, View source) {
        this.target = target;

        // Each lookup passes the view id, a label naming the field it fills, and the class that
        // field expects.
        target.ctnno1 = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctnno1, "field 'ctnno1'", EditText.class);
        target.ctn1type = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctn1type, "field 'ctn1type'", EditText.class);
        target.ctn1weight = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctn1weight, "field 'ctn1weight'", EditText.class);
        target.frameCtnno1 = ViewFinder.findRequiredViewAsType(source, R.id.frame_ctnno1, "field 'frameCtnno1'", FrameLayout.class);
        target.ctnno2 = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctnno2, "field 'ctnno2'", EditText.class);
        target.ctn2type = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctn2type, "field 'ctn2type'", EditText.class);
        target.ctn2weight = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_ctn2weight, "field 'ctn2weight'", EditText.class);
        target.frameCtnno2 = ViewFinder.findRequiredViewAsType(source, R.id.frame_ctnno2, "field 'frameCtnno2'", FrameLayout.class);
        target.cancelButton = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_cancel_button, "field 'cancelButton'", AppCompatButton.class);
        target.confirmButton = ViewFinder.findRequiredViewAsType(source, R.id.port_order_weight_edit_confirm_button, "field 'confirmButton'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PortOrderWeightEditActivity target = this.target;
        // target is read and cleared before the fields are nulled, so a second call to unbind
        // reaches this IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.ctnno1 = null;
        target.ctn1type = null;
        target.ctn1weight = null;
        target.frameCtnno1 = null;
        target.ctnno2 = null;
        target.ctn2type = null;
        target.ctn2weight = null;
        target.frameCtnno2 = null;
        target.cancelButton = null;
        target.confirmButton = null;
    }
}
