/*
 * Binds XinYunTaiListActivity's number field, search button, list and refresh layout by id,
 * failing if any view is missing or of the wrong type. Search clicks go through a debouncing
 * listener to the activity's onClick. unbind may run once: it nulls the four fields and detaches
 * the search listener, and a second call throws.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

public class XinYunTaiListActivity_ViewBinding implements Unbinder {
  public XinYunTaiListActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  public View searchView;

  @UiThread
  public XinYunTaiListActivity_ViewBinding(final XinYunTaiListActivity target, View source) {
    this.target = target;

    View view;
    target.taskno = Utils.findRequiredViewAsType(source, R.id.taskno, "field 'taskno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    // Debouncing ignores further clicks until the next frame, so a double tap sends a single
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinYunTaiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskno = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
