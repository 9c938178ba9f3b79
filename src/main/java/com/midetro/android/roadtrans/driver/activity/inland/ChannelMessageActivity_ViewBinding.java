package com.midetro.android.roadtrans.driver.activity.inland;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.Utils;

/**
 * Assigns ChannelMessageActivity's menuGridView field from the view with id menuGridView inside
 * source, and nulls it again on unbind. findRequiredViewAsType fails if that view is absent or is
 * not a GridView. unbind works only once; a second call throws IllegalStateException because
 * target is already null.
 */
public class ChannelMessageActivity_ViewBinding implements Unbinder {
  public ChannelMessageActivity target;

  @UiThread
  public ChannelMessageActivity_ViewBinding(ChannelMessageActivity target, View source) {
    this.target = target;

    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menuGridView, "field 'menuGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuGridView = null;
  }
}
