package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

/**
 * Assigns InlandRiverPropagandaActivity's menuGridView field from the view with id menuGridView
 * inside source, and nulls it again on unbind. findRequiredViewAsType fails if that view is absent
 * or is not a GridView. A second unbind throws IllegalStateException because target has already
 * been cleared.
 */
public class InlandRiverPropagandaActivity_ViewBinding implements Unbinder {
  public InlandRiverPropagandaActivity target;

  @UiThread
  public InlandRiverPropagandaActivity_ViewBinding(InlandRiverPropagandaActivity target,
      View source) {
    this.target = target;

    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InlandRiverPropagandaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
