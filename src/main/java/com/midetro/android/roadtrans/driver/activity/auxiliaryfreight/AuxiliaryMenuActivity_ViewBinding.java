/*
 * ButterKnife binding for AuxiliaryMenuActivity: the constructor finds the grid view inside source
 * and stores it in the activity's field. unbind clears both that field and the stored target.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class AuxiliaryMenuActivity_ViewBinding implements Unbinder {
  public AuxiliaryMenuActivity target;

  @UiThread
  public AuxiliaryMenuActivity_ViewBinding(AuxiliaryMenuActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is absent or the view is not a GridView.
    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.auxiliary_vehicle_menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuxiliaryMenuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
