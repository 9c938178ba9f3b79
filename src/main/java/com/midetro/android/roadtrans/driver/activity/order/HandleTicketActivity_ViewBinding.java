/*
 * Binds HandleTicketActivity's menuGridView to the grid in the inflated view when constructed, and
 * sets it back to null when unbind is called.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

public class HandleTicketActivity_ViewBinding implements Unbinder {
  public HandleTicketActivity target;

  @UiThread
  public HandleTicketActivity_ViewBinding(HandleTicketActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a GridView. The quoted field name is used in
    // that error.
    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.handleticket_menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleTicketActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
