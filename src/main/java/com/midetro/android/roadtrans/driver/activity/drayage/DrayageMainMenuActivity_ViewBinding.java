/*
 * ButterKnife binding for DrayageMainMenuActivity: the constructor looks up the grid by id and
 * stores it in menuGridView, and unbind clears that field and the target reference.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class DrayageMainMenuActivity_ViewBinding implements Unbinder {
  public DrayageMainMenuActivity target;

  @UiThread
  public DrayageMainMenuActivity_ViewBinding(DrayageMainMenuActivity target, View source) {
    this.target = target;

    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.drayage_main_menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrayageMainMenuActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
