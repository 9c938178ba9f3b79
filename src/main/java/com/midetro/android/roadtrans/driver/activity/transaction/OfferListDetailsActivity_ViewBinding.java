package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds the cargo detail, quote input and state views of OfferListDetailsActivity. Clicks on
 * start_time, over_time, commit and close are routed to target.onClick, whose switch matches these
 * same ids.
 */
public class OfferListDetailsActivity_ViewBinding implements Unbinder {
  public OfferListDetailsActivity target;

  public View commitView;

  public View closeView;

  public View startTimeView;

  public View overTimeView;

  @UiThread
  public OfferListDetailsActivity_ViewBinding(final OfferListDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.codeStartCity = c_2.b(source, R.id.code_start_city, "field 'codeStartCity'", TextView.class);
    target.codeEndCity = c_2.b(source, R.id.code_end_city, "field 'codeEndCity'", TextView.class);
    target.cargomark = c_2.b(source, R.id.cargomark, "field 'cargomark'", TextView.class);
    target.weight = c_2.b(source, R.id.weight, "field 'weight'", TextView.class);
    target.cargoUnit = c_2.b(source, R.id.cargo_unit, "field 'cargoUnit'", TextView.class);
    target.yxq = c_2.b(source, R.id.yxq, "field 'yxq'", TextView.class);
    target.vesseltype = c_2.b(source, R.id.vesseltype, "field 'vesseltype'", TextView.class);
    target.fhtime = c_2.b(source, R.id.fhtime, "field 'fhtime'", TextView.class);
    target.duetime = c_2.b(source, R.id.duetime, "field 'duetime'", TextView.class);
    target.price = c_2.b(source, R.id.price, "field 'price'", TextView.class);
    target.goodsRemark = c_2.b(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.adder = c_2.b(source, R.id.adder, "field 'adder'", TextView.class);
    target.goodsLinker = c_2.b(source, R.id.goods_linker, "field 'goodsLinker'", TextView.class);
    target.goodsLinkNo = c_2.b(source, R.id.goods_link_no, "field 'goodsLinkNo'", TextView.class);
    target.offerAmount = c_2.b(source, R.id.offer_amount, "field 'offerAmount'", EditText.class);
    target.offferWeight = c_2.b(source, R.id.offfer_weight, "field 'offferWeight'", EditText.class);
    target.linker = c_2.b(source, R.id.linker, "field 'linker'", EditText.class);
    target.linkNo = c_2.b(source, R.id.link_no, "field 'linkNo'", EditText.class);
    // Views that get a click listener are also kept in a field of this class, so unbind can detach
    // the listener.
    view = c_2.a(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = c_2.a(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // Each listener captures the final target, tying the view to the activity until unbind.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.over_time, "field 'overTime' and method 'onClick'");
    target.overTime = c_2.a(view, R.id.over_time, "field 'overTime'", TextView.class);
    overTimeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.remarkOffer = c_2.b(source, R.id.remark_offer, "field 'remarkOffer'", EditText.class);
    // commit and close are LinearLayouts used as buttons; any click on the layout reaches onClick.
    view = c_2.a(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = c_2.a(view, R.id.commit, "field 'commit'", LinearLayout.class);
    commitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = c_2.a(view, R.id.close, "field 'close'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.stateTextView = c_2.b(source, R.id.stateTextView, "field 'stateTextView'", TextView.class);
    target.stateLinearLayout = c_2.b(source, R.id.state_LinearLayout, "field 'stateLinearLayout'", LinearLayout.class);
    target.commitLinearLayout = c_2.b(source, R.id.commit_LinearLayout, "field 'commitLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListDetailsActivity target = this.target;
    // Unbinding is allowed once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure part way through still counts as unbound.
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

    // Removing the listeners releases the activity reference held by each bound view.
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
