/*
 * Connects ForumActivity's view fields and click handling to its inflated layout. The constructor
 * looks up each required view by id, casts it and stores it in the target's fields. It also routes
 * clicks on the finish and add views through debouncing listeners to the target's onClick. unbind
 * reverses all of this and may run once; a second call throws IllegalStateException.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ForumActivity_ViewBinding implements Unbinder {
  public ForumActivity target;

  /**
   * finishView and addDataView are kept so that unbind can remove the click listeners set on them.
   */
  public View finishView;

  public View addDataView;

  @UiThread
  public ForumActivity_ViewBinding(final ForumActivity target, View paramView) {
    this.target = target;
    target.magicIndicator = Utils.findRequiredViewAsType(paramView, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(paramView, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(paramView, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The finish view is fetched once as a plain View, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    View view = Utils.findRequiredView(paramView, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    finishView = view;
    // The debouncing listener drops taps that arrive right after one is handled, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    target.title = Utils.findRequiredViewAsType(paramView, R.id.title, "field 'title'", TextView.class);
    View view2 = Utils.findRequiredView(paramView, R.id.add_data, "field 'addData' and method 'onClick'");
    target.addData = Utils.castView(view2, R.id.add_data, "field 'addData'", TextView.class);
    addDataView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null first, which makes any later call fall through to the exception below.
    ForumActivity forumActivity = target;
    if (forumActivity != null) {
      target = null;
      forumActivity.magicIndicator = null;
      forumActivity.relativeLayout = null;
      forumActivity.viewPager = null;
      forumActivity.finish = null;
      forumActivity.title = null;
      forumActivity.addData = null;
      finishView.setOnClickListener(null);
      finishView = null;
      addDataView.setOnClickListener(null);
      addDataView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
