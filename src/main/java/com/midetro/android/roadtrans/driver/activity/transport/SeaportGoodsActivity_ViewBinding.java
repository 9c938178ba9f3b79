/*
 * Connects SeaportGoodsActivity to its layout: the constructor looks up menuGridView inside source
 * as a GridView and stores it on the activity, and unbind clears that field and the target
 * reference.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import bind.helper.ViewFinder;

public class SeaportGoodsActivity_ViewBinding implements Unbinder {
  public SeaportGoodsActivity target;

  @UiThread
  public SeaportGoodsActivity_ViewBinding(SeaportGoodsActivity target, View source) {
    this.target = target;

    target.menuGridView = ViewFinder.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeaportGoodsActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
