/*
 * Connects an AddTemplateContractActivity to the views in its layout and wires four of them to its
 * click handler. The constructor looks up each view by id inside source, casts it to the field's
 * type and stores it on the target. For ddsj, fksj, commit and close it also keeps the view in
 * this object and installs a listener that forwards clicks to target.onClick. unbind undoes all of
 * this once: it clears the target's view fields and detaches the four listeners, and a second call
 * throws.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class AddTemplateContractActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  public AddTemplateContractActivity target;

  /**
   * This and the three view fields below are kept only so unbind can remove the listeners
   * installed on them.
   */
  public View ddsjView;

  public View fksjView;

  public View commitView;

  public View closeView;

  /**
   * Must run on the UI thread once the target's layout is inside source; all fourteen target
   * fields are filled before the constructor returns.
   */
  @UiThread
  public AddTemplateContractActivity_ViewBinding(AddTemplateContractActivity target, View source) {
    this.target = target;

    // Reused for each clickable element: it is found untyped, cast into the target field, stored
    // for unbind, and then given its listener.
    View view;
    target.mbname = ViewFinder.findRequiredViewAsType(source, R.id.mbname, "field 'mbname'", EditText.class);
    target.mbownercompname = ViewFinder.findRequiredViewAsType(source, R.id.mbownercompname, "field 'mbownercompname'", EditText.class);
    target.fyercreator = ViewFinder.findRequiredViewAsType(source, R.id.fyercreator, "field 'fyercreator'", EditText.class);
    target.djje = ViewFinder.findRequiredViewAsType(source, R.id.djje, "field 'djje'", EditText.class);
    target.huosun = ViewFinder.findRequiredViewAsType(source, R.id.huosun, "field 'huosun'", EditText.class);
    target.wypc = ViewFinder.findRequiredViewAsType(source, R.id.wypc, "field 'wypc'", EditText.class);
    // The view is found without a type first because the same instance is needed both as the typed
    // field and as the holder of the listener.
    view = ViewFinder.findRequiredView(source, R.id.ddsj, "field 'ddsj' and method 'onClick'");
    target.ddsj = ViewFinder.castView(view, R.id.ddsj, "field 'ddsj'", TextView.class);
    ddsjView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes it. Every click passes on the clicked view, which leaves target.onClick to
    // tell the four sources apart by id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.fksj, "field 'fksj' and method 'onClick'");
    target.fksj = ViewFinder.castView(view, R.id.fksj, "field 'fksj'", TextView.class);
    fksjView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yfjsfs = ViewFinder.findRequiredViewAsType(source, R.id.yfjsfs, "field 'yfjsfs'", Spinner.class);
    target.remark = ViewFinder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = ViewFinder.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = ViewFinder.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before nulling the field lets one check catch a repeated call: a second
    // unbind sees null and throws instead of clearing twice.
    AddTemplateContractActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
    target.commit = null;
    target.close = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching the listeners drops the views' references to the captured target, and the stored
    // views are then released as well.
    ddsjView.setOnClickListener(null);
    ddsjView = null;
    fksjView.setOnClickListener(null);
    fksjView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
