/*
 * Connects TransactionDetailsActivity to its inflated layout. The constructor looks up twenty text
 * views and seven clickable layouts by id and stores them in the activity's public fields. It
 * gives each layout a listener that forwards the click to the activity's onClick, and keeps those
 * seven views here so unbind can remove their listeners. unbind clears the activity fields and the
 * listeners, and may run only once per binding.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import app.listener.ViewClickListener;
import bind.helper.ViewFinder;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public TransactionDetailsActivity target;

  /**
   * Each view* field keeps the clickable view found for one action layout, only so that unbind can
   * detach its listener.
   */
  public View viewSignOffer;

  public View viewSeeOffer;

  public View viewToVoid;

  public View viewToVoidCancel;

  public View viewAgreeVoid;

  public View viewRefuseVoid;

  public View viewClose;

  /**
   * Must run on the UI thread; source is the root whose subtree holds every id looked up below.
   * Each lookup's string argument names the field, and for clickable views also the method, being
   * bound, and is passed to ViewFinder along with the id.
   */
  @UiThread
  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to LinearLayout for the
    // field, then given a listener.
    View view;
    target.codeStartCity = ViewFinder.findRequiredViewAsType(source, R.id.code_start_city, "field 'codeStartCity'", TextView.class);
    target.codeEndCity = ViewFinder.findRequiredViewAsType(source, R.id.code_end_city, "field 'codeEndCity'", TextView.class);
    target.cargomark = ViewFinder.findRequiredViewAsType(source, R.id.cargomark, "field 'cargomark'", TextView.class);
    target.weight = ViewFinder.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.cargoUnit = ViewFinder.findRequiredViewAsType(source, R.id.cargo_unit, "field 'cargoUnit'", TextView.class);
    target.yxq = ViewFinder.findRequiredViewAsType(source, R.id.yxq, "field 'yxq'", TextView.class);
    target.vesseltype = ViewFinder.findRequiredViewAsType(source, R.id.vesseltype, "field 'vesseltype'", TextView.class);
    target.fhtime = ViewFinder.findRequiredViewAsType(source, R.id.fhtime, "field 'fhtime'", TextView.class);
    target.duetime = ViewFinder.findRequiredViewAsType(source, R.id.duetime, "field 'duetime'", TextView.class);
    target.price = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.goodsRemark = ViewFinder.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.adder = ViewFinder.findRequiredViewAsType(source, R.id.adder, "field 'adder'", TextView.class);
    target.goodsLinker = ViewFinder.findRequiredViewAsType(source, R.id.goods_linker, "field 'goodsLinker'", TextView.class);
    target.goodsLinkNo = ViewFinder.findRequiredViewAsType(source, R.id.goods_link_no, "field 'goodsLinkNo'", TextView.class);
    target.fyerName = ViewFinder.findRequiredViewAsType(source, R.id.fyer_name, "field 'fyerName'", TextView.class);
    target.carrierName = ViewFinder.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrierName'", TextView.class);
    target.jyDanjia = ViewFinder.findRequiredViewAsType(source, R.id.jy_danjia, "field 'jyDanjia'", TextView.class);
    target.jyState = ViewFinder.findRequiredViewAsType(source, R.id.jy_state, "field 'jyState'", TextView.class);
    target.delcomp = ViewFinder.findRequiredViewAsType(source, R.id.delcomp, "field 'delcomp'", TextView.class);
    target.delremark = ViewFinder.findRequiredViewAsType(source, R.id.delremark, "field 'delremark'", TextView.class);
    // Found first as a View so the same reference can be kept in viewSignOffer and wired to
    // onClick after the typed cast.
    view = ViewFinder.findRequiredView(source, R.id.Sign_offer, "field 'SignOffer' and method 'onClick'");
    target.SignOffer = ViewFinder.castView(view, R.id.Sign_offer, "field 'SignOffer'", LinearLayout.class);
    viewSignOffer = view;
    // The listener passes the clicked view to target.onClick, whose switch on the view id picks
    // the action; the same wiring is repeated for all seven layouts below.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.see_offer, "field 'seeOffer' and method 'onClick'");
    target.seeOffer = ViewFinder.castView(view, R.id.see_offer, "field 'seeOffer'", LinearLayout.class);
    viewSeeOffer = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.To_void, "field 'ToVoid' and method 'onClick'");
    target.ToVoid = ViewFinder.castView(view, R.id.To_void, "field 'ToVoid'", LinearLayout.class);
    viewToVoid = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.To_void_cancel, "field 'ToVoidCancel' and method 'onClick'");
    target.ToVoidCancel = ViewFinder.castView(view, R.id.To_void_cancel, "field 'ToVoidCancel'", LinearLayout.class);
    viewToVoidCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.agree_void, "field 'agreeVoid' and method 'onClick'");
    target.agreeVoid = ViewFinder.castView(view, R.id.agree_void, "field 'agreeVoid'", LinearLayout.class);
    viewAgreeVoid = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.refuse_void, "field 'refuseVoid' and method 'onClick'");
    target.refuseVoid = ViewFinder.castView(view, R.id.refuse_void, "field 'refuseVoid'", LinearLayout.class);
    viewRefuseVoid = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // close is wired like the others; its case in onClick finishes the activity.
    view = ViewFinder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = ViewFinder.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    viewClose = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above also trips if a later step throws.
    this.target = null;

    // Nulls every view field on the activity, so the activity holds no view references after
    // unbind.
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
    target.fyerName = null;
    target.carrierName = null;
    target.jyDanjia = null;
    target.jyState = null;
    target.delcomp = null;
    target.delremark = null;
    target.SignOffer = null;
    target.seeOffer = null;
    target.ToVoid = null;
    target.ToVoidCancel = null;
    target.agreeVoid = null;
    target.refuseVoid = null;
    target.close = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    viewSignOffer.setOnClickListener(null);
    viewSignOffer = null;
    viewSeeOffer.setOnClickListener(null);
    viewSeeOffer = null;
    viewToVoid.setOnClickListener(null);
    viewToVoid = null;
    viewToVoidCancel.setOnClickListener(null);
    viewToVoidCancel = null;
    viewAgreeVoid.setOnClickListener(null);
    viewAgreeVoid = null;
    viewRefuseVoid.setOnClickListener(null);
    viewRefuseVoid = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
