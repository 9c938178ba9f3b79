/*
 * Binds OfferListDetailsActivity's cargo labels, bid input fields and state widgets to views found
 * under the source view. Clicks on the start time, over time, commit and close views go to the
 * activity's onClick. The constructor must run after the content view exists, because every lookup
 * is required and throws if an id is absent or the view has another type. unbind reverses the
 * work: it nulls each assigned activity field, removes the four listeners and drops its own
 * references, throwing if called a second time.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the binding as already
   * cleared.
   */
  public OfferListDetailsActivity target;

  /**
   * The four click-wired views are kept here, apart from the activity's typed fields, so unbind
   * can still reach them to clear listeners after those fields are nulled.
   */
  public View commitView;

  public View closeView;

  public View startTimeView;

  public View overTimeView;

  @UiThread
  public OfferListDetailsActivity_ViewBinding(final OfferListDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Display-only cargo labels are looked up and cast in one step since they get no listener. The
    // description string appears only in the exception text when a lookup fails.
    target.codeStartCity = Utils.findRequiredViewAsType(source, R.id.code_start_city, "field 'codeStartCity'", TextView.class);
    target.codeEndCity = Utils.findRequiredViewAsType(source, R.id.code_end_city, "field 'codeEndCity'", TextView.class);
    target.cargomark = Utils.findRequiredViewAsType(source, R.id.cargomark, "field 'cargomark'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.cargoUnit = Utils.findRequiredViewAsType(source, R.id.cargo_unit, "field 'cargoUnit'", TextView.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.yxq, "field 'yxq'", TextView.class);
    target.vesseltype = Utils.findRequiredViewAsType(source, R.id.vesseltype, "field 'vesseltype'", TextView.class);
    target.fhtime = Utils.findRequiredViewAsType(source, R.id.fhtime, "field 'fhtime'", TextView.class);
    target.duetime = Utils.findRequiredViewAsType(source, R.id.duetime, "field 'duetime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.adder = Utils.findRequiredViewAsType(source, R.id.adder, "field 'adder'", TextView.class);
    target.goodsLinker = Utils.findRequiredViewAsType(source, R.id.goods_linker, "field 'goodsLinker'", TextView.class);
    target.goodsLinkNo = Utils.findRequiredViewAsType(source, R.id.goods_link_no, "field 'goodsLinkNo'", TextView.class);
    // These EditTexts are the bid inputs the activity fills from the bid detail response and reads
    // back when building the submitted offer.
    target.offerAmount = Utils.findRequiredViewAsType(source, R.id.offer_amount, "field 'offerAmount'", EditText.class);
    target.offferWeight = Utils.findRequiredViewAsType(source, R.id.offfer_weight, "field 'offferWeight'", EditText.class);
    target.linker = Utils.findRequiredViewAsType(source, R.id.linker, "field 'linker'", EditText.class);
    target.linkNo = Utils.findRequiredViewAsType(source, R.id.link_no, "field 'linkNo'", EditText.class);
    // start_time and over_time open the activity's date picker through onClick, so each is bound
    // both as a TextView field and as a click source.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_time, "field 'overTime' and method 'onClick'");
    target.overTime = Utils.castView(view, R.id.over_time, "field 'overTime'", TextView.class);
    overTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remarkOffer = Utils.findRequiredViewAsType(source, R.id.remark_offer, "field 'remarkOffer'", EditText.class);
    // commit and close are LinearLayouts acting as buttons. onClick maps commit to validation and
    // submission, and close to voiding the bid with state "1".
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    // Each debounced listener forwards to one shared onClick that switches on the view id, so a
    // new click target needs both a binding here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The state widgets get no listener. Only the bid detail callback changes them later, hiding
    // commitLinearLayout or stateLinearLayout depending on the state code.
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.stateTextView, "field 'stateTextView'", TextView.class);
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_LinearLayout, "field 'stateLinearLayout'", LinearLayout.class);
    target.commitLinearLayout = Utils.findRequiredViewAsType(source, R.id.commit_LinearLayout, "field 'commitLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListDetailsActivity target = this.target;
    // A second unbind fails here rather than reaching the listener calls below with view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeStartCity = null;
    target.codeEndCity = null;
    target.cargomark = null;
    target.weight = null;
    target.cargoUnit = null;
    target.yxq = null;
    target.vesseltype = null;
    target.fhtime = null;
    target.duetime = null;
    target.price = null;
    target.goodsRemark = null;
    target.adder = null;
    target.goodsLinker = null;
    target.goodsLinkNo = null;
    target.offerAmount = null;
    target.offferWeight = null;
    target.linker = null;
    target.linkNo = null;
    target.startTime = null;
    target.overTime = null;
    target.remarkOffer = null;
    target.commit = null;
    target.close = null;
    target.stateTextView = null;
    target.stateLinearLayout = null;
    target.commitLinearLayout = null;

    // The listeners capture the activity, so clearing them stops the views from keeping it
    // reachable; the view references are dropped afterwards.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    overTimeView.setOnClickListener(null);
    overTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
