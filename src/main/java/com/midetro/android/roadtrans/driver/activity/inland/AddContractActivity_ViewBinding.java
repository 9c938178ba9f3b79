/*
 * Connects AddContractActivity's view fields to the views in its layout by resource id. It also
 * attaches debounced click listeners to the commit, close and two date views, and each of them
 * calls the activity's onClick. The constructor keeps those four views so that unbind can later
 * detach their listeners. unbind clears every field it assigned. It can run only once; a second
 * call throws because the target has already been cleared.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddContractActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  public AddContractActivity target;

  /**
   * These four views are the only ones given click listeners, so they are the only ones unbind has
   * to detach.
   */
  public View commitView;
  public View closeView;
  public View ddsjView;
  public View ffrqView;

  /**
   * Must run on the UI thread with the activity's content view as the source. Each required lookup
   * fails with an error naming the field in its description string if the id is absent from the
   * layout.
   */
  @UiThread
  public AddContractActivity_ViewBinding(final AddContractActivity activity, View source) {
    this.target = activity;

    View view;
    // The description string is used only in the error raised when the view is missing or is not a
    // Spinner.
    activity.Template = Utils.findRequiredViewAsType(source, R.id.Template, "field 'Template'", Spinner.class);
    activity.jCarrierName = Utils.findRequiredViewAsType(source, R.id.j_carrier_name, "field 'jCarrierName'", TextView.class);
    activity.yFyerName = Utils.findRequiredViewAsType(source, R.id.y_fyer_name, "field 'yFyerName'", TextView.class);
    activity.cargomark = Utils.findRequiredViewAsType(source, R.id.cargomark, "field 'cargomark'", TextView.class);
    activity.cargoUnit = Utils.findRequiredViewAsType(source, R.id.cargo_unit, "field 'cargoUnit'", TextView.class);
    activity.vesseltype = Utils.findRequiredViewAsType(source, R.id.vesseltype, "field 'vesseltype'", TextView.class);
    activity.codeStartCity = Utils.findRequiredViewAsType(source, R.id.code_start_city, "field 'codeStartCity'", TextView.class);
    activity.codeEndCity = Utils.findRequiredViewAsType(source, R.id.code_end_city, "field 'codeEndCity'", TextView.class);
    activity.dealNo = Utils.findRequiredViewAsType(source, R.id.deal_no, "field 'dealNo'", TextView.class);
    activity.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    activity.djje = Utils.findRequiredViewAsType(source, R.id.djje, "field 'djje'", EditText.class);
    activity.yfjsfs = Utils.findRequiredViewAsType(source, R.id.yfjsfs, "field 'yfjsfs'", TextView.class);
    activity.huosun = Utils.findRequiredViewAsType(source, R.id.huosun, "field 'huosun'", EditText.class);
    activity.wypc = Utils.findRequiredViewAsType(source, R.id.wypc, "field 'wypc'", EditText.class);
    // The commit view is looked up as a plain View first so that the same object can be cast into
    // the field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    activity.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    // DebouncingOnClickListener drops taps that arrive right after another one, which keeps a
    // quick double tap on commit from sending two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    activity.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddsj, "field 'ddsj' and method 'onClick'");
    activity.ddsj = Utils.castView(view, R.id.ddsj, "field 'ddsj'", TextView.class);
    ddsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ffrq, "field 'ffrq' and method 'onClick'");
    activity.ffrq = Utils.castView(view, R.id.ffrq, "field 'ffrq'", TextView.class);
    ffrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  /**
   * The target is read and nulled before the fields are cleared, so a second call finds null and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Template = null;
    target.jCarrierName = null;
    target.yFyerName = null;
    target.cargomark = null;
    target.cargoUnit = null;
    target.vesseltype = null;
    target.codeStartCity = null;
    target.codeEndCity = null;
    target.dealNo = null;
    target.danjia = null;
    target.djje = null;
    target.yfjsfs = null;
    target.huosun = null;
    target.wypc = null;
    target.commit = null;
    target.close = null;
    target.ddsj = null;
    target.ffrq = null;
    target.remark = null;

    // The listeners are detached so that the views no longer call into the released activity.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    ddsjView.setOnClickListener(null);
    ddsjView = null;
    ffrqView.setOnClickListener(null);
    ffrqView = null;
  }
}
