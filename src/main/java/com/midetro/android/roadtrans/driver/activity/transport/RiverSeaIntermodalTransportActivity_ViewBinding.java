/*
 * Finds the menu GridView by id in the source view and stores it in the activity's menuGridView
 * field, throwing if it is missing or not a GridView. unbind nulls that field and throws
 * IllegalStateException if it is called a second time.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class RiverSeaIntermodalTransportActivity_ViewBinding implements Unbinder {
  public RiverSeaIntermodalTransportActivity target;

  @UiThread
  public RiverSeaIntermodalTransportActivity_ViewBinding(
      RiverSeaIntermodalTransportActivity target, View source) {
    this.target = target;

    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverSeaIntermodalTransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
