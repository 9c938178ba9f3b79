/*
 * Connects a MyGoodsContractActivity's views to its fields and sends taps on its action layouts to
 * the activity's onClick. The constructor looks up every view by resource id under the given root
 * and stores TextViews and LinearLayouts directly in the target's fields. Seven of the layouts
 * also get a debouncing click listener and are kept in this object's own view fields. unbind
 * undoes both steps: it nulls the target's fields, detaches the seven listeners and drops the held
 * views, so it must follow the constructor and may run only once.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class MyGoodsContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; the constructor sets it, and unbind sets it to null,
   * which is how a second unbind is detected.
   */
  public MyGoodsContractActivity target;

  /**
   * This and the six view fields below keep the clickable views so unbind can still remove their
   * listeners after the target's own fields have been nulled.
   */
  public View viewToVoid;

  public View viewClose;

  public View viewQueryBtn;

  public View viewStateLinearLayout;

  public View viewToVoidCancel;

  public View viewAgreeVoid;

  public View viewRefuseVoid;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class makes a lookup throw, so the
   * layout must contain every one of these ids with a matching widget type.
   */
  @UiThread
  public MyGoodsContractActivity_ViewBinding(final MyGoodsContractActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup result gets both the typed field and the
    // listener.
    View view;
    // The quoted string only names the field in the exception message when the lookup fails; it
    // does not change what is looked up.
    target.jCarrierName = Utils.findRequiredViewAsType(source, R.id.j_carrier_name, "field 'jCarrierName'", TextView.class);
    target.yFyerName = Utils.findRequiredViewAsType(source, R.id.y_fyer_name, "field 'yFyerName'", TextView.class);
    target.cargomark = Utils.findRequiredViewAsType(source, R.id.cargomark, "field 'cargomark'", TextView.class);
    target.cargoUnit = Utils.findRequiredViewAsType(source, R.id.cargo_unit, "field 'cargoUnit'", TextView.class);
    target.vesseltype = Utils.findRequiredViewAsType(source, R.id.vesseltype, "field 'vesseltype'", TextView.class);
    target.codeStartCity = Utils.findRequiredViewAsType(source, R.id.code_start_city, "field 'codeStartCity'", TextView.class);
    target.codeEndCity = Utils.findRequiredViewAsType(source, R.id.code_end_city, "field 'codeEndCity'", TextView.class);
    target.dealNo = Utils.findRequiredViewAsType(source, R.id.deal_no, "field 'dealNo'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.djje = Utils.findRequiredViewAsType(source, R.id.djje, "field 'djje'", TextView.class);
    target.yfjsfs = Utils.findRequiredViewAsType(source, R.id.yfjsfs, "field 'yfjsfs'", TextView.class);
    target.huosun = Utils.findRequiredViewAsType(source, R.id.huosun, "field 'huosun'", TextView.class);
    target.wypc = Utils.findRequiredViewAsType(source, R.id.wypc, "field 'wypc'", TextView.class);
    target.carrierName = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrierName'", TextView.class);
    target.fyerName = Utils.findRequiredViewAsType(source, R.id.fyer_name, "field 'fyerName'", TextView.class);
    target.carrierRealName = Utils.findRequiredViewAsType(source, R.id.carrier_real_name, "field 'carrierRealName'", TextView.class);
    target.fyerRealname = Utils.findRequiredViewAsType(source, R.id.fyer_realname, "field 'fyerRealname'", TextView.class);
    target.carriercreatetime = Utils.findRequiredViewAsType(source, R.id.carriercreatetime, "field 'carriercreatetime'", TextView.class);
    target.fyercreatetime = Utils.findRequiredViewAsType(source, R.id.fyercreatetime, "field 'fyercreatetime'", TextView.class);
    target.contractionDataNum = Utils.findRequiredViewAsType(source, R.id.contraction_data_num, "field 'contractionDataNum'", TextView.class);
    // Clickable views are first found untyped and then cast with castView, because the same View
    // object also receives the listener and is stored in viewToVoid.
    view = Utils.findRequiredView(source, R.id.To_void, "field 'ToVoid' and method 'onClick'");
    target.ToVoid = Utils.castView(view, R.id.To_void, "field 'ToVoid'", LinearLayout.class);
    viewToVoid = view;
    // DebouncingOnClickListener runs doClick once for a burst of quick taps, so a double tap does
    // not reach onClick twice. Every clickable layout passes the tapped view on, and the target
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onClick'");
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", LinearLayout.class);
    viewQueryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_LinearLayout, "field 'stateLinearLayout' and method 'onClick'");
    target.stateLinearLayout = Utils.castView(view, R.id.state_LinearLayout, "field 'stateLinearLayout'", LinearLayout.class);
    viewStateLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are plain TextViews bound after the clickable layouts. The order of lookups has no
    // effect, because each one only reads source.
    target.ddsj = Utils.findRequiredViewAsType(source, R.id.ddsj, "field 'ddsj'", TextView.class);
    target.ffrq = Utils.findRequiredViewAsType(source, R.id.ffrq, "field 'ffrq'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.To_void_cancel, "field 'ToVoidCancel' and method 'onClick'");
    target.ToVoidCancel = Utils.castView(view, R.id.To_void_cancel, "field 'ToVoidCancel'", LinearLayout.class);
    viewToVoidCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_void, "field 'agreeVoid' and method 'onClick'");
    target.agreeVoid = Utils.castView(view, R.id.agree_void, "field 'agreeVoid'", LinearLayout.class);
    viewAgreeVoid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_void, "field 'refuseVoid' and method 'onClick'");
    target.refuseVoid = Utils.castView(view, R.id.refuse_void, "field 'refuseVoid'", LinearLayout.class);
    viewRefuseVoid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.delcomp = Utils.findRequiredViewAsType(source, R.id.delcomp, "field 'delcomp'", TextView.class);
    target.delremark = Utils.findRequiredViewAsType(source, R.id.delremark, "field 'delremark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsContractActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that the null check above catches any later call.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the bound views.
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
    target.carrierName = null;
    target.fyerName = null;
    target.carrierRealName = null;
    target.fyerRealname = null;
    target.carriercreatetime = null;
    target.fyercreatetime = null;
    target.contractionDataNum = null;
    target.ToVoid = null;
    target.close = null;
    target.queryBtn = null;
    target.stateLinearLayout = null;
    target.ddsj = null;
    target.ffrq = null;
    target.remark = null;
    target.stateText = null;
    target.ToVoidCancel = null;
    target.agreeVoid = null;
    target.refuseVoid = null;
    target.delcomp = null;
    target.delremark = null;

    // Listeners are removed through the stored views, not through the target, because the target's
    // fields were just nulled. Each stored field is then dropped as well.
    viewToVoid.setOnClickListener(null);
    viewToVoid = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewQueryBtn.setOnClickListener(null);
    viewQueryBtn = null;
    viewStateLinearLayout.setOnClickListener(null);
    viewStateLinearLayout = null;
    viewToVoidCancel.setOnClickListener(null);
    viewToVoidCancel = null;
    viewAgreeVoid.setOnClickListener(null);
    viewAgreeVoid = null;
    viewRefuseVoid.setOnClickListener(null);
    viewRefuseVoid = null;
  }
}
