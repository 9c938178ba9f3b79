/*
 * Connects AddOnlineEntrustActivity's public view fields to the views in its layout and sends
 * clicks on commit and close to its onClick. The constructor finds each view by id inside the
 * source view, checks its type and stores it in the target. unbind reverses this: it clears the
 * fields and the two click listeners so the views no longer reach the activity. unbind may be
 * called only once per binding.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class AddOnlineEntrustActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    public AddOnlineEntrustActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    public View viewCommit;
    public View viewClose;

    @UiThread
    public AddOnlineEntrustActivity_ViewBinding(final AddOnlineEntrustActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view has another type. A layout change that drops or
        // retypes a view therefore fails at bind time, not on first use.
        target.client = Utils.findRequiredViewAsType(source, R.id.client, "field 'client'", EditText.class);
        target.gbdisplay = Utils.findRequiredViewAsType(source, R.id.gbdisplay, "field 'gbdisplay'", EditText.class);
        target.cargo = Utils.findRequiredViewAsType(source, R.id.cargo, "field 'cargo'", EditText.class);
        target.blno = Utils.findRequiredViewAsType(source, R.id.blno, "field 'blno'", EditText.class);
        target.planamount = Utils.findRequiredViewAsType(source, R.id.planamount, "field 'planamount'", EditText.class);
        target.planweight = Utils.findRequiredViewAsType(source, R.id.planweight, "field 'planweight'", EditText.class);
        target.planvolume = Utils.findRequiredViewAsType(source, R.id.planvolume, "field 'planvolume'", EditText.class);
        target.codeOperation = Utils.findRequiredViewAsType(source, R.id.code_operation, "field 'codeOperation'", Spinner.class);
        target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        target.isCheckBox = Utils.findRequiredViewAsType(source, R.id.is_CheckBox, "field 'isCheckBox'", CheckBox.class);
        target.noCheckBox = Utils.findRequiredViewAsType(source, R.id.no_CheckBox, "field 'noCheckBox'", CheckBox.class);
        // commit is fetched as a plain View first, so the same view can both be cast into the
        // field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
        viewCommit = view;
        // DebouncingOnClickListener lets one click through and ignores further ones until a reset
        // it posts to the main thread has run, so taps landing within the same frame reach onClick
        // once.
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
        AddOnlineEntrustActivity target = this.target;
        // A second call throws instead of clearing again.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.client = null;
        target.gbdisplay = null;
        target.cargo = null;
        target.blno = null;
        target.planamount = null;
        target.planweight = null;
        target.planvolume = null;
        target.codeOperation = null;
        target.sponsor = null;
        target.remark = null;
        target.isCheckBox = null;
        target.noCheckBox = null;
        target.commit = null;
        target.close = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null here.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
