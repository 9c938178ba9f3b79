/*
 * Connects ForumHomePageFragment's view fields to views found by id in the inflated layout, and
 * sends clicks on the add and delete buttons to the fragment's onClick. The constructor does every
 * lookup, and unbind undoes them by clearing the fields and the listeners. Each lookup is
 * required, so a missing id fails during binding rather than later.
 */
package com.midetro.android.roadtrans.driver.fragment.forum;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.midetro.android.roadtrans.driver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForumHomePageFragment_ViewBinding implements Unbinder {
  public ForumHomePageFragment target;

  /**
   * These are kept so unbind can remove the click listeners after the typed fields have been
   * cleared.
   */
  public View addBlockView;
  public View deleteBlockView;

  @UiThread
  public ForumHomePageFragment_ViewBinding(final ForumHomePageFragment target, View source) {
    this.target = target;

    View view;
    target.forumKind = Utils.findRequiredViewAsType(source, R.id.forum_kind, "field 'forumKind'", Spinner.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.RecycleView = Utils.findRequiredViewAsType(source, R.id.RecycleView, "field 'RecycleView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click wiring. The debouncing listener filters out
    // rapid repeat clicks before onClick runs.
    view = Utils.findRequiredView(source, R.id.add_Block, "field 'addBlock' and method 'onClick'");
    target.addBlock = Utils.castView(view, R.id.add_Block, "field 'addBlock'", Button.class);
    addBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_Block, "field 'deleteBlock' and method 'onClick'");
    target.deleteBlock = Utils.castView(view, R.id.delete_Block, "field 'deleteBlock'", Button.class);
    deleteBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.isAdministrators = Utils.findRequiredViewAsType(source, R.id.is_Administrators, "field 'isAdministrators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumHomePageFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumKind = null;
    target.btnSearch = null;
    target.RecycleView = null;
    target.SwipeRefreshLayout = null;
    target.addBlock = null;
    target.deleteBlock = null;
    target.isAdministrators = null;

    // Removing the listeners stops the old views from holding a reference to the fragment through
    // the click handler.
    addBlockView.setOnClickListener(null);
    addBlockView = null;
    deleteBlockView.setOnClickListener(null);
    deleteBlockView = null;
  }
}
