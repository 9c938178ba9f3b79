/*
 * Fills the post form's spinner, two text fields and two buttons from the source view by id, and
 * routes clicks on both buttons to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener, which drops quick repeated clicks. The button views are kept so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.midetro.android.roadtrans.driver.activity.forum;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midetro.android.roadtrans.driver.R;

/**
 * 功能：发帖 Activity控件绑定实现
 */

public class ReleaseForumActivity_ViewBinding implements Unbinder {
    public ReleaseForumActivity target;

    @UiThread
    public ReleaseForumActivity_ViewBinding(ReleaseForumActivity target, View source) {
        this.target = target;

        target.forumKind = Utils.findRequiredViewAsType(source,R.id.forum_kind,"field 'forumKind'", Spinner.class);
        target.titleForum = Utils.findRequiredViewAsType(source,R.id.title_forum,"field 'titleForum'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source,R.id.content,"field 'content'", EditText.class);

        View view;

        // The description names both the field and the onClick method, so a missing view's error
        // shows what needed it.
        view = Utils.findRequiredView(source, R.id.commit,"field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view,R.id.commit,"field 'commit'", Button.class);
        // Kept because unbind needs the view to remove its listener after target.commit is nulled.
        commitView = view;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel,"field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view,R.id.cancel,"field 'cancel'", Button.class);
        cancelView = view;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    public View commitView;
    public View cancelView;

    @CallSuper
    @Override
    public void unbind() {
        ReleaseForumActivity t = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.forumKind = null;
        t.titleForum = null;
        t.content = null;
        t.commit = null;
        t.cancel = null;

        // Removing the listener stops a later click from reaching onClick on the unbound activity.
        commitView.setOnClickListener(null);
        commitView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
